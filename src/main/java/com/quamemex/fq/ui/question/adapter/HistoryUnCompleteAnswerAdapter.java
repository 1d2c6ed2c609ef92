/*
 * Binds unfinished test records to history_uncomplete_question_item rows. Each row shows the exam
 * name, an icon for training mode 2, a completed-count text and the submit time, or blank when
 * there is none. Like HistoryAnswerAdapter, it caches the name view's layout top margin in a tag
 * and uses 6 pixels only for the first row. Here the position is read with getAdapterPosition.
 */
package com.quamemex.fq.ui.question.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.TypefaceTextView;

public class HistoryUnCompleteAnswerAdapter extends BaseQuickAdapter<FinishedTestStatisticsBean, BaseViewHolder> {
    public HistoryUnCompleteAnswerAdapter() {
        super(R.layout.history_uncomplete_question_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishedTestStatisticsBean item) {
        TypefaceTextView nameTxt = helper.getView(R.id.name_txt);
        TextView countTxt = helper.getView(R.id.count_txt);
        View errorIcon = helper.getView(R.id.view_error_icon);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nameTxt.getLayoutParams();
        if (nameTxt.getTag(R.id.name_txt) == null) {
            nameTxt.setTag(R.id.name_txt, layoutParams.topMargin);
        }
        // On a recycled view the tag already exists, so the cached value stays the original layout
        // margin even after the view was set to 6 for position 0.
        int topMargin = helper.getAdapterPosition() == 0 ? 6 : (Integer) nameTxt.getTag(R.id.name_txt);//这里的单位是像素
        if (layoutParams.topMargin != topMargin) {
            layoutParams.topMargin = topMargin;
            nameTxt.setLayoutParams(layoutParams);
        }
        if (item.getTrainingMode() == 2) {
            errorIcon.setVisibility(View.VISIBLE);
        } else {
            errorIcon.setVisibility(View.GONE);
        }
        TypefaceTextView timeTxt = helper.getView(R.id.time_txt);
        nameTxt.setText(item.getExamName());
        // The prefix is joined to the value of getAchievement by plain string concatenation.
        countTxt.setText("已完成" + item.getAchievement());
        // A submit time of zero or less clears the text, so a recycled row cannot keep an earlier
        // row's time.
        if (item.getSubmitTime() > 0) {
            timeTxt.setText(TimeUtil.get().format(item.getSubmitTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        } else {
            timeTxt.setText("");
        }
    }
}
