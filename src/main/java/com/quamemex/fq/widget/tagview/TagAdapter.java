/*
 * Holds the tag data and the preset selected positions. Changing the selection or calling
 * notifyDataChanged calls back the one registered listener, which TagFlowLayout sets so that it
 * rebuilds its tags. onSelected and unSelected are empty hooks that subclasses can override to
 * react to selection changes.
 */
package com.quamemex.fq.widget.tagview;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据适配器：getView 为每个数据创建标签 View，setSelectedList 指定选中的标签。
 */
public abstract class TagAdapter<T> {

    /**
     * The list constructor keeps the caller's list, so later changes show at the next rebuild; the
     * array constructor copies into a new list.
     */
    private List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * A single listener; a second call replaces the first.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Replaces the selection; positions outside the data are ignored by the layout.
     */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        // Duplicate positions collapse into one.
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        // Replaces the selection rather than adding to it; a null set clears it.
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    public Set<Integer> getPreCheckedList() {
        // Returns the live set, so changes made through it affect the next rebuild without a
        // notification.
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called when a tag becomes selected; the default does nothing beyond the checked state.
     */
    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
