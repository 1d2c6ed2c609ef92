package com.quamemex.fq.ui.question.activity;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.google.gson.Gson;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.FinishedTestGroupBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.dialog.AnswerSheetDialog;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.dialog.QuestionConfirmDialog;
import com.quamemex.fq.ui.question.adapter.QuestionRecyclePagerAdapter;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.ui.question.util.FileUpDownListener;
import com.quamemex.fq.ui.question.util.JumpPageListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.TkSPUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;

public class PracticeDetailActivity extends BaseActivity implements MyNoteDialog.OnMyNoteClickListener,
        QuestionViewPagerSwitchListener {
    String clickedQuestionId;
    QuestionTestPaperBean testPaperBean;
    int fromIndex;
    boolean isError;
    List<FinishedTestGroupBean> groups = new ArrayList<>();
    private QuestionCourseContentBean questionWareHouseBean;
    private QustionCourseStatisticsBean courseStatisticsBean;
    private ConfirmDialog confirmDialog;
    private List<QuestionsBean> questionsBeanList = new ArrayList<>();
    private QuestionRecyclePagerAdapter viewRecyclePagerAdapter = null;
    private int mCurrentItem = 0;
    private List<QuestionsBean> answerCacheLst = new ArrayList<>();
    private boolean isHandPaperClicked = false;
    private boolean isStartHaveSub = false;
    private boolean isFirstLoad = true;
    private boolean isLastDown = false;


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    private String jumpSubQuestionId;
    private FinishedTestDetailBean finishedTestDetailBean;


    private void loadView() {
        if (viewPager == null) {
            viewPager = (ViewPager) findViewById(R.id.view_pager);
        }
        Log.i("fzg66", "questionsBeanList size=" + questionsBeanList.size());
        if (leftIcon != null) {
            leftIcon.setEnabled(true);
        }
        viewRecyclePagerAdapter = new QuestionRecyclePagerAdapter(questionsBeanList, PracticeDetailActivity.this,
                false);
        // Keeps up to 6 pages alive on each side of the current page, so nearby questions are not
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(viewRecyclePagerAdapter);
        if (TextUtils.isEmpty(clickedQuestionId)) {
            // A saved browse position counts every sub-question of a parent page separately and
            // starts at 1. For pages [A with 3 children, B, C], position 2 opens page 0 at
            // sub-question 2 and position 4 opens page 1. Position 1 already matches page 0, so it
            // takes the plain path below.
            if (finishedTestDetailBean != null && finishedTestDetailBean.getBrowseIndex() > 1 && fromIndex == 0) {
                int browseIndex = 0;
                breakTag:
                for (int j = 0; j < questionsBeanList.size(); j++) {
                    boolean isBreak = false;
                    if (questionsBeanList.get(j).getChild() != null && questionsBeanList.get(j).getChild().size() > 0) {
                        for (int m = 0; m < questionsBeanList.get(j).getChild().size(); m++) {
                            browseIndex++;
                            if (browseIndex == finishedTestDetailBean.getBrowseIndex()) {
                                isStartHaveSub = true;
                                isBreak = true;
                                mCurrentItem = j;
                                // 1-based index of the sub-question to show inside the parent
                                // page, read together with isStartHaveSub.
                                startHaveSubNum = m + 1;
                                break;
                            }
                        }
                        if (isBreak) {
                            break breakTag;
                        }
                    } else {
                        browseIndex++;
                        if (browseIndex == finishedTestDetailBean.getBrowseIndex()) {
                            mCurrentItem = j;
                            break breakTag;
                        }
                    }
                }
                // If no position matches, mCurrentItem keeps its earlier value, which is 0 on
                // first load.
                viewPager.setCurrentItem(mCurrentItem);
                // Page 0 is already current, so no page switch happens and the top bar is filled
                // here instead.
                if (mCurrentItem == 0) {
                    setTopData();
                }
            } else {
                setTopData();
            }
        } else {
            setTopData();
        }
        // checkShare runs only on the first load; later reloads skip it.
        if (isFirstLoad) {
            checkShare();
            isFirstLoad = false;
        }
    }

    private AnswerSheetDialog answerSheetDialog;
    List<String> errorQuestionIdLst = new ArrayList<>();

    private void initAnswerDialog() {
        // The dialog and its group data are built once and then reused. A missing test paper
        // passes a null title.
        if (answerSheetDialog == null) {
            String testPaperName=null;
            if(testPaperBean!=null){
                testPaperName=testPaperBean.getExamName();
            }
            answerSheetDialog = new AnswerSheetDialog(this, new JumpPageListener() {
                @Override
                public void jumpPageById(String questionId, int questionPosition) {
                    int saveCurrentItem = mCurrentItem;
                    // Cleared on every jump and set again only when the target is a sub-question.
                    jumpSubQuestionId = null;
                    if (answerCacheLst == null || answerCacheLst.size() <= 0 || questionsBeanList == null || questionsBeanList.size() <= 0) {
                        return;
                    }

                    // 点击答题卡，跳转到答题卡点击的cell
                    breakTag:
                    for (int i = 0; i < questionsBeanList.size(); i++) {
                        boolean isBreak = false;
                        if (questionsBeanList.get(i).getChild() != null && questionsBeanList.get(i).getChild().size() > 0) {
                            for (int j = 0; j < questionsBeanList.get(i).getChild().size(); j++) {
                                if (fromIndex == 1 || fromIndex == 4) {
                                    errorQuestionIdLst.contains(questionsBeanList.get(i).getChild().get(j).getQuestionId());
                                }
                                if (questionsBeanList.get(i).getChild().get(j).getQuestionId().equals(questionId)) {
                                    jumpSubQuestionId = questionId;
                                    isStartHaveSub = true;
                                    isBreak = true;
                                    mCurrentItem = i;
                                    startHaveSubNum = j + 1;
                                    // This break leaves only the child loop; the labelled break
                                    // below then ends the outer search.
                                    break;
                                }
                            }
                            if (isBreak) {
                                break breakTag;
                            }
                        } else {
                            if (fromIndex == 1 || fromIndex == 4) {
                                errorQuestionIdLst.contains(questionsBeanList.get(i).getQuestionId());
                            }
                            if (questionsBeanList.get(i).getQuestionId().equals(questionId)) {
                                mCurrentItem = i;
                                break;
                            }
                        }
                    }
                    // An id that is not found leaves mCurrentItem unchanged, so the pager stays on
                    // the same page.
                    viewPager.setCurrentItem(mCurrentItem);
                    // The target page is already showing and no page change fires, so the top bar
                    // is refreshed directly.
                    if (mCurrentItem == saveCurrentItem) {
                        setTopData();
                    }
                }


                @Override
                public void handPaper() {
                    isHandPaperClicked = true;
                    PracticeDetailActivity.this.handPaper(false, false);
                }


                @Override
                public void complete() {
                    // Completing from the sheet only shows the same sheet again.
                    answerSheetDialog.show();

                }
            },fromIndex,testPaperName,isError);
            initGroupData();
        }
    }

    private List<FinishedAnsweredBean> finishedAnswerLst = new ArrayList<>();

    public void initGroupData() {
        // Rebuilds groups from scratch in the order group ids first appear. For ids g1, g2, g1
        // this gives [g1 with 2 answers, g2 with 1]. Records with a null group id never match, so
        // each one gets its own group.
        groups.clear();
        if (finishedAnswerLst != null && finishedAnswerLst.size() > 0) {
            for (FinishedAnsweredBean bean : finishedAnswerLst) {
                boolean isGroupExit = false;
                for (int j = 0; j < groups.size(); j++) {
                    if (groups.get(j) != null && groups.get(j).getGroupId() != null && bean != null && bean.getGroupId() != null && bean.getGroupId().equals(groups.get(j).getGroupId())) {
                        groups.get(j).getQuestions().add(bean);
                        isGroupExit = true;
                        break;
                    }
                }
                if (!isGroupExit) {
                    FinishedTestGroupBean groupBean = new FinishedTestGroupBean();
                    groupBean.setGroupId(bean.getGroupId());
                    groupBean.setGroupName(bean.getGroupName());
                    groupBean.setQuestions(new ArrayList<>());
                    groupBean.getQuestions().add(bean);
                    groups.add(groupBean);
                }
            }
        }

    }


    /**
     * Returns the first record whose question id matches, or null when the list is null, empty or
     * has no match.
     */
    private FinishedAnsweredBean getLastAnswer(String questionsId,List<FinishedAnsweredBean> answerLst){
        FinishedAnsweredBean lastAnsweredBean=null;
        if(answerLst==null||answerLst.size()==0){
            return  lastAnsweredBean;
        }
        for(FinishedAnsweredBean bean:answerLst){
           if(questionsId.equals(bean.getQuestionId())){
               lastAnsweredBean=bean;
               break;
           }
        }
        return lastAnsweredBean;

    }

    private void saveSingleQuestionRecord(QuestionsBean questionsBean, String answerString, boolean isAnswered, boolean isAllAnsweredCorrectly) {
        if(finishedAnswerLst==null){
            return;
        }
        List<String> answerLst = null;
        if (isAnswered) {
            answerLst = getAnserLst(answerString);
        }
        // Only the first record with a matching question id is updated.
        for (int i = 0; i <finishedAnswerLst.size(); i++) {
            if (!finishedAnswerLst.get(i).getQuestionId().equals(questionsBean.getQuestionId())) {
                continue;
            }
            // An answer replaces the stored list completely. Opening the analysis without
            // answering marks seeAnalysis instead.
            if (isAnswered) {
                if(finishedAnswerLst.get(i).getAnswer()==null){
                    finishedAnswerLst.get(i).setAnswer(new ArrayList<>());
                }
                finishedAnswerLst.get(i).getAnswer().clear();
                if (answerLst!=null&&answerLst.size() > 0) {
                    finishedAnswerLst.get(i).getAnswer().addAll(answerLst);
                }

            } else {
                finishedAnswerLst.get(i).setSeeAnalysis(1);
            }
            break;
        }
        if (!TextUtils.isEmpty(answerString) || isAnswered) {
            if (finishedAnswerLst != null && finishedAnswerLst.size() > 0) {
                for (FinishedAnsweredBean bean : finishedAnswerLst) {
                    boolean isGroupExit = false;
                    for (int j = 0; j < groups.size(); j++) {
                        FinishedTestGroupBean groupBean = groups.get(j);
                        if (bean.getGroupId().equals(groupBean.getGroupId())) {
                            groups.get(j).getQuestions().add(bean);
                            isGroupExit = true;
                            break;
                        }
                    }
                    if (!isGroupExit) {
                        FinishedTestGroupBean groupBean = new FinishedTestGroupBean();
                        groupBean.setGroupId(bean.getGroupId());
                        groupBean.setGroupName(bean.getGroupName());
                        groupBean.setQuestions(new ArrayList<>());
                        groupBean.getQuestions().add(bean);
                        groups.add(groupBean);
                    }
                }
            }

            // groups is cleared and rebuilt from finishedAnswerLst here before handPaper(true,
            // false) is called.
            initGroupData();
            handPaper(true, false);

        }
        // Only question types "1" and "3" send a result message: 3 when every part is correct, 2
        // otherwise.
        if (isAnswered && (!TextUtils.isEmpty(questionsBean.getQuestionType()) && (questionsBean.getQuestionType().equals("1") || questionsBean.getQuestionType().equals("3")))) {
            if (isAllAnsweredCorrectly) {
                mHandler.sendEmptyMessage(3);
            } else {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Splits on commas, so "A,C" gives [A, C]. String.split drops trailing empty parts, so "A,B,"
     * gives [A, B]. An empty or null string gives null, not an empty list.
     */
    private List<String> getAnserLst(String anser) {
        if (TextUtils.isEmpty(anser)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        String[] arrayAnswer = anser.split(",");
        for (int i = 0; i < arrayAnswer.length; i++) {
            list.add(arrayAnswer[i]);
        }
        return list;
    }


    private void showConfirmDialog() {
        // With no questions loaded, answers are checked right away, and the exit flow below still
        // runs.
        if(fromIndex != 3) {
            if (questionsBeanList == null || questionsBeanList.size() == 0) {
                realCheckQuestionAnswer(true);
            }
        }

        // The stay-or-save prompt appears for fromIndex 0, and for error mode unless fromIndex is
        // 2.
        if (fromIndex == 0||(isError&&fromIndex!=2)) {
            QuestionConfirmDialog confirmDialog = new QuestionConfirmDialog(this);
            confirmDialog.setTitle("您正在进行试卷答题").setBtRight("继续答题").setBtLeft("暂存退出").setContent("是否真的要退出？").setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    // The right button, "继续答题", only closes the prompt.
                    confirmDialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    // The left button, "暂存退出", saves and exits. It is blocked once the countdown
                    // has ended, because submission is already in progress.
                    if (isLastDown) {
                        ToastUtils.show("倒计时已完毕，正在交卷...");
                    } else {
                        isHandPaperClicked = false;
                        handPaper(false, false);
                    }
                }
            }).show();

        } else {
            // Changed collection data is uploaded first. Otherwise the answers are checked
            // directly.
            if (isCollectChange) {
                upLoadVersion(upVersionCode, true);
            } else {
                realCheckQuestionAnswer(true);
            }
        }

    }


    private boolean isCollectChange = false;
    private int upVersionCode;

    private int startHaveSubNum;

    private void uploadCollectCourse() {
        courseStatisticsBean.setDeviceType(2);
        QuesitonFileUtil.getInstance().uploadCourseStatistic(this, questionWareHouseBean.getCourseId(), courseStatisticsBean, new FileUpDownListener() {
                    @Override
                    public void success(int code, String message) {

                        // On success the record version is stored, and so is a snapshot under a
                        // key built from course id, chapter file name, learning version and record
                        // version. For course "c1", file "f", learning version 5 and upVersionCode
                        // 7, the key is "c1_f_learnVersion5recordVersion_7".
                        TkSPUtils.putInt("recordVersion", upVersionCode);
                        TkSPUtils.putString(questionWareHouseBean.getCourseId() + "_" + questionWareHouseBean.getCourseChapterFileName() + "_learnVersion" + questionWareHouseBean.getLearningVersion() + "recordVersion_" + upVersionCode, new Gson().toJson(courseStatisticsBean));
                        // The pending collection snapshot is cleared once it has been uploaded.
                        TkSPUtils.putString("collectionCourseStatisticsBean", null);
                        SPUtils.putString("currentCourseStatisticsBean", new Gson().toJson(courseStatisticsBean));
                        // Results go through mHandler, 10 for success and 15 with the error text,
                        // and are not handled in this callback.
                        mHandler.sendEmptyMessage(10);
                    }

                    @Override
                    public void fail(String code, String message) {
                        Message msg = new Message();
                        msg.what = 15;
                        msg.obj = message;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onstart() {

                    }
                }
                , questionWareHouseBean.getLearningVersion(), 6);

    }




}
