/*
 * Binds ShopMoneyFragment's views from a root view by id and wires its click handling through
 * Butter Knife. The constructor fills the seven annotated fields, throwing if a required view is
 * missing or has the wrong type. It then attaches debounced listeners to five ids, each forwarding
 * to onViewClicked. Each clickable view is kept in its own field so that unbind can detach its
 * listener later. unbind nulls the fragment's fields and listeners and may run only once.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.R;

public class ShopMoneyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is what makes a second unbind throw.
     */
    private ShopMoneyFragment target;

    /**
     * Each clickable view is kept here only so that unbind can remove its listener; there is one
     * field per click id.
     */
    private View view7f0908b4;
    private View view7f09047a;
    private View view7f0904ae;
    private View view7f0900f3;
    private View view7f0900f8;

    public ShopMoneyFragment_ViewBinding(final ShopMoneyFragment target, View source) {
        this.target = target;

        View view;
        target.tvMouthIncome = Utils.findRequiredViewAsType(source, R.id.tv_mouth_income, "field 'tvMouthIncome'", TextView.class);
        target.tvTopMoney = Utils.findRequiredViewAsType(source, R.id.tv_top_money, "field 'tvTopMoney'", TextView.class);
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        target.pagerShop = Utils.findRequiredViewAsType(source, R.id.pager_shop, "field 'pagerShop'", ViewPager.class);
        target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayout.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // tv_money is both a bound field and a click target, so it is looked up once as a View and
        // then cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
        target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view7f0908b4 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four ids are click targets only. They get no fragment field, just a stored
        // view and a listener.
        view = Utils.findRequiredView(source, R.id.ll_mouth_income, "method 'onViewClicked'");
        view7f09047a = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_total_income, "method 'onViewClicked'");
        view7f0904ae = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view7f0900f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopMoneyFragment target = this.target;
        // A second call fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its layout is gone.
        target.tvMouthIncome = null;
        target.tvTopMoney = null;
        target.tvTotalIncome = null;
        target.pagerShop = null;
        target.slideTab = null;
        target.titleName = null;
        target.tvMoney = null;

        // Listeners are detached before each stored view is dropped, so the views no longer
        // reference the fragment through the anonymous listener.
        view7f0908b4.setOnClickListener(null);
        view7f0908b4 = null;
        view7f09047a.setOnClickListener(null);
        view7f09047a = null;
        view7f0904ae.setOnClickListener(null);
        view7f0904ae = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;
    }
}
