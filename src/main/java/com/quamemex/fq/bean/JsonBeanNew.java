package com.quamemex.fq.bean;

import java.util.List;

public class JsonBeanNew {

    private List<JsonBeanNew> children;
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
