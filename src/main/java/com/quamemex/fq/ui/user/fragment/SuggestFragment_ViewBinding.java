/*
 * Binds SuggestFragment's seven view fields by id with required lookups, which throw if a view is
 * missing or of the wrong type. No click listeners are attached; clicks are wired in the fragment
 * itself. unbind nulls every field and may run only once.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class SuggestFragment_ViewBinding implements Unbinder {
    private SuggestFragment target;

    public SuggestFragment_ViewBinding(SuggestFragment target, View source) {
        this.target = target;

        target.suggest_title = Utils.findRequiredViewAsType(source, R.id.suggest_title, "field 'suggest_title'", TitleView.class);
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // line and line1 are bound as plain View, so no cast or type check applies to them.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", EditText.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    }

    @Override
    public void unbind() {
        SuggestFragment target = this.target;
        // The null target marks bindings already cleared, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its layout is gone.
        target.suggest_title = null;
        target.etFeedback = null;
        target.rvList = null;
        target.line = null;
        target.tvPhoneNum = null;
        target.line1 = null;
        target.help = null;
    }
}
