/*
 * Connects GoldCoinActivity's vpOrder, slideTab, tvGoldMoney, back and add_money fields to their
 * views by id and clears all five on unbind. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any given root.
 */
package com.quamemex.fq.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.button.MaterialButton;
import com.quamemex.fq.R;

public class GoldCoinActivity_ViewBinding implements Unbinder {
    private GoldCoinActivity target;

    @UiThread
    public GoldCoinActivity_ViewBinding(GoldCoinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldCoinActivity_ViewBinding(GoldCoinActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has a different type, so
        // the layout must contain all five views.
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
        target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayout.class);
        target.tvGoldMoney = Utils.findRequiredViewAsType(source, R.id.tv_gold_money, "field 'tvGoldMoney'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.add_money = Utils.findRequiredViewAsType(source, R.id.add_money, "field 'add_money'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldCoinActivity target = this.target;
        // Unbind runs once; a second call finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpOrder = null;
        target.slideTab = null;
        target.tvGoldMoney = null;
        target.back = null;
        target.add_money = null;
    }
}
