/*
 * Shows the questions already asked about one test question and, when asking is allowed, a button
 * that opens the ask screen. newInstance packs the arguments into a Bundle that getBundle unpacks
 * into fields. findView binds the adapter to totalChoiceList and sets the button's visibility, and
 * initData sends one page request through the presenter. The presenter answers through
 * getChoiceQuestionsSuccess or getChoiceQuestionsFail, which hide the loading view and then either
 * refill the shared list in place or show a toast.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.Contract.QuestionAskDetailContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.QuestionAskLstItemBean;
import com.quamemex.fq.bean.QuestionsByPageBean;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.quamemex.fq.presenter.QuestionAskDetailPresenter;
import com.quamemex.fq.ui.question.adapter.QuestionChoiceAskDetailLevel1Adapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.view.EmptyView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择应用/评价大题提问Fragment
 */
public class ChoiceQuestionAskFragment extends BasePresenterFragment<QuestionAskDetailPresenter, QuestionAskDetailContract.IQuestionAskDetailView> implements QuestionAskDetailContract.IQuestionAskDetailView {

    /**
     * Stays false when no argument sets it, which keeps the next-step button hidden.
     */
    private boolean askable =false;//是否可以提问 答题期间职能查看
    private String testQuestionId;//试题Id
    private String examId;//试卷Id
    private String title;//主观大题题干提问
    /**
     * A non-null value also hides the next-step button; see findView.
     */
    private QuestionAskLstItemBean itemBean;//当前选中的已提问的显示详情
    @BindView(R.id.next_step_btn)
    TextView tvNext;
    @BindView(R.id.choice_recycler)
    RecyclerView choiceRecycle;
    private QuestionChoiceAskDetailLevel1Adapter askDetailLevel1Adapter;
    /**
     * Reset to 1 in initData and never advanced here, so only the first page is requested.
     */
    private int choicePage = 1;

    /**
     * The adapter is given this same list in findView, so the callbacks clear and refill it rather
     * than assign a new list, which the adapter would not see.
     */
    private List<QuestionAskLstItemBean> totalChoiceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice_question_ask;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    /**
     * Keys here must match those read in getBundle; itemBean travels as a Serializable.
     */
    public static ChoiceQuestionAskFragment newInstance(boolean askable,String testQuestionId,String examId,String title,QuestionAskLstItemBean itemBean) {
        ChoiceQuestionAskFragment fragment = new ChoiceQuestionAskFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("askable",askable);
        bundle.putString("testQuestionId",testQuestionId);
        bundle.putString("examId",examId);
        bundle.putString("title",title);
        bundle.putSerializable("itemBean",itemBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        askable = bundle.getBoolean("askable");
        testQuestionId = bundle.getString("testQuestionId");
        examId = bundle.getString("examId");
        title = bundle.getString("title");
        itemBean = (QuestionAskLstItemBean) bundle.getSerializable("itemBean");
    }

    @Override
    protected void initListener() {
        tvNext.setOnClickListener(view -> {
            // The button is only made visible when itemBean is null, so a user's click passes null
            // as the last argument.
            ARouterUtils.gotoQuetionAskDetailNewActivity(examId, testQuestionId, title,itemBean);
        });
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap();

        choicePage = 1;
        map.put("page",""+choicePage);
        // Page 1 with size 100 asks for at most 100 entries in a single request.
        map.put("size","100");
        map.put("testQuestionId", testQuestionId);

        showLoadingView();
        mPresenter.getSelectQuestionsByPage(map);
    }

    @Override
    public void showEmpty(int... mType) {
        askDetailLevel1Adapter.setEmptyView(EmptyView.getInstance().getNoContentView(0,50));
    }

    @Override
    protected QuestionAskDetailPresenter createPresenter() {
        return new QuestionAskDetailPresenter();
    }

    @Override
    protected void findView(View view) {
        // The adapter is created here and used by initData's callbacks and showEmpty, so findView
        // must run before them.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        choiceRecycle.setLayoutManager(manager);
        askDetailLevel1Adapter = new QuestionChoiceAskDetailLevel1Adapter();
        askDetailLevel1Adapter.setmContext(getActivity());
        askDetailLevel1Adapter.setNewData(totalChoiceList);
        choiceRecycle.setAdapter(askDetailLevel1Adapter);

        // Example: askable true with itemBean null shows the button; askable true with an
        // itemBean, or askable false, hides it.
        if(askable && itemBean==null){
            tvNext.setVisibility(View.VISIBLE);
        }else{
            tvNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void getChoiceQuestionsFail(String msg) {
        hideLoadingView();
        ToastUtils.show(msg);
    }

    @Override
    public void getChoiceQuestionsSuccess(UserQuestionsBean data) {
        hideLoadingView();
        if (data != null && data.getResults() != null && data.getResults().size() > 0) {

            // Clearing before addAll replaces the previous results instead of appending to them.
            totalChoiceList.clear();
            totalChoiceList.addAll(data.getResults());
            askDetailLevel1Adapter.notifyDataSetChanged();
        } else {
            // Old rows are cleared before the empty view is set, so an empty answer leaves no
            // stale entries visible.
            totalChoiceList.clear();
            askDetailLevel1Adapter.notifyDataSetChanged();
            showEmpty();
        }
    }

    @Override
    public void getQuestionsFail(String msg) {

    }

    @Override
    public void getQuestionsSuccess(QuestionsByPageBean data) {

    }

}
