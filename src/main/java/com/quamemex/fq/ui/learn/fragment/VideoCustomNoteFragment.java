/*
 * Shows the logged-in user's notes for one course, with filters for the courseware now playing and
 * for sort order. Notes can be edited through a dialog or deleted after confirming. page, sortWay
 * and coursewareId feed every getData request. currentPosition ties a row to the later edit save
 * or delete result. courseInfoBean with type 1 selects video mode, which changes the adapter, the
 * player used for "see now" and whether a video time point is saved. The host learns of each load
 * and delete through CallBack.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.VideoCustomNoteContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.listener.OnEditInfoListener;
import com.quamemex.fq.listener.OnGetCurrentTimeListener;
import com.quamemex.fq.listener.VideoNoteChangeListener;
import com.quamemex.fq.presenter.VideoCustomNotePresenter;
import com.quamemex.fq.ui.learn.adapter.CustomNoteAdapter;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.HashMap;

public class VideoCustomNoteFragment
        extends BasePresenterFragment<VideoCustomNotePresenter, VideoCustomNoteContract.IVideoCustomNoteView>
        implements VideoCustomNoteContract.IVideoCustomNoteView, OnEditInfoListener<CustomNoteBean>,
        MyNoteDialog.OnMyNoteClickListener {


    @BindView(R.id.tv_see_new)
    TextView seeNew;
    @BindView(R.id.tv_time_sort)
    TextView timeSort;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_empty)
    ConstraintLayout llEmpty;
    @BindView(R.id.rl_top)
    ConstraintLayout rlTop;
    private CustomNoteAdapter customNoteAdapter;
    /**
     * Row of the pending edit or delete; deleteNoteCustomSuccess resets it to -1 after removing
     * that row.
     */
    private int currentPosition;
    /**
     * An empty value means no courseware filter, so getData omits the parameter.
     */
    private String coursewareId = "";
    /**
     * "0" by default and "1" after the sort toggle is selected.
     */
    private String sortWay = "0";
    /**
     * Every path in this class resets it to 1. showCourseNoteUser replaces the list when it is 1
     * and appends otherwise.
     */
    private int page = 1;
    private CourseInfoBean courseInfoBean;
    private CallBack callBack;
    private OnGetCurrentTimeListener onGetCurrentTimeListener;
    private boolean isSeeNow;

    public VideoCustomNoteFragment addCallBack(CallBack callBack) {
        // Returns this so the callback can be chained onto newInstance().
        this.callBack = callBack;
        return this;
    }

    public void setOnGetCurrentTimeListener(OnGetCurrentTimeListener onGetCurrentTimeListener) {
        this.onGetCurrentTimeListener = onGetCurrentTimeListener;
    }

    public static VideoCustomNoteFragment newInstance() {
        return new VideoCustomNoteFragment();
    }

    public void setCourseInfoBean(CourseInfoBean courseInfoBean) {
        this.courseInfoBean = courseInfoBean;
    }

    @Override
    protected void initListener() {
        customNoteAdapter.setOnEditInfoListener(this);
        // Registers with a shared singleton. A note change elsewhere clears the "see now" filter
        // and reloads all notes.
        VideoNoteChangeListener.getInstance().setOnVideoNoteChangeListener(new VideoNoteChangeListener.OnVideoNoteChangeListener() {
            @Override
            public void videoNoteChange() {
                seeNew.setSelected(false);
                setNow(false);
            }
        });
    }

    @Override
    protected void initData() {
        // A logged-out user gets the empty view and no request; refreshAfterLogin loads the notes
        // once the user logs in.
        if (AppUtils.isLogin()) {
            getData(1);
        } else {
            showEmptyView2();
        }
    }

    public void refreshAfterLogin() {
        getData(1);
    }

    /**
     * The page argument, not the field, is sent, while showCourseNoteUser checks the field to
     * decide between replacing and appending.
     */
    private void getData(int page) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(coursewareId)) {
            params.put("coursewareId", coursewareId);
        }
        if (courseInfoBean != null) {
            params.put("courseId", courseInfoBean.getCourseId());
        }
        params.put("sortWay", sortWay);
        params.put("page", String.valueOf(page));
        params.put("type", "0");
        // Up to 100 notes per request.
        params.put("size", "100");
        params.put("loginSign", AppUtils.isLogin() ? "1" : "0");//是否登录后获取 1：是
        // The request is skipped when no presenter is attached.
        if (mPresenter != null) {
            mPresenter.getCourseNoteUser(params);
        }
    }

    @Override
    protected VideoCustomNotePresenter createPresenter() {
        return new VideoCustomNotePresenter();
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_custom_note;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View view) {
        customNoteAdapter = new CustomNoteAdapter();
        // courseInfoBean must be set through setCourseInfoBean before this runs, or the adapter
        // stays in non-video mode.
        if (courseInfoBean != null && courseInfoBean.getType() == 1) {
            customNoteAdapter.setVideo(true);
        } else {
            customNoteAdapter.setVideo(false);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(customNoteAdapter);
        rvList.setFocusable(false);
    }


    @OnClick({R.id.tv_see_new, R.id.tv_time_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_new:
                // Flips the selected state; setNow then applies or clears the courseware filter
                // and reloads page 1.
                if (seeNew.isSelected()) {
                    seeNew.setSelected(false);
                    setNow(false);
                } else {
                    seeNew.setSelected(true);
                    setNow(true);
                }
                break;
            case R.id.tv_time_sort:
                // Both branches reset page to 1 and reload through initData, so a logged-out user
                // still just sees the empty view.
                if (timeSort.isSelected()) {
                    timeSort.setSelected(false);
                    page = 1;
                    sortWay = "0";
                    initData();
                } else {
                    timeSort.setSelected(true);
                    page = 1;
                    sortWay = "1";
                    initData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCourseNoteUser(CustomNoteListBean bean) {
        // afterAddNote runs on every load result, including empty ones and the reload that follows
        // an edit.
        if (callBack != null) {
            callBack.afterAddNote();
        }
        // Non-empty results show the list. On page 1 they replace it, and on later pages they are
        // appended. Empty results on page 1 show the empty view; on later pages they only show a
        // toast.
        if (bean != null && bean.getResults() != null && bean.getResults().size() > 0) {
            showContent();
            if (page == 1) {
                customNoteAdapter.setNewData(bean.getResults());
            } else {
                customNoteAdapter.addData(bean.getResults());
            }
        } else {
            if (page == 1) {
                showEmptyView2();
            } else {
                showToast("没有更多了!");
            }
        }
    }

    @Override
    public void deleteNoteCustomSuccess() {
        showToast("删除成功!");
        if (callBack != null) {
            callBack.afterDeleteNote();
        }
        // Removes the row that deletePosition recorded; the empty view appears when it was the
        // last one.
        customNoteAdapter.remove(currentPosition);
        currentPosition = -1;
        if (customNoteAdapter.getData().size() == 0) {
            showEmptyView2();
        }
    }


    @Override
    public void saveSelfNoteCategorySuccess(CustomNoteBean bean) {
        // After an edit the first page is reloaded instead of patching the single row.
        getData(1);
    }

    @Override
    public void showEmpty(int... type) {

    }

    @Override
    public void showContent() {
        llEmpty.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
    }

    private void showEmptyView2() {
        llEmpty.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
    }

    public void setNow(boolean now) {
        isSeeNow = now;
        if (isSeeNow) {
            // Takes the courseware id from the current player's progress, the video player for
            // type 1 and the audio player otherwise, so only notes for what is playing are
            // requested.
            if (courseInfoBean != null && courseInfoBean.getType() == 1) {
                coursewareId = VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId();
            } else {
                coursewareId = AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId();
            }
            page = 1;
            initData();
        } else {
            coursewareId = "";
            page = 1;
            initData();
        }
    }

    @Override
    public void onEditClick(int position) {
        CustomNoteBean bean = customNoteAdapter.getData().get(position);
        MyNoteDialog myNoteDialog = new MyNoteDialog(getActivity(), this);
        myNoteDialog.setOnMyNoteClickListener(this);
        myNoteDialog.setTitle("编辑课程笔记");
        myNoteDialog.setCustomNoteBean(bean);
        myNoteDialog.show();
        currentPosition = position;
    }

    @Override
    public void onDelClick(int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle(" 是否要删除该笔记？").setBtRight("确认")
                .setBtLeft("取消")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        deletePosition(position);
                    }

                    @Override
                    public void onCancelClick() {
                        confirmDialog.dismiss();
                    }
                }).show();
    }

    private void deletePosition(int position) {
        // Recorded so the success callback removes the same row whose id is sent here.
        currentPosition = position;
        CustomNoteBean bean = customNoteAdapter.getData().get(currentPosition);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(bean.getId()));
        mPresenter.deleteNoteCustom(params);
    }

    @Override
    public void onItemClick(CustomNoteBean bean, int position) {
        currentPosition = position;
        CustomNoteBean item = customNoteAdapter.getData().get(position);
        MyNoteDialog myNoteDialog = new MyNoteDialog(getActivity(), this);
        myNoteDialog.setOnMyNoteClickListener(this);
        myNoteDialog.setTitle("编辑课程笔记");
        myNoteDialog.setCustomNoteBean(item);
        myNoteDialog.show();
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSureClick(String title, String info, String url, int res) {
        // Uses the row recorded by onEditClick or onItemClick. Optional course and chapter fields
        // and the cover URL become "" when empty, while coursewareId and coursewareTitle are sent
        // as they are.
        CustomNoteBean item = customNoteAdapter.getData().get(currentPosition);
        HashMap<String, Object> params = new HashMap<>();
        params.put("noteContent", info);
        params.put("type", "0");
        params.put("title", title);
        params.put("courseId", TextUtils.isEmpty(item.getCourseId()) ? "" : item.getCourseId());
        params.put("courseName", TextUtils.isEmpty(item.getCourseName()) ? "" : item.getCourseName());
        params.put("chapterId", TextUtils.isEmpty(item.getChapterId()) ? "" : item.getChapterId());
        params.put("chapterName", TextUtils.isEmpty(item.getChapterName()) ? "" : item.getChapterName());
        params.put("coursewareId", item.getCoursewareId());
        params.put("coursewareTitle", item.getCoursewareTitle());
        params.put("coverThumbUrl", !TextUtils.isEmpty(item.getCoverThumbUrl()) ? item.getCoverThumbUrl() : "");
        params.put("id", String.valueOf(item.getId()));
        if (courseInfoBean != null && courseInfoBean.getType() == 1) {
            // For video, onGetCurrentTimeListener must be set and return an integer millisecond
            // string. It is converted to whole seconds, e.g. "65300" becomes 65.
            params.put("videoTimePoint", Integer.parseInt(onGetCurrentTimeListener.getCurrentTime()) / 1000);
        }
        params.put("deviceType", "1");
        mPresenter.saveSelfNoteCategory(params);
    }

    public int getRvListHeight() {
        // Measuring with 0 (an unspecified spec) lets each view report its preferred height. The
        // sum of the list, top bar and empty view plus 40dp converted to pixels gives the height
        // the host can reserve.
        rvList.measure(0, 0);
        rlTop.measure(0, 0);
        llEmpty.measure(0, 0);
        return rvList.getMeasuredHeight() + rlTop.getMeasuredHeight() + llEmpty.getMeasuredHeight() + DisplayUtil.dip2px(40f);
    }

    /**
     * Lets the host react after notes load and after one is deleted.
     */
    public interface CallBack {
        void afterAddNote();

        void afterDeleteNote();
    }
}
