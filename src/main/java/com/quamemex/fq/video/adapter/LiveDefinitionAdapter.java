/*
 * Lists definition choices for a popup, drawing each choice's name in the accent colour when it is
 * selected and in white otherwise.
 */
package com.quamemex.fq.video.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.LiveDefinitionBean;

public class LiveDefinitionAdapter extends BaseQuickAdapter<LiveDefinitionBean, BaseViewHolder> {

    public LiveDefinitionAdapter() {
        super(R.layout.adapter_live_definition_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDefinitionBean item) {
        TextView tvName = helper.getView(R.id.tv_desc);
        // The colour is set in both branches, so a recycled row never keeps an old selection
        // highlight.
        if (item.isSelect()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        helper.setText(R.id.tv_desc, item.getName());
    }
}
