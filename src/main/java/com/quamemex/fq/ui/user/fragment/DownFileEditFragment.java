/*
 * Shows the stored downloads of one download category as a list where the user can pause or resume
 * each download, open a finished item in the video or audio player, and switch into an edit mode
 * to select and delete entries. getBundle loads the list through DownLoadUtil, findView builds the
 * adapter, initListener wires the title and row clicks to that adapter, and initData fills it,
 * restarts entries stored as downloading and asks the presenter for course info. findView must run
 * before initListener and initData, because both use downFileEditAdapter without a null check.
 * Course info triggers the goods-detail request, and the goods detail picks the SKU that
 * getBuyCarBean turns into the cart entry given to the players and the download dialog.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.DownFileEditContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.MyApp;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.dialog.VideoDownDialog;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.presenter.DownFileEditPresenter;
import com.quamemex.fq.ui.user.adapter.DownFileEditAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.DownLoadUtil;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.listener.AliVodDownloaderListener;
import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.quamemex.fq.video.model.AliVodDownloadResource;
import com.quamemex.fq.video.model.AliVodDownloaderConfig;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.view.AliVodDownloader;
import com.quamemex.fq.view.EmptyView;
import com.quamemex.fq.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownFileEditFragment extends BasePresenterFragment<DownFileEditPresenter, DownFileEditContract.IDownFileEditView> implements DownFileEditContract.IDownFileEditView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.file_recycler)
    RecyclerView fileRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.checkAll)
    ImageView checkAll;
    @BindView(R.id.file_delete)
    TextView fileDelete;
    @BindView(R.id.file_bottom)
    RelativeLayout fileBottom;
    /**
     * Category whose id filters the stored downloads and is sent as courseId; it is read from the
     * arguments in getBundle, and onResume and getWatchProgressPercent use it without a null
     * check.
     */
    AliVodDownloadCategory downLoadCategory;
    private DownFileEditAdapter downFileEditAdapter;
    /**
     * Set only in showCourseInfoSuccess; the row click handler and the download dialog read
     * whatever value it holds at that moment.
     */
    private CourseInfoBean courseInfoBean;
    /**
     * Becomes true during the delete scan when any row is selected, and is cleared again by
     * setAdapterData.
     */
    private boolean isHaveDelete;
    /**
     * Reloaded from DownLoadUtil in getBundle, onResume and on dialog dismiss, and each time
     * handed to the adapter with setNewData.
     */
    private List<AliVodDownloadResource> fileResourceLst = new ArrayList<>();
    /**
     * Row indices of the selected entries, collected in ascending order by the delete branch and
     * then removed from the highest index down.
     */
    private List<Integer> deletePosition = new ArrayList<>();

    /**
     * Stores the category as a Serializable under "downLoadCategory", the key that getBundle reads
     * back.
     */
    public static DownFileEditFragment newInstance(AliVodDownloadCategory downLoadCategory) {
        DownFileEditFragment fragment = new DownFileEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("downLoadCategory", downLoadCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Without a category the list stays the empty ArrayList it was initialised with.
        downLoadCategory = (AliVodDownloadCategory) bundle.getSerializable("downLoadCategory");
        if (downLoadCategory != null) {
            fileResourceLst = DownLoadUtil.getDownloadByCategoryId(getContext(), downLoadCategory.getId());
        }
    }

    @Override
    protected void initListener() {
        // Reports RESULT_OK to the host activity before finishing it.
        title.setLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        // The bottom bar's visibility decides the mode: GONE means the list is about to enter edit
        // mode. Entering hides the more-download entry and clears the select-all icon; leaving
        // clears every row's selection through setAdapterData(false).
        title.setRightTextClickListener(view -> {
            if (fileBottom.getVisibility() == View.GONE) {
                title.setRightText("完成");
                moreDownLayout.setVisibility(View.GONE);
                fileBottom.setVisibility(View.VISIBLE);
                downFileEditAdapter.setIsEdit(true);
                checkAll.setSelected(false);
            } else {
                title.setRightText("编辑");
                moreDownLayout.setVisibility(View.VISIBLE);
                fileBottom.setVisibility(View.GONE);
                downFileEditAdapter.setIsEdit(false);
                setAdapterData(false);
            }
        });
        downFileEditAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<AliVodDownloadResource> aliVodDownloadResources = downFileEditAdapter.getData();
            AliVodDownloadResource resource = aliVodDownloadResources.get(position);
            switch (view.getId()) {
                case R.id.sel_img:
                    // The checkbox view's new state is copied into the resource, and the
                    // select-all icon is then recomputed from all rows.
                    view.setSelected(!view.isSelected());
                    resource.setSelect(view.isSelected());
                    checkAll.setSelected(isAllSelect());
                    break;
                case R.id.file_size_txt:
                    //暂停或继续下载
                    AliVodDownloader downloader = MyApp.Companion.getDownloaderMap().get(resource.getVodId());
                    // This fragment sets status 1 while progress arrives, 2 after a stop and 3 on
                    // completion. Status 2 resumes through a fresh downLoadCourse request. Status
                    // 3 or a missing downloader is left as it is; any other status stops the
                    // registered downloader.
                    if (resource.getDownStatus() == 2) {
                        // Status goes to 1 before the request is sent, so the row shows as
                        // downloading while the video info is still being fetched.
                        aliVodDownloadResources.get(position).setDownStatus(1);
                        downLoadCourse(aliVodDownloadResources.get(position));
                    } else if (resource.getDownStatus() != 3 && downloader != null) {
                        downloader.stop();
                        aliVodDownloadResources.get(position).setDownStatus(2);
                    }
                    // Redraws every row so the new status shows, whichever branch ran.
                    downFileEditAdapter.notifyDataSetChanged();
                    break;
            }
        });
        // Only rows at 100 percent open a player: the row's vodId is matched against the playId of
        // the leaf nodes of the current course info. Course type 1 opens the video detail page
        // with the goods HTML and request code 2019; any other type opens the audio player.
        downFileEditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AliVodDownloadResource> data = adapter.getData();
                AliVodDownloadResource resource = data.get(position);
                if (resource.getDownPercent() == 100) {
                    List<Node> courseInfoList = NodeHelper.getCourseInfo(courseInfoBean);
                    for (int i = 0; i < courseInfoList.size(); i++) {
                        Node node = courseInfoList.get(i);
                        if (node.isLeaf() && TextUtils.equals(node.getPlayId(), resource.getVodId())) {
                            if (courseInfoBean.getType() == 1) {
                                VideoPlayerUtils.getInstance().setCourseInfoBean(stringCurseInfoBean);
                                VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, getBuyCarBean());
                                ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), htmlStr, 2019);
                            } else {
                                AudioPlayerUtils.getInstance().setCourseInfoBean(stringCurseInfoBean);
                                AudioPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, getBuyCarBean());
                                ARouterUtils.goBigAudioActivity(0, 3);
                            }
                            // Stops at the first matching leaf, so a duplicated playId opens the
                            // earlier node.
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the video's STS data for this category and vodId, then builds a downloader config
     * from the download definitions held by VideoUtils, gets the downloader for the vodId from
     * DownLoadUtil and starts it. The listener finds the row by vodId on every event and writes
     * percent, speed, status and errors back into the adapter's data.
     */
    private void downLoadCourse(AliVodDownloadResource aliVodDownloadResource) {
        SingleHttp.getInstance().findOneVideo(downLoadCategory.getId(), aliVodDownloadResource.getVodId(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFinish(AliVodVideoInfo aliVodVideoInfo) {
                // A null result starts nothing and leaves the row with whatever status the caller
                // set.
                if (aliVodVideoInfo == null) return;
                AliVodDownloaderConfig aliVodDownloaderConfig = new AliVodDownloaderConfig();
                aliVodDownloaderConfig.setAliVodMusicDefinition(EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodMusicDefinition()));
                aliVodDownloaderConfig.setAliVodVideoDefinition(EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodVideoDefinition()));
                AliVodDownloader aliVodDownloader = DownLoadUtil.getDownloader(aliVodDownloadResource.getVodId(), getContext(), aliVodDownloaderConfig);

                DownLoadUtil.getInstance().starSingleDown(aliVodDownloader, aliVodVideoInfo.getVidSts(), downLoadCategory, aliVodDownloadResource, new AliVodDownloaderListener() {
                    // Speed-sampling state belongs to this listener instance, so each call to
                    // downLoadCourse measures its own download from its own start time.
                    long oldPercent = 0;
                    int oldTime = (int) (System.currentTimeMillis() / 1000);

                    double downSpeed = 0;

                    @Override
                    public void onAliVodDownloaderPrepared(AliVodDownloadResource aliVodDownloadResource, MediaInfo mediaInfo) {
                    }

                    @Override
                    public void onAliVodDownloaderDownloadingProgress(AliVodDownloadResource aliVodDownloadResource, int progress) {
                        // The row is looked up again on every event because rows can be removed or
                        // replaced while the download runs. When the row's view is not laid out,
                        // the method returns before storing the new percent.
                        List<AliVodDownloadResource> data1 = downFileEditAdapter.getData();
                        Integer position = getPosition(aliVodDownloadResource);
                        if (position == null) {
                            return;
                        }
                        TextView viewByPosition = (TextView) downFileEditAdapter.getViewByPosition(fileRecycler, position, R.id.file_size_txt);
                        if (viewByPosition == null) {
                            return;
                        }
                        long fileSize = data1.get(position).getFileSize();
                        int nowTime = (int) (System.currentTimeMillis() / 1000);
                        // Times are whole seconds, so the speed is recomputed only once at least 2
                        // seconds have passed since the last sample. Between samples the previous
                        // speed is shown again, starting at 0.0.
                        int loadTime = nowTime - oldTime;
                        long nowPercent = progress;
                        data1.get(position).setDownPercent(progress);
                        if (loadTime > 1) {
                            double v = nowPercent - oldPercent;
                            // The speed is the kilobytes covered by the percent gained since the
                            // last sample divided by the seconds elapsed, kept to two decimals by
                            // rounding ×100 and then ÷100. For example, a 10,485,760-byte file
                            // going from 20% to 30% in 2 seconds gives
                            // 10240 KB × 10 / 100 / 2 = 512.0. Math.abs keeps the value positive if
                            // progress ever reports a lower percent.
                            downSpeed = Math.abs(Math.round(fileSize / 1024.0 * v / 100.0 / loadTime * 100.0) / 100.0);
                            oldPercent = nowPercent;
                            oldTime = nowTime;
                        }
                        data1.get(position).setDownSpeed(downSpeed + "Kb/s");
                        // Each progress event marks the row as downloading (status 1), which the
                        // pause/resume click relies on.
                        data1.get(position).setDownStatus(1);
                        downFileEditAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAliVodDownloaderProcessingProgress(AliVodDownloadResource aliVodDownloadResource, int progress) {
                    }

                    @Override
                    public void onAliVodDownloaderCompletion(AliVodDownloadResource aliVodDownloadResource) {
                        // On completion the row's description reads "未观看", the size text shows the
                        // file size in megabytes without the progress icon, and the stored percent
                        // becomes 100 so the row can open a player.
                        Integer position = getPosition(aliVodDownloadResource);
                        if (position == null) {
                            return;
                        }
                        List<AliVodDownloadResource> data1 = downFileEditAdapter.getData();
                        // Returns early if the row's description view is not laid out, leaving the
                        // stored percent and status unchanged.
                        TextView viewByPosition = (TextView) downFileEditAdapter.getViewByPosition(fileRecycler, position, R.id.desc_txt);
                        if (viewByPosition == null) {
                            return;
                        }
                        TextView fileSize = (TextView) downFileEditAdapter.getViewByPosition(fileRecycler, position, R.id.desc_txt);
                        fileSize.setVisibility(View.VISIBLE);
                        fileSize.setText("未观看");
                        TextView fileSizeTxt = (TextView) downFileEditAdapter.getViewByPosition(fileRecycler, position, R.id.file_size_txt);
                        // getFileSize is integral here, so ×100 followed by two truncating
                        // divisions by 1024 leaves hundredths of a megabyte before the final
                        // ÷100.0. For example, 5,000,000 bytes gives 500,000,000 / 1024 = 488,281,
                        // then / 1024 = 476, shown as 4.76M.
                        fileSizeTxt.setText(Math.round(aliVodDownloadResource.getFileSize() * 100 / 1024 / 1024) / 100.0 + "M");
                        fileSizeTxt.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                        fileSizeTxt.setCompoundDrawables(null, null, null, null);
                        data1.get(position).setDownPercent(100);
                        // Status 3 makes the pause/resume click ignore this row.
                        data1.get(position).setDownStatus(3);
                        downFileEditAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAliVodDownloaderError(AliVodDownloadResource aliVodDownloadResource, ErrorInfo errorInfo) {
                        // On an error the size text turns red, reads "下载错误" with a red tip icon,
                        // and the message is stored on the resource; the download status itself is
                        // left unchanged.
                        Integer position = getPosition(aliVodDownloadResource);
                        if (position == null) {
                            return;
                        }
                        TextView viewByPosition = (TextView) downFileEditAdapter.getViewByPosition(fileRecycler, position, R.id.file_size_txt);
                        if (viewByPosition == null) {
                            return;
                        }
                        Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.red_tip);
                        // setCompoundDrawables draws a drawable at its own bounds, so the bounds
                        // are set to the drawable's minimum size first.
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        ((TextView) downFileEditAdapter.getViewByPosition(fileRecycler, position, R.id.file_size_txt)).setText("下载错误");
                        ((TextView) downFileEditAdapter.getViewByPosition(fileRecycler, position, R.id.file_size_txt)).setTextColor(getContext().getResources().getColor(R.color.color_EA425A));
                        ((TextView) downFileEditAdapter.getViewByPosition(fileRecycler, position, R.id.file_size_txt)).setCompoundDrawables(drawableLeft, null, null, null);
                        downFileEditAdapter.getData().get(position).setErrMsg(errorInfo.getMsg());
                        downFileEditAdapter.notifyDataSetChanged();
                    }

                });
            }
        });
    }

    /**
     * Linear search by vodId that returns the first matching index, or null when the list is empty
     * or has no match, which every listener callback treats as "nothing to update".
     */
    private Integer getPosition(AliVodDownloadResource aliVodDownloadResource) {
        List<AliVodDownloadResource> data = downFileEditAdapter.getData();
        if (data == null || data.size() == 0) {
            return null;
        }
        for (int i = 0; i < data.size(); i++) {
            if (aliVodDownloadResource.getVodId().equals(data.get(i).getVodId())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Applies one selection state to every row and clears isHaveDelete, so a later delete has to
     * find a selected row again.
     */
    public void setAdapterData(boolean isSelect) {
        List<AliVodDownloadResource> data = this.downFileEditAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(isSelect);
        }
        isHaveDelete = false;
        this.downFileEditAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the stored list and replaces the adapter data; watch-progress
        // values merged by showCourseInfoSuccess are not merged again here.
        fileResourceLst = DownLoadUtil.getDownloadByCategoryId(getContext(), downLoadCategory.getId());
        downFileEditAdapter.setNewData(fileResourceLst);
    }

    @Override
    protected void initData() {
        // Starts outside edit mode with the bottom bar hidden.
        fileBottom.setVisibility(View.GONE);
        downFileEditAdapter.setIsEdit(false);
        downFileEditAdapter.setNewData(fileResourceLst);
        // Entries stored with status 1 are restarted, since their listeners are gone when the
        // fragment is recreated.
        for (int i = 0; i < fileResourceLst.size(); i++) {
            if (fileResourceLst.get(i).getDownStatus() == 1) {
                downLoadCourse(fileResourceLst.get(i));
            }
        }
        // Takes the first non-empty goodsId. If every entry's goodsId is empty, goodsId keeps the
        // last entry's value and getGoodsDetail returns early; on an empty list it stays null.
        for (int i = 0; i < fileResourceLst.size(); i++) {
            goodsId = fileResourceLst.get(i).getGoodsId();
            if (TextUtils.isEmpty(goodsId)) continue;
            break;
        }
        // The course-info result calls getGoodsDetail, so the goods request always follows this
        // one.
        getWatchProgressPercent();
    }

    public void getGoodsDetail() {
        // Without a goods id nothing is requested, and skuBean and htmlStr keep their previous
        // values.
        if (TextUtils.isEmpty(goodsId)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        mPresenter.getGoodsDetail(params);
    }

    public void getWatchProgressPercent() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", downLoadCategory.getId());
        // loginSign is "1" when the user is logged in and "0" otherwise.
        params.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        mPresenter.getCourseInfo(params);
    }

    @Override
    protected DownFileEditPresenter createPresenter() {
        return new DownFileEditPresenter();
    }

    @Override
    protected void findView(View rootView) {
        // A missing category or an empty title shows an empty title.
        if (downLoadCategory != null && !TextUtils.isEmpty(downLoadCategory.getTitle())) {
            title.setTitleName(downLoadCategory.getTitle());
        } else {
            title.setTitleName("");
        }
        downFileEditAdapter = new DownFileEditAdapter();
        fileRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fileRecycler.setAdapter(downFileEditAdapter);
        // Pull-to-refresh and load-more are both disabled, so the empty onRefresh and onLoadMore
        // callbacks have nothing to handle.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_down_file_edit;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void showEmpty(int... type) {
        fileBottom.setVisibility(View.GONE);
        downFileEditAdapter.setIsEdit(false);
        title.setRightText("编辑");
        moreDownLayout.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        downFileEditAdapter.setEmptyView(EmptyView.getInstance().getNoContentView());
    }

    /**
     * Returns true for an empty list, since no row fails the check.
     */
    private boolean isAllSelect() {
        List<AliVodDownloadResource> data = downFileEditAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSelect()) {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.checkAll, R.id.more_down_layout, R.id.file_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkAll:
                // Toggles the icon and applies the same state to every row.
                if (checkAll.isSelected()) {
                    checkAll.setSelected(false);
                    setAdapterData(false);
                } else {
                    checkAll.setSelected(true);
                    setAdapterData(true);
                }
                break;
            case R.id.more_down_layout:
                // The dialog is built once, using the course info and cart entry available at that
                // moment; later clicks only reset its download status. On dismiss, the list is
                // reloaded, entries stored as downloading are restarted and course info is
                // requested again.
                if (videoDownDialog == null) {
                    videoDownDialog = new VideoDownDialog((AppCompatActivity) requireActivity(), courseInfoBean, getBuyCarBean());
                    Dialog dialog = videoDownDialog.getDialog();
                    if (dialog != null) {
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                fileResourceLst = DownLoadUtil.getDownloadByCategoryId(getContext(), downLoadCategory.getId());
                                downFileEditAdapter.setNewData(fileResourceLst);
                                for (int i = 0; i < fileResourceLst.size(); i++) {
                                    if (fileResourceLst.get(i).getDownStatus() == 1) {
                                        downLoadCourse(fileResourceLst.get(i));
                                    }
                                }
                                getWatchProgressPercent();
                            }
                        });
                    }
                } else {
                    videoDownDialog.resetVideoDownStatus();
                }
                videoDownDialog.show();

                break;
            case R.id.file_delete:
                // Selected rows are collected in order: their indices go to deletePosition and
                // their vodIds to videoIdLst, and any that are downloading with a registered
                // downloader are stopped before the stored resources are deleted.
                deletePosition.clear();
                List<AliVodDownloadResource> data = downFileEditAdapter.getData();
                List<String> videoIdLst = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        isHaveDelete = true;
                        deletePosition.add(i);
                        videoIdLst.add(data.get(i).getVodId());
                        AliVodDownloader downloader = MyApp.Companion.getDownloaderMap().get(data.get(i).getVodId());
                        if (data.get(i).getDownStatus() == 1 && downloader != null) {
                            downloader.stop();
                        }
                    }
                }
                // With no row selected, a toast asks for at least one selection and nothing is
                // deleted.
                if (!isHaveDelete) {
                    showToast("至少选择一个删除!");
                    return;
                }

                DownLoadUtil.doDeleteResource(getActivity(), videoIdLst);
                setAdapterData(false);
                // Removing from the highest index down keeps the remaining indices valid. For
                // example, with rows 1 and 3 selected, removing 1 first would shift the old row 3
                // to index 2.
                for (int i = deletePosition.size() - 1; i >= 0; i--) {
                    downFileEditAdapter.remove(deletePosition.get(i));
                }
                // Once the last row is gone, the list returns to non-edit mode and shows the empty
                // view.
                if (downFileEditAdapter.getData() == null || downFileEditAdapter.getData().size() == 0) {
                    showEmpty();
                }
                break;

        }
    }

    /**
     * JSON of the last received course info, which the row click handler passes to the video or
     * audio player together with the bean.
     */
    private String stringCurseInfoBean;

    @Override
    public void showCourseInfoSuccess(CourseInfoBean courseInfoBean) {
        // The bean and its JSON are stored before the node check, so they are kept even when the
        // early return below skips the goods request.
        stringCurseInfoBean = GsUtils.getInstance().beanToJson(courseInfoBean);
        this.courseInfoBean = courseInfoBean;
        List<Node> courseInfoList = NodeHelper.getCourseInfo(courseInfoBean);
        if (courseInfoList == null || courseInfoList.size() == 0) {
            return;
        }
        List<AliVodDownloadResource> data = downFileEditAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            for (Node node : courseInfoList) {
                // For each row the first leaf node whose playId equals the row's vodId supplies
                // the watch progress; the cast requires matched leaf nodes to be WatListInfo.
                if (node.isLeaf() && !TextUtils.isEmpty(node.getPlayId()) && node.getPlayId().equals(data.get(i).getVodId())) {
                    data.get(i).setProgressPercent(((WatListInfo) node).getProgressPercent());
                    break;
                }
            }
        }
        downFileEditAdapter.notifyDataSetChanged();
        // The goods detail is requested only after a course info with at least one node.
        getGoodsDetail();
    }

    /**
     * Goods id taken from the first stored entry that has one in initData.
     */
    private String goodsId;

    /**
     * SKU of the goods' course entry whose courseId equals the category id.
     */
    private String skuId;

    /**
     * Goods detail HTML passed to the video detail page when a finished video row is opened.
     */
    private String htmlStr;

    private VideoDownDialog videoDownDialog;

    @BindView(R.id.more_down_layout)
    LinearLayout moreDownLayout;
    /**
     * SKU chosen in getGoodsDetailSuccess; getBuyCarBean returns null while it is unset.
     */
    private EntityShopDetailBean.SkusBean skuBean;

    @Override
    public void getGoodsDetailSuccess(EntityShopDetailBean bean) {
        // The HTML is taken even when no course or SKU matches below.
        htmlStr = bean.getDetailHtml();
        List<EntityShopDetailBean.CoursesBean> coursesBeanList = bean.getCourses();
        if (coursesBeanList != null && coursesBeanList.size() > 0) {
            for (int i = 0; i < coursesBeanList.size(); i++) {
                if (coursesBeanList.get(i).getCourseId().equals(downLoadCategory.getId())) {
                    skuId = coursesBeanList.get(i).getSkuId();
                    break;
                }
            }
        }
        // Only the first SKU group is searched for skuId; with no groups, skuBean keeps its
        // previous value.
        if (bean.getGoodsSkuGroups() == null || bean.getGoodsSkuGroups().size() <= 0) {
            return;
        }
        List<EntityShopDetailBean.SkusBean> skusBeanList = bean.getGoodsSkuGroups().get(0).getSkus();
        if (skusBeanList != null && skusBeanList.size() > 0) {
            for (int i = 0; i < skusBeanList.size(); i++) {
                // When no course matched, skuId stays as it was, and a null skuId matches no SKU
                // here.
                if (skusBeanList.get(i).getSkuId().equals(skuId)) {
                    skuBean = skusBeanList.get(i);
                    break;
                }
            }
        }
    }

    /**
     * Builds a one-item cart entry marked as selected from the chosen SKU. Goods and SKU image
     * both come from the SKU's back image, and the goods name uses the SKU name.
     */
    private BuyCarBean getBuyCarBean() {
        if (skuBean == null) {
            return null;
        }
        BuyCarBean bean = new BuyCarBean();
        bean.setSkuNum(1);
        bean.setGoodsId(skuBean.getGoodsId());
        bean.setCreateTime(skuBean.getCreateTime());
        bean.setGoodsImg(skuBean.getSkuBackImg());
        bean.setSkuId(skuBean.getSkuId());
        bean.setSkuImg(skuBean.getSkuBackImg());
        bean.setSkuPrice(skuBean.getSkuNowPrice());
        bean.setSkuName(skuBean.getSkuName());
        bean.setState(skuBean.getState());
        bean.setId(skuBean.getId());
        bean.setSkuStockCount(skuBean.getSkuStockCount());
        bean.setGoodsName(skuBean.getSkuName());
        bean.setSel(1);
        return bean;
    }
}
