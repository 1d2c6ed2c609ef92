/*
 * Binds ServiceBean items into the same row layout as the activity list dialog, showing each
 * service name beside a fixed service icon.
 */
package com.quamemex.fq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.ServiceBean;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    public ServiceListAdapter() {
        super(R.layout.adapter_activity_list_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        tvName.setText(item.getServiceName());
        // Every row gets the same icon; only the text varies per item.
        ivPic.setImageResource(R.drawable.icon_service);
    }
}
