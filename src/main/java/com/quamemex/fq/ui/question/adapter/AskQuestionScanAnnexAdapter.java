/*
 * Shows attachment images like AskQuestionAnnexAdapter, but with its own layout, 7dp rounded
 * corners and a background frame chosen by the isChoice flag. An empty String item shows the
 * add-photo icon. Other items load through Glide as center-cropped rounded bitmaps. The delete
 * button's visibility is never changed here, so it follows the layout. isEnableDelete only decides
 * whether click listeners are attached. Because isChoice is shared by the whole adapter, all rows
 * switch frames together.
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

public class AskQuestionScanAnnexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;
    private boolean isEnableDelete = true;

    /**
     * Read on every bind for all rows, so a change shows only after the rows are rebound, for
     * example through notifyDataSetChanged.
     */
    private boolean isChoice;

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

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

    public AskQuestionScanAnnexAdapter() {
        super(R.layout.ask_question_scan_annex_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View viewBg = helper.getView(R.id.view_bg);

        ImageView itemImage = helper.getView(R.id.item_image);

        // One of two background drawables is set on the frame view behind the image, never on the
        // image itself.
        if (isChoice) {
            viewBg.setBackgroundResource(R.drawable.scan_image_bg2);
        } else {
            viewBg.setBackgroundResource(R.drawable.scan_image_bg);
        }

        if (TextUtils.isEmpty(item)) {
            itemImage.setImageResource(R.drawable.icon_add_photo);
        } else {
            RequestOptions options = new RequestOptions()
                    .dontTransform()
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(App.instance, 7))));
            // Cancels any load still pending on a recycled view, so the previous item's bitmap
            // cannot overwrite this one.
            Glide.with(mContext).clear(itemImage);
            BitmapImageViewTarget bitmapTarget = new BitmapImageViewTarget(itemImage);
            // Glide waits for a pending layout pass before measuring the target, so the 7dp
            // corners are applied at the view's real size.
            bitmapTarget.waitForLayout();
            Glide.with(mContext)
                    .asBitmap()
                    .load(item)
                    .apply(options)
                    .into(bitmapTarget);
        }
        // Image taps report onItemClick only for the empty slot. Delete taps report onDeleteClick
        // for any row, using the position read at tap time.
        if (isEnableDelete) {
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
        }
    }
}
