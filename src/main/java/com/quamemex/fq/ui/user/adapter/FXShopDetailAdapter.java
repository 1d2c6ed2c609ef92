/*
 * Binds each order-detail line item to a row showing the SKU name, the commission rate, the paid
 * amount and commission, the quantity and an image. Text fields with no value are cleared, and a
 * missing money value is shown as 0.0.
 */
package com.quamemex.fq.ui.user.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.IncomeOrderDetailsBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.NiceImageView;

public class FXShopDetailAdapter extends BaseQuickAdapter<IncomeOrderDetailsBean, BaseViewHolder> {

    public FXShopDetailAdapter() {
        super(R.layout.adapter_fx_shop_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeOrderDetailsBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvNumber = helper.getView(R.id.tv_number);
        NiceImageView nivPic = helper.getView(R.id.niv_pic);
        LinearLayout llRoot = helper.getView(R.id.ll_root);



        // An empty field clears that text view.
        if (!TextUtils.isEmpty(item.getSkuName())) {
            tvName.setText(item.getSkuName());
        } else {
            tvName.setText("");
        }

        if (!TextUtils.isEmpty(item.getSkuPercent())) {
            // The rate is shown after the label "提成比例" (commission rate) exactly as stored, with
            // no formatting.
            tvDesc.setText("提成比例 " + item.getSkuPercent());
        } else {
            tvDesc.setText("");
        }

        // There are three cases. If both values are present, both are formatted, with the income
        // passed through keepTwoShipment. If only the paid price is present, the commission shows
        // as 0.0. Otherwise the paid amount shows as 0.0 and the income goes through keepTwo
        // whether or not it is empty.
        if (!TextUtils.isEmpty(item.getSkuPayPrice())&&!TextUtils.isEmpty(item.getSkuIncome())) {
            tvMoney.setText("实付：" + StringUtil.keepTwo(item.getSkuPayPrice()) + "元    提成：" +StringUtil.keepTwoShipment(item.getSkuIncome())+ "元");
        } else if (!TextUtils.isEmpty(item.getSkuPayPrice())) {
            tvMoney.setText("实付：" + StringUtil.keepTwo(item.getSkuPayPrice()) + "元    提成：" + 0.0 + "元");
        } else {
            tvMoney.setText("实付：" + 0.0 + "元    提成：" + StringUtil.keepTwo(item.getSkuIncome()) + "元");
        }

        // The quantity is prefixed with "x", so 2 shows as "x2".
        tvNumber.setText( "x" + item.getSkuNum() );

        GlideUtils.loadImageCrop(mContext, item.getSkuBackImg(), nivPic);
    }



}
