/*
 * Shows each CommonBean's live number as a text row, coloured with color_EA425A when the bean is
 * selected and color_666666 otherwise; the adapter never changes isSelect, so the highlight moves
 * only when the beans are updated and the list is rebound.
 */
package com.quamemex.fq.ui.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.CommonBean;

public class PopLiveNumberAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {

    public PopLiveNumberAdapter() {
        super(R.layout.adapter_my_son_pop);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonBean bean) {
        TextView tvLiveNumber = holder.getView(R.id.tv_live_number);
        tvLiveNumber.setText(bean.getLiveNumber());
        if (bean.isSelect()) {
            tvLiveNumber.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
        } else {
            tvLiveNumber.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
    }
}
