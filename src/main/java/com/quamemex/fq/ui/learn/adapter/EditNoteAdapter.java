/*
 * Binds the items of a note being edited, with drag support from the base class. Each item is
 * either a text paragraph shown in an EditText (type "0") or an image loaded by Glide (type "1").
 * As the user types, edits are written back into the bound ItemNoteBean, so the list passed to the
 * constructor holds the typed text.
 */
package com.quamemex.fq.ui.learn.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.ItemNoteBean;
import com.quamemex.fq.utils.GlideUtils;

import java.util.List;

/**
 * 功能描述: 编辑笔记 adapter
 */
public class EditNoteAdapter extends BaseItemDraggableAdapter<ItemNoteBean, BaseViewHolder> {


    public EditNoteAdapter(List<ItemNoteBean> mList) {
        super(R.layout.adapter_edit_note, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemNoteBean item) {
        final EditText etText = helper.getView(R.id.et_text);
        final ImageView ivPic = helper.getView(R.id.iv_pic);
        // The previous watcher is kept as a tag and removed before setText. Otherwise a reused
        // EditText would still write into the item it was bound to before, and setText would
        // trigger that write.
        Object oldWatcher = etText.getTag(R.id.et_text);
        if (oldWatcher instanceof TextWatcher) {
            etText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Delete clicks go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_del);
        if (TextUtils.equals(item.getType(), "0")) {
            if (TextUtils.isEmpty(item.getParagraph())) {
                etText.setText("");
                etText.setHint("请输入段落文字");
            } else {
                etText.setText(item.getParagraph());
            }
            ivPic.setVisibility(View.GONE);
            etText.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getType(), "1")) {
            // For image items the paragraph field holds the image source passed to Glide.
            GlideUtils.loadImageCrop(mContext, item.getParagraph(), ivPic);
            etText.setVisibility(View.GONE);
            ivPic.setVisibility(View.VISIBLE);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etText.getText().toString().trim();
                // The text is stored trimmed, so leading and trailing spaces are not kept in the
                // item.
                item.setParagraph(str);
            }
        };
        etText.addTextChangedListener(watcher);
        // The watcher is stored under the view's own id so the next bind can find and remove it.
        etText.setTag(R.id.et_text, watcher);

    }


}
