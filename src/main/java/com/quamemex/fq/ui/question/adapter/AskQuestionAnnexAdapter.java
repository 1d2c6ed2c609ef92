/*
 * Shows a grid of attachment images in which each String item is an image path or URL, and an
 * empty item stands for the add-photo slot. Filled items are loaded by Glide as bitmaps,
 * center-cropped with 12dp rounded corners, and show a delete button. The empty slot shows the add
 * icon with the delete button hidden. When deletion is enabled, taps are forwarded to the
 * OnItemClickListener. When it is disabled, no listeners are attached and the delete button is
 * hidden on every row bound.
 */
package com.quamemex.fq.ui.question.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.video.utils.DensityUtil;
import com.welvoria.ll.git.core.App;

public class AskQuestionAnnexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to true. It is read on each bind, so a change affects only rows bound after it.
     */
    private boolean isEnableDelete = true;

    public void setIsEnableDelete(boolean isEnableDelete) {
        this.isEnableDelete = isEnableDelete;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    public AskQuestionAnnexAdapter() {
        super(R.layout.ask_question_annex_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView itemImage = helper.getView(R.id.item_image);
        ImageView itemDelete = helper.getView(R.id.item_delete);
        if (TextUtils.isEmpty(item)) {
            itemImage.setImageResource(R.drawable.icon_add_photo);
            itemDelete.setVisibility(View.GONE);
        } else {
            RequestOptions options = new RequestOptions()
                    .dontTransform()
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(App.instance, 12))));
            // Clearing first cancels any load still pending on a recycled view, so an earlier
            // item's image cannot arrive in this row.
            Glide.with(mContext).clear(itemImage);
            BitmapImageViewTarget bitmapTarget = new BitmapImageViewTarget(itemImage);
            // waitForLayout makes Glide wait for a pending layout pass before reading the view's
            // size, so the crop and corners match the laid-out dimensions.
            bitmapTarget.waitForLayout();
            Glide.with(mContext)
                    .asBitmap()
                    .load(item)
                    .apply(options)
                    .into(bitmapTarget);
            itemDelete.setVisibility(View.VISIBLE);
        }
        if (isEnableDelete) {
            // Image taps report onItemClick only for the empty add slot, and taps on filled images
            // do nothing. The position is read when the tap happens, not when the row is bound.
            helper.setOnClickListener(R.id.item_image, view -> {
                if (onItemClickListener != null) {
                    if (TextUtils.isEmpty(item))
                        onItemClickListener.onItemClick(helper.getAdapterPosition());
                }
            });
            helper.setOnClickListener(R.id.item_delete, view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(helper.getAdapterPosition());
                }
            });
        } else {
            // This overrides the VISIBLE set above for filled items, so rows bound while deletion
            // is off never show the delete button.
            itemDelete.setVisibility(View.GONE);
        }
    }
}
