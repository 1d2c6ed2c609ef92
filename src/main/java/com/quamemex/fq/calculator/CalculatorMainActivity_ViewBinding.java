/*
 * Connects CalculatorMainActivity's layout to its fields and to its onClick method. The
 * constructor looks up each required view in the given root and stores the typed views in the
 * activity's fields. It also attaches a debouncing click listener that forwards every tap to
 * target.onClick, and keeps a private reference to each clicked view. unbind reverses this: it
 * clears the activity's fields, detaches every listener and drops those references. It may run
 * only once per binding.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class CalculatorMainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released and makes a second unbind throw.
     */
    private CalculatorMainActivity target;

    /**
     * One field per view that received a click listener, fourteen in all, matching the fourteen
     * ids in the activity's onClick annotation. They are kept only so unbind can remove those
     * listeners.
     */
    private View view2131297340;
    private View view2131297344;
    private View view2131297345;
    private View view2131297355;
    private View view2131297359;
    private View view2131297362;
    private View view2131297369;
    private View view2131297378;
    private View view2131297380;
    private View view2131297389;
    private View view2131297401;
    private View view2131297417;
    private View view2131297442;
    private View view2131297605;

    public CalculatorMainActivity_ViewBinding(CalculatorMainActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity window rather than a sub-tree.
        this(target, target.getWindow().getDecorView());
    }

    public CalculatorMainActivity_ViewBinding(final CalculatorMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent. A layout missing any of these rows therefore fails at bind time instead of
        // leaving a null field to crash later.
        view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
        // castView fails the same way if the view found is not an ImageView, so the field's type
        // and the layout element must agree.
        target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
        view2131297605 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still waiting to be re-enabled on the main thread. Two taps handled before that happens
        // produce one onClick call. doClick then hands the view to onClick, which switches on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title is only written by initBar, so it gets a typed lookup but no listener and no
        // tracking field.
        target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_currency, "field 'llCurrency' and method 'onClick'");
        target.llCurrency = Utils.castView(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
        // The tracking field is the only link between this view and the listener removal in
        // unbind; each assignment here must have a matching pair of lines there.
        view2131297355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cash_flow, "field 'llCashFlow' and method 'onClick'");
        target.llCashFlow = Utils.castView(view, R.id.ll_cash_flow, "field 'llCashFlow'", LinearLayout.class);
        view2131297345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_housing_loan, "field 'llHousingLoan' and method 'onClick'");
        target.llHousingLoan = Utils.castView(view, R.id.ll_housing_loan, "field 'llHousingLoan'", LinearLayout.class);
        view2131297378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_interest_rate, "field 'llInterestRate' and method 'onClick'");
        target.llInterestRate = Utils.castView(view, R.id.ll_interest_rate, "field 'llInterestRate'", LinearLayout.class);
        view2131297380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_statistics, "field 'llStatistics' and method 'onClick'");
        target.llStatistics = Utils.castView(view, R.id.ll_statistics, "field 'llStatistics'", LinearLayout.class);
        view2131297442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bond, "field 'llBond' and method 'onClick'");
        target.llBond = Utils.castView(view, R.id.ll_bond, "field 'llBond'", LinearLayout.class);
        view2131297340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClick'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        view2131297359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_calculator, "field 'llCalculator' and method 'onClick'");
        target.llCalculator = Utils.castView(view, R.id.ll_calculator, "field 'llCalculator'", LinearLayout.class);
        view2131297344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining five ids have no field in the activity. Only the listener is attached, and
        // the description mentions just the method, so a missing view's error names only onClick.
        view = Utils.findRequiredView(source, R.id.ll_jinkao, "method 'onClick'");
        view2131297389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_tax, "method 'onClick'");
        view2131297417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mortgage, "method 'onClick'");
        view2131297401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_deposit, "method 'onClick'");
        view2131297362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exchang_rate, "method 'onClick'");
        view2131297369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CalculatorMainActivity target = this.target;
        // A second unbind throws here instead of reaching setOnClickListener on tracking fields
        // that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before any other step means a later unbind always hits the check above,
        // even if this one fails partway.
        this.target = null;

        // Nulling the activity's fields lets the views be freed even if the activity object
        // outlives its layout; any use of these fields afterwards sees null.
        target.mybarIvBack = null;
        target.mybarTvTitle = null;
        target.llCurrency = null;
        target.llCashFlow = null;
        target.llHousingLoan = null;
        target.llInterestRate = null;
        target.llStatistics = null;
        target.llBond = null;
        target.llDate = null;
        target.llCalculator = null;

        // Each listener is removed before its reference is dropped, because every listener
        // captures target and would otherwise keep the activity reachable through the view.
        view2131297605.setOnClickListener(null);
        view2131297605 = null;
        view2131297355.setOnClickListener(null);
        view2131297355 = null;
        view2131297345.setOnClickListener(null);
        view2131297345 = null;
        view2131297378.setOnClickListener(null);
        view2131297378 = null;
        view2131297380.setOnClickListener(null);
        view2131297380 = null;
        view2131297442.setOnClickListener(null);
        view2131297442 = null;
        view2131297340.setOnClickListener(null);
        view2131297340 = null;
        view2131297359.setOnClickListener(null);
        view2131297359 = null;
        view2131297344.setOnClickListener(null);
        view2131297344 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;
        view2131297417.setOnClickListener(null);
        view2131297417 = null;
        view2131297401.setOnClickListener(null);
        view2131297401 = null;
        view2131297362.setOnClickListener(null);
        view2131297362 = null;
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
    }
}
