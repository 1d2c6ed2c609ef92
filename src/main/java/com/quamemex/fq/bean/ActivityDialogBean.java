/*
 * Groups a name, three id strings and a list of ActivitySkuBean entries into one Serializable
 * object that only stores values.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityDialogBean implements Serializable {

    private String name;
    /**
     * Java serialization of this bean also writes each ActivitySkuBean in this list, and that
     * class implements Serializable as well.
     */
    private List<ActivitySkuBean> skuList;
    private String activityId;
    /**
     * id, activityId and skuId are separate strings, and no setter fills in another.
     */
    private String id;
    private String skuId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ActivitySkuBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ActivitySkuBean> skuList) {
        this.skuList = skuList;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
