/*
 * Binds live-room notices, each with a time and, depending on type, a title only (1), a title with
 * a cropped image (2), or a title with a list of downloadable files (3). Image and detail taps are
 * registered as child clicks for the host's listener. File rows handle their own taps: they
 * download the document and then open it through the router. The detail button is shown only for
 * notices that have a URL.
 */
package com.quamemex.fq.video.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.FileInfoBean;
import com.quamemex.fq.bean.LiveNoticeBean;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.OpenDocUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;

import java.io.File;

public class LiveNoticeAdapter extends BaseQuickAdapter<LiveNoticeBean, BaseViewHolder> {
    public LiveNoticeAdapter() {
        super(R.layout.live_notice_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, LiveNoticeBean item) {
        TextView timeTxt = helper.getView(R.id.time_txt);
        TextView contentTxt = helper.getView(R.id.content_txt);
        ImageView contentImg = helper.getView(R.id.content_img);
        LinearLayout fileLayout = helper.getView(R.id.file_layout);
        TextView showDetail = helper.getView(R.id.show_detail);

        // createTime is multiplied by 1000, so it is read as seconds and formatted as
        // milliseconds.
        timeTxt.setText(TimeUtil.get().format(item.getCreateTime() * 1000, "yyyy-MM-dd HH:mm:ss"));
        switch (item.getType()) {
            case 1:
                // A missing title hides the text line in every notice type.
                if (TextUtils.isEmpty(item.getTitle())) {
                    contentTxt.setVisibility(View.GONE);
                } else {
                    contentTxt.setVisibility(View.VISIBLE);
                    contentTxt.setText(item.getTitle());
                }
                contentImg.setVisibility(View.GONE);
                fileLayout.setVisibility(View.GONE);
                break;
            case 2:
                contentImg.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getTitle())) {
                    contentTxt.setVisibility(View.GONE);
                } else {
                    contentTxt.setVisibility(View.VISIBLE);
                    contentTxt.setText(item.getTitle());
                }
                fileLayout.setVisibility(View.GONE);
                // Only the first content entry's URL is loaded, and the image child click is
                // registered only when such an entry exists.
                if (item.getContentList() != null && item.getContentList().size() > 0) {
                    GlideUtils.loadImageCrop(mContext, item.getContentList().get(0).getUrl(), contentImg);
                    helper.addOnClickListener(R.id.content_img);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(item.getTitle())) {
                    contentTxt.setVisibility(View.GONE);
                } else {
                    contentTxt.setVisibility(View.VISIBLE);
                    contentTxt.setText(item.getTitle());
                }
                contentImg.setVisibility(View.GONE);
                fileLayout.setVisibility(View.VISIBLE);
                // Views are removed before rows are added because a recycled holder would
                // otherwise keep the previous notice's file rows and add these after them.
                fileLayout.removeAllViews();
                if (item.getContentList() != null && item.getContentList().size() != 0) {
                    fileLayout.setVisibility(View.VISIBLE);
                    fileLayout.removeAllViews();
                    for (int i = 0; i < item.getContentList().size(); i++) {
                        FileInfoBean fileInfoBean = item.getContentList().get(i);
                        // Each file gets its own inflated row, which is attached only by the
                        // addView below because attachToRoot is false.
                        View layout = LayoutInflater.from(mContext).inflate(R.layout.live_notice_file, fileLayout, false);
                        TextView typeNameTxt = layout.findViewById(R.id.type_name_txt);
                        TextView sizeTxt = layout.findViewById(R.id.file_length);
                        TextView readTxt = layout.findViewById(R.id.read_txt);
                        // The description is shown through StringUtil, while the raw description
                        // is what is passed to the file viewer.
                        typeNameTxt.setText(StringUtil.showStringContent(fileInfoBean.getDescription()));
                        sizeTxt.setText(fileInfoBean.getSize());
                        readTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap on read downloads the file. onStart and onFinish do
                                // nothing; only onData opens the local copy, passing the notice's
                                // courseware id and the file's description.
                                OpenDocUtils.downDocFile(fileInfoBean.getUrl(), new OpenDocUtils.DownDocListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }


                                    @Override
                                    public void onData(File file) {
                                        ARouterUtils.gotoOfficeFileActivity(item.getCoursewareId(), fileInfoBean.getDescription(), file.getAbsolutePath());
                                    }
                                });
                            }
                        });

                        fileLayout.addView(layout);
                    }
                }else {
                    // With no files, the layout is hidden again after being made visible above.
                    fileLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // Visibility follows the URL, but the child click is registered either way; a hidden view
        // cannot be tapped.
        if (TextUtils.isEmpty(item.getUrl())) {
            showDetail.setVisibility(View.GONE);
        } else {
            showDetail.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.show_detail);
    }
}
