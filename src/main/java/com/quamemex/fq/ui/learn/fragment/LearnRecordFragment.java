/*
 * Shows a user's learning records in a pull-to-refresh list, with an optional header row for the
 * most recent course, and opens the matching player when an entry is tapped. Records and the
 * latest item start from the fragment arguments. They are pushed into the view model's LiveData,
 * so the first render and later fetches take the same observer path. Fetches are started by
 * becoming visible, a pull refresh, a reload or a REFRESH_LEARN bus event. Course types 1 and 3
 * navigate straight from the tapped bean. Other types first request course detail, which arrives
 * through courseLiveData and is resolved to a node before navigating. A global play-position
 * listener keeps each row's learning flag in step with playback.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.fragment.LazyCommFragment;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.LearnListBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.databinding.LearnRecordLayoutBinding;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.learn.adapter.NewLearnAdapter;
import com.quamemex.fq.ui.learn.viewModel.LearnRecordViewModel;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.welvoria.ll.git.core.App;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 学习记录列表的Fragment
 */

public class LearnRecordFragment extends LazyCommFragment<LearnRecordLayoutBinding, LearnRecordViewModel> {
    /**
     * Recreated on every initView; the click handlers and the play callbacks read its current data
     * list.
     */
    private NewLearnAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private int courseType;
    /**
     * Seeded from the arguments only; setRecords writes to the LiveData and does not update this
     * field.
     */
    private List<LearnListBean> mRecords = new ArrayList<>();
    private LearnListBean latestLearnBean;
    /**
     * JSON form of courseInfoBean, handed to the player singletons that take a string.
     */
    private String stringCourseInfoBean;
    private CourseInfoBean courseInfoBean;
    /**
     * Set only by the row and header click handlers and read later by wrapCoursedata and
     * gotoDetailInfo, so the detail response is matched with the most recent accepted click.
     */
    private LearnListBean clickLearnItem;
    private View headerView;
    /**
     * Its view id decides which branch gotoDetailInfo takes: cons_root for the row body, or the
     * header or status text ids.
     */
    private View clickItemView;
    private AudioVideoPlayListener.OnCurrentPlayPositionListener playPositionListener;
    public static final int LIMIT_TIME = 500;
    /**
     * Shared by row and header clicks, so the 500 ms debounce applies across both. It moves only
     * when a click is accepted: with a click at 1000 ms, a second at 1400 is ignored (400 is not
     * over 500), while one at 1600 passes.
     */
    private long lastClickTime = 0;
    /**
     * Held in a final field so that a second observe call during a later initView passes the same
     * observer and owner pair, which LiveData ignores instead of adding a duplicate.
     */
    private final Observer<CourseInfoBean> courseObserver = this::wrapCoursedata;


