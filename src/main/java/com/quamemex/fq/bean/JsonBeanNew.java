package com.quamemex.fq.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonBeanNew {

    private List<JsonBeanNew> children;
    /** The region file (assets/provinceNew.json) names each level's entry "area". */
    @SerializedName("area")
    private String name;

    public List<JsonBeanNew> getChildren() {
        return children;
    }

    public void setChildren(List<JsonBeanNew> children) {
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Text the picker shows for this entry.
     */
    public String getPickerViewText() {
        return name;
    }
}
