/*
 * Binds GoldCoinBean rows to the adapter_gold_coin layout. convert sets nothing, so each row shows
 * the layout exactly as inflated.
 */
package com.quamemex.fq.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.GoldCoinBean;

public class GoldCoinAdapter extends BaseQuickAdapter<GoldCoinBean, BaseViewHolder> {


    public GoldCoinAdapter() {
        super(R.layout.adapter_gold_coin);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldCoinBean item) {



    }


}
