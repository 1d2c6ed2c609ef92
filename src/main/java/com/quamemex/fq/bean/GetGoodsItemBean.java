package com.quamemex.fq.bean;

import java.io.Serializable;

public class GetGoodsItemBean implements Serializable {

    /**
     * backImg :
     * desp : 
     * goodsId : 6458630518242391555
     * hot : 9
     * hotStr : 1w+
     * id : 26
     * isNew : 1
     * labels : 
     * longName : 中级经济法专业强化直播课程
     * nowPrice : 0.01
     * oldPrice : 0.01
     * sale : 
     * seenum : 9
     * shareMoney : 0
     * type : 7
     */

    private String backImg;
    private String desp;
    private String goodsId;
    private long hot;
    private String hotStr;
    private int id;
    private int isNew;
    private String labels;
    private String longName;
    /**
     * nowPrice, oldPrice and shareMoney are boxed Doubles, so they can be null. Unboxing a null
     * value throws NullPointerException.
     */
    private Double nowPrice;
    private Double oldPrice;
    private String sale;
    private int seenum;
    private Double shareMoney;
    private int type;
}
