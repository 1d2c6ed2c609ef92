/*
 * Lets the user enter paired x and y values as numbered rows in a list, computes summary figures
 * and two coefficients a and b from them, and then derives x from a typed y or y from a typed x.
 * Tapping a row cell or a bottom x/y field records which target is being edited (mIndex, isSetX,
 * isInputBottom) and opens a small calculator popup, which can switch to a larger one. Either
 * popup reports the entered text back through onSetValue, which writes it to that target. Both
 * popups are anchored at the bottom of the root layout, and a blank spacer view appended to that
 * layout is shown or hidden alongside them. EventBus events raise or lower the number of decimal
 * places, reset every value or close the popups; registration happens in initView and is undone in
 * onDestroy.
 */
package com.quamemex.fq.calculator.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Description：二元次方程
 */
public class TwoYuanFragment extends CalculatorBaseFragment implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.rv_parmars)
    RecyclerView rvParmars;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.iv_equal_x)
    ImageView ivEqualX;
    @BindView(R.id.iv_equal_y)
    ImageView ivEqualY;
    /**
     * The heights of llTipTop and rlTipBottom are read by the layout listeners in initListener to
     * size the list between them.
     */
    @BindView(R.id.ll_tip_top)
    LinearLayout llTipTop;
    @BindView(R.id.tv_x_amount)
    TextView tvXAmount;
    @BindView(R.id.tv_x_principal)
    TextView tvXPrincipal;
    @BindView(R.id.tv_x_interst)
    TextView tvXInterst;
    @BindView(R.id.tv_y_amount)
    TextView tvYAmount;
    @BindView(R.id.tv_y_principal)
    TextView tvYPrincipal;
    @BindView(R.id.tv_y_interst)
    TextView tvYInterst;
    @BindView(R.id.btn_equal)
    ImageView btnEqual;
    @BindView(R.id.tv_abourt)
    TextView tvAbourt;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_equation)
    TextView tvEquation;
    /**
     * Root layout: the anchor for both popups, the parent of the spacer view, and a click target
     * that closes the popups.
     */
    @BindView(R.id.fragment_two_yuan)
    LinearLayout fragmentTwoYuan;
    @BindView(R.id.tv_x)
    TextView tvX;
    @BindView(R.id.tv_y)
    TextView tvY;
    @BindView(R.id.rl_tip_bottom)
    RelativeLayout rlTipBottom;
    private StatisticsAdapter statisticsAdapter;
    /**
     * Rows backing the adapter, which is handed this same list, so every add, remove or value
     * change here appears once notifyDataSetChanged runs. Each row's number is kept equal to its
     * position plus one.
     */
    private List<StatisticsParmasBean> statisticsParmasBeanList = new ArrayList<>();
    private TextView mTvCurrentInput;
    /**
     * Last result from the equals button; it starts as a fresh bean, is zeroed in place by
     * onReplay, and supplies a and b when x or y is derived.
     */
    private StatisticsResultBean resultBean = new StatisticsResultBean();
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    private View empView;
    /**
     * Text that seeds a popup when it opens or is refreshed; set from the value being edited and
     * replaced by each value the popup reports.
     */
    private String mCurrentString;
    /**
     * Position of the row whose cell is being edited; meaningful only while isInputBottom is
     * false, and shifted down when an earlier row is deleted.
     */
    private int mIndex;
    private boolean mIsCurrentInput = false;
    /**
     * Decimal places for every displayed number, also passed to the adapter and both popups;
     * starts at 2 and is held within 0 to 4 by the plus and reduce events.
     */
    private int scale = 2;

    public static TwoYuanFragment newInstance() {
        return new TwoYuanFragment();
    }

    @Override
    protected void findView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_two_yuan, container, false);
    }

    @Override
    protected void initView() {
        // Seeds five rows numbered 1 through 5.
        for (int i = 1; i < 6; i++) {
            statisticsParmasBeanList.add(new StatisticsParmasBean(i));
        }
        statisticsAdapter = new StatisticsAdapter(R.layout.item_eryuan, statisticsParmasBeanList, "1", scale);
        rvParmars.setLayoutManager(new LinearLayoutManager(mActivity));
        rvParmars.setAdapter(statisticsAdapter);
        // The @Subscribe methods below receive events only while this registration lasts; it is
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        rvParmars.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing every highlight first means only the cell tapped now ends up selected.
                clearBg();
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // When a row cell is being edited, the edit target has to follow the
                        // removal: deleting the edited row closes the popups, and deleting an
                        // earlier row shifts mIndex down so it still names the same row. Example:
                        // editing index 3, deleting index 1 makes mIndex 2; deleting index 4
                        // leaves it at 3.
                        statisticsParmasBeanList.remove(position);
                        if (!isInputBottom) {
                            if (position == mIndex) {
                                closePop();
                            } else if (position < mIndex) {
                                mIndex--;
                            }
                        }
                        // Renumbers so row numbers stay 1 to n without gaps; deleting the second
                        // of five rows leaves numbers 1 to 4.
                        for (int i = 0; i < statisticsParmasBeanList.size(); i++) {
                            statisticsParmasBeanList.get(i).setNum(i + 1);
                        }
                        statisticsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_item:
                        closePop();
                        break;
                    case R.id.tv_x_value:
                        // Input select 1 marks this row's x cell as selected (2 below marks the y
                        // cell). The popup is seeded with the value as String.valueOf renders it,
                        // e.g. 0.0 after a reset.
                        statisticsParmasBeanList.get(position).setInputSelect(1);
                        statisticsAdapter.notifyDataSetChanged();
                        mCurrentString = String.valueOf(statisticsParmasBeanList.get(position).getxValue());
                        mIndex = position;
                        isSetX = true;
                        isInputBottom = false;
                        showSmallCalcPop();
                        break;
                    case R.id.tv_y_value:
                        statisticsParmasBeanList.get(position).setInputSelect(2);
                        statisticsAdapter.notifyDataSetChanged();
                        mCurrentString = String.valueOf(statisticsParmasBeanList.get(position).getYjValue());
                        mIndex = position;
                        isSetX = false;
                        isInputBottom = false;
                        showSmallCalcPop();
                        break;
                }
            }
        });
        // The two layout listeners share llHeight, rlTipBottomHeight and isSetRvParmarsHeight.
        // Each records its own view's height, and whichever runs once the other's height is also
        // nonzero fixes the list height a single time: screen height minus both tip heights minus
        // the status bar minus 138dp. Example: 1920 − 300 − 400 − 60 − 414 (138dp at density 3) =
        // 746 pixels. The listeners stay registered, but the flag stops any further resizing.
        llTipTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llHeight[0] = llTipTop.getHeight();
                if (!isSetRvParmarsHeight[0] && rlTipBottomHeight[0] != 0) {
                    int height = ScreenUtils.getScreenHeight(mActivity) - llTipTop.getHeight() - rlTipBottom.getHeight() - ScreenUtils.getStatusHeight(mActivity) - DisplayUtil.dip2px(138);
                    rvParmars.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    isSetRvParmarsHeight[0] = true;
                }
            }
        });
        // Mirror of the listener above, with the roles of the two stored heights swapped.
        rlTipBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlTipBottomHeight[0] = rlTipBottom.getHeight();
                if (!isSetRvParmarsHeight[0] && llHeight[0] != 0) {
                    int height = ScreenUtils.getScreenHeight(mActivity) - llTipTop.getHeight() - rlTipBottom.getHeight() - ScreenUtils.getStatusHeight(mActivity) - DisplayUtil.dip2px(138);
                    rvParmars.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    isSetRvParmarsHeight[0] = true;
                }
            }
        });
    }

    /**
     * Bottom x and y values; each is either typed through the popup or derived from the other with
     * a and b, and onReplay sets both to 0.
     */
    private double xRValue = 0;

    private double yRvalue = 0;
    /**
     * True while the popup edits a bottom field (tvX or tvY), false while it edits a row cell;
     * onSetValue uses it to choose where to write.
     */
    boolean isInputBottom = false;


    @OnClick({R.id.iv_equal_x, R.id.fragment_two_yuan, R.id.btn_add, R.id.btn_equal, R.id.iv_equal_y, R.id.tv_x, R.id.tv_y})
    public void onClick(View v) {
        clearBg();
        switch (v.getId()) {
            case R.id.btn_add:
                // The new row is numbered size + 1, so with four rows it becomes row 5.
                int num = statisticsParmasBeanList.size();
                int size = num + 1;
                statisticsParmasBeanList.add(new StatisticsParmasBean(size));
                statisticsAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_equal:
                // With no rows left, a toast is shown and the previous results stay on screen.
                if (statisticsParmasBeanList.size() == 0) {
                    ToastUtils.show("请至少添加一组数列");
                    return;
                }
                // The returned bean replaces resultBean, so later x/y derivations and
                // decimal-place changes use these figures.
                resultBean = StatistisUtils.getAverageValue(statisticsParmasBeanList, true);
                tvXAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
                tvXPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
                tvXInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
                tvYAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyAverage(), scale));
                tvYPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyYangbenValue(), scale));
                tvYInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyZongtiValue(), scale));
                tvAbourt.setText(DecimalFormatUtils.DoubleFormat(resultBean.getXiangguanValue(), scale));
                tvA.setText(DecimalFormatUtils.DoubleFormat(resultBean.getA(), scale));
                tvB.setText(DecimalFormatUtils.DoubleFormat(resultBean.getB(), scale));
                break;
            case R.id.iv_equal_x:
                // Uses the current bottom y and the last a and b; before any equals press they
                // come from the fresh bean, and after onReplay a and b are 0.
                xRValue = StatistisUtils.getX(resultBean.getA(), resultBean.getB(), yRvalue);
                tvX.setText(DecimalFormatUtils.DoubleFormat(xRValue, scale));
                break;
            case R.id.iv_equal_y:
                yRvalue = StatistisUtils.getY(resultBean.getA(), resultBean.getB(), xRValue);
                tvY.setText(DecimalFormatUtils.DoubleFormat(yRvalue, scale));
                break;
            // Tapping the root background runs the same steps as closePop.
            case R.id.fragment_two_yuan:
                if (smallCalcPop != null && smallCalcPop.isShowing()) {
                    smallCalcPop.dismiss();
                }
                if (bigCalcPop != null && bigCalcPop.isShowing()) {
                    bigCalcPop.dismiss();
                }
                if (empView != null) {
                    empView.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_x:
                // Seeds the popup with the current bottom x and directs onSetValue to write there.
                mCurrentString = String.valueOf(xRValue);
                isSetX = true;
                isInputBottom = true;
                showSmallCalcPop();
                break;
            case R.id.tv_y:
                mCurrentString = String.valueOf(yRvalue);
                isSetX = false;
                isInputBottom = true;
                showSmallCalcPop();
                break;
            default:
                break;
        }
    }


    /**
     * First call builds the small popup with mCurrentString and registers this fragment for its
     * switch and value callbacks. On later calls, if the big popup is showing, only its text is
     * replaced and the method returns, leaving the spacer untouched; otherwise the small popup's
     * text is replaced and it is shown if hidden.
     */
    public void showSmallCalcPop() {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(mActivity, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(fragmentTwoYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                return;
            }
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(fragmentTwoYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        // The spacer is added once, as the last child of the root layout with zero width; later
        // calls only make it visible, keeping whatever height was last set (45% here, 55% in
        // onBigClick). New height is 45% of the screen minus 50dp, e.g. 864 − 150 = 714 pixels for
        // a 1920-pixel screen at density 3.
        if (empView != null) {
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(mActivity);
            int height = (int) ((float) ScreenUtils.getScreenHeight(mActivity) * 0.45) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            fragmentTwoYuan.addView(empView);
        }
    }

    /**
     * Builds the big popup on first use or retargets it with mCurrentString, then shows it at the
     * same anchor as the small one. The small popup is not dismissed here.
     */
    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(mActivity, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(fragmentTwoYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Spacer height becomes 55% of the screen minus 50dp, e.g. 1056 − 150 = 906 pixels at 1920
        // and density 3; it is created if missing.
        if (empView != null) {
            int height = (int) ((float) ScreenUtils.getScreenHeight(mActivity) * 0.55) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(mActivity);
            int height = (int) ((float) ScreenUtils.getScreenHeight(mActivity) * 0.55) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            fragmentTwoYuan.addView(empView);
        }
    }

    @Override
    public void onSmallClick() {
        // This call still takes the early-return branch if the big popup reports that it is
        // showing.
        showSmallCalcPop();
    }

    /**
     * True when the x side is the target and false for y; set together with isInputBottom before
     * each popup opens.
     */
    boolean isSetX = true;

    @Override
    public void onSetValue(String value) {
        // Stored so that reopening or switching popups seeds them with the latest value.
        mCurrentString = value;
        // The value must parse as a double, or Double.parseDouble throws NumberFormatException.
        // Row edits go to mIndex, which a delete may already have shifted.
        if (isInputBottom) {
            if (isSetX) {
                xRValue = Double.parseDouble(value);
                tvX.setText(DecimalFormatUtils.DoubleFormat(xRValue, scale));
            } else {
                yRvalue = Double.parseDouble(value);
                tvY.setText(DecimalFormatUtils.DoubleFormat(yRvalue, scale));
            }
        } else {
            if (isSetX) {
                statisticsParmasBeanList.get(mIndex).setxValue(Double.parseDouble(value));
            } else {
                statisticsParmasBeanList.get(mIndex).setYjValue(Double.parseDouble(value));
            }
            statisticsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds one decimal place up to a cap of 4, then reformats the list, all nine results and both
     * bottom values; at the cap the same values are simply redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlusEvent(PointPlusEvent pointPlusEvent) {
        if (scale < 4) {
            scale += 1;
        }
        statisticsAdapter.setScale(scale);
        statisticsAdapter.notifyDataSetChanged();
        tvXAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvXPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvXInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
        tvYAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyAverage(), scale));
        tvYPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyYangbenValue(), scale));
        tvYInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyZongtiValue(), scale));
        tvAbourt.setText(DecimalFormatUtils.DoubleFormat(resultBean.getXiangguanValue(), scale));
        tvA.setText(DecimalFormatUtils.DoubleFormat(resultBean.getA(), scale));
        tvB.setText(DecimalFormatUtils.DoubleFormat(resultBean.getB(), scale));
        tvY.setText(DecimalFormatUtils.DoubleFormat(yRvalue, scale));
        tvX.setText(DecimalFormatUtils.DoubleFormat(xRValue, scale));
    }

    /**
     * Removes one decimal place down to a floor of 0, then redraws everything exactly as the plus
     * event does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReduceEvent(PointReduceEvent pointReduceEvent) {
        if (scale > 0) {
            scale -= 1;
        }
        statisticsAdapter.setScale(scale);
        statisticsAdapter.notifyDataSetChanged();
        tvXAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvXPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvXInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
        tvYAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyAverage(), scale));
        tvYPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyYangbenValue(), scale));
        tvYInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyZongtiValue(), scale));
        tvAbourt.setText(DecimalFormatUtils.DoubleFormat(resultBean.getXiangguanValue(), scale));
        tvA.setText(DecimalFormatUtils.DoubleFormat(resultBean.getA(), scale));
        tvB.setText(DecimalFormatUtils.DoubleFormat(resultBean.getB(), scale));
        tvY.setText(DecimalFormatUtils.DoubleFormat(yRvalue, scale));
        tvX.setText(DecimalFormatUtils.DoubleFormat(xRValue, scale));
    }

    /**
     * Zeroes every result field, both bottom values and each row's x and y, keeping the rows,
     * their count and the scale, then redraws. Since a and b become 0, derivations read those
     * zeros until equals is pressed again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplay(ReplayEvent replayEvent) {
        resultBean.setxAverage(0d);
        resultBean.setxYangbenValue(0d);
        resultBean.setxZongtiValue(0d);
        resultBean.setyYangbenValue(0d);
        resultBean.setyAverage(0d);
        resultBean.setyZongtiValue(0d);
        resultBean.setXiangguanValue(0d);
        resultBean.setA(0d);
        resultBean.setB(0d);
        xRValue = 0d;
        yRvalue =0d;
        for (int i = 0; i < statisticsParmasBeanList.size(); i++) {
            statisticsParmasBeanList.get(i).setxValue(0d);
            statisticsParmasBeanList.get(i).setYjValue(0d);
        }
        statisticsAdapter.notifyDataSetChanged();
        tvXAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvXPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvXInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
        tvYAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyAverage(), scale));
        tvYPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyYangbenValue(), scale));
        tvYInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyZongtiValue(), scale));
        tvAbourt.setText(DecimalFormatUtils.DoubleFormat(resultBean.getXiangguanValue(), scale));
        tvA.setText(DecimalFormatUtils.DoubleFormat(resultBean.getA(), scale));
        tvB.setText(DecimalFormatUtils.DoubleFormat(resultBean.getB(), scale));
        tvY.setText(DecimalFormatUtils.DoubleFormat(yRvalue, scale));
        tvX.setText(DecimalFormatUtils.DoubleFormat(xRValue, scale));
    }

    /**
     * Closes the popups whenever a ClosePopCalcEvent is posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePop(ClosePopCalcEvent closePopCalcEvent) {
        closePop();
    }

    /**
     * Sets input select 0 on every row so no cell shows as selected, then refreshes the list.
     */
    private void clearBg() {
        for (StatisticsParmasBean item :
                statisticsParmasBeanList) {
            item.setInputSelect(0);
        }
        statisticsAdapter.notifyDataSetChanged();
    }

    /**
     * Popups are dismissed but kept for reuse, and the spacer stays attached, so the next show
     * only toggles visibility.
     */
    private void closePop() {
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        if (empView != null) {
            empView.setVisibility(View.GONE);
        }
    }

    private Handler handler = new Handler() {
    };

    /**
     * Shared by the two layout listeners; a height of 0 means that view has not been measured yet.
     */
    final int[] llHeight = {0};
    final int[] rlTipBottomHeight = {0};
    final boolean[] isSetRvParmarsHeight = {false};

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending callback and message on the handler and clears the reference; the
        // null check lets a repeated call pass.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
