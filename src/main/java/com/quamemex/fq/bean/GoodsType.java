/*
 * Enum with no constants, so null is its only possible value.
 */
package com.quamemex.fq.bean;

/**
 * 商品类型
 */
public enum GoodsType {

    ;
}
