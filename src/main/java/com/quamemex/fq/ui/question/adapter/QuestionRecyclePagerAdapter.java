/*
 * Feeds a list of questions into a recycling pager. Each page gets a holder that owns a WebView,
 * and binding hands that page's question to the holder, which renders it once its page has loaded.
 * View types are the position modulo a page limit. isSub picks either the adjustable sub-page
 * limit or the fixed main limit, and it also decides how each new holder styles itself.
 */
package com.quamemex.fq.ui.question.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.view.ViewGroup;

import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.ui.question.activity.PracticeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionRecyclePagerAdapter extends RecyclePagerAdapter<QuestionRecyclePagerAdapterHolder> {

    /**
     * Used only when isSub is true, and changed through setPageLimit. PAGE_LIMIT below is the
     * fixed value for main pages.
     */
    public int SUB_PAGE_LIMIT = 6;
    public static final int SLIDE_QUESTION = 100;
    public static final int PAGE_LIMIT = 6;
    private List<QuestionsBean> questionsBeans;
    private PracticeDetailActivity practiceDetailActivity;
    private QuestionRecyclePagerAdapterListener listener;
    private boolean isSub = false;
    private boolean isInit = false;

    private QuestionRecyclePagerAdapterHolder questionRecyclePagerAdapterHolder;

    public QuestionRecyclePagerAdapter(List<QuestionsBean> questionsBeans, PracticeDetailActivity practiceDetailActivity, boolean isSub) {
        this.questionsBeans = questionsBeans;
        this.practiceDetailActivity = practiceDetailActivity;
        this.isSub = isSub;
    }

    public void setListener(QuestionRecyclePagerAdapterListener listener) {
        this.listener = listener;
    }

    public void setQuestionsBeans(List<QuestionsBean> questionsBeans) {
        this.questionsBeans = questionsBeans;
    }

    public void clear() {
        this.questionsBeans = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero pages instead of throwing.
        return questionsBeans == null ? 0 : questionsBeans.size();
    }

    @Override
    public QuestionRecyclePagerAdapterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each new holder overwrites this field. The getter therefore returns the most recently
        // created holder, which need not be the page on screen.
        questionRecyclePagerAdapterHolder = new QuestionRecyclePagerAdapterHolder(viewGroup, practiceDetailActivity, isSub);
        return questionRecyclePagerAdapterHolder;
    }

    @Override
    public void onBindViewHolder(QuestionRecyclePagerAdapterHolder questionRecyclePagerAdapterHolder, int i) {
        // Assumes i is a valid index into the current list. Replacing the list via
        // setQuestionsBeans or clear does not notify the pager by itself.
        questionRecyclePagerAdapterHolder.setQuestion(questionsBeans.get(i));
    }

    @Override
    public int getItemViewType(int position) {
        if (isSub) {
            // With a limit of 6, positions 0 to 5 get types 0 to 5 and position 7 gets type 1. A
            // limit set to 0 through setPageLimit makes this throw ArithmeticException.
            return (position % SUB_PAGE_LIMIT);
        } else {
            return (position % PAGE_LIMIT);
        }


    }

    @Override
    public void onViewRecycled(QuestionRecyclePagerAdapterHolder holder) {
        // A holder recycled before its page finished loading is re-initialised. This reloads
        // question.html and installs a fresh WebViewClient, so the question is rendered again when
        // that load completes.
        if (!holder.isLoad) {
            holder.init();
        }
        super.onViewRecycled(holder);
    }

    public void setPageLimit(int page_limit) {
        SUB_PAGE_LIMIT = page_limit;
    }

    public QuestionRecyclePagerAdapterHolder getQuestionRecyclePagerAdapterHolder() {
        return questionRecyclePagerAdapterHolder;
    }

    public void setQuestionRecyclePagerAdapterHolder(QuestionRecyclePagerAdapterHolder questionRecyclePagerAdapterHolder) {
        this.questionRecyclePagerAdapterHolder = questionRecyclePagerAdapterHolder;
    }
}
