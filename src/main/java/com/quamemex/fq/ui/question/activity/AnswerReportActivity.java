/*
 * Shows the answer report by wrapping AnswerReportFragment. The eight values injected from the
 * Intent pass unchanged into the fragment, which is placed in the frameLayout container. Straight
 * after that, a CLOSE_ERROR_PRACTICE event is posted on RxBus for any subscriber. BaseActivity
 * hooks supply the layout and the status bar styling.
 */
package com.quamemex.fq.ui.question.activity;

import androidx.fragment.app.Fragment;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.question.fragment.AnswerReportFragment;
import com.quamemex.fq.utils.StatusBarUtil;

import java.util.ArrayList;

public class AnswerReportActivity extends BaseActivity {

    /**
     * These fields are package-private because the injector in this package assigns them directly.
     */
    QuestionCatalogueBean catalogueBean;

    QuestionTestPaperBean testPaperBean;

    String version;

    String testVersion;

    String historyId;

    FinishedTestDetailBean finishedTestDetailBean;

    QuestionCourseContentBean questionWareHouseBean;

    ArrayList<QuestionsBean> answerCacheLst;

    private Fragment mAnswerReportFragment;

    @Override
    protected void initView() {
        // The fragment is built only once per activity instance; a later initView call adds the
        // same instance again.
        if (mAnswerReportFragment == null) {
            mAnswerReportFragment = AnswerReportFragment.newInstance(catalogueBean, testPaperBean, questionWareHouseBean,
                    finishedTestDetailBean, version, historyId,answerCacheLst,testVersion);
        }
        addFragment(R.id.frameLayout, mAnswerReportFragment);
        // The event is posted each time initView runs, after the fragment has been added.
        BaseEvent baseEvent = new BaseEvent(BaseEvent.CLOSE_ERROR_PRACTICE);
        RxBus.getIntance().post(baseEvent);
    }


    @Override
    public void setStatusBar() {
        // Both calls pass false: the root view is not set to fit system windows, and the dark
        // status bar theme is off.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_report;
    }
}
