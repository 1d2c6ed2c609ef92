/*
 * Builds an answer sheet grouped by question group. Each row shows a group title above a
 * six-column grid of question numbers, filled by a nested item adapter. convert copies the
 * from-index, error flag, current question id and answer cache into each nested adapter, so these
 * must be set before rows bind. Tapping a number reports that question's id and its position
 * within the group to the OnClickIdListener.
 */
package com.quamemex.fq.ui.question.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.FinishedTestGroupBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.List;

public class QuestionSheetAdapter extends BaseQuickAdapter<FinishedTestGroupBean, BaseViewHolder> {

    private boolean isError;
    /**
     * This field hides the base adapter's own mContext inside this class. convert builds each
     * grid's layout manager from it, so the grid uses whatever setContext stored.
     */
    private Context mContext;
    private int fromIndex;
    private List<QuestionsBean> answerCacheLst;
    private String currentQuestionId;
    private OnClickIdListener onClickIdListener;
    public List<QuestionsBean> getAnswerCacheLst() {
        return answerCacheLst;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public void setAnswerCacheLst(List<QuestionsBean> answerCacheLst) {
        this.answerCacheLst = answerCacheLst;
    }

    public void setCurrentQuestionId(String currentQuestionId) {
        this.currentQuestionId = currentQuestionId;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean isError) {
        this.isError = isError;
    }


    public void setOnClickIdListener(OnClickIdListener onClickIdListener) {
        this.onClickIdListener = onClickIdListener;
    }

    public QuestionSheetAdapter() {
        super(R.layout.group_question_sheet);
    }


    @Override
    protected void convert(BaseViewHolder helper, FinishedTestGroupBean item) {
        TypefaceTextView groupTxt = helper.getView(R.id.group_name_txt);
        RecyclerView sheetRecycle = helper.getView(R.id.sheet_recycler);


        // A group whose id is "default", or whose name is the Chinese word for default, shows an
        // empty title. A null id or name throws here.
        if (item.getGroupId().equals("default") || item.getGroupName().equals("默认")) {
            groupTxt.setText("");
        } else {
            groupTxt.setText(item.getGroupName());
        }

        // A new nested adapter is made on every bind, so a setting changed after binding only
        // takes effect once the row binds again.
        QuestionItemSheetAdapter adapter = new QuestionItemSheetAdapter();

        // Blue highlighting uses the same rule that enables answering in the question holder:
        // fromIndex 0, or fromIndex 4 with the error flag.
        if (fromIndex == 0 || (fromIndex == 4 && isError)) {
            adapter.setShowBlue(true);
        }

        adapter.setCurrentQuestionId(currentQuestionId);
        adapter.setStartNum(item.getStartNum());
        adapter.setAnswerCacheLst(answerCacheLst);
        // Six columns, so a group of 14 questions fills three grid rows.
        sheetRecycle.setLayoutManager(new GridLayoutManager(mContext, 6, GridLayoutManager.VERTICAL, false));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            FinishedAnsweredBean bean = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.question_number_txt:
                    if (onClickIdListener != null) {
                        LogUtils.e("position*****itemClick****",""+position);
                        // position is the index within this group's question list, not the overall
                        // question number. The nested adapter offsets its labels by startNum
                        // separately.
                        onClickIdListener.onClickId(bean.getQuestionId(),position);
                    }
                    break;
            }
        });
        sheetRecycle.setAdapter(adapter);
        adapter.setNewData(item.getQuestions());
    }

    public interface OnClickIdListener {
        void onClickId(String id, int pos);
    }

}
