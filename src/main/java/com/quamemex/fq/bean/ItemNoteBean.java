/*
 * One note piece: a type string and its paragraph text, both unchecked and null until their
 * setters run.
 */
package com.quamemex.fq.bean;

public class ItemNoteBean {

    private String type;
    private String paragraph;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }
}
