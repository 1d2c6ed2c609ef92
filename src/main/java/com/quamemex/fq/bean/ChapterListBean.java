/*
 * Declares an empty class with no fields, methods or interfaces.
 */
package com.quamemex.fq.bean;

public class ChapterListBean {

}
