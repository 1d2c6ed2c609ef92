/*
 * Shows an answer sheet for a question session, listing groups of questions in a RecyclerView with
 * a start number per group, plus a hand-in button. The constructor's fromIndex and isError choose
 * the legend and whether hand-in is visible. The caller then calls setDialogData, which rebuilds
 * the list and calls JumpPageListener.complete. Tapping a question calls jumpPageById with the
 * position offset by count. Tapping hand-in hands in at once when every question has an answer,
 * and asks through a QuestionConfirmDialog first otherwise.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.FinishedTestGroupBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.ui.question.adapter.QuestionSheetAdapter;
import com.quamemex.fq.ui.question.util.JumpPageListener;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.core.App;

import java.util.ArrayList;
import java.util.List;

// 答题卡弹窗
public class AnswerSheetDialog implements View.OnClickListener {

    private Activity context;
    private Dialog dialog;
    private ImageView closeImg;
    private TypefaceTextView nextTxt;
    private RecyclerView questionLayout;
    private QuestionSheetAdapter questionSheetAdapter;

    private String currentQuestionId;
    private List<FinishedTestGroupBean> groups;
    private JumpPageListener jumpPageListener;
    /**
     * 1-based number of the first question in the next group; setData resets it to 1 and advances
     * it by each group's size.
     */
    private int startNum = 1;
    private int fromIndex;
    private String eaxmName;
    private boolean isError;
    /**
     * Handed to the adapter through setAnswerCacheLst; setDialogData replaces this reference with
     * the caller's list.
     */
    private List<QuestionsBean> answerCacheLst = new ArrayList<>();//存储答案
    /**
     * Given to the adapter in initRecycle; setData clears and refills this list and then calls
     * notifyDataSetChanged.
     */
    private List<FinishedTestGroupBean> dataList = new ArrayList<>();
    private QuestionConfirmDialog confirmDialog;

    private TextView tvCurrent, tvChecked;
    private View tabCurrent, tabChecked;
    /**
     * Sum of the question counts of every group before the last one setData visited; it offsets
     * the adapter position passed to jumpPageById.
     */
    private int count = 0;


    public AnswerSheetDialog(Activity context, JumpPageListener jumpPageListener, int fromIndex, String examName, boolean isError) {
        this.context = context;
        this.jumpPageListener = jumpPageListener;
        this.fromIndex = fromIndex;
        this.eaxmName = examName;
        this.isError = isError;
        initView();
    }

    /**
     * 设置答题卡数据
     */
    public void setDialogData(List<FinishedTestGroupBean> questionGroups, List<QuestionsBean> answerCacheLst, String currentQuestionId) {
        this.groups = questionGroups;
        this.answerCacheLst = answerCacheLst;
        this.currentQuestionId = currentQuestionId;
        // setData returns early without refreshing when the group list is null or empty, so the
        // earlier rows stay.
        setData();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_answer_sheet);
        closeImg = dialog.findViewById(R.id.close_img);
        nextTxt = dialog.findViewById(R.id.next_txt);
        questionLayout = dialog.findViewById(R.id.recy_content);

        tvCurrent = dialog.findViewById(R.id.tv_current_txt);
        tvChecked = dialog.findViewById(R.id.tv_checked_txt);
        tabCurrent = dialog.findViewById(R.id.view_current_tab);
        tabChecked = dialog.findViewById(R.id.view_checked_tab);

        closeImg.setOnClickListener(this);
        nextTxt.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtils.getScreenWidth(context);
        window.setAttributes(params);

        window.setWindowAnimations(R.style.dialogWindowAnim);

        dialog.setCanceledOnTouchOutside(true);

        // Mode 0, or mode 4 with isError, is the answering mode: hand-in is visible and the legend
        // reads current/selected in red. Every other mode hides hand-in and shows a correct/wrong
        // legend in green and red.
        if (fromIndex == 0 || (fromIndex == 4 && isError)) {
            nextTxt.setVisibility(View.VISIBLE);
            tvCurrent.setText("当前");
            tvChecked.setText("已选");
            tabCurrent.setBackground(App.instance.getResources().getDrawable(R.drawable.practice_current_red_bg));
            tabChecked.setBackground(App.instance.getResources().getDrawable(R.drawable.practice_checked_red_bg));
        } else {
            nextTxt.setVisibility(View.GONE);
            tvCurrent.setText("正确");
            tvChecked.setText("错误");
            tabCurrent.setBackground(App.instance.getResources().getDrawable(R.drawable.report_correct_green_bg));
            tabChecked.setBackground(App.instance.getResources().getDrawable(R.drawable.report_error_red_bg));
        }
        initRecycle();
        // The confirm dialog is built once here and reused on each hand-in tap that finds
        // unanswered questions.
        confirmDialog = new QuestionConfirmDialog(context);
        confirmDialog.setTitle("您还有未做完的题目")
                .setBtRight("确定")
                .setBtLeft("取消")
                .setContent("确定交卷？").setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
            @Override
            public void onConfirmClick() {
                if (jumpPageListener != null) {
                    jumpPageListener.handPaper();
                    // The event is logged only when an exam name was given; handPaper runs either
                    // way.
                    if (!TextUtils.isEmpty(eaxmName)) {
                        GeTuiEventManager.gsManagerEnentAttribute("做题页面-未做完交卷", "试题名称", eaxmName);
                    }

                }

            }

            @Override
            public void onCancelClick() {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecycle() {
        questionSheetAdapter = new QuestionSheetAdapter();
        questionSheetAdapter.setContext(context);
        questionSheetAdapter.setError(isError);
        questionSheetAdapter.setOnClickIdListener((questionId, position) -> {
            if (jumpPageListener != null) {
                LogUtils.e("position*****itemClick****", "" + position);
                // The position is shifted by count from setData. For example, group sizes 3, 4 and
                // 5 leave count at 7, so a tap reported at position 1 passes 8.
                jumpPageListener.jumpPageById(questionId, count + position);
            }
            dismiss();
        });
        questionLayout.setLayoutManager(new LinearLayoutManager(context));
        questionSheetAdapter.setNewData(dataList);
        questionLayout.setAdapter(questionSheetAdapter);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.next_txt:  //交卷
                // When every question is answered, hand-in happens at once. Otherwise the confirm
                // dialog asks first, and if that dialog is null, handPaper is called directly.
                if (chargeQuestionAllFinish()) {
                    if (jumpPageListener != null) jumpPageListener.handPaper();
                } else {
                    if (confirmDialog != null) {
                        confirmDialog.show();
                    } else {
                        if (jumpPageListener != null) jumpPageListener.handPaper();
                    }

                }
                // The sheet closes in every hand-in case, including when the confirm dialog has
                // just been shown.
                dismiss();

                break;
        }
    }

    /**
     * Stops at the first question with a null or empty answer. groups must already be set through
     * setDialogData. A group with a null question list is skipped.
     */
    private boolean chargeQuestionAllFinish() {

        for (FinishedTestGroupBean finishedAnsweredBean : groups) {
            LogUtils.e("unUnswered*********", "*******" + finishedAnsweredBean.getGroupId());

            List<FinishedAnsweredBean> lst = finishedAnsweredBean.getQuestions();
            if (lst == null) continue;
            for (int i = 0; i < lst.size(); i++) {
                FinishedAnsweredBean finished = lst.get(i);
                if (finished.getAnswer() == null || finished.getAnswer().size() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private void setData() {
        // A null or empty group list leaves the list, counters and adapter settings from the
        // previous call unchanged.
        if (groups == null || groups.size() == 0) return;
        dataList.clear();
        count = 0;
        startNum = 1;
        questionSheetAdapter.setFromIndex(fromIndex);
        questionSheetAdapter.setCurrentQuestionId(currentQuestionId);
        questionSheetAdapter.setAnswerCacheLst(answerCacheLst);
        for (int i = 0; i < groups.size(); i++) {

            // Each pass adds the previous group's size, so the last group never enters count.
            // Sizes 3, 4 and 5 give count 3 on pass 1, then 7 on pass 2.
            if (i > 0 && groups.get(i - 1).getQuestions() != null) {

                // Adds the previous group's list size. A group with a null list adds nothing.
                count = count + groups.get(i - 1).getQuestions().size();
            }
            if (groups.get(i).getQuestions() != null) {
                // Start numbers are 1-based and run on across groups, so sizes 3, 4 and 5 give 1,
                // 4 and 8. A group with a null list gets no start number and does not advance
                // startNum.
                groups.get(i).setStartNum(startNum);
                startNum += groups.get(i).getQuestions().size();
            }
            // Every group is added to the list, including those with a null question list.
            dataList.add(groups.get(i));
        }
        questionSheetAdapter.notifyDataSetChanged();
        // complete is called only after a non-empty rebuild, once dataList and the adapter
        // settings are in place.
        if (jumpPageListener != null) jumpPageListener.complete();
    }

}
