/*
 * Shows a loading view, then runs two chained asynchronous lookups through QuesitonFileUtil: first
 * the answered-test record, then the original test paper. When both succeed, it flattens the
 * paper's questions into one list and opens the answer report screen with the record, the list and
 * the launch values. Failures reach postMessage, whose handler may toast the text, then hides the
 * loading view and closes the activity. The activity only hosts this hand-off and closes itself on
 * every path of the second callback.
 */
package com.quamemex.fq.ui.question.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.TestQuestionBean;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;

public class LoadingActivity extends BaseActivity {
    /**
     * These six package-private fields are filled from intent extras by the companion ARouter
     * injector. The four string fields stay null when their extras are absent.
     */
    QuestionCatalogueBean catalogueBean;
    QuestionTestPaperBean testPaperBean;
    String version;//答题历史
    String historyId;//答题历史ID
    String testVersion;//试卷试题版本
    String courseId;
    /**
     * Questions in paper order, with a parent's children taking the parent's place. For example,
     * question A with children A1 and A2, followed by question B with no children, gives [A1, A2,
     * B].
     */
    private ArrayList<QuestionsBean> answerCacheLst = new ArrayList<>();
    private QuestionCourseContentBean questionWareHouseBean;
    private TestQuestionBean testQuestionBean;
    @Override
    protected void initView() {
        showLoadingView();
        // The current course content is read once here. It is used both for the learning version
        // in the first request and as an argument to the report screen.
        questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
        // Resets the util's error loop counter to zero before this request chain starts.
        QuesitonFileUtil.getInstance().setErrorAskLoopCount(0);
        // The answered-record request comes first. Only its non-empty result starts the paper
        // request, so the report never opens without both.
        QuesitonFileUtil.getInstance().getAskInfo(getApplicationContext(), courseId, catalogueBean, testPaperBean, new GetAnsweredInfoListener() {
            @Override
            public void getAnswerFinish(String result, String msg) {
                // An empty or null record result skips the paper request and hands msg to
                // postMessage, whose handler closes the activity.
                if (!TextUtils.isEmpty(result)) {
                    FinishedTestDetailBean finishedTestDetailBean =
                            JSON.parseObject(result, FinishedTestDetailBean.class);
                    // The paper version comes from testVersion when it is non-empty, else from the
                    // paper bean. For example, "5" gives 5, and an empty value uses
                    // testPaperBean.getVersion(). Non-numeric text makes Integer.parseInt throw
                    // NumberFormatException.
                    QuesitonFileUtil.getInstance().getTestPaperInfo(getApplicationContext(), courseId, catalogueBean, testPaperBean, new GetAnsweredInfoListener() {
                        @Override
                        public void getAnswerFinish(String paperResult, String errorMsg) {
                            if (!TextUtils.isEmpty(paperResult)) {
                                try {
                                    // A parse failure leaves testQuestionBean unset, so navigation
                                    // is skipped. The failure is shown in a toast, and its message
                                    // is also posted to the handler.
                                    testQuestionBean = new Gson().fromJson(paperResult, TestQuestionBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show("试卷原卷信息解析失败" + e.getMessage());
                                    postMessage(e.getMessage());
                                }

                                if (testQuestionBean != null) {
                                    // Groups are walked in order, and groups whose question list
                                    // is null are skipped, so the flattened list keeps the paper's
                                    // sequence.
                                    for (int i = 0; i < testQuestionBean.getGroups().size(); i++) {

                                        if (testQuestionBean.getGroups().get(i).getQuestions() != null) {
                                            for (int j = 0; j < testQuestionBean.getGroups().get(i).getQuestions().size(); j++) {
                                                /////////合并
                                                if (testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild() != null
                                                        && testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild().size() > 0) {
                                                    for (int n = 0; n < testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild().size(); n++) {
                                                        answerCacheLst.add(testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild().get(n));
                                                    }
                                                } else {
                                                    answerCacheLst.add(testQuestionBean.getGroups().get(i).getQuestions().get(j));
                                                }

                                            }
                                        }

                                    }
                                    // version + "" passes the text unchanged, but a null version
                                    // becomes the string "null".
                                    ARouterUtils.gotoAnswerReportActivity(catalogueBean, testPaperBean, questionWareHouseBean,
                                            finishedTestDetailBean, version + "", historyId, answerCacheLst, testVersion);
                                }
                            } else {
                                postMessage(errorMsg);
                            }
                            // Runs after every paper result, whether or not the report was opened.
                            // On a failure path, the handler may later call finish and
                            // hideLoadingView again.
                            finish();
                            hideLoadingView();
                        }

                        @Override
                        public void onError() {
                            // A paper error closes the screen without showing any message.
                            finish();
                            hideLoadingView();
                        }

                        @Override
                        public void onStart() {

                        }
                    }, TextUtils.isEmpty(testVersion) ? testPaperBean.getVersion().intValue() : Integer.parseInt(testVersion), 0, 3, true);
                } else {
                    postMessage(msg);
                }

            }

            @Override
            public void onError() {
                // A record error closes the screen without showing any message.
                finish();
                hideLoadingView();
            }

            @Override
            public void onStart() {

            }
        }, TextUtils.isEmpty(version) ? null : Integer.valueOf(Integer.parseInt(version)), historyId, questionWareHouseBean.getLearningVersion(), 3);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void showLoadingView(int... bgType) {
        super.showLoadingView(bgType);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Its
     * handleMessage therefore runs there, whichever thread calls postMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // One specific message text is not shown to the user, but the loading view is
                    // still hidden and the activity still finishes.
                    if (!msg.obj.toString().equals("用户信息丢失，请稍后重试")) {
                        ToastUtils.show(msg.obj.toString());
                    }
                    hideLoadingView();
                    finish();
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Wraps the text in a what = 0 message, the only case the handler acts on.
     */
    private void postMessage(String msg) {
        Message dataMessage = Message.obtain();
        dataMessage.what = 0;
        dataMessage.obj = msg;
        mHandler.sendMessage(dataMessage);
    }
}
