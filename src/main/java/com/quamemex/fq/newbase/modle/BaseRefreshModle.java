/*
 * Adds paging to a request: whenever the parameter map is built, it puts the current page and a
 * fixed size of 10.
 */
package com.quamemex.fq.newbase.modle;

/**
 * describe:带刷新的页面请求网络的类
 */
public abstract class BaseRefreshModle<T> extends NewNetModle<T> {
    protected int page;

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected void beforeGetParamerMap() {
        super.beforeGetParamerMap();
        paramerMap.put("page", page+"");
        paramerMap.put("size","10");
    }
}
