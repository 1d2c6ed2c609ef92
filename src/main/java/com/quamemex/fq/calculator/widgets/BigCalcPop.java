/*
 * Runs a calculator keypad in a PopupWindow: onClick maps each key to a token that setFormula
 * applies to three buffers and the display. formulaRealValue holds the expression the
 * org.boris.expr parser evaluates, formulaShowValue its readable form, and currentNumber the
 * operand being typed or the last raw result. equal() evaluates through calcResult and makes the
 * result the new starting point, while lastInput, lastOperational and the bracket counters carry
 * state between keys. After each key that does not return early, the result line's value goes,
 * formatted, to the bound TextView and the value listener, with a "%" suffix in percent mode.
 */
package com.quamemex.fq.calculator.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Every view that initListener wires, the two display lines included, reports its clicks to this
 * object, so all keypad input passes through onClick and then setFormula.
 */
public class BigCalcPop extends PopupWindow implements View.OnClickListener{
    //布局
    private View mPopView;
    public static final double BIG_HEIGHT_SCLE =0.6;
    //onclick event

    public void setOnShowBigClick(onShowSmallClick mOnShowBigClick) {
        mOnShowSmallClick=mOnShowBigClick;
    }
    private onShowSmallClick mOnShowSmallClick;

   /**
    * Callback fired from onClick after the popup has dismissed itself for the show-small key; it
    * may be left unset, since onClick checks it for null.
    */
   public interface onShowSmallClick
    {
        void onSmallClick();
    }

    /**
     * Receives a value string after each handled key and a zero from clear(); every call site
     * checks it for null, so leaving it unset is allowed.
     */
    private SmallCalcPop.onValueChange mOnValueChange;
    public void setmOnValueChange(SmallCalcPop.onValueChange mOnValueChange) {
        this.mOnValueChange = mOnValueChange;
    }



    /**
     * Top display line: the formula while typing, and after equal() the expression that was just
     * evaluated.
     */
    TextView tvFormula;
    /**
     * Bottom display line: the current operand or formatted result; its text is what setFormula
     * parses and pushes to the target view and the listener.
     */
    TextView tvResult;
    TextView tvPerCent;
    TextView tvShowSmall;
    TextView tvPositiveAndNegative;
    TextView tvMultiply12;
    TextView tvPoint;
    TextView tvDivided12;
    TextView tvEqual;
    TextView tvClear;
    LinearLayout llXSquare2;
    LinearLayout llXRoot2;
    LinearLayout llXSquareY;
    LinearLayout llXRootY;
    LinearLayout llLn;
    LinearLayout eSquareX;
    LinearLayout llLog;
    LinearLayout llReciprocal;
    TextView tvLeftBracket;
    TextView tvRightBracket;
    TextView tvDivided;
    TextView tvMultiply;
    TextView tvReduce;
    TextView tvPlus;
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
    LinearLayout llBack;

    ImageView imageView;


    /**
     * 公式显示的值
     */
    private StringBuffer formulaShowValue = new StringBuffer("");
    /**
     * 公式实际的值
     */
    private StringBuffer formulaRealValue = new StringBuffer("");
    /**
     * 公式当前值
     */
    private StringBuffer formulaTempValue = new StringBuffer("");
    /**
     * Operand currently being typed, or the raw result text after equal(); it is emptied after an
     * operator, a ')' or a power key, and the unary keys find it by lastIndexOf inside
     * formulaRealValue.
     */
    private StringBuffer currentNumber = new StringBuffer("");
    private boolean isPorN = true;// 正负判断标识

    /**
     * Branches that return early, such as "clear", a repeated "." or a digit after ")", leave the
     * earlier token in place here.
     */
    private String lastInput = "";// 记录上次键盘输入的数
    /**
     * Last binary-style key: one of + - * /, "^" or "yroot", set back to empty by equal(); while
     * it is "yroot", equal() and setNormalFormula close the open "^(1/" bracket.
     */
    private String lastOperational = ""; // 上次操作命令

    /**
     * Target view for pushed values; it is null after the first or third constructor unless
     * setTextView(TextView, boolean) binds one, and then only the listener receives values.
     */
    private TextView mTv;
    private Context mContext;
    private String tempStr = ""; // 临时公式
    /**
     * Percent mode: pushed values come from MathExtendUtils.multiply of the result and 100 and
     * carry a "%" suffix, and initData drops the last character of the seed text before parsing
     * it.
     */
    private boolean isPercent = false;
    /**
     * Scale passed to DecimalFormatUtils.DoubleFormat for values pushed to mTv and the listener;
     * the default is 2.
     */
    private int scale = 2;
    /**
     * Scale passed to DoubleFormat for the result line and for the show formula after equal(); the
     * unary keys also use it to find a formatted result inside formulaShowValue.
     */
    private int resutlScale=6;
    /**
     * Seed text from the third constructor or setTextView(String, ...); when not null it takes
     * precedence over mTv's text in initData.
     */
    private String contentStr;

    /**
     * Builds the popup with no target view and without calling initData, so it starts with empty
     * buffers and the layout's own display text.
     */
    public BigCalcPop(Context context) {
        mContext=context;
        initView(context);
        initListener();
        // setContentView has to follow initView, which is where mPopView is inflated.
        this.setContentView(mPopView);
        // 获取尺寸
        int popHeight = ( int) (ScreenUtils.getScreenHeight(context)*0.45);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is 45% of the value ScreenUtils.getScreenHeight returns, truncated to int;
        // for 1920 pixels that is 864.
        this.setHeight(popHeight);
        // Only this constructor makes the window focusable and outside-touchable; the other two
        // constructors do not call these setters.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
    }

