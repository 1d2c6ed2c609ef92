/*
 * Shows a course's table of contents as a tree list and routes a tapped node to video or audio
 * playback, a live room, a document viewer or a purchase prompt. The course bean comes in through
 * the arguments read by getBundle or through setcourseInfoBean, and detailData reads it at once,
 * so it must be set before initView runs. detailData refreshes the bean from the server, chains a
 * goods lookup, and either rebuilds the list at once or registers a play-position listener that
 * rebuilds and expands it as playback moves. Height changes are forwarded to the host through
 * CallBack.
 */
package com.quamemex.fq.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.GoodSimpleInfo;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.LoadingDialog;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.ui.home.adapter.NewNodeTreeAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.OpenDocUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description: 目录树
 */
public class TreeListFragment extends BaseFragment {

    /**
     * Filled by TreeListFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initView, so it is null before then; setUserVisibleHint checks for that.
     */
    private NewNodeTreeAdapter newNodeTreeAdapter;
    /**
     * Video progress captured by detailAdapter, which the play-position listener compares against
     * the play ids of the nodes.
     */
    private VideoProgressBean videoProgressBean;
    private LoadingDialog loadingDialog;

    /**
     * The sorted node list given to the adapter; the same instance is cleared and refilled rather
     * than replaced.
     */
    private LinkedList<Node> mLinkedList = new LinkedList<>();
    /**
     * The unsorted nodes from NodeHelper.getCourseInfo, which the listener searches for the
     * playing courseware.
     */
    private LinkedList<Node> clickNode = new LinkedList<>();

    /**
     * JSON copy of courseInfoBean, updated wherever the bean is replaced, and passed to the player
     * singletons.
     */
    private String StringCourseInfoBean; //课程对象

    CourseInfoBean courseInfoBean;
    private List<Node> courseInfo;
    private CallBack callBack;
    /**
     * Kept so that the exact instance can later be removed from the shared AudioVideoPlayListener.
     */
    private AudioVideoPlayListener.OnCurrentPlayPositionListener playPositionListener;

