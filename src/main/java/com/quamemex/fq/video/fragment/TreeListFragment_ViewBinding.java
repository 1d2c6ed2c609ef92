/*
 * Looks up rv_list in the given view and assigns it to the fragment's rvList, then clears that
 * field on unbind; a second unbind throws IllegalStateException.
 */
package com.quamemex.fq.video.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class TreeListFragment_ViewBinding implements Unbinder {

    private TreeListFragment target;

    public TreeListFragment_ViewBinding(TreeListFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or has a type other than RecyclerView.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TreeListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
