/*
 * Connects a TestPaperLstFragment's chapterRecycler field to the RecyclerView with id
 * chapter_recycler inside the given root view, and clears that field again on unbind. The binding
 * keeps the fragment in target until unbind runs.
 */
package com.quamemex.fq.ui.question.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

/**
 * 列表
 */
public class TestPaperLstFragment_ViewBinding implements Unbinder {
    private TestPaperLstFragment target;

    @UiThread
    public TestPaperLstFragment_ViewBinding(TestPaperLstFragment target, View source) {
        this.target = target;

        target.chapterRecycler = Utils.findRequiredViewAsType(source, R.id.chapter_recycler, "field 'chapterRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestPaperLstFragment target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chapterRecycler = null;
    }
}
