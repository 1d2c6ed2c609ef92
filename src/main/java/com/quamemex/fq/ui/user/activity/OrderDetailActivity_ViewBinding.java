/*
 * Binds OrderDetailActivity's bar views to its fields and sends clicks on the status, cancel,
 * right and back views to onViewClicked. The constructor searches a source view, which defaults to
 * the window's decor view. It keeps each clickable view so that unbind can detach its listener.
 * unbind clears the activity's view fields and may run only once.
 */
package com.quamemex.fq.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // The decor view is the root of the whole activity layout, so each id is looked up there.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing and names the field in the message, so a
        // layout without these ids fails when it is bound.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        viewTvStatus = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'rightTxt' and method 'onViewClicked'");
        target.rightTxt = Utils.castView(view, R.id.btn_right, "field 'rightTxt'", TextView.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // left_icon has no field; it is looked up only so its click handler can be attached.
        view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
        viewLeftIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.llBottom = null;
        target.tvStatus = null;
        target.tvCancel = null;
        target.rightTxt = null;

        viewTvStatus.setOnClickListener(null);
        viewTvStatus = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
    }

    private OrderDetailActivity target;

    /**
     * Kept so that unbind can remove the listeners after the activity's fields are nulled.
     */
    private View viewTvStatus;

    private View viewTvCancel;

    private View viewBtnRight;

    private View viewLeftIcon;
}
