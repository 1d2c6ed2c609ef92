/*
 * Shop event carrying one int msgCode, with the inherited code constants at hand.
 */
package com.quamemex.fq.evenBus;

public class EvenShopData extends BaseEvenBusBean {
    public int msgCode;

}
