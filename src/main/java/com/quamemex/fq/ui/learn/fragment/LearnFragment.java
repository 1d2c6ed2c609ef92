/*
 * Drives the learning tab. It loads the latest course and the learning records through
 * LearnViewModel, sorts the records into four ViewPager tabs, and toggles a grouped view that
 * lives in a frame container. Loading starts on the first lazy fetch, on each return to
 * visibility, on resume, on login events and on RxBus refresh events, and the LiveData observers
 * set up in initLiveData apply every result. The flags hasLearnRecord, groupFlag, isGroup and
 * isCreatedRecommend are shared between the records observer and switchGroup. isGroup is also
 * saved under the preference key "isGroup", so the chosen mode survives a restart.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.adapter.ViewPagerFragmentAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.fragment.LazyCommFragment;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.LearnListBean;
import com.quamemex.fq.calculator.utils.SharePreferencesUtil;
import com.quamemex.fq.databinding.FragmentLearnBinding;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.evenBus.LoginSucceedData;
import com.quamemex.fq.listener.MainActivityListener;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.home.fragment.Classify2LevelListFragment;
import com.quamemex.fq.ui.learn.viewModel.LearnViewModel;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.widget.ScaleTitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazily loaded fragment. initView registers it on EventBus and RxBus, and onDestroy unregisters
 * it from both.
 */
public class LearnFragment extends LazyCommFragment<FragmentLearnBinding, LearnViewModel> {

    /**
     * Created again on every service tap that has records. It is also added as an observer of this
     * fragment's lifecycle.
     */
    private CustomerServiceDialogFragment customerServiceDialogFragment;
    /**
     * Inflated from the ViewStub at most once and cached, because a ViewStub can only be inflated
     * one time.
     */
    private View mErrorView;
    /**
     * Last latest-course value received. Record tabs created later are built with it, and existing
     * tabs receive it through setLatestLearnBean.
     */
    private LearnListBean latestLearnBean;
    /**
     * Created on the first switch into grouped mode when records exist, then reused on every later
     * switch.
     */
    private LearnExpendFragment learnExpendFragment;
    /**
     * Tab order must match mfragmentList: index 0 holds every record, 1 holds course type 3, 2
     * holds type 1 and 3 holds type 2.
     */
    private String[] titles = {"全部", "直播", "视频", "音频"};
    /**
     * Stays empty until the first non-empty record list arrives, and after that always holds
     * exactly four LearnRecordFragment pages.
     */
    private List<Fragment> mfragmentList = new ArrayList<>();
    private boolean isGroup = false;
    /**
     * Guards observer registration so the LiveData observers are added only once per fragment
     * instance, even if initView runs again.
     */
    private boolean isFirst = true;
    private boolean isFirstVisible = true;
    /**
     * Set by the records observer. It decides whether grouped mode shows LearnExpendFragment or
     * the recommendation list, and whether the service button opens the dialog.
     */
    private boolean hasLearnRecord = false;
    private int groupFlag = 0;
    /**
     * Set to true once the recommendation fragment has been placed, so later callers do not
     * replace it with a fresh instance.
     */
    private boolean isCreatedRecommend;


    public static LearnFragment newInstance() {
        return new LearnFragment();
    }


    @Override
    protected void getBundle(Bundle bundle) {

    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_learn;
    }

    @Override
    public int initViewModelId() {
        return 14;
    }


