/*
 * Binds RequestWithdrawalFragment's view fields by id and sends clicks on the bank row, the
 * withdraw-all link and the withdraw button to onViewClicked; unbind undoes all of this, once.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class RequestWithdrawalFragment_ViewBinding implements Unbinder {
    private RequestWithdrawalFragment target;

    /**
     * Clickable views, kept only so unbind can remove their listeners.
     */
    private View llBankView;
    private View tvAllTxView;
    private View withdrawView;

    public RequestWithdrawalFragment_ViewBinding(final RequestWithdrawalFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.txMoney = Utils.findRequiredViewAsType(source, R.id.tv_tx_money, "field 'txMoney'", TextView.class);
        target.linMoney = Utils.findRequiredViewAsType(source, R.id.lin_money, "field 'linMoney'", LinearLayout.class);
        View view;
        // The withdraw button is both a field and a click target, so the view is found once and
        // then cast; the cast fails if the layout changes its type away from TextView.
        view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
        target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", TextView.class);
        withdrawView = view;
        // Debounced like the other targets, so a second tap that lands before the main thread has
        // handled the first one is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // editMoney is bound here, but its text listener is added by the fragment's initListener,
        // not by this class.
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
        llBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_tx, "method 'onViewClicked'");
        tvAllTxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RequestWithdrawalFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.sign = null;
        target.bankName = null;
        target.num = null;
        target.txMoney = null;
        target.linMoney = null;
        target.withdraw = null;
        target.editMoney = null;

        // Each listener is cleared before its reference is dropped, so the views no longer call
        // into the fragment.
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        llBankView.setOnClickListener(null);
        llBankView = null;
        tvAllTxView.setOnClickListener(null);
        tvAllTxView = null;
    }
}
