/*
 * Shows a side panel holding the course outline tree, used to switch to another lesson from the
 * player. It records the play position in seconds from player info events. When a courseware
 * starts playing, it expands that courseware's top-level parent in the tree. Tapping a node first
 * saves progress for the current item. Nodes with typeId 1 or 2 are then played in the player, and
 * any other node is fetched and opened as a document. setListView loads the outline from the
 * player's view model. refreshProgressPercent updates progress on the view model's shared
 * clickNode list.
 */
package com.quamemex.fq.video.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.InfoBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.OpenDocUtils;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.adapter.NewNodeTreeAdapterForPopWndow;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.quamemex.fq.video.viewmodel.VideoDetailViewModel;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class AliVodSwitchItemPopupWindow extends PopupWindow {

    /**
     * 上下文对象
     */
    private Context context;

    private CourseInfoBean courseInfoBean;

    private RecyclerView listView;

    private NewNodeTreeAdapterForPopWndow listAdapter;


    private VideoDetailViewModel viewModel;

    private AliVodPlayerView aliVodPlayerView;

    public AliVodSwitchItemPopupWindow(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);

        this.context = context;
        this.aliVodPlayerView = aliVodPlayerView;
        // The view model may still be null at this point. setListView reads it again, and the
        // methods that use it check it or depend on setListView having run.
        this.viewModel = aliVodPlayerView.getViewModel();
        initView();
    }

    public void initView() {
        setOutsideTouchable(true);
        setWidth(DensityUtil.dip2px(context, 254));
        // The context is cast to Activity for the display metrics, so it must be an Activity or
        // this line throws ClassCastException.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);
        setBackgroundDrawable(null);

        RelativeLayout contentView = new RelativeLayout(context);
        contentView.setBackgroundColor(Color.parseColor("#000000"));
        contentView.setAlpha(0.85f);

        listView = new RecyclerView(context);
        RelativeLayout.LayoutParams listViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.addView(listView, listViewLayoutParams);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new NewNodeTreeAdapterForPopWndow();
        listView.setAdapter(listAdapter);

        setContentView(contentView);
        // Registers one listener on the player for each panel instance. It keeps the latest play
        // position so that saveProgressVideo can store it when the user switches items.
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        /* 播放进度回调 */
                        long time = infoBean.getExtraValue();
                        // The position arrives in milliseconds and is stored in whole seconds. For
                        // example, 125900 ms becomes 125 because integer division truncates.
                        videoCurrentTime = (int) (time / 1000);
                        break;
                }
            }
        });

        setListener();
    }

    private void setListener() {

        // On each courseware-play event, the handler marks the playing item in the adapter data
        // and copies viewModel.clickNode into the local list. It finds the first node whose playId
        // matches the current courseware id, walks up to that node's root and looks for the root
        // among the adapter's rows by _id. It expands that row only when isPlaying is false.
        AudioVideoPlayListener.getInstance().addOnCurrentPlayPositionListenerSingle(new AudioVideoPlayListener.OnCurrentPlayPositionListener() {
            @Override
            public void playCourseWareId(boolean isPlaying, String courseWareId, String courseWareName) {

                /** 遍历获取正在播放的课件id */
                VideoUtils.getInstance().setPlaySelectPosition(listAdapter.getData(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());

                /** 遍历得到父节点 */
                clickNode.clear();
                // Without a view model the local list stays empty, so the loop below does nothing.
                if (viewModel != null) {
                    clickNode.addAll(viewModel.clickNode);
                }
                for (int i = 0; i < clickNode.size(); i++) {
                    Node node = clickNode.get(i);
                    if (TextUtils.equals(node.getPlayId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId())) {
                        /** 父节点 */
                        Node parentNode = getNode(node);
                        List<Node> nodes = listAdapter.getData();
                        /** 遍历查看课件list中的集合Id是否与父节点一致 */
                        for (int j = 0; j < listAdapter.getData().size(); j++) {

                            // Both ids are compared as strings, so ids held in different numeric
                            // types still match when their text is equal.
                            if (TextUtils.equals(String.valueOf(parentNode.get_id()), String.valueOf(nodes.get(j).get_id()))) {
                                // When isPlaying is true the handler stops without expanding.
                                // Expansion happens only when the event reports that playback is
                                // not running.
                                if (isPlaying) {
                                    return;
                                } else {
                                    listAdapter.expandParent(listAdapter.getData(), j, clickNode, courseWareName);
                                    return;
                                }
                            }
                        }
                        // Only the first node with a matching playId is considered. If its root is
                        // not among the rows, the search stops here and nothing is expanded.
                        break;
                    }
                }
            }

            @Override
            public void pauseCourseWareId(boolean isPausing) {

            }
        });

        listAdapter.setOnClickTreeListener(node -> {

            // Progress is saved before the new item starts, so videoCurrentTime still holds the
            // position of the item being left.
            saveProgressVideo();
            // TextUtils.equals returns false for a null typeId, so a node without a type takes the
            // document branch.
            if (TextUtils.equals(node.typeId(), "1") || TextUtils.equals(node.typeId(), "2")) {
                detailCourseInfo(node);
            } else {
                detailWordInfo(node);
            }
            dismiss();

            aliVodPlayerView.resetVideoDownShow();
        });
    }

    /**
     * The last reported play position in whole seconds. It stays 0 until the first CurrentPosition
     * event arrives.
     */
    private int videoCurrentTime = 0;

    /**
     * Returns without saving if there is no view model, no progress bean or no course id.
     * Otherwise it copies the course version into the bean. It then skips course types 2 and 3,
     * after the version has already been set, and skips beans whose tryListen and isOpenCourse are
     * both 0. Any other case is saved with the stored position.
     */
    private void saveProgressVideo() {
        if (viewModel == null) {
            return;
        }
        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
        if (videoProgressBean != null && videoProgressBean.getCourseId() != null) {
            if (viewModel.courseInfoBean != null) {
                videoProgressBean.setVersion(viewModel.courseInfoBean.getVersion());
                if (viewModel.courseInfoBean.getType() == 3 || viewModel.courseInfoBean.getType() == 2) {
                    return;
                }
            }
            if (videoProgressBean.getTryListen() == 0 && videoProgressBean.getIsOpenCourse() == 0) {
                return;
            }
            viewModel.saveProgress(videoCurrentTime, videoProgressBean);
        }
    }

    /**
     * Re-reads the view model from the player, which may not have been ready at construction. The
     * player's view model must be non-null when this is called.
     */
    public void setListView() {
        viewModel = aliVodPlayerView.getViewModel();
        listAdapter.setNewData(viewModel.mLinkedList);
    }

    /**
     * Requests the node's video info. A non-null result is downloaded from its URL and opened in
     * the office file screen under the course id. A null result falls back to detailCourseInfo,
     * which tries to play the node instead. This path uses viewModel.courseInfoBean without a null
     * check, so it must be set.
     */
    private void detailWordInfo(Node node) {
        SingleHttp.getInstance().findOneVideo(viewModel.courseInfoBean.getCourseId(), node.getPlayId(), viewModel.courseInfoBean.getVersion(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(AliVodVideoInfo aliVodVideoInfo) {
                if (aliVodVideoInfo != null) {
                    OpenDocUtils.downDocFile(aliVodVideoInfo.getUrl(), new OpenDocUtils.DownDocListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onData(File file) {
                            ARouterUtils.gotoOfficeFileActivity(viewModel.courseInfoBean.getCourseId(), aliVodVideoInfo.getTitle(), file.getAbsolutePath());
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                } else {
                    detailCourseInfo(node);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows _parent links until one is null and returns the top node. For a lesson whose parent
     * is a chapter with no parent, it returns the chapter.
     */
    public Node getNode(Node node) {
        if (node.get_parent() != null) {
            return getNode(node.get_parent());
        }
        return node;
    }

    /**
     * A working copy rebuilt from viewModel.clickNode on every play event, so later changes to the
     * view model do not affect a search already in progress.
     */
    private LinkedList<Node> clickNode = new LinkedList<>();

    /**
     * The singleton's play info must be set first, because the next line plays the progress bean
     * that this call has just filled.
     */
    private void detailCourseInfo(Node node) {
        VideoPlayerUtils.getInstance().setAudioPlayInfo(viewModel.courseInfoBean, node, null);

        aliVodPlayerView.play(VideoPlayerUtils.getInstance().getVideoProgressBean(), true);


    }


    /**
     * Sets the progress percent on every node in viewModel.clickNode whose playId equals the
     * bean's courseware id. Those nodes are cast to WatListInfo, so they must be WatListInfo
     * instances or the cast throws. The whole list is then redrawn. An empty clickNode list
     * returns without redrawing.
     */
    public void refreshProgressPercent(VideoProgressBean videoProgressBean) {
        if (viewModel == null || listAdapter == null || viewModel.clickNode.isEmpty() ) {
            return;
        }

        for (int i = 0; i < viewModel.clickNode.size(); i++) {
            if (TextUtils.equals(viewModel.clickNode.get(i).getPlayId(), videoProgressBean.getCoursewareId())) {
                ((WatListInfo) viewModel.clickNode.get(i)).setProgressPercent(videoProgressBean.getProgressPercent());
            }
        }
        listAdapter.notifyDataSetChanged();
    }
}
