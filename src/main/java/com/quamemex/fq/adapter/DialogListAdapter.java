/*
 * Shows a list of plain strings, one per row of the adapter_bottom_list layout, by setting each
 * string as that row's text.
 */
package com.quamemex.fq.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;

public class DialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DialogListAdapter() {
        super(R.layout.adapter_bottom_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvText = helper.getView(R.id.tv_text);
        tvText.setText(item);
    }
}