    /**
     * Returns this so it can be chained after newInstance.
     */
    public TreeListFragment addCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void afterHeightChanged();
    }

    /**
     * The bean is stored as a Serializable under "courseInfoBean", the key getBundle reads back.
     */
    public static TreeListFragment newInstance(CourseInfoBean courseInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseInfoBean", courseInfoBean);

        TreeListFragment fragment = new TreeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tree_list;
    }

    @Override
    protected void initView(View view) {
        Log.i("fzg", "initView");
        newNodeTreeAdapter = new NewNodeTreeAdapter();
        // Height changes reported by the adapter are passed on to the host's callback.
        newNodeTreeAdapter.addCallBack(new NewNodeTreeAdapter.CallBack() {
            @Override
            public void afterHeightChanged() {
                if (callBack != null) {
                    callBack.afterHeightChanged();
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(newNodeTreeAdapter);
        detailData();

        newNodeTreeAdapter.setOnClickTreeListener((Node item) -> {
            if (item == null) {
                return;
            }
            // A true result from AppUtils.checkLogin ends the click handling here.
            if (AppUtils.checkLogin()) {
                return;
            }

            // Nodes open when the course is open (getIsOpenCourse() == 1) or the node allows a
            // trial; otherwise the purchase dialog is shown.
            if (courseInfoBean.getIsOpenCourse() == 1 || item.tryListen()) {
                // typeId "1" or "2" goes to on-demand playback, "5" goes to live handling, and any
                // other value is opened as a document.
                if (TextUtils.equals(item.typeId(), "1") || TextUtils.equals(item.typeId(), "2")) {
                    detailCourseInfo(item);// 点播
                    LogUtils.e("detailCourseInfo................");
                } else if (TextUtils.equals(item.typeId(), "5")) {

                    // Status 2 reports the live session as ended, and any status other than 1, 2
                    // or 3 reports it as not started.
                    if (item.status() == 1 || item.status() == 3) {//直播中
                        if (AppUtils.checkLogin()) {
                            return;
                        }
                        LivePlayerUtils.getInstance().setCourseInfoBean(courseInfoBean);
                        // Type "5" nodes are cast to WatListInfo, so they must be instances of it.
                        LivePlayerUtils.getInstance().setWatListInfo((WatListInfo) item);
                        ARouterUtils.gotoLiveDetailActivity();

                    } else if (item.status() == 2) {
                        ToastUtils.show("直播已结束!");
                    } else {
                        ToastUtils.show("直播未开始!");
                    }
                } else {
                    detailWordInfo(item);// 文档
                }
            } else {
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setTitle("温馨提示")
                        .setContent("你还未购买该课程,您可以")
                        .setBtLeft("继续逛逛")
                        .setBtRight("立即购买")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {


                            @Override
                            public void onConfirmClick() {
                                if (AppUtils.checkLogin()) {
                                    return;
                                }
                                Log.i("fzg123", "courseInfoBean type=" + courseInfoBean.getType());
                                // For type 1 the host activity is finished and the dialog
                                // dismissed before the goods id is checked; other types keep the
                                // screen open.
                                if (courseInfoBean.getType() == 1) {
                                    Log.i("fzg123", "TreeListFragment gotoClassShopDetailActivity");
                                    getActivity().finish();
                                    dialog.dismiss();
                                    //跳转到课程详情
                                    if (StringUtil.isEmpty(courseInfoBean.getGoodsId())) {
                                        ToastUtils.show("该课程不是商品不能购买");
                                        return;
                                    }
                                    ARouterUtils.gotoClassShopDetailActivity(courseInfoBean.getGoodsId());
                                } else {
                                    if (StringUtil.isEmpty(courseInfoBean.getGoodsId())) {
                                        ToastUtils.show("该课程不是商品不能购买");
                                        return;
                                    }
                                    Log.i("fzg123", "TreeListFragment gotoClassShopDetailActivity=" + courseInfoBean.getGoodsId());
                                    ARouterUtils.gotoClassShopDetailActivity(courseInfoBean.getGoodsId());
                                }
                            }

                            @Override
                            public void onCancelClick() {
                                // Cancelling leaves for the main activity rather than just closing
                                // the dialog.
                                ARouterUtils.gotoMainActivity();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * With refresh false only the bean and its JSON are stored, and the list is rebuilt later by
     * detailAdapter.
     */
    public void setcourseInfoBean(CourseInfoBean courseInfoBean, boolean refresh) {
        this.courseInfoBean = courseInfoBean;
        StringCourseInfoBean = GsUtils.getInstance().beanToJson(courseInfoBean);
        setListData(courseInfoBean);
        Log.i("fzg123","courseInfoBean3");
        if (refresh)
            detailAdapter();
    }

    /**
     * The course-level type decides how the node is played, not the node's own typeId.
     */
    private void detailCourseInfo(Node node) {
        goDetailVideoOrAudioFragment(courseInfoBean.getType(), node);
    }

    /**
     * Type 1 plays in the parent VideoDetailNewFragment and type 2 opens the big audio screen.
     * Other types play a typeId "1" node in the parent VideoDetailFragment and anything else as
     * audio. The parent casts require the parent to be that exact class.
     */
    private void goDetailVideoOrAudioFragment(int type, Node node) {
        LogUtils.e("type................=" + type);
        if (type == 1) {//点播视频
            VideoPlayerUtils.getInstance().setCourseInfoBean(StringCourseInfoBean);
            VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, null);
            // The flag is false on the video path and true on the audio path.
            PlayProgressUtil.setIsFirst(false);
            if (getParentFragment() != null)
                ((VideoDetailNewFragment) getParentFragment()).PlayVideo();
        } else if (type == 2) {//点播音频
            AudioPlayerUtils.getInstance().setCourseInfoBean(StringCourseInfoBean);
            AudioPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, null);
            PlayProgressUtil.setIsFirst(true);
            ARouterUtils.goBigAudioActivity(0, 3);

        } else if (TextUtils.equals(node.typeId(), "1")) //直播视频
        {
            VideoPlayerUtils.getInstance().setCourseInfoBean(StringCourseInfoBean);
            VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, null);
            if (getParentFragment() != null)
                ((VideoDetailFragment) getParentFragment()).PlayLiveVideo();

            // The playing courseware id from the video progress marks the selected row in
            // mLinkedList, and the adapter then redraws.
            VideoUtils.getInstance().setPlaySelectPosition(mLinkedList, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
            newNodeTreeAdapter.notifyDataSetChanged();
        } else { //直播音频
            AudioPlayerUtils.getInstance().setCourseInfoBean(StringCourseInfoBean);
            AudioPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, null);
            ARouterUtils.goBigAudioActivity(0, 3);
        }
    }

    private void detailWordInfo(Node item) {
        // Fetches the document's details by course id and play id; the loading dialog is shown in
        // onStart and dismissed only in onComplete.
        SingleHttp.getInstance().findOneVideo(courseInfoBean.getCourseId(), item.getPlayId(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {

            @Override
            public void onStart() {

                // The dialog is created lazily once and reused on later clicks.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getContext());
                }
                loadingDialog.show();
            }

            @Override
            public void onFinish(AliVodVideoInfo data) {
                if (data == null) {
                    return;
                }


                // The test matches ".pdf" anywhere in the URL: "x/a.docx" is downloaded and opened
                // in the office viewer, while "x/a.pdf?v=1" is opened by URL in the PDF viewer.
                if (!data.getUrl().contains(".pdf")) {
                    OpenDocUtils.downDocFile(data.getUrl(), new OpenDocUtils.DownDocListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onData(File file) {
                            ARouterUtils.gotoOfficeFileActivity(courseInfoBean.getCourseId(), data.getTitle(), file.getAbsolutePath());
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
                } else {
                    ARouterUtils.gotoPDFShowActivity(data.getUrl(), courseInfoBean.getCourseId());
                }
            }

            @Override
            public void onComplete() {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * detailData issues the course request and wires the list to playback events.
     */
    public void detailData() {
        Log.i("fzg", "detailData");
        // The request runs asynchronously, so the code after it still sees the bean that was
        // present before the response.
        SingleHttp.getInstance().getCourseInfo(courseInfoBean.getCourseId(), new SingleHttp.OnLoadingListener<CourseInfoBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(CourseInfoBean data) {
                // The response replaces both the bean and its JSON, and the goods lookup then runs
                // so that the goods id lands on the new bean.
                StringCourseInfoBean = GsUtils.getInstance().beanToJson(data);
                courseInfoBean = data;
                Log.i("fzg123","courseInfoBean1");
                getShareGoodsInfo();
            }

            @Override
            public void onComplete() {
                Log.i("fzg123","courseInfoBean1");
            }
        });
        // For types other than 1 the list is built once, and no play-position listener is
        // registered.
        if (courseInfoBean.getType() != 1) {
            detailAdapter();
            return;
        }

        // A listener from an earlier call is replaced, not kept beside the new one.
        AudioVideoPlayListener.getInstance().removeOnCurrentPlayPositionListener(playPositionListener);
        playPositionListener = new AudioVideoPlayListener.OnCurrentPlayPositionListener() {
            @Override
            public void playCourseWareId(boolean isMusic, String currentPlayCourseWareId, String currentPlayCourseId) {
                Log.i("fzg", "playCourseWareId.......isMusic=" + isMusic + ",courseWareId=" + currentPlayCourseWareId + ",courseId=" + currentPlayCourseId);
                // The list is rebuilt first so that clickNode and videoProgressBean reflect the
                // current playback.
                detailAdapter();
                // Finds the first node whose play id equals the video coursewareId, walks up to
                // its root, and locates that root's row by comparing _id as strings. For example,
                // a match on a lesson under chapter A gives A's row index j, which is then
                // expanded.
                for (int i = 0; i < clickNode.size(); i++) {
                    Node inner = clickNode.get(i);
                    if (videoProgressBean != null && TextUtils.equals(inner.getPlayId(), videoProgressBean.getCoursewareId())) {
                        Node mainNode = getNode(inner);
                        List<Node> listData = newNodeTreeAdapter.getData();
                        for (int j = 0; j < newNodeTreeAdapter.getData().size(); j++) {
                            if (TextUtils.equals(String.valueOf(mainNode.get_id()), String.valueOf(listData.get(j).get_id()))) {
                                //判断是否是音频
                                if (isMusic) {
                                    // For audio this returns without expanding and also without
                                    // the afterHeightChanged call below.
                                    return;
                                }
                                newNodeTreeAdapter.expandParent(mLinkedList, j, clickNode, currentPlayCourseWareId);
                                break;
                            }
                        }
                        // Only the first matching node is handled.
                        break;
                    }
                }
                if (callBack != null) {
                    callBack.afterHeightChanged();
                }
            }

            @Override
            public void pauseCourseWareId(boolean isMusic) {

            }
        };
        AudioVideoPlayListener.getInstance().addOnCurrentPlayPositionListener(playPositionListener);
    }

    private void getShareGoodsInfo() {
        //获取课程商品信息
        SingleHttp.getInstance().getShareGoodInfo(courseInfoBean.getCourseId(), new SingleHttp.OnLoadingListener<GoodSimpleInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(GoodSimpleInfo data) {
                if (data != null) {
                    courseInfoBean.setGoodsId(data.getGoodsId());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * detailAdapter is the single place where nodes are rebuilt from the bean and handed to the
     * adapter.
     */
    private void detailAdapter() {

        // Type 1 builds nodes from VideoPlayerUtils' stored bean rather than this fragment's own
        // bean.
        if (courseInfoBean != null && courseInfoBean.getType() == 1) {
            courseInfo = NodeHelper.getCourseInfo(VideoPlayerUtils.getInstance().getCourseInfoBean());
        } else if (courseInfoBean != null) {
            courseInfo = NodeHelper.getCourseInfo(courseInfoBean);
        }
        // The selected row comes from video progress for type 1, and from audio progress only
        // while audio is playing.
        if (courseInfoBean.getType() == 1 && VideoPlayerUtils.getInstance().getVideoProgressBean() != null) {
            VideoUtils.getInstance().setPlaySelectPosition(courseInfo, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
        } else if (AudioPlayerUtils.getInstance().getVideoProgressBean() != null && AudioPlayerUtils.getInstance().audioIsPlaying()) {
            VideoUtils.getInstance().setPlaySelectPosition(courseInfo, AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
        }
        // Always read from the video player, even for audio courses.
        videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();

        // courseInfo must already be non-null here; both lists are cleared before refilling so
        // that rows are not duplicated.
        clickNode.clear();
        clickNode.addAll(courseInfo);
        mLinkedList.clear();
        // The display order comes from NodeHelper.sortNodes, while clickNode keeps the unsorted
        // order.
        mLinkedList.addAll(NodeHelper.sortNodes(courseInfo));
        newNodeTreeAdapter.setNewData(mLinkedList);

        if (callBack != null) {
            callBack.afterHeightChanged();
        }
    }

    /**
     * Recursively follows get_parent up to the topmost node. A node with no parent returns itself,
     * and a lesson under section B under chapter A returns A.
     */
    public Node getNode(Node node) {
        if (node.get_parent() != null) {
            return getNode(node.get_parent());
        }
        return node;
    }

    /**
     * Returns 0 when the view is not bound. Measuring with 0 for both specs means MeasureSpec
     * UNSPECIFIED, so the value is the full content height without any parent limit.
     */
    public int getRvListHeight() {
        if (rvList == null) {
            return 0;
        }
        rvList.measure(0, 0);
        return rvList.getMeasuredHeight();
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Reads back the bean stored by newInstance and derives its JSON copy.
        courseInfoBean = (CourseInfoBean) bundle.getSerializable("courseInfoBean");
        StringCourseInfoBean = GsUtils.getInstance().beanToJson(courseInfoBean);
        Log.i("fzg123","courseInfoBean2");
        setListData(courseInfoBean);
    }

    private void setListData(CourseInfoBean courseInfoBean) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the shared AudioVideoPlayListener from calling back into a
        // destroyed fragment.
        AudioVideoPlayListener.getInstance().removeOnCurrentPlayPositionListener(playPositionListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redrawing when the page becomes visible shows any selection changes made while it was
        // hidden.
        if (isVisibleToUser && newNodeTreeAdapter != null) {
            newNodeTreeAdapter.notifyDataSetChanged();
        }
    }
}
