/*
 * Binds ActivityDialogBean items into rows of the adapter_activity_list_dialog layout, each
 * showing the item's name beside an icon.
 */
package com.quamemex.fq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.ActivityDialogBean;

public class DialogActivityListAdapter extends BaseQuickAdapter<ActivityDialogBean, BaseViewHolder> {
    public DialogActivityListAdapter() {
        super(R.layout.adapter_activity_list_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDialogBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        tvName.setText(item.getName());
        // The icon is the same drawable for every row; only the name comes from the item.
        ivPic.setImageResource(R.drawable.icon_present);
    }
}