    /**
     * Binds textView as the target and seeds the buffers from its current text through initData;
     * in percent mode that text must be a number followed by one character such as "%".
     */
    public BigCalcPop(Context context,TextView textView, boolean percent) {
        this.mTv=textView;
        mContext=context;
        isPercent=percent;
        initView(context);
        // initData writes to tvFormula and tvResult, so it needs initView to have run first.
        initData();
        initListener();
        this.setContentView(mPopView);
        // 获取尺寸
        int popHeight = ( int) (ScreenUtils.getScreenHeight(context)*0.55);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Here the height is 55% of the screen height; 1920 pixels gives 1056.
        this.setHeight(popHeight);
        this.update();
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    /**
     * Seeds from contentStr instead of a view, and scale sets how pushed values are formatted. The
     * fields are assigned before initView and initData because initData reads contentStr and
     * isPercent.
     */
    public BigCalcPop(Context context,String contentStr,boolean isPercent,int scale) {

        this.contentStr=contentStr;
        mContext=context;
        this.isPercent=isPercent;
        this.scale=scale;
        initView(context);
        initData();
        initListener();
        this.setContentView(mPopView);
        // 获取尺寸
        int popHeight = ( int) (ScreenUtils.getScreenHeight(context)*0.55);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(popHeight);
        this.update();
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    /**
     * Inflates popwindow_big_calc and looks up each key; every id must exist in that layout,
     * because initListener calls setOnClickListener on each field filled here.
     */
    private void initView(Context context) {
        mPopView= LayoutInflater.from(context).inflate(R.layout.popwindow_big_calc,null);
        tvFormula = mPopView.findViewById(R.id.tv_formula);
        tvResult = mPopView.findViewById(R.id.tv_result);
        tvPerCent = mPopView.findViewById(R.id.tv_per_cent);
        tvShowSmall = mPopView.findViewById(R.id.tv_show_small);
        tvPositiveAndNegative = mPopView.findViewById(R.id.tv_positive_and_negative);
        llBack = mPopView.findViewById(R.id.ll_back);
        tvMultiply12 = mPopView.findViewById(R.id.tv_multiply_12);
        tvPoint = mPopView.findViewById(R.id.tv_point);
        tvDivided12 = mPopView.findViewById(R.id.tv_divided_12);
        tvEqual = mPopView.findViewById(R.id.tv_equal);
        tvClear = mPopView.findViewById(R.id.tv_clear);
        llXSquare2 = mPopView.findViewById(R.id.ll_x_square_2);
        llXRoot2 = mPopView.findViewById(R.id.ll_x_root_2);
        llXSquareY = mPopView.findViewById(R.id.ll_x_square_y);
        llXRootY = mPopView.findViewById(R.id.ll_x_root_y);
        llLn = mPopView.findViewById(R.id.ll_ln);
        eSquareX = mPopView.findViewById(R.id.e_square_x);
        llLog = mPopView.findViewById(R.id.ll_log);
        llReciprocal = mPopView.findViewById(R.id.ll_reciprocal);
        tvLeftBracket = mPopView.findViewById(R.id.tv_left_bracket);
        tvRightBracket = mPopView.findViewById(R.id.tv_right_bracket);
        tvDivided = mPopView.findViewById(R.id.tv_divided);
        tvMultiply = mPopView.findViewById(R.id.tv_multiply);
        tvReduce = mPopView.findViewById(R.id.tv_reduce);
        tvPlus = mPopView.findViewById(R.id.tv_plus);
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
     * Must run after initView; the show-small key is wired like the others, and onClick gives it
     * its own handling.
     */
    private void initListener() {
        tvFormula.setOnClickListener(this);
        tvResult.setOnClickListener(this);
        tvPerCent.setOnClickListener(this);
        tvShowSmall.setOnClickListener(this);
        tvPositiveAndNegative.setOnClickListener(this);
        llBack.setOnClickListener(this);
        tvMultiply12.setOnClickListener(this);
        tvDivided12.setOnClickListener(this);
        tvEqual.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvPoint.setOnClickListener(this);
        llXSquare2.setOnClickListener(this);
        llXRoot2.setOnClickListener(this);
        llXSquareY.setOnClickListener(this);
        llXRootY.setOnClickListener(this);
        llLn.setOnClickListener(this);
        eSquareX.setOnClickListener(this);
        llLog.setOnClickListener(this);
        llReciprocal.setOnClickListener(this);
        tvLeftBracket.setOnClickListener(this);
        tvRightBracket.setOnClickListener(this);
        tvDivided.setOnClickListener(this);
        tvMultiply.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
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
     * Maps the clicked view's id to a token string such as a digit, an operator or a function
     * name, then passes it to setFormula; an id with no case, like the two display lines, yields
     * an empty token.
     */
    @Override
    public void onClick(View view) {
        String s="";
        switch (view.getId())
        {
            case R.id.ll_back:
                s ="back";
                break;

            case R.id.tv_clear:
                s= "clear";
                break;
            case R.id.tv_per_cent:
                s="percent";
                break;
            case R.id.tv_divided:
                s="/";
                break;
            case R.id.tv_multiply:
                s="*";
                break;
            case R.id.tv_reduce:
                s="-";
                break;
            case R.id.tv_plus:
                s="+";
                break;
            case R.id.tv_point:
                s=".";
                break;
            case R.id.tv_equal:
                // equal() runs before the "=" token reaches setFormula, where no branch matches
                // "=" but it is recorded as lastInput and the new result is pushed out.
                equal();
                s="=";
                break;

            case R.id.tv_0:
                s="0";
                break;
            case R.id.tv_1:
                s="1";
                break;

            case R.id.tv_2:
                s="2";
                break;

            case R.id.tv_3:
                s="3";
                break;

            case R.id.tv_4:
                s="4";
                break;

            case R.id.tv_5:
                s="5";
                break;

            case R.id.tv_6:
                s="6";
                break;

            case R.id.tv_7:
                s="7";
                break;

            case R.id.tv_8:
                s="8";
                break;

            case R.id.tv_9:
                s="9";
                break;
            case R.id.tv_positive_and_negative:
                s="pOrN";
                break;
            case R.id.tv_left_bracket:
                s="(";
                break;
            case R.id.tv_right_bracket:
                s=")";
                break;
            case R.id.tv_divided_12:
                s="d12";
                break;
            case R.id.tv_multiply_12:
                s="m12";
                break;
            case R.id.ll_x_square_2:
                s="sqr";
                break;
            case R.id.ll_x_root_2 :
                s="root";
                break;
            case R.id.ll_x_square_y:
                s="^";
                break;
            case R.id.ll_x_root_y:
                s="yroot";
                break;
            case R.id.ll_ln:
                s="ln";
                break;
            case R.id.e_square_x:
                s="exp";
                break;
            case R.id.ll_log:
                s="log";
                break;
            case R.id.ll_reciprocal:
                s="reciproc";
                break;
            case R.id.tv_show_small:
                // The token stays empty for this key, so setFormula only records it in lastInput
                // and returns before pushing any value.
                dismiss();
                if (mOnShowSmallClick!=null)
                {
                     mOnShowSmallClick.onSmallClick();
                }
                break;
        }
        // Runs for every click, including the show-small key after the popup has been dismissed.
        setFormula(s);
    }

    /**
     * Applies one key token; each if-block below handles one kind of key. Most unary keys share
     * three paths chosen by lastInput: the same key repeated acts on the whole formula, which
     * equal() has already replaced by the result; a key right after ')' acts on the last bracket
     * group; otherwise it acts on currentNumber. Afterwards lastInput is recorded and the result
     * line's value is pushed out.
     */
    public void setFormula(String str) {
        // Clearing returns before lastInput is recorded, so the earlier key's token is kept.
        if ("clear".equals(str)) {
            // 清除所有
            clear();
            return;
        }
        // 数字
        if ("0123456789".contains(str) && !"".equals(str)) {

            // A digit after a key that produced a finished value starts a new calculation instead
            // of extending the result.
            if (lastInput.equals("=") || lastInput.equals("percent")||lastInput.equals("m12")
                    ||lastInput.equals("d12")||lastInput.equals("sqr")||lastInput.equals("root")
                    ||lastInput.equals("ln")||lastInput.equals("exp")||lastInput.equals("log")
                    ||lastInput.equals("reciproc")||lastInput.equals("pOrN")
                    ) {
                clear();
            }
            // A digit right after a closing bracket is ignored, so "(1+2)" cannot be followed
            // directly by "3" without an operator.
            if (!"".equals(formulaRealValue.toString())) {
                if (")".equals(formulaRealValue.toString().substring(formulaRealValue.length() - 1, formulaRealValue.length()))) {
                    return;
                }
            }
            // The digit goes to all three buffers so the typed operand, the parsed expression and
            // the readable form stay aligned.
            currentNumber.append(str);
            formulaShowValue.append(str);
            formulaRealValue.append(str);
            tvFormula.setText(formulaShowValue);
            tvResult.setText(currentNumber);

        }

        // 正负
        if ("pOrN".equals(str)) {
            // After a first sign change, equal() has turned formulaRealValue into the result, so a
            // second press wraps it whole: "-5.0" becomes "0-(-5.0)", and the leading "-" of the
            // show text is toggled.
            if (lastInput.equals("pOrN")) {
                if(!"".equals(formulaRealValue.toString()))
                {
                    formulaRealValue.insert(0, "0-(");
                    formulaRealValue.append(")");
                    if (formulaShowValue.toString().startsWith("-")) {
                        formulaShowValue.delete(0, 1);
                    }else
                    {
                        formulaShowValue.insert(0, "-");
                    }
                    equal();
                }
            } else if (lastInput.equals(")")) {
                // After ')' the sign applies to the last bracket group: content is its inner text
                // and frontContent is what precedes its "(".
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                // An empty frontContent means the group begins the formula, so the whole formula
                // is negated: "(3+4)" becomes "0-(3+4)".
                if (frontContent.equals(""))
                {
                    formulaRealValue.insert(0, "0-");
                    formulaShowValue.insert(0, "-");
                }else {
                    // The formula is rebuilt with the group negated; for "2*(3+4)" frontContent is
                    // "2*" and content "3+4", giving "2*(0-(3+4))", which is -14.
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(frontContent);
                    formulaRealValue.append("(0-(");
                    formulaRealValue.append(content);
                    formulaRealValue.append("))");

                    // The bracket lookup is repeated on the show formula, since its text differs
                    // from the real one.
                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(-(");
                    formulaShowValue.append(content);
                    formulaShowValue.append("))");
                }

                equal();
            } else {
                // Otherwise the last operand is negated in place; with currentNumber empty,
                // nothing is rewritten.
                if(!"".equals(currentNumber.toString()))
                {
                    // The operand is found by its last occurrence and everything from there on is
                    // replaced: real "2+35" with operand "35" becomes "2+(0-(35))".
                    int orginalIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (orginalIndex >= 0 ) {
                        formulaRealValue.delete(orginalIndex,formulaRealValue.length());
                        formulaRealValue.append("(0-(" + currentNumber + "))");
                    }

                    // A just-typed operand sits in the show formula as typed; otherwise it is a
                    // result that equal() wrote there formatted with resutlScale, so the formatted
                    // text is searched for instead.
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int showIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(-" + currentNumber + ")");
                        }
                    }else {
                        int showIndex = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale));
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(" + "-"+DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale)+ ")");
                        }
                    }
                    // equal() evaluates the rewritten formula, so a sign change shows its result
                    // at once.
                    equal();
                }

            }
        }

        // 四则运算符
        if ("+-*/".contains(str) && !"".equals(str)) {
            // Operators are handled by setNormalFormula; lastInput and the value push still follow
            // below.
            setNormalFormula(str);
        }
        // 退格
        if ("back".equals(str)) {
            back();
        }

        // 小数点
        if (".".equals(str)) {
            // A second decimal point in one operand is ignored, returning before lastInput is
            // recorded.
            if (currentNumber.toString().contains(".")) {
                return;
            }
            // A point with no digits before it gets a leading zero in all three buffers, so ".5"
            // is entered as "0.5".
            if ("".equals(currentNumber.toString())) {
                currentNumber.append("0.");
                formulaShowValue.append("0.");
                formulaRealValue.append("0.");
            }else
            {
                currentNumber.append(".");
                formulaShowValue.append(".");
                formulaRealValue.append(".");
            }

            tvFormula.setText(formulaShowValue);
            tvResult.setText(currentNumber);

        }

        // 左括号
        if ("(".equals(str)) {
            // An opening bracket is refused right after ')' or in the middle of an operand, so it
            // can only start a new operand, for example after an operator or on an empty formula.
            if (!"".equals(formulaRealValue.toString())) {
                if (")".equals(formulaRealValue.toString().substring(formulaRealValue.length() - 1, formulaRealValue.length()))) {
                    return;
                }
            }
            if (!"".equals(currentNumber.toString())) {
                return;
            }
            if (lastInput.equals("=")) {
                clear();
            }
            formulaShowValue.append("(");
            formulaRealValue.append("(");
            // Counts brackets opened since the last equal(); this bounds how many ')' are
            // accepted.
            leftBracketNum++;
            tvFormula.setText(formulaShowValue);
        }
        if (")".equals(str)) {
            // A ')' is refused right after another ')' and whenever every '(' opened since equal()
            // is already closed.
            if (lastInput.equals(")")) {
                return;
            }
            if (rightBracketNum >= leftBracketNum) {
                return;
            }
            if (rightBracketNum < leftBracketNum) {
                formulaShowValue.append(")");
                formulaRealValue.append(")");
                rightBracketNum++;
                // Emptying currentNumber makes the bracket group the operand, so the next unary
                // key takes its ')' path and works on the whole group.
                currentNumber.delete(0,currentNumber.length());
                currentNumber.append("");
                tvFormula.setText(formulaShowValue);
            }
        }
        // 百分比
        if ("percent".equals(str)) {
            // A repeated percent divides the whole formula, already replaced by the last result,
            // by 100: "0.5" becomes "0.5/100".
            if (lastInput.equals("percent")) {
                if(!"".equals(formulaRealValue.toString()))
                {
                    formulaRealValue.append("/100");
                    formulaShowValue.insert(0, "(percent(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {
                // The ')' path matches the sign key: "2*(30+20)" becomes "2*((30+20)/100)", which
                // is 1, while a group that starts the formula just gets "/100" appended.
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    formulaRealValue.append("/100");
                    formulaShowValue.insert(0, "(percent(");
                    formulaShowValue.append("))");
                }else {
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(frontContent);
                    formulaRealValue.append("((");
                    formulaRealValue.append(content);
                    formulaRealValue.append(")/100)");

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(percent((");
                    formulaShowValue.append(content);
                    formulaShowValue.append(")))");
                }

                equal();
            } else {

                // Operand path: real "3*50" with operand "50" becomes "3*(50/100)", which equal()
                // turns into 1.5.
                if (!"".equals(currentNumber.toString())) {
                    int orginalIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (orginalIndex >= 0) {
                        formulaRealValue.delete(orginalIndex,formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "/100)");
                    }

                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int showIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(percent(" + currentNumber.toString() + "))");
                        }
                    }else {
                        int showIndex = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale));
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(percent(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale) + "))");
                        }
                    }

                    equal();
                }
            }
        }
        // 乘12
        if ("m12".equals(str)) {
            // Multiply-by-12 follows the percent pattern with "*12": a repeated press on result
            // "2.0" gives "2.0*12", after ')' "1+(2+3)" gives "1+((2+3)*12)", and operand "5"
            // becomes "(5*12)".
            if (lastInput.equals("m12")) {
                if(!"".equals(formulaRealValue.toString()))
                {
                    formulaRealValue.append("*12");
                    formulaShowValue.insert(0, "(m12(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    formulaRealValue.append("*12");
                    formulaShowValue.insert(0, "(m12(");
                    formulaShowValue.append("))");
                }else {
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(frontContent);
                    formulaRealValue.append("((");
                    formulaRealValue.append(content);
                    formulaRealValue.append(")*12)");

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(m12((");
                    formulaShowValue.append(content);
                    formulaShowValue.append(")))");
                }

                equal();
            } else {
                if (!"".equals(currentNumber.toString())) {
                    int orginalIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (orginalIndex >= 0) {
                        formulaRealValue.delete(orginalIndex,formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "*12)");
                    }

                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int showIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(m12(" + currentNumber + "))");
                        }
                    }else {
                        int showIndex = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale));
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(m12(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale) + "))");
                        }
                    }

                    equal();
                }
            }
        }


