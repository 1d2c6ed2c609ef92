/*
 * Binds the bond calculator screen's views to fields of a BondActivity and routes their clicks to
 * its onClick method, then undoes both on request. The constructor looks up each view in the given
 * root, type-checks most of them, stores them on the target and attaches a debouncing click
 * listener to 21 of them. Each listened view is also kept in a field here, so unbind can detach
 * the listeners after the target's fields are cleared. Construction must happen once the
 * activity's layout exists, and unbind may run only once per binding.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

/**
 * Holds the only links between the activity and its listeners. The anonymous listeners capture
 * target, so the activity stays reachable from its views until unbind runs.
 */
public class BondActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private BondActivity target;

    /**
     * Each of the 21 fields below holds one view that got a click listener, so unbind can reach it
     * without going through the target.
     */
    private View view7f090545;
    private View view7f0908fe;
    private View view7f090834;
    private View view7f09062f;
    private View view7f090651;
    private View view7f090908;
    private View view7f090807;
    private View view7f0903c1;
    private View view7f0903c2;
    private View view7f0900f4;
    private View view7f09006d;
    private View view7f0903c6;
    private View view7f09037b;
    private View view7f09047e;
    private View view7f09042f;
    private View view7f09042c;
    private View view7f09042e;
    private View view7f090430;
    private View view7f09042d;
    private View view7f090448;
    private View view7f090549;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise every lookup below fails and throws.
     */
    public BondActivity_ViewBinding(BondActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order and each one throws if its view is missing. A failure partway leaves
     * the earlier fields and listeners set while later ones stay null.
     */
    public BondActivity_ViewBinding(final BondActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the quoted field and method when
        // the id is absent, so a layout missing any of these ids fails fast here instead of with a
        // null pointer later.
        view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
        // castView throws if the found view is not an ImageView, again naming the field in the
        // message.
        target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
        // Storing the same view here is what lets unbind remove this listener.
        view7f090545 = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier click's re-enable
        // step has run on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound view calls this same method with itself as v, so onClick must tell
                // the 21 sources apart by that argument, for example by its id.
                target.onClick(v);
            }
        });
        // Views with no click handling are looked up and cast in one call and get no entry among
        // the 21 fields.
        target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_redemption_price, "field 'tvRedemptionPrice' and method 'onClick'");
        target.tvRedemptionPrice = Utils.castView(view, R.id.tv_redemption_price, "field 'tvRedemptionPrice'", TextView.class);
        view7f0908fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_rate, "field 'tvCouponRate' and method 'onClick'");
        target.tvCouponRate = Utils.castView(view, R.id.tv_coupon_rate, "field 'tvCouponRate'", TextView.class);
        view7f090834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The day text is only displayed; taps are taken by the surrounding layout bound next.
        target.tvBuyingDay = Utils.findRequiredViewAsType(source, R.id.tv_buying_day, "field 'tvBuyingDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_buying_day, "field 'rlBuyingDay' and method 'onClick'");
        target.rlBuyingDay = Utils.castView(view, R.id.rl_buying_day, "field 'rlBuyingDay'", RelativeLayout.class);
        view7f09062f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSellingDay = Utils.findRequiredViewAsType(source, R.id.tv_selling_day, "field 'tvSellingDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_selling_day, "field 'rlSellingDay' and method 'onClick'");
        target.rlSellingDay = Utils.castView(view, R.id.rl_selling_day, "field 'rlSellingDay'", RelativeLayout.class);
        view7f090651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return_rate, "field 'tvReturnRate' and method 'onClick'");
        target.tvReturnRate = Utils.castView(view, R.id.tv_return_rate, "field 'tvReturnRate'", TextView.class);
        view7f090908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bond_price, "field 'tvBondPrice' and method 'onClick'");
        target.tvBondPrice = Utils.castView(view, R.id.tv_bond_price, "field 'tvBondPrice'", TextView.class);
        view7f090807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is assigned without castView, so the target field takes a plain View and no
        // type check is made.
        view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
        target.ivPointPlus = view;
        view7f0903c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like the plus view, this one is stored uncast; onClick receives it the same way as the
        // others.
        view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
        target.ivPointReduce = view;
        view7f0903c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
        target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", TextView.class);
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The activity's root layout is a click source too. Setting a listener makes it clickable,
        // so taps not taken by a clickable child arrive at onClick with this view.
        view = Utils.findRequiredView(source, R.id.activity_bond, "field 'activityBond' and method 'onClick'");
        target.activityBond = Utils.castView(view, R.id.activity_bond, "field 'activityBond'", LinearLayout.class);
        view7f09006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rr_equal, "field 'ivRrEqual' and method 'onClick'");
        target.ivRrEqual = Utils.castView(view, R.id.iv_rr_equal, "field 'ivRrEqual'", ImageView.class);
        view7f0903c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bp_equal, "field 'ivBpEqual' and method 'onClick'");
        target.ivBpEqual = Utils.castView(view, R.id.iv_bp_equal, "field 'ivBpEqual'", ImageView.class);
        view7f09037b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Result view only; it is read or written by the activity and takes no clicks.
        target.tvBondNpv = Utils.findRequiredViewAsType(source, R.id.tv_bond_npv, "field 'tvBondNpv'", TextView.class);
        // Each of the five icons here and below sits beside a layout bound right after it; only
        // the layout gets the listener, so taps on the icon reach onClick through the layout.
        target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_normal, "field 'llNormal' and method 'onClick'");
        target.llNormal = Utils.castView(view, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
        view7f09047e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv360 = Utils.findRequiredViewAsType(source, R.id.iv_360, "field 'iv360'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_360, "field 'll360' and method 'onClick'");
        target.ll360 = Utils.castView(view, R.id.ll_360, "field 'll360'", LinearLayout.class);
        view7f09042f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
        target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
        view7f09042c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
        target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
        view7f09042e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
        target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
        view7f090430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv_12, "field 'iv12'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_12, "field 'll12' and method 'onClick'");
        target.ll12 = Utils.castView(view, R.id.ll_12, "field 'll12'", LinearLayout.class);
        view7f09042d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id ll_content is stored in the field svContent and cast to LinearLayout; the field
        // name differs from the id, so search by the id when changing the layout.
        view = Utils.findRequiredView(source, R.id.ll_content, "field 'svContent' and method 'onClick'");
        target.svContent = Utils.castView(view, R.id.ll_content, "field 'svContent'", LinearLayout.class);
        view7f090448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title bar's menu view is bound to tvTitleRight and shares the one onClick path with
        // everything else.
        view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.mybar_tv_menu, "field 'tvTitleRight'", TextView.class);
        view7f090549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Calling this twice throws; callers must pair each binding with exactly one unbind, typically
     * when the activity is destroyed.
     */
    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the target's fields are
        // reset.
        BondActivity target = this.target;
        // A null target means unbind already ran, and that second call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes any later call fail the check above, even if a step below
        // throws.
        this.target = null;

        // All 31 target fields set in the constructor are reset here, so the activity must not
        // touch them after unbind.
        target.mybarIvBack = null;
        target.mybarTvTitle = null;
        target.tvRedemptionPrice = null;
        target.tvCouponRate = null;
        target.tvBuyingDay = null;
        target.rlBuyingDay = null;
        target.tvSellingDay = null;
        target.rlSellingDay = null;
        target.tvReturnRate = null;
        target.tvBondPrice = null;
        target.ivPointPlus = null;
        target.ivPointReduce = null;
        target.btnReplay = null;
        target.activityBond = null;
        target.ivRrEqual = null;
        target.ivBpEqual = null;
        target.tvBondNpv = null;
        target.ivNormal = null;
        target.llNormal = null;
        target.iv360 = null;
        target.ll360 = null;
        target.iv1 = null;
        target.ll1 = null;
        target.iv2 = null;
        target.ll2 = null;
        target.iv4 = null;
        target.ll4 = null;
        target.iv12 = null;
        target.ll12 = null;
        target.svContent = null;
        target.tvTitleRight = null;

        // Removing each listener drops the views' references to the captured target; clearing the
        // field afterwards drops this object's own hold on the view.
        view7f090545.setOnClickListener(null);
        view7f090545 = null;
        view7f0908fe.setOnClickListener(null);
        view7f0908fe = null;
        view7f090834.setOnClickListener(null);
        view7f090834 = null;
        view7f09062f.setOnClickListener(null);
        view7f09062f = null;
        view7f090651.setOnClickListener(null);
        view7f090651 = null;
        view7f090908.setOnClickListener(null);
        view7f090908 = null;
        view7f090807.setOnClickListener(null);
        view7f090807 = null;
        view7f0903c1.setOnClickListener(null);
        view7f0903c1 = null;
        view7f0903c2.setOnClickListener(null);
        view7f0903c2 = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
        view7f0903c6.setOnClickListener(null);
        view7f0903c6 = null;
        view7f09037b.setOnClickListener(null);
        view7f09037b = null;
        view7f09047e.setOnClickListener(null);
        view7f09047e = null;
        view7f09042f.setOnClickListener(null);
        view7f09042f = null;
        view7f09042c.setOnClickListener(null);
        view7f09042c = null;
        view7f09042e.setOnClickListener(null);
        view7f09042e = null;
        view7f090430.setOnClickListener(null);
        view7f090430 = null;
        view7f09042d.setOnClickListener(null);
        view7f09042d = null;
        view7f090448.setOnClickListener(null);
        view7f090448 = null;
        // The last of the 21 listened views; a view added to the constructor's listener list needs
        // a matching pair of lines here, or its listener keeps the activity reachable.
        view7f090549.setOnClickListener(null);
        view7f090549 = null;
    }
}
