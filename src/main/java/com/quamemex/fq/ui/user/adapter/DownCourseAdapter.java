/*
 * Lists downloaded courses. Each row sums up its resources as video and audio counts plus a total
 * size in megabytes, and shows a select box only in edit mode. setIsEdit switches that mode and
 * rebinds every row, and taps on the select box are child clicks for the host.
 */
package com.quamemex.fq.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.quamemex.fq.video.model.AliVodDownloadResource;

import java.util.List;

public class DownCourseAdapter extends BaseQuickAdapter<AliVodDownloadCategory, BaseViewHolder> {

    private boolean isShow;
    public DownCourseAdapter() {
        super(R.layout.down_course_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, AliVodDownloadCategory item) {
        ImageView sel_img = helper.getView(R.id.sel_img);
        sel_img.setSelected(item.isSelect());
        sel_img.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ImageView course_img = helper.getView(R.id.course_img);
        TextView course_name_txt = helper.getView(R.id.course_name_txt);
        TextView sub_count_txt = helper.getView(R.id.sub_count_txt);
        TextView file_size_txt = helper.getView(R.id.file_size_txt);

        course_name_txt.setText(item.getTitle());
          List<AliVodDownloadResource> resourceList = item.getResourceList();
          //设置视频，音频文件总数
        sub_count_txt.setText("0个文件");
        double fileSize = 0;
        if(resourceList!=null && resourceList.size()>0){
            int videoCount = 0;//视频
            int audioCount = 0;//音频
            for (AliVodDownloadResource res : resourceList){
                if(res.getType() == 1){
                    videoCount++;
                }else if(res.getType() == 2){
                    audioCount++;
                }
                // Each file's size is converted to megabytes and rounded to two places before it
                // is added, and the running sum is rounded again. For example, 1572864 and 524288
                // bytes give 1.5 and 0.5, shown as "2.0M".
                fileSize = round(fileSize + round(res.getFileSize()/1024/1024.0));
            }
            StringBuffer buffer = new StringBuffer();
            if(videoCount > 0){
                buffer.append(videoCount+"个视频");
            }
            if(audioCount > 0){
                // The separator appears only when both kinds are present, as in "2个视频|1个音频".
                if(videoCount > 0){
                    buffer.append("|");
                }
                buffer.append(audioCount+"个音频");
            }

            sub_count_txt.setText(buffer.toString());
        }

        file_size_txt.setText(fileSize + "M");

        GlideUtils.loadImageCrop(mContext, item.getCover(), course_img);

        helper.addOnClickListener(R.id.sel_img);

    }

    /*
        保留两位小数
     */
    private double round(double fileSize) {
       // Scales by 100, rounds to the nearest whole number and scales back, so 1.236 becomes
       // 123.6, then 124, then 1.24.
       return Math.round(fileSize*100)/100.0;
    }

    /**
     * Rebinds every row, because each row's select box visibility depends on this flag.
     */
    public void setIsEdit(boolean isEdit) {
        this.isShow = isEdit;
        notifyDataSetChanged();
    }


}
