/*
 * Public-field record linking goods to a course and courseware, with its SKU ids kept as strings.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class LiveGoodInfoBean{

    public String courseId;
    public String goodsId;
    public String state;
    public String goodsName;
    public String createTime;
    public String id;
    public String coursewareId;
    public List<String> skuIds;
}
