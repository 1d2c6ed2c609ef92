/*
 * Attaches ModifyPayPassFragment's annotated fields and click handler to the inflated layout and
 * detaches them again. The constructor looks up each required view by id, casts it to the field's
 * type, and sends clicks on the code button and the next button to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners and can run only once.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class ModifyPayPassFragment_ViewBinding implements Unbinder {
    private ModifyPayPassFragment target;

    /**
     * Raw views kept so unbind can remove their click listeners after the fragment's fields are
     * cleared.
     */
    private View tvValNumberView;
    private View tvNextView;

    public ModifyPayPassFragment_ViewBinding(final ModifyPayPassFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etValNumber = Utils.findRequiredViewAsType(source, R.id.et_val_number, "field 'etValNumber'", EditText.class);
        // The view is first looked up and then cast, so the raw view can be kept for its listener;
        // the description string names the field and method in the error raised when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_val_number, "field 'tvValNumber' and method 'onViewClicked'");
        target.tvValNumber = Utils.castView(view, R.id.tv_val_number, "field 'tvValNumber'", TextView.class);
        tvValNumberView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not send two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'etCardId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ModifyPayPassFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.etName = null;
        target.tvPhone = null;
        target.etValNumber = null;
        target.tvValNumber = null;
        target.etCardId = null;
        target.tvNext = null;
        target.llRoot = null;

        tvValNumberView.setOnClickListener(null);
        tvValNumberView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