        // 除12
        if ("d12".equals(str)) {
            // Divide-by-12 follows the same pattern with "/12": operand "24" becomes "(24/12)",
            // which is 2, and a group "(6+6)" that starts the formula becomes "(6+6)/12", which is
            // 1.
            if (lastInput.equals("d12")) {
                if(!"".equals(formulaRealValue.toString()))
                {
                    formulaRealValue.append("/12");
                    formulaShowValue.insert(0, "(d12(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    formulaRealValue.append("/12");
                    formulaShowValue.insert(0, "(d12(");
                    formulaShowValue.append("))");
                }else {
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(frontContent);
                    formulaRealValue.append("((");
                    formulaRealValue.append(content);
                    formulaRealValue.append(")/12)");

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(d12((");
                    formulaShowValue.append(content);
                    formulaShowValue.append(")))");
                }

                equal();
            } else {
                if(!"".equals(currentNumber.toString()))
                {
                    int orginalIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (orginalIndex >= 0) {
                        formulaRealValue.delete(orginalIndex,formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "/12)");
                    }
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int showIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(d12(" + currentNumber + "))");
                        }
                    }else {
                        int showIndex = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale));
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(d12(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale) + "))");
                        }
                    }

                    equal();
                }
            }
        }

        // 倒数
        if ("reciproc".equals(str)) {
            // A repeated reciprocal puts "1/" before the whole formula, which is the last result:
            // "4.0" becomes "1/4.0", which is 0.25.
            if (lastInput.equals("reciproc")) {
                if(!"".equals(formulaRealValue.toString()))
                {
                    formulaRealValue.insert(0,"1/");
                    formulaShowValue.insert(0, "(reciproc(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    // A group at the start gets "1/" in front: "(2+2)" becomes "1/(2+2)"; with
                    // text before the group, "3+(2+2)" becomes "3+(1/(2+2))".
                    formulaRealValue.insert(0,"1/");
                    formulaShowValue.insert(0, "(reciproc(");
                    formulaShowValue.append("))");
                }else {
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(frontContent);
                    formulaRealValue.append("(1/(");
                    formulaRealValue.append(content);
                    formulaRealValue.append("))");

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(reciproc((");
                    formulaShowValue.append(content);
                    formulaShowValue.append(")))");
                }

                equal();
            } else {
                if(!"".equals(currentNumber.toString()))
                {
                    // Operand path: operand "8" in "1+8" becomes "1+(1/8)", which is 1.125.
                    int orginalIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (orginalIndex >= 0) {
                        formulaRealValue.delete(orginalIndex,formulaRealValue.length());
                        formulaRealValue.append("(1/" + currentNumber + ")");
                    }

                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int showIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(reciproc(" + currentNumber + "))");
                        }
                    }else {
                        int showIndex = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale));
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(reciproc(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale)+ "))");
                        }
                    }

                    equal();
                }
            }
        }


        // 平方
        if ("sqr".equals(str)) {
            // Square, root, ln, exp and log work differently from the keys above: the value is
            // computed here in Java, and its String.valueOf text replaces the operand in
            // formulaRealValue, while only the show formula keeps the function name.
            if (lastInput.equals("sqr")) {
                if(!"".equals(formulaRealValue.toString()))
                {
                    // A repeated square works on currentNumber, which equal() set to the last raw
                    // result: "9.0" gives "81.0", which replaces the whole real formula.
                    String result =String.valueOf( Math.pow(Double.valueOf(currentNumber.toString()), 2));
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0,"(sqr(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {
                // The bracket group is evaluated alone by calcResult(String); a failed evaluation
                // there gives 0, so its square is 0.0.
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    // Group at the start: real "(2+1)" becomes "9.0", and the show text becomes
                    // "(sqr(2+1))".
                    String result =String.valueOf( Math.pow(calcResult( content), 2));
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0,"(sqr");
                    formulaShowValue.append(")");
                }else {
                    // Text before the group is kept and the group is replaced by its square:
                    // "5+(2+1)" becomes "5+9.0", which equal() turns into 14.0.
                    formulaRealValue.delete(0,formulaRealValue.length());
                    String result =String.valueOf( Math.pow(calcResult( content), 2));
                    formulaRealValue.append(frontContent);
                    formulaRealValue.append(result);

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(sqr((");
                    formulaShowValue.append(content);
                    formulaShowValue.append(")))");
                }
                equal();
            } else {
                if(!"".equals(currentNumber.toString()))
                {
                    // Operand path: real "2+3" with operand "3" becomes "2+9.0".
                    int orginalIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (orginalIndex >= 0) {
                        formulaRealValue.delete(orginalIndex,formulaRealValue.length());
                        String result =String.valueOf( Math.pow(Double.valueOf(currentNumber.toString()), 2));
                        formulaRealValue.append(result);
                    }

                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int showIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(sqr(" + currentNumber + "))");
                        }
                    }else {
                        int showIndex = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale));
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(sqr(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale)+ "))");
                        }
                    }

                    equal();
                }
            }
        }

        // 开方
        if ("root".equals(str)) {
            // Square root follows the square key with Math.sqrt: operand "16" becomes "4.0", and a
            // group "(9+16)" that starts the formula becomes "5.0".
            if (lastInput.equals("root")) {
                if(!"".equals(formulaRealValue.toString()))
                {
                    String result =String.valueOf( Math.sqrt(Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0,"(root(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    String result =String.valueOf( Math.sqrt(calcResult( content)));
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0,"(root");
                    formulaShowValue.append(")");
                }else {
                    formulaRealValue.delete(0,formulaRealValue.length());
                    String result =String.valueOf( Math.sqrt(calcResult( content)));
                    formulaRealValue.append(frontContent);
                    formulaRealValue.append(result);

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(root((");
                    formulaShowValue.append(content);
                    formulaShowValue.append(")))");
                }
                equal();
            } else {
                if(!"".equals(currentNumber.toString()))
                {
                    int orginalIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (orginalIndex >= 0) {
                        formulaRealValue.delete(orginalIndex,formulaRealValue.length());
                        String result =String.valueOf( Math.sqrt(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(result);
                    }

                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int showIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(root(" + currentNumber + "))");
                        }
                    }else {
                        // The scale is written as 6 here, the value resutlScale holds, so the
                        // search text matches what equal() wrote into the show formula.
                        int showIndex = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),6));
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(root(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),6)+ "))");
                        }
                    }

                    equal();
                }
            }
        }

        // 自然对数
        if ("ln".equals(str)) {
            // Natural log uses Math.log on the same three paths; operand "1" becomes "0.0".
            if (lastInput.equals("ln")) {
                if(!"".equals(formulaRealValue.toString()))
                {
                    String result =String.valueOf( Math.log(Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0,"(ln(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    String result =String.valueOf( Math.log(calcResult(content)));
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0,"(ln");
                    formulaShowValue.append(")");
                }else {
                    formulaRealValue.delete(0,formulaRealValue.length());
                    String result =String.valueOf( Math.log(calcResult(content)));
                    formulaRealValue.append(frontContent);
                    formulaRealValue.append(result);

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(ln((");
                    formulaShowValue.append(content);
                    formulaShowValue.append(")))");
                }
                equal();
            } else {
                if(!"".equals(currentNumber.toString()))
                {
                    int orginalIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (orginalIndex >= 0) {
                        formulaRealValue.delete(orginalIndex,formulaRealValue.length());
                        String result =String.valueOf( Math.log(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(result);
                    }

                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int showIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(ln(" + currentNumber + "))");
                        }
                    }else {
                        int showIndex = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale));
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(ln(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale) + "))");
                        }
                    }

                    equal();
                }
            }
        }

        // 以e为底n次方
        if ("exp".equals(str)) {
            if (lastInput.equals("ln")) {
                if(!"".equals(formulaRealValue.toString()))
                {
                    // Raises e to the operand.
                    String result =String.valueOf( Math.pow(Math.E,Double.valueOf(currentNumber.toString() )));
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0,"(exp(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {
                // After ')' e is raised to the group's value: a leading "(1-1)" becomes "1.0", and
                // with text before the group, "2+(0)" becomes "2+1.0".
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    String result =String.valueOf( Math.pow(Math.E,calcResult(content )));
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0,"(exp");
                    formulaShowValue.append(")");
                }else {
                    formulaRealValue.delete(0,formulaRealValue.length());
                    String result =String.valueOf( Math.pow(Math.E,calcResult(content )));
                    formulaRealValue.append(frontContent);
                    formulaRealValue.append(result);

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(exp((");
                    formulaShowValue.append(content);
                    formulaShowValue.append(")))");
                }
                equal();
            } else {
                // Operand path: operand "0" in "5*0" is found at index 2 and becomes "5*1.0".
                if(!"".equals(currentNumber.toString()))
                {
                    int orginalIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (orginalIndex >= 0) {
                        formulaRealValue.delete(orginalIndex,formulaRealValue.length());
                        String result =String.valueOf( Math.pow(Math.E,Double.valueOf(currentNumber.toString() )));
                        formulaRealValue.append(result);
                    }

                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int showIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(exp(" + currentNumber + "))");
                        }
                    }else {
                        int showIndex = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale));
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(exp(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale) + "))");
                        }
                    }

                    equal();
                }
            }
        }

        // 以10为底的对数
        if ("log".equals(str)) {
            // Base-10 log uses Math.log10 on the same paths; operand "100" becomes "2.0", and a
            // leading group "(50+50)" also becomes "2.0".
            if (lastInput.equals("log")) {
                if(!"".equals(formulaRealValue.toString()))
                {
                    String result =String.valueOf( Math.log10(Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0,"(log(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    String result =String.valueOf( Math.log10(calcResult(content)));
                    formulaRealValue.delete(0,formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0,"(log");
                    formulaShowValue.append(")");
                }else {
                    formulaRealValue.delete(0,formulaRealValue.length());
                    String result =String.valueOf( Math.log10(calcResult(content)));
                    formulaRealValue.append(frontContent);
                    formulaRealValue.append(result);

                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(log((");
                    formulaShowValue.append(content);
                    formulaShowValue.append(")))");
                }
                equal();
            } else {
                if(!"".equals(currentNumber.toString()))
                {
                    int orginalIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (orginalIndex >= 0) {
                        formulaRealValue.delete(orginalIndex,formulaRealValue.length());
                        String result =String.valueOf( Math.log10(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(result);
                    }


                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int showIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(log(" + currentNumber + "))");
                        }
                    }else {
                        int showIndex = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale));
                        if (showIndex >= 0) {
                            formulaShowValue.delete(showIndex, formulaShowValue.length());
                            formulaShowValue.append("(log(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()),resutlScale) + "))");
                        }
                    }
                    equal();
                }
            }
        }

        // 幂
        if ("^".equals(str)) {
            // Power leaves the operator in the formula for the parser; a second "^" in a row is
            // refused.
            if ("^".equals(lastInput)) {
                return;
            }
            // A formula starting with "-", such as a negated result "-8.0", is wrapped as
            // "(0-8.0)", so the exponent applies to the whole value: "(0-8.0)^2" is 64.
            if(formulaRealValue.toString().startsWith("-"))
            {
                formulaRealValue.insert(0,"(0");
                formulaRealValue.append(")");
            }

            // After ')' the caret follows the group; a group at the start simply gets "^"
            // appended, so "(1+2)" becomes "(1+2)^".
            if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    formulaRealValue.append(str);
                    formulaShowValue.append(str);
                }else {
                    formulaRealValue.delete(0,formulaRealValue.length());
                    // The rebuilt text is the front, the group in brackets, then "^": "2*(1+2)"
                    // becomes "2*(1+2)^".
                    formulaRealValue.append(frontContent).append("(").append(content).append(")").append("^");
                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent).append("(").append(content).append(")").append("^");
                }
                // Returning here skips the lastInput update at the end of setFormula, so it is
                // recorded before returning.
                lastInput = str;
                return;

            } else {
                // Operand path: "^" is appended and currentNumber emptied so the exponent is typed
                // as a new operand; on an empty formula nothing is appended.
                if(!"".equals(formulaRealValue.toString()))
                {
                    formulaRealValue.append(str);
                    formulaShowValue.append(str);
                    currentNumber.delete(0, currentNumber.length());
                    currentNumber.append("");
                    tvResult.setText("0");
                }
                tvFormula.setText(formulaShowValue);
                lastOperational = str;
            }
        }

        // y次方根
        if ("yroot".equals(str)) {
            // The y-th root is written for the parser as x^(1/y); a second "yroot" in a row is
            // refused.
            if ("yroot".equals(lastInput)) {
                return;
            }
            // After ')' the group becomes the base: a leading "(27)" becomes "(27)^(1/", and then
            // "3" and "=" give "(27)^(1/3)".
            if (lastInput.equals(")")) {
                String content = getBreaktContent(formulaRealValue.toString());
                String frontContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(content)||content==null)
                {
                    return;
                }
                if (frontContent.equals(""))
                {
                    formulaRealValue.append("^(1/");
                    formulaShowValue.append("yroot");
                }else {
                    formulaRealValue.delete(0,formulaRealValue.length());
                    // With text before the group, "1+(27)" becomes "1+(27)^(1/".
                    formulaRealValue.append(frontContent).append("(").append(content).append(")").append("^(1/");
                    content = getBreaktContent(formulaShowValue.toString());
                    frontContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0,formulaShowValue.length());
                    formulaShowValue.append(frontContent);
                    formulaShowValue.append("(yroot((");
                    formulaShowValue.append(content);
                    formulaShowValue.append(")))");
                }
                // This returns before lastInput is recorded, so both are recorded here.
                lastOperational = str;
                lastInput = str;
                return;

            } else {
                if(!"".equals(formulaRealValue.toString()))
                {
                    // The index typed next goes inside "(1/". equal(), or an operator right after
                    // the index, adds the closing bracket because lastOperational is "yroot".
                    formulaRealValue.append("^(1/");
                    formulaShowValue.append("yroot");
                    currentNumber.delete(0, currentNumber.length());
                    currentNumber.append("");
                    tvResult.setText("0");
                }
                tvFormula.setText(formulaShowValue);
                lastOperational = str;
            }
        }

        // 记录键盘最后操作
        lastInput = str;
        // An empty token, from the show-small key or an unmapped view, stops here with nothing
        // pushed.
        if ("".equals(str)) {
            return;
        }
        // 赋值
        if (isPercent) {
            // An empty formula pushes zero, formatted with scale and followed by "%".
            if ("".equals(formulaRealValue.toString())) {
                if (mTv!=null)
                {
                    mTv.setText((DecimalFormatUtils.DoubleFormat(0, scale)+"%"));
                }

                if (mOnValueChange!=null)
                {
                    mOnValueChange.onSetValue((DecimalFormatUtils.DoubleFormat(0, scale)+"%"));
                }

            } else {
                String tempResult =tvResult.getText().toString();
                // The result line's text and 100 are passed to MathExtendUtils.multiply, and the
                // value is formatted with scale plus "%". After an operator key the result line
                // reads "0", so zero is pushed then.
                double v = MathExtendUtils.multiply(Double.valueOf(tvResult.getText().toString()), 100);
                if (mTv!=null)
                {
                    mTv.setText((DecimalFormatUtils.DoubleFormat(v, scale ))+"%");
                }


                if (mOnValueChange!=null)
                {
                    mOnValueChange.onSetValue((DecimalFormatUtils.DoubleFormat(v, scale))+"%");
                }
            }
        } else {
            // Without percent, the view gets the result line's text formatted with scale, while
            // the listener gets the raw text passed through conditionData.
            if ("".equals(formulaRealValue.toString())) {
                if (mTv!=null)
                {
                    mTv.setText((DecimalFormatUtils.DoubleFormat(0, scale )));
                }


                if (mOnValueChange!=null)
                {
                    mOnValueChange.onSetValue((DecimalFormatUtils.DoubleFormat(0, scale )));
                }
            } else {
                if (mTv!=null)
                {
                    mTv.setText((DecimalFormatUtils.DoubleFormat(Double.valueOf(tvResult.getText().toString()), scale )));
                }

                if (mOnValueChange!=null)
                {
                    mOnValueChange.onSetValue(conditionData(tvResult.getText().toString()) );
                }
            }
        }
    }




    // 清除所有
    public void clear() {
        // Empties the three buffers, pushes zero, with "%" in percent mode, to the view and
        // listener, and resets both display lines.
        formulaRealValue.delete(0,formulaRealValue.length());
        formulaRealValue.append("");
        formulaShowValue.delete(0,formulaShowValue.length());
        formulaShowValue.append("");
        currentNumber.delete(0,currentNumber.length());
        currentNumber.append("");

        if (isPercent) {
            if (mTv!=null)
            {
                mTv.setText((DecimalFormatUtils.DoubleFormat(0, scale)+"%"));
            }


            if (mOnValueChange!=null)
            {
                mOnValueChange.onSetValue((DecimalFormatUtils.DoubleFormat(0, scale)+"%"));
            }
        } else {
            if (mTv!=null)
            {
                mTv.setText((DecimalFormatUtils.DoubleFormat(0, scale )));
            }


            if (mOnValueChange!=null)
            {
                mOnValueChange.onSetValue((DecimalFormatUtils.DoubleFormat(0, scale )));
            }
        }

        tvResult.setText("0");
        tvFormula.setText("0.00");

    }



    /**
     * Bracket counters for the ')' check in setFormula; equal() resets both to zero.
     */
    private int leftBracketNum;
    private int rightBracketNum;

    /**
     * Evaluates formulaRealValue and makes the result the new starting point: the raw result
     * replaces the real formula and currentNumber, and its formatted form replaces the show
     * formula. For "2+3" the result is 5.0, and a following "+" continues from "5.0".
     */
    private void equal() {
        String resultTemp;
        // A y-th root key leaves "^(1/" open while the index is typed, and the closing bracket is
        // added here, or by an operator right after the index. For example 27, yroot, 3 builds
        // "27^(1/3)", which evaluates to 3.
        if (lastOperational.equals("yroot")) {
            formulaRealValue.append(")");
        }
        // A formula calcResult cannot evaluate yields 0, so the display then reads zero.
        resultTemp = String.valueOf(calcResult());

        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");

        currentNumber.delete(0, currentNumber.length());
        // Both buffers hold the unformatted text, such as "5.0", so later lastIndexOf lookups of
        // currentNumber match inside the real formula.
        formulaRealValue.append(resultTemp);
        currentNumber.append(resultTemp);
        // 键盘的左右括号数清0
        leftBracketNum = 0;
        rightBracketNum = 0;

        tvResult.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(resultTemp),resutlScale));
        // The formula line is given the expression just evaluated before the show buffer is
        // replaced by the formatted result.
        tvFormula.setText(formulaShowValue);
        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append(DecimalFormatUtils.DoubleFormat(Double.parseDouble(resultTemp),resutlScale));
        // Clearing lastOperational stops a later equal() from appending another ')' for a finished
        // y-th root.
        lastOperational = "";
    }

    // 退格
    public void back() {
        // Backspace works only while currentNumber has text, dropping one character from each
        // buffer: operand "123" in "5+123" leaves "5+12". With currentNumber empty, as after an
        // operator or ')', it changes nothing.
        if (currentNumber.length() > 1) {
            currentNumber.delete(currentNumber.length() - 1,currentNumber.length());
            if (formulaRealValue.length() > 0) {
                formulaRealValue.delete(formulaRealValue.length() - 1,formulaRealValue.length());
            }
            if (formulaShowValue.length() > 0) {
                formulaShowValue.delete(formulaShowValue.length() - 1,formulaShowValue.length());
            }

            tvResult.setText(currentNumber);
            tvFormula.setText(formulaShowValue);

        } else if (currentNumber.length() == 1) {
            // Removing the last digit leaves currentNumber empty and sets the result line to "0".
            currentNumber.delete(currentNumber.length() - 1,currentNumber.length());
            currentNumber.append("");
            if (formulaRealValue.length() > 0) {
                formulaRealValue.delete(formulaRealValue.length() - 1,formulaRealValue.length());
            }

            // An emptied formula empties the show line too; a result stands there at more decimals
            // than its raw text has.
            if (formulaRealValue.length() == 0) {
                formulaShowValue.delete(0, formulaShowValue.length());
            } else if (formulaShowValue.length() > 0) {
                formulaShowValue.delete(formulaShowValue.length() - 1,formulaShowValue.length());
            }

            tvResult.setText("0");
            // An empty show formula is displayed as "0.00", matching clear().
            tvFormula.setText(formulaShowValue.length() > 0 ? formulaShowValue.toString() : "0.00");
        }
    }


    /**
     * Parses and evaluates formulaRealValue with the org.boris.expr library in a fresh
     * SimpleEvaluationContext. The evaluated expression's text is read back as a double, so a
     * non-numeric result ends in the general catch. Every failure returns 0, and all but
     * IOException also show an error message through ToastUtils.
     */
    private double calcResult() {
        try {
            Expr expr = ExprParser.parse(formulaRealValue.toString());
            Exprs.toUpperCase(expr);
            if (expr instanceof ExprEvaluatable) {
                expr = ((ExprEvaluatable) expr).evaluate(new SimpleEvaluationContext());
            }
            return Double.parseDouble(expr.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception re) {
            ToastUtils.show(" 计算表达式出错");
            re.printStackTrace();
        }
        return 0;
    }

    /**
     * Same evaluation as calcResult() but on a given text, used by the function keys for a single
     * bracket group; failures also return 0.
     */
    private double calcResult(String formula) {
        try {
            Expr expr = ExprParser.parse(formula);
            Exprs.toUpperCase(expr);
            if (expr instanceof ExprEvaluatable) {
                expr = ((ExprEvaluatable) expr).evaluate(new SimpleEvaluationContext());
            }
            return Double.parseDouble(expr.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception re) {
            ToastUtils.show(" 计算表达式出错");
            re.printStackTrace();
        }
        return 0;
    }

    // 设置TextView的值
    public void setTextView(TextView textView, boolean percentage) {

        // Rebinds the popup to another target view and reseeds from that view's text; contentStr
        // is set to null so initData does not keep reading an earlier seed string.
        mTv = textView;
        contentStr = null;
        isPercent = percentage;

        formulaRealValue.delete(0,formulaRealValue.length());
        formulaRealValue.append("");

        formulaShowValue.delete(0,formulaShowValue.length());
        formulaShowValue.append("");

        currentNumber.delete(0,currentNumber.length());
        currentNumber.append("");

        tvResult.setText("0");
        tvFormula.setText("0.00");


        initData();
    }

    public void setTextView(String text, boolean percentage, int scale) {

        // Reseeds from a string rather than a view; mTv is left as it was, so a view bound earlier
        // keeps receiving pushed values.
        isPercent = percentage;
        contentStr = text;
        isPercent = percentage;
        this.scale = scale;

        formulaRealValue.delete(0,formulaRealValue.length());
        formulaRealValue.append("");

        formulaShowValue.delete(0,formulaShowValue.length());
        formulaShowValue.append("");

        currentNumber.delete(0,currentNumber.length());
        currentNumber.append("");

        tvResult.setText("0");
        tvFormula.setText("0.00");


        initData();
    }

    /**
     * Seeds the three buffers with a starting number taken from mTv's text or, taking precedence,
     * contentStr. It appends to the buffers, so its callers empty them first, and an empty text
     * leaves everything unchanged. The text must parse as a double, after dropping its last
     * character in percent mode, or Double.valueOf throws.
     */
    private void initData() {
        String content="";

        if (mTv!=null)
        {
            content= mTv.getText().toString();
        }

        if (contentStr!=null)
        {
            content=contentStr;
        }

        if (!"".equals(content)) {
            if (isPercent) {
                // Percent text such as "12.50%" loses its last character, giving 12.50.
                double value = Double.valueOf(content.substring(0, content.length() - 1));
                // A zero seed leaves the buffers empty and shows "0.00" and "0", so a first digit
                // is not appended after a zero.
                if (value == 0.00) {

                    formulaShowValue.append("");
                    formulaRealValue.append("");
                    currentNumber.append("");

                    tvFormula.setText("0.00");
                    tvResult.setText("0");
                } else {
                    // The stripped text goes into all three buffers, so the seed behaves like a
                    // typed operand.
                    currentNumber.append(content.substring(0, content.length() - 1));
                    formulaShowValue.append(currentNumber);
                    formulaRealValue.append(currentNumber);

                    tvFormula.setText(formulaShowValue);
                    tvResult.setText(currentNumber);
                }

            } else {
                // Without percent, the whole text is parsed and seeded the same way.
                double value = Double.valueOf(content);
                if (value == 0.00) {

                    formulaShowValue.append("");
                    formulaRealValue.append("");
                    currentNumber.append("");

                    tvFormula.setText("0.00");
                    tvResult.setText("0");
                } else {
                    currentNumber.append(content);
                    formulaShowValue.append(currentNumber);
                    formulaRealValue.append(currentNumber);

                    tvFormula.setText(formulaShowValue);
                    tvResult.setText(currentNumber);
                }
            }
        }
    }

    /**
     * Appends one of + - * / to the formula and starts a new, empty operand.
     */
    public void setNormalFormula(String str) {
        // On an empty formula the show text gets a "0" before the operator but the real formula
        // does not: "-" then "5" shows "0-5" while the real formula is "-5".
        if ("".equals(formulaRealValue.toString())) {
            if ("".equals(currentNumber.toString())) {
                currentNumber.append("0");
                formulaShowValue.append("0");
            }
            formulaRealValue.append(str);
            formulaShowValue.append(str);
            currentNumber.delete(0, currentNumber.length());
            currentNumber.append("");
            lastOperational = str;

        } else {
            if ("".equals(currentNumber.toString())) {
                // With no operand typed yet, an operator right after another is ignored: "5+" then
                // "*" keeps "5+". After ')' the formula ends in ')', so the operator is accepted.
                if ("+-*/".contains(formulaRealValue.substring(formulaRealValue.length() - 1, formulaRealValue.length()))) {
                    return;
                }
            }
            // An operator right after the root's index closes the "^(1/" that yroot opened.
            if (lastOperational.equals("yroot") && formulaRealValue.toString().endsWith("^(1/" + currentNumber)) {
                formulaRealValue.append(")");
            }
            formulaShowValue.append(str);
            formulaRealValue.append(str);
            currentNumber.delete(0, currentNumber.length());
            currentNumber.append("");
            lastOperational = str;

        }

        tvResult.setText("0");
        tvFormula.setText(formulaShowValue);
    }


    /**
     * Returns the text inside the bracket group that ends the string. It walks back from the last
     * character, counting ")" up and "(" down, and stops where the count returns to zero. The
     * final character is always dropped, so the string is expected to end with ")". For "2*(3+4)"
     * the matching "(" is at index 2 and the result is "3+4". When the group opens at the very
     * start, the "(" at index 0 is found as well and the text after it is returned.
     */
    public String getBreaktContent(String str) {
        int stopIndex = 0;
        int count = 0;
        for (int i = str.length(); i > 0; i--) {
            String contentTemp = str.substring(i - 1, i);
            if (contentTemp.equals(")")) {
                count++;
            }
            if (contentTemp.equals("(")) {
                count--;
            }
            // Stops at the '(' that balances the final ')'; stopIndex is one past it, the start of
            // the inner text.
            if (count == 0) {
                stopIndex = i;
                break;
            }
        }
        // If the count never returns to zero, stopIndex stays 0. A string not ending in ')' stops
        // at its last character with stopIndex equal to its length, which makes substring throw,
        // as does an empty string.
        return str.substring(stopIndex, str.length() - 1);
    }

    /**
     * Returns the text before the '(' that opens the bracket group ending the string: for
     * "2*(3+4)" the count returns to zero at index 2 and "2*" is returned, and for "(1)+(2)" the
     * result is "(1)+".
     */
    public String getBreaktFrontContent(String str) {
        int stopIndex = 0;
        int count = 0;
        // The loop stops before index 0, so a group opening at the very start is never matched and
        // "" is returned, as for "(3+4)"; the callers treat "" as a group that starts the formula.
        for (int i = str.length(); i > 1; i--) {
            String contentTemp = str.substring(i - 1, i);
            if (contentTemp.equals(")")) {
                count++;
            }
            if (contentTemp.equals("(")) {
                count--;
            }
            if (count == 0) {
                // stopIndex is one past the matching '(', so stopIndex - 1 is the bracket itself
                // and the returned prefix ends just before it.
                stopIndex = i;
                break;
            }
        }
        if (stopIndex != 0) {
            return str.substring( 0,stopIndex - 1);
        }
        return "";
    }


    /**
     * Maps a lone "-" to "0.00" and passes any other text through unchanged.
     */
    private String conditionData(String data) {

        if (data.equals("-")) {
            return "0.00";
        }
        return data;
    }


}
