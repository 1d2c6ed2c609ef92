/*
 * Lets the user enter a list of numbered x values, computes statistics over them and shows the
 * results with an adjustable number of decimals. initView builds five starting rows in
 * statisticsParmasBeanList, which backs the RecyclerView adapter. Tapping a row's value opens a
 * small keypad popup, which can switch to a big one, and onSetValue writes each typed value back
 * into the row at mIndex. The equals button passes the list to StatistisUtils.getAverageValue and
 * formats three results with scale. EventBus events change scale, reset values or close the
 * keypads, all delivered on the main thread between registration in initView and unregistration in
 * onDestroy.
 */
package com.quamemex.fq.calculator.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quamemex.fq.R;
import com.quamemex.fq.calculator.EventMessage.ClosePopCalcEvent;
import com.quamemex.fq.calculator.EventMessage.PointPlusEvent;
import com.quamemex.fq.calculator.EventMessage.PointReduceEvent;
import com.quamemex.fq.calculator.EventMessage.ReplayEvent;
import com.quamemex.fq.calculator.adapter.StatisticsAdapter;
import com.quamemex.fq.calculator.base.CalculatorBaseFragment;
import com.quamemex.fq.calculator.bean.StatisticsParmasBean;
import com.quamemex.fq.calculator.bean.StatisticsResultBean;
import com.quamemex.fq.calculator.calculateutils.StatistisUtils;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.widgets.BigCalcPop;
import com.quamemex.fq.calculator.widgets.SmallCalcPop;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the callback target for both keypad popups, both for switching between the small and
 * big keypads and for receiving typed values.
 */
