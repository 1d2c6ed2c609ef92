package com.quamemex.fq.ui.question.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.calculator.CalculatorMainActivity;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.dialog.QuestionConfirmDialog;
import com.quamemex.fq.ui.question.adapter.QuestionRecyclePagerAdapter;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.ui.question.bean.QuestionAnnex;
import com.quamemex.fq.ui.question.fragment.PracticeDetailFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.ScrollViewPager;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows parent questions in viewPager and the children of a composite question in subViewpager. A
 * child belongs to a parent when their label fields are equal.
 */
public class PracticeDetailActivity extends BaseActivity implements MyNoteDialog.OnMyNoteClickListener, QuestionViewPagerSwitchListener {


    public String isSubLeft = null;//父题监听左右滑动的状态
    /*题目编号*/
    @BindView(R.id.problem_no_txt)
    TypefaceTextView problemNoTxt;
    /*大题类型*/
    @BindView(R.id.type_txt)
    TypefaceTextView typeTxt;
    /*总题数*/
    @BindView(R.id.sum_count_txt)
    TypefaceTextView sumCountTxt;

    /*左布局题目的viewpager*/
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /*右布局题目的viewpager*/
    @BindView(R.id.sub_viewpager)
    ScrollViewPager subViewpager;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;//底部布局-显示各种按钮


    private List<QuestionsBean> questionsBeanList = new ArrayList<>();//父题列表
    private List<QuestionsBean> subQuestionsBeanList = new ArrayList<>();//子题列表

    private QuestionRecyclePagerAdapter subRecyclePagerAdapter = null;//子题目Adapter
    private QuestionRecyclePagerAdapter viewRecyclePagerAdapter = null;//大题目Adapter

    private int mCurrentItem = 0;//父题目的当前item位置
    private int mSubCurrentItem = 0;//子题目的当前item位置
    private List<FinishedAnsweredBean> finishedAnswerLst = new ArrayList<>();

    private QustionCourseStatisticsBean courseStatisticsBean;//统计数据实体类
    private QuestionCourseContentBean questionWareHouseBean;//试题数据实体类（用来获取课程id）
    private int label;
    boolean isError;//是否是错题集的重练模式，true，是；false,否
    String errorTestVersion;
    private FinishedTestDetailBean finishedTestDetailBean;
    int fromIndex;
    List<String> errorQuestionIdLst = new ArrayList<>();//错题的题目id集合
    List<String> collectQuestionIdLst = new ArrayList<>();//已收藏的题目id集合
    private boolean viewInit;

    private int subJmpViewpager = 0;
    private List<CustomNoteBean> noteBeanList = new ArrayList<>();
    private boolean isStartHaveSub = false;
    private String jumpSubQuestionId;
    private int startHaveSubNum;


    private ArrayList<QuestionAnnex> questionAnnexList = new ArrayList<>();//题目附件列表（当前课程的）
    private boolean isFirstLoad = true;
    private Map<Integer, List<PracticeDetailFragment>> cashMap;


