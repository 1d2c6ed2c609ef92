/*
 * Activity list rows showing an image, title, description, time string and location. Text is
 * copied straight from each ResultsBean, and the picture is loaded with a crop through GlideUtils.
 */
package com.quamemex.fq.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.ActivityBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.widget.NiceImageView;

public class HotActivityAdapter extends BaseQuickAdapter<ActivityBean.ResultsBean, BaseViewHolder> {


    public HotActivityAdapter() {

        super(R.layout.adapter_hot_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityBean.ResultsBean item) {
        NiceImageView niv_pic = helper.getView(R.id.niv_pic);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_local = helper.getView(R.id.tv_local);

        tv_name.setText(item.getTitle());
        tv_desc.setText(item.getDescription());
        tv_time.setText(item.getTimeStr());
        tv_local.setText(item.getLocation());

        // mContext is the context that BaseQuickAdapter holds for this adapter.
        GlideUtils.loadImageCrop(mContext, item.getImgUrl(), niv_pic);
    }
}
