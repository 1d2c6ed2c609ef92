/*
 * Wraps a list of ShopAllBean entries under data; the list is null until set and is returned by
 * reference.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class ShopAllListBean {

    private List<ShopAllBean> data;

    public List<ShopAllBean> getData() {
        return data;
    }

    public void setData(List<ShopAllBean> data) {
        this.data = data;
    }
}
