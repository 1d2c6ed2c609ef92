/*
 * Shows the questions of one live room in two paged lists: a short selected list that pages when
 * the more text is tapped, and a full list that pages through the adapter's load-more. Both lists
 * are fetched through the presenter, using request maps keyed by room and courseware id, and
 * nothing is requested until setLiveRoomInfo has stored both ids. Pull-to-refresh resets both page
 * counters and reloads both lists. The two first-page results set hasSelectedFlag and hasAllFlag,
 * and showEmpty acts only once both are known. New questions and replies go through
 * AddLiveAskDialog and saveQuestion, and isAddQuestionFlag tells saveQuestionSuccess whether to
 * reload the full list or to append the reply in place.
 */
package com.quamemex.fq.video.fragment.live;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.Contract.LiveAskContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.bean.AskDetailBean;
import com.quamemex.fq.bean.LiveAskRtn;
import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.LiveRoomInfo;
import com.quamemex.fq.dialog.AddLiveAskDialog;
import com.quamemex.fq.dialog.LiveCarDialog;
import com.quamemex.fq.evenBus.EvenLiveData;
import com.quamemex.fq.listener.OnTextViewClickListener;
import com.quamemex.fq.presenter.LiveAskPresenter;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.video.adapter.LiveAskAdapter;
import com.quamemex.fq.video.viewmodel.LiveCarViewModel;
import com.quamemex.fq.video.viewmodel.LiveReplayViewModel;
import com.quamemex.fq.view.BottomView;
import com.quamemex.fq.widget.SpaceItemDecoration;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAskFragment extends BasePresenterFragment<LiveAskPresenter, LiveAskContract.ILiveNoticeView> implements LiveAskContract.ILiveNoticeView {

    @BindView(R.id.selected_ask_recycler)
    RecyclerView selectedAskRecycler;
    @BindView(R.id.more_txt)
    TextView moreTxt;
    @BindView(R.id.all_ask_recycler)
    RecyclerView allAskRecycler;
    @BindView(R.id.selected_title_txt)
    TypefaceTextView selectedTitleTxt;
    @BindView(R.id.all_title_txt)
    TypefaceTextView allTitleTxt;
    @BindView(R.id.add_questiong_img)
    ImageView addQuestiongImg;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_text)
    TextView tvEmpty;
    @BindView(R.id.empty_layout)
    ConstraintLayout empty_layout;
    @BindView(R.id.car)
    ImageView car;
    private int selectedPage = 1;
    /**
     * Page size for the selected list; with 2 per page, each tap on the more text adds up to two
     * rows.
     */
    private int selectedSize = 2;
    private int allPage = 1;
    /**
     * Page size for the full list, used together with allPage in each request.
     */
    private int allSize = 10;
    private LiveAskAdapter selectedAskAdapter;
    private LiveAskAdapter allAskAdapter;
    /**
     * Request maps are kept and reused, so keys written by earlier calls, such as the last-item
     * id, stay in them.
     */
    private Map<String, String> selectedMap = new HashMap<>();
    private Map<String, String> allMap = new HashMap<>();
    /**
     * Stays null until the first selected page has answered, which makes showEmpty wait.
     */
    private Boolean hasSelectedFlag = null;// 是否有精选提问
    private Boolean hasAllFlag = null; // 是否有全部提问
    private LiveReplayViewModel viewModel;
    private String liveRoomId = "";
    private String coursewareId = "";
    private boolean isAddQuestionFlag = false; // 是否是添加提问
    /**
     * Remembered when a reply is submitted, so saveQuestionSuccess can find the row it belongs to
     * by questionSheet.
     */
    private AskBean appendAskBean;
    private String appendQuestionContent;
    private LiveCarViewModel liveCarViewModel;
    /**
     * Counts ask messages that arrived while the page was hidden, and is reset when the page
     * becomes visible again.
     */
    private int notRedAskMsg = 0;
    /**
     * Starts true, so messages count as seen until the first visibility hint says otherwise.
     */
    private boolean isVisibleToUser = true;

    public static LiveAskFragment newInstance() {
        return new LiveAskFragment();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_ask;
    }

    /** Loads the room given to setLiveRoomInfo before the view existed. */
    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        // Both ViewModels are scoped to the activity, so they are the same instances other
        // fragments of that activity get.
        liveCarViewModel = new ViewModelProvider(requireActivity()).get(LiveCarViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(LiveReplayViewModel.class);

        // This dereferences allAskAdapter, so it depends on findView having created the adapters
        // first.
        allAskAdapter.setEnableLoadMore(true);
        allAskAdapter.setLoadMoreView(new BottomView());
        allAskAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page and the id of the last loaded row are both sent, so the server can
                // continue after that row.
                allPage++;
                allMap.put("page", String.valueOf(allPage));
                List<AskBean> data = allAskAdapter.getData();
                allMap.put("id", String.valueOf(data.get(data.size() - 1).getId()));
                mPresenter.getQuestions(allMap);
            }
        }, allAskRecycler);
        // Turns load-more off while the rows do not fill the screen, so a short first page does
        // not trigger a request at once.
        allAskAdapter.disableLoadMoreIfNotFullPage();

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both counters go back to 1 so the success callbacks replace the lists instead of
                // appending; the spinner stops in those callbacks.
                selectedPage = 1;
                allPage = 1;
                empty_layout.setVisibility(View.GONE);
                loadData();
            }
        });
        // Any emission of goods info reveals the car icon; the GIF is cached on disk as a decoded
        // resource.
        liveCarViewModel.getLiveGoodInfoBeanLiveData().observe(getViewLifecycleOwner(), liveGoodInfoBeans -> {
            car.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(requireActivity()).load(R.drawable.live_car_gif).apply(options).into(car);
        });
    }

    public void showCar() {
        car.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(requireActivity()).load(R.drawable.live_car_gif).apply(options).into(car);
    }


    private void loadData() {
        initSelectedData();
        initAllData();
    }

    private void initSelectedData() {
        // Without both ids no request is made, which is how loads before setLiveRoomInfo are
        // skipped.
        if (TextUtils.isEmpty(liveRoomId) || TextUtils.isEmpty(coursewareId)) {
            return;
        }
        selectedMap.put("liveRoomId", liveRoomId);
        selectedMap.put("page", String.valueOf(selectedPage));
        selectedMap.put("size", String.valueOf(selectedSize));
        selectedMap.put("coursewareId", coursewareId);
        mPresenter.getSelectQuestions(selectedMap);
    }

    private void initAllData() {
        if (TextUtils.isEmpty(liveRoomId) || TextUtils.isEmpty(coursewareId)) {
            return;
        }
        allMap.put("liveRoomId", liveRoomId);
        allMap.put("page", String.valueOf(allPage));
        allMap.put("size", String.valueOf(allSize));
        allMap.put("coursewareId", coursewareId);
        mPresenter.getQuestions(allMap);
    }

    @Override
    protected LiveAskPresenter createPresenter() {
        return new LiveAskPresenter();
    }

    @Override
    protected void findView(View view) {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events from
        // view creation until destroy.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setSmoothScrollbarEnabled(false);
        selectedAskRecycler.setHasFixedSize(false);
        selectedAskRecycler.setLayoutManager(linearLayoutManager1);
        selectedAskRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(15)));
        selectedAskAdapter = new LiveAskAdapter(null);
        selectedAskRecycler.setAdapter(selectedAskAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setSmoothScrollbarEnabled(false);
        allAskRecycler.setHasFixedSize(false);
        allAskRecycler.setLayoutManager(linearLayoutManager2);
        allAskRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(15)));
        // Only full-list rows get a click listener; tapping text in a row opens a reply dialog for
        // that question.
        allAskAdapter = new LiveAskAdapter(new OnTextViewClickListener() {
            @Override
            public void onTextClick(AskBean askBean, String questionId) {

                AddLiveAskDialog askDialog = new AddLiveAskDialog(getActivity(), false);
                askDialog.setOnPayClickListener(new AddLiveAskDialog.OnSubmitClickListener() {
                    @Override
                    public void onSubmitClick(String item) {
                        appendAskBean = askBean;
                        appendQuestionContent = item;
                        // 直播间id,父级提问id,提问内容,提问标识,课件id
                        Map<String, String> map = new HashMap<>();
                        map.put("liveRoomId", liveRoomId);
                        map.put("parentId", questionId);
                        map.put("questionContent", item);
                        // A reply is linked by the parent question id and carries the parent's
                        // questionSheet.
                        map.put("questionSheet", askBean.getQuestionSheet());
                        map.put("coursewareId", coursewareId);
                        mPresenter.saveQuestion(map);
                        // False marks the save as a reply, so saveQuestionSuccess appends it
                        // locally instead of reloading.
                        isAddQuestionFlag = false;
                    }
                });
                askDialog.show();
            }
        });
        allAskRecycler.setAdapter(allAskAdapter);
    }

    @Override
    public void getSelectQuestionsSuccess(LiveAskRtn data) {
        empty_layout.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        // An empty first page clears the list and hides the more text and both titles; an empty
        // later page changes nothing.
        if (data == null || data.getResults() == null || data.getResults().size() <= 0) {
            if (selectedPage == 1) {
                hasSelectedFlag = false;
                selectedAskAdapter.setNewData(null);
                moreTxt.setVisibility(View.GONE);
                selectedTitleTxt.setVisibility(View.GONE);
                allTitleTxt.setVisibility(View.GONE);
                // 显示空布局
                showEmpty();
            }
            return;
        }
        hasSelectedFlag = true;
        selectedTitleTxt.setVisibility(View.VISIBLE);
        if (selectedPage == 1) {
            selectedAskAdapter.setNewData(data.getResults());
        } else {
            selectedAskAdapter.addData(data.getResults());
        }
        // The more text stays only while pages remain, e.g. with totalPages 3 it shows after page
        // 2 and hides after page 3.
        if (selectedPage >= data.getTotalPages()) {
            moreTxt.setVisibility(View.GONE);
        } else {
            moreTxt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSelectQuestionsFail(String msg) {
        refreshLayout.finishRefresh();
        // The failed page is rolled back so the next tap asks for the same page again; page 1
        // stays at 1.
        if (selectedPage > 1) {
            selectedPage--;
        }
        ToastUtils.show(TextUtils.isEmpty(msg) ? "查询失败" : msg);
    }

    @Override
    public void showEmpty(int... code) {
        // Either list may still be loading, so nothing is decided until both first pages have
        // answered; the code arguments are ignored.
        if (hasSelectedFlag == null || hasAllFlag == null) {
            return;
        }
        if (!hasSelectedFlag && !hasAllFlag) {
            empty_layout.setVisibility(View.VISIBLE);
            tvEmpty.setText("有问题可以在这里提问\n讲师会及时解答");
        } else {
            empty_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getQuestionsSuccess(LiveAskRtn data) {
        empty_layout.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        // An empty page after the first leaves the list as it is and ends load-more.
        if (data == null || data.getResults() == null || data.getResults().size() == 0) {
            if (allPage == 1) {
                hasAllFlag = false;
                allAskAdapter.setNewData(null);
                allTitleTxt.setVisibility(View.GONE);
                // 显示空布局
                showEmpty();
            } else {
                allAskAdapter.loadMoreEnd();
            }
            return;
        }
        hasAllFlag = true;
        allTitleTxt.setVisibility(View.VISIBLE);
        if (allPage == 1) {
            allAskAdapter.setNewData(data.getResults());
        } else {
            allAskAdapter.addData(data.getResults());
        }
        // With totalPages 1, the first page already ends load-more; otherwise the adapter is ready
        // to load the next page.
        if (allPage >= data.getTotalPages()) {
            allAskAdapter.loadMoreEnd();
        } else {
            allAskAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getQuestionsFail(String msg) {
        refreshLayout.finishRefresh();
        // Only a load-more failure rolls back the page and marks the footer failed, so the user
        // can retry; a first-page failure only shows the toast.
        if (allPage > 1) {
            allPage--;
            allAskAdapter.loadMoreFail();
        }
        ToastUtils.show(TextUtils.isEmpty(msg) ? "查询失败" : msg);
    }

    @Override
    public void saveQuestionSuccess(Object data) {
        // A new top-level question resets the full list to page 1 and clears hasAllFlag, so
        // showEmpty waits for that reload.
        if (isAddQuestionFlag) {
            allPage = 1;
            empty_layout.setVisibility(View.GONE);
            hasAllFlag = null;
            initAllData();
        } else {
            List<AskBean> askBeans = allAskAdapter.getData();
            // With no rows loaded there is nothing to attach the reply to, so it is not shown
            // until the next load.
            if ((askBeans == null || askBeans.size() == 0)) {
                return;
            }
            for (int i = 0; i < askBeans.size(); i++) {
                // The first row with the same questionSheet gets a type-0 detail holding the reply
                // text, and then the whole list is redrawn.
                if (askBeans.get(i).getQuestionSheet().equals(appendAskBean.getQuestionSheet())) {
                    AskDetailBean detailBean = new AskDetailBean();
                    detailBean.setType(0);
                    detailBean.setContent(appendQuestionContent);
                    allAskAdapter.getData().get(i).getList().add(detailBean);
                    allAskAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @OnClick({R.id.more_txt, R.id.add_questiong_img, R.id.car, R.id.text_op})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_txt:
                // Load more of the selected list, using the last shown row's id as the cursor
                // alongside the incremented page.
                List<AskBean> selectedAskAdapterData = selectedAskAdapter.getData();
                if (selectedAskAdapterData == null || selectedAskAdapterData.size() == 0) {
                    return;
                }
                selectedPage++;
                selectedMap.put("page", String.valueOf(selectedPage));
                selectedMap.put("id", String.valueOf(selectedAskAdapterData.get(selectedAskAdapterData.size() - 1).getId()));
                mPresenter.getSelectQuestions(selectedMap);
                break;
            case R.id.add_questiong_img:
                askQuestion(false);
                break;
            // The text_op view opens the same non-fullscreen ask dialog as the add image.
            case R.id.text_op:
                askQuestion(false);
                break;
            case R.id.car:
                LiveCarDialog liveCarDialog = new LiveCarDialog();
                // The car dialog is hosted by the child fragment manager, so it is tied to this
                // fragment.
                liveCarDialog.show(getChildFragmentManager(), "");
                break;
        }
    }

    public void askQuestion(boolean isFullScreen) {
        AddLiveAskDialog askDialog = new AddLiveAskDialog(getActivity(), isFullScreen);
        askDialog.setOnPayClickListener(new AddLiveAskDialog.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(String item) {
                Map<String, String> map = new HashMap<>();
                map.put("liveRoomId", liveRoomId);
                map.put("questionContent", item);
                map.put("coursewareId", coursewareId);
                mPresenter.saveQuestion(map);
                // True marks the save as a new question, so saveQuestionSuccess reloads the full
                // list.
                isAddQuestionFlag = true;
            }
        });
        askDialog.show();
        // Reports a named event each time the dialog is opened, whether or not a question is then
        // submitted.
        GsManager.getInstance().onEvent("直播详情-提问", null);
    }

    @Override
    public void showFailed(String errorMsg) {
        super.showFailed(errorMsg);
        // Also stops the pull-to-refresh spinner, which would otherwise keep spinning after a
        // failed request.
        refreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenLiveData liveData) {
        // Only events with liveCode 13 are handled; they open the ask dialog in the fullscreen
        // mode the event carries.
        if (liveData.liveCode == 13) {
            // 弹出提问对话框
            askQuestion(liveData.isFull);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void reloadData() {
        super.reloadData();
        // The loading view shown here is hidden in setLiveRoomInfo.
        showLoadingView(1);
        viewModel.getLiveRoomInfo();
    }

    public void setLiveRoomInfo(LiveRoomInfo liveRoomInfo) {
        hideLoadingView();
        // A missing room shows the error view and keeps the previous ids.
        if (liveRoomInfo == null) {
            showErrorView(1);
            return;
        }
        // Both lists are cleared before the ids change, so rows of the previous room are not
        // shown; the adapters are null before findView has run.
        if (allAskAdapter != null) {
            allAskAdapter.setNewData(null);
        }
        if (selectedAskAdapter != null) {
            selectedAskAdapter.setNewData(null);
        }
        liveRoomId = liveRoomInfo.getLiveRoomId();
        coursewareId = liveRoomInfo.getCoursewareId();
        // Before the view exists there is no presenter yet; initData loads these ids then.
        if (mPresenter != null) loadData();
    }

    public void setAskMessage(LiveChatBean liveChatBeans) {
        // While hidden, each message raises the unread count and pushes it through EvenBusUtils;
        // while visible, autoRefresh fires the refresh listener, which reloads both lists.
        if (!isVisibleToUser) {
            LogUtils.e("不在问答页面" + liveChatBeans.getCoursewareId() + "askQuestion" + liveChatBeans.getChannelId());
            EvenBusUtils.setLiveTabNumber(2, ++notRedAskMsg, true);
        } else {
            LogUtils.e("在问答页面" + liveChatBeans.getCoursewareId() + "askQuestion" + liveChatBeans.getChannelId());
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // On becoming visible with unread messages, the count is reset, the zero is pushed, and
        // both lists are reloaded.
        if (isVisibleToUser && notRedAskMsg > 0) {
            notRedAskMsg = 0;
            EvenBusUtils.setLiveTabNumber(2, notRedAskMsg, false);
            refreshLayout.autoRefresh();
        }
    }
}
