/*
 * Describes one stream option by name and url, with select marking the chosen entry. Nothing here
 * keeps only one entry selected across a list.
 */
package com.quamemex.fq.bean;

public class LiveDefinitionBean {

    private String url;
    private String name;
    private boolean select;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
