/*
 * Holds a template_str text and a url as strings; the underscore in the field name gives accessors
 * getTemplate_str and setTemplate_str.
 */
package com.quamemex.fq.bean;

public class InviteMessageTemplateBean {

    private String template_str;
    private String url;

    public String getTemplate_str() {
        return template_str;
    }

    public void setTemplate_str(String template_str) {
        this.template_str = template_str;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
