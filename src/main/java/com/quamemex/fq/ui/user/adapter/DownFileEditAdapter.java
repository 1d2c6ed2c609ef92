/*
 * Binds each download record to a list row in one of two states: a finished download shows its
 * size in MB and how much has been watched, and an unfinished one shows a progress bar plus either
 * the download status or an error. One edit flag, shared by every row, controls whether the
 * selection image is visible. setIsEdit changes that flag and rebinds all rows. Taps on the
 * selection image are always registered as child clicks, and taps on the size text are registered
 * only for unfinished rows without an error, so the host's item-child-click listener receives
 * them.
 */
package com.quamemex.fq.ui.user.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.video.model.AliVodDownloadResource;

public class DownFileEditAdapter extends BaseQuickAdapter<AliVodDownloadResource, BaseViewHolder> {

    /**
     * Read by convert for every row and changed only through setIsEdit, so all rows show or hide
     * the selection image together.
     */
    private boolean isShow = false;

    public DownFileEditAdapter() {
        super(R.layout.down_file_edit_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, AliVodDownloadResource item) {

        ImageView selImg = holder.getView(R.id.sel_img);
        selImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        selImg.setSelected(item.isSelect());

        ImageView coverImg = holder.getView(R.id.cover_img);
        TextView fileNameTxt = holder.getView(R.id.file_name_txt);
        TextView descTxt = holder.getView(R.id.desc_txt);
        TextView fileSizeTxt = holder.getView(R.id.file_size_txt);
        ProgressBar downProgress = holder.getView(R.id.down_progress);
        TextView downSpeedTxt = holder.getView(R.id.down_speed_txt);

        fileNameTxt.setText(item.getTitle());

        // Type 1 loads the cover from its URL and type 2 uses a fixed music drawable. Any other
        // type leaves the image view untouched.
        if (item.getType() == 1) {
            GlideUtils.loadImageCrop( this.mContext, item.getCover(), coverImg);
        }else if (item.getType() == 2) {
            coverImg.setImageResource(R.drawable.red_music);
        }

        if (item.getDownPercent() == 100) {
            // The size is scaled by 100 before being divided by 1024 twice, so the final division
            // by 100.0 leaves two decimal places. For example, 5,242,880 bytes gives 524,288,000,
            // then 500, and is shown as "5.0M".
            double size = Math.round(item.getFileSize() * 100L / 1024L / 1024L) / 100.0;
            fileSizeTxt.setText(size + "M");

            descTxt.setVisibility(View.VISIBLE);
            descTxt.setText("未观看");
            fileSizeTxt.setTextColor(this.mContext.getResources().getColor(R.color.color_333333));

            // Zero watch progress shows "未观看" (not watched); otherwise the text reads "观看N%", for
            // example "观看40%".
            if( item.getProgressPercent() == 0 ) {
                descTxt.setText("未观看");
            }else {
                descTxt.setText("观看" + item.getProgressPercent() + "%");
            }

            downProgress.setVisibility(View.GONE);
            downSpeedTxt.setVisibility(View.GONE);
            // Removes any status icon that an unfinished binding of this recycled view left on the
            // size text.
            fileSizeTxt.setCompoundDrawables(null, null, null, null);

        }else {

            descTxt.setVisibility(View.GONE);
            downProgress.setVisibility(View.VISIBLE);
            downProgress.setProgress(item.getDownPercent());

            Drawable drawable = null;

            // An empty error message means a normal download. Status 1 (downloading) shows the
            // speed and a pause icon, and status 2 (paused) shows a start icon. Any other status
            // sets no text and no icon.
            if( TextUtils.isEmpty(item.getErrMsg()) ) {
                fileSizeTxt.setTextColor(this.mContext.getResources().getColor(R.color.color_999999));
                switch (item.downStatus){
                    case 1:
                        fileSizeTxt.setText("下载中");
                        downSpeedTxt.setVisibility(View.VISIBLE);
                        downSpeedTxt.setText(item.getDownSpeed());
                        drawable = this.mContext.getResources().getDrawable( R.drawable.down_pause );
                        break;
                    case 2:
                        fileSizeTxt.setText("已暂停");
                        downSpeedTxt.setVisibility(View.GONE);
                        drawable = this.mContext.getResources().getDrawable( R.drawable.start_down );
                        break;
                }
                holder.addOnClickListener( R.id.file_size_txt );
            }else {
                drawable = this.mContext.getResources().getDrawable( R.drawable.red_tip );
                downSpeedTxt.setVisibility(View.GONE);
                fileSizeTxt.setText("下载错误");
                fileSizeTxt.setTextColor(this.mContext.getResources().getColor(R.color.color_EA425A));
            }

            if (drawable != null) {
                // setCompoundDrawables draws a drawable only within bounds set beforehand, so the
                // icon is sized to its minimum dimensions here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            // A null drawable clears the icon, which happens for downloads whose status is neither
            // 1 nor 2.
            fileSizeTxt.setCompoundDrawables(drawable, null, null, null);

        }

        holder.addOnClickListener( R.id.sel_img );
    }

    /**
     * notifyDataSetChanged rebinds every row, so rows already on screen pick up the new visibility
     * of the selection image.
     */
    public void setIsEdit(boolean isShow) {
        this.isShow = isShow;

        notifyDataSetChanged();
    }
}
