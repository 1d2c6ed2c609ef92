/*
 * Copies the two views a GetGoldFragment needs from a layout root into its fields, and clears them
 * again on unbind. Each lookup is by id and expected type, and fails if the view is missing.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class GetGoldFragment_ViewBinding implements Unbinder {
    private GetGoldFragment target;

    public GetGoldFragment_ViewBinding(GetGoldFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.rvGetGold = Utils.findRequiredViewAsType(source, R.id.rv_get_gold, "field 'rvGetGold'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GetGoldFragment target = this.target;
        // The first unbind nulls target, so any second call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rvGetGold = null;
    }
}
