/*
 * Parcelable carrier of a title, a selected flag and a categoryId. writeToParcel writes them in
 * that order and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order, with the boolean packed as one byte.
 */
package com.quamemex.fq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A second-level category handed to the classify page (sent as a Parcelable list).
 */
public class IntentClassify2LevelActivity implements Parcelable {

    private String title;
    private boolean selected;
    private String categoryId;

    public IntentClassify2LevelActivity() {
    }

    /**
     * Reads must mirror writeToParcel field for field: reordering or adding a field on only one
     * side shifts every later read, so swapping the title and categoryId writes would swap them on
     * arrival.
     */
    protected IntentClassify2LevelActivity(Parcel in) {
        title = in.readString();
        // Any non-zero byte counts as true; writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
        categoryId = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling; newArray
     * supplies typed arrays for lists.
     */
    public static final Creator<IntentClassify2LevelActivity> CREATOR = new Creator<IntentClassify2LevelActivity>() {
        @Override
        public IntentClassify2LevelActivity createFromParcel(Parcel in) {
            return new IntentClassify2LevelActivity(in);
        }

        @Override
        public IntentClassify2LevelActivity[] newArray(int size) {
            return new IntentClassify2LevelActivity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(categoryId);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * getSelected and isSelected both return the same field.
     */
    public boolean getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
