/*
 * Shows the question-and-answer thread for one test question as a chat list, and chooses which
 * follow-up button is offered. The thread comes from the itemBean argument, or, when that is null,
 * from the presenter's getQuestionsByPage, whose first result then replaces itemBean. Either way,
 * the type of the last message decides: type 0 (the user's own message) shows tvNoNext and hides
 * tvNext, and any other type does the reverse, with the choice kept in askable. A long press on
 * the user's own last message offers to revoke it through SingleHttp, and success reloads the
 * thread. The buttons open other screens through ARouterUtils, passing examId, testQuestionId,
 * title and itemBean.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.Contract.QuestionAskDetailContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.QuestionAskLstItemBean;
import com.quamemex.fq.bean.QuestionsByPageBean;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.presenter.QuestionAskDetailPresenter;
import com.quamemex.fq.ui.question.adapter.QuestionAskDetailAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.view.EmptyView;
import com.quamemex.fq.widget.PopupList;
import com.quamemex.fq.widget.SpaceItemDecoration;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAskDetailFragment extends BasePresenterFragment<QuestionAskDetailPresenter, QuestionAskDetailContract.IQuestionAskDetailView>
        implements QuestionAskDetailContract.IQuestionAskDetailView {

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.chat_recycler)
    RecyclerView chatRecycler;
    @BindView(R.id.view_choice_btn)
    View btnChoice;
    @BindView(R.id.next_step_btn)
    TextView tvNext;
    @BindView(R.id.next_no_step_btn)
    TextView tvNoNext;


    QuestionAskLstItemBean itemBean;
    /**
     * Only ever read. At 1, loadData always asks for the first page of up to 100 items.
     */
    private int page = 1;
    private String examId;
    private String title;



    private String testQuestionId;
    private QuestionAskDetailAdapter detailAdapter;
    /**
     * True when the user may ask again; it is passed on to the choice screen.
     */
    private boolean askable;


    public static QuestionAskDetailFragment newInstance(QuestionAskLstItemBean listItemBean, String examId, String testQuestionId, String title) {
        QuestionAskDetailFragment fragment = new QuestionAskDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemBean", listItemBean);
        bundle.putString("examId", examId);
        bundle.putString("title", title);
        bundle.putString("testQuestionId", testQuestionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        itemBean = (QuestionAskLstItemBean) bundle.getSerializable("itemBean");
        examId = bundle.getString("examId");
        title = bundle.getString("title");
        testQuestionId = bundle.getString("testQuestionId");
        // When no testQuestionId argument is given, both ids come from itemBean, and the examId
        // argument is replaced.
        if (TextUtils.isEmpty(testQuestionId)) {
            if (itemBean != null) {
                testQuestionId = itemBean.getTestQuestionId();
                examId = itemBean.getExamId();
            }
        }

    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_ask_detail;
    }

    @Override
    protected QuestionAskDetailPresenter createPresenter() {
        return new QuestionAskDetailPresenter();
    }

    @Override
    protected void initListener() {
        btnChoice.setOnClickListener(view -> {
            // isFastClick comes from the base class and drops rapid repeat taps.
            if (isFastClick()) {
                return;
            }
            ARouterUtils.gotoChoiceQuestionAskActivity(examId, testQuestionId, title, askable, itemBean);
        });

        tvNext.setOnClickListener(view -> {
            if (isFastClick()) {
                return;
            }
            ARouterUtils.gotoQuetionAskDetailNewActivity(examId, testQuestionId, title, itemBean);
        });
    }

    @Override
    protected void initData() {
        loadMyQuestion();
    }


    private void loadMyQuestion() {
        // With no bean passed in, the thread is fetched from the server and arrives in
        // getQuestionsSuccess.
        if (itemBean == null) {
            loadData();
            return;
        }


        if (itemBean.getList() != null && itemBean.getList().size() > 0) {
            detailAdapter.setNewData(itemBean.getList());
            scrollLatest();
            if (itemBean.getList().get(itemBean.getList().size() - 1).getType() == 0) {//我发的
                setIndputEnalble(false);
            } else {
                setIndputEnalble(true);
            }
        } else {
            // An empty thread shows the empty view and still allows asking.
            showEmpty();
            setIndputEnalble(true);
        }
    }

    /**
     * true shows tvNext and hides tvNoNext, false does the opposite; the value is also stored for
     * the choice button.
     */
    private void setIndputEnalble(boolean enable) {
        this.askable = enable;
        if (enable) {
            tvNoNext.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvNoNext.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
        }
    }

    @Override
    protected void findView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(false);
        chatRecycler.setHasFixedSize(false);
        chatRecycler.setLayoutManager(layoutManager);
        chatRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(15f)));
        detailAdapter = new QuestionAskDetailAdapter();
        detailAdapter.setmContext(getActivity());
        detailAdapter.setOnItemChildLongClickListener((adapter, view1, position) -> {
            // Only the last message, and only one of type 0, can be long-pressed; every path
            // returns false.
            if (position != itemBean.getList().size() - 1) {
                return false;
            }
            if (itemBean.getList().get(position).getType() != 0) {//他们发的
                return false;
            }

            List<String> popUpLst = new ArrayList<>();
            popUpLst.add("撤回");

            // The popup attaches to the cons_real_my view inside the pressed row.
            new PopupList(getActivity()).bind(adapter.getViewByPosition(chatRecycler, position, R.id.cons_real_my), popUpLst, new PopupList.PopupListListener() {
                @Override
                public void onPopupListClick(View contextView, int position, int id) {
                    HashMap<String, String> map = new HashMap<>();
                    // The revoke request always targets the last message's questionId, whichever
                    // popup entry was clicked.
                    map.put("askQuestionId", itemBean.getList().get(itemBean.getList().size() - 1).getQuestionId());
                    SingleHttp.getInstance().revokeUserQuestion(map, new SingleHttp.OnLoadingListener<Object>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish(Object o) {
                            // A non-null result counts as failure and its text is shown. A null
                            // result counts as success and refetches the thread, which arrives in
                            // getQuestionsSuccess.
                            if (o != null) {
                                ToastUtils.show("撤回失败" + o.toString());
                            } else {
                                ToastUtils.show("撤回成功");
                                loadData();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

                @Override
                public boolean showPopupList(View adapterView, View contextView, int position) {
                    return true;
                }
            });


            return false;
        });
        chatRecycler.setAdapter(detailAdapter);
    }


    @Override
    public void showEmpty(int... code) {
        // Any code arguments are ignored.
        detailAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0, 50));


        detailAdapter.notifyDataSetChanged();
    }


    @Override
    public void getQuestionsSuccess(QuestionsByPageBean itemBean) {

        // The previous thread is cleared and dropped before the response is checked.
        if (this.itemBean != null) {
            this.itemBean.getList().clear();
            this.itemBean = null;
        }
        // An empty response is a null bean, null or empty results, or a first result whose list is
        // null or empty. Only the first result is ever used.
        if (itemBean == null || itemBean.getResults() == null || itemBean.getResults().size() == 0 ||
                itemBean.getResults().get(0).getList() == null || itemBean.getResults().get(0).getList().size() == 0) {
            if (page == 1) {//加载第一页失败
                tvNext.setText("立即提问");
                setIndputEnalble(true);
                showEmpty();
            }
        } else {//加载成功
            // On success the first result becomes itemBean, title is taken from it, and the button
            // label switches to the follow-up text.
            tvNext.setText("追问");
            this.itemBean = itemBean.getResults().get(0);
            title = this.itemBean.getTitle();
            detailAdapter.setNewData(this.itemBean.getList());
            scrollLatest();
            if (this.itemBean.getList().get(this.itemBean.getList().size() - 1).getType() == 0) {//我发的
                setIndputEnalble(false);
            } else {
                setIndputEnalble(true);
            }
        }
    }

    @Override
    public void getQuestionsFail(String info) {
    }


    /**
     * 我的提问列表
     */
    final void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "100");
        map.put("examId", examId);
        map.put("testQuestionId", testQuestionId);
        mPresenter.getQuestionsByPage(map);
    }

    private void scrollLatest() {
        if (detailAdapter != null && detailAdapter.getItemCount() > 0) {
            // Posted so the scroll runs after the RecyclerView has laid out the new rows;
            // scrolling at once would stop at the old content height.
            nestedScrollView.post(() -> nestedScrollView.fullScroll(View.FOCUS_DOWN));
        }
    }


    @Override
    public void getChoiceQuestionsFail(String info) {

    }

    @Override
    public void getChoiceQuestionsSuccess(UserQuestionsBean userQuestionsBean) {

    }
}
