/*
 * Activity rows showing a title, an image and a status tag whose text, background and enabled
 * state come from status, participateStatus and three times in seconds. Status 7 always shows the
 * review tag. Otherwise, an empty participateStatus means ended, "1" means registered until the
 * end time, and any other value moves from sign-up through registration-closed to ended as the
 * current time passes each limit.
 */
package com.quamemex.fq.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.ActivityBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.NiceImageView;

public class MoreHotActivityAdapter extends BaseQuickAdapter<ActivityBean.ResultsBean, BaseViewHolder> {


    public MoreHotActivityAdapter() {

        super(R.layout.adapter_activity_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityBean.ResultsBean item) {
        NiceImageView niv_pic = helper.getView(R.id.niv_pic);
        TextView tv_name = helper.getView(R.id.activity_title_txt);
        TextView tv_status = helper.getView(R.id.tv_activity_tag);

        tv_name.setText(StringUtil.showStringContent(item.getTitle()));

        GlideUtils.loadImageCrop(mContext, item.getImgUrl(), niv_pic);


        // Status 7 overrides every time check. The tag reads 回顾 on its own background and no
        // time comparison runs.
        if (item.getStatus() == 7) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setBackgroundResource(R.drawable.shape_activity_ff3ba9e2);
            tv_status.setText("回顾");
        } else {
            // All three times are in seconds, so the current time is divided by 1000 to match.
            long endRegisterTime = item.getRegisterEndTime();
            long startTime = item.getStartTime();
            long endTime = item.getEndTime();
            long current = System.currentTimeMillis() / 1000;
            // A null or empty participateStatus goes straight to the grey ended tag, whatever the
            // times are.
            if (!TextUtils.isEmpty(item.getParticipateStatus())) {
                //报名
                if (item.getParticipateStatus().equals("1")) {
                    // Registered: the tag shows 已报名 until endTime, then 已结束. It stays disabled in
                    // both cases.
                    if (current < endTime) {
                        tv_status.setText("已报名");
                        tv_status.setBackgroundResource(R.drawable.shape_activity_ff34aa44);
                        tv_status.setEnabled(false);
                    } else {
                        tv_status.setText("已结束");
                        tv_status.setBackgroundResource(R.drawable.shape_activity_ffb0b0b0);
                        tv_status.setEnabled(false);
                    }
                } else { // 立即报名、已结束
                    // Example with registerEnd 100, end 200: at 50 the tag reads 立即报名, at 150 it
                    // reads 报名已结束, and at 250 it reads 已结束.
                    if (current < endRegisterTime) {
                        tv_status.setText("立即报名");
                        tv_status.setBackgroundResource(R.drawable.shape_activity_ffe77171);
                        // This is the only branch that registers a child click, on the status_txt
                        // id. The click reaches the adapter's OnItemChildClickListener.
                        helper.addOnClickListener(R.id.status_txt);
                        tv_status.setEnabled(true);
                    } else {
                        if (current < endTime) {
                            tv_status.setText("报名已结束");
                            tv_status.setBackgroundResource(R.drawable.shape_activity_ff688a6d);
                            tv_status.setEnabled(false);
                        } else {
                            tv_status.setText("已结束");
                            tv_status.setBackgroundResource(R.drawable.shape_activity_ffb0b0b0);
                            tv_status.setEnabled(false);
                        }

                    }
                }
            } else {
                tv_status.setText("已结束");
                tv_status.setBackgroundResource(R.drawable.shape_activity_ffb0b0b0);
                tv_status.setEnabled(false);
            }
        }
    }
}
