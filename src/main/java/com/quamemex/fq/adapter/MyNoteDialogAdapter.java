/*
 * Shows pictures where each item is itself a drawable resource id, set directly on the row's image
 * view.
 */
package com.quamemex.fq.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;

public class MyNoteDialogAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public MyNoteDialogAdapter() {
        super(R.layout.adapter_my_note_dialog);

    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        ivPic.setImageResource(item);
    }
}