    /**
     * The cast requires records to be an ArrayList of Parcelable beans; a null latestLearnBean is
     * stored as null and yields no header.
     */
    public static LearnRecordFragment newInstance(int courseType, List<LearnListBean> records, LearnListBean latestLearnBean) {
        LearnRecordFragment fragment = new LearnRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putParcelableArrayList("records", (ArrayList<? extends Parcelable>) records);
        bundle.putParcelable("latestLearnBean", latestLearnBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isViewInitiated guards against a visibility change arriving before initView has bound
        // the view model and views.
        if (isVisibleToUser && isViewInitiated) {
            mViewModel.getLatestCourse();
            mViewModel.getLearnCourse(courseType);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.learn_record_layout;
    }

    @Override
    public int initViewModelId() {
        return 0;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        courseType = bundle.getInt("courseType", 0);
        mRecords = bundle.getParcelableArrayList("records");
        latestLearnBean = bundle.getParcelable("latestLearnBean");

    }

    /**
     * The field is stored even when the view model does not exist yet, so the later seeding in
     * initView picks it up; after that, setting the LiveData redraws the header through
     * conditionLatest.
     */
    public void setLatestLearnBean(LearnListBean latestLearnBean) {
        this.latestLearnBean = latestLearnBean;
        if (mViewModel != null) {
            if (mViewModel.latestCourseLiveData != null) {
                mViewModel.latestCourseLiveData.setValue(latestLearnBean);
            }
        }
    }

    @Override
    protected void initView() {
        // The header survives view recreation. A view can have only one parent, so on reuse it is
        // detached from the old list before the new adapter may add it again.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_learn_top, null);
            ViewGroup.MarginLayoutParams layoutParams =
                    new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60));
            layoutParams.bottomMargin = DensityUtil.dp2px(8);
            headerView.setLayoutParams(layoutParams);
            headerView.setBackgroundColor(getResources().getColor(R.color.color_bg_third));
        } else if (headerView.getParent() != null) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        mAdapter = new NewLearnAdapter();
        // Types 1 and 3 navigate from the list bean alone; any other type waits for the course
        // detail response, which reaches wrapCoursedata through courseObserver.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            long currentClickTime = Calendar.getInstance().getTimeInMillis();
            if ((currentClickTime - lastClickTime) > LIMIT_TIME) {//判断时间間隔
                lastClickTime = currentClickTime;
                clickLearnItem = (LearnListBean) adapter.getData().get(position);
                clickItemView = view;
                if (clickLearnItem.getCourseType() == 1|| clickLearnItem.getCourseType()==3) {
                    gotoDetailInfo(clickLearnItem);
                } else {
                    mViewModel.getCourseDetail(clickLearnItem.getCourseId());
                }

            }
        });


        // Called before the adapter is attached; the callbacks read mAdapter at play time, so they
        // see the adapter created just above.
        setPlayCallBack();
        mRecyclerView = mDataBinding.recyclerView;
        mRefreshLayout = mDataBinding.smartRefreshLayout;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            mViewModel.getLatestCourse();
            mViewModel.getLearnCourse(courseType);
        });
        // Observers are registered before the seeding below, so the argument data reaches the list
        // and header through the same handlers as fetched data.
        initLiveData();


        mViewModel.latestCourseLiveData.setValue(latestLearnBean);
        mViewModel.recordsLiveData.setValue(mRecords);


        // Any REFRESH_LEARN event posted on the bus reloads both the latest course and the record
        // list; other codes are ignored.
        RxBus.getIntance().subscribe(this, BaseEvent.class, event -> {
            switch (event.getCode()) {
                case BaseEvent.REFRESH_LEARN:
                    mViewModel.getLatestCourse();
                    mViewModel.getLearnCourse(courseType);
                    break;
                default:
                    break;
            }
        });
    }


    @Override
    public void fetchData(boolean isViewCreated) {

    }

    @Override
    protected void onClickReload() {
        super.onClickReload();
        showLoadingView(App.instance.getResources().getColor(R.color.color_F8F8FB));
        mViewModel.getLatestCourse();
        mViewModel.getLearnCourse(courseType);
    }

    /**
     * Does nothing before the view model is created; unlike setLatestLearnBean it keeps no copy
     * for later seeding.
     */
    public void setRecords(List<LearnListBean> records) {
        if (mViewModel != null) {
            if (mViewModel.recordsLiveData != null) {
                mViewModel.recordsLiveData.setValue(records);
            }
        }
    }

    private void initLiveData() {
        // A null or empty list shows the empty placeholder and leaves the adapter's old data in
        // place; either way the refresh spinner is stopped.
        mViewModel.recordsLiveData.observe(getViewLifecycleOwner(), learnListBeans -> {
            if (null != learnListBeans && learnListBeans.size() > 0) {
                hideEmptyView();
                mAdapter.setNewData(learnListBeans);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.smoothScrollToPosition(0);
                // Runs after setNewData so the learning flags are applied to the new beans and not
                // to the replaced ones.
                updateLearnStatus();
            } else {
                showEmptyView(R.drawable.learn_empty_icon, "您暂时没有相关的课程哦~", R.color.color_bg_third);
            }
            mRefreshLayout.finishRefresh();
        });
        // Observed with the fragment as owner, so course responses are delivered on the fragment
        // lifecycle rather than the view's.
        mViewModel.courseLiveData.observe(this, courseObserver);
        mViewModel.latestCourseLiveData.observe(getViewLifecycleOwner(), latestLearnBean -> {
            this.latestLearnBean = latestLearnBean;
            conditionLatest();
        });
    }

    private void conditionLatest() {
        if (latestLearnBean != null) {

            TextView content = headerView.findViewById(R.id.tv_learn_top_content2);
            content.setText(latestLearnBean.getCoursewareName());
            headerView.setOnClickListener(view -> {
                long currentClickTime = Calendar.getInstance().getTimeInMillis();
                if ((currentClickTime - lastClickTime) > LIMIT_TIME) {//判断时间間隔
                    lastClickTime = currentClickTime;
                    clickLearnItem = latestLearnBean;
                    // Pointing clickItemView at the header text makes both gotoDetailInfo
                    // overloads take the tv_learn_top_content2 branch for header taps.
                    clickItemView = content;
                    if (clickLearnItem.getCourseType() == 1 || clickLearnItem.getCourseType() == 3) {
                        gotoDetailInfo(clickLearnItem);
                    } else {
                        mViewModel.getCourseDetail(clickLearnItem.getCourseId());
                    }
                }

            });
            // Keeps a single header when the latest item changes more than once; a null latest
            // item removes all headers.
            if (mAdapter.getHeaderLayoutCount() == 0) {
                mAdapter.setHeaderView(headerView);
            }
            mRecyclerView.smoothScrollToPosition(0);
        } else {
            mAdapter.removeAllHeaderView();
        }
    }

    private void updateLearnStatus() {
        // Only while audio is playing; otherwise the flags set by the play callbacks are left as
        // they are.
        if (AudioPlayerUtils.getInstance().audioIsPlaying()) {
            List<LearnListBean> learnListBeans = mAdapter.getData();
            for (int i = 0; i < learnListBeans.size(); i++) {
                // Marks exactly the rows whose course id equals the playing one and clears every
                // other row.
                if (learnListBeans.get(i).getCourseId().equals(AudioPlayerUtils.getInstance().getVideoProgressBean().getCourseId())) {
                    learnListBeans.get(i).setIsLearning(true);
                } else {
                    learnListBeans.get(i).setIsLearning(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setPlayCallBack() {
        // A listener from an earlier initView is replaced, not kept beside the new one.
        AudioVideoPlayListener.getInstance().removeOnCurrentPlayPositionListener(playPositionListener);
        // A play event marks the rows of that course as learning; a pause clears every row,
        // whatever the pause flag says.
        playPositionListener = new AudioVideoPlayListener.OnCurrentPlayPositionListener() {
            @Override
            public void playCourseWareId(boolean playing, String coursewareId, String courseId) {
                List<LearnListBean> learnListBeans = mAdapter.getData();
                for (int i = 0; i < learnListBeans.size(); i++) {
                    if (learnListBeans.get(i).getCourseId().equals(courseId)) {
                        learnListBeans.get(i).setIsLearning(true);
                    } else {
                        learnListBeans.get(i).setIsLearning(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void pauseCourseWareId(boolean pause) {
                List<LearnListBean> learnListBeans = mAdapter.getData();
                for (int i = 0; i < learnListBeans.size(); i++) {
                    learnListBeans.get(i).setIsLearning(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        AudioVideoPlayListener.getInstance().addOnCurrentPlayPositionListener(playPositionListener);
    }

    /**
     * Selects the node to open from the course tree. A live item takes the first leaf with status
     * 1. Otherwise it takes the leaf whose play id equals a non-empty last-studied ware id, else
     * the first leaf of typeId "1" or any node of typeId "2". If nothing matches, the loop leaves
     * the last node. For [non-leaf "1", leaf "3", leaf "1"] the third node is chosen. An empty
     * tree leaves the node null and nothing opens.
     */
    private void wrapCoursedata(CourseInfoBean courseInfoBean) {
        if (courseInfoBean == null) {
            return;
        }
        // An error response still opens the video detail screen by course id, without setting up
        // any player state.
        if (courseInfoBean.isError) {
            ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);
            return;
        }


        // Both forms are cached in fields because gotoDetailInfo reads them rather than taking the
        // course as a parameter.
        stringCourseInfoBean = GsUtils.getInstance().beanToJson(courseInfoBean);
        this.courseInfoBean = courseInfoBean;
        List<Node> dataBean = NodeHelper.getCourseInfo(courseInfoBean);
        Node clickNode = null;
        //直播的处理
        if (clickLearnItem != null && clickLearnItem.getLiveState() == 1) {
            for (int i = 0; i < dataBean.size(); i++) {
                if (dataBean.get(i).isLeaf() && dataBean.get(i).status() == 1) {
                    clickNode = dataBean.get(i);
                    break;
                }
            }
        } else { //非直播的处理
            for (int i = 0; i < dataBean.size(); i++) {
                if (dataBean.get(i).isLeaf() && TextUtils.equals(dataBean.get(i).getPlayId(), courseInfoBean.getCourseStudyLastWareId())
                        && !TextUtils.isEmpty(courseInfoBean.getCourseStudyLastWareId())) {
                    clickNode = dataBean.get(i);
                    break;
                }
            }
            if (clickNode == null) {//没有上次学习的课件时，取第一个符合条件的节点，都不符合时为最后一个节点
                for (int i = 0; i < dataBean.size(); i++) {
                    clickNode = dataBean.get(i);
                    if ((clickNode.isLeaf() && TextUtils.equals(clickNode.typeId(), "1")) || TextUtils.equals(clickNode.typeId(), "2")) {
                        break;
                    }
                }
            }
        }

        gotoDetailInfo(clickNode);
    }

    /**
     * Needs clickItemView, clickLearnItem, courseInfoBean and stringCourseInfoBean already set by
     * a click and by wrapCoursedata. Views with other ids fall to the empty default.
     */
    private void gotoDetailInfo(Node clickNode) {
        if (clickNode == null) {
            return;
        }
        switch (clickItemView.getId()) {
            case R.id.cons_root:
                PlayProgressUtil.setIsFirst(true);
                if (courseInfoBean.getType() == 1) {//视频
                    VideoPlayerUtils.getInstance().setCourseInfoBean(stringCourseInfoBean);
                    VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, clickNode, null);
                }
                AudioPlayerUtils.getInstance().setAudioPlayInfoTag(courseInfoBean, clickNode, null);

                ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);
                break;
            case R.id.tv_learn_top_content2:
            case R.id.tv_new_status:
                PlayProgressUtil.setIsFirst(true);
                // A live item requires the selected node to be a WatListInfo, since it is cast
                // before being handed to the live player.
                if (clickLearnItem.getLiveState() == 1) {//直播
                    LivePlayerUtils.getInstance().setCourseInfoBean(courseInfoBean);
                    LivePlayerUtils.getInstance().setWatListInfo((WatListInfo) clickNode);
                    ARouterUtils.gotoLiveDetailActivity();
                } else {
                    if (courseInfoBean.getType() == 1) {//视频
                        VideoPlayerUtils.getInstance().setCourseInfoBean(stringCourseInfoBean);
                        VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, clickNode, null);
                    }
                    // Reached from this fragment's click handlers only for course types other than
                    // 1 and 3, since those two types bypass the detail request. In that case the
                    // final branch, which loads the audio player and opens the big audio screen at
                    // the saved seeTime, is the one taken.
                    if (clickLearnItem.getCourseType() == 1) {//普通视频播放器
                        ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);

                    }else   if (clickLearnItem.getCourseType() == 3) {
                        AudioPlayerUtils.getInstance().setAudioPlayInfoTag(courseInfoBean, clickNode, null);
                        ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);

                    }else {
                        AudioPlayerUtils.getInstance().setCourseInfoBean(stringCourseInfoBean);
                        AudioPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, clickNode, null);
                        ARouterUtils.goBigAudioActivity(clickLearnItem.getSeeTime(), 3);
                    }
                }
                break;
            default:

                break;
        }
    }
    /**
     * Needs only the bean, so types 1 and 3 open without a detail request. A row-body tap opens
     * the course by id. A text tap also passes the courseware id for types 1 and 3, or opens the
     * big audio screen at seeTime for other types.
     */
    private void gotoDetailInfo(LearnListBean learnListBean){
        if (learnListBean == null) {
            return;
        }

        // Called before the switch, so it is set even when the tapped view's id matches no case.
        PlayProgressUtil.setIsFirst(true);
        switch (clickItemView.getId()) {
            case R.id.cons_root:
                ARouterUtils.goVideoDetailActivity(getActivity(), learnListBean.getCourseId(), null, 2019);
                break;
            case R.id.tv_learn_top_content2:
            case R.id.tv_new_status:
                PlayProgressUtil.setIsFirst(true);

                if (learnListBean.getCourseType() == 1 || learnListBean.getCourseType() == 3) {
                    ARouterUtils.goVideoDetailActivity(getActivity(), learnListBean.getCourseId(),null, 2019,learnListBean.getCoursewareId());
                } else {
                    ARouterUtils.goBigAudioActivity(learnListBean.getSeeTime(), 3);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus subscription and the global listener would otherwise keep calling into this
        // fragment and its adapter after destruction.
        RxBus.getIntance().unSubscribe(this);
        AudioVideoPlayListener.getInstance().removeOnCurrentPlayPositionListener(playPositionListener);

    }

}
