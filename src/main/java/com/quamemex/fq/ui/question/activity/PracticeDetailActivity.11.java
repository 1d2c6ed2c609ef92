package com.quamemex.fq.ui.question.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.UpLoadCourseVersionBean;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.dialog.QuestionConfirmDialog;
import com.quamemex.fq.evenBus.LoginSucceedData;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.question.adapter.QuestionRecyclePagerAdapter;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.widget.ScrollViewPager;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PracticeDetailActivity extends BaseActivity implements MyNoteDialog.OnMyNoteClickListener, QuestionViewPagerSwitchListener {
    QuestionCatalogueBean catalogueBean;
    private QuestionCourseContentBean questionWareHouseBean;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.sub_viewpager)
    ScrollViewPager subViewpager;
    QuestionTestPaperBean testPaperBean;
    private int upVersionCode;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String histroyIdCreate = String.valueOf(UUID.randomUUID());
    private QuestionRecyclePagerAdapter viewRecyclePagerAdapter = null;
    private List<FinishedAnsweredBean> finishedAnswerLst = new ArrayList<FinishedAnsweredBean>();
    private Timer timer;
    private boolean isHandPaperClicked = false;

    private QustionCourseStatisticsBean courseStatisticsBean;
    private FinishedTestDetailBean finishedTestDetailBean;
    /**
     * An answer that is null or an empty list counts as unfinished. An empty finishedAnswerLst
     * returns false.
     */
    private boolean isNoFinishAnwser() {
        boolean isNofinish = false;
        for (int i = 0; i < finishedAnswerLst.size(); i++) {
            if (finishedAnswerLst.get(i).getAnswer() == null || finishedAnswerLst.get(i).getAnswer().size() == 0) {
                isNofinish = true;
                break;
            }
        }
        return isNofinish;

    }

    private void getReport() {
        // Reset the retry counter so each report request starts its loop count from zero.
        QuesitonFileUtil.getInstance().setErrorAskLoopCount(0);
        QuesitonFileUtil.getInstance().getAskInfo(getApplicationContext(), questionWareHouseBean.getCourseId(), catalogueBean, testPaperBean, new GetAnsweredInfoListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void getAnswerFinish(String kidId, String message) {
                // A non-empty id is handed to the handler as message 13. An empty id skips that
                // step and checks the answers directly.
                if (!TextUtils.isEmpty(kidId)) {
                    Message msg = new Message();
                    msg.what = 13;
                    msg.obj = kidId;
                    mHandler.sendMessage(msg);
                }else{
                    realCheckQuestionAnswer(true);
                }
            }

            @Override
            public void onError() {
                mHandler.sendEmptyMessage(12);
            }
        }, upVersionCode, histroyIdCreate, questionWareHouseBean.getLearningVersion(), 3);
    }

    private void setViewPagerHeight() {
        try {
            if (viewRecyclePagerAdapter == null|| viewRecyclePagerAdapter.getQuestionRecyclePagerAdapterHolder() ==null || viewRecyclePagerAdapter.getQuestionRecyclePagerAdapterHolder().getWebView() ==null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                viewPager.setLayoutParams(layoutParams);
            } else {
                // Compare the rendered page height in pixels with the background height less 140
                // px. For example, content 1000 × scale 1.5 = 1500 > 1300 − 140 = 1160, so the
                // pager is shortened.
                boolean isNeedLoadLessHeight = viewRecyclePagerAdapter.getQuestionRecyclePagerAdapterHolder().getWebView().getContentHeight() * viewRecyclePagerAdapter.getQuestionRecyclePagerAdapterHolder().getWebView().getScale() > viewBg.getHeight() - 140;
                if (isNeedLoadLessHeight) {
                    // The pager becomes 25 dp shorter than the bottom bar. At density 3 that is 75
                    // px, so a 600 px bar gives a 525 px pager.
                    int need = DensityUtil.dip2px(getApplicationContext(), 25);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.height =rlBottom.getHeight() - need;
                    viewPager.setLayoutParams(layoutParams);
                } else {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    viewPager.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            // Any layout failure is only shown as a toast; the pager keeps its previous size.
            ToastUtils.show(e.getMessage());
        }
    }

    private void setSubScoll() {
        // Paging is blocked for 300 ms and then turned back on by the timer below. No disposable
        // is kept, so the timer cannot be cancelled.
        subViewpager.setScrollable(false);
        Observable.timer(300, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long aLong) {
                subViewpager.setScrollable(true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Removes duplicates while keeping first-occurrence order, for example ["a","b","a"] gives
     * ["a","b"].
     */
    private static List<String> getRemoveList(List<String> list) {
        Set<String> set = new HashSet<>();
        List<String> newList = new ArrayList<>();
        for (String cd : list) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        return newList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_detail;
    }

    @Override
    public void hiddenLoading() {
    }

    @Override
    public void onCancelClick() {

    }


    private void upLoadVersion(int recordVersion, boolean isCollection) {
        SingleHttp.getInstance().uploadCourseVersion(questionWareHouseBean.getCourseId(), recordVersion, "" + TkSPUtils.getInt("currentVersion"), new SingleHttp.OnLoadingListener<UpLoadCourseVersionBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(UpLoadCourseVersionBean bean) {
                if (bean != null) {
                    if(bean.data!=null&&bean.data.courseVersionResult!=null){

                    // The returned record version is saved before state is checked, so it is
                    // stored even when the upload reports failure.
                    TkSPUtils.putInt("recordVersion",bean.data.courseVersionResult.recordVersion);
                    // A state of 0 means the upload failed. Data is reloaded with the version the
                    // server returned, and no 24/25 message is sent.
                    if (bean.data.state == 0) {
                        ToastUtils.show("上传版本号失败,请稍后重试");
                        upVersionCode = bean.data.courseVersionResult.recordVersion;
                        reLoadData(upVersionCode);
                    } else {
                        upVersionCode = bean.data.courseVersionResult.recordVersion;
                        questionWareHouseBean.setRecordVersion(upVersionCode);
                        QuestionWareUtils.getInstance().setCurrentQuestionCourse(questionWareHouseBean);
                        if (courseStatisticsBean != null) {
                            courseStatisticsBean.setAndroidUpVersion(upVersionCode);
                        }
                        // Message 24 continues the collection flow and 25 the normal one. Both are
                        // sent only after upVersionCode and the cached course are updated.
                        if (isCollection) {
                            mHandler.sendEmptyMessage(24);
                        } else {
                            mHandler.sendEmptyMessage(25);
                        }
                    }
                    }else {
                        ToastUtils.show("上传版本号失败,请稍后重试");
                        mHandler.sendEmptyMessage(9);
                    }
                } else {
                    mHandler.sendEmptyMessage(9);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSucceedEvent(LoginSucceedData loginSucceedData) {
        // Only msgCode 15 is handled here. isFastClick drops repeats arriving in quick succession,
        // so message 20 is not queued twice.
        if (loginSucceedData.msgCode == 15) {
            hideLoadingView();
            if (mHandler != null) {
                if(isFastClick()){
                    return;
                }
                mHandler.sendEmptyMessage(20);
            }
        }
    }

    private boolean isShare = false;

    // Offers to resubmit records that were saved locally after a failed submission;
    // cancelling restores the previous state.
    private void checkShare(){
        // Stored data is looked up only when the paper has a non-empty exam id, because every key
        // below is that id plus a suffix.
        if (testPaperBean != null && !TextUtils.isEmpty(testPaperBean.getExamId())) {
            // The "courseStatisticsBean" record wins. The "courseStatisticsBean2" record is
            // checked only when the first one is empty, so at most one dialog is shown per call.
            String courseStatisticsBeanStr = TkSPUtils.getString(testPaperBean.getExamId() + "courseStatisticsBean");
            if (!TextUtils.isEmpty(courseStatisticsBeanStr)) {
                // Snapshot the live fields before they are overwritten with the stored copies, so
                // that "不用了" can put them back.
                FinishedTestDetailBean finishedTestDetailBeanT = finishedTestDetailBean;
                boolean isHandPaperClickedT = isHandPaperClicked;
                QustionCourseStatisticsBean courseStatisticsBeanT = courseStatisticsBean;
                QuestionTestPaperBean testPaperBeanT = testPaperBean;
                finishedTestDetailBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "paperBean"), FinishedTestDetailBean.class);
                isHandPaperClicked = TkSPUtils.getBoolean(testPaperBean.getExamId() + "isHandPaperClicked", false);
                courseStatisticsBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "courseStatisticsBean"), QustionCourseStatisticsBean.class);
                // testPaperBean is replaced last, because the three reads above still need the
                // current bean's exam id to build their keys.
                testPaperBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "testPapaer"), QuestionTestPaperBean.class);
                QuestionConfirmDialog questionConfirmDialog = new QuestionConfirmDialog(this);
                questionConfirmDialog.setTitle("发现您有未提交成功的做题记录").setBtRight("提交").setBtLeft("不用了").setContent("是否重新尝试提交？").setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        // The stored record is emptied before the fields are restored, so the key
                        // is built from the stored paper's exam id. Either way the prompt does not
                        // appear again.
                        TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean", "");
                        finishedTestDetailBean = finishedTestDetailBeanT;
                        isHandPaperClicked = isHandPaperClickedT;
                        courseStatisticsBean = courseStatisticsBeanT;
                        testPaperBean = testPaperBeanT;
                    }

                    @Override
                    public void onConfirmClick() {
                        // Mark this submission as a resubmission before posting. The stored record
                        // is cleared right after postPaper is called, without waiting for its
                        // result.
                        isShare = true;
                        postPaper();
                        TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean", "");
                    }
                }).show();
            } else {
                String courseStatisticsBeanStr2 = TkSPUtils.getString(testPaperBean.getExamId() + "courseStatisticsBean2");
                if (!TextUtils.isEmpty(courseStatisticsBeanStr2)) {
                    FinishedTestDetailBean finishedTestDetailBeanT = finishedTestDetailBean;
                    boolean isHandPaperClickedT = isHandPaperClicked;
                    QustionCourseStatisticsBean courseStatisticsBeanT = courseStatisticsBean;
                    QuestionTestPaperBean testPaperBeanT = testPaperBean;
                    finishedTestDetailBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "paperBean"), FinishedTestDetailBean.class);
                    isHandPaperClicked = TkSPUtils.getBoolean(testPaperBean.getExamId() + "isHandPaperClicked", false);
                    courseStatisticsBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "courseStatisticsBean2"), QustionCourseStatisticsBean.class);
                    testPaperBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "testPapaer"), QuestionTestPaperBean.class);
                    QuestionConfirmDialog questionConfirmDialog = new QuestionConfirmDialog(this);
                    questionConfirmDialog.setTitle("发现您有未提交成功的课程").setBtRight("提交").setBtLeft("不用了").setContent("是否重新尝试提交？").setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean2", "");
                            finishedTestDetailBean = finishedTestDetailBeanT;
                            isHandPaperClicked = isHandPaperClickedT;
                            courseStatisticsBean = courseStatisticsBeanT;
                            testPaperBean = testPaperBeanT;
                        }

                        @Override
                        public void onConfirmClick() {
                            isShare = true;
                            // The argument is the inverse of the hand-in flag just read from
                            // storage, not the flag from the current session.
                            uploadCourese(!isHandPaperClicked);
                            TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean2", "");
                        }
                    }).show();
                }
            }
        }
    }
}
