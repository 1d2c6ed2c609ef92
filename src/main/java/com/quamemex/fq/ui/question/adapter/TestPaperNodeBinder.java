/*
 * Binds each tree node that holds a test paper to a list row showing the paper name, a progress
 * count and, when a past attempt exists, the last accuracy. The history list given to the
 * constructor is kept by reference and searched on every bind for a matching attempt. A paper's
 * own show count takes precedence over history. Root nodes show the read-point icon and child
 * nodes hide it.
 */
package com.quamemex.fq.ui.question.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.utils.StringUtil;

import java.util.List;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class TestPaperNodeBinder extends TreeViewBinder<TestPaperNodeBinder.ViewHolder> {
    /**
     * Past attempts searched by exam id; when null or empty, every row without a show count reads
     * zero answered.
     */
    private List<FinishedTestStatisticsBean> histortyList;


    public TestPaperNodeBinder(List<FinishedTestStatisticsBean> histortyList){
        this.histortyList = histortyList;
    }
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        QuestionTestPaperBean bean = (QuestionTestPaperBean) node.getContent();
        bean.isShowParentStyleFlag();
        holder.examNameTxt.setText(StringUtil.showStringContent(bean.getExamName()));
        // History is consulted only when the paper has no show count; otherwise that text is shown
        // as is and the accuracy line is hidden.
        if (TextUtils.isEmpty(bean.getShowCount())) {
            boolean isExit = false;
            if (histortyList != null && histortyList.size() > 0) {
                for (int i = 0; i < histortyList.size(); i++) {
                    // The first record with the same exam id wins, and records whose training mode
                    // is 2 are skipped.
                    if (histortyList.get(i).getExamId().equals(bean.getExamId()) && histortyList.get(i).getTrainingMode() != 2) {
                        isExit = true;
                        holder.countTxt.setText(histortyList.get(i).getCorrectCount()+"/"+histortyList.get(i).getQuestionCount());
                        // The product is computed in int and then cast, so 8 correct of 10 gives
                        // 800 / 10 = 80.0 before formatting. A question count of zero makes a
                        // float division, which yields infinity or NaN rather than throwing.
                        holder.correct.setText("上次正确率："+StringUtil.getRateTextString((float)(histortyList.get(i).getCorrectCount()*100)/histortyList.get(i).getQuestionCount())+"%");
                        holder.correct.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // No usable record was found, so the row shows zero answered out of the paper's
                // question count.
                if (!isExit){
                    holder.countTxt.setText("0/"+bean.getQuestionCount());
                    holder.correct.setVisibility(View.GONE);
                }
            }else {
                holder.countTxt.setText("0/"+bean.getQuestionCount());
                holder.correct.setVisibility(View.GONE);
            }
        }else {
            holder.countTxt.setText(bean.getShowCount()+"");
            holder.correct.setVisibility(View.GONE);
        }
        // Only root nodes, which have no parent, show the read-point icon.
        if (node.getParent() != null){
            holder.ivReadPoint.setVisibility(View.GONE);
        }else {
            holder.ivReadPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_test_paper_item;
    }


    public class ViewHolder extends TreeViewBinder.ViewHolder {
        public TextView examNameTxt,countTxt,correct;
        public ImageView ivReadPoint;
        public ViewHolder(View rootView) {
            super(rootView);
            this.ivReadPoint = rootView.findViewById(R.id.ivReadPoint);
            this.examNameTxt = rootView.findViewById(R.id.exam_name_txt);
            this.countTxt = rootView.findViewById(R.id.count_txt);
            this.correct = rootView.findViewById(R.id.tv_correct);
        }
    }
}
