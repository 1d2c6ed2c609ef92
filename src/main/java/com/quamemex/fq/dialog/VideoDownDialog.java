/*
 * Shows a bottom sheet that lists a course's playable items so each can be downloaded, paused or
 * resumed, and lets the user pick the download quality. The constructor builds the views, filters
 * the course's nodes, merges in the stored download records keyed by play id, and fills the list.
 * Any item whose stored record has status 1 is passed to downLoadCourse again by setListData.
 * Downloads fetch play info through SingleHttp and start through DownLoadUtil. Their callbacks
 * update both the row views and the videoList entry at the captured row position. Quality choices
 * are kept in VideoUtils and shown in tvDesc by setTvDesc.
 */
package com.quamemex.fq.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.MyApp;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.PickSelectBean;
import com.quamemex.fq.bean.VideoDownBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.OnClickTreeListener;
import com.quamemex.fq.listener.OnDialogDismissListener;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.DownLoadUtil;
import com.quamemex.fq.utils.PickViewUtils;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.adapter.VideoDownAdapter;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.listener.AliVodDownloaderListener;
import com.quamemex.fq.video.model.AliVodDownloadResource;
import com.quamemex.fq.video.model.AliVodDownloaderConfig;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.view.AliVodDownloader;
import com.quamemex.fq.view.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VideoDownDialog {

    private BottomSheetDialog dialog;
    private TextView tvTitle, tvDesc;
    private ImageView xiala;
    private RecyclerView rvList;
    private VideoProgressBean videoProgressBean;
    private OnClickTreeListener onClickTreeListener;
    private VideoDownAdapter videoDownAdapter;
    private AppCompatActivity context;
    private CourseInfoBean courseInfoBean;
    private BuyCarBean buyCarBean;
    /**
     * Download callbacks and the pause handler index this list with adapter row positions, so its
     * order must match the rows.
     */
    private LinkedList<VideoDownBean> videoList = new LinkedList<>(); //视频集合bean列表
    /**
     * Rebuilt by getDownLoadFile. The key is each record's vod id, which is looked up with an
     * item's play id.
     */
    private Map<String, AliVodDownloadResource> coursewareMap = new HashMap<>(); //课件ID对应的本地下载记录
    /**
     * Row positions whose stored record had status 1. setListData calls downLoadCourse for each
     * one right after it sets the data.
     */
    private List<Integer> downingIndexLst = new ArrayList<>();


    public VideoDownDialog(AppCompatActivity context, CourseInfoBean courseInfoBean) {
        this.context = context;
        this.courseInfoBean = courseInfoBean;
        initView();
    }

    /**
     * Same as the two-argument constructor, but also keeps buyCarBean.
     */
    public VideoDownDialog(AppCompatActivity context, CourseInfoBean courseInfoBean, BuyCarBean buyCarBean) {
        this.context = context;
        this.courseInfoBean = courseInfoBean;
        this.buyCarBean = buyCarBean;
        initView();
    }

    public BottomSheetDialog getDialog() {
        return dialog;
    }

    /**
     * Steps run in order: read the progress bean, wire the views and adapter, size the window,
     * then build the rows. If the window is null the method returns early, so the click listeners
     * are not set and the list is not loaded.
     */
    private void initView() {
        // Type 2 reads progress from the audio player, and types 1 and 3 from the video player.
        // Any other type leaves videoProgressBean unset.
        if (courseInfoBean.getType() == 1) {
            videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        } else if (courseInfoBean.getType() == 2) {
            videoProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        } else if (courseInfoBean.getType() == 3) {
            videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        }

        dialog = new BottomSheetDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_video_down);
        tvTitle = dialog.findViewById(R.id.tv_title);

        tvDesc = dialog.findViewById(R.id.tv_desc);
        xiala = dialog.findViewById(R.id.xiala);

        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        rvList = dialog.findViewById(R.id.rv_list);

        videoDownAdapter = new VideoDownAdapter();

        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(videoDownAdapter);

        ivClose.setOnClickListener(v -> dismiss());
        dialog.setCanceledOnTouchOutside(true);

        Window w = dialog.getWindow();
        if (null == w) {
            return;
        }

        WindowManager.LayoutParams layoutParams = w.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Height is 80% of the screen height. For example, a 2000 px screen gives 2000*8/10 = 1600
        // px. Integer division drops any remainder.
        layoutParams.height = (AppUtils.getScreenHeight(context) * 8) / 10;
        layoutParams.width = AppUtils.getScreenWidth(context);

        w.setWindowAnimations(R.style.dialogWindowAnim);
        w.setAttributes(layoutParams);
        // Shows the currently stored download quality before any row is built.
        setTvDesc();

        videoDownAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoDownBean bean = videoDownAdapter.getData().get(position);
            }
        });

        // All three views open the same quality picker for the course type.
        tvTitle.setOnClickListener(getClick());
        tvDesc.setOnClickListener(getClick());
        xiala.setOnClickListener(getClick());

        videoDownAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VideoDownBean bean = (VideoDownBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_down:
                        downLoadBeforeSet(position, bean);
                        break;
                    // This branch acts only on unfinished rows, and the label text picks the
                    // action. If it reads "暂停", the label shows the percent again and the download
                    // restarts through downLoadCourse. Otherwise the label becomes "暂停", the entry
                    // gets status 2, and the downloader stored under the play id is stopped.
                    case R.id.tv_desc:
                        if (bean.getPercent() != 100) {
                            if (((TextView) (videoDownAdapter.getViewByPosition(rvList, position, R.id.tv_desc))).getText().toString().equals("暂停")) {
                                ((TextView) (videoDownAdapter.getViewByPosition(rvList, position, R.id.tv_desc))).setText(bean.getPercent() + "%");
                                downLoadCourse(bean, position);
                            } else {
                                ((TextView) (videoDownAdapter.getViewByPosition(rvList, position, R.id.tv_desc))).setText("暂停");
                                videoList.get(position).setDownStatus(2);
                                // The map may hold no downloader for this play id, hence the null
                                // check.
                                AliVodDownloader downloader = MyApp.Companion.getDownloaderMap().get(bean.getCoursewareId());
                                if (downloader != null) {
                                    downloader.stop();
                                }
                            }
                        }
                        break;
                    // A tap on the whole row acts like a tap on the download icon.
                    case R.id.all_bg:
                        downLoadBeforeSet(position, bean);
                        break;
                }

            }

        });
        // Keeps nodes whose typeId is "1" or "2", or "5" with status 3. For example, a typeId "5"
        // node with status 2 is removed. After a removal, i is decremented so the element that
        // shifted into slot i is still checked.
        List<Node> list = NodeHelper.getCourseInfo(courseInfoBean);
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.equals(list.get(i).typeId(), "1")
                    && !TextUtils.equals(list.get(i).typeId(), "2")
                    && !(TextUtils.equals(list.get(i).typeId(), "5") && list.get(i).status() == 3)) {
                list.remove(i);
                i--;
            }
        }
        // coursewareMap must be filled before the loop below reads it.
        getDownLoadFile();//查询本课程的下载记录
        if (list == null || list.size() == 0) {
            return;
        }
        downingIndexLst.clear();
        // Nodes with no play id get no row, so a row position can be lower than its node position.
        // downingIndexLst stores videoList.size() before the add, which is the new row's index.
        for (int i = 0; i < list.size(); i++) {
            Node courseNode = list.get(i);
            if (!TextUtils.isEmpty(courseNode.getPlayId())) {
                VideoDownBean videoDownBean = new VideoDownBean();
                videoDownBean.setTitle(courseNode.get_label());
                videoDownBean.setCoursewareId(courseNode.getPlayId());
                videoDownBean.setTryListen(courseNode.tryListen());
                videoDownBean.setConverImg(courseNode.cover_icon());
                videoDownBean.setGoodsId(courseInfoBean.getGoodsId());
                // After the filter, typeId is "1", "2" or "5", so parseShort gets a numeric
                // string.
                if (!TextUtils.isEmpty(courseNode.typeId()))
                    videoDownBean.setType(Short.parseShort(courseNode.typeId()));
                //查询该课件的下载记录
                AliVodDownloadResource aliVodDownloadResource = coursewareMap.get(courseNode.getPlayId());

                // With no record, percent and status keep the bean's default values.
                if (aliVodDownloadResource != null) {
                    videoDownBean.setPercent(aliVodDownloadResource.getDownPercent());
                    videoDownBean.setDownStatus(aliVodDownloadResource.getDownStatus());
                    if (aliVodDownloadResource.getDownStatus() == 1) {
                        // 记录该课件在列表中的位置
                        downingIndexLst.add(videoList.size());
                    }
                }
                videoList.add(videoDownBean);
            }
        }
        // Fills the adapter and restarts the downloads whose records had status 1.
        setListData(videoList);
    }

    /**
     * When getIsOpenCourse is 0, a two-button prompt offers the shop page for the progress bean's
     * goods id, or the main screen. Any other value swaps the row's download icon for the percent
     * label, sets it to 0% and starts the download.
     */
    private void downLoadBeforeSet(int position, VideoDownBean bean) {
        if (courseInfoBean.getIsOpenCourse() == 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setContent("您还未购买该课程,您可以");
            confirmDialog.setBtLeft("继续逛逛");
            confirmDialog.setBtRight("立即购买");
            confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    ARouterUtils.gotoClassShopDetailActivity(videoProgressBean.getGoodsId());
                }

                @Override
                public void onCancelClick() {
                    ARouterUtils.gotoMainActivity();
                }
            });
            confirmDialog.show();
        } else {
            videoDownAdapter.getViewByPosition(rvList, position, R.id.iv_down).setVisibility(View.GONE);
            videoDownAdapter.getViewByPosition(rvList, position, R.id.tv_desc).setVisibility(View.VISIBLE);

            ((TextView) (videoDownAdapter.getViewByPosition(rvList, position, R.id.tv_desc))).setText("0%");
            //开始下载
            downLoadCourse(bean, position);
        }
    }

    /**
     * Clears and refills coursewareMap from the records DownLoadUtil holds for this course id.
     * With no records, the map stays empty. A later record with the same vod id replaces an
     * earlier one.
     */
    private void getDownLoadFile() {
        coursewareMap.clear();
        List<AliVodDownloadResource> downloadByCategoryId = DownLoadUtil.getInstance().getDownloadByCategoryId(context, courseInfoBean.getCourseId());
        if (downloadByCategoryId != null && downloadByCategoryId.size() > 0) {
            for (AliVodDownloadResource aliVodDownloadResource : downloadByCategoryId) {
                coursewareMap.put(aliVodDownloadResource.getVodId(), aliVodDownloadResource);
            }
        }
    }

    /**
     * Brings the rows back in line with the stored records, and does nothing when the adapter has
     * no rows. A row with a record takes its percent and status. A row without one gets percent 0
     * and status 0. Rows with status 1 are collected, and setListData passes each of them to
     * downLoadCourse again.
     */
    public void resetVideoDownStatus() {
        List<VideoDownBean> coursewareAdapterData = videoDownAdapter.getData();
        if (coursewareAdapterData == null || coursewareAdapterData.size() == 0) {
            return;
        }
        getDownLoadFile();
        downingIndexLst.clear();

        for (int i = 0; i < coursewareAdapterData.size(); i++) {
            AliVodDownloadResource aliVodDownloadResource = coursewareMap.get(coursewareAdapterData.get(i).getCoursewareId());
            if (aliVodDownloadResource != null) {
                coursewareAdapterData.get(i).setPercent(aliVodDownloadResource.getDownPercent());
                coursewareAdapterData.get(i).setDownStatus(aliVodDownloadResource.getDownStatus());
                if (aliVodDownloadResource.getDownStatus() == 1) {
                    downingIndexLst.add(i);
                }
            } else {
                coursewareAdapterData.get(i).setPercent(0);
                coursewareAdapterData.get(i).setDownStatus(0);
            }
        }
        setListData(coursewareAdapterData);
    }


    /**
     * Builds a new listener on each call. By course type it opens the video quality dialog (types
     * 1 and 3) or the audio one (type 2). It maps the chosen description back to its enum by
     * comparing getDesc, stores that definition and refreshes tvDesc. Other types do nothing.
     */
    private View.OnClickListener getClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (courseInfoBean.getType()) {
                    case 1:
                    case 3:
                        VideoDefinitionDialog.newInstance().addCallBack(new VideoDefinitionDialog.CallBack() {
                            @Override
                            public void setDefinition(String desc) {
                                // If no description matches, the stored video definition stays as
                                // it was.
                                for (EAliVodVideoDefinition definition : EAliVodVideoDefinition.values()) {
                                    if (TextUtils.equals(definition.getDesc(), desc)) {
                                        VideoUtils.getInstance().setDownEAliVodVideoDefinition(definition.getDefinition());
                                    }
                                }
                                setTvDesc();
                            }
                        }).show(context.getSupportFragmentManager(), "");
                        break;
                    case 2:
                        AudioDefinitionDialog.newInstance().addCallBack(new AudioDefinitionDialog.CallBack() {
                            @Override
                            public void setDefinition(String desc) {
                                // As for video: with no match, the stored music definition stays
                                // as it was.
                                for (EAliVodMusicDefinition definition : EAliVodMusicDefinition.values()) {
                                    if (TextUtils.equals(definition.getDesc(), desc)) {
                                        VideoUtils.getInstance().setDownEAliVodMusicDefinition(definition.getDefinition());
                                    }
                                }
                                setTvDesc();
                            }
                        }).show(context.getSupportFragmentManager(), "");
                        break;
                }
            }
        };
    }

    /**
     * Asks SingleHttp for this item's play info within the course, and a null result stops here.
     * Otherwise it builds a config from both stored qualities, gets the downloader for the play id
     * from DownLoadUtil, and starts it with the play credentials. Every callback uses the captured
     * position to reach both the row views and the videoList entry.
     */
    private void downLoadCourse(VideoDownBean videoDownBean, int position) {
        SingleHttp.getInstance().findOneVideo(courseInfoBean.getCourseId(), videoDownBean.getCoursewareId(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(AliVodVideoInfo data) {

                if (null == data) return;
                // Both the music and video definitions are set, whatever the item type.
                AliVodDownloaderConfig config = new AliVodDownloaderConfig();
                config.setAliVodMusicDefinition(EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodMusicDefinition()));
                config.setAliVodVideoDefinition(EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodVideoDefinition()));
                AliVodDownloader downloader = DownLoadUtil.getDownloader(videoDownBean.getCoursewareId(), context
                        , config);

                DownLoadUtil.getInstance().starSingleDown(downloader, data.getVidSts(), courseInfoBean, videoDownBean, new AliVodDownloaderListener() {
                    @Override
                    public void onAliVodDownloaderPrepared(AliVodDownloadResource aliVodDownloadResource, MediaInfo mediaInfo) {

                    }

                    @Override
                    public void onAliVodDownloaderProcessingProgress(AliVodDownloadResource aliVodDownloadResource, int i) {

                    }

                    @Override
                    public void onAliVodDownloaderDownloadingProgress(AliVodDownloadResource aliVodDownloadResource, int i) {
                        // getViewByPosition gives null for a row that is not on screen. In that
                        // case neither the view nor videoList is updated for that progress tick.
                        if (videoDownAdapter.getViewByPosition(rvList, position, R.id.iv_down) != null) {
                            videoDownAdapter.getViewByPosition(rvList, position, R.id.iv_down).setVisibility(View.GONE);
                            videoDownAdapter.getViewByPosition(rvList, position, R.id.tv_desc).setVisibility(View.VISIBLE);

                            ((TextView) (videoDownAdapter.getViewByPosition(rvList, position, R.id.tv_desc))).setText(i + "%");
                            videoList.get(position).setPercent(i);
                            // Status 1 marks a download in progress. This is the value initView
                            // and resetVideoDownStatus look for when they restart downloads.
                            videoList.get(position).setDownStatus(1);
                        }
                    }

                    @Override
                    public void onAliVodDownloaderCompletion(AliVodDownloadResource aliVodDownloadResource) {
                        // When the done icon is found, the percent label is hidden, the done icon
                        // is shown, and the entry gets percent 100 and status 3.
                        if (videoDownAdapter.getViewByPosition(rvList, position, R.id.img_done) != null) {
                            ((TextView) (videoDownAdapter.getViewByPosition(rvList, position, R.id.tv_desc))).setVisibility(View.GONE);
                            ((ImageView) (videoDownAdapter.getViewByPosition(rvList, position, R.id.img_done))).setVisibility(View.VISIBLE);
                            videoList.get(position).setPercent(100);
                            videoList.get(position).setDownStatus(3);
                        }
                    }

                    @Override
                    public void onAliVodDownloaderError(AliVodDownloadResource aliVodDownloadResource, ErrorInfo errorInfo) {
                        // Only the label changes on error. The entry's percent and status keep
                        // their last values.
                        if (videoDownAdapter.getViewByPosition(rvList, position, R.id.tv_desc) != null) {
                            ((TextView) (videoDownAdapter.getViewByPosition(rvList, position, R.id.tv_desc))).setText("出错");
                        }
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Returns a listener that shows this dialog again and refreshes the quality text each time it
     * is called.
     */
    private OnDialogDismissListener getOnDialogDismissListener() {
        return new OnDialogDismissListener() {
            @Override
            public void onMiss() {
                dialog.show();
                setTvDesc();
            }
        };
    }

    /**
     * A selection of type 1 sets the video definition, and any other type sets the music
     * definition. Both are matched by description.
     */
    private PickViewUtils.OnSingleItemSelectListener<PickSelectBean> getOnSingleItemSelectListener() {

        return pickSelectBean -> {
            if (pickSelectBean.getType() == 1) {
                for (EAliVodVideoDefinition definition : EAliVodVideoDefinition.values()) {
                    if (TextUtils.equals(definition.getDesc(), pickSelectBean.getDesc())) {
                        VideoUtils.getInstance().setDownEAliVodVideoDefinition(definition.getDefinition());
                    }
                }
            } else {
                for (EAliVodMusicDefinition definition : EAliVodMusicDefinition.values()) {
                    if (TextUtils.equals(definition.getDesc(), pickSelectBean.getDesc())) {
                        VideoUtils.getInstance().setDownEAliVodMusicDefinition(definition.getDefinition());
                    }
                }
            }
        };
    }


    /**
     * Shows the description of the stored quality for the course type. If the stored value maps to
     * no enum, getDefinition gives null and the text is left as it is.
     */
    private void setTvDesc() {
        switch (courseInfoBean.getType()) {
            case 1:
            case 3:
                EAliVodVideoDefinition definition = EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodVideoDefinition());
                if (definition != null) {
                    tvDesc.setText(definition.getDesc());
                }
                break;
            case 2:
                EAliVodMusicDefinition musicDefinition = EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodMusicDefinition());
                if (musicDefinition != null) {
                    tvDesc.setText(musicDefinition.getDesc());
                }
                break;
        }
    }


    /**
     * The guard makes a repeated show call do nothing.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * A null or empty list only sets the empty view and does not replace the data. Otherwise it
     * sets the data and restarts each download in downingIndexLst, so every index there must be
     * valid for this list.
     */
    private void setListData(List<VideoDownBean> list) {
        if (list == null || list.size() == 0) {
            videoDownAdapter.setEmptyView(EmptyView.getInstance().getNoContentView());
        } else {
            videoDownAdapter.setNewData(list);
            for (int i = 0; i < downingIndexLst.size(); i++) {
                downLoadCourse(list.get(downingIndexLst.get(i)), downingIndexLst.get(i));
            }
        }
    }

    public void setOnItemClickListener(OnClickTreeListener onClickTreeListener) {
        this.onClickTreeListener = onClickTreeListener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Redraws every row, not a single one.
     */
    public void notifyItemChanged() {
        videoDownAdapter.notifyDataSetChanged();
    }
}
