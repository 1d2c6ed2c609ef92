/*
 * Lists question attachments as expandable rows. Each row shows a name, an arrow, and an image
 * that is visible only while the item is expanded; tapping the image opens a large preview. The
 * expanded flag lives on the item bean, so a rebound row shows the same state.
 */
package com.quamemex.fq.ui.question.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.ui.question.bean.QuestionAnnex;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.PhotoPicUtils;

public class QustionTableAdapter extends BaseQuickAdapter<QuestionAnnex, BaseViewHolder> {

    public QustionTableAdapter() {
        super(R.layout.item_question_annex);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionAnnex item) {
        holder.setText(R.id.annex_title, item.getName());
        ImageView imageView = holder.getView(R.id.annex_image);
        ImageView imageViewArrow = holder.getView(R.id.item_annex_arrow);
        // The image is loaded even while the row is collapsed, so it is already there when the row
        // expands.
        GlideUtils.loadImageView(mContext, item.getUrl(), imageView);
        imageView.setVisibility(item.isExpande() ? View.VISIBLE : View.GONE);
        imageViewArrow.setImageResource(item.isExpande() ? R.drawable.ic_annex_up : R.drawable.ic_annex_down);
        holder.getView(R.id.annex_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getUrl())) {
                    // The preview casts mContext to Activity, so this adapter must be attached
                    // with an activity context, or a ClassCastException is thrown.
                    PhotoPicUtils.getInstance().seeBigImage((Activity) mContext, item.getUrl());
                }

            }
        });

        // The views are updated from the old flag before it is flipped. For a collapsed item, the
        // image becomes visible, the arrow points up, and the flag becomes true. The adapter is
        // not notified of the change.
        holder.getView(R.id.item_group).setOnClickListener(view -> {
            imageView.setVisibility(item.isExpande() ? View.GONE : View.VISIBLE);
            imageViewArrow.setImageResource(item.isExpande() ? R.drawable.ic_annex_down : R.drawable.ic_annex_up);
            item.setExpande(!item.isExpande());
        });

    }
}
