/*
 * Wraps a public ArrayList of BuyCarBean entries, which stays null until assigned.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyCarListBean implements Serializable {
    public ArrayList<BuyCarBean> buyCarBeanList;


}
