/*
 * Looks up the four views GoldCoinRechargeFragment uses, by id and expected type, in a layout root
 * and assigns them to its fields, then sets them back to null on unbind. A missing view or a view
 * of the wrong type makes the constructor fail.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class GoldCoinRechargeFragment_ViewBinding implements Unbinder {
    private GoldCoinRechargeFragment target;

    public GoldCoinRechargeFragment_ViewBinding(GoldCoinRechargeFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.moneyRecycler = Utils.findRequiredViewAsType(source, R.id.money_recycler, "field 'moneyRecycler'", RecyclerView.class);
        target.rechargeTxt = Utils.findRequiredViewAsType(source, R.id.recharge_txt, "field 'rechargeTxt'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_way_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoldCoinRechargeFragment target = this.target;
        // Because the first unbind clears target, a second call throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds its views, so touching those fields later throws
        // a NullPointerException.
        target.title = null;
        target.moneyRecycler = null;
        target.rechargeTxt = null;
        target.mRecyclerView = null;
    }
}