public class OneYuanFragment extends CalculatorBaseFragment implements SmallCalcPop.onShowBigClick, BigCalcPop.onShowSmallClick , SmallCalcPop.onValueChange{

    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.rv_parmars)
    RecyclerView rvParmars;
    @BindView(R.id.btn_equal)
    ImageView btnEqual;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_interst)
    TextView tvInterst;
    @BindView(R.id.fragment_one_yuan)
    LinearLayout fragmentOneYuan;

    //小键盘弹窗
    private SmallCalcPop smallCalcPop;
    /**
     * Created on the first switch to the big keypad and reused afterwards; smallCalcPop is
     * likewise created on the first value tap.
     */
    private BigCalcPop bigCalcPop;
    /**
     * Rows shown by statisticsAdapter; each row's num is its 1-based position and is renumbered
     * after a delete.
     */
    private List<StatisticsParmasBean> statisticsParmasBeanList = new ArrayList<>();
    private StatisticsAdapter statisticsAdapter;
    private TextView mTvCurrentInput;
    /**
     * Holds the last computed results; it starts as an empty bean so the scale and replay events
     * can reformat it before any calculation.
     */
    private StatisticsResultBean resultBean = new StatisticsResultBean();
    private boolean mIsCurrentInput = false;
    /**
     * Position of the row being edited with the keypad; onSetValue writes into this row.
     */
    private int mIndex;
    private String mCurrentString;
    @BindView(R.id.ll_tip_top)
    LinearLayout llTipTop;
    @BindView(R.id.rl_tip_bottom)
    RelativeLayout rlTipBottom;

    /**
     * Decimal places used by the adapter and the result texts, kept between 0 and 8 by the plus
     * and reduce events.
     */
    private int scale = 2;

    /**
     * Spacer added once to the root layout while a keypad is showing, sized to the keypad and
     * hidden when the keypads close.
     */
    private View empView;

    public static OneYuanFragment newInstance() {
        return new OneYuanFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one_yuan, container, false);
        return view;
    }

    @Override
    protected void initView() {
        // Starts the list with five rows, numbered 1 to 5.
        for (int i = 1; i < 6; i++) {
            statisticsParmasBeanList.add(new StatisticsParmasBean(i));
        }

        statisticsAdapter = new StatisticsAdapter(R.layout.item_yiyuan, statisticsParmasBeanList, "0",scale);
        rvParmars.setLayoutManager(new LinearLayoutManager(mActivity));
        rvParmars.setAdapter(statisticsAdapter);

        // Pairs with unregister in onDestroy; EventBus throws if the same subscriber is registered
        // twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {
        rvParmars.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Every tap first clears all highlights, so afterwards at most one row is marked
                // as selected.
                clearBg();
                switch (view.getId()) {
                    case R.id.tv_x_value:
                        statisticsParmasBeanList.get(position).setInputSelect(1);
                        statisticsAdapter.notifyDataSetChanged();
                        // The keypad starts from the row's current value, and mIndex tells
                        // onSetValue which row to write to.
                        mCurrentString = String.valueOf(statisticsParmasBeanList.get(position).getxValue());
                        mIndex = position;
                        showSmallCalcPop();
                        break;
                    case R.id.ll_item:
                        closePop();
                        break;
                    case R.id.iv_delete://删除item
                        closePop();
                        // Remaining rows are renumbered from 1; for example, deleting position 1
                        // from rows 1..5 leaves four rows numbered 1..4.
                        statisticsParmasBeanList.remove(position);
                        for (int i = 0; i < statisticsParmasBeanList.size(); i++) {
                            statisticsParmasBeanList.get(i).setNum(i + 1);
                        }
                        statisticsAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        // One-element arrays let the anonymous listeners below share and change these values,
        // because captured locals must be effectively final.
        final int[] llHeight = {0};
        final int[] rlTipBottomHeight = {0};
        //两个布局的高度都取到后，只设置一次列表高度
        final boolean[] isSetRvParmarsHeight = {false};
        // Each listener records its own view's height. The pass that finds the other height
        // already nonzero sizes the list, and the flag stops later passes from resizing it again.
        llTipTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llHeight[0] = llTipTop.getHeight();
                if (!isSetRvParmarsHeight[0] && rlTipBottomHeight[0] != 0) {
                    // List height is the screen height minus both tip views, the status bar height
                    // and a fixed dip2px(138).
                    int recyviewHeight = ScreenUtils.getScreenHeight(mActivity) - llTipTop.getHeight() - rlTipBottom.getHeight() - ScreenUtils.getStatusHeight(mActivity) - DisplayUtil.dip2px(138);
                    rvParmars.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyviewHeight));
                    isSetRvParmarsHeight[0] = true;
                }
            }
        });
        rlTipBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlTipBottomHeight[0] = rlTipBottom.getHeight();
                // Mirrors the llTipTop listener, so the result does not depend on which of the two
                // views is laid out first.
                if (!isSetRvParmarsHeight[0] && llHeight[0] != 0) {
                    int recyviewHeight = ScreenUtils.getScreenHeight(mActivity) - llTipTop.getHeight() - rlTipBottom.getHeight() - ScreenUtils.getStatusHeight(mActivity) - DisplayUtil.dip2px(138);
                    rvParmars.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyviewHeight));
                    isSetRvParmarsHeight[0] = true;
                }
            }
        });
    }

    @OnClick({R.id.btn_add, R.id.btn_equal, R.id.fragment_one_yuan})
    public void onClick(View view) {
        // Clears row highlights before any button action.
        clearBg();
        switch (view.getId()) {
            case R.id.btn_add://新增
                // A new row is numbered after the current last one; with four rows, the new row
                // gets number 5.
                int num = statisticsParmasBeanList.size() + 1;
                statisticsParmasBeanList.add(new StatisticsParmasBean(num));
                statisticsAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_equal://求等
                //校验数据
                if (statisticsParmasBeanList.size() == 0) {
                    ToastUtils.show("请至少添加一组数列");
                    return;
                }
                // An empty list returns early with a toast, so this runs only with at least one
                // row, and the result texts keep their previous values otherwise.
                resultBean = StatistisUtils.getAverageValue(statisticsParmasBeanList,false);
                tvAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
                tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
                tvInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
                break;
            case R.id.fragment_one_yuan:
                closePop();
                break;
        }
    }

    private void closePop() {
        // Dismisses whichever keypad is showing and hides the spacer so the layout returns to its
        // normal height.
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        if(empView!=null){
            empView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示小键盘
     */
    public void showSmallCalcPop() {
        // The first call creates the small keypad with the current value and shows it at the
        // bottom of the root layout.
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(mActivity, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(fragmentOneYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {

            // If the big keypad is up, only its value is replaced, and the method returns before
            // the spacer is touched.
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                //大键盘已展示时只改变值
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                return;
            }
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(fragmentOneYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        if(empView!=null){
            // Spacer height is 45% of the screen height minus dip2px(50); a 2000 px screen gives
            // 900 minus that offset.
            int height = (int) (ScreenUtils.getScreenHeight(mActivity)*0.45) - DisplayUtil.dip2px(50);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,height);
            empView.setLayoutParams(layoutParams);
            empView.setVisibility(View.VISIBLE);
        }else{
            empView = new View(mActivity);
            int height = (int) (ScreenUtils.getScreenHeight(mActivity)*0.45) - DisplayUtil.dip2px(50);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,height);
            empView.setLayoutParams(layoutParams);
            // Added only once; later calls resize and show the same view.
            fragmentOneYuan.addView(empView);
        }
    }

    /**
     * 展示大键盘的回调函数
     */
    @Override
    public void onBigClick() {
        //展示大键盘的时候，在根布局添加一个指定高度的View
        if (bigCalcPop == null) {
            // The big keypad registers this fragment both for switching back to the small keypad
            // and for value changes.
            bigCalcPop = new BigCalcPop(mActivity, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(fragmentOneYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if(empView!=null){
            // Uses the same spacer as the small keypad but at 55% of the screen height, for
            // example 1100 minus dip2px(50) on a 2000 px screen.
            int height = (int) (ScreenUtils.getScreenHeight(mActivity)*0.55) - DisplayUtil.dip2px(50);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,height);
            empView.setLayoutParams(layoutParams);
            empView.setVisibility(View.VISIBLE);
        }else{
            empView = new View(mActivity);
            int height = (int) (ScreenUtils.getScreenHeight(mActivity)*0.55) - DisplayUtil.dip2px(50);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,height);
            empView.setLayoutParams(layoutParams);
            fragmentOneYuan.addView(empView);
        }
    }

    @Override
    public void onSmallClick() {
        // If the big keypad is still showing, showSmallCalcPop only updates its value instead of
        // showing the small one.
        showSmallCalcPop();
    }

    /**
     *
     * @param currentString 当前数字值
     */
    @Override
    public void onSetValue(String currentString) {
        mCurrentString = currentString;
        // Keeps mCurrentString in step so the next keypad opened starts from the typed value;
        // Double.parseDouble needs a numeric string.
        statisticsParmasBeanList.get(mIndex).setxValue(Double.parseDouble(currentString));
        statisticsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlusEvent(PointPlusEvent event){
        // Caps at 8 decimals; at 8 the event leaves scale unchanged but still redraws the list and
        // texts.
        if(scale<8){
            scale = scale+1;
        }
        statisticsAdapter.setScale(scale);
        statisticsAdapter.notifyDataSetChanged();
        //按新精度刷新显示
        tvAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReduceEvent(PointReduceEvent event){
        // Floors at 0 decimals; at 0 the texts are redrawn with the same precision.
        if(scale>0 ){
            scale = scale -1;
        }
        statisticsAdapter.setScale(scale);
        statisticsAdapter.notifyDataSetChanged();
        //按新精度刷新显示
        tvAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
    }

    //重玩时清0
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplay(ReplayEvent event){
        //数据恢复初始状态
        resultBean.setxAverage(0);
        // Zeroes the results and every row's x value but keeps the rows and their numbering.
        resultBean.setxYangbenValue(0);
        resultBean.setxZongtiValue(0);
        for(int i =0;i<statisticsParmasBeanList.size();i++){
            statisticsParmasBeanList.get(i).setxValue(0);
        }
        statisticsAdapter.notifyDataSetChanged();

        tvAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePop(ClosePopCalcEvent event){
        // Has the same effect as closePop, but is triggered through the event bus.
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        if(empView!=null){
            empView.setVisibility(View.GONE);
        }
    }

    private void clearBg() {
        // Resets every row's selection marker to 0 and redraws the list.
        for (StatisticsParmasBean item : statisticsParmasBeanList) {
            item.setInputSelect(0);
        }
        statisticsAdapter.notifyDataSetChanged();
    }
}
