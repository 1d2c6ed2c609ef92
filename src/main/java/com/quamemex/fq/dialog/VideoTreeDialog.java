/*
 * Shows a bottom sheet that lists the course tree held by the shared AudioPlayerUtils state and
 * acts on the node the user taps. Each call to show() rebuilds the list through initData, marking
 * the courseware now playing when audio is on. A tap does something only after
 * setOnItemClickListener has set a callback. Nodes with typeId "1" or "2" go to that callback, and
 * "4" opens the live detail screen. Any other typeId fetches a file address, then downloads and
 * opens the file. While the sheet is visible, a play-position listener on AudioVideoPlayListener
 * moves the highlight as playback changes.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.listener.OnClickTreeListener;
import com.quamemex.fq.ui.home.adapter.NewNodeTreeAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.OpenDocUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.view.EmptyView;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description: course tree(video list etc.) 新的视频文件列表弹框
 */
public class VideoTreeDialog {
    private Activity context;
    private BottomSheetDialog dialog;
    private TextView tvTitle;
    /**
     * Reused on every show: initData clears it and refills it with the sorted nodes.
     */
    private LinkedList<Node> mLinkedList = new LinkedList<>();
    private NewNodeTreeAdapter adapter;
    private OnClickTreeListener onClickTreeListener;
    private LoadingDialog loadingDialog;
    private ConfirmDialog confirmDialog;
    private CourseInfoBean courseInfoBean;
    private VideoProgressBean audioProgressBean;
    private AudioVideoPlayListener.OnCurrentPlayPositionListener playPositionListener;

    public VideoTreeDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // The course is read once here, so later shows rebuild the same course. The progress bean
        // is read again in initData.
        courseInfoBean = AudioPlayerUtils.getInstance().getCourseInfoBean();
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();

        dialog = new BottomSheetDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_video_tree);
        tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);

        adapter = new NewNodeTreeAdapter(true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        ivClose.setOnClickListener(v -> dismiss());

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            // A null window also skips all of the listeners set below, so taps and play-position
            // updates are not wired in that case.
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The sheet takes 80% of the screen height, with integer maths done multiply-first; a 1999
        // px screen gives 1999 * 8 / 10 = 1599 px.
        lp.height = AppUtils.getScreenHeight(context) * 8 / 10;
        lp.width = AppUtils.getScreenWidth(context);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(lp);

        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
        adapter.setOnClickTreeListener(new OnClickTreeListener() {
            @Override
            public void onClickTree(Node node) {
                // With no callback set, a tap does nothing at all, and the sheet is not dismissed
                // either.
                if (onClickTreeListener != null) {
                    if (TextUtils.equals(node.typeId(), "1")||TextUtils.equals(node.typeId(), "2")) {
                        onClickTreeListener.onClickTree(node);
                    } else if(TextUtils.equals(node.typeId(), "4")){
                        // Nodes of this type are cast to WatListInfo and stored on the live player
                        // singleton before navigating.
                        LivePlayerUtils.getInstance().setWatListInfo((WatListInfo) node);
                        ARouterUtils.gotoLiveDetailActivity();
                    }else {
                        //拿到仓库链接
                        SingleHttp.getInstance().findOneVideo(audioProgressBean.getCourseId(), node.getPlayId(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
                            @Override
                            public void onStart() {
                                // Created lazily on the first fetch and reused for later ones.
                                if (loadingDialog == null){
                                    loadingDialog = new LoadingDialog(context);
                                }
                                loadingDialog.show();
                            }

                            @Override
                            public void onFinish(AliVodVideoInfo data) {
                                // A null result opens a two-button prompt. The right button goes
                                // to the course shop page for the goods id, and the left button
                                // goes back to the main screen.
                                if (data == null){
                                    if (confirmDialog == null){
                                        confirmDialog = new ConfirmDialog(context);
                                    }
                                    confirmDialog.setTitle("温馨提示");
                                    confirmDialog.setContent("您还未购买该课程,您可以");
                                    confirmDialog.setBtLeft("继续逛逛");
                                    confirmDialog.setBtRight("立即购买");
                                    confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            //进入课程商铺页
                                            ARouterUtils.gotoClassShopDetailActivity(audioProgressBean.getGoodsId());
                                        }

                                        @Override
                                        public void onCancelClick() {
                                            //继续逛逛，回到首页
                                            ARouterUtils.gotoMainActivity();
                                        }
                                    });
                                    confirmDialog.show();
                                }else {
                                    //下载文件
                                    OpenDocUtils.downDocFile(data.getUrl(), new OpenDocUtils.DownDocListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onData(File file) {
                                            //查看文件
                                            ARouterUtils.gotoOfficeFileActivity(courseInfoBean.getCourseId(),data.getTitle(),file.getAbsolutePath());
                                        }

                                        @Override
                                        public void onFinish() {
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Hides the loading dialog when the request ends, whether or not
                                // data came back.
                                if (loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }
                    // Runs straight after dispatch for every branch, without waiting for the
                    // request started above.
                    dismiss();
                }
            }
        });

        // Registered on a shared singleton while the sheet shows, and removed when it is
        // dismissed, so a closed sheet is neither kept nor updated.
        playPositionListener = new AudioVideoPlayListener.OnCurrentPlayPositionListener() {
            @Override
            public void playCourseWareId(boolean isPlaying, String coursewareId, String filePath) {
                // Marks the node matching the reported courseware id in the adapter's own list,
                // then redraws every row.
                VideoUtils.getInstance().setPlaySelectPosition(adapter.getData(),coursewareId);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void pauseCourseWareId(boolean isPlaying) {
                // Clears the playing mark from all rows on pause.
                VideoUtils.getInstance().setPlayNoSelectPosition(adapter.getData());
                adapter.notifyDataSetChanged();
            }
        };
        dialog.setOnShowListener(d -> AudioVideoPlayListener.getInstance().addOnCurrentPlayPositionListener(playPositionListener));
        dialog.setOnDismissListener(d -> AudioVideoPlayListener.getInstance().removeOnCurrentPlayPositionListener(playPositionListener));
    }

    /**
     * Refreshes the progress bean so the highlight follows the current playback. Playing nodes are
     * marked before sorting, so the marks carry into the sorted list.
     */
    private void initData() {
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        List<Node> courseList = NodeHelper.getCourseInfo(courseInfoBean);
        if (AudioPlayerUtils.getInstance().audioIsPlaying()){
            VideoUtils.getInstance().setPlaySelectPosition(courseList,audioProgressBean.getCoursewareId());
        }
        mLinkedList.clear();
        mLinkedList.addAll(NodeHelper.sortNodes(courseList));
        setListData(mLinkedList);
    }

    public void show() {
        // Rebuilding only when hidden keeps a repeated show() from resetting a visible list.
        if (!dialog.isShowing()) {
            initData();
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setListData(List<Node> list) {
        // A null or empty list shows the empty view and leaves the adapter's current data as it
        // is.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(EmptyView.getInstance().getNoContentView());
            return;
        }
        adapter.setNewData(list);
    }

    public void setOnItemClickListener(OnClickTreeListener onClickTreeListener) {
        // Setting a callback also sets PlayProgressUtil's first flag to false as a side effect.
        PlayProgressUtil.setIsFirst(false);
        this.onClickTreeListener = onClickTreeListener;
    }

    public void setTitle(String title) {
        // tvTitle is found in initView, so this works any time after construction.
        tvTitle.setText(title);
    }
}
