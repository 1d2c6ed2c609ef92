/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.quamemex.fq.bean;

public class GoldCoinBean {
}
