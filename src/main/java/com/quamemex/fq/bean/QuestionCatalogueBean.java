/*
 * Serializable category node of a question catalogue, shown through a tree view library. Each
 * category has an id and name, its own list of test papers, and a list of child categories of the
 * same type, which lets catalogues nest to any depth. An isHave flag, false by default, is stored
 * alongside with no logic.
 */
package com.quamemex.fq.bean;

import com.quamemex.fq.R;

import java.io.Serializable;
import java.util.List;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class QuestionCatalogueBean implements LayoutItemType, Serializable {

    private String categoryId;
    private String categoryName;
    private List<QuestionTestPaperBean> items;
    /**
     * Sub-categories of the same type; may be null, so traversals must check before iterating.
     */
    private List<QuestionCatalogueBean> child;
    private boolean isHave = false;

    public boolean isHave() {
        return isHave;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<QuestionTestPaperBean> getItems() {
        return items;
    }

    public void setItems(List<QuestionTestPaperBean> items) {
        this.items = items;
    }

    public List<QuestionCatalogueBean> getChild() {
        return child;
    }

    public void setChild(List<QuestionCatalogueBean> child) {
        this.child = child;
    }
    @Override
    public int getLayoutId() {
        // The library's LayoutItemType asks each item for a layout resource; every instance
        // returns the same one, whatever its depth or contents.
        return R.layout.question_catalogue_item;
    }
}
