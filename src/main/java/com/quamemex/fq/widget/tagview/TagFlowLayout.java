/*
 * Rebuilds its tags from the adapter on setAdapter and on each adapter change, marking the
 * adapter's preset positions as selected, and after a click leaves exactly the clicked tag
 * selected. mSelectedView holds the selected positions so setChildChecked calls the adapter's
 * onSelected and unSelected only when a tag's state actually changes. A rebuild restores the
 * adapter's preset positions, not the last clicked tag.
 */
package com.quamemex.fq.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * 单选标签流：按适配器创建标签，点击标签选中它（取消其它标签），然后回调 OnTagClickListener。
 * 选中的标签 setSelected(true)，可勾选的标签（如 RadioButton）同时 setChecked(true)。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering makes setSelectedList and notifyDataChanged on the adapter call onChanged
        // here.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old tag views are dropped and getView creates new ones for each rebuild.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        // Clearing first makes the preset positions count as newly selected, so onSelected runs
        // for them on every rebuild.
        mSelectedView.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            addView(tagView);
            // Preset positions at or past the item count never match a child, so they are ignored.
            boolean checked = preChecked.contains(i);
            setChildChecked(position, tagView, checked);
            tagView.setOnClickListener(v -> {
                // The selection is updated before the listener runs, so the listener sees the new
                // state; its boolean result is not used.
                selectOnly(position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void selectOnly(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // After a click only one tag stays selected, even when several positions were preset.
            setChildChecked(i, getChildAt(i), i == position);
        }
    }

    @SuppressWarnings("unchecked")
    private void setChildChecked(int position, View view, boolean checked) {
        boolean was = mSelectedView.contains(position);
        view.setSelected(checked);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        if (checked) {
            mSelectedView.add(position);
            // The hooks fire only on a change: clicking the tag that is already selected does not
            // call onSelected again.
            if (!was) {
                mTagAdapter.onSelected(position, view);
            }
        } else {
            mSelectedView.remove(position);
            if (was) {
                mTagAdapter.unSelected(position, view);
            }
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
