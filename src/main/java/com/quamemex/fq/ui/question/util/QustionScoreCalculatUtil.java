/*
 * Scores one submitted exam against its question list, then folds the outcome into a per-group
 * test detail and into per-course statistics covering history, unfinished attempts, favourites and
 * wrong questions. The static calculateScore stores a score on each answer and appends ids of
 * questions that fell short of full marks. getFinishedTestDetail reads those stored scores, groups
 * answers by group id and totals them, and getCourseStatistics turns that detail into a history
 * record, running counts and a wrong-question entry. getQustionLastAnswer records an attempt still
 * in progress, and getQustionColloectInfo and collectSetError adjust favourite counts. Each public
 * statistics method changes the bean passed in, or a new one when it is null, and returns it, so
 * callers must keep the returned object.
 */
package com.quamemex.fq.ui.question.util;

import android.text.TextUtils;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.FinishedTestGroupBean;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCollectBean;
import com.quamemex.fq.bean.QuestionCollectSummaryBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionErrorBean;
import com.quamemex.fq.bean.QuestionOptionsBean;
import com.quamemex.fq.bean.QuestionSummaryBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.TestQuestionBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class QustionScoreCalculatUtil {
    /**
     * Holder for the lazily created shared instance; it stays null until getInstance first runs.
     */
    private static QustionScoreCalculatUtil mInstance;
    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * null check inside it stops two threads that both saw null from each creating one.
     */
    public static QustionScoreCalculatUtil getInstance(){
        if (mInstance == null){
            // The monitor is QuestionWareUtils's class object, so creation here is serialised with
            // any other code that locks on that same class.
            synchronized (QuestionWareUtils.class){
                if (mInstance == null){
                    mInstance = new QustionScoreCalculatUtil();
                }
            }
        }
        return mInstance;
    }
    /**
     * 计算分数*/
    public static void calculateScore(List<FinishedAnsweredBean> lstAnswered, List<QuestionsBean> lstQuestion, List<String> lstErrorId) {
        // Does nothing when either list is null or empty. Each answer is matched to a question by
        // id with a nested scan, and the inner loop stops at the first match, so a repeated
        // question id only ever uses its first entry. An answer whose id matches no question keeps
        // whatever score it already had and is never added to the error ids. Question ids and
        // types must be non-null, because equals is called on them directly.
        if (lstAnswered != null && lstAnswered.size() != 0 &&
                lstQuestion != null && lstQuestion.size() != 0)
            for (int i = 0; i < lstAnswered.size(); i++) {
                for (int j = 0; j < lstQuestion.size(); j++) {
                    if (lstAnswered.get(i).getQuestionId().equals(lstQuestion.get(j).getQuestionId())) {
                        // Only type "4" is scored without options. Any other type with a null or
                        // empty option list is set to 0 and skips the error check below, so it
                        // never lands in lstErrorId.
                        if (lstQuestion.get(j).getQuestionType().equals("4")==false&&(lstQuestion.get(j).getQuestionOptions() == null ||
                                lstQuestion.get(j).getQuestionOptions().size() == 0)) {
                            lstAnswered.get(i).setGetScore(0);

                        } else {
                            List<String> lstAnswer = lstAnswered.get(i).getAnswer();//获取考生手动提交的答案
                            double score = 0;
                            // A type "4" question earns its full score whenever the first answer
                            // string is non-empty, whatever it says. Example: ["x"] on a 5-point
                            // question gives 5, while [""] or an empty list gives 0 and the id is
                            // recorded as an error.
                            if (lstQuestion.get(j).getQuestionType().equals("4")) {
                                if (lstAnswer != null&&lstAnswer.size()!=0&&!TextUtils.isEmpty(lstAnswer.get(0))) {
                                    score = lstQuestion.get(j).getScore();
                                }
                            } else {
                                score = calculateSingleScore(lstAnswer, lstQuestion.get(j));
                            }
                            LogUtils.e("answeredreport******",lstAnswered.get(i).getGroupId()+"*******"+score);
                            lstAnswered.get(i).setGetScore(score);
                            // A negative compareValue result means the score is treated as below
                            // this question's full score. Example: 2 out of 5 marks, or a negative
                            // score from the deduction rule, adds the id. Exactly full marks does
                            // not.
                            int compare = NumberUtils.compareValue(score,lstQuestion.get(j).getScore());
                            if (compare < 0) {
                                //ERROR******
                                LogUtils.e("handlerPrepareClick", "add question id" + lstAnswered.get(i).getQuestionId());
                                // lstErrorId must be non-null whenever any score falls short. Ids
                                // are appended without a duplicate check, so the same question
                                // answered twice can appear twice.
                                lstErrorId.add(lstAnswered.get(i).getQuestionId());
                            }
                        }
                        break;
                    }

                }
            }
    }
    /**
     * 计算单题分数*/
    private static double calculateSingleScore(List<String> lstAnswer, QuestionsBean questionsBean) {
        //计算分数
        int ratingRule = questionsBean.getRatintRule();
        // Only options whose getAnswer() is 1 count as correct. The list cannot be null here,
        // because calculateScore calls this method only for questions that have options.
        List<QuestionOptionsBean> lstRight = getRightAnswer(questionsBean);
        double singleScore = 0;
        // With no option marked correct the result is 0 for every rating rule, deduction included.
        // Rule 0 is all-or-nothing, 1 deducts for a wrong pick, and 2 pays per correct option. Any
        // other rule value leaves the score at 0.
        if (lstRight!=null&&lstRight.size()!=0){
            switch (ratingRule) {
                case 0:
                    singleScore = normalCalulate(lstAnswer,lstRight,  questionsBean);
                    break;
                case 1:
                    //扣分
                    singleScore = dockPointCalulate(  lstAnswer, questionsBean);

                    break;
                case 2:
                    //按选项计算分值
                    singleScore =byOptionCalulate(lstAnswer,lstRight,  questionsBean);
                    break;
            }
        }

        return singleScore;
    }
    /**
     * 正常计算*/
    private static double normalCalulate(List<String> lstAnswer,List<QuestionOptionsBean> lstRight, QuestionsBean questionsBean) {
        double singleScore = 0;
        // The number of selections must equal the number of correct options before any id is
        // compared, so a partial pick scores 0 even if every chosen id is right.
        if (lstAnswer != null && lstAnswer.size() == lstRight.size()) {
            boolean flag = true;
            double perSocre = questionsBean.getScore();
            // Every correct option id must appear somewhere among the selections, in any order.
            // Example: correct {A, C} with [C, A] scores full, [A, B] fails on C, and [A, A] fails
            // on C too, despite having the right size.
            for (int i = 0; i < lstRight.size(); i++) {
                boolean single = false;
                for (int k = 0; k < lstAnswer.size(); k++) {
                    if (lstRight.get(i).getOptionId().equals(lstAnswer.get(k))) {
                        single = true;
                        break;
                    }
                }
                if (!single) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                singleScore = perSocre;
            }
        } else {
            singleScore = 0;
        }
        return singleScore;
    }

    /**
     * 按选项计算*/
    private static double byOptionCalulate(List<String> lstAnswer,List<QuestionOptionsBean> lstRight, QuestionsBean questionsBean) {
        double singleScore = 0;
        if (lstAnswer != null) {
            // Picking more options than there are correct ones scores 0 outright. Example: two
            // correct answers and three chosen.
            if (lstAnswer.size() > lstRight.size()) {
                //若选择的答案大于正确答案的个数，计0份--如2道正确答案，选了3个答案
            } else {
                boolean flag = true;
                double sumScore = 0;
                int index = 0;
                // Each selection must be a correct option, and its option score is accumulated
                // through NumberUtils.add. The first selection that matches no correct option
                // clears flag and stops the loop, so any wrong pick yields 0 even if other picks
                // were right.
                for (int k = 0; k < lstAnswer.size(); k++) {
                    boolean option = false;
                    for (int i = 0; i < lstRight.size(); i++) {
                        if (lstAnswer.get(k).equals(lstRight.get(i).getOptionId())) {
                            option = true;
                            sumScore = NumberUtils.add(sumScore, lstRight.get(i).getScore());//算出所有考生答对题的累加分值
                            index++;
                            break;
                        }
                    }
                    if (!option) {
                        flag = false;
                        break;
                    }
                }
                // Matching as many selections as there are correct options awards the question's
                // full score rather than the option sum. Example: correct A (2) and B (3) on a
                // 6-point question: [A, B] gives 6, [A] gives 2, [A, D] gives 0, and an empty list
                // gives 0.
                if (index == lstRight.size()) {
                    singleScore = questionsBean.getScore();
                } else if (flag) {
                    singleScore = sumScore;
                }
            }
        }

        return singleScore;
    }

    /**
     * 扣分项*/
    private static double dockPointCalulate(List<String> lstAnswer,  QuestionsBean questionsBean) {
        // A null or empty selection list scores 0 before any option is examined.
        if (lstAnswer == null || lstAnswer.size() == 0) {
            return 0;
        }
        double singleScore = 0;
        // singleScore is overwritten for every selection that matches an option, so only the last
        // matching selection decides the result. Example: on a 4-point question where B carries
        // score 1 and is wrong, [A correct, B] gives -1 and [B, A] gives 4. Selections matching no
        // option leave the previous value untouched.
        for (String strAnser : lstAnswer) {
            List<QuestionOptionsBean> lstOption = questionsBean.getQuestionOptions();
            for (QuestionOptionsBean option : lstOption) {
                if (strAnser.equals(option.getOptionId())) {
                    if (option.getAnswer() == 1) {
                        singleScore = questionsBean.getScore();
                    } else {
                        // A wrong pick returns the negative of that option's score. calculateScore
                        // stores this negative value as the question's score and records the
                        // question as an error.
                        singleScore = 0 - option.getScore();
                    }
                    break;
                }
            }
        }
        LogUtils.e("答错扣分******>","score="+singleScore+"***********"+questionsBean.getQuestionId());
        return singleScore;
    }

    /**
     * 获取正确选项*/
    private static List<QuestionOptionsBean> getRightAnswer(QuestionsBean questionsBean) {
        // Returns a new list that keeps the options' original order. The question's option list
        // must be non-null, because the loop iterates it directly.
        List<QuestionOptionsBean> lstOption = questionsBean.getQuestionOptions();
        List<QuestionOptionsBean> lstAnswer = new ArrayList<>();
        for (QuestionOptionsBean optionsBean : lstOption) {
            if (optionsBean.getAnswer() == 1) {
                lstAnswer.add(optionsBean);
            }
        }
        return lstAnswer;
    }


    /**
     * 将考生和正确答案对照,按题组统计
     * 计算考试详情-答题历史*/
    public FinishedTestDetailBean getFinishedTestDetail(FinishedTestDetailBean mDetailBean, QuestionTestPaperBean testPaperBean, List<FinishedAnsweredBean> lstAnswered, List<QuestionsBean> lstQuestion, boolean isTraining) {
        // A detail bean that is passed in is reused, along with its exam fields and its existing
        // error id list. Only a null one is built fresh from the test paper and the current user.
        FinishedTestDetailBean detailBean = mDetailBean;
        if (mDetailBean == null) {
            detailBean = new FinishedTestDetailBean();
            detailBean.setExamId(testPaperBean.getExamId());
            detailBean.setExamName(testPaperBean.getExamName());
            UserInfoBean infoBean = AppUtils.getUserInfoBean();
            // The user id is stored as text by concatenating the numeric id with an empty string.
            detailBean.setUserId(infoBean.getId() + "");
            LogUtils.e("UserInfo***", "userId****" + infoBean.getId());
            detailBean.setErrorQuestionIdLst(new ArrayList<>());
        }
        if (detailBean.getGroups()==null){
            detailBean.setGroups(new ArrayList<>());
        }
        // Mode 2 marks a training attempt and 1 marks a normal exam. getCourseStatistics and
        // getQustionLastAnswer use the same two values on their records.
        if (isTraining){
            detailBean.setTrainingMode(2);
        } else {
            detailBean.setTrainingMode(1);
        }
        // Groups are cleared on every call, so they are rebuilt from lstAnswered alone. Re-running
        // with the same answers does not double any group totals.
        detailBean.getGroups().clear();
        // With no answers, the bean keeps its cleared groups, and any totals from an earlier call
        // are left unchanged.
        if (lstAnswered != null && lstAnswered.size() != 0) {
            List<FinishedTestGroupBean> groupBeanList = new ArrayList<>();
            int count=0;
            // Groups appear in the order their group ids are first seen. Each answer joins the
            // group with an equal id, and its stored score is added to that group's scoreCount,
            // negative scores included.
            for (int i = 0; i < lstAnswered.size(); i++) {
                FinishedAnsweredBean answeredBean = lstAnswered.get(i);
                boolean hasSameGroup = false;
                for (int index = 0; index < groupBeanList.size(); index++) {
                    FinishedTestGroupBean groupBean  =groupBeanList.get(index);
                    if (answeredBean.getGroupId().equals(groupBean.getGroupId())) {
                        hasSameGroup = true;
                        groupBeanList.get(index).setScoreCount(NumberUtils.add(groupBeanList.get(index).getScoreCount(),answeredBean.getGetScore()));

                        // An answer counts as attempted when its answer list is non-null and
                        // non-empty, even if the only entry is blank. It is then judged against
                        // the full score found by getTotalScore, which also searches child
                        // questions.
                        if (answeredBean.getAnswer()!=null&&answeredBean.getAnswer().size()!=0){
                            int compare = NumberUtils.compareValue(answeredBean.getGetScore(),
                                    getTotalScore(answeredBean.getQuestionId(),lstQuestion));
                            if (compare<0){
                                //error
                                groupBeanList.get(index).setErrorCount(groupBeanList.get(index).getErrorCount()+1);
                            } else{
                                //correct
                                groupBeanList.get(index).setCorrectCount(groupBeanList.get(index).getCorrectCount() + 1);
                            }
                           // count tracks attempted answers only. Unanswered ones are excluded,
                           // and the total becomes the detail's achievement.
                           count++;
                        } else{
                            //考生无选择答案
                            groupBeanList.get(index).setUnanswered(groupBean.getUnanswered() + 1);
                        }
                        //and add question
                        groupBean.getQuestions().add(answeredBean);
                        break;
                    }
                }
                // The first answer of a new group id seeds that group's score, its correct, error
                // or unanswered count, and its question list.
                if (!hasSameGroup) {
                    FinishedTestGroupBean newGroupBean = new FinishedTestGroupBean(answeredBean.getGroupId(),
                            answeredBean.getGroupName());
                    newGroupBean.setScoreCount(answeredBean.getGetScore());
                    if (answeredBean.getAnswer()!=null&&answeredBean.getAnswer().size()!=0){
                        int compare = NumberUtils.compareValue(answeredBean.getGetScore(),
                                getTotalScore(answeredBean.getQuestionId(),lstQuestion));
                        if (compare<0){
                            //error
                            newGroupBean.setErrorCount(1);
                        } else{
                            newGroupBean.setCorrectCount(1);
                        }

                        count++;
                    } else{
                        //考生无选择答案
                        newGroupBean.setUnanswered(1);
                    }
                    //first save question
                    newGroupBean.setQuestions(new ArrayList<>());
                    newGroupBean.getQuestions().add(answeredBean);
                    groupBeanList.add(newGroupBean);
                }
            }
            //考生答题记录
            detailBean.getGroups().addAll(groupBeanList);
            //已答题数
            detailBean.setAchievement(count);
            // The question count and full total come from the top-level entries of lstQuestion
            // only. A parent's children are not counted separately here.
            if (lstQuestion != null && lstQuestion.size() != 0) {
                detailBean.setTotalQueCount(lstQuestion.size());
                double mTotalScore = 0;
                for (QuestionsBean questionsBean : lstQuestion) {
                    mTotalScore = NumberUtils.add(mTotalScore,questionsBean.getScore());
                }
                detailBean.setQueTotalScore(mTotalScore);
                double totalScore = 0;
                int correctCount = 0;
                int errorCount = 0;
                int uanswer = 0;
                for (FinishedTestGroupBean groupBean : detailBean.getGroups()) {
                    // Only positive group sums add to the candidate's total. Example: group sums
                    // of 6, -2 and 3 give a total score of 9, not 7.
                    if (groupBean.getScoreCount() > 0) {
                        totalScore = NumberUtils.add(totalScore,groupBean.getScoreCount());
                    }
                    correctCount = correctCount + groupBean.getCorrectCount();
                    errorCount = errorCount + groupBean.getErrorCount();
                    uanswer = uanswer + groupBean.getUnanswered();
                    LogUtils.e("finisTestGroup******",groupBean.getGroupId());
                }
                //考生总成绩
                detailBean.setTotalScore(totalScore);
                detailBean.setTotalCorrectCount(correctCount);
                detailBean.setTotalErrorCount(errorCount);
                detailBean.setTotalUnanswered(uanswer);
                LogUtils.e("totalErrorCount",errorCount+"****"+correctCount);
            } else{
                detailBean.setTotalQueCount(0);
                detailBean.setQueTotalScore(0);

                detailBean.setTotalScore(0);
                detailBean.setTotalCorrectCount(0);
                detailBean.setTotalErrorCount(0);
                detailBean.setTotalUnanswered(0);
            }
        }
        return detailBean;
    }

    /**
     * get question totalscore*/
    private double getTotalScore(String questionId,List<QuestionsBean> questions){
        // A question that has children is matched only through its children, never by its own id.
        // The first match wins. An unknown id returns 0, so any non-negative score on it is
        // counted as correct.
        double score=0;
        boolean isFind = false;
        for (int i=0;i<questions.size();i++){
            if (questions.get(i).getChild()!=null&&questions.get(i).getChild().size()>0){
                for (int j=0;j<questions.get(i).getChild().size();j++){
                    if (questions.get(i).getChild().get(j).getQuestionId().equals(questionId)){
                        score = questions.get(i).getChild().get(j).getScore();
                        isFind = true;
                        break;
                    }
                }
            } else if (questions.get(i).getQuestionId().equals(questionId)){
                score = questions.get(i).getScore();
                isFind = true;
            }
            if (isFind){
                break;
            }
        }
        return score;
    }

    /**
     * 考点-收藏设置*/
    public QustionCourseStatisticsBean getQustionColloectInfo(QustionCourseStatisticsBean statisticsBean, QuestionCourseContentBean courseContentBean, TestQuestionBean testQuestionBean, QuestionsBean questionsBean, boolean isCollect, QuestionCatalogueBean catalogueBean, QuestionTestPaperBean testPaperBean, String historyId) {
        // A null statistics bean is replaced with a new one built from the course's id and name.
        // The returned bean is what callers must store.
        QustionCourseStatisticsBean statistics = statisticsBean;
        if (statisticsBean == null) {
            statistics=new QustionCourseStatisticsBean(courseContentBean.getCourseId(), courseContentBean.getCourseName());
        }
        // With no favourites record yet, one is created holding this question with a count of 1,
        // whatever the value of isCollect.
        if (statistics.getCollectQuestions()==null){
            statistics.setCollectQuestions(getQuestionsCollect(testQuestionBean,questionsBean,catalogueBean,testPaperBean,historyId));
        } else{
            List<QuestionCollectSummaryBean> items = statistics.getCollectQuestions().getItems();
            if (items!=null){
                boolean isExist = false;
                for (int i=0;i<items.size();i++){
                    // Favourites are grouped per exam id. Collecting increments both the exam item
                    // and the overall count and appends the question id without a duplicate check.
                    // Un-collecting decrements both counts and removes the first equal id. In both
                    // cases the category, version, creation time and history id are overwritten
                    // with the current values.
                    if (items.get(i).getExamId().equals(testQuestionBean.getExamId())){
                        if (isCollect) {
                            //increase
                            statistics.getCollectQuestions().getItems().get(i).setCollectCount(items.get(i).
                                    getCollectCount() + 1);
                            statistics.getCollectQuestions().getItems().get(i).getQuestionIds().add(questionsBean.getQuestionId());
                            statistics.getCollectQuestions().setCollectCount(statistics.getCollectQuestions().getCollectCount()+1);
                            statistics.getCollectQuestions().getItems().get(i).setCategoryId(catalogueBean.getCategoryId());
                            statistics.getCollectQuestions().getItems().get(i).setVersion(testPaperBean.getVersion()+"");
                            statistics.getCollectQuestions().getItems().get(i).setExamCreateTime(testPaperBean.getExamCreateTime());
                            statistics.getCollectQuestions().getItems().get(i).setHistoryId(historyId);
                        } else {
                            //-1
                            statistics.getCollectQuestions().getItems().get(i).setCollectCount(items.get(i).
                                    getCollectCount() - 1);
                            statistics.getCollectQuestions().getItems().get(i).getQuestionIds().remove(questionsBean.getQuestionId());
                            statistics.getCollectQuestions().setCollectCount(statistics.getCollectQuestions().getCollectCount()-1);
                            statistics.getCollectQuestions().getItems().get(i).setCategoryId(catalogueBean.getCategoryId());
                            statistics.getCollectQuestions().getItems().get(i).setVersion(testPaperBean.getVersion()+"");
                            statistics.getCollectQuestions().getItems().get(i).setExamCreateTime(testPaperBean.getExamCreateTime());
                            statistics.getCollectQuestions().getItems().get(i).setHistoryId(historyId);
                        }
                        isExist = true;
                        break;
                    }
                }
                // An exam with no item yet gets a new one, and the overall count rises by 1. The
                // isCollect flag is not consulted on this path.
                if (!isExist){
                    //添加国考题目
                    QuestionCollectSummaryBean summaryBean = getNewCollectBean(testQuestionBean,questionsBean,catalogueBean, testPaperBean,historyId);
                    statistics.getCollectQuestions().getItems().add(summaryBean);
                    statistics.getCollectQuestions().setCollectCount(statistics.getCollectQuestions().getCollectCount()+1);
                }
            }else{
                // A favourites record whose item list is null gets a fresh list holding one item,
                // built with the same fields that getNewCollectBean sets.
                statistics.getCollectQuestions().setCollectCount(statistics.getCollectQuestions().getCollectCount()+1);
                statistics.getCollectQuestions().setItems(new ArrayList<>());
                QuestionCollectSummaryBean summaryBean = new QuestionCollectSummaryBean(testQuestionBean.getExamId(),testQuestionBean.getExamName());
                summaryBean.setCategoryId(catalogueBean.getCategoryId());
                summaryBean.setVersion(testPaperBean.getVersion()+"");
                summaryBean.setExamCreateTime(testPaperBean.getExamCreateTime());
                summaryBean.setCollectCount(1);
                summaryBean.setHistoryId(historyId);
                summaryBean.setQuestionIds(new ArrayList<>());
                summaryBean.getQuestionIds().add(questionsBean.getQuestionId());
                statistics.getCollectQuestions().getItems().add(summaryBean);
            }

        }
        return statistics;
    }


    /**
     * 收藏题库*/
    private QuestionCollectBean getQuestionsCollect(TestQuestionBean testQuestionBean, QuestionsBean questionsBean, QuestionCatalogueBean catalogueBean, QuestionTestPaperBean testPaperBean, String historyId) {
        // Starts a favourites record whose overall count is 1 and whose single item is the given
        // question.
        QuestionCollectBean collectBean = new QuestionCollectBean();
        collectBean.setCollectCount(1);
        List<QuestionCollectSummaryBean> list = new ArrayList<>();
        list.add(getNewCollectBean(testQuestionBean, questionsBean, catalogueBean,testPaperBean, historyId));
        collectBean.setItems(list);
        return collectBean;
    }

    /**
     * Builds one exam's favourites item holding this question id, with a count of 1 and the paper
     * version stored as text.
     */
    private QuestionCollectSummaryBean getNewCollectBean(TestQuestionBean testQuestionBean, QuestionsBean questionsBean, QuestionCatalogueBean catalogueBean, QuestionTestPaperBean testPaperBean, String historyId) {
        QuestionCollectSummaryBean summaryBean = new QuestionCollectSummaryBean(testQuestionBean.getExamId(),testQuestionBean.getExamName());
        summaryBean.setCategoryId(catalogueBean.getCategoryId());
        summaryBean.setVersion(testPaperBean.getVersion() + "");
        summaryBean.setExamCreateTime(testPaperBean.getExamCreateTime());
        summaryBean.setCollectCount(1);
        summaryBean.setQuestionIds(new ArrayList<>());
        summaryBean.getQuestionIds().add(questionsBean.getQuestionId());
        summaryBean.setHistoryId(historyId);
        return summaryBean;
    }


    /**
     * 收藏和错题设置*/
    public QustionCourseStatisticsBean collectSetError(QustionCourseStatisticsBean statistics, TestQuestionBean testQuestionBean, QuestionsBean questionsBean, boolean isCollect, QuestionCatalogueBean catalogueBean, QuestionTestPaperBean testPaperBean, String historyId) {
        List<QuestionCollectSummaryBean> items;
        // Only an existing item for this exam is changed. With no favourites record or no matching
        // item, the loop body never runs and statistics comes back unchanged. statistics itself
        // must be non-null.
        if (statistics.getCollectQuestions() != null && statistics.getCollectQuestions().getItems() != null && statistics.getCollectQuestions().getItems().size() > 0) {
            items = statistics.getCollectQuestions().getItems();
        } else {
            items = new ArrayList<>();
        }

        for (int i = 0; i < items.size(); i++) {
            if (testQuestionBean.getExamId().equals(items.get(i).getExamId())) {
                if (isCollect) {
                    //increase
                    statistics.getCollectQuestions().getItems().get(i).setCollectCount(items.get(i).
                            getCollectCount() + 1);
                    statistics.getCollectQuestions().getItems().get(i).getQuestionIds().add(questionsBean.getQuestionId());
                    statistics.getCollectQuestions().setCollectCount(statistics.getCollectQuestions().getCollectCount()+1);
                    statistics.getCollectQuestions().getItems().get(i).setCategoryId(catalogueBean.getCategoryId());
                    statistics.getCollectQuestions().getItems().get(i).setVersion(testPaperBean.getVersion()+"");
                    statistics.getCollectQuestions().getItems().get(i).setExamCreateTime(testPaperBean.getExamCreateTime());
                    statistics.getCollectQuestions().getItems().get(i).setHistoryId(historyId);
                } else {
                    //-1
                    statistics.getCollectQuestions().getItems().get(i).setCollectCount(items.get(i).
                            getCollectCount() - 1);
                    statistics.getCollectQuestions().getItems().get(i).getQuestionIds().remove(questionsBean.getQuestionId());
                    statistics.getCollectQuestions().setCollectCount(statistics.getCollectQuestions().getCollectCount()-1);
                    statistics.getCollectQuestions().getItems().get(i).setCategoryId(catalogueBean.getCategoryId());
                    statistics.getCollectQuestions().getItems().get(i).setVersion(testPaperBean.getVersion()+"");
                    statistics.getCollectQuestions().getItems().get(i).setExamCreateTime(testPaperBean.getExamCreateTime());
                    statistics.getCollectQuestions().getItems().get(i).setHistoryId(historyId);
                }
                break;
            }
        }
        return statistics;
    }


    /**
     * 获取考点统计*/
    public QustionCourseStatisticsBean getCourseStatistics(QustionCourseStatisticsBean statisticsBean, QuestionCourseContentBean courseContentBean, QuestionCatalogueBean catalogueBean, TestQuestionBean testQuestionBean, FinishedTestDetailBean mDetailBean, QuestionTestPaperBean testPaperBean,boolean isTraining, String historyId,boolean isTrainingMode, String lastHistoryId) {

        QustionCourseStatisticsBean statistics = statisticsBean;
        if (statisticsBean == null) {
            statistics =  new QustionCourseStatisticsBean(courseContentBean.getCourseId(), courseContentBean.getCourseName());
        }
        // The question count is overwritten from the course each time, while the counters below
        // accumulate across calls.
        statistics.setQuestionCount(courseContentBean.getQuestionCount());
        //添加考生完成进度
        statistics.setAchievement(statistics.getAchievement() + mDetailBean.getTotalQueCount());
        statistics.setCorrectCount(statistics.getCorrectCount() + mDetailBean.getTotalCorrectCount());
        // Unanswered questions are added both to the error count and to the unanswered count.
        // Example: 3 wrong and 2 blank raise errorCount by 5 and unanswered by 2.
        statistics.setErrorCount(statistics.getErrorCount() + mDetailBean.getTotalErrorCount() + mDetailBean.getTotalUnanswered());
        statistics.setUnanswered(statistics.getUnanswered() + mDetailBean.getTotalUnanswered());
        // answerTimes follows isTraining, while the record's mode below follows the separate
        // isTrainingMode flag.
        if (isTraining) {
            statistics.setAnswerTimes(statistics.getAnswerTimes() + 1);
        }
        //生成答题记录
        FinishedTestStatisticsBean finishedTestStatistics = new FinishedTestStatisticsBean(catalogueBean.getCategoryId(),catalogueBean.getCategoryName(),
                mDetailBean.getExamId(), mDetailBean.getExamName(), testPaperBean.getVersion() + "", testPaperBean.getExamCreateTime(),
                mDetailBean.getSubmitTime(), mDetailBean.getTotalQueCount(), mDetailBean.getAchievement(),
                mDetailBean.getTotalCorrectCount(), mDetailBean.getTotalErrorCount() + mDetailBean.getTotalUnanswered(), mDetailBean.getTotalScore(),historyId);
        if (isTrainingMode){
            finishedTestStatistics.setTrainingMode(2);
        } else{
            finishedTestStatistics.setTrainingMode(1);
        }
        finishedTestStatistics.setDeviceType(2);//Android equipment
        //用于更新历史id
        finishedTestStatistics.setHistoryVersion(mDetailBean.getHistoryVersion());
        finishedTestStatistics.setHistoryId(mDetailBean.getHistoryId());
        // A finished attempt leaves no in-progress record, so lastAnswer is cleared.
        statistics.setLastAnswer(null);
        if (statistics.getUnCompleteAnswer() != null && statistics.getUnCompleteAnswer().size() > 0) {
            // In training mode with a known previous history id, only the first unfinished entry
            // that has both that history id and mode 2 is removed.
            if (isTrainingMode&&!TextUtils.isEmpty(lastHistoryId)){
                //上次答题的历史id和当前答题历史id相同---移除
                for (int i=0;i<statistics.getUnCompleteAnswer().size();i++){
                    if (lastHistoryId.equals(statistics.getUnCompleteAnswer().get(i).getHistoryId())&&statistics.getUnCompleteAnswer().get(i).getTrainingMode()==2){
                        statistics.getUnCompleteAnswer().remove(i);
                        break;
                    }
                }
            } else{
                // Otherwise every unfinished entry for this exam whose mode is not 2 is removed.
                // This path is also taken in training mode when lastHistoryId is empty. index--
                // makes the loop re-check the element that shifts into the removed slot.
                for (int index = 0; index < statistics.getUnCompleteAnswer().size(); index++) {
                    if (finishedTestStatistics.getExamId().equals(statistics.getUnCompleteAnswer().get(index).getExamId())
                            ) {
                        if (statistics.getUnCompleteAnswer().get(index).getTrainingMode() != 2) {
                            statistics.getUnCompleteAnswer().remove(index);
                            index--;
                        }
                    }
                }
            }
        }
        if (statistics.getHistory() == null) {
            statistics.setHistory(new ArrayList<>());
        }
        // The new record goes in at index 0, which keeps history newest-first.
        // getQustionLastAnswer relies on this order when it backfills history ids.
        statistics.getHistory().add(0,finishedTestStatistics);

        //添加错题
        List<String> lstErrorQuestionId = mDetailBean.getErrorQuestionIdLst();
        if (statistics.getErrorQuestions() != null && statistics.getErrorQuestions().getItems() != null
                && statistics.getErrorQuestions().getItems().size() != 0) {
            List<QuestionSummaryBean> items = statistics.getErrorQuestions().getItems();
            for (int i=0;i<items.size();i++){
                QuestionSummaryBean errorBean = items.get(i);
                if (errorBean.getExamId().equals(testQuestionBean.getExamId())){
                    if (items.get(i).getQuestionIds()!=null) {
                        statistics.getErrorQuestions().setErrorCount(statistics.getErrorQuestions().getErrorCount() - items.get(i).getQuestionIds().size());
                    }
                    statistics.getErrorQuestions().getItems().remove(i);
                    break;
                }
            }
            // With no new error ids, the old item stays removed and nothing replaces it.
            if (lstErrorQuestionId != null && lstErrorQuestionId.size() > 0) {
                statistics.getErrorQuestions().setErrorCount(statistics.getErrorQuestions().getErrorCount() + lstErrorQuestionId.size());
                QuestionSummaryBean summaryBean = getNewErrorLst(testQuestionBean,mDetailBean,catalogueBean,testPaperBean,historyId);
                statistics.getErrorQuestions().getItems().add(summaryBean);
            }
        } else {
            // When no items exist, a new error record is created only if there are error ids. Its
            // total is errors plus unanswered, not the id-list size used in the other path.
            if (lstErrorQuestionId != null && lstErrorQuestionId.size() > 0) {
                statistics.setErrorQuestions(getQuestionsError(testQuestionBean,mDetailBean,catalogueBean,testPaperBean,historyId));
            }
        }
        return statistics;
    }
    private QuestionErrorBean getQuestionsError(TestQuestionBean testQuestionBean, FinishedTestDetailBean mDetailBean, QuestionCatalogueBean catalogueBean, QuestionTestPaperBean testPaperBean, String historyId) {
        // Starts a wrong-question record holding a single item for this exam.
        QuestionErrorBean errorBean = new QuestionErrorBean();
        errorBean.setErrorCount(mDetailBean.getTotalErrorCount() + mDetailBean.getTotalUnanswered());
        errorBean.setItems(new ArrayList<>());
        QuestionSummaryBean summaryBean = getNewErrorLst(testQuestionBean,mDetailBean,catalogueBean,testPaperBean,historyId);
        errorBean.getItems().add(summaryBean);
        return errorBean;
    }

    private QuestionSummaryBean getNewErrorLst(TestQuestionBean testQuestionBean, FinishedTestDetailBean mDetailBean, QuestionCatalogueBean catalogueBean, QuestionTestPaperBean testPaperBean, String historyId) {
        // The item's error count is errors plus unanswered, while its id list is a copy of the
        // detail's error ids, so the two numbers can differ.
        QuestionSummaryBean summaryBean = new QuestionSummaryBean(testQuestionBean.getExamId(), testQuestionBean.getExamName());
        summaryBean.setCategoryId(catalogueBean.getCategoryId());
        summaryBean.setVersion(testPaperBean.getVersion() + "");
        summaryBean.setExamCreateTime(testPaperBean.getExamCreateTime());
        summaryBean.setErrorCount(mDetailBean.getTotalErrorCount() + mDetailBean.getTotalUnanswered());
        summaryBean.setHistoryId(historyId);
        summaryBean.setQuestionIds(new ArrayList<>());
        if (mDetailBean.getErrorQuestionIdLst()!=null&&mDetailBean.getErrorQuestionIdLst().size()>0) {
            summaryBean.getQuestionIds().addAll(mDetailBean.getErrorQuestionIdLst());
        }
        return summaryBean;
    }

    /**
     * 获取考点最新答题记录
     *
     * @param isTrainingMode 单题-全部-随机模式
     */
    public QustionCourseStatisticsBean getQustionLastAnswer(QustionCourseStatisticsBean statisticsBean, QuestionCourseContentBean courseContentBean, QuestionCatalogueBean catalogueBean, FinishedTestDetailBean mDetailBean, QuestionTestPaperBean testPaperBean, boolean isTrainingMode, String lastHistoryId) {
        // Records an attempt still in progress: it becomes lastAnswer and replaces or joins this
        // exam's unfinished entries.
        QustionCourseStatisticsBean statistics = statisticsBean;
        if (statistics == null) {
            statistics =  new QustionCourseStatisticsBean(courseContentBean.getCourseId(), courseContentBean.getCourseName());
        }
        // The in-progress record carries the detail's attempted count, history id and submit time.
        FinishedTestStatisticsBean lastAnswerBean = new FinishedTestStatisticsBean(catalogueBean.getCategoryId(), catalogueBean.getCategoryName(), mDetailBean.getExamId()
                , mDetailBean.getExamName()
                , testPaperBean.getVersion() + "", testPaperBean.getExamCreateTime(), mDetailBean.getAchievement(), mDetailBean.getHistoryId(), mDetailBean.getSubmitTime());
        if (isTrainingMode){
            lastAnswerBean.setTrainingMode(2);
        } else{
            lastAnswerBean.setTrainingMode(1);
        }
        lastAnswerBean.setDeviceType(2);//android equipment

        statistics.setLastAnswer(lastAnswerBean);
        //添加考试别题量
        statistics.setQuestionCount(courseContentBean.getQuestionCount());
        boolean isContain = false;
        if (statistics.getUnCompleteAnswer()==null){
            statistics.setUnCompleteAnswer(new ArrayList<>());
        }
        // Each call replaces at most one entry, because every replacement breaks out of the loop.
        // If none matches, isContain stays false and the record is appended below.
        for (int i=0;i<statistics.getUnCompleteAnswer().size();i++){
            // In training mode an entry matches on exam id only when lastHistoryId is non-empty.
            // Its history id must then equal lastHistoryId and its mode must be 2.
            if (isTrainingMode){
                if (lastAnswerBean.getExamId().equals(statistics.getUnCompleteAnswer().get(i).getExamId())) {
                    if (!TextUtils.isEmpty(lastHistoryId)) {
                        // An entry with no history id gets one from the first history record for
                        // the same exam, which is the newest because history is kept newest-first.
                        // This fill is kept even when the entry then fails to match. History must
                        // be non-null whenever such an entry exists.
                        if (TextUtils.isEmpty(statistics.getUnCompleteAnswer().get(i).getHistoryId())) {
                            //从答题历史中补全未完成记录的历史id
                            String historyId = null;
                            for (int k = 0; k < statistics.getHistory().size(); k++) {
                                if (statistics.getHistory().get(k).getExamId().equals(lastAnswerBean.getExamId())) {
                                    historyId = statistics.getHistory().get(k).getHistoryId();
                                    break;
                                }
                            }
                            statistics.getUnCompleteAnswer().get(i).setHistoryId(historyId);
                            if(lastHistoryId.equals(statistics.getUnCompleteAnswer().get(i).getHistoryId())){
                                if (statistics.getUnCompleteAnswer().get(i).getTrainingMode()==2){
                                    isContain = true;
                                    statistics.getUnCompleteAnswer().set(i, lastAnswerBean);
                                    break;
                                }
                            }
                        } else {
                            if (statistics.getUnCompleteAnswer().get(i).getHistoryId().equals(lastHistoryId)){
                                if (statistics.getUnCompleteAnswer().get(i).getTrainingMode()==2){
                                    isContain = true;
                                    statistics.getUnCompleteAnswer().set(i, lastAnswerBean);
                                    break;
                                }
                            }

                        }
                    }
                }
            } else{
                // Outside training mode, the first entry for this exam whose mode is not 2 is
                // replaced, so training entries are left alone.
                if (lastAnswerBean.getExamId().equals(statistics.getUnCompleteAnswer().get(i).getExamId())) {

                    if (statistics.getUnCompleteAnswer().get(i).getTrainingMode()!=2) {
                        isContain = true;
                        statistics.getUnCompleteAnswer().set(i, lastAnswerBean);
                        break;
                    }

                }
            }



        }

        // When nothing was replaced, the record is appended as a new unfinished entry.
        if (!isContain) {
            //未找到定义一个
            statistics.getUnCompleteAnswer().add(lastAnswerBean);
        }
        return statistics;
    }
}