    /*设置顶部的题号、总题数和题型，并同步子题的显示*/
    private void setTopData() {
        // Any exception here is shown as a toast instead of ending the screen, so an index error
        // below only leaves the header partly updated.
        try {
            // Do nothing until the views are initialised and questions are loaded. Otherwise
            // mCurrentItem could not be resolved.
            if (!viewInit) {
                return;
            }
            if (questionsBeanList == null || questionsBeanList.size() == 0) {
                return;
            }
            if (sumCountTxt == null) {
                return;
            }
            // The order of these checks matters. A later fromIndex branch can overwrite an earlier
            // total, and the fallback at the end only fills the text if it is still empty.
            if (fromIndex == 5) {
                sumCountTxt.setText("1");
            }
            if (fromIndex == 1 || (fromIndex == 4 && !isError)) {
                sumCountTxt.setText(errorQuestionIdLst.size() + "");
            }
            if (isError && fromIndex == 4) {
                sumCountTxt.setText(errorQuestionIdLst.size() + "");
                // isErrorFirst starts true and is cleared below whether or not the dialog appears.
                // So the "paper updated" check runs only on the first header refresh in
                // error-retry mode.
                if (isErrorFirst) {
                    // More error ids than answered records is taken to mean the paper has changed
                    // since it was answered.
                    if (errorQuestionIdLst.size() > finishedAnswerLst.size()) {
                        //错题数大于已作答的数，说明试卷已更新
                        QuestionConfirmDialog questionConfirmDialog = new QuestionConfirmDialog(this);
                        // Not cancelable, so the user must either start again or leave the screen.
                        questionConfirmDialog.setCancelable(false);
                        questionConfirmDialog.setTitle("温馨提示").
                                setBtRight("重新答卷").setBtLeft("暂不作答").setContent("该试卷已更新，请重新作答!")
                                .setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                                    @Override
                                    public void onConfirmClick() {//重新作答
                                        // Switch to plain practice mode (fromIndex 0, no error
                                        // version, no statistics). Clearing the total lets the
                                        // fallback count recompute it after reInitData.
                                        isReclick = true;
                                        errorTestVersion = null;
                                        fromIndex = 0;
                                        isError = false;
                                        courseStatisticsBean = null;
                                        sumCountTxt.setText(null);
                                        reInitData();//重刷

                                    }

                                    @Override
                                    public void onCancelClick() {//暂不作答
                                        finish();
                                    }
                                }).show();
                    }
                    isErrorFirst = false;
                }

            }
            if (isError && fromIndex == 2) {//错题部分
                sumCountTxt.setText(finishedTestDetailBean.getTotalQueCount() + "");
            }
            // In collect mode the total is set only once. Because the text view keeps its value
            // between calls, later refreshes skip this.
            if (fromIndex == 3 && TextUtils.isEmpty(sumCountTxt.getText())) {//收藏
                sumCountTxt.setText(collectQuestionIdLst.size() + "");
            }
            // Fallback total: a parent with children counts each child, and a parent without
            // children counts 1. For example, parents with 3, 0 and 2 children give 3 + 1 + 2 = 6.
            if (TextUtils.isEmpty(sumCountTxt.getText())) {
                int sum = 0;
                for (int i = 0; i < questionsBeanList.size(); i++) {
                    List<QuestionsBean> childList = questionsBeanList.get(i).getChild();
                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            sum++;
                        }
                    } else {
                        sum++;
                    }
                }
                sumCountTxt.setText(sum + "");
            }
            int index = 0;
            LogUtils.e("setTopDataClick***********cccccc", mCurrentItem + "");

            // index is the number of questions before the current parent. In modes 1 and 4, only
            // children in errorQuestionIdLst count; in mode 3, only collected children count. A
            // parent without children always counts 1. For example, with [parent(2 of 3 children
            // in the error list), single] before the current item, index = 2 + 1 = 3.
            if (getFromIndex() == 1 || getFromIndex() == 4) {//只统计错题
                for (int i = 0; i < mCurrentItem; i++) {
                    List<QuestionsBean> childList = questionsBeanList.get(i).getChild();
                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            if (errorQuestionIdLst.contains(childList.get(j).getQuestionId())) {
                                index++;
                            }
                        }
                    } else {
                        index++;
                    }
                }
            } else if (getFromIndex() == 3) {//只统计收藏的题
                for (int i = 0; i < mCurrentItem; i++) {
                    List<QuestionsBean> childList = questionsBeanList.get(i).getChild();
                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            if (collectQuestionIdLst.contains(childList.get(j).getQuestionId())) {
                                index++;
                            }
                        }
                    } else {
                        index++;
                    }
                }
            } else {
                for (int i = 0; i < mCurrentItem; i++) {
                    List<QuestionsBean> childList = questionsBeanList.get(i).getChild();
                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            index++;
                        }
                    } else {
                        index++;
                    }
                }
            }
            // The displayed number is 1-based.
            problemNoTxt.setText(String.valueOf(index + 1));
            if (cashMap == null) {
                cashMap = new HashMap<>();
            }
            // mCurrentItem must be a valid position in questionsBeanList. Otherwise get throws and
            // the catch above shows it as a toast.
            QuestionsBean questionsBean = questionsBeanList.get(mCurrentItem);
            // For a single question there is no child pager area: no bottom padding and the bottom
            // bar is GONE.
            if (questionsBean.getChild() == null || questionsBean.getChild().size() <= 0) {
                checkFirstPractice();
                // An empty group name shows "默认". A name equal to "默认" leaves the current text
                // unchanged.
                if (TextUtils.isEmpty(questionsBean.getGroupName())) {
                    typeTxt.setText("默认");
                } else if (!questionsBean.getGroupName().equals("默认")) {
                    typeTxt.setText(questionsBean.getGroupName());
                }
                viewPager.setPadding(0, 0, 0, 0);
                if (rlBottom != null) {
                    rlBottom.setVisibility(View.GONE);
                }
                isCollected(questionsBean.getQuestionId());
            } else {
                if (TextUtils.isEmpty(questionsBean.getGroupName())) {
                    typeTxt.setText("默认");
                } else {
                    if (!questionsBean.getGroupName().equals("默认")) {
                        typeTxt.setText(questionsBean.getGroupName());
                    }
                }
                checkFirstPracticeCase();
                // The 80dp bottom padding keeps the parent content clear of rlBottom, which holds
                // the child pager for composite questions.
                viewPager.setPadding(0, 0, 0, DisplayUtil.dip2px(80f));
                if (rlBottom != null) {
                    rlBottom.setVisibility(View.VISIBLE);
                }
                if (subQuestionsBeanList != null && subQuestionsBeanList.size() > 0) {
                    // The child adapter is created once, with its page limit equal to the
                    // offscreen limit (6). Later calls only refresh the current parent and child
                    // items.
                    if (subRecyclePagerAdapter == null) {
                        subRecyclePagerAdapter = new QuestionRecyclePagerAdapter(subQuestionsBeanList, this, true);
                        subRecyclePagerAdapter.setPageLimit(6);
                        subViewpager.setOffscreenPageLimit(6);
                        subViewpager.setAdapter(subRecyclePagerAdapter);
                    } else {
                        subRecyclePagerAdapter.notifyItemChanged(mSubCurrentItem);
                        viewRecyclePagerAdapter.notifyItemChanged(mCurrentItem);
                    }
                    // One-time positioning when the screen opens on a composite question. The
                    // target is jumpSubQuestionId if it is set. Otherwise it is the
                    // startHaveSubNum-th counted child of this parent, where number is incremented
                    // before the comparison, so counting starts at 1. In modes 1 and 4, only
                    // children in the error list are counted.
                    if (isStartHaveSub) {
                        int number = 0;
                        for (int i = 0; i < subQuestionsBeanList.size(); i++) {
                            if (subQuestionsBeanList.get(i).label == questionsBean.label) {
                                if (fromIndex == 0 || fromIndex == 2 || fromIndex == 3 || fromIndex == 5 || ((fromIndex == 1 || fromIndex == 4) && errorQuestionIdLst.contains(subQuestionsBeanList.get(i).getQuestionId()))) {
                                    number++;
                                }
                                if (TextUtils.isEmpty(jumpSubQuestionId)) {
                                    if (number == startHaveSubNum) {
                                        mSubCurrentItem = i;
                                        subJmpViewpager = i;
                                        subViewpager.setCurrentItem(i);
                                        // The header becomes the count before this parent plus the
                                        // child's ordinal within it.
                                        problemNoTxt.setText(String.valueOf(index + startHaveSubNum));
                                        if (rlBottom != null) {
                                            rlBottom.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    }
                                } else {
                                    if (jumpSubQuestionId.equals(subQuestionsBeanList.get(i).getQuestionId())) {
                                        mSubCurrentItem = i;
                                        subJmpViewpager = i;
                                        subViewpager.setCurrentItem(i);
                                        problemNoTxt.setText(String.valueOf(index + number));
                                        if (rlBottom != null) {
                                            rlBottom.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    }
                                }


                            }
                        }
                        // Cleared so later refreshes use the swipe-based positioning below
                        // instead.
                        isStartHaveSub = false;
                    } else {
                        // isSubLeft is a string flag: null means position by label, "true" means
                        // advance the child pager by one, and "false" means move it back by one.
                        // It is reset to null after every pass, so each swipe direction is applied
                        // once.
                        if (TextUtils.isEmpty(isSubLeft)) {
                            boolean isSame = false;
                            for (int i = 0; i < subQuestionsBeanList.size(); i++) {
                                if (subQuestionsBeanList.get(i).label == questionsBean.label) {//根据父题的label值来判断
                                    mSubCurrentItem = i;
                                    subJmpViewpager = i;
                                    // This jumps without animation to the first child of this
                                    // parent. The bottom bar is INVISIBLE, not GONE, when no child
                                    // matches, so the layout keeps its space.
                                    subViewpager.setCurrentItem(i, false);
                                    isSame = true;
                                    break;
                                }
                            }
                            if (isSame) {//判断子viewpager的第一个展示的子题是跟大题下一题相同的，则显示底部区域
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else if (isSubLeft.equals("true")) {
                            //往左滑
                            if ((questionsBean.label == subQuestionsBeanList.get(mSubCurrentItem + 1).label)) {
                                // Reached only when the next child shares the parent's label, i.e.
                                // it is still a child of the current parent.
                                subJmpViewpager = mSubCurrentItem + 1;
                                subViewpager.setCurrentItem(mSubCurrentItem + 1);
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.INVISIBLE);
                                }
                            }

                        } else if (isSubLeft.equals("false")) {
                            //往右滑
                            if ((questionsBean.label == subQuestionsBeanList.get(mSubCurrentItem - 1).label)) {
                                // Reached only when the previous child shares the parent's label.
                                subJmpViewpager = mSubCurrentItem - 1;
                                subViewpager.setCurrentItem(mSubCurrentItem - 1);
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.INVISIBLE);
                                }
                            }
                        }

                    }
                    isSubLeft = null;
                } else {
                    //如果父题没有子题，
                    if (rlBottom != null) {
                        rlBottom.setVisibility(View.INVISIBLE);
                    }
                }
                // A requested child jump is used at most once.
                jumpSubQuestionId = null;
                LogUtils.e("AdapterCashItem ccccccccccccccccccccccc", mCurrentItem + "");
                //当前子题下标有效时才查询该子题的收藏状态
                if (mSubCurrentItem <= subQuestionsBeanList.size() - 1) {
                    isCollected(subQuestionsBeanList.get(mSubCurrentItem).getQuestionId());
                }

            }
            // checkShare runs only on the first refresh that gets past the early returns.
            if (isFirstLoad) {
                checkShare();
                isFirstLoad = false;
            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }


    public int getFromIndex() {
        return fromIndex;
    }


    public void onLoadComplete() {
        hideLoadingView();
    }


    @Override
    public void saveShortAnswer(String json, QuestionsBean details) {//简答题
        try {
            saveSingleQuestionRecord(details, json, true, true);
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void switchNext(String paperAnswerId, QuestionsBean questions) {
        try {
            saveSingleQuestionRecord(questions, paperAnswerId, true, true);
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void playVideo(String videoId) {//播放视频
        getVideoById(videoId);
    }


    @Override
    public void clickAnalysis(QuestionsBean questionsBean) {//点击解析
        // Opening the analysis saves a record with no answer and false as the third argument,
        // unlike the two answer callbacks above.
        saveSingleQuestionRecord(questionsBean, null, false, true);
    }


    /**
     * Most actions are ignored while no questions are loaded. Ask and back are also throttled by
     * isFastClick. Collect additionally requires finishedAnswerLst to be non-null.
     */
    @OnClick({R.id.sheet_txt, R.id.collect_txt, R.id.note_txt, R.id.calculator_txt, R.id.ask_txt, R.id.left_icon, R.id.question_list_btn, R.id.resource_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sheet_txt:
                //点击查看答题卡
                if (questionsBeanList == null || questionsBeanList.size() == 0) {
                    return;
                }
                showSheetDialog();
                GsManager.getInstance().onEvent("做题页面-答题卡", null);
                break;
            case R.id.collect_txt://收藏
                if (questionsBeanList == null || questionsBeanList.size() == 0) {
                    return;
                }
                if (finishedAnswerLst == null) return;
                collect();
                GsManager.getInstance().onEvent("做题页面-收藏", null);

                break;
            case R.id.note_txt://做题点击笔记
                if (questionsBeanList == null || questionsBeanList.size() == 0) {
                    return;
                }
                //添加笔记
                addNote();
                GsManager.getInstance().onEvent("做题页面-笔记点击", null);
                break;
            case R.id.calculator_txt:
                CalculatorMainActivity.start(this);
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                break;
            case R.id.ask_txt://提问
                if (isFastClick()) {
                    return;
                }
                if (questionsBeanList == null || questionsBeanList.size() == 0) {
                    return;
                }
                GsManager.getInstance().onEvent("做题页面-提问", null);
                addAskQuestion();
                break;
            case R.id.left_icon:
                if (isFastClick()) {
                    return;
                }
                // In mode 0, back is ignored while isLastDown is set.
                if (fromIndex == 0) {
                    if (isLastDown) return;
                }
                showConfirmDialog();
                break;
            case R.id.question_list_btn://附图
                // The attachment list opens only when a course bean exists to supply the course id
                // and at least one attachment is loaded.
                if (questionWareHouseBean != null && (questionAnnexList != null & questionAnnexList.size() > 0)) {
                    //跳转
                    ARouterUtils.gotoQuestionAnnexActivity(questionAnnexList, questionWareHouseBean.getCourseId());
                    GsManager.getInstance().onEvent("做题页面-查询用表", null);
                }
                break;
        }
    }


    /**
     * Opens the note dialog for the current question. For a composite parent, the note is keyed to
     * the current child's id, and the last matching note in noteBeanList wins. For a single
     * question, the first match wins. If no note matches, a new one is created.
     */
    private void addNote() {
        CustomNoteBean customNoteBean = null;
        MyNoteDialog myNoteDialog = new MyNoteDialog(this, null);
        myNoteDialog.setOnMyNoteClickListener(this);
        // The note title is always built from the parent entry at mCurrentItem, even when the note
        // is keyed to a child.
        QuestionsBean errorQuestionsBean = questionsBeanList.get(mCurrentItem);
        if (errorQuestionsBean != null) {
            if (errorQuestionsBean.getChild() != null && errorQuestionsBean.getChild().size() > 0) {
                //如果是父题的话
                String questionId = subQuestionsBeanList.get(mSubCurrentItem).getQuestionId();
                takeFactNum(questionId);
                for (int i = 0; i < noteBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(questionId) && questionId.equals(noteBeanList.get(i).getCoursewareId())) {
                        customNoteBean = noteBeanList.get(i);
                    }
                }
            } else {
                //查找该题已有的笔记
                takeFactNum(errorQuestionsBean.getQuestionId());
                for (int i = 0; i < noteBeanList.size(); i++) {
                    if (noteBeanList.get(i) != null && !TextUtils.isEmpty(noteBeanList.get(i).getCoursewareId()) && !TextUtils.isEmpty(errorQuestionsBean.getQuestionId()) && noteBeanList.get(i).getCoursewareId().equals(errorQuestionsBean.getQuestionId())) {
                        customNoteBean = noteBeanList.get(i);
                        break;
                    }
                }
            }
        }
        if (customNoteBean != null) {
            myNoteDialog.setTitle("编辑笔记");
        } else {
            myNoteDialog.setTitle("新建笔记");
        }

        myNoteDialog.setDescription("内容：", "请输入笔记内容...");
        if (questionsBeanList == null || questionsBeanList.size() == 0) {
            ToastUtils.show("数据还在加载中，请稍后重试");
            return;
        }
        if (customNoteBean == null) {
            customNoteBean = new CustomNoteBean();
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(errorQuestionsBean.getQuestionType())) {
            // Type codes "1" to "4" give single choice, multiple choice, true/false and short
            // answer prefixes. Any other code gives no prefix.
            if (errorQuestionsBean.getQuestionType().equals("1")) {
                stringBuffer.append("单选题：");
            } else if (errorQuestionsBean.getQuestionType().equals("2")) {
                stringBuffer.append("多选题：");
            } else if (errorQuestionsBean.getQuestionType().equals("3")) {
                stringBuffer.append("判断题：");
            } else if (errorQuestionsBean.getQuestionType().equals("4")) {
                stringBuffer.append("简答题：");
            }
        }
        stringBuffer.append(errorQuestionsBean.getQuestionContent());

        customNoteBean.setTitle(stringBuffer.toString());
        customNoteBean.setHideTitleFlag(true);
        myNoteDialog.setCustomNoteBean(customNoteBean);
        myNoteDialog.show();
    }


    /**
     * Checked only when fromIndex is 0: while true, the back button does nothing.
     */
    private boolean isLastDown = false;
    /**
     * Starts true so the paper-update check in setTopData runs on the first refresh only.
     */
    private boolean isErrorFirst = true;
    /**
     * Set when the user chooses to answer the updated paper again.
     */
    private boolean isReclick = false;
}
