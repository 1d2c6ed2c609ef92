/*
 * Shows one page of gifts, one grid cell each: the image from the gift's resource id, its price
 * text, and a highlight background when the gift is selected.
 */
package com.quamemex.fq.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.PresentBean;
import com.quamemex.fq.utils.NumberUtils;

public class LiveGiftAdapter extends BaseQuickAdapter<PresentBean, BaseViewHolder> {

    public LiveGiftAdapter() {
        super(R.layout.adapter_live_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresentBean item) {
        ImageView ivGift = helper.getView(R.id.iv_gift);
        LinearLayout llGift = helper.getView(R.id.ll_gift);
        TextView tvPrice = helper.getView(R.id.gift_price_txt);
        ivGift.setImageDrawable(mContext.getResources().getDrawable(item.getResId()));
        if (item.isSelect()) {
            llGift.setBackground(mContext.getResources().getDrawable(R.drawable.shape_item_live_gift_bg));
        } else {
            // Clearing the background matters because rows are recycled; a row reused from a
            // selected gift would otherwise keep the highlight.
            llGift.setBackground(null);
        }
        tvPrice.setText(NumberUtils.toString(item.getPrice()));
    }
}
