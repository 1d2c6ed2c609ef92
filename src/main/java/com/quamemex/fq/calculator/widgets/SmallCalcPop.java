/*
 * A popup keypad for building one number, transforming it with sign flip, percent, times-12 and
 * divide-by-12 keys, and pushing the value to a target TextView and a listener. Each click becomes
 * a string token in onClick and goes through setFormula, which keeps three buffers in step: the
 * expression the user sees, the expression handed to the expr parser, and the operand being typed.
 * Transform keys rewrite the tail operand in both expressions and then call equal(), which
 * evaluates the real expression and collapses all three buffers to the result, so later keys work
 * on that number. lastInput holds the previous token and decides whether a digit starts over and
 * whether a repeated transform wraps the whole result. After most tokens the current value is
 * formatted with scale and written out, with a trailing % in percent mode.
 */
package com.quamemex.fq.calculator.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.MathExtendUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.IOException;

import org.boris.expr.Expr;
import org.boris.expr.ExprEvaluatable;
import org.boris.expr.parser.ExprParser;
import org.boris.expr.util.Exprs;
import org.boris.expr.util.SimpleEvaluationContext;

/**
 * Acts as its own click listener for every key and for both display views, so all input funnels
 * through onClick and setFormula on the UI thread.
 */
public class SmallCalcPop extends PopupWindow implements View.OnClickListener {

    public static final double SMALL_HEIGHT_SCLE = 0.5;

    /*数据显示*/
    TextView tvFormula;//用来显示算式  默认显示 0.00
    TextView tvResult;//用来显示结果  默认显示 0

    /*操作按键*/
    TextView tvPerCent;
    TextView tvShowBig;
    TextView tvPositiveAndNegative;
    LinearLayout llBack;
    TextView tvMultiply12;//乘12
    TextView tvPoint;
    TextView tvDivided12;// 除12
    TextView tvEqual;
    TextView tvClear;

    /*数字按键*/
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView tv0;

    /**
     * Expression shown in tvFormula, using readable wrappers such as (-12) or (percent(50)); after
     * equal() it holds only the result formatted to resutlScale places, which later wrappers
     * enclose.
     */
    private StringBuffer formulaShowValue = new StringBuffer("");//显示算式字符
    /**
     * Expression given to ExprParser, using arithmetic forms such as (0-(12)) or (50/100); after
     * equal() it is String.valueOf of the result, e.g. -12.0, so Double.valueOf can read it when
     * the value is pushed out.
     */
    private StringBuffer formulaRealValue = new StringBuffer("");//算式数据

    /**
     * Operand being typed, kept as the tail of formulaRealValue so the transform keys can find it
     * with lastIndexOf; after equal() it equals the raw result string.
     */
    private StringBuffer currentNumber = new StringBuffer("");//当前输入的数字
    private Context mContext;//上下文
    /**
     * Token of the previous key, used to spot a repeated transform or a digit that follows a
     * transform. Empty-token clicks set it to "", while "clear" and a refused second point leave
     * it unchanged.
     */
    private String lastInput = "";//上次输入
    private View mPopView;//pop view
    /**
     * Target that receives the formatted value after each non-empty token and whose text seeds the
     * displays in initData; it is null when the popup was built from a string.
     */
    private TextView mTv;//设置值的textview
    private onShowBigClick mOnShowBigClick;
    /**
     * When true, values are written as the number times 100 with a trailing %, and initData cuts
     * the last character off the seed text before parsing.
     */
    private boolean isPercent = false;//是否是百分比
    /**
     * Seed text that, when non-null, overrides the text of mTv in initData.
     */
    private String contentStr;//设置的数据
    private onValueChange mOnValueChange;
    /**
     * Decimal places for the value written to mTv and for the formatted zero sent to the listener.
     */
    private int scale = 2;//默认保留两位小数
    /**
     * Decimal places for the result shown inside the popup and stored in formulaShowValue.
     */
    private int resutlScale = 6;//结果默认保留六位小数