    @Override
    protected void initView() {
        // The current field value, false at start, is the default when nothing is stored yet.
        isGroup = (Boolean) SharePreferencesUtil.getData(getContext(), "isGroup", isGroup);
        mDataBinding.setEventHandler(new EventHandler());
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);//注册事件
        if (isFirst) {

            // groupFlag holds the mode the next switchGroup call leaves: 0 means the next call
            // enters grouped mode, 1 means it enters list mode. Both start at 0: list mode waits
            // for the first tap, and a stored isGroup of true is entered when the records arrive.
            if (isGroup) {
                initLiveData();
                groupFlag = 0;
            } else {
                groupFlag = 0;
                initLiveData();
            }
            isFirst = false;
        }
        // A REFRESH_RECOM_LEARN event reloads both the latest course and the records. Events with
        // any other code are ignored.
        RxBus.getIntance().subscribe(this, BaseEvent.class, baseEvent -> {
            if (baseEvent.getCode() == BaseEvent.REFRESH_RECOM_LEARN) {
                mViewModel.getLatestCourse();
                mViewModel.getLearnCourse();
            }
        });
    }


    @Override
    protected void fetchData(boolean isFirst) {
        // Only the first lazy fetch shows the loading view here. Later reloads come from
        // setUserVisibleHint, onResume and the event handlers.
        if(isFirst){
            showLoadingView();
            mViewModel.getLatestCourse();
            mViewModel.getLearnCourse();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible after its view exists, both requests run again.
        // The loading view is shown only on the first visit, or when the error view is currently
        // showing.
        if (isVisibleToUser && isViewInitiated) {
            if (isFirstVisible){
                showLoadingView();
                isFirstVisible=false;
            }
            if (mErrorView!=null&&mErrorView.getVisibility()==View.VISIBLE){
                hideError();
                showLoadingView();
            }
            mViewModel.getLatestCourse();
            mViewModel.getLearnCourse();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when the fragment is visible and its first data load has already
        // happened.
        if (isVisibleToUser && isViewInitiated && isDataInitiated) {
            mViewModel.getLatestCourse();
            mViewModel.getLearnCourse();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSucceedEvent(LoginSucceedData event) {
        // Only login events with msgCode 15 trigger a reload; events with other codes do nothing.
        if (event.msgCode == 15) {
            Log.i("fzg88", "onLoginSucceedEvent getLearnCourse");
            mViewModel.getLatestCourse();
            mViewModel.getLearnCourse();
        }
    }

    /**
     * Builds the pager once, over the four record fragments. An offscreen limit of 4 keeps every
     * page loaded, so later setRecords calls reach fragments that are alive.
     */
    private void initViewPager() {
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), mfragmentList);
        mDataBinding.viewPager.setOffscreenPageLimit(4);
        mDataBinding.viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tied to titles, which must stay the same length as mfragmentList (four).
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_999999));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_color_333333));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setText(titles[index]);
                // A title tap selects its page, and ViewPagerHelper.bind below keeps the indicator
                // in step with swipes.
                simplePagerTitleView.setOnClickListener(view -> mDataBinding.viewPager.setCurrentItem(index));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed line width, so a 6dp width and height with a 3dp
                // radius draws a round dot under the selected title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 6));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#EA425A"));
                return indicator;
            }
        });
        mDataBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mDataBinding.magicIndicator, mDataBinding.viewPager);

    }


    /**
     * Bound to the layout through setEventHandler. In every case, a true result from
     * AppUtils.checkLogin ends the click before any action runs.
     */
    public class EventHandler {
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.learn_note://笔记
                    if (AppUtils.checkLogin()) {
                        return;
                    }
                    ARouterUtils.gotoMyNoteActivity();
                    GsManager.getInstance().onEvent("学习-笔记", null);
                    break;
                case R.id.learn_history://历史
                    if (AppUtils.checkLogin()) {
                        return;
                    }
                    ARouterUtils.gotoCommonActivity(getActivity(), 1023, 0);
                    GsManager.getInstance().onEvent("学习-历史", null);
                    break;
                case R.id.learn_group://分组or列表

                    if (AppUtils.checkLogin()) {
                        return;
                    }
                    switchGroup();
                    break;
                case R.id.learn_service://客服
                    if (AppUtils.checkLogin()) {
                        return;
                    }
                    // With records, a customer service dialog opens. Without them, a confirm
                    // dialog offers to move the main screen to bottom tab 0.
                    if (hasLearnRecord) {
                        GsManager.getInstance().onEvent("学习-咨询", null);
                        customerServiceDialogFragment = CustomerServiceDialogFragment.Companion.newInstance();
                        customerServiceDialogFragment.show(getChildFragmentManager(), "");
                        getLifecycle().addObserver(customerServiceDialogFragment);
                    } else {
                        ConfirmDialog confirmDialog = new ConfirmDialog(requireActivity());
                        confirmDialog
                                .setTitle("温馨提示")
                                .setContent("您还没有开通任何课程，暂时无法分配专属客服")
                                .setBtRight("去商城逛逛")
                                .setOnConfirmDialogClickListener(new ConfirmDialog.OnOneButtonClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        // 点击底部tab切换
                                        MainActivityListener.getInstance().getOnSelectPositionListener().onPositionClick(0);
                                    }
                                })
                                .show();
                    }
                    break;


            }
        }
    }


    /**
     * Flips between the two modes based on groupFlag, then saves isGroup. Example: with groupFlag
     * 0 and records present, the call sets groupFlag to 1, shows the container with
     * LearnExpendFragment, sets the label to "列表" and saves true. The next call sets groupFlag
     * back to 0, hides the container and saves false.
     */
    private void switchGroup() {
        if (groupFlag == 0) {
            groupFlag = 1;
            mDataBinding.learnGroup.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_list));
            mDataBinding.frameContainer.setVisibility(View.VISIBLE);
            if (hasLearnRecord) {
                if (learnExpendFragment == null) {
                    learnExpendFragment = LearnExpendFragment.newInstance();
                }
                switchFragment(learnExpendFragment);
            } else {
                // Without records, both branches place the recommendation list only once.
                // Afterwards they only keep the flag set, so the existing instance stays in place.
                if (!isCreatedRecommend) {
                    switchFragment(Classify2LevelListFragment.crateInstance("",true));
                }
                isCreatedRecommend = true;
            }
            mDataBinding.learnGroup.setText("列表");
            isGroup = true;
            GsManager.getInstance().onEvent("学习-分组", null);
        } else {
            groupFlag = 0;
            mDataBinding.learnGroup.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_group));
            // With records, list mode hides the container. Without records, the container stays
            // visible with the recommendation list.
            if (hasLearnRecord) {
                mDataBinding.frameContainer.setVisibility(View.GONE);
            } else {
                if (!isCreatedRecommend) {
                    switchFragment(Classify2LevelListFragment.crateInstance("",true));
                }
                isCreatedRecommend = true;
            }
            mDataBinding.learnGroup.setText("分组");
            isGroup = false;
            GsManager.getInstance().onEvent("学习-列表", null);
        }
        // Saved on every toggle so the next initView reads the mode the user last chose.
        SharePreferencesUtil.saveData(getContext(), "isGroup", isGroup);

    }

    /**
     * Looks for any child fragment of the same class by name. Both outcomes replace the
     * frame_container content with the target. When a match exists or the target is already added,
     * show is also called so the target does not stay hidden. commit runs the transaction later,
     * not immediately.
     */
    public void switchFragment(Fragment targetFragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        boolean haveAdded = false;
        for (Fragment f : fragmentList) {
            if (f.getClass().getName().equals(targetFragment.getClass().getName())) {
                haveAdded = true;
                break;
            }
        }
        if (!haveAdded && !targetFragment.isAdded()) {
            transaction.replace(R.id.frame_container, targetFragment);
        } else {
            transaction.replace(R.id.frame_container, targetFragment);
            transaction.show(targetFragment);
        }
        transaction.commit();
    }

    private void initLiveData() {
        // Observers are tied to this fragment as lifecycle owner, so results only arrive while it
        // is started.
        mViewModel.latestCourseLiveData.observe(this, latestLearnBean -> {
            this.latestLearnBean = latestLearnBean;

            // Before the tabs exist, the value is only stored, and the tabs are later built with
            // it.
            if (mfragmentList.size() > 0) {
                for (int i = 0; i < mfragmentList.size(); i++) {
                    if (mfragmentList.get(i) instanceof LearnRecordFragment) {
                        LearnRecordFragment learnRecordFragment = (LearnRecordFragment) mfragmentList.get(i);
                        learnRecordFragment.setLatestLearnBean(latestLearnBean);
                    }

                }
            }
        });


        mViewModel.recordsLiveData.observe(this, learnListBeans -> {
            //学习记录，或也分组记录
            if (learnListBeans != null && learnListBeans.size() != 0) {
                hasLearnRecord = true;
                // Grouped mode with records. On the first arrival the container is still GONE, so
                // it is shown and learn_group is clicked programmatically; that click passes the
                // login check and runs switchGroup with groupFlag 0, which enters grouped mode. If
                // the container is already visible, for example showing the recommendation list,
                // groupFlag is reset to 0 and switchGroup puts LearnExpendFragment in its place.
                if (isGroup) {
                    if (mDataBinding.frameContainer.getVisibility() == View.GONE) {//增加第一次进来添加子fragment渲染
                        mDataBinding.frameContainer.setVisibility(View.VISIBLE);
                        mDataBinding.learnGroup.performClick();
                    } else {
                        groupFlag = 0;
                        switchGroup();
                    }
                } else {
                    // List mode with records hides the container.
                    mDataBinding.frameContainer.setVisibility(View.GONE);
                }
                mDataBinding.learnGroup.setEnabled(true);
                List<LearnListBean> lives = new ArrayList<>();
                List<LearnListBean> videos = new ArrayList<>();
                List<LearnListBean> audios = new ArrayList<>();
                // Buckets by course type. Example: types [1, 3, 1, 5] give one live item, two
                // videos, no audio, and the "all" tab keeps all four, because type 5 matches no
                // bucket.
                for (LearnListBean items :
                        learnListBeans) {
                    if (items.getCourseType() == 3) {
                        lives.add(items);
                    }
                    if (items.getCourseType() == 1) {
                        videos.add(items);
                    }
                    if (items.getCourseType() == 2) {
                        audios.add(items);
                    }
                }
                // The first result builds the four pages in title order and the pager. Later
                // results cast indices 0 to 3 back to LearnRecordFragment and swap in new records,
                // which relies on that fixed order.
                if (mfragmentList.size() == 0) {
                    mfragmentList.add(LearnRecordFragment.newInstance(0, learnListBeans, latestLearnBean));
                    mfragmentList.add(LearnRecordFragment.newInstance(3, lives, latestLearnBean));
                    mfragmentList.add(LearnRecordFragment.newInstance(1, videos, latestLearnBean));
                    mfragmentList.add(LearnRecordFragment.newInstance(2, audios, latestLearnBean));
                    Log.i("fzg88", "initViewPager");
                    initViewPager();

                } else {
                    LearnRecordFragment allFragment = (LearnRecordFragment) mfragmentList.get(0);
                    allFragment.setRecords(learnListBeans);

                    LearnRecordFragment liveFragment = (LearnRecordFragment) mfragmentList.get(1);
                    liveFragment.setRecords(lives);

                    LearnRecordFragment videoFragment = (LearnRecordFragment) mfragmentList.get(2);
                    videoFragment.setRecords(videos);

                    LearnRecordFragment audioFragment = (LearnRecordFragment) mfragmentList.get(3);
                    audioFragment.setRecords(audios);
                    Log.i("fzg88", "no initViewPager");

                }


            } else {
                // Covers both a null list and an empty list.
                hasLearnRecord = false;

                if (!isCreatedRecommend) {
                    switchFragment(Classify2LevelListFragment.crateInstance("",true));
                }
                isCreatedRecommend = true;

                // A logged-in user with no records cannot toggle modes. When logged out, the
                // button stays enabled so a tap still reaches the login check.
                if (AppUtils.isLogin()) {
                    mDataBinding.learnGroup.setEnabled(false);
                } else {
                    mDataBinding.learnGroup.setEnabled(true);
                }

                // The container always shows the recommendation list here. Only the label and icon
                // follow isGroup, and groupFlag is left unchanged.
                mDataBinding.frameContainer.setVisibility(View.VISIBLE);

                if (isGroup) {
                    mDataBinding.learnGroup.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_list));
                    mDataBinding.learnGroup.setText("列表");
                } else {
                    mDataBinding.learnGroup.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_group));
                    mDataBinding.learnGroup.setText("分组");
                }

            }

        });

        // A non-null service config opens the message detail screen with it. A null value falls
        // back to dialing the configured phone number.
        mViewModel.serviceLiveData.observe(this, configBeans -> {
            if (configBeans != null) {
                MsgDetailActivity.startActivityTo(requireActivity(), configBeans);

            } else {
                callPhone();
            }
        });

        mViewModel.statusLiveData.observe(this, integer -> {
            // Status 1 shows the error view; other values are ignored.
            if (integer == 1) {
                onError();
            }
        });

    }

    /**
     * Reads the number from app config. A null or empty number returns without asking for
     * permission. The call is placed only after CALL_PHONE is granted; a refusal shows a toast.
     */
    private void callPhone() {
        String number = getPhoneNumber();
        if (TextUtils.isEmpty(number)) return;
        PermissionUtils.checkPermission(getActivity(), new OnPermissionListener() {
            @Override
            public void requestSuccess() {
                PermissionUtils.callPhone(getActivity(), number);
            }

            @Override
            public void requestFailed() {
                ToastUtils.show("权限请求失败");
            }
        }, Manifest.permission.CALL_PHONE);
    }

    private String getPhoneNumber() {
        AppConfigBean phoneBean = AppUtils.getAppConfig("servicePhoneNumber");
        if (phoneBean != null) {
            return phoneBean.getConfigValue();
        }
        return null;
    }

    private void onError() {
        // The inflated view is cached because inflating the same ViewStub twice throws.
        if (mErrorView == null) {
            mErrorView = mDataBinding.errorViewSub.getViewStub().inflate();
        }
        TextView textView = mErrorView.findViewById(R.id.tv_remark);
        textView.setText("点击刷新");
        mErrorView.setVisibility(View.VISIBLE);
        // A retry hides the error and reloads only the records, not the latest course.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideError();
                showLoadingView();
                mViewModel.getLearnCourse();
            }
        });
        hideLoadingView();
    }

    private void hideError() {
        // Inflates first if needed, so hiding works even before any error has been shown.
        if (mErrorView == null) {
            mErrorView = mDataBinding.errorViewSub.getViewStub().inflate();
        }
        mErrorView.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves isGroup once more and then leaves both event buses, matching the registrations
        // made in initView.
        SharePreferencesUtil.saveData(getContext(), "isGroup", isGroup);
        EventBus.getDefault().unregister(this);
        RxBus.getIntance().unSubscribe(this);

    }


}
