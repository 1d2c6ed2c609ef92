/*
 * Binds MyListBean entries to rows with a name, an icon resource and a number. The type field,
 * changed only by setType, decides whether the number is shown: 0 shows it and any other value
 * hides it.
 */
package com.quamemex.fq.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.MyListBean;

public class MyListAdapter extends BaseQuickAdapter<MyListBean, BaseViewHolder> {

    private int type = 0;

    public MyListAdapter() {
        super(R.layout.adapter_my_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyListBean item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        TextView name = helper.getView(R.id.tv_name);
        TextView number = helper.getView(R.id.tv_number);
        name.setText(item.name);
        icon.setImageResource(item.icon);

        if (type == 0) {
            number.setVisibility(View.VISIBLE);
            number.setText(item.number);
        } else {
            number.setVisibility(View.GONE);
        }
    }

    /**
     * Affects only rows bound after the call. Rows already on screen change only once they are
     * rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
}
