/*
 * Category node shown as a row of a multi-type list: by implementing the adapter library's
 * MultiItemEntity, getItemType tells a multi-item adapter which layout to bind for this entry. The
 * items field nests further GoodsCategories, so one type can describe both a parent category and
 * its children. Other fields hold a sort value, a view value, an id and a name, a desp text, two
 * icon strings and a resouresId int.
 */
package com.quamemex.fq.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class GoodsCategories implements MultiItemEntity {

    private int sort;
    private int view;
    private String categoryId;
    private String categoryName;
    /**
     * Defaults to 0; a multi-item adapter picks the layout registered for this value, so each
     * value set here needs a matching layout in that adapter.
     */
    private int itemType;
    /**
     * Null until set; children may carry items of their own, so code walking the tree must stop at
     * a null or empty list.
     */
    private List<GoodsCategories> items;
    /**
     * iconsAndroidXxhdpi and iconAndroidXxhdpi are two separate fields despite the near-identical
     * names, and each getter reads only its own.
     */
    private String iconsAndroidXxhdpi;
    private String desp;
    /**
     * An int that reads 0 when unset; 0 is never a valid Android resource id, so it can serve as
     * the 'none' check.
     */
    private int resouresId;
    private String iconAndroidXxhdpi;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<GoodsCategories> getItems() {
        return items;
    }

    public void setItems(List<GoodsCategories> items) {
        this.items = items;
    }

    public String getIconsAndroidXxhdpi() {
        return iconsAndroidXxhdpi;
    }

    public void setIconsAndroidXxhdpi(String iconsAndroidXxhdpi) {
        this.iconsAndroidXxhdpi = iconsAndroidXxhdpi;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public int getResouresId() {
        return resouresId;
    }

    public void setResouresId(int resouresId) {
        this.resouresId = resouresId;
    }

    public String getIconAndroidXxhdpi() {
        return iconAndroidXxhdpi;
    }

    public void setIconAndroidXxhdpi(String iconAndroidXxhdpi) {
        this.iconAndroidXxhdpi = iconAndroidXxhdpi;
    }
}
