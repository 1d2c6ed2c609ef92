package com.quamemex.fq.ui.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.InformationBean;

/**
 * The message category list has a fixed row order: the row index, not the item, picks the icon and
 * name.
 */
public class MessageAdapter extends BaseQuickAdapter<InformationBean.MessageInfo, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.adapter_message_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.MessageInfo item) {

        TextView mtv_last_msg = helper.getView(R.id.lastMsg);
        TextView mtv_last_time = helper.getView(R.id.lastTime);

        TextView mTvBuyNum = helper.getView(R.id.tv_buy_num);
        if (TextUtils.isEmpty(item.getLastMsg())) {
            mtv_last_msg.setVisibility(View.GONE);
        } else {
            mtv_last_msg.setVisibility(View.VISIBLE);
            mtv_last_msg.setText(item.getLastMsg());
        }
        if (item.getLastTime() == 0) {
            mtv_last_time.setVisibility(View.GONE);
        } else {
            mtv_last_time.setVisibility(View.VISIBLE);
        }
        // Unread badge is hidden at zero and capped at "99", so 150 unread shows "99".
        if (item.getNoReadCount() == 0) {
            mTvBuyNum.setVisibility(View.GONE);
        } else {
            mTvBuyNum.setVisibility(View.VISIBLE);
            if (item.getNoReadCount() <= 99) {
                mTvBuyNum.setText(String.valueOf(item.getNoReadCount()));
            } else {
                mTvBuyNum.setText("99");
            }
        }
        // The text is set even when the view is hidden, so a zero time still formats as an age of
        // many decades.
        mtv_last_time.setText(convertTimeToFormat(item.getLastTime()));

        //加载头像
        ImageView mMsg_image = helper.getView(R.id.msg_image);
        TextView mMsg_name = helper.getView(R.id.msg_name);

        // Positions 0 to 4 match MessageDetailActivity types 1 to 5.
        switch (helper.getAdapterPosition()) {
            case 0:
                mMsg_image.setImageResource(R.drawable.my_message_notification);
                mMsg_name.setText("交易通知");
                break;

            case 1:
                mMsg_image.setImageResource(R.drawable.my_message_account);
                mMsg_name.setText("账户变动");
                break;

            case 2:
                mMsg_image.setImageResource(R.drawable.my_message_dynamic);
                mMsg_name.setText("课程动态");
                break;

            case 3:
                mMsg_image.setImageResource(R.drawable.my_message_my);
                mMsg_name.setText("@我的");
                break;

            case 4:
                mMsg_image.setImageResource(R.drawable.my_message_system);
                mMsg_name.setText("系统公告");
                break;
        }
    }

    /**
     * time is in seconds. Months count as 30 days and years as 360 days. For example, 7200 s ago
     * gives "2小时前", 45 days gives "1个月前" and 400 days gives "1年前". A future time, where the
     * difference is negative, stays "刚刚".
     */
    public static String convertTimeToFormat(long time) {
        long timeStamp = System.currentTimeMillis() / 1000 - time;//距今的秒数

        String result = "刚刚";
        if (timeStamp < 60 && timeStamp >= 0) {
            result = "刚刚";
        } else if (timeStamp >= 60 && timeStamp < 60 * 60) {
            result = timeStamp / 60 + "分钟前";
        } else if (timeStamp >= 60 * 60 && timeStamp < 60 * 60 * 24) {
            result = timeStamp / 60 / 60 + "小时前";
        } else if (timeStamp >= 60 * 60 * 24 && timeStamp < 60 * 60 * 24 * 30) {
            result = timeStamp / 60 / 60 / 24 + "天前";
        } else if (timeStamp >= 60 * 60 * 24 * 30 && timeStamp < 60 * 60 * 24 * 30 * 12) {
            result = timeStamp / 60 / 60 / 24 / 30 + "个月前";
        } else if (timeStamp >= 60 * 60 * 24 * 30 * 12) {
            result = timeStamp / 60 / 60 / 24 / 30 / 12 + "年前";
        }
        return result;
    }
}