    public void setOnShowBigClick(onShowBigClick mOnShowBigClick) {
        this.mOnShowBigClick = mOnShowBigClick;
    }

    public void setmOnValueChange(onValueChange mOnValueChange) {
        this.mOnValueChange = mOnValueChange;
    }

    /**
     * Builds a popup with no target and no seed, so initData is not called; unlike the other
     * constructors it is made focusable and dismissable by outside touches. Views are inflated
     * before initListener and setContentView use them.
     */
    public SmallCalcPop(Context mContext) {
        this.mContext = mContext;
        initView(mContext);
        initListener();
        setContentView(mPopView);

        // The popup spans the full width and 45% of the screen height; the int cast truncates, so
        // a 1999 px screen gives 899.55 and a height of 899.
        int height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.45);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

    /**
     * Writes values into mTv and seeds the displays from its current text; initData runs after
     * initView because it writes to tvFormula and tvResult.
     */
    public SmallCalcPop(Context mContext, TextView mTv, boolean isPercent, int scale) {
        this.mTv = mTv;
        this.mContext = mContext;
        this.isPercent = isPercent;
        this.scale = scale;
        initView(mContext);
        initData();
        initListener();
        setContentView(mPopView);

        int height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.45);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        update();
        setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    /**
     * Same as the TextView constructor but seeds from contentStr; values reach the caller only
     * through the onValueChange listener unless setTextView later supplies a TextView.
     */
    public SmallCalcPop(Context mContext, String contentStr, boolean isPercent, int scale) {
        this.mContext = mContext;
        this.isPercent = isPercent;
        this.scale = scale;
        this.contentStr = contentStr;
        initView(mContext);
        initData();
        initListener();
        setContentView(mPopView);

        int height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.45);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        update();
        setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    private void initView(Context mContext) {
        // Inflated with a null parent, so the root's layout params are dropped and the width and
        // height set on the popup govern its size.
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_samll_calc, null);
        tvFormula = mPopView.findViewById(R.id.tv_formula);
        tvResult = mPopView.findViewById(R.id.tv_result);

        tvPerCent = mPopView.findViewById(R.id.tv_per_cent);
        tvShowBig = mPopView.findViewById(R.id.tv_show_big);
        tvPositiveAndNegative = mPopView.findViewById(R.id.tv_positive_and_negative);
        llBack = mPopView.findViewById(R.id.ll_back);
        tvMultiply12 = mPopView.findViewById(R.id.tv_multiply_12);
        tvPoint = mPopView.findViewById(R.id.tv_point);
        tvDivided12 = mPopView.findViewById(R.id.tv_divided_12);
        tvEqual = mPopView.findViewById(R.id.tv_equal);
        tvClear = mPopView.findViewById(R.id.tv_clear);

