/*
 * Lists exam summaries in the collect_question_item layout shared with CollectQuestionAdapter, but
 * with the flag's meaning reversed: the error count is written only when isErrorCount is true.
 */
package com.quamemex.fq.ui.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.QuestionSummaryBean;
import com.quamemex.fq.widget.TypefaceTextView;

public class ErrorQuestionAdapter extends BaseQuickAdapter<QuestionSummaryBean, BaseViewHolder> {
    /**
     * Defaults to false, so by default rows set only the exam name, and the count text keeps its
     * layout or recycled value.
     */
    private boolean isErrorCount = false;

    public ErrorQuestionAdapter() {
        super(R.layout.collect_question_item);
    }

    public boolean isErrorCount() {
        return isErrorCount;
    }

    public void setErrorCount(boolean errorCount) {
        isErrorCount = errorCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionSummaryBean item) {
        TypefaceTextView contentTxt = helper.getView(R.id.content_txt);
        TypefaceTextView countTxt = helper.getView(R.id.count_txt);
        contentTxt.setText(item.getExamName());

        if (isErrorCount) {
            countTxt.setText(String.valueOf(item.getErrorCount()));
        }
    }
}
