package com.quamemex.fq.ui.question.activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.dialog.AnswerSheetDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.presenter.DoCourseDoubleClickPreser;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.widget.ScrollViewPager;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * description：习题详情页
 */
public class PracticeDetailActivity
        extends BaseActivity
        implements
        MyNoteDialog.OnMyNoteClickListener,
        QuestionViewPagerSwitchListener {
    
    QuestionTestPaperBean testPaperBean;
    
    
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title_txt)
    TypefaceTextView titleTxt;
    
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    
    @BindView(R.id.sub_viewpager)
    ScrollViewPager subViewpager;
    
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    
    private AnswerSheetDialog answerSheetDialog;
    private DoCourseDoubleClickPreser doubleClickPreser;
    
    
    private int label;
    public String isSubLeft = null;
    List<String> errorQuestionIdLst = new ArrayList<>();
    List<String> collectQuestionIdLst = new ArrayList<>();
    int lastValue = -1;
    boolean isError;
    private String histroyIdCreate = String.valueOf(UUID.randomUUID());
    
    @BindView(R.id.problem_no_txt)
    TypefaceTextView problemNoTxt;
    @BindView(R.id.sheet_txt)
    TypefaceTextView sheetTxt;
    
    @BindView(R.id.v_line_2)
    View vLine2;
    private int viewPagerHeight;
    
    
    /**
     * 数据列表
     */
    
    private List<QuestionsBean> questionsBeanList = new ArrayList<>();
    private List<QuestionsBean> subQuestionsBeanList = new ArrayList<>();
    
    
    int fromIndex;
    private int mCurrentItem = 0;
    private int mSubCurrentItem = 0;
    private boolean isViewScolling = false;
    private boolean isViewFirst = true;
    private boolean isFirstPage = true;
    private boolean isSubFirstPage = true;
    private boolean isSubChange = false;
    private String TAG = "PracticeDetailActivity";
    
    private boolean isNoSetting = false;
    private String textSize = "1";
    private String autoNext = "1";
    private String autoAnalysis = "2";
    
    
    @Override
    protected void initView() {
        
        // EventBus throws when the same subscriber is registered twice, so registration is skipped
        // if it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        
        SPUtils.putString("currentCourseStatisticsBean", null);
        answerSheetDialog = null;
        leftIcon.setEnabled(false);
        isNoSetting = TkSPUtils.getBoolean("isNoSetting", false);
        
        
        // A missing or empty stored value keeps the defaults set on the fields.
        if (!TextUtils.isEmpty(TkSPUtils.getString("textSize"))) {                                          //设置字体大小
            textSize = TkSPUtils.getString("textSize");
        }
        if (!TextUtils.isEmpty(TkSPUtils.getString("autoNext"))) {                                          //设置自动跳题
            autoNext = TkSPUtils.getString("autoNext");
        }
        if (!TextUtils.isEmpty(TkSPUtils.getString("autoAnalysis"))) {                                          //设置自动解析
            autoAnalysis = TkSPUtils.getString("autoAnalysis");
        }
        
        
        LogUtils.e(TAG, "fromIndex===****" + fromIndex);
        
        if (null != titleTxt) {
            if (null != testPaperBean) {
                if (!TextUtils.isEmpty(testPaperBean.getExamName())) {
                    titleTxt.setText(testPaperBean.getExamName());
                }
            }
        }
        if (fromIndex == 5) {
            bottomLayout.setVisibility(View.GONE);
        }
        
        RxBus.getIntance().subscribe(this, BaseEvent.class, baseEvent -> {
            // Code 6 only hides the loading view. Code 7 re-reads the settings, reloads the data
            // and records that the settings have been applied, so this screen stops sending the
            // user to settings.
            if (baseEvent.getCode() == 6) {
                hideLoadingView();
            } else if (baseEvent.getCode() == 7) {
                if (!TextUtils.isEmpty(TkSPUtils.getString("textSize"))) {                                          //设置字体大小
                    textSize = TkSPUtils.getString("textSize");
                }
                
                if (!TextUtils.isEmpty(TkSPUtils.getString("autoNext"))) {                                          //设置自动跳题
                    autoNext = TkSPUtils.getString("autoNext");
                }
                if (!TextUtils.isEmpty(TkSPUtils.getString("autoAnalysis"))) {                                          //设置自动解析
                    autoAnalysis = TkSPUtils.getString("autoAnalysis");
                }
                
                initData();
                isNoSetting = true;
                TkSPUtils.putBoolean("isNoSetting", true);
                
            }
            
        });
        GlideUtils.loadImageViewDynamicGif(this, R.drawable.time_funnel, ivGif);
        
        //  大题内容Viewpager  监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            View view;
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
                // Fires when a drag on the last big question (not the only one) settles with zero
                // offset, meaning the user tried to swipe past the end. isViewFirst limits this to
                // once per drag, and it is re-armed when a new drag starts.
                if ((position == (questionsBeanList.size() - 1)) && (position != 0) && positionOffset == 0.0f && positionOffsetPixels == 0) {
                    if (isViewScolling && isViewFirst) {
                        isViewFirst = false;
                        if ((viewPager.getCurrentItem() + 1) > viewPager.getChildCount() - 1) {
                            // For fromIndex 0, or 4 with isError set, running past the end opens
                            // the answer sheet; every other mode only shows a toast.
                            if (fromIndex == 0 || (fromIndex == 4 && isError)) {
                                sheetTxt.performClick();
                            } else {
                                ToastUtils.show("已经是最后一道大题了！");
                            }
                        }
                    }
                } else if ((position == 0) && (positionOffset == 0.0f) && (positionOffsetPixels == 0)) {
                    if (isViewScolling && isViewFirst) {
                        isViewFirst = false;
                        viewPager.getCurrentItem();
                    }
                }
            }
            
            @Override
            public void onPageSelected(int position) {
                if (subViewpager != null) {
                    subViewpager.setIsLeft(null);
                }
                LogUtils.e("setTopDataClick***********ddddddd", mCurrentItem + "");
                mCurrentItem = position;
                // 重置 大题下的小题viewPager 高度
                setTopData();
                // The first selection sizes the pager to rlBottom's height minus 25dp. isFirstPage
                // is shared with the sub pager, so whichever pager fires first uses up this
                // one-time sizing.
                if (isFirstPage && rlBottom != null) {
                    int dp25 = DensityUtil.dip2px(getApplicationContext(), 25);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.height = rlBottom.getHeight() - dp25;
                    viewPager.setLayoutParams(layoutParams);
                    isFirstPage = false;
                } else {
                    setViewPagerHeight();
                }
            
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is a user drag. Idle and settling both count as not scrolling.
                if (state == 1) {//正在滑动
                    isViewScolling = true;
                    isViewFirst = true;
                } else {//滑动结束
                    isViewScolling = false;
                }
            
            }
        });
    
        //小题内容subViewpager 监听
        
        subViewpager.setOnMoveListener(onMoveListener);
        
        subViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset != 0) {
                    // Comparing with the previous pixel offset gives the swipe direction.
                    // isSubChange is cleared only when that direction matches isSubLeft.
                    if (lastValue < positionOffsetPixels) {
                        if (!TextUtils.isEmpty(isSubLeft) && isSubLeft.equals("true") && isSubChange) {
                            isSubChange = false;
                        }
                    } else if (lastValue >= positionOffsetPixels) {
                        if (!TextUtils.isEmpty(isSubLeft) && isSubLeft.equals("false") && isSubChange) {
                            isSubChange = false;
                        }
                    }
                }
                // Updated on every callback, including zero offsets, so the next comparison always
                // uses the latest value.
                lastValue = positionOffsetPixels;
            }
            
            @Override
            public void onPageSelected(int position) {
                isSubChange = true;
                subViewpager.setIsLeft(null);
                mSubCurrentItem = position;
                
                // In modes 1 and 4 the number shown is the 1-based index of the question id in
                // errorQuestionIdLst. If the id is not in the list, the text is left unchanged.
                if ((fromIndex == 1) || (fromIndex == 4)) {
                    String currentQuestionId =
                            subQuestionsBeanList.get(position).getQuestionId();
                    for (int i = 0; i < errorQuestionIdLst.size(); i++) {
                        if (currentQuestionId.equals(errorQuestionIdLst.get(i))) {
                            problemNoTxt.setText(String.valueOf(i + 1));
                            break;
                        }
                    }
                } else if (fromIndex == 3) {
                    // Mode 3 counts only collected questions. Each earlier big question adds its
                    // collected children, or 1 if it has no children. Example: earlier items with
                    // 3 children (2 collected) and one with none give before = 3. If the selection
                    // is the 3rd sub item matching the current big question's label, after = 3 and
                    // 6 is shown.
                    int before = 0;
                    for (int i = 0; i < mCurrentItem; i++) {
                        List<QuestionsBean> questionsBeans1 = questionsBeanList.get(i).getChild();
                        if (null != questionsBeans1 && questionsBeans1.size() > 0) {
                            for (int j = 0; j < questionsBeans1.size(); j++) {
                                String questionId1 = questionsBeans1.get(j).getQuestionId();
                                if (collectQuestionIdLst.contains(questionId1)) {
                                    before++;
                                }
                            }
                        } else {
                            before++;
                        }
                    }
                    int after = 0;
                    // after counts sub items sharing the current big question's label, up to and
                    // including the selected one. If the selected id never matches, it ends as the
                    // total count of that label.
                    for (int i = 0; i < subQuestionsBeanList.size(); i++) {
                        if (questionsBeanList.get(mCurrentItem).label == subQuestionsBeanList.get(i).label) {
                            after++;
                            if (subQuestionsBeanList.get(position).getQuestionId().equals(
                                    subQuestionsBeanList.get(i).getQuestionId())) {
                                break;
                            }
                        }
                    }
                    int count = before + after;
                    problemNoTxt.setText(String.valueOf(count));
                } else {
                    // Every other mode counts all children of earlier big questions, or 1 for a
                    // big question without children. Example: 4 children plus one childless item,
                    // then the 2nd matching sub item, shows 7.
                    int before = 0;
                    for (int i = 0; i < mCurrentItem; i++) {
                        List<QuestionsBean> questionsBeans1 = questionsBeanList.get(i).getChild();
                        if (null != questionsBeans1 && questionsBeans1.size() > 0) {
                            for (int j = 0; j < questionsBeans1.size(); j++) {
                                before++;
                            }
                        } else {
                            before++;
                        }
                    }
                    int after = 0;
                    for (int i = 0; i < subQuestionsBeanList.size(); i++) {
                        if (questionsBeanList.get(mCurrentItem).label == subQuestionsBeanList.get(i).label) {
                            after++;
                            if (subQuestionsBeanList.get(position).getQuestionId().equals(
                                    subQuestionsBeanList.get(i).getQuestionId())) {
                                break;
                            }
                        }
                    }
                    int count = before + after;
                    problemNoTxt.setText(String.valueOf(count));
                }
                
                
                // Bounds check before reading the selected item for the collected state.
                if ((mSubCurrentItem) <= (subQuestionsBeanList.size() - 1)) {
                    isCollected(subQuestionsBeanList.get(mSubCurrentItem).getQuestionId());
                    
                }
                // The first selection on either pager uses the fixed rlBottom-minus-25dp height;
                // both first-page flags are then cleared so later pages go through
                // setViewPagerHeight.
                if (isSubFirstPage || isFirstPage) {
                    int dp25 = DensityUtil.dip2px(getApplicationContext(), 25);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.height = rlBottom.getHeight() - dp25;
                    viewPager.setLayoutParams(layoutParams);
                    isSubFirstPage = false;
                    isFirstPage = false;
                } else {
                    setViewPagerHeight();
                    isSubFirstPage = false;
                    isFirstPage = false;
                }
                
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                
            }
        });
        
        //  实现 拖动
        final int[] lastY = {0};
        int dp80 = DensityUtil.dip2px(this, 80);
        final View view = findViewById(R.id.vIndicator);
        if (null == doubleClickPreser) {
            View clickView = findViewById(R.id.clickView);
            ViewTreeObserver vto2 = clickView.getViewTreeObserver();  //获取viewtree observer
            // Heights read before the first layout pass are zero, so the helper and
            // viewPagerHeight are set up in the first global layout callback. The listener removes
            // itself there, so this runs once.
            vto2.addOnGlobalLayoutListener(
                    
                    
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        
                        
                        public void onGlobalLayout() {
                            doubleClickPreser = new DoCourseDoubleClickPreser(clickView);
                            doubleClickPreser.initDoubleClickListener(PracticeDetailActivity.this, llBottom);
                            // The panel may grow at most to rlBottom's height minus the handle's
                            // height.
                            doubleClickPreser.setMaxHeight((rlBottom.getHeight() - view.getHeight()));
                            doubleClickPreser.setdefaultHegiht(dp80);
                            
                            
                            viewPagerHeight = viewPager.getHeight();
                            clickView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            
                        
                        }
                    });
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            
            boolean isCanClick = false;
            boolean isHafe = false;
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                int y = (int) event.getRawY();
                
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastY[0] = y;  //记录开始位置的坐标
                        // Taps on the helper's view are turned off while the handle is held and
                        // turned back on at ACTION_UP.
                        doubleClickPreser.setDoClick(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isCanClick = false;
                        int dy = y - lastY[0];  //移动的距离
                        int bottom = v.getBottom() + dy;//移动后的坐标
                        
                        
                        // The handle moves only while its new bottom stays between its own height
                        // and rlBottom's height minus its own height, so it can never be dragged
                        // off either edge.
                        if (bottom >= view.getHeight() && bottom < (rlBottom.getHeight() - view.getHeight())) {       //设置移动的最大范围
                            
                            // layout() moves the handle without changing its layout params, and
                            // vLine2 is shifted by the same dy so the two stay together.
                            v.layout(v.getLeft(), v.getTop() + dy, v.getRight(), bottom);
                            vLine2.layout(vLine2.getLeft(), vLine2.getTop() + dy, vLine2.getRight(), bottom);
                        }
                        // llBottom takes all space below vLine2, so dragging the handle up makes
                        // the bottom panel taller. This runs even when the move was rejected
                        // above, keeping the panel in step with the line.
                        int height = rlBottom.getHeight() - vLine2.getBottom();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
                        layoutParams.height = height;
                        // isHafe becomes true once the panel is taller than half the pager height
                        // captured after the first layout.
                        if (height > viewPagerHeight / 2) {
                            isHafe = true;
                        } else {
                            isHafe = false;
                        }
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        llBottom.setLayoutParams(layoutParams);
                        
                        // Storing the latest raw Y makes each dy relative to the previous move
                        // event, not to the press point, so motion does not add up twice.
                        lastY[0] = y;  //记录本次的坐标
                        break;
                    case MotionEvent.ACTION_UP:
                        doubleClickPreser.setDoClick(true);
                        isCanClick = true;
                        
                        break;
                
                }
                
                // Returning true consumes every event, which is what keeps ACTION_MOVE and
                // ACTION_UP arriving after ACTION_DOWN.
                return true;
            }
        });
        
        // The standard UUID string has 36 characters including 4 hyphens; removing them leaves 32
        // hex characters.
        histroyIdCreate = histroyIdCreate.replaceAll("-", "");
        
        //检测是否应用了 设置
        if (!isNoSetting) {
            
            // Until settings have been applied once, the settings screen opens instead of loading
            // data. initData then runs when event code 7 arrives.
            ARouterUtils.gotoQuestionSettingActivity(0);
            
        } else {
        
        
            initData();
        }
        
        LogUtils.e("PracedetailfRAOMiNDEX", fromIndex + "");
        
        
    }
    
    
}
