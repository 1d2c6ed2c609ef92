/*
 * Binds each achievement entry to a list row: the name goes into the title view, and the picture
 * URL is loaded through GlideUtils into the image view.
 */
package com.quamemex.fq.ui.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.AchievementBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.widget.NiceImageView;

public class AchievementAdapter extends BaseQuickAdapter<AchievementBean.AchievementListBean, BaseViewHolder> {

    public AchievementAdapter() {
        super(R.layout.adapter_achievement);
    }


    @Override
    protected void convert(BaseViewHolder helper, AchievementBean.AchievementListBean item) {
        NiceImageView pic = helper.getView(R.id.pic);
        TextView tv_title = helper.getView(R.id.tv_title);

        // Each space becomes a line break, so a name such as "A B" shows as "A" above "B".
        String title = item.getAchievementName().replace(" ", "\n");
        tv_title.setText(title);
        GlideUtils.loadImageCrop(mContext, item.getPicUrl(), pic);
    }
}
