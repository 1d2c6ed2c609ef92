/*
 * Shows a course's chapter and lesson tree in a RecyclerView and acts on taps, using a
 * VideoDetailViewModel shared with the host activity. Each tap is debounced, then routed by access
 * and node type: live nodes open live or replay screens, video and audio nodes load a player
 * singleton and start playback, and other nodes fetch a document URL, download it and open it.
 * Nodes the user can't access lead to an open-course dialog or a purchase prompt. A play-position
 * listener keeps the highlighted row in step with the player, expands its ancestors and scrolls it
 * toward the middle of the list. Public methods refresh download status and progress percent, and
 * show a version switcher.
 */
package com.quamemex.fq.video.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.CourseVersionsBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.LoadingDialog;
import com.quamemex.fq.dialog.VideoVersionSelectDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.ui.home.adapter.NewNodeTreeAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.OpenDocUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.activity.VideoDetailActivity;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.viewmodel.VideoDetailViewModel;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TreeListNewFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tree_list;
    }

    @Override
    protected void initView(View rootView) {
        Log.i("fzg","initView");
        // Scoped to the activity, so the course data, node lists and goods id are shared with the
        // host and sibling fragments; it must exist before detailData, which reads
        // viewModel.mLinkedList.
        viewModel = new ViewModelProvider(requireActivity()).get(VideoDetailViewModel.class);
        newNodeTreeAdapter = new NewNodeTreeAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(newNodeTreeAdapter);
        // Needs both the adapter and the view model created above; it binds the list and registers
        // the play-position listener.
        detailData();
        newNodeTreeAdapter.setOnClickTreeListener(node -> {
            // Debounce: a tap within LIMIT_TIME ms of the last accepted tap is dropped, e.g. taps
            // at 1000 and 1300 ms give 300 < 500, so the second is ignored; the timer is reset
            // before the null check, so a null node still counts as a tap.
            long curTime = Calendar.getInstance().getTimeInMillis();
            if (curTime - lastClickTime < LIMIT_TIME) {
                return;
            }
            lastClickTime = curTime;
            if (node == null) return;
            // Saves the current playback progress before switching nodes, only when a callback is
            // set and the user is logged in.
            if (callBack != null && AppUtils.isLogin()) {
                callBack.saveProgressVideoWhenCheckNode();
            }
            // A node is playable when the course is flagged open (isOpenCourse == 1) or the node
            // itself allows a trial; otherwise the else branch handles login, open-course and
            // purchase.
            if (viewModel.courseInfoBean.getIsOpenCourse() == 1 || node.tryListen()) {
                // typeId "1" and "2" go to detailCourseInfo, "5" is a live session, and any other
                // value is handled as a document.
                if (!TextUtils.equals(node.typeId(), "1") && !TextUtils.equals(node.typeId(), "2")) {
                    if (TextUtils.equals(node.typeId(), "5")) {
                        // Live status 1 opens the live screen, 3 opens the replay, 2 shows an
                        // ended toast, and any other value shows a not-started toast.
                        if (node.status() == 1) {
                            // Continues only when checkLogin returns false, the same gate used for
                            // every protected action here.
                            if (!AppUtils.checkLogin()) {
                                LivePlayerUtils.getInstance().setCourseInfoBean(viewModel.courseInfoBean);
                                // Live nodes must be WatListInfo instances or this cast throws
                                // ClassCastException.
                                LivePlayerUtils.getInstance().setWatListInfo((WatListInfo) node);
                                ARouterUtils.gotoLiveDetailActivity();
                            }

                        } else if (node.status() == 3) {
                            //直播回放
                            if (!AppUtils.checkLogin()) {
                                LivePlayerUtils.getInstance().setCourseInfoBean(viewModel.courseInfoBean);
                                LivePlayerUtils.getInstance().setWatListInfo((WatListInfo) node);
                                // The replay screen also receives the view model's clickNode list,
                                // not just the tapped node.
                                LivePlayerUtils.getInstance().setWatListInfoList(viewModel.clickNode);
                                ARouterUtils.gotoLiveRePlayActivity();
                            }
                        } else if (node.status() == 2) {
                            //已结束
                            ToastUtils.show("直播已结束!");
                        } else {
                            ToastUtils.show("直播未开始!");
                        }
                    } else {
                        //文档类型或者其他类型
                        detailWordInfo(node);
                    }
                } else {
                    //课程或音频
                    detailCourseInfo(node);
                    LogUtils.e("detailCourseInfo................");
                }
            } else {
                if (AppUtils.checkLogin()) {
                    return;
                }
                // For courses with isOpen == 1 the host shows its open-course dialog for this
                // node's play id, only when the host is a VideoDetailActivity; the purchase prompt
                // is skipped.
                if (viewModel.courseInfoBean.getIsOpen() == 1) {
                    //开放课程
                    if (getActivity() != null && getActivity() instanceof VideoDetailActivity)
                        ((VideoDetailActivity) getActivity()).showOpenCourseDialog(node.getPlayId());
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setTitle("温馨提示").setContent("你还未购买该课程,您可以").setBtLeft("继续逛逛").setBtRight("立即购买")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                if (AppUtils.checkLogin()) {
                                    return;
                                }
                                Log.i("fzg123", "courseInfoBean type=" + viewModel.courseInfoBean.getType());
                                // Course type 1 finishes the host activity and opens the shop page
                                // without checking goodsId; other types need a non-empty goodsId
                                // or only a toast is shown.
                                if (viewModel.courseInfoBean.getType() == 1) {
                                    Log.i("fzg123", "TreeListFragment gotoClassShopDetailActivity");
                                    getActivity().finish();
                                    dialog.dismiss();
                                    ARouterUtils.gotoClassShopDetailActivity(viewModel.goodsId);
                                } else {
                                    if (StringUtil.isEmpty(viewModel.goodsId)) {
                                        ToastUtils.show("该课程不是商品不能购买");
                                        return;
                                    } else {
                                        ARouterUtils.gotoClassShopDetailActivity(viewModel.goodsId);
                                    }
                                }
                            }

                            @Override
                            public void onCancelClick() {//取消购买
                                // Cancelling leaves for the main activity instead of staying on
                                // this course.
                                ARouterUtils.gotoMainActivity();
                            }
                        }).show();
            }
        });
    }

    /**
     * Scratch list reused by getAllParentNodes: it is cleared on each call and returned by
     * reference, so a caller's earlier result is overwritten by the next call.
     */
    private List<Node> parents = new ArrayList<>();
    private long lastClickTime = 0;
    /**
     * Debounce window for node taps, in milliseconds.
     */
    public static final int LIMIT_TIME = 500;
    /**
     * Optional; when null, taps skip the progress save.
     */
    private CallBack callBack;

    public static TreeListNewFragment newInstance() {
        return new TreeListNewFragment();
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private NewNodeTreeAdapter newNodeTreeAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Holds the same list instance that detailAdapter hands to the adapter.
     */
    private LinkedList<Node> mLinkedList;
    VideoDetailViewModel viewModel;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private void detailCourseInfo(Node node) {
        // Dispatches on the course's type, not on the node's typeId.
        goDetailVideoOrAudioFragment(viewModel.courseInfoBean.getType(), node);//播放视频或者音频
    }

    //type 1视频 2音频
    private void goDetailVideoOrAudioFragment(int type, Node node) {
        LogUtils.e("type................=" + type);
        // Video: loads the video player singleton, then asks the parent, which must be a
        // VideoDetailNewFragment for this cast, to play; the first-play flag is false here and
        // true for audio.
        if (type == 1) {
            VideoPlayerUtils.getInstance().setCourseInfoBean(viewModel.StringCourseInfoBean);
            VideoPlayerUtils.getInstance().setAudioPlayInfo(viewModel.courseInfoBean, node, null);
            PlayProgressUtil.setIsFirst(false);
            if (getParentFragment() != null) {
                ((VideoDetailNewFragment) getParentFragment()).PlayVideo();//播放视频
            }
        } else if (type == 2) {
            AudioPlayerUtils.getInstance().setCourseInfoBean(viewModel.StringCourseInfoBean);
            AudioPlayerUtils.getInstance().setAudioPlayInfo(viewModel.courseInfoBean, node, null);
            PlayProgressUtil.setIsFirst(true);
            ARouterUtils.goBigAudioActivity(0,3);
        } else {
            //类型为直播回放视频或者音频时
            if (TextUtils.equals(node.typeId(), "1")) {
                //说明类型为直播视频回放
                VideoPlayerUtils.getInstance().setCourseInfoBean(viewModel.StringCourseInfoBean);
                VideoPlayerUtils.getInstance().setAudioPlayInfo(viewModel.courseInfoBean, node, null);
                if (getParentFragment() != null) {
                    ((VideoDetailNewFragment) getParentFragment()).PlayLiveVideo();//播放视频
                }
                // Marks the playing row in the shared list using the coursewareId of the player's
                // progress bean, which setAudioPlayInfo has just set, then redraws the rows.
                VideoUtils.getInstance().setPlaySelectPosition(viewModel.mLinkedList, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
                newNodeTreeAdapter.notifyDataSetChanged();
            } else {
                //说明类型为音频
                AudioPlayerUtils.getInstance().setCourseInfoBean(viewModel.StringCourseInfoBean);
                AudioPlayerUtils.getInstance().setAudioPlayInfo(viewModel.courseInfoBean, node, null);
                ARouterUtils.goBigAudioActivity(0,3);
            }
        }
    }

    private void detailWordInfo(Node node) {
        // Looks up the node's media info for this course and version; onStart shows a loading
        // dialog, onFinish downloads the file at the returned URL and opens it in the office
        // viewer with its local path, and onComplete hides the dialog. Null data opens nothing.
        SingleHttp.getInstance().findOneVideo(viewModel.courseInfoBean.getCourseId(), node.getPlayId(),
                viewModel.courseInfoBean.getVersion(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
                    @Override
                    public void onStart() {
                        // Created on first use and reused for later document taps.
                        if (loadingDialog==null){
                            loadingDialog=new LoadingDialog(getContext());
                        }
                        loadingDialog.show();
                    }

                    @Override
                    public void onFinish(AliVodVideoInfo data) {
                        if (data != null) {
                            OpenDocUtils.downDocFile(data.getUrl(), new OpenDocUtils.DownDocListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onData(File file) {
                                    ARouterUtils.gotoOfficeFileActivity(viewModel.courseInfoBean.getCourseId(), data.getTitle(), file.getAbsolutePath());
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Binds the shared node list, then registers a listener that the player calls with the current
     * courseware id.
     */
    public void detailData() {
        detailAdapter();
        AudioVideoPlayListener.getInstance().addOnCurrentPlayPositionListenerSingle(new AudioVideoPlayListener.OnCurrentPlayPositionListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void playCourseWareId(boolean isPaused, String coursewareId, String courseware) {
                // The selection moves only while playing; the redraw runs in both cases so paused
                // state is reflected too.
                if (!isPaused) {
                    VideoUtils.getInstance().setPlaySelectPosition(newNodeTreeAdapter.getData(), coursewareId);
                }
                newNodeTreeAdapter.notifyDataSetChanged();
                // Finds the clicked-list node matching the player's progress-bean courseware id,
                // collects its ancestors root first and expands them; each return exits the whole
                // callback, skipping the scroll below.
                for (int i = 0; i < viewModel.clickNode.size(); i++) {
                    Node node = viewModel.clickNode.get(i);
                    if (TextUtils.equals(node.getPlayId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId())) {
                        getAllParentNodes(node);//查找到所有父结点
                        Node rootNode = getRootParentNode(node);
                        List<Node> nodeList = newNodeTreeAdapter.getData();
                        // A leaf root has no ancestors to expand, so the callback stops here.
                        if (rootNode.isLeaf()) {
                            return;
                        }
                        for (int y = 0; y < newNodeTreeAdapter.getData().size(); y++) {
                            if (TextUtils.equals(String.valueOf(rootNode.get_id()), String.valueOf(nodeList.get(y).get_id()))) {
                                if (isPaused) {
                                    // When paused, expansion and scrolling are both skipped once
                                    // the root is found in the list.
                                    return;
                                }
                                newNodeTreeAdapter.expandAllParent(parents, coursewareId);
                                break;
                            }
                        }
                        break;
                    }

                }
                // Scrolls every row whose play id equals coursewareId toward the middle; with
                // several matches the last one wins, and an empty id scrolls nothing.
                for (int i = 0; i < newNodeTreeAdapter.getData().size(); i++) {
                    if (TextUtils.isEmpty(coursewareId)) continue;
                    if (TextUtils.equals(newNodeTreeAdapter.getData().get(i).getPlayId(), coursewareId)) {
                        if (rvList != null) {
                            // Safe only because initView installs a LinearLayoutManager.
                            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                            mLinearLayoutManager.scrollToPositionWithOffset(i, scrollToRecyclerHalf());
                        }
                    }
                }

            }

            @Override
            public void pauseCourseWareId(boolean isPaused) {
            }
        });
    }

    /**
     * 当前Item居中
     */
    private int scrollToRecyclerHalf() {
        // Offset is half the visible height minus 60 px: a visible rect from top 200 to bottom
        // 1200 gives 1000 / 2 - 60 = 440, placing the row 440 px below the list's top edge.
        Rect mRootRect = new Rect();
        rvList.getGlobalVisibleRect(mRootRect);
        return (mRootRect.bottom - mRootRect.top) / 2 - 60;

    }

    /*刷新下载状态*/
    public void reFreshList(String PlaidId) {
        // Resets downStatus to 0 on leaf rows whose play id matches; leaf rows need a non-null
        // play id because equals is called on it.
        List<Node> nodenList = newNodeTreeAdapter.getData();
        for (int i = 0; i < nodenList.size(); i++) {
            if (nodenList.get(i).isLeaf() && nodenList.get(i).getPlayId().equals(PlaidId)) {
                nodenList.get(i).setDownStatus(0);
            }
        }
        newNodeTreeAdapter.notifyDataSetChanged();
    }

    /*绑定适配器*/
    @SuppressLint("NotifyDataSetChanged")
    private void detailAdapter() {
        // The adapter gets the view model's list itself, so changes to that list show after a
        // notify.
        mLinkedList = viewModel.mLinkedList;
        newNodeTreeAdapter.setNewData(viewModel.mLinkedList);
    }

    /**
     * 刷新观看进度百分比
     */
    public void refreshProgressPercent(VideoProgressBean videoProgressBean) {
        // Skipped before initView has run or when there are no clicked nodes; every matching node,
        // each cast to WatListInfo, gets the new percent, then one redraw covers them all.
        if (viewModel != null && newNodeTreeAdapter != null && !viewModel.clickNode.isEmpty()) {
            for (int i = 0; i < viewModel.clickNode.size(); i++) {
                if (TextUtils.equals(viewModel.clickNode.get(i).getPlayId(), videoProgressBean.getCoursewareId())) {
                    WatListInfo info = (WatListInfo) viewModel.clickNode.get(i);
                    info.setProgressPercent(videoProgressBean.getProgressPercent());
                }
            }
            newNodeTreeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查找最顶层父结点
     */
    public Node getRootParentNode(Node node) {
        // Recursively climbs parent links; a node without a parent is its own root.
        if (node.get_parent() != null) {
            Node parent = node.get_parent();
            return getRootParentNode(parent);
        } else {
            return node;
        }
    }

    /**
     * 查找所有父结点
     */
    public void findAllParentNodes(Node node) {
        // Appends nearest parent first, e.g. leaf C under B under A yields [B, A]; a root adds
        // nothing.
        if (node.get_parent() != null) {
            Node parent = node.get_parent();
            parents.add(parent);
            findAllParentNodes(parent);
        }
    }

    /*得到所有的父结点*/
    public List<Node> getAllParentNodes(Node node) {
        parents.clear();
        findAllParentNodes(node);
        // Reversed to root-first order, so the example becomes [A, B] for expandAllParent.
        Collections.reverse(parents);//反转List集合
        return parents;
    }

    public int getRvListHeight() {
        // Returns 0 when the view isn't bound; measure(0, 0) passes UNSPECIFIED specs, so the
        // result is the list's unconstrained desired height rather than its on-screen height.
        if (rvList == null) return 0;
        rvList.measure(0, 0);
        return rvList.getMeasuredHeight();
    }

    /**
     * Lets the parent save playback progress before a node tap switches content.
     */
    public interface CallBack {
        void saveProgressVideoWhenCheckNode();
    }

    @Override
    protected TitleView getTitle() {
        // No title bar for this fragment.
        return null;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @BindView(R.id.switch_version)
    TextView switchVersion;
    @BindView(R.id.version_layout)
    ConstraintLayout verSionLayout;
    @BindView(R.id.desp)
    TextView verDesp;

    @SuppressLint("SetTextI18n")
    public void showNewVersionLayout(List<CourseVersionsBean> list, int version) {
        // Returns silently when views aren't bound, before binding or after unbind.
        if (verSionLayout == null) {
            return;
        }
        verSionLayout.setVisibility(View.VISIBLE);
        // Shows the name of the entry whose version equals the current one; with no match the text
        // stays as it was, with several the last wins.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).version == version) {
                verDesp.setText(list.get(i).versionName);
            }
        }
        // The click listener captures this list and version, and a later call replaces it.
        switchVersion.setOnClickListener(v -> {
            VideoVersionSelectDialog videoVersionSelectDialog = new VideoVersionSelectDialog(requireActivity(), list, version);
            videoVersionSelectDialog.setCallBack(bean -> {
                // A null parent skips the pause, but the chosen version is still saved through the
                // view model.
                VideoDetailNewFragment videoDetailNewFragment = (VideoDetailNewFragment) getParentFragment();
                if (videoDetailNewFragment != null) {
                    videoDetailNewFragment.pauseVideo();
                }
                viewModel.courseVersionsSave(bean.version);
            });
            videoVersionSelectDialog.show();
        });

    }


    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        // Redraws rows on becoming visible so selection and progress changed meanwhile show; the
        // adapter is null until initView runs.
        if (visibleToUser) {
            if (newNodeTreeAdapter != null) {
                newNodeTreeAdapter.notifyDataSetChanged();
            }
        }
    }
}
