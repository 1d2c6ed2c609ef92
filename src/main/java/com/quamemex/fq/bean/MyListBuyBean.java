/*
 * Empty placeholder type with no fields or methods; it carries no data.
 */
package com.quamemex.fq.bean;

public class MyListBuyBean {
}
