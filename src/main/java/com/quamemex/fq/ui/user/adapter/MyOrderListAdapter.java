/*
 * Shows one card per MyOrderOuter order: the order number, the first item's name and image, the
 * item count, the paid price, the time and a status badge. The state picks the badge text and
 * background. changUI then colors the five text views, grey for cancelled orders and normal colors
 * otherwise. Orders with no number or no items return before any view is set.
 */
package com.quamemex.fq.ui.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.ui.user.beans.MyOrderInner;
import com.quamemex.fq.ui.user.beans.MyOrderOuter;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.NiceImageView;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderOuter, BaseViewHolder> {

    public MyOrderListAdapter() {
        super(R.layout.adapter_my_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderOuter item) {
        // This guard lets the get(0) below run without an index error.
        if (item.getOrderNo() == null || item.getItems() == null || item.getItems().size() == 0) {
            return;
        }
        MyOrderInner firstItem = item.getItems().get(0);

        TextView status = helper.getView(R.id.tv_status);
        TextView orderNum = helper.getView(R.id.tv_order_no);
        NiceImageView pic = helper.getView(R.id.ni_pic);
        TextView goodsName = helper.getView(R.id.tv_goods_name);
        TextView goodsNum = helper.getView(R.id.tv_number);
        TextView price = helper.getView(R.id.tv_real_money);
        TextView time = helper.getView(R.id.tv_time);

        // The number shown comes from the first inner item, even though the guard checked the
        // outer order's number.
        orderNum.setText("订单号:" + firstItem.getOrderNo());

        if (item.getItems() != null && item.getItems().size() > 0) {
            MyOrderInner myOrderInner = item.getItems().get(0);
            goodsName.setText(myOrderInner.getGoodsName());
            // Counts entries in the item list, not their quantities: two entries with skuNum 3
            // each show 2.
            goodsNum.setText(item.getItems().size() + " 件商品");
            // Uses the order's real price, not a sum over its items.
            price.setText("¥" + NumberUtils.keepTwoDecimal(item.getRealPrice()));
            // The time comes from the first item's createTime, in seconds, multiplied by 1000L to
            // get milliseconds.
            time.setText(TimeUtil.get().format(myOrderInner.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
            GlideUtils.loadImageCrop(mContext, myOrderInner.getSkuImg(), pic);
        }

        // States 1 and 16 share the completed badge. States 3, 4 and 8 share the goods background
        // but show different text. Only state 2 greys the row. Values not listed here set no
        // status, colors or background.
        switch (item.getState()) {
            case 0://待支付
                status.setText("待支付");
                status.setBackground(mContext.getResources().getDrawable(R.drawable.order_no_finish));
                changUI(false, status, orderNum, goodsName, goodsNum, price);
                break;
            case 1:
            case 16:
                status.setText("已完成");
                status.setBackground(mContext.getResources().getDrawable(R.drawable.order_finish));
                changUI(false, status, orderNum, goodsName, goodsNum, price);
                break;
            case 2://取消
                status.setText("已取消");
                status.setBackground(mContext.getResources().getDrawable(R.drawable.order_cancel));
                changUI(true, status, orderNum, goodsName, goodsNum, price);
                break;
            case 3://待发货
                status.setText("待发货");
                status.setBackground(mContext.getResources().getDrawable(R.drawable.order_goods));
                changUI(false, status, orderNum, goodsName, goodsNum, price);
                break;
            case 4:
                status.setText("待收货");
                status.setBackground(mContext.getResources().getDrawable(R.drawable.order_goods));
                changUI(false, status, orderNum, goodsName, goodsNum, price);
                break;
            case 8:
                status.setText("待拼单");
                status.setBackground(mContext.getResources().getDrawable(R.drawable.order_goods));
                changUI(false, status, orderNum, goodsName, goodsNum, price);
                break;
            case 15:
                status.setText("退款完成");
                status.setBackground(mContext.getResources().getDrawable(R.drawable.order_finish));
                changUI(false, status, orderNum, goodsName, goodsNum, price);
                break;
        }
    }

    /**
     * Sums skuPrice times skuNum over all items and formats the total with StringUtil.keepTwo.
     * Example: 9.9 × 2 plus 5 × 1 gives 24.8 before formatting.
     */
    private String getOrderPrice(List<MyOrderInner> outer) {
        double price = 0.00f;

        for (MyOrderInner inner : outer) {
            price += inner.getSkuPrice() * inner.getSkuNum();

        }
        return StringUtil.keepTwo(price);
    }

    /**
     * Both branches set all five views. Rows are recycled, so without this a cancelled row's grey
     * would carry over to the next order bound into it.
     */
    private void changUI(boolean isCancel, TextView status, TextView orderNum, TextView goodsName, TextView goodsNum, TextView price) {
        if (isCancel) {
            status.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
            orderNum.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
            goodsName.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
            goodsNum.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
            price.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
        } else {
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            orderNum.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            goodsName.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            goodsNum.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
            price.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
        }
    }
}
