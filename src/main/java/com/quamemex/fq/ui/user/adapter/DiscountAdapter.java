/*
 * Binds coupon cards for two screens, chosen by the constructor's type: 0 is the user's own
 * coupons and 1 is the list of coupons to claim. The caller also supplies the layout id. Both
 * screens set the amount, name, optional description and validity range. Type 0 then styles the
 * card by status, while type 1 only sets the action text from stock and claim state. The action
 * button is a child click handled by the host.
 */
package com.quamemex.fq.ui.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;

public class DiscountAdapter extends BaseQuickAdapter<DiscountBean, BaseViewHolder> {
    /**
     * Fixed at construction. Any value other than 0 or 1 fills in only the shared fields.
     */
    private final int type;

    /**
     * @param type 0 我的优惠券  1优惠券列表
     */

    public DiscountAdapter(int type, int layoutId) {
        super(layoutId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean item) {

        TextView tv_cutMoney = helper.getView(R.id.tv_cutMoney);
        TextView yuan = helper.getView(R.id.yuan);
        TextView tv_couponName = helper.getView(R.id.tv_couponName);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_at_once = helper.getView(R.id.tv_at_once);
        helper.addOnClickListener(R.id.tv_at_once);

        tv_cutMoney.setText(StringUtil.keepTwo(item.getCutMoney()));
        tv_couponName.setText(item.getCouponName());
        // An empty description hides the line; otherwise it is made visible again, because rows
        // are recycled.
        if (TextUtils.isEmpty(item.getDesc())) {
            tv_desc.setVisibility(View.GONE);
        } else {
            tv_desc.setText(item.getDesc());
            tv_desc.setVisibility(View.VISIBLE);
        }
        // Start and end times arrive in seconds and are multiplied by 1000 to get milliseconds, so
        // 60 becomes 60000. Both are formatted to the minute and separated by three spaces.
        tv_time.setText(TimeUtil.get().format(Long.valueOf(item.getStartTime() * 1000L), "yyyy-MM-dd HH:mm") + "   " + TimeUtil.get().format(Long.valueOf(item.getEndTime() * 1000L), "yyyy-MM-dd HH:mm"));
        // Status 0 gets the active colors and the use-now label. Statuses 3 and 4 share the same
        // greyed style and differ only in their label text. Any other status changes nothing, so
        // the card keeps whatever style its recycled view last had.
        if (type == 0) {
            if (item.getStatus() == 0) {
                helper.getView(R.id.left_layout).setBackground(ContextCompat.getDrawable(mContext, R.drawable.my_discount_left));
                helper.getView(R.id.righ_layout).setBackground(ContextCompat.getDrawable(mContext, R.drawable.my_discount_right));
                tv_at_once.setText("立即\n使用");
                tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA7268));
                tv_time.setBackground(ContextCompat.getDrawable(mContext, R.drawable.discount_mine_bg));
                tv_desc.setTextColor(ContextCompat.getColor(mContext, R.color.color_FDCAC6));
                tv_couponName.setTextColor(ContextCompat.getColor(mContext, R.color.color_FEE6E4));
                tv_at_once.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_cutMoney.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                yuan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else if (item.getStatus() == 3) {
                helper.getView(R.id.left_layout).setBackground(ContextCompat.getDrawable(mContext, R.drawable.my_discount_leftt_dis));
                helper.getView(R.id.righ_layout).setBackground(ContextCompat.getDrawable(mContext, R.drawable.my_discount_right_dis));
                tv_at_once.setText("已使用");
                tv_at_once.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
                tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
                tv_time.setBackground(ContextCompat.getDrawable(mContext, R.drawable.discount_mine_bg1));
                tv_desc.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
                tv_couponName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
                tv_cutMoney.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
                yuan.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
            } else if (item.getStatus() == 4) {
                helper.getView(R.id.left_layout).setBackground(ContextCompat.getDrawable(mContext, R.drawable.my_discount_leftt_dis));
                helper.getView(R.id.righ_layout).setBackground(ContextCompat.getDrawable(mContext, R.drawable.my_discount_right_dis));
                tv_at_once.setText("已过期");
                tv_at_once.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
                tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
                tv_time.setBackground(ContextCompat.getDrawable(mContext, R.drawable.discount_mine_bg1));
                tv_desc.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
                tv_couponName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
                tv_cutMoney.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
                yuan.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_CCCCCC));
            }
        }

        // Stock is checked before claim state, so a count of 0 shows the sold-out text even for a
        // coupon already claimed. A receive state of "2" shows the claimed text, and anything else
        // shows the claim text. This branch sets no colors.
        if (type == 1) {
            if (item.getCount() == 0) {
                tv_at_once.setText("抢光了");
            } else if (!TextUtils.isEmpty(item.getReceiveState()) && item.getReceiveState().equals("2")) {
                tv_at_once.setText("已领取");
            } else {
                tv_at_once.setText("领取");
            }
        }
    }
}
