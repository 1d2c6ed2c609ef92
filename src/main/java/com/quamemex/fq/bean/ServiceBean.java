/*
 * Describes a service record by name, id, goodsId, skuId, createTime and state, all kept as
 * strings. Unlike several sibling beans, it is not Serializable.
 */
package com.quamemex.fq.bean;

public class ServiceBean {

    private String serviceName;
    private String id;
    private String goodsId;
    private String skuId;
    /**
     * createTime and state are text, so sorting by time or testing state needs parsing or string
     * comparison. Nothing here constrains their format.
     */
    private String createTime;
    private String state;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
