/*
 * Lists collected-question summaries by exam name in collect_question_item rows and writes each
 * collect count into the count field unless isErrorCount is set.
 */
package com.quamemex.fq.ui.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.QuestionCollectSummaryBean;
import com.quamemex.fq.widget.TypefaceTextView;

public class CollectQuestionAdapter extends BaseQuickAdapter<QuestionCollectSummaryBean, BaseViewHolder> {
    /**
     * Defaults to false, so counts are written unless the caller sets the flag.
     */
    private boolean isErrorCount = false;

    public CollectQuestionAdapter() {
        super(R.layout.collect_question_item);
    }

    public boolean isErrorCount() {
        return isErrorCount;
    }

    public void setErrorCount(boolean errorCount) {
        isErrorCount = errorCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionCollectSummaryBean item) {
        TypefaceTextView contentTxt = helper.getView(R.id.content_txt);
        TypefaceTextView countTxt = helper.getView(R.id.count_txt);
        contentTxt.setText(item.getExamName());

        // When the flag is true, the count text is left untouched and keeps what the layout or an
        // earlier bind of the recycled row put there.
        if (!isErrorCount) {
            countTxt.setText(String.valueOf(item.getCollectCount()));
        }
    }
}
