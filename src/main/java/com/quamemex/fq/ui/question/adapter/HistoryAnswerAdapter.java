/*
 * Binds finished test records to history_question_item rows. Each row shows the exam name, an icon
 * for training mode 2, the correct count, the correct rate, the total score and the submit time.
 * The name view's top margin from the layout is cached in a view tag the first time the view is
 * bound. That lets a view that got the 6-pixel first-row margin restore its own margin when it is
 * rebound elsewhere.
 */
package com.quamemex.fq.ui.question.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.TypefaceTextView;

public class HistoryAnswerAdapter extends BaseQuickAdapter<FinishedTestStatisticsBean, BaseViewHolder> {

    public HistoryAnswerAdapter() {
        super(R.layout.history_question_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishedTestStatisticsBean item) {
        TypefaceTextView nameTxt = helper.getView(R.id.name_txt);
        View errorIcon = helper.getView(R.id.view_error_icon);
        // Only the first row gets this top margin. Rows bound at other positions get the layout's own margin back.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nameTxt.getLayoutParams();
        // The tag is set only when it is missing, which is before any override, so it always holds
        // the inflated margin.
        Object defaultTopMargin = nameTxt.getTag(R.id.name_txt);
        if (defaultTopMargin == null) {
            defaultTopMargin = layoutParams.topMargin;
            nameTxt.setTag(R.id.name_txt, defaultTopMargin);
        }
        // Example: a view first bound at position 0 caches its layout margin and is set to 6. When
        // it is later rebound at position 3, it gets the cached value back. Layout params are only
        // reassigned when the value actually differs.
        int topMargin = helper.getPosition() == 0 ? 6 : (Integer) defaultTopMargin;//这里的单位是像素
        if (layoutParams.topMargin != topMargin) {
            layoutParams.topMargin = topMargin;
            nameTxt.setLayoutParams(layoutParams);
        }
        TypefaceTextView answerTimesTxt = helper.getView(R.id.answer_times_txt);
        TypefaceTextView percentTxt = helper.getView(R.id.percent_txt);
        TypefaceTextView scoreTxt = helper.getView(R.id.score_txt);
        TypefaceTextView timeTxt = helper.getView(R.id.time_txt);

        nameTxt.setText(item.getExamName());

        if (item.getTrainingMode() == 2) {
            errorIcon.setVisibility(View.VISIBLE);
        } else {
            errorIcon.setVisibility(View.GONE);
        }
        answerTimesTxt.setText(String.valueOf(item.getCorrectCount()));
        // The rate is the correct count times 100, divided as a float by the question count. For
        // example, 7 correct out of 20 gives 35.0, which getRateTextString then formats.
        percentTxt.setText(StringUtil.getRateTextString((float) (item.getCorrectCount() * 100) / item.getQuestionCount()));
        scoreTxt.setText(NumberUtils.toStringTwo(item.getTotalScore()));

        // submitTime is multiplied by 1000 to get milliseconds for the formatter. The L suffix
        // makes the product a long.
        timeTxt.setText(TimeUtil.get().format(item.getSubmitTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
    }
}
