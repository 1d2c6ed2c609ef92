/*
 * Connects ShareCircleFragment's annotated fields to views in the inflated layout and sends clicks
 * on three views to its onViewClicked. The constructor fills the fields and attaches listeners.
 * unbind clears the fields and detaches those listeners, so the fragment keeps no view references
 * after it. The click listeners are debouncing ones, which suppress rapid repeat clicks.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class ShareCircleFragment_ViewBinding implements Unbinder {
    private ShareCircleFragment target;

    /**
     * These views are kept here so unbind can remove their listeners. iv_back has no field on the
     * fragment, so backView is its only reference.
     */
    private View downLocalView;
    private View shareWxView;
    private View backView;

    @UiThread
    public ShareCircleFragment_ViewBinding(final ShareCircleFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout; the quoted text names the
        // field in that error.
        target.vpShare = Utils.findRequiredViewAsType(source, R.id.vp_share, "field 'vpShare'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_down_local, "field 'llDownLocal' and method 'onViewClicked'");
        target.llDownLocal = Utils.castView(view, R.id.ll_down_local, "field 'llDownLocal'", LinearLayout.class);
        downLocalView = view;
        // Every listener forwards the clicked view itself, so onViewClicked can tell the buttons
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_wx, "field 'llShareWx' and method 'onViewClicked'");
        target.llShareWx = Utils.castView(view, R.id.ll_share_wx, "field 'llShareWx'", LinearLayout.class);
        shareWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
        target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareCircleFragment target = this.target;
        // Calling unbind a second time throws instead of silently passing, because target has
        // already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpShare = null;
        target.llDownLocal = null;
        target.llShareWx = null;
        target.viewOne = null;
        target.viewTwo = null;
        target.llBottom = null;

        // Detaching the listeners drops their captured reference to the fragment.
        downLocalView.setOnClickListener(null);
        downLocalView = null;
        shareWxView.setOnClickListener(null);
        shareWxView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