        tv1 = mPopView.findViewById(R.id.tv_1);
        tv2 = mPopView.findViewById(R.id.tv_2);
        tv3 = mPopView.findViewById(R.id.tv_3);
        tv4 = mPopView.findViewById(R.id.tv_4);
        tv5 = mPopView.findViewById(R.id.tv_5);
        tv6 = mPopView.findViewById(R.id.tv_6);
        tv7 = mPopView.findViewById(R.id.tv_7);
        tv8 = mPopView.findViewById(R.id.tv_8);
        tv9 = mPopView.findViewById(R.id.tv_9);
        tv0 = mPopView.findViewById(R.id.tv_0);

    }

    /**
     * tvFormula and tvResult are registered too; their ids fall to the default branch of onClick
     * and so send an empty token.
     */
    private void initListener() {
        tvFormula.setOnClickListener(this);
        tvResult.setOnClickListener(this);

        tvPerCent.setOnClickListener(this);
        tvShowBig.setOnClickListener(this);
        tvPositiveAndNegative.setOnClickListener(this);
        llBack.setOnClickListener(this);
        tvMultiply12.setOnClickListener(this);
        tvDivided12.setOnClickListener(this);
        tvEqual.setOnClickListener(this);
        tvClear.setOnClickListener(this);

        tvPoint.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tv0.setOnClickListener(this);

    }

    /**
     * Turns the clicked view id into the token setFormula understands: digits and the point as
     * themselves, the other keys as words such as pOrN or m12. The show-big key dismisses the
     * popup before notifying its listener and leaves the token empty, so setFormula only resets
     * lastInput and returns.
     */
    @Override
    public void onClick(View v) {
        String input = "";
        switch (v.getId()) {
            case R.id.tv_per_cent://百分比
                input = "percent";
                break;
            case R.id.tv_show_big://详单
                dismiss();
                if (mOnShowBigClick != null) {
                    mOnShowBigClick.onBigClick();
                }
                break;
            case R.id.tv_positive_and_negative://正负
                input = "pOrN";
                break;
            case R.id.ll_back://回退
                input = "back";
                break;
            case R.id.tv_multiply_12://乘12
                input = "m12";
                break;
            case R.id.tv_divided_12://除12
                input = "d12";
                break;
            case R.id.tv_clear://清空
                input = "clear";
                break;
            case R.id.tv_point://.
                input = ".";
                break;
            case R.id.tv_equal:
                input = "=";
                break;
            case R.id.tv_0:
                input = "0";
                break;
            case R.id.tv_1:
                input = "1";
                break;
            case R.id.tv_2:
                input = "2";
                break;
            case R.id.tv_3:
                input = "3";
                break;
            case R.id.tv_4:
                input = "4";
                break;
            case R.id.tv_5:
                input = "5";
                break;
            case R.id.tv_6:
                input = "6";
                break;
            case R.id.tv_7:
                input = "7";
                break;
            case R.id.tv_8:
                input = "8";
                break;
            case R.id.tv_9:
                input = "9";
                break;
            default:
                break;
        }
        setFormula(input);

    }

    /**
     * 设置算式
     */
    public void setFormula(String str) {
        // Each if-block below handles one token kind, and later blocks still run for the same
        // token, which is why the second point block sees the point the first one added. "clear"
        // returns before lastInput is updated and before the value push at the end.
        if ("clear".equals(str)) {
            clear();
            return;
        }
        // Every string contains the empty string, so the "" sent by keys with no input (show-big,
        // the two display views) is kept out of this branch explicitly.
        if (!"".equals(str) && "0123456789".contains(str)) {
            // A digit after "=" or a transform starts a new number instead of extending the result
            // held in the buffers. sqr, root, ln, exp, log and reciproc have no key in onClick and
            // arrive only through a direct setFormula call.
            if (lastInput.equals("=")
                    || lastInput.equals("percent")
                    || lastInput.equals("m12")
                    || lastInput.equals("d12")
                    || lastInput.equals("sqr")
                    || lastInput.equals("root")
                    || lastInput.equals("ln")
                    || lastInput.equals("exp")
                    || lastInput.equals("log")
                    || lastInput.equals("reciproc")
                    || lastInput.equals("pOrN")) {
                clear();
            }
            // Refuses a digit right after a closing bracket in the real expression, which would
            // join the digit to a bracketed term with no operator, as in (0-(12))3.
            if (!"".equals(formulaRealValue.toString())) {
                String temp = formulaRealValue.toString().substring(formulaRealValue.length() - 1, formulaRealValue.length());
                if (")".equals(temp)) {
                    return;
                }
            }
            // The digit goes into all three buffers so currentNumber stays the tail of
            // formulaRealValue, which the transform keys rely on.
            currentNumber.append(str);
            formulaShowValue.append(str);
            formulaRealValue.append(str);
            tvFormula.setText(formulaShowValue);
            tvResult.setText(currentNumber);
        }
        // Sign flip, in three cases: repeating the key negates the whole current result, a
        // previous ")" negates the last bracketed group, and otherwise the operand being typed is
        // negated.
        if ("pOrN".equals(str)) {
            if (lastInput.equals("pOrN")) {
                if (!"".equals(formulaRealValue.toString())) {
                    // Here formulaRealValue holds the last result, e.g. -12.0, so wrapping gives
                    // 0-(-12.0) and equal() yields 12.0; the shown text just gains or loses a
                    // leading minus.
                    formulaRealValue.insert(0, "0-(");
                    formulaRealValue.append(")");
                    if (formulaShowValue.toString().startsWith("-")) {
                        formulaShowValue.delete(0, 1);
                    } else {
                        formulaShowValue.insert(0, "-");
                    }
                    equal();
                }
            } else if (lastInput.equals(")")) {
                // content is the text inside the last bracket pair and frontContent what precedes
                // it, e.g. 2*(3+4) gives 3+4 and 2*; an empty content leaves nothing to negate, so
                // the key is ignored without updating lastInput.
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if ("".equals(content) || content == null) {
                    return;
                }

                // An empty front means no matching "(" was found past index 0, as for (3+4), so
                // the whole expression is negated with a prefix.
                if (frontContent.equals("")) {
                    formulaRealValue.insert(0, "0-");
                    formulaShowValue.insert(0, "-");
                } else {
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(frontContent).append("(0-(").append(content).append("))");

                    // The shown expression is split on its own brackets, because its wrappers
                    // differ in length from those in the real one.
                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0, formulaShowValue.length());
                    formulaShowValue.append(frontContent).append("(-(").append(content).append("))");
                }
                equal();
            } else {
                // Replaces the typed operand at the tail, e.g. real 12 becomes (0-(12)) and shown
                // 12 becomes (-12), then equal() gives -12.0. With no operand typed the key
                // changes nothing.
                if (!"".equals(currentNumber.toString())) {
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        formulaRealValue.append("(0-(" + currentNumber + "))");
                    }
                    // The shown buffer may hold the formatted result rather than currentNumber's
                    // text, so lastIndexInShow also covers that case.
                    index = lastIndexInShow();
                    if (index >= 0) {
                        formulaShowValue.delete(index, formulaShowValue.length());
                        formulaShowValue.append("(-" + currentNumber + ")");
                    }
                    equal();
                }
            }
        }
        if ("back".equals(str)) {
            back();
        }
        // First point handler: a second point in the same operand is refused before lastInput is
        // touched, and an empty operand gets a leading zero, so pressing the point first gives 0.
        if (".".equals(str)) {
            if (currentNumber.toString().contains(".")) {
                return;
            }
            if ("".equals(currentNumber.toString())) {
                currentNumber.append("0.");
                formulaShowValue.append("0.");
                formulaRealValue.append("0.");
            } else {
                currentNumber.append(".");
                formulaShowValue.append(".");
                formulaRealValue.append(".");
            }
            tvFormula.setText(formulaShowValue);
            tvResult.setText(currentNumber);
        }
        // Percent follows the sign-flip pattern with /100: repeating divides the last result
        // again, e.g. 0.5 becomes 0.5/100 = 0.005; after ")" the last group is divided; otherwise
        // typed 50 becomes (50/100) = 0.5, shown as (percent(50)).
        if ("percent".equals(str)) {
            if (lastInput.equals("percent")) {
                if (!"".equals(formulaRealValue.toString())) {
                    formulaRealValue.append("/100");
                    formulaShowValue.insert(0, "(percent(");
                    formulaShowValue.append("))");
                    /*百分比*/
                    equal();
                }
            } else if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if ("".equals(content) || content == null) {
                    return;
                }
                if (frontContent.equals("")) {
                    formulaRealValue.append("/100");
                    formulaShowValue.insert(0, "(percent(");
                    formulaShowValue.append("))");
                } else {
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(frontContent).append("((").append(content).append(")/100)");

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0, formulaShowValue.length());
                    formulaShowValue.append(frontContent).append("(percent((").append(content).append(")))");
                }
                equal();
            } else {
                if (!"".equals(currentNumber.toString())) {
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "/100)");
                    }
                    index = lastIndexInShow();
                    if (index >= 0) {
                        formulaShowValue.delete(index, formulaShowValue.length());
                        formulaShowValue.append("(percent(" + currentNumber + "))");
                    }
                    equal();
                }
            }
        }
        // Multiply by 12 in the same three cases: a repeat turns result 5.0 into 5.0*12 = 60.0,
        // typed 5 becomes (5*12), and after ")" the last group is multiplied.
        if ("m12".equals(str)) {
            if (lastInput.equals("m12")) {
                if (!"".equals(formulaRealValue.toString())) {
                    formulaRealValue.append("*12");
                    formulaShowValue.insert(0, "(m12(");
                    formulaShowValue.append("))");
                    /*乘12*/
                    equal();
                }
            } else if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if ("".equals(content) || content == null) {
                    return;
                }
                if (frontContent.equals("")) {
                    formulaRealValue.append("*12");
                    formulaShowValue.insert(0, "(m12(");
                    formulaShowValue.append("))");
                } else {
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(frontContent).append("((").append(content).append(")*12)");

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0, formulaShowValue.length());
                    formulaShowValue.append(frontContent).append("(m12((").append(content).append(")))");
                }
                equal();

            } else {
                if (!"".equals(currentNumber.toString())) {
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "*12)");
                    }
                    index = lastIndexInShow();
                    if (index >= 0) {
                        formulaShowValue.delete(index, formulaShowValue.length());
                        formulaShowValue.append("(m12(" + currentNumber + "))");
                    }
                    equal();
                }
            }
        }
        // Divide by 12 in the same three cases: typed 6 becomes (6/12) = 0.5, and a repeat divides
        // 0.5 again to about 0.041667.
        if ("d12".equals(str)) {
            if (lastInput.equals("d12")) {
                if (!"".equals(formulaRealValue.toString())) {
                    formulaRealValue.append("/12");
                    formulaShowValue.insert(0, "(d12(");
                    formulaShowValue.append("))");
                    /*除12*/
                    equal();
                }
            } else if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if ("".equals(content) || content == null) {
                    return;
                }
                if (frontContent.equals("")) {
                    formulaRealValue.append("/12");
                    formulaShowValue.insert(0, "(d12(");
                    formulaShowValue.append("))");
                } else {
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(frontContent).append("((").append(content).append(")/12)");

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0, formulaShowValue.length());
                    formulaShowValue.append(frontContent).append("(d12((").append(content).append(")))");
                }
                equal();
            } else {
                if (!"".equals(currentNumber.toString())) {
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "/12)");
                    }
                    index = lastIndexInShow();
                    if (index >= 0) {
                        formulaShowValue.delete(index, formulaShowValue.length());
                        formulaShowValue.append("(d12(" + currentNumber + "))");
                    }
                    equal();
                }
            }
        }
        // Second point handler: once the first one has run, currentNumber always holds a point, so
        // this block only records lastInput and returns, and no value is pushed for a point key.
        if (".".equals(str)) {
            if (currentNumber.toString().contains(".")) {
                lastInput = str;
                return;
            }
            if ("".equals(currentNumber.toString())) {
                currentNumber.append("0.");
                formulaShowValue.append("0.");
                formulaRealValue.append("0.");
            } else {
                currentNumber.append(".");
                formulaShowValue.append(".");
                formulaRealValue.append(".");
            }
            tvFormula.setText(formulaShowValue);
            tvResult.setText(currentNumber);
        }
        // Recorded before the empty-token return, so a tap on the displays or on the show-big key
        // also sets lastInput to "".
        lastInput = str;

        if ("".equals(str)) {
            return;
        }

        // Pushes the current value out after each handled token. In percent mode a real value of
        // 0.5 is multiplied to 50 and written to mTv with scale places plus %, while the listener
        // gets final_value as a plain double string with %, such as 50.0%.
        if (isPercent) {
            //百分比
            if ("".equals(formulaRealValue.toString())) {
                if (mTv != null) {
                    mTv.setText(DecimalFormatUtils.DoubleFormat(0.0, scale) + "%");
                }

                if (mOnValueChange != null) {
                    mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.0, scale) + "%");
                }
            } else {
                //数值乘以100后加上%号
                double value = Double.valueOf(conditionData(formulaRealValue.toString()));
                double final_value = MathExtendUtils.multiply(value, 100.0);
                if (mTv != null) {
                    mTv.setText(DecimalFormatUtils.DoubleFormat(final_value, scale) + "%");
                }

                if (mOnValueChange != null) {
                    mOnValueChange.onSetValue(final_value + "%");
                }
            }

        } else {
            //正常数值
            //处理一下,不能出现formulaRealValue 为"" 类似的现象
            if ("".equals(formulaRealValue.toString())) {
                if (mTv != null) {
                    mTv.setText(DecimalFormatUtils.DoubleFormat(0.0, scale));
                }

                if (mOnValueChange != null) {
                    mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.0, scale));
                }
            } else {
                if (mTv != null) {
                    mTv.setText(DecimalFormatUtils.DoubleFormat(Double.valueOf(conditionData(formulaRealValue.toString())), scale));
                }

                if (mOnValueChange != null) {
                    // The listener receives the unformatted double text, e.g. 12.0, whereas mTv
                    // gets the value rounded to scale places.
                    mOnValueChange.onSetValue(Double.valueOf(conditionData(formulaRealValue.toString())) + "");
                }
            }

        }
    }

    /**
     * Maps the lone "-" that back() can leave, e.g. -5.0 backspaced to -5. then -5 then -, to 0.00
     * so Double.valueOf can parse it; any other string passes through unchanged.
     */
    private String conditionData(String toString) {
        if (toString.equals("-")) {
            return "0.00";
        } else {
            return toString;
        }
    }

    /**
     * Position of currentNumber in the show buffer; after equal() the buffer holds the formatted
     * result, so a raw result matches it at 0.
     */
    private int lastIndexInShow() {
        String number = currentNumber.toString();
        int index = formulaShowValue.toString().lastIndexOf(number);
        // A lone minus is skipped because Double.valueOf would throw on it. The fallback covers
        // currentNumber holding a raw result such as -12.0 while the shown buffer holds its
        // resutlScale formatting, in which case the whole shown buffer is replaced.
        if (index < 0 && !"-".equals(number) && formulaShowValue.toString().equals(
                DecimalFormatUtils.DoubleFormat(Double.valueOf(number), resutlScale))) {
            index = 0;
        }
        return index;
    }


    /**
     * Receives the outgoing value on every push and on clear(): a formatted zero, a raw double
     * string, or in percent mode that value with %.
     */
    public interface onValueChange {
        public void onSetValue(String value);
    }

    /**
     * Fired by the show-big key after the popup has already been dismissed.
     */
    public interface onShowBigClick {
        public void onBigClick();
    }

    /**
     * 清理数据
     */
    public void clear() {
        // Empties all three buffers and reports zero to mTv and the listener in the current mode;
        // lastInput is left as it was. Appending "" after each delete changes nothing.
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append("");
        currentNumber.delete(0, currentNumber.length());
        currentNumber.append("");

        //清理数据的时候，直接把对应TextView的值清空
        if (isPercent) {
            //百分比
            if (mTv != null) {
                mTv.setText(DecimalFormatUtils.DoubleFormat(0.0, scale) + "%");
            }
            if (mOnValueChange != null) {
                mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.0, scale) + "%");
            }
        } else {
            //正常数值
            if (mTv != null) {
                mTv.setText(DecimalFormatUtils.DoubleFormat(0.0, scale));
            }

            if (mOnValueChange != null) {
                mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.0, scale));
            }
        }


        // The displays return to their idle texts: 0 for the result and 0.00 for the formula.
        tvResult.setText("0");
        tvFormula.setText("0.00");

    }

    /**
     * 确定操作，得到结果
     */
    private void equal() {
        // A failed evaluation yields 0 from calcResult, which then replaces the buffers like any
        // other result. The real buffer and currentNumber become the raw result string, e.g.
        // -12.0, so transforms and back() work on it next.
        String result = String.valueOf(calcResult());
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        currentNumber.delete(0, currentNumber.length());
        formulaRealValue.append(result);
        currentNumber.append(result);
        tvResult.setText(DecimalFormatUtils.DoubleFormat(Double.valueOf(result), resutlScale));
        // tvFormula gets the expression before the shown buffer is overwritten, so the user sees
        // the expression beside its result; the buffer then keeps only the formatted result.
        tvFormula.setText(formulaShowValue);
        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append(DecimalFormatUtils.DoubleFormat(Double.valueOf(result), resutlScale));
    }


    /**
     * 回退
     */
    public void back() {
        // Removes the last character of the operand and of both expressions; the shown buffer is
        // trimmed on its own, so after equal() it loses the last character of the formatted result
        // rather than the one cut from currentNumber. A one-character operand resets everything to
        // the idle state, an empty operand changes nothing, and setFormula then pushes the trimmed
        // real value.
        if (currentNumber.length() > 1) {
            currentNumber.delete(currentNumber.length() - 1, currentNumber.length());
            if (formulaRealValue.length() > 1) {
                formulaRealValue.delete(formulaRealValue.length() - 1, formulaRealValue.length());
            }
            if (formulaShowValue.length() > 1) {
                formulaShowValue.delete(formulaShowValue.length() - 1, formulaShowValue.length());
            }
            tvResult.setText(currentNumber);
            tvFormula.setText(formulaShowValue);
        } else if (currentNumber.length() == 1) {
            currentNumber.delete(currentNumber.length() - 1, currentNumber.length());
            currentNumber.append("");
            formulaRealValue.delete(0, formulaRealValue.length());
            formulaShowValue.delete(0, formulaShowValue.length());
            tvResult.setText("0");
            tvFormula.setText("0.00");
        }
    }

    /**
     * 计算算式的结果
     */
    private double calcResult() {
        // Parses formulaRealValue with the expr library, evaluates it in a fresh
        // SimpleEvaluationContext when the tree is evaluatable, and reads the resulting node's
        // text as a double, e.g. (0-(12)) gives -12.0. Any failure is printed and returns 0;
        // failures other than IOException also show a toast.
        Expr expr = null;
        try {
            expr = ExprParser.parse(formulaRealValue.toString());          //表达式计算
            Exprs.toUpperCase(expr);
            if (expr instanceof ExprEvaluatable) {
                expr = ((ExprEvaluatable) expr).evaluate(new SimpleEvaluationContext());
            }
            return Double.parseDouble(expr.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ee) {
            ToastUtils.show(" 计算表达式出错");
            ee.printStackTrace();

        }
        return 0;
    }


    /**
     * 设置要回显和写入结果的TextView
     */
    public void setTextView(TextView textView, boolean isPercent, int scale) {
        // Retargets the popup to another TextView and restarts: buffers and displays are reset,
        // then initData seeds the displays from the new text. A contentStr set earlier stays
        // non-null and still takes precedence over the TextView's text in initData.
        this.mTv = textView;
        this.isPercent = isPercent;
        this.scale = scale;

        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append("");
        currentNumber.delete(0, currentNumber.length());
        currentNumber.append("");
        tvResult.setText("0");
        tvFormula.setText("0.00");

        initData();
    }

    /**
     * String variant of setTextView with the same reset and reseeding from contentStr; mTv is left
     * as it was, so a TextView set earlier keeps receiving values.
     */
    public void setTextView(String contentStr, boolean isPercent, int scale) {
        this.contentStr = contentStr;
        this.isPercent = isPercent;
        this.scale = scale;

        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append("");
        currentNumber.delete(0, currentNumber.length());
        currentNumber.append("");
        tvResult.setText("0");
        tvFormula.setText("0.00");


        initData();
    }

    /**
     * Seeds only the two displays; the buffers stay empty, so the next digit begins a fresh number
     * and the transform keys have no operand until one is typed. In percent mode the last
     * character, expected to be %, is cut before parsing, e.g. 12.50% shows 12.50, and the
     * remaining text must parse as a double. A zero value shows the idle texts instead.
     */
    private void initData() {
        String content = "";
        //回显值需要考虑百分比的场景
        if (mTv != null) {
            content = mTv.getText().toString();
        }

        if (contentStr != null) {
            content = contentStr;
        }

        if (!"".equals(content)) {
            if (isPercent) {
                //百分比
                double p = Double.valueOf(content.substring(0, content.length() - 1));
                if (p == 0) {
                    formulaShowValue.append("");
                    formulaRealValue.append("");
                    currentNumber.append("");
                    tvFormula.setText("0.00");
                    tvResult.setText("0");
                } else {
                    tvFormula.setText(content.substring(0, content.length() - 1));
                    tvResult.setText(content.substring(0, content.length() - 1));
                }
            } else {
                //普通数值
                if (Double.valueOf(content) == 0) {
                    formulaShowValue.append("");
                    formulaRealValue.append("");
                    currentNumber.append("");
                    tvFormula.setText("0.00");
                    tvResult.setText("0");
                } else {
                    tvFormula.setText(content);
                    tvResult.setText(content);
                }
            }
        }
    }

    /**
     * 获取到要断开的位置开始截取
     */
    public String getBreaktContent(String content) {
        // Walks backwards from the end, counting ")" as +1 and "(" as -1, until the count returns
        // to zero at the "(" matching the final ")", and returns the text between them, e.g.
        // 2*(3+4) gives 3+4. The input is expected to end in ")". The scan stops at length 1, so a
        // match at index 0 is never seen; preBp then stays 0 and the result is everything but the
        // last character, e.g. (3+4) gives (3+4.
        int preBp = 0;
        int count = 0;
        String origin = content;

        outer:
        while (content.length() > 1) {
            String temp = content.substring(content.length() - 1, content.length());
            if (temp.equals(")")) {
                count++;
            }
            if (temp.equals("(")) {
                count--;
            }
            //说明这个()对已经结束了
            if (count == 0) {
                preBp = content.length();
                break outer;
            }
            content = content.substring(0, content.length() - 1);
        }

        content = origin.substring(preBp, origin.length() - 1);
        return content;
    }

    /**
     * 获取最后一对括号之前的内容
     */
    public String getBreaktFrontContent(String content) {
        // Uses the same backward bracket count as getBreaktContent and returns the text before the
        // matching "(", e.g. 2*(3+4) gives 2*. When no match is found past index 0, as for (3+4),
        // it returns an empty string, which callers treat as having no front part.
        String origin = content;
        int CurBp = 0;
        int count = 0;
        outer:
        while (content.length() > 1) {
            String temp = content.substring(content.length() - 1, content.length());//最后一位

            if (temp.equals(")")) {
                count++;
            }
            if (temp.equals("(")) {
                count--;
            }
            //说明这个()对已经结束了
            if (count == 0) {
                CurBp = content.length();
                break outer;
            }
            content = content.substring(0, content.length() - 1);
        }
        if (CurBp != 0) {
            origin = origin.substring(0, CurBp - 1);
        } else {
            //没有找到配对的括号
            return "";
        }
        return origin;
    }
}
