package com.quamemex.fq.ui.question.activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.FinishedTestGroupBean;
import com.quamemex.fq.bean.QuestionCollectSummaryBean;
import com.quamemex.fq.bean.QuestionGroupsBean;
import com.quamemex.fq.bean.QuestionSummaryBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.TestQuestionBean;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.dialog.QuestionConfirmDialog;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.widget.TypefaceTextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the questions of one paper in a mode chosen by fromIndex and isError: practice, error
 * review, collection review, or a single clicked question.
 */
public class PracticeDetailActivity extends BaseActivity implements MyNoteDialog.OnMyNoteClickListener, QuestionViewPagerSwitchListener {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.sum_count_txt)
    TypefaceTextView sumCountTxt;

    // 试卷信息
    QuestionTestPaperBean testPaperBean;
    // 进入页面的方式
    int fromIndex;
    // 是否错题
    boolean isError;
    // 点击的题目ID
    String clickedQuestionId;
    // 错题试卷的版本
    String errorTestVersion;
    // 错题ID集合
    List<String> errorQuestionIdLst = new ArrayList<>();
    // 考试成绩分组
    List<FinishedTestGroupBean> groups = new ArrayList<>();
    // 收藏题目id
    List<String> collectQuestionIdLst = new ArrayList<>();
    // 题目序号计数
    private int label;

    private FinishedTestDetailBean finishedTestDetailBean;

    private long totalTime = 0;
    // 获取试卷实体，包含分组
    private TestQuestionBean testQuestionBean;
    // 课程下的错题及收藏统计
    private QustionCourseStatisticsBean courseStatisticsBean;
    // 所有题目信息，包含子试题
    private List<QuestionsBean> questionsBeanList = new ArrayList<>();
    // 子试题汇总
    private List<QuestionsBean> subQuestionsBeanList = new ArrayList<>();
    // 答题记录
    private List<FinishedAnsweredBean> finishedAnswerLst = new ArrayList<>();
    // 答案回显时需要使用的题目
    private List<QuestionsBean> answerCacheLst = new ArrayList<>();
    // 收藏题目是否有变化
    private boolean isCollectChange = false;

    /**
     * Builds questionsBeanList, subQuestionsBeanList, finishedAnswerLst and answerCacheLst from
     * testQuestionBean for the current mode. Afterwards it shows the pages, or a dialog when
     * nothing is left. It returns early with no dialog when the paper has no groups.
     */
    private void loadData() {

        Log.i("fzg66", "loadData");

        //清空数据
        if (fromIndex != 5) {
            // In mode 5 the list is kept, so questions from an earlier load stay in it. The
            // contains check before the final add prevents duplicates.
            questionsBeanList = new ArrayList<>();
        }
        finishedAnswerLst.clear();
        answerCacheLst.clear();

        if (testQuestionBean == null || testQuestionBean.getGroups() == null || testQuestionBean.getGroups().size() == 0) {
            return;
        }

        //错题的ID
        switch (fromIndex) {
            case 1:
                //本次错题的Id
                if (finishedTestDetailBean != null && finishedTestDetailBean.getGroups() != null && finishedTestDetailBean.getGroups().size() > 0) {
                    for (FinishedTestGroupBean bean : finishedTestDetailBean.getGroups()) {
                        QuestionGroupsBean groupBean = new QuestionGroupsBean();
                        // groupBean starts as an empty bean, so a finished group with no matching
                        // paper group still reaches the score lookup.
                        for (int i = 0; i < testQuestionBean.getGroups().size(); i++) {
                            if (testQuestionBean.getGroups().get(i).getGroupId().equals(bean.getGroupId())) {
                                groupBean = testQuestionBean.getGroups().get(i);
                                break;
                            }
                        }
                        if (bean.getQuestions() != null && bean.getQuestions().size() > 0) {
                            for (FinishedAnsweredBean answeredBean : bean.getQuestions()) {
                                double correctScore = 0;
                                if (groupBean != null && groupBean.getQuestions() != null) {
                                    boolean flag = false;
                                    for (int i = 0; i < groupBean.getQuestions().size(); i++) {
                                        if (groupBean.getQuestions().get(i).getChild() != null && groupBean.getQuestions().get(i).getChild().size() > 0) {
                                            for (int j = 0; j < groupBean.getQuestions().get(i).getChild().size(); j++) {
                                                if (groupBean.getQuestions().get(i).getChild().get(j).getQuestionId().equals(answeredBean.getQuestionId())) {
                                                    correctScore = groupBean.getQuestions().get(i).getChild().get(j).getScore();
                                                    flag = true;
                                                    break;
                                                }
                                            }
                                        } else {
                                            if (groupBean.getQuestions().get(i).getQuestionId().equals(answeredBean.getQuestionId())) {
                                                correctScore = groupBean.getQuestions().get(i).getScore();
                                                flag = true;
                                            }
                                        }
                                        if (flag)
                                            break;
                                    }
                                }

                                // correctScore is the question's full score, and anything below it
                                // counts as wrong, for example 1.5 out of 2. If the id is not
                                // found in the matched group, correctScore stays 0, so only a
                                // negative score counts as wrong.
                                if (NumberUtils.compareValue(answeredBean.getGetScore(), correctScore) < 0) {
                                    errorQuestionIdLst.add(answeredBean.getQuestionId());
                                }
                            }
                        }
                    }
                }
                //没有错题时，将全部题目作为错题
                if (errorQuestionIdLst.size() == 0) {
                    for (int i = 0; i < testQuestionBean.getGroups().size(); i++) {
                        for (int j = 0; j < testQuestionBean.getGroups().get(i).getQuestions().size(); j++) {
                            if (testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild() != null && testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild().size() > 0) {
                                for (int k = 0; k < testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild().size(); k++) {
                                    errorQuestionIdLst.add(testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild().get(k).getQuestionId());
                                }
                            } else {
                                errorQuestionIdLst.add(testQuestionBean.getGroups().get(i).getQuestions().get(j).getQuestionId());
                            }
                        }
                    }
                }
                break;
            default:
                // For the other modes, error ids come from course statistics, limited to this
                // paper's examId, so testPaperBean must be set. Ids are appended, and later checks
                // only test membership, so repeated ids do not change which questions are kept.
                if (courseStatisticsBean != null && courseStatisticsBean.getErrorQuestions() != null &&
                        courseStatisticsBean.getErrorQuestions().getItems() != null && courseStatisticsBean.getErrorQuestions().getItems().size() > 0) {
                    for (QuestionSummaryBean bean : courseStatisticsBean.getErrorQuestions().getItems()) {
                        if (bean.getExamId().equals(testPaperBean.getExamId()) && bean.getQuestionIds() != null && bean.getQuestionIds().size() > 0) {
                            errorQuestionIdLst.addAll(bean.getQuestionIds());
                        }
                    }
                }
                break;
        }
        // collectQuestionIdLst is replaced only when the statistics hold collected items.
        // Otherwise the previous list stays.
        if (courseStatisticsBean != null && courseStatisticsBean.getCollectQuestions() != null &&
                courseStatisticsBean.getCollectQuestions().getItems() != null && courseStatisticsBean.getCollectQuestions().getItems().size() > 0) {
            List<QuestionCollectSummaryBean> collectBeanList = courseStatisticsBean.getCollectQuestions().getItems();
            List<String> idLst = new ArrayList<>();
            for (QuestionCollectSummaryBean collectBean : collectBeanList) {
                if (collectBean.getExamId().equals(testPaperBean.getExamId()) && collectBean.getQuestionIds() != null && collectBean.getQuestionIds().size() > 0) {
                    idLst.addAll(collectBean.getQuestionIds());
                }
            }
            collectQuestionIdLst = getRemoveList(idLst);
        }

        // This is a flat list of every recorded answer across groups, used to restore each
        // question's last answer. Null groups and groups without questions are skipped.
        List<FinishedAnsweredBean> answeredBeanList = new ArrayList<>();
        if (finishedTestDetailBean != null && finishedTestDetailBean.getGroups() != null && finishedTestDetailBean.getGroups().size() > 0) {
            for (FinishedTestGroupBean bean : finishedTestDetailBean.getGroups()) {
                if (bean == null || bean.getQuestions() == null) {
                    continue;
                }
                for (FinishedAnsweredBean b : bean.getQuestions()) {
                    answeredBeanList.add(b);
                }
            }
            totalTime = finishedTestDetailBean.getConsumeTime();
        }

        for (QuestionGroupsBean bean : testQuestionBean.getGroups()) {
            if (bean == null || bean.getQuestions() == null || bean.getQuestions().size() == 0) {
                continue;
            }
            // Each non-empty group takes one number before its questions, so numbering skips one
            // at every group boundary. With label at 0, groups of 2 and 3 questions are numbered
            // 2, 3 and then 5, 6, 7. label carries over between calls.
            label++;
            for (QuestionsBean item : bean.getQuestions()) {
                if (item == null)
                    continue;
                label++;
                item.label = label;

                // 子试题使用父试题的序号
                if (item != null && item.getChild() != null && item.getChild().size() > 0) {
                    // Children share their parent's number. In mode 0 and in non-error mode 2,
                    // every child is collected as a sub-question.
                    for (int i = 0; i < item.getChild().size(); i++) {
                        item.getChild().get(i).label = label;
                        if (fromIndex == 0 || (fromIndex == 2 && !isError)) {
                            subQuestionsBeanList.add(item.getChild().get(i));
                        }
                    }
                }
                //分组为default时隐藏分组名称
                boolean hideGroup = bean.getGroupId().equals("default") ? true : false;
                // Mode-2 error review keeps a childless question only if the finished test has a
                // record for it, and it is added right here. Unrecorded ones are skipped before
                // any answer record is built. This needs finishedTestDetailBean with non-null
                // groups and questions.
                if (fromIndex == 2 && isError && (item.getChild() == null || item.getChild().size() == 0)) {
                    boolean flag = false;
                    List<FinishedTestGroupBean> correctgroups = finishedTestDetailBean.getGroups();
                    for (int k = 0; k < correctgroups.size(); k++) {
                        for (int j = 0; j < correctgroups.get(k).getQuestions().size(); j++) {
                            if (correctgroups.get(k).getQuestions().get(j).getQuestionId().equals(item.getQuestionId())) {
                                questionsBeanList.add(item);
                                flag = true;
                                break;
                            }
                        }
                        if (flag) break;
                    }
                    if (!flag) {
                        continue;
                    }
                }

                //本次错题及错题回顾的题目
                if ((fromIndex == 1 || fromIndex == 4 || (isError && fromIndex != 2)) && errorQuestionIdLst.indexOf(item.getQuestionId()) == -1) {
                    if (item.getChild() != null && item.getChild().size() > 0) {
                        boolean flag = false;
                        for (QuestionsBean queBean : item.getChild()) {
                            if (errorQuestionIdLst.indexOf(queBean.getQuestionId()) != -1) {
                                subQuestionsBeanList.add(queBean);
                                flag = true;
                            }
                        }

                        if (!flag) {
                            continue;
                        }
                    }
                }
                //已作答的子试题
                if (fromIndex == 2 && isError && item.getChild() != null && item.getChild().size() > 0) {
                    List<FinishedTestGroupBean> correctgroups = finishedTestDetailBean.getGroups();
                    boolean flag = false;
                    for (int k = 0; k < correctgroups.size(); k++) {
                        for (int j = 0; j < correctgroups.get(k).getQuestions().size(); j++) {
                            for (int l = 0; l < item.getChild().size(); l++) {
                                if (correctgroups.get(k).getQuestions().get(j).getQuestionId().equals(item.getChild().get(l).getQuestionId())) {
                                    subQuestionsBeanList.add(item.getChild().get(l));
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag) break;
                        }
                        if (flag) break;
                    }
                    if (!flag) {
                        continue;
                    }
                }

                // 收藏回顾及本次收藏界面的题目
                if (fromIndex == 3 && collectQuestionIdLst.indexOf(item.getQuestionId()) == -1 && (item.getChild() == null || item.getChild().size() == 0)) {
                    continue;
                }
                // 收藏回顾及本次收藏界面的题目
                if (fromIndex == 3 && collectQuestionIdLst.indexOf(item.getQuestionId()) == -1 && item.getChild() != null && item.getChild().size() > 0) {
                    boolean flag = false;
                    for (QuestionsBean child : item.getChild()) {
                        if (collectQuestionIdLst.indexOf(child.getQuestionId()) != -1) {
                            subQuestionsBeanList.add(child);
                            flag = true;
                        }
                    }
                    if (!flag) {
                        continue;
                    }
                }

                // 当前题目不是点击的题目则不展示
                if (fromIndex == 5) {
                    if (!item.getQuestionId().equals(clickedQuestionId)) {
                        boolean flag = false;
                        if (item.getChild() != null && item.getChild().size() > 0) {
                            for (QuestionsBean child : item.getChild()) {
                                if (child.getQuestionId().equals(clickedQuestionId)) {
                                    subQuestionsBeanList.add(child);
                                    flag = true;
                                    break;
                                }
                            }

                        }
                        if (!flag) {
                            continue;
                        }
                    }
                }

                if (hideGroup) {
                    item.setViewName("");
                }

                item.setGroupName(bean.getGroupName());

                //无子试题的题目
                if ((item.getChild() == null || item.getChild().size() == 0) && (item.getQuestionType().equals("4") || (item.getQuestionOptions() != null && item.getQuestionOptions().size() > 0))) {

                    FinishedAnsweredBean answeredBean = getLastAnswer(item.getQuestionId(), answeredBeanList);

                    if (answeredBean == null) {
                        answeredBean = new FinishedAnsweredBean(bean.getGroupId(), bean.getGroupName(), item.getQid(), item.getQuestionId());
                        finishedAnswerLst.add(answeredBean);
                    } else {
                        finishedAnswerLst.add(answeredBean);
                    }

                    // In error mode only wrong questions are used for answer echo; otherwise all
                    // of them are.
                    if ((isError && errorQuestionIdLst.contains(item.getQuestionId())) ||
                            (!isError)) {
                        answerCacheLst.add(item);
                    }
                } else {
                    if (item.getChild() != null && item.getChild().size() > 0) {

                        FinishedAnsweredBean answeredBean;
                        for (QuestionsBean questionChild : item.getChild()) {
                            answeredBean = getLastAnswer(questionChild.getQuestionId(), answeredBeanList);

                            if (answeredBean == null) {
                                answeredBean = new FinishedAnsweredBean(bean.getGroupId(), bean.getGroupName(), questionChild.getQid(), questionChild.getQuestionId());
                                finishedAnswerLst.add(answeredBean);
                            } else {
                                finishedAnswerLst.add(answeredBean);
                            }
                            //子题记录父试题分数
                            questionChild.setParentScore(item.getScore());
                            if ((isError && errorQuestionIdLst.contains(questionChild.getQuestionId())) ||
                                    (!isError)) {
                                answerCacheLst.add(questionChild);
                            }
                        }
                    }
                }

                // The error modes add childless wrong questions here. Non-error ones stop here
                // after their answer record was built, and that record is removed by the filtering
                // after the loop.
                if ((fromIndex == 1 || fromIndex == 4 || (isError && fromIndex != 2)) && (item.getChild() == null || item.getChild().size() == 0)) {
                    if (errorQuestionIdLst.indexOf(item.getQuestionId()) == -1) {
                        continue;
                    }
                    questionsBeanList.add(item);
                }

                // By operator precedence this skips a childless question with empty content, or a
                // childless question with no options that is not type "4", or a question already
                // in the list. Questions with children always pass the first two tests. The
                // contains check stops questions that an earlier branch already added from being
                // added twice.
                if (((TextUtils.isEmpty(item.getQuestionContent()) && (item.getChild() == null || item.getChild().size() == 0) || (item.getQuestionOptions() == null || item.getQuestionOptions().size() == 0) && !item.getQuestionType().equals("4") && (item.getChild() == null || item.getChild().size() == 0)))
                        || questionsBeanList.contains(item)) {
                    continue;
                }

                questionsBeanList.add(item);

            }
        }
        if (fromIndex == 1 || fromIndex == 4 || (isError && fromIndex != 2)) {
            // 只保留错题的答题记录
            for (int i = 0; i < finishedAnswerLst.size(); i++) {
                if (errorQuestionIdLst.indexOf(finishedAnswerLst.get(i).getQuestionId()) == -1) {
                    finishedAnswerLst.remove(i);
                    i--;
                }
            }
        } else if (fromIndex == 3) {
            for (int i = 0; i < finishedAnswerLst.size(); i++) {
                if (collectQuestionIdLst.indexOf(finishedAnswerLst.get(i).getQuestionId()) == -1) {
                    finishedAnswerLst.remove(i);
                    i--;
                }
            }
            // The count shown is the number of kept answer records, so a composite question counts
            // once for each collected child.
            if (sumCountTxt != null && finishedAnswerLst != null)
                sumCountTxt.setText(finishedAnswerLst.size() + "");
        }

        // A saved answer with content that is not among the records kept for the current paper
        // means the paper changed. One notice is shown, then the loop stops.
        if (fromIndex == 0 && !isError && answeredBeanList.size() > 0) {
            for (int i = 0; i < answeredBeanList.size(); i++) {
                if (answeredBeanList.get(i).getAnswer() != null && answeredBeanList.get(i).getAnswer().size() > 0 &&
                        !finishedAnswerLst.contains(answeredBeanList.get(i))) {
                    QuestionConfirmDialog dialog = new QuestionConfirmDialog(this);
                    dialog.setCancelable(false);
                    dialog.setTitle("温馨提示")
                            .setBtRight("知道了")
                            .setContent("该试卷已更新，已同步您的最新记录！")
                            .setOnConfirmDialogClickListener(() -> {
                                dialog.dismiss();
                            })
                            .show();
                    break;
                }
            }
        }

        // Collected ids with no answer record from the current paper are removed from the
        // statistics' own id list, and collectCount is updated, so the change stays in
        // courseStatisticsBean. collectQuestionIdLst is rebuilt from each matching summary, so the
        // last match wins.
        if (fromIndex == 3 && courseStatisticsBean != null && courseStatisticsBean.getCollectQuestions() != null &&
                courseStatisticsBean.getCollectQuestions().getItems() != null && courseStatisticsBean.getCollectQuestions().getItems().size() > 0) {
            List<QuestionCollectSummaryBean> collectSummaryBeans = courseStatisticsBean.getCollectQuestions().getItems();
            List<String> finishedQuestionIdLst = new ArrayList<>();
            for (int i = 0; i < finishedAnswerLst.size(); i++) {
                finishedQuestionIdLst.add(finishedAnswerLst.get(i).getQuestionId());
            }
            for (QuestionCollectSummaryBean collectSummaryBean : collectSummaryBeans) {
                if (collectSummaryBean.getExamId().equals(testPaperBean.getExamId()) && collectSummaryBean.getQuestionIds() != null && collectSummaryBean.getQuestionIds().size() > 0) {
                    for (int i = 0; i < collectSummaryBean.getQuestionIds().size(); i++) {
                        if (!finishedQuestionIdLst.contains(collectSummaryBean.getQuestionIds().get(i))) {
                            isCollectChange = true;
                            collectSummaryBean.getQuestionIds().remove(i);
                            i--;
                        }
                    }
                    collectQuestionIdLst.clear();
                    for (int j = 0; j < collectSummaryBean.getQuestionIds().size(); j++) {
                        collectQuestionIdLst.add(collectSummaryBean.getQuestionIds().get(j));
                    }
                    collectSummaryBean.setCollectCount(collectQuestionIdLst.size());
                }
            }
            // The notice shows only when something was dropped and collections remain.
            // isCollectChange is a field and is not reset here, so once set it stays true on later
            // calls.
            if (isCollectChange && collectQuestionIdLst.size() != 0) {
                QuestionConfirmDialog dialog = new QuestionConfirmDialog(this);
                dialog.setCancelable(false);
                dialog.setTitle("温馨提示")
                        .setBtRight("知道了")
                        .setContent("该试卷已更新，已同步您的收藏数据！")
                        .setOnConfirmDialogClickListener(() -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        }
        if (questionsBeanList != null && questionsBeanList.size() != 0) {
            initAnswerDialog();
            loadView();
        } else {
            if (fromIndex == 4 && isError) {
                QuestionConfirmDialog dialog = new QuestionConfirmDialog(this);
                dialog.setCancelable(false);
                dialog.setTitle("温馨提示")
                        .setBtRight("重新答卷")
                        .setBtLeft("暂不作答")
                        .setContent("该试卷已更新，请重新作答!")
                        .setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                //正常作答
                                errorTestVersion = null;
                                fromIndex = 0;
                                isError = false;
                                courseStatisticsBean = null;
                                if (sumCountTxt != null)
                                    sumCountTxt.setText("");
                                reInitData();
                            }

                            @Override
                            public void onCancelClick() {
                                finish();
                            }
                        })
                        .show();
            } else {
                hideLoadingView();
                QuestionConfirmDialog dialog = new QuestionConfirmDialog(this);
                dialog.setCancelable(false);
                switch (fromIndex) {
                    case 5:
                        dialog.setTitle("温馨提示")
                                .setBtRight("点击退出")
                                .setContent("该试题已删除，请重新练习！")
                                .setOnConfirmDialogClickListener(() -> {
                                    finish();
                                })
                                .show();
                        break;
                    case 3:
                        dialog.setTitle("温馨提示")
                                .setBtRight("点击退出")
                                .setContent("该试卷已更新，请重新收藏！")
                                .setOnConfirmDialogClickListener(() -> {
                                    // This exits through the back icon's click handling instead of
                                    // calling finish().
                                    leftIcon.performClick();
                                })
                                .show();
                        break;
                    default:
                        dialog.setTitle("温馨提示")
                                .setBtRight("点击退出")
                                .setContent("该试卷已更新，请重新练习!")
                                .setOnConfirmDialogClickListener(() -> {
                                    finish();
                                })
                                .show();
                }
            }

        }

    }
}
