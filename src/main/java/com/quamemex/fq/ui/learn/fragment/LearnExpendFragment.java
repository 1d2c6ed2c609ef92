/*
 * Runs a learning screen: a pull-to-refresh list of course groups, each a title row followed by
 * its course rows, with an optional header for the latest course studied. View-model LiveData
 * feeds three observers. The latest course fills the header, the group list is flattened by
 * getNodeList into adapter rows, and course details sent back after a click are turned into a node
 * to play. A click sets isItem or isStatus, then either navigates at once (course types 1 and 3)
 * or requests details; gotoDetailInfo reads and clears those flags. A play-position listener
 * updates each course's learning flag and rebuilds the rows; onDestroy removes it and the RxBus
 * subscription.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.base.fragment.LazyCommFragment;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.GroupLearnBean;
import com.quamemex.fq.bean.LearnListBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.databinding.LearnExpandFragmentBinding;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.learn.adapter.LearnItemExpandAdapter;
import com.quamemex.fq.ui.learn.viewModel.LearnExpandViewModel;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LearnExpendFragment extends LazyCommFragment<LearnExpandFragmentBinding, LearnExpandViewModel> {
    /**
     * Holds one flat list of LearnListBean rows, mixing title rows (isTitle) with course rows;
     * expand and collapse edit this list in place, by data index.
     */
    private LearnItemExpandAdapter learnItemExpandAdapter;

    /**
     * 列表分组数据结构
     */
    private List<GroupLearnBean> groupLearnBeanList = new ArrayList<>();
    /**
     * Inflated only once and reused across initView calls and header updates.
     */
    private View headerView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Row or header bean behind the last click; wrapCoursedata and gotoDetailInfo(Node) read its
     * live state, course type, courseware id and seeTime, so it must be set before course details
     * arrive.
     */
    private LearnListBean clickLearnItem;
    private CourseInfoBean courseInfoBean;
    /**
     * Set by a course-row tap; isStatus is set by the status label or the header. The
     * gotoDetailInfo overloads clear each flag once they have navigated, and the error path in
     * wrapCoursedata clears both.
     */
    private boolean isItem = false;
    private boolean isStatus = false;
    /**
     * JSON form of the last fetched course detail, handed to the player utilities next to the
     * object itself.
     */
    private String stringCourseInfoBean;
    /**
     * Kept in a field so the same instance can later be passed to the remove call.
     */
    private AudioVideoPlayListener.OnCurrentPlayPositionListener playPositionListener;

    @Override
    protected void fetchData(boolean isRefresh) {

    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int initLayout() {
        return R.layout.learn_expand_fragment;
    }

    @Override
    public int initViewModelId() {
        return 0;
    }

    public static LearnExpendFragment newInstance() {
        return new LearnExpendFragment();
    }

    @Override
    protected void initView() {
        // Inflating with a null parent leaves the root without layout params, so they are set
        // here: full width, 60dp tall, 15dp top margin.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.layout_learn_top, null);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(60));
            layoutParams.topMargin = DensityUtil.dp2px(15);
            headerView.setLayoutParams(layoutParams);
        }
        mRefreshLayout = mDataBinding.refreshLayout;

        // Add animations last 50 ms; this covers the course rows inserted when a group expands.
        mDataBinding.recycleLearnExpandContent.getItemAnimator().setAddDuration(50);

        learnItemExpandAdapter = new LearnItemExpandAdapter();
        learnItemExpandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // A title-row tap toggles its group and uses the shorter 200 ms throttle; taps on
                // course rows are ignored in this branch.
                if (id == R.id.cons_parent_item) {
                    if (isFastClick2()) {
                        return;
                    }
                    LearnListBean learnListBean = learnItemExpandAdapter.getData().get(position);
                    if (learnListBean.isTitle) {
                        // Collapse removes up to courses.size() rows, each time at position+1, and
                        // skips a removal when that row is a title. Example: a title at 3 with two
                        // courses removes row 4 twice, because the second course moves up into
                        // index 4 once the first is gone.
                        if (learnListBean.isExpand) {
                            learnItemExpandAdapter.getData().get(position).setExpand(false);
                            int number = learnListBean.courses.size();
                            for (int i = 0; i < number; i++) {
                                if (learnItemExpandAdapter.getData().get(position + 1) instanceof LearnListBean && !learnItemExpandAdapter.getData().get(position + 1).isTitle) {
                                    adapter.getData().remove(position + 1);
                                }
                            }
                            // Removals can span any rows, so the whole list is redrawn; any
                            // exception is printed and not rethrown.
                            try {
                                learnItemExpandAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Expand inserts the group's courses in order, so course i lands at
                            // data index position+1+i.
                            learnItemExpandAdapter.getData().get(position).setExpand(true);
                            int len = learnListBean.courses.size();
                            for (int i = 0; i < len; i++) {
                                learnItemExpandAdapter.getData().add(position + 1 + i, ((LearnListBean) learnListBean.courses.get(i)));
                            }
                            try {
                                // Adapter positions count header rows and data indexes do not.
                                // Example: with the header shown and a title at data index 2, the
                                // title is redrawn at 3 and len rows are inserted starting at 4.
                                learnItemExpandAdapter.notifyItemChanged(learnItemExpandAdapter.getHeaderLayoutCount() + position);
                                learnItemExpandAdapter.notifyItemRangeInserted(learnItemExpandAdapter.getHeaderLayoutCount() + position + 1, len);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (id == R.id.cons_child_item) {
                    // Course taps use the 500 ms throttle.
                    if (isFastClick1()) {
                        return;
                    }
                    Object o = learnItemExpandAdapter.getData().get(position);
                    LearnListBean learnListBean = ((LearnListBean) o);
                    clickLearnItem = learnListBean;

                    // Course types 1 and 3 open the detail screen straight from the list bean. Any
                    // other type requests course details first, and navigation follows in
                    // wrapCoursedata when courseLiveData emits.
                    if (clickLearnItem != null && (clickLearnItem.getCourseType() == 1
                            || clickLearnItem.getCourseType() == 3)) {
                        isItem = true;
                        gotoDetailInfo(clickLearnItem);
                    } else {
                        mViewModel.getCourseDetail(learnListBean.getCourseId());
                        isItem = true;
                    }
                } else if (id == R.id.tv_new_status) {
                    // The status label follows the same split but sets isStatus, which opens with
                    // the courseware id or picks a player by course type.
                    if (isFastClick1()) {
                        return;
                    }
                    clickLearnItem = learnItemExpandAdapter.getData().get(position);
                    if (clickLearnItem != null && (clickLearnItem.getCourseType() == 1
                            || clickLearnItem.getCourseType() == 3)) {
                        isStatus = true;
                        gotoDetailInfo(clickLearnItem);
                    } else {
                        mViewModel.getCourseDetail(clickLearnItem.getCourseId());
                        isStatus = true;
                    }
                }
            }
        });

        mDataBinding.recycleLearnExpandContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.recycleLearnExpandContent.setAdapter(learnItemExpandAdapter);
        /*
         *    学习页面最新学习条目
         * */
        mViewModel.latestCourseLiveData.observe(this,
                learnListBean -> {
                    conditionLatest(learnListBean);
                }
        );

        /**
         * 学习页面课程列表
         */
        mViewModel.groupLearnListBean.observe(this,
                learnBeans -> {
                    // A null list counts as empty and shows the empty view; the refresh indicator
                    // is finished in both cases.
                    hideLoadingView();
                    groupLearnBeanList = learnBeans != null ? learnBeans : new ArrayList<>();

                    if (groupLearnBeanList != null && groupLearnBeanList.size() > 0) {
                        // Rows are rebuilt from the groups with every group expanded.
                        learnItemExpandAdapter.setNewData(getNodeList());
                        hideEmptyView();
                    } else {
                        showEmptyView(R.drawable.learn_empty_icon, "您暂时没有相关的课程哦~", R.color.color_bg_third);
                    }
                    mRefreshLayout.finishRefresh();
                }
        );

        /**
         * 点击课程条目反馈的课程信息
         */
        mViewModel.courseLiveData.observe(this, courseInfoBean -> {
            wrapCoursedata(courseInfoBean);
        });

        setPlayCallBack();

        // Pull-down refresh only; it reloads the latest course and the category list, the same two
        // calls made by a REFRESH_LEARN event and by onClickReload.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getLatestCourse();
            mViewModel.getUserCourseCategory();
        });
        //学习界面更新
        RxBus.getIntance().subscribe(this, BaseEvent.class, v -> {
            if (v.getCode() == BaseEvent.REFRESH_LEARN) {
                mViewModel.getLatestCourse();
                mViewModel.getUserCourseCategory();
            }
        });
        // Starts the first load and shows the loading view.
        onClickReload();
    }

    /**
     * A non-null bean fills the header text and wires its click to the isStatus path using that
     * same bean; it also adds the header if none is attached and scrolls to the top. A null bean
     * removes every header.
     */
    private void conditionLatest(LearnListBean learnListBean) {
        if (learnListBean != null) {
            TextView lastText = headerView.findViewById(R.id.tv_learn_top_content2);
            lastText.setText(learnListBean.getCoursewareName());
            headerView.setOnClickListener(v -> {
                if (isFastClick1()) {
                    return;
                }
                clickLearnItem = learnListBean;

                if (clickLearnItem != null && (clickLearnItem.getCourseType() == 1
                        || clickLearnItem.getCourseType() == 3)) {
                    isStatus = true;
                    gotoDetailInfo(clickLearnItem);
                } else {
                    mViewModel.getCourseDetail(clickLearnItem.getCourseId());
                    isStatus = true;
                }
            });
            // A View can have only one parent, and headerView is reused, so it is detached from
            // any previous parent before it is set again.
            if (learnItemExpandAdapter.getHeaderLayoutCount() == 0) {
                if (headerView.getParent() != null) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                learnItemExpandAdapter.setHeaderView(headerView);
            }
            mDataBinding.recycleLearnExpandContent.smoothScrollToPosition(0);
        } else {
            learnItemExpandAdapter.removeAllHeaderView();
        }
    }

    /**
     * 整理成可播放的课程实体数据
     */
    private void wrapCoursedata(CourseInfoBean courseInfoBean) {
        // Null emissions are ignored and both flags stay set.
        if (courseInfoBean == null) {
            return;
        }

        // On an error result the detail screen opens with the course id alone, and both flags are
        // cleared so the next click starts fresh.
        if (courseInfoBean.isError) {
            ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);
            isItem = false;
            isStatus = false;
            return;
        }
        stringCourseInfoBean = GsUtils.getInstance().beanToJson(courseInfoBean);
        this.courseInfoBean = courseInfoBean;
        List<Node> nodesCourseInfoBean = NodeHelper.getCourseInfo(courseInfoBean);
        Node playNode = null;
        // When live state is 1, the first leaf with status 1 is chosen. Otherwise the first leaf
        // whose play id equals the clicked, non-empty courseware id is chosen. Failing that, the
        // fallback takes the first node that is either a leaf with type id "1" or any node with
        // type id "2".
        if (clickLearnItem.getLiveState() == 1) {
            for (int i = 0; i < nodesCourseInfoBean.size(); i++) {
                if (nodesCourseInfoBean.get(i).isLeaf() && nodesCourseInfoBean.get(i).status() == 1) {
                    playNode = nodesCourseInfoBean.get(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < nodesCourseInfoBean.size(); i++) {
                if (nodesCourseInfoBean.get(i).isLeaf() && TextUtils.equals(nodesCourseInfoBean.get(i).getPlayId(), clickLearnItem.getCoursewareId()) && !TextUtils.isEmpty(clickLearnItem.getCoursewareId())) {
                    playNode = nodesCourseInfoBean.get(i);
                    break;
                }
            }

            if (playNode == null) {
                for (int i = 0; i < nodesCourseInfoBean.size(); i++) {
                    // playNode is assigned before the test, so if no node matches, the last node
                    // of a non-empty list is used; an empty list leaves it null, and nothing
                    // opens.
                    playNode = nodesCourseInfoBean.get(i);
                    if ((playNode.isLeaf() && TextUtils.equals(playNode.typeId(), "1"))
                            || (TextUtils.equals(playNode.typeId(), "2"))) {
                        break;
                    }
                }
            }
        }

        gotoDetailInfo(playNode);
    }

    /**
     * A null node returns early and leaves both flags set. The isItem path loads the video player
     * (course info type 1) and the audio tag, then opens the detail screen. The isStatus path
     * chooses the live player, the detail screen or the big audio screen.
     */
    private void gotoDetailInfo(Node playNode) {
        if (playNode == null) {
            return;
        }
        if (isItem) {
            PlayProgressUtil.setIsFirst(true);
            if (courseInfoBean.getType() == 1) {
                VideoPlayerUtils.getInstance().setCourseInfoBean(stringCourseInfoBean);
                VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, playNode, null);
            }
            AudioPlayerUtils.getInstance().setAudioPlayInfoTag(courseInfoBean, playNode, null);
            ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);
            isItem = false;
        }

        if (isStatus) {
            PlayProgressUtil.setIsFirst(true);
            if (clickLearnItem.getLiveState() == 1) {
                //设置课程信息
                LivePlayerUtils.getInstance().setCourseInfoBean(courseInfoBean);
                // The cast requires the node chosen for live state 1 to be a WatListInfo.
                LivePlayerUtils.getInstance().setWatListInfo((WatListInfo) playNode);
                ARouterUtils.gotoLiveDetailActivity();
            } else {
                if (courseInfoBean.getType() == 1) {
                    VideoPlayerUtils.getInstance().setCourseInfoBean(stringCourseInfoBean);
                    VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, playNode, null);
                }
                if (clickLearnItem.getCourseType() == 1) {
                    ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);
                } else if (clickLearnItem.getCourseType() == 3) {
                    AudioPlayerUtils.getInstance().setAudioPlayInfoTag(courseInfoBean, playNode, null);
                    ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);
                } else {

                    // Course types other than 1 and 3 go to the big audio screen, starting at the
                    // clicked item's seeTime.
                    AudioPlayerUtils.getInstance().setCourseInfoBean(stringCourseInfoBean);
                    AudioPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, playNode, null);
                    ARouterUtils.goBigAudioActivity(clickLearnItem.getSeeTime(), 3);
                }
            }
            isStatus = false;
        }
    }

    /**
     * Used for course types 1 and 3, with no detail request. The isStatus call also passes the
     * courseware id.
     */
    private void gotoDetailInfo(LearnListBean learnListBean) {
        if (learnListBean == null) {
            return;
        }
        PlayProgressUtil.setIsFirst(true);
        if (isItem) {
            ARouterUtils.goVideoDetailActivity(getActivity(), learnListBean.getCourseId(), null, 2019);
            isItem = false;
        }

        if (isStatus) {
            ARouterUtils.goVideoDetailActivity(getActivity(), learnListBean.getCourseId(), null, 2019, learnListBean.getCoursewareId());
            isStatus = false;
        }
    }

    /**
     * 课程播放状态监听
     */
    private void setPlayCallBack() {
        // A listener from an earlier initView is replaced, not kept beside the new one.
        AudioVideoPlayListener.getInstance().removeOnCurrentPlayPositionListener(playPositionListener);
        // Marks as learning every course whose id equals courseId and clears the rest, then
        // rebuilds all rows. Because getNodeList sets expand to true, any collapsed group opens
        // again.
        playPositionListener = new AudioVideoPlayListener.OnCurrentPlayPositionListener() {
            @Override
            public void playCourseWareId(boolean isVideo, String playId, String courseId) {
                for (int i = 0; i < groupLearnBeanList.size(); i++) {
                    if (groupLearnBeanList.get(i).courses.size() > 0) {
                        for (int j = 0; j < groupLearnBeanList.get(i).courses.size(); j++) {
                            if (groupLearnBeanList.get(i).courses.get(j).getCourseId().equals(courseId)) {
                                groupLearnBeanList.get(i).courses.get(j).setIsLearning(true);
                            } else {
                                groupLearnBeanList.get(i).courses.get(j).setIsLearning(false);
                            }
                        }
                    }
                }
                if (learnItemExpandAdapter != null)
                    learnItemExpandAdapter.setNewData(getNodeList());
            }

            /**
             * 暂停时清除所有课程的正在学习状态
             */
            @Override
            public void pauseCourseWareId(boolean playStatus) {
                for (int i = 0; i < groupLearnBeanList.size(); i++) {
                    if (groupLearnBeanList.get(i).courses.size() > 0) {
                        for (int j = 0; j < groupLearnBeanList.get(i).courses.size(); j++) {
                            groupLearnBeanList.get(i).courses.get(j).setIsLearning(false);
                        }
                    }
                }
                // Rebuilding here also re-expands every group, as in playCourseWareId.
                if (learnItemExpandAdapter != null)
                    learnItemExpandAdapter.setNewData(getNodeList());
            }
        };
        AudioVideoPlayListener.getInstance().addOnCurrentPlayPositionListener(playPositionListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the subscribe and the play listener in initView so events stop after the
        // fragment is destroyed.
        RxBus.getIntance().unSubscribe(this);
        AudioVideoPlayListener.getInstance().removeOnCurrentPlayPositionListener(playPositionListener);
    }

    @Override
    protected void onClickReload() {
        super.onClickReload();
        showLoadingView();
        mViewModel.getLatestCourse();
        mViewModel.getUserCourseCategory();
    }

    /**
     * Emits each group's title row followed by its courses. Example: two groups with 3 and 0
     * courses give 5 rows: title, three courses, title.
     */
    private List<LearnListBean> getNodeList() {
        List<LearnListBean> nodeList = new ArrayList<>();
        for (int i = 0; i < groupLearnBeanList.size(); i++) {
            LearnListBean itemEntity = groupLearnBeanList.get(i).createLearnListBean();
            itemEntity.setExpand(true);
            nodeList.add(itemEntity);
            nodeList.addAll(itemEntity.courses);
        }
        return nodeList;
    }

    /**
     * One static timestamp shared by both throttles and by every instance of this fragment, so a
     * tap checked by either one restarts the window for both.
     */
    private static long lastClickTime;
    private static final int FAST_CLICK_DELAY_TIME1 = 500; // 快速点击间隔
    private static final int FAST_CLICK_DELAY_TIME2 = 200; // 快速点击间隔  item展开关闭间隔

    /***
     * 500ms 内禁止点击
     */
    public boolean isFastClick1() {
        long time = System.currentTimeMillis();
        // Every call records the time, even when it reports a fast click. Example: last tap at
        // 1000, now 1300: isFastClick1 returns true (300 < 500), isFastClick2 would return false
        // (300 ≥ 200), and either one stores 1300.
        boolean flag = time - lastClickTime < FAST_CLICK_DELAY_TIME1;
        lastClickTime = time;
        return flag;
    }

    /***
     * 200ms 内禁止点击   item展开关闭间隔
     */
    public boolean isFastClick2() {
        long time = System.currentTimeMillis();
        // Same rule with the 200 ms window; a series of taps each under 200 ms apart keeps being
        // rejected, because each one pushes the window forward.
        boolean flag = time - lastClickTime < FAST_CLICK_DELAY_TIME2;
        lastClickTime = time;
        return flag;
    }
}
