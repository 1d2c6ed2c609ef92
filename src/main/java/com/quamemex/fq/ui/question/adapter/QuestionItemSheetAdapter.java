/*
 * Draws numbered answer-sheet cells, with showBlue choosing between two modes. In score mode each
 * cell turns red or green by comparing its earned score with the matching question's score from
 * answerCacheLst, searching sub-questions where they exist. In answering mode a cell is blue when
 * answered and white otherwise, and the cell for the current question gets its own red style. Cell
 * numbers start at startNum, and taps on the number reach the child-click listener.
 */
package com.quamemex.fq.ui.question.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.widget.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

public class QuestionItemSheetAdapter extends BaseQuickAdapter<FinishedAnsweredBean, BaseViewHolder> {

    /**
     * When false, cells are coloured by score. When true, they are coloured by answered state and
     * the current question is marked.
     */
    private boolean showBlue = false;
    private String questionId;
    /**
     * Each entry either has a non-empty child list that is searched, or is matched by its own
     * questionId.
     */
    private List<QuestionsBean> answerCacheLst = new ArrayList<QuestionsBean>();
    /**
     * An offset added to the row position. With startNum 11, the row at position 0 shows "11".
     */
    private int startNum = 1;


    public void setShowBlue(boolean showBlue) {
        this.showBlue = showBlue;
    }

    public QuestionItemSheetAdapter() {
        super(R.layout.question_report_item);
    }

    public void setAnswerCacheLst(List<QuestionsBean> answerCacheLst) {
        this.answerCacheLst = answerCacheLst;
    }

    public void setCurrentQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }


    @Override
    protected void convert(BaseViewHolder holder, FinishedAnsweredBean item) {
        TypefaceTextView questionNumberTxt = holder.getView(R.id.question_number_txt);
        //holder.getLayoutPosition()从0开始 但我们需要从1开始计数
        questionNumberTxt.setText(String.valueOf(startNum + holder.getLayoutPosition()));
        if (!showBlue) {
            // An entry with children is matched only through its children and never by its own id.
            // The search stops at the first match. If nothing matches, the background set by the
            // layout or an earlier bind stays.
            questionNumberTxt.setTextColor(Color.parseColor("#ffffff"));
            for (int i = 0; i < answerCacheLst.size(); i++) {
                boolean flag = false;
                if (answerCacheLst.get(i).getChild() != null && answerCacheLst.get(i).getChild().size() > 0) {
                    for (int j = 0; j < answerCacheLst.get(i).getChild().size(); j++) {
                        if (answerCacheLst.get(i).getChild().get(j).getQuestionId().equals(item.getQuestionId())) {
                            // A negative result from compareValue(earned, question score) selects
                            // red. Zero or a positive result selects green.
                            if (NumberUtils.compareValue(item.getGetScore(), answerCacheLst.get(i).getChild().get(j).getScore()) < 0) {
                                questionNumberTxt.setBackgroundResource(R.drawable.question_report_red);
                            } else {
                                questionNumberTxt.setBackgroundResource(R.drawable.question_report_green);
                            }
                            flag = true;
                            // This leaves the child loop. flag then ends the outer loop.
                            break;
                        }
                    }
                } else {
                    if (answerCacheLst.get(i).getQuestionId().equals(item.getQuestionId())) {
                        if (NumberUtils.compareValue(item.getGetScore(), answerCacheLst.get(i).getScore()) < 0) {
                            questionNumberTxt.setBackgroundResource(R.drawable.question_report_red);
                        } else {
                            questionNumberTxt.setBackgroundResource(R.drawable.question_report_green);
                        }
                        flag = true;
                    }
                }
                if (flag) {
                    break;
                }
            }
        } else {
            // A question counts as answered when its answer list is non-empty.
            if (item.getAnswer() != null && item.getAnswer().size() > 0) {
                questionNumberTxt.setBackgroundResource(R.drawable.question_report_blue);
                questionNumberTxt.setTextColor(Color.parseColor("#ffffff"));
            } else {
                questionNumberTxt.setBackgroundResource(R.drawable.question_report_white);
                questionNumberTxt.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            }
            // This runs after the blue/white choice, so the current question's style overrides it.
            if (!TextUtils.isEmpty(questionId)) {
                if (item.getQuestionId().equals(questionId)) {
                    questionNumberTxt.setBackgroundResource(R.drawable.question_current_red_bg);
                    questionNumberTxt.setTextColor(Color.parseColor("#EA425A"));
                }
            }
        }
        // Registered on every bind. Taps reach the listener set through
        // setOnItemChildClickListener.
        holder.addOnClickListener(R.id.question_number_txt);

    }
}
