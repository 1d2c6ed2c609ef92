/*
 * Binds the fragment's four view fields by id from the inflated layout, and clears them on unbind.
 */
package com.quamemex.fq.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class TreeListNewFragment_ViewBinding implements Unbinder {
    private TreeListNewFragment target;

    @UiThread
    public TreeListNewFragment_ViewBinding(TreeListNewFragment target, View source) {
        this.target = target;
        // Throws when the id is missing or the view has another type; the text names the field in
        // that error.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.verSionLayout = Utils.findRequiredViewAsType(source, R.id.version_layout, "field 'verSionLayout'", ConstraintLayout.class);
        target.verDesp = Utils.findRequiredViewAsType(source,R.id.desp, "field 'verDesp'", TextView.class);
        target.switchVersion = Utils.findRequiredViewAsType(source,R.id.switch_version, "field 'switchVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        TreeListNewFragment target = this.target;
        // A second unbind throws, since the target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvList = null;
        target.verSionLayout = null;
        target.verDesp = null;
        target.switchVersion = null;
    }
}
