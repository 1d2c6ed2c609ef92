/*
 * Shows a course's node tree as a full-width dialog anchored to the bottom of the screen, marks
 * and scrolls to the item now playing, and turns taps on nodes into playback, a purchase prompt or
 * an opened document. initView reads the CourseInfoBean and optional progress map from the
 * arguments and asks TreeListDialogViewModel to build the tree. When createTreeSucceed fires,
 * detailData loads viewModel.mLinkedList into the adapter and registers a play-position listener;
 * the listener then marks the playing row, expands its ancestors, scrolls to it and copies
 * progress percentages into the viewModel's clickNode entries. getAllParentNodes fills the shared
 * parents list, which the adapter's expandAllParent then reads.
 */
package com.quamemex.fq.video.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.LoadingDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.ui.home.adapter.NewNodeTreeAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.OpenDocUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil;
import com.quamemex.fq.video.viewmodel.TreeListDialogViewModel;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class TreeListDialogFragment extends DialogFragment {
    private NewNodeTreeAdapter newNodeTreeAdapter;
    private ImageView ivClose;
    private RecyclerView rvList;
    CourseInfoBean courseInfoBean;
    private CallBack callBack;
    /**
     * Replaced in initView by the "progressesMap" argument, which is null when the one-argument
     * newInstance was used; changeCourseInfoBean returns early on null or empty.
     */
    private HashMap<String, VideoProgressBean> progressesMap = new HashMap<>();
    private LoadingDialog loadingDialog;
    /**
     * Reused buffer holding one node's ancestors, root first; every getAllParentNodes call clears
     * it, so earlier results change too.
     */
    private List<Node> parents = new ArrayList();
    /**
     * Tap debounce window in milliseconds: with lastClickTime 1000, a tap at 1300 is ignored (300
     * < 500) and a tap at 1600 is handled and becomes the new lastClickTime.
     */
    private static final int LIMIT_TIME = 500;
    private long lastClickTime = 0L;

    private TreeListDialogViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_treelist_dialog, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for the custom dialog theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart because the dialog and its window exist by
        // then; a transparent background, full width, wrapped height and bottom gravity make it a
        // bottom sheet.
        setDialogWindow();
    }

    private void setDialogWindow() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

    }

    public static TreeListDialogFragment newInstance(CourseInfoBean courseInfoBean) {
        Bundle args = new Bundle();
        args.putSerializable("courseInfoBean", courseInfoBean);
        TreeListDialogFragment fragment = new TreeListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the one-argument factory, but also stores per-courseware progress so
     * changeCourseInfoBean can fill in percentages.
     */
    public static TreeListDialogFragment newInstance(CourseInfoBean courseInfoBean, HashMap<String, VideoProgressBean> listHashMap) {
        Bundle args = new Bundle();
        args.putSerializable("courseInfoBean", courseInfoBean);
        args.putSerializable("progressesMap", listHashMap);
        TreeListDialogFragment fragment = new TreeListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private void initView(View view) {

        // Scoped to this fragment, so the built tree stays with the fragment's ViewModel and is
        // read back through mLinkedList and clickNode.
        viewModel = new ViewModelProvider(this).get(TreeListDialogViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.courseInfoBean = (CourseInfoBean) arguments.getSerializable("courseInfoBean");
            viewModel.createNodeTree(courseInfoBean);
            // Unchecked cast of the serialized map; null when the one-argument factory was used.
            progressesMap = (HashMap<String, VideoProgressBean>) arguments.getSerializable("progressesMap");
        }

        ivClose = view.findViewById(R.id.iv_close);
        rvList = view.findViewById(R.id.rv_list);
        getDialog().setCanceledOnTouchOutside(true);

        ivClose.setOnClickListener(v -> dismiss());

        initList();
    }


    private void initList() {
        newNodeTreeAdapter = new NewNodeTreeAdapter(true);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(newNodeTreeAdapter);

        // Once the tree exists, the list is filled and whichever play-position callback
        // AudioVideoPlayListener currently holds is asked to highlight the current courseware
        // without collapsing anything (false).
        viewModel.createTreeSucceed.observe(getViewLifecycleOwner(), s -> {
            detailData();
            AudioVideoPlayListener.OnCurrentPlayPositionListener callBack = AudioVideoPlayListener.getInstance().getCallBack();
            if (callBack != null) {
                callBack.playCourseWareId(false,
                        VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
            }
        });

        // Tap flow: close the dialog, drop rapid repeat taps, ask the host to save progress, then
        // either show the purchase prompt or open the node by its typeId.
        newNodeTreeAdapter.setOnClickTreeListener((model) -> {
            // Dismissal comes before the debounce check, so even a tap that is ignored still
            // closes the dialog.
            dismiss(); //关闭dialog
            long nowTime = Calendar.getInstance().getTimeInMillis();
            if (nowTime - lastClickTime < LIMIT_TIME) {
                return;
            }
            lastClickTime = nowTime;
            if (model == null) return;
            // Progress is saved before switching nodes, and only when a host callback is set and
            // the user is logged in.
            if (callBack != null && AppUtils.isLogin()) {
                callBack.saveProgressVideoWhenCheckNode();
            }
            // A node is locked when the course is not open (getIsOpenCourse() != 1) and the node
            // is not try-listen; if AppUtils.checkLogin() returns true, nothing further happens.
            if (courseInfoBean.getIsOpenCourse() != 1 && !model.tryListen()) {
                if (AppUtils.checkLogin()) return;
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setTitle("温馨提示")
                        .setContent("你还未购买该课程,您可以")
                        .setBtLeft("继续逛逛")
                        .setBtRight("立即购买")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onCancelClick() {
                                ARouterUtils.gotoMainActivity();
                            }

                            @Override
                            public void onConfirmClick() {
                                if (AppUtils.checkLogin()) return;

                                // For course type 1 the hosting activity is finished before the
                                // shop detail opens; other types open it only when the current
                                // progress bean has a non-empty goodsId, otherwise a toast says
                                // the course cannot be bought.
                                if (courseInfoBean.getType() == 1) {
                                    getActivity().finish();
                                    dialog.dismiss();
                                    ARouterUtils.gotoClassShopDetailActivity(VideoPlayerUtils.getInstance().getVideoProgressBean().getGoodsId());
                                } else {

                                    if (StringUtil.isEmpty(VideoPlayerUtils.getInstance().getVideoProgressBean().getGoodsId())) {
                                        ToastUtils.show("该课程不是商品不能购买");
                                    } else {
                                        ARouterUtils.gotoClassShopDetailActivity(VideoPlayerUtils.getInstance().getVideoProgressBean().getGoodsId());
                                    }


                                }

                            }
                        })
                        .show();
                //如果没有购买去购买
            } else {

                // typeId "1" or "2" is played as video or audio, "5" deliberately does nothing,
                // and every other typeId is fetched and opened as a document.
                if (TextUtils.equals(model.typeId(), "1") || TextUtils.equals(model.typeId(), "2")) {
                    //说明是 视频、音频 播放 或者课件 播放播放
                    detailCourseInfo(model);
                } else if (TextUtils.equals(model.typeId(), "5")) {

                } else {
                    detailWordInfo(model);
                }

            }
        });
    }

    private void detailCourseInfo(Node model) {
        goDetailVideoOrAudioFragment(courseInfoBean.getType(), model);
    }

    private void goDetailVideoOrAudioFragment(int type, Node model) {

        // Only type 1 courses act here: the node becomes the current audio play info, the
        // first-play flag is reset and the small player starts; other types do nothing.
        if (type == 1) {
            VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, model, null);
            PlayProgressUtil.setIsFirst(false);
            SmallVideoPlayerUtil.getInstance().PlayVideo();

        }


    }

    private void detailWordInfo(Node model) {
        // Looks up the node's resource by course id, playId and course version, and shows a lazily
        // created, reused loading dialog until onComplete.
        SingleHttp.getInstance().findOneVideo(courseInfoBean.getCourseId(), model.getPlayId(), courseInfoBean.getVersion(),
                new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
                    @Override
                    public void onStart() {
                        if (loadingDialog == null)
                            loadingDialog = new LoadingDialog(getContext());
                        loadingDialog.show();
                    }

                    @Override
                    public void onFinish(AliVodVideoInfo data) {

                        // With no data the document is not downloaded or opened.
                        if (data == null) return;

                        // Downloads the document from the returned URL, then opens it in the
                        // office viewer using the local file path and the returned title.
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

                    }

                    @Override
                    public void onComplete() {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Must run after the tree is built: it loads mLinkedList into the adapter and then registers
     * the single position listener that keeps the list in step with playback.
     */
    public void detailData() {

        detailAdapter();

        AudioVideoPlayListener.getInstance().addOnCurrentPlayPositionListenerSingle(new AudioVideoPlayListener.OnCurrentPlayPositionListener() {
            @Override
            public void playCourseWareId(boolean isNoExpendTree, String playId, String coursewareId) {
                // Marks the row matching playId as selected before the tree is searched.
                VideoUtils.getInstance().setPlaySelectPosition(newNodeTreeAdapter.getData(), playId);
                newNodeTreeAdapter.notifyDataSetChanged();

                for (int i = 0; i < viewModel.clickNode.size(); i++) {
                    Node node = viewModel.clickNode.get(i);
                    // Matching uses the progress bean's current coursewareId, not the playId
                    // argument, to find the node in clickNode.
                    if (TextUtils.equals(node.getPlayId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId())) {
                        getAllParentNodes(node);
                        Node rootNode = getRootParentNode(node);
                        List<Node> data = newNodeTreeAdapter.getData();
                        // A leaf root means there is nothing to expand, and the listener returns
                        // before scrolling or updating progress.
                        if (rootNode.isLeaf()) {
                            return;
                        } else {
                            for (int i1 = 0; i1 < newNodeTreeAdapter.getData().size(); i1++) {
                                // Ids are compared as strings; the root is looked up in the
                                // adapter's data, and when isNoExpendTree is set the listener
                                // returns without expanding, scrolling or updating progress.
                                if (TextUtils.equals(String.valueOf(rootNode.get_id()), String.valueOf((data.get(i1)).get_id()))) {
                                    if (isNoExpendTree) {
                                        return;
                                    }
                                    // Expands every ancestor in parents (root first) so the
                                    // playing row becomes part of the visible list.
                                    newNodeTreeAdapter.expandAllParent(parents, playId);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }

                // Each row whose playId matches scrolls into view; if several match, the last one
                // decides the final position.
                for (int i = 0; i < newNodeTreeAdapter.getData().size(); i++) {
                    if (!TextUtils.isEmpty(playId) && TextUtils.equals(newNodeTreeAdapter.getData().get(i).getPlayId(), playId)) {
                        if (rvList != null) {
                            LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                            manager.scrollToPositionWithOffset(i, scrollToRecyclerHalf());
                        }
                    }
                }
                changeCourseInfoBean();
            }

            @Override
            public void pauseCourseWareId(boolean isNoExpendTree) {

            }
        });

    }

    /**
     * Offset that places the target row about half way down the visible list: a visible rect from
     * top 800 to bottom 1800 gives 1000 / 2 - 60 = 440 pixels.
     */
    private int scrollToRecyclerHalf() {
        Rect rect = new Rect();
        rvList.getGlobalVisibleRect(rect);
        int i = rect.bottom - rect.top;
        int a = i / 2;
        return a - 60;
    }


    /**
     * Sets downStatus to 0 on every leaf whose playId equals the argument, then redraws the whole
     * list.
     */
    private void reFreshList(String type) {
        List<Node> data = newNodeTreeAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isLeaf()) {
                String id = data.get(i).getPlayId();
                if (id.equals(type)) {
                    data.get(i).setDownStatus(0);
                }
            }
        }
        newNodeTreeAdapter.notifyDataSetChanged();
    }

    private void detailAdapter() {
        newNodeTreeAdapter.setNewData(viewModel.mLinkedList);
    }


    /**
     * Only updates while the dialog is showing; every clickNode entry whose playId matches the
     * bean's coursewareId must be a WatListInfo for the cast.
     */
    public void refreshProgressPercent(VideoProgressBean bean) {
        if (getDialog() != null && getDialog().isShowing()) {
            if (viewModel != null && newNodeTreeAdapter != null && !viewModel.clickNode.isEmpty()) {
                for (int i = 0; i < viewModel.clickNode.size(); i++) {
                    if (TextUtils.equals(viewModel.clickNode.get(i).getPlayId(), bean.getCoursewareId())) {
                        ((WatListInfo) viewModel.clickNode.get(i)).setProgressPercent(bean.getProgressPercent());
                    }
                }
                newNodeTreeAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 设置进度条数据
     */
    public void changeCourseInfoBean() {

        // Copies each stored progress percent onto the clickNode entries with the same
        // coursewareId, e.g. a bean for courseware "A" at 40 sets 40 on every node whose playId is
        // "A".
        if (progressesMap == null || progressesMap.isEmpty()) {
            return;
        }
        Set<String> keys = progressesMap.keySet();

        for (String key : keys) {
            VideoProgressBean bean = progressesMap.get(key);
            if (bean != null && getDialog() != null && getDialog().isShowing()) {

                if (viewModel != null && newNodeTreeAdapter != null && !viewModel.clickNode.isEmpty()) {
                    for (int i = 0; i < viewModel.clickNode.size(); i++) {
                        if (TextUtils.equals(viewModel.clickNode.get(i).getPlayId(), bean.getCoursewareId())) {
                            ((WatListInfo) viewModel.clickNode.get(i)).setProgressPercent(bean.getProgressPercent());
                        }
                    }
                } else {
                    // With no viewModel, no adapter or an empty clickNode, the method returns
                    // before the redraw.
                    return;
                }
            }
        }
        if (newNodeTreeAdapter != null) {
            newNodeTreeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取根节点
     */
    public Node getRootParentNode(Node node) {

        //如果不为空 递归查询父节点
        if (node.get_parent() != null) {
            // Recurses up through get_parent() until a node with no parent, which is returned as
            // the root.
            return getRootParentNode(node.get_parent());
        } else {
            return node;
        }
    }

    /**
     * 获取所有父节点
     *
     * @param node
     */
    public void findAllParentNodes(Node node) {

        //如果不为空 递归查询父节点
        if (node.get_parent() != null) {
            // Adds ancestors nearest first; getAllParentNodes reverses them afterwards.
            parents.add(node.get_parent());
            findAllParentNodes(node.get_parent());
        }
    }

    /**
     * 获取单个节点的所有父节点
     *
     * @param node 当前节点
     */
    public List<Node> getAllParentNodes(Node node) {
        // For leaf L inside section C inside chapter S, the search collects [C, S] and the reverse
        // gives [S, C]; the node itself is never included.
        parents.clear();
        findAllParentNodes(node);
        //反转 得到正确的 从上到下的树结构
        Collections.reverse(parents);
        return parents;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Lets the host save the current playback progress before a tapped node replaces it.
     */
    public interface CallBack {
        void saveProgressVideoWhenCheckNode();
    }
}
