/*
 * Shows the user's study history as a paged, pull-to-refresh list, lets the user select and delete
 * records, and opens a player for a tapped record. Loading always goes through the presenter:
 * getHisData asks for data, and the presenter calls back getHistorySuccess, showEmpty or
 * showNoMoreData. The presenter's page field decides whether a result replaces the list or is
 * appended to it. Edit mode is toggled by the title's right text, and the selection state lives on
 * each StudyRecordsBean. initListener relies on historyAdapter, which findView creates.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.HistoryContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.StudyRecordsBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.presenter.HistoryPresenter;
import com.quamemex.fq.ui.learn.adapter.NewHistoryAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.view.BottomView;
import com.quamemex.fq.view.EmptyView;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryFragment extends BasePresenterFragment<HistoryPresenter, HistoryContract.IHistoryView> implements HistoryContract.IHistoryView, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;
    @BindView(R.id.checkAll)
    ImageView checkAll;
    @BindView(R.id.history_delete)
    TextView historyDelete;
    @BindView(R.id.history_bottom)
    RelativeLayout historyBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.title)
    TitleView title;
    private int page = 1;
    private NewHistoryAdapter historyAdapter;
    /**
     * Indexes of the records that were selected when delete was tapped; rebuilt on every delete
     * click.
     */
    private List<Integer> deletePosition = new ArrayList<>();
    private boolean isHaveDelete;
    /**
     * The record tapped last; showCourseInfoSuccess reads its courseware id and seek time when the
     * course info reply arrives, so a second tap before that reply changes what the reply uses.
     */
    private StudyRecordsBean studyRecordsBean;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void initListener() {
        // getActivity is checked because the fragment may already be detached when the click
        // arrives.
        title.setLeftClickListener(v -> {
            if (getActivity() != null)
                getActivity().finish();
        });

        // Visibility of the bottom bar doubles as the edit-mode flag. Entering edit mode only
        // resets the select-all icon, while leaving it also deselects every record through
        // setAdapterData(false).
        title.setRightTextClickListener(v -> {
            if (historyBottom.getVisibility() == View.GONE) {
                historyBottom.setVisibility(View.VISIBLE);
                historyAdapter.setIsEdit(true);
                checkAll.setSelected(false);
            } else {
                historyBottom.setVisibility(View.GONE);
                historyAdapter.setIsEdit(false);
                setAdapterData(false);
                checkAll.setSelected(false);
            }
        });
        // Paging comes only from the adapter's load-more, with BottomView as its footer; pull-up
        // loading on the refresh layout is switched off in findView.
        historyAdapter.setEnableLoadMore(true);
        historyAdapter.setLoadMoreView(new BottomView());
        historyAdapter.setOnLoadMoreListener(this, historyRecycler);

        // Tapping the check control flips its selected state, copies that onto the record at the
        // same position, then recomputes the select-all icon. Example: with 3 records and 2
        // already selected, selecting the third makes isAllSelect return true, so checkAll becomes
        // selected.
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.itemRb) {
                view.setSelected(!view.isSelected());
                historyAdapter.getData().get(position).setSelect(view.isSelected());
                checkAll.setSelected(isAllSelect());
            }
        });

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                studyRecordsBean = historyAdapter.getData().get(position);

                if (studyRecordsBean.getCourseType() == 1 || studyRecordsBean.getCourseType() == 3) {//直接播放视频
                    gotoDetailInfo(studyRecordsBean);
                } else {
                    // Other course types need the course info first; the course id is also stored
                    // in the presenter so showCourseInfoFail can open the detail page for the same
                    // course.
                    HashMap<String,Object> param = new HashMap<>();
                    param.put("courseId", studyRecordsBean.getCourseId());
                    param.put("loginSign", AppUtils.isLogin() ? "1" : "0");   // 标记登录或未登录 1已登录 0未登录
                    mPresenter.setCourseId(studyRecordsBean.getCourseId());
                    mPresenter.getCourseInfo(param);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initData() {
        getHisData();
    }

    private void getHisData() {
        // Skips the request when there is no presenter, so a load triggered at that point fetches
        // nothing.
        if(mPresenter == null){
            return;
        }
        mPresenter.getHistoryData();
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    protected void findView(View view) {
        StatusBarUtil.setRootViewFitsSystemWindows(requireActivity(), false);
        historyAdapter = new NewHistoryAdapter();
        historyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        historyRecycler.setAdapter(historyAdapter);
        // Pull-down refresh goes through onRefresh, which restarts from page 1.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.checkAll, R.id.history_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkAll:
                // Select-all flips the icon and applies the new state to every record.
                if (checkAll.isSelected()) {
                    checkAll.setSelected(false);
                    setAdapterData(false);
                } else {
                    checkAll.setSelected(true);
                    setAdapterData(true);
                }
                break;
            case R.id.history_delete:
                // Builds a comma-separated id list of the selected records. Example: rows 0 and 2
                // selected with ids 11 and 14 give "11,14". The size-1 check keeps the first id
                // free of a leading comma.
                deletePosition.clear();
                StringBuilder stringBuilder = new StringBuilder();
                List<StudyRecordsBean> recordsBeans = historyAdapter.getData();
                for (int i = 0; i < recordsBeans.size(); i++) {
                    if (recordsBeans.get(i).isSelect()) {
                        //说明有选中删除的数了
                        isHaveDelete = true;
                        deletePosition.add(i);
                        if (deletePosition.size() == 1) {
                            stringBuilder.append(recordsBeans.get(i).getId());
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(recordsBeans.get(i).getId());
                        }
                    }
                }
                LogUtils.e("history_delete", stringBuilder.toString());
                // No selected record means no request, only a toast.
                if (deletePosition.isEmpty()) {
                    showToast("至少选择一个删除!");
                } else {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("ids", stringBuilder.toString());
                    mPresenter.deleteStudyHistory(param);
                }
                break;
        }
    }

    @Override
    public void saveVisiorSuccess(VisitorBean visitorBean) {

    }

    @Override
    public void saveVisiorFailed(String msg) {

    }


    @Override
    public void getHistorySuccess(List<StudyRecordsBean> recordsBeans) {
        // Both indicators are stopped because the same callback serves a refresh and a load-more.
        // The list also leaves edit mode. Page 1 replaces the data and later pages append;
        // loadMoreComplete then lets the adapter request the next page.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        historyBottom.setVisibility(View.GONE);
        historyAdapter.setIsEdit(false);
        if (mPresenter.page == 1) {
            historyAdapter.setNewData(recordsBeans);
        } else {
            historyAdapter.addData(recordsBeans);
        }
        historyAdapter.loadMoreComplete();
    }

    @Override
    public void deleteStudyHistorySuccess() {
        // Clears the local list and redraws it empty, then after 500 ms triggers a refresh, which
        // calls onRefresh and reloads page 1 from the server.
        checkAll.setSelected(false);
        historyBottom.setVisibility(View.GONE);
        historyAdapter.setIsEdit(false);
        historyAdapter.getData().clear();
        setAdapterData(false);
        historyBottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 500);
    }


    @Override
    public void getGoodsDetailSuccess(EntityShopDetailBean shopDetailBean) {

    }

    /**
     * Sets the same selection flag on every record and redraws the whole list.
     */
    public void setAdapterData(boolean isSelect) {
        List<StudyRecordsBean> recordsBeans = historyAdapter.getData();
        for (int i = 0; i < recordsBeans.size(); i++) {
            recordsBeans.get(i).setSelect(isSelect);
        }
        isHaveDelete = false;
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, since no record is unselected.
     */
    private boolean isAllSelect() {
        List<StudyRecordsBean> recordsBeans = historyAdapter.getData();
        for (int i = 0; i < recordsBeans.size(); i++) {
            if (!recordsBeans.get(i).isSelect()) {
                //有没有选中的,所以不算是全选
                return false;
            }
        }
        return true;
    }

    @Override
    public void showEmpty(int... message) {
        historyBottom.setVisibility(View.GONE);
        historyAdapter.setIsEdit(false);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        historyAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0, 50));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the page to 1 makes getHistorySuccess replace the list instead of appending.
        mPresenter.page = 1;
        getHisData();
    }

    @Override
    public int getPage() {
        // The view reports the presenter's page, not the fragment's own page field.
        return mPresenter.page;
    }

    @Override
    public void showNoMoreData() {
        page--;
        // loadMoreEnd tells the adapter there are no more pages, so it stops requesting them.
        historyAdapter.loadMoreEnd();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before fetching, so the result (page above 1) is appended by
        // getHistorySuccess.
        mPresenter.page++;
        getHisData();
    }


    @Override
    public void showCourseInfoFail() {
        // Falls back to the video detail page for the course id stored when the item was tapped.
        ARouterUtils.goVideoDetailActivity(getActivity(), mPresenter.courseId, null, 2019);
    }

    @Override
    public void showCourseInfoSuccess(CourseInfoBean courseInfoBean) {
        // Flattens the course info into nodes and looks for the leaf whose play id equals the
        // tapped record's courseware id.
        List<Node> nodes = NodeHelper.getCourseInfo(courseInfoBean);
        Node node = null;
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).isLeaf()) {//可以判断该节点是播放
                if (TextUtils.equals(nodes.get(i).getPlayId(), studyRecordsBean.getCoursewareId())){
                    node = nodes.get(i);
                    break;
                }
            }
        }
        // With no match, playback starts at the first node; a course with no nodes opens the
        // detail page instead.
        if (node == null){
            if (nodes.isEmpty()) {
                showCourseInfoFail();
                return;
            }
            node = nodes.get(0);
        }

        // Types 1 and 3 hand the course and node to the video player and open the video detail
        // page. Other types prime the audio player and open the audio page at the record's seek
        // time.
        if (courseInfoBean.getType() == 1 || courseInfoBean.getType() == 3) {//播放视频
            VideoPlayerUtils.getInstance().setCourseInfoBean(GsUtils.getInstance().beanToJson(courseInfoBean));
            VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, null);
            ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);
        }else{
            PlayProgressUtil.setIsFirst(true);
            AudioPlayerUtils.getInstance().setCourseInfoBean(GsUtils.getInstance().beanToJson(courseInfoBean));
            AudioPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, null);
            ARouterUtils.goBigAudioActivity(studyRecordsBean.getSeeTime(), 3);
        }
    }


    /**
     * 按课程类型打开视频或音频播放页
     */
    private void gotoDetailInfo(StudyRecordsBean recordsBean) {
        // Null records are ignored. Course types 1 and 3 open the video detail page with the
        // record's courseware id and version, and other types open the audio page at position 0.
        if (recordsBean == null) {
            return;
        }
        PlayProgressUtil.setIsFirst(true);
        if (recordsBean.getCourseType() == 1 || recordsBean.getCourseType() == 3) {
            ARouterUtils.goVideoDetailActivity(recordsBean.getCourseId(), null, recordsBean.getCoursewareId(), String.valueOf(recordsBean.getVersion()));
        } else {
            ARouterUtils.goBigAudioActivity(0, 3);
        }
    }
}
