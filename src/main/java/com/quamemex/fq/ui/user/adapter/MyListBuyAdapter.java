/*
 * Binds MyListBuyBean items to rows inflated from adapter_my_list_buy. convert sets no views, so
 * each row shows the layout as inflated.
 */
package com.quamemex.fq.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.MyListBuyBean;

public class MyListBuyAdapter extends BaseQuickAdapter<MyListBuyBean, BaseViewHolder> {

    public MyListBuyAdapter() {
        super(R.layout.adapter_my_list_buy);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyListBuyBean item) {
    }
}
