/*
 * Runs a keypad calculator screen: button taps become an expression that the org.boris.expr parser
 * evaluates, and the result is shown formatted to a chosen number of decimal places. onClick maps
 * each view id to a key string for setFormula, which edits three buffers in step: the operand
 * being typed, a display formula that names unary functions, and an evaluable formula of numbers,
 * brackets and arithmetic. Most unary-function branches, the sign change and equals then call
 * equal(), which evaluates and puts the result into all three buffers, so later keys continue from
 * it. lastInput and lastOperational carry the previous key between calls.
 */
package com.quamemex.fq.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.EventMessage.CloseCalMain;
import com.quamemex.fq.calculator.EventMessage.ScreenBitmapEvent;
import com.quamemex.fq.calculator.base.CalculatorActivityManager;
import com.quamemex.fq.calculator.base.CalculatorBaseActivity;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.utils.SharePreferencesUtil;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.IOException;

import org.boris.expr.Expr;
import org.boris.expr.ExprEvaluatable;
import org.boris.expr.parser.ExprParser;
import org.boris.expr.util.Exprs;
import org.boris.expr.util.SimpleEvaluationContext;
import org.greenrobot.eventbus.EventBus;

/**
 * Keeps all calculator state in instance fields that setFormula and its helpers read and rewrite.
 * Each edit updates tvFormula and tvResult itself, so no separate refresh step follows a key. What
 * happens on back depends on the "is_float" preference compared with getCalcName().
 */
public class CalculatorActivity extends CalculatorBaseActivity {

    /**
     * 计算公式 - 上面显示
     */
    private StringBuffer formulaShowValue = new StringBuffer("");

    /**
     * Evaluable twin of formulaShowValue. Digits, operators and brackets go into both, but unary
     * keys write arithmetic here, such as "(50/100)" or "(0-(5))", while the display gets
     * "(percent(50))" or "(-5)". Only this buffer is passed to calcResult(), and after equal() it
     * holds just the result text.
     */
    private StringBuffer formulaRealValue = new StringBuffer(""); //计算表达式

    private StringBuffer formulaTempValue = new StringBuffer(""); //公式

    /**
     * Operand currently being typed. After equal() it holds the result as written by
     * String.valueOf, such as "14.0". Unary keys find it in both formulas with lastIndexOf and
     * replace that tail. When it is empty, operators, brackets and back treat that as no number
     * pending.
     */
    private StringBuffer currentNumber = new StringBuffer(""); //当前的字符

    //判断正负数字
    private boolean isPorN = true;

    /**
     * Key string passed to the previous setFormula call. It decides whether a digit starts over,
     * whether a unary key repeats on the last result, and whether a unary key works on a bracket
     * group because the last key was ")". Early returns inside setFormula leave it unchanged.
     */
    private String lastInput = "";
    /**
     * Last binary operator, "^" or "yroot" applied; equal() resets it to empty. The code here
     * checks it only for "yroot", to close the "^(1/" bracket that key opens.
     */
    private String lastOperational = "";

    //小数点保留位数
    private int scale = 2;

    private String resultValue = "";
    /**
     * Counts the "(" keys accepted since the last clear() or equal(). A ")" is appended only while
     * rightBracketNum is below this count, so within that span closing brackets never outnumber
     * opening ones.
     */
    private int leftBracketNum;
    private int rightBracketNum;

    /**
     * Holds the "is_float" preference: empty, equal to getCalcName(), or anything else. The back
     * key and the toolbar back icon choose their exit path from this value.
     */
    private String isFolat;

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;

    @BindView(R.id.tv_formula)
    TextView tvFormula;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @BindView(R.id.ll_x_square_y)
    LinearLayout llXSquareY;
    @BindView(R.id.e_square_x)
    LinearLayout eSquareX;
    @BindView(R.id.tv_left_bracket)
    TextView tvLeftBracket;
    @BindView(R.id.tv_right_bracket)
    TextView tvRightBracket;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_reciprocal)
    LinearLayout llReciprocal;
    @BindView(R.id.ll_x_square_2)
    LinearLayout llXSquare2;
    @BindView(R.id.ll_x_root_2)
    LinearLayout llXRoot2;
    @BindView(R.id.ll_x_root_y)
    LinearLayout llXRootY;
    @BindView(R.id.ll_log)
    LinearLayout llLog;
    @BindView(R.id.ll_ln)
    LinearLayout llLn;
    @BindView(R.id.tv_positive_and_negative)
    TextView tvPositiveAndNegative;
    @BindView(R.id.tv_per_cent)
    TextView tvPerCent;
    @BindView(R.id.tv_multiply_12)
    TextView tvMultiply12;
    @BindView(R.id.tv_divided_12)
    TextView tvDivided12;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_divided)
    TextView tvDivided;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_multiply)
    TextView tvMultiply;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_plus)
    TextView tvPlus;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_equal)
    TextView tvEqual;
    /**
     * These two keys lower or raise the number of decimal places used when a result is shown.
     * onClick handles them without calling setFormula.
     */
    @BindView(R.id.iv_point_reduce)
    View ivPointReduce;
    @BindView(R.id.iv_point_plus)
    View ivPointPlus;

    /**
     * 启动本页面
     * @param context
     */
    public static void start(Context context){
        // Starts the screen with an explicit intent that carries no extras.
        Intent intent = new Intent(context,CalculatorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the keypad layout whose ids the @BindView fields and the @OnClick list refer to.
        setContentView(R.layout.activity_calculator);
    }

    @Override
    protected void initView() {
        initBar();
    }

    /**
     * Shows the back icon, the plain-calculator title and the right-hand menu label in the
     * highlight color.
     */
    private void initBar(){
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("普通计算器");

        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));

        // With an empty default, a missing preference sends back down the plain finish path.
        isFolat = (String) SharePreferencesUtil.getData(this,"is_float","");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the preference again, so the next back press uses a value changed while this
        // screen was paused.
        isFolat = (String) SharePreferencesUtil.getData(this,"is_float","");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first event of a press acts, because events from a held key have a non-zero
        // repeat count. An empty preference, or any value other than getCalcName(), finishes the
        // screen and removes it from CalculatorActivityManager. The matching value instead removes
        // CalculatorMainActivity, posts a screenshot of this screen when one is captured, and
        // sends the whole task to the background with no transition, leaving this activity alive.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if("".equals(isFolat)){
                finish();//普通计算器界面
                CalculatorActivityManager.getInstance().killActivity(this);
            }else if(getCalcName().equals(isFolat)){
                CalculatorActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                //截取屏幕
                Bitmap bitmap = ScreenUtils.getBitmap(this);
                if(bitmap != null){
                    EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                }

                //返回到桌面
                moveTaskToBack(true);
                overridePendingTransition(0, 0);
            }else{
                finish();//普通计算器界面
                CalculatorActivityManager.getInstance().killActivity(this);
            }
        }
        // Back is reported as handled; other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Turns each bound view into a key string for setFormula. Toolbar keys act directly, "="
     * evaluates first, and the two decimal-place keys only reformat the result line and return.
     */
    @OnClick({R.id.mybar_iv_back, R.id.ll_x_square_y, R.id.e_square_x, R.id.tv_left_bracket, R.id.tv_right_bracket, R.id.tv_clear, R.id.ll_reciprocal, R.id.ll_x_square_2, R.id.ll_x_root_2, R.id.ll_x_root_y, R.id.ll_log, R.id.ll_ln, R.id.tv_positive_and_negative, R.id.tv_per_cent, R.id.tv_multiply_12, R.id.tv_divided_12, R.id.ll_back, R.id.tv_divided, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_multiply, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_reduce, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_plus, R.id.tv_0, R.id.tv_point, R.id.tv_equal, R.id.iv_point_reduce, R.id.iv_point_plus, R.id.btn_replay, R.id.mybar_tv_menu})
    public void onClick(View v) {
        // Keys that leave value empty, such as the toolbar, still reach setFormula below, which
        // then records an empty lastInput. The scale buttons return before it.
        String value = "";
        switch (v.getId()) {
            // Posts CLOSE_CALCULATOR on RxBus with no data, then finishes this screen.
            case R.id.mybar_tv_menu: //返回题目
                BaseEvent baseEvent = new BaseEvent(BaseEvent.CLOSE_CALCULATOR,null);
                RxBus.getIntance().post(baseEvent);
                finish();
                break;
            // Takes the same three paths as the back key in onKeyDown. The one difference is that
            // a matching preference posts CloseCalMain on EventBus instead of killing
            // CalculatorMainActivity through the manager.
            case R.id.mybar_iv_back:
                if("".equals(isFolat)){
                    finish();//普通计算器界面
                    CalculatorActivityManager.getInstance().killActivity(CalculatorActivity.this);
                }else if(getCalcName().equals(isFolat)){
                    EventBus.getDefault().post(new CloseCalMain());
                    //截取屏幕
                    Bitmap bitmap = ScreenUtils.getBitmap(this);
                    if(bitmap != null){
                        EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                    }

                    //返回到桌面
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                }else{
                    finish();//普通计算器界面
                    CalculatorActivityManager.getInstance().killActivity(CalculatorActivity.this);
                }

                break;
            case R.id.ll_x_square_y:
                value = "^";
                break;
            case R.id.e_square_x:
                value = "exp";
                break;
            case R.id.tv_left_bracket:
                value = "(";
                break;
            case R.id.tv_right_bracket:
                value = ")";
                break;
            // The replay button shares the clear key's behaviour.
            case R.id.btn_replay:
            case R.id.tv_clear:
                value = "clear";
                break;
            case R.id.ll_reciprocal:
                value = "reciproc";
                break;
            case R.id.ll_x_square_2:
                value = "sqr";
                break;
            case R.id.ll_x_root_2:
                value = "root";
                break;
            case R.id.ll_x_root_y:
                value = "yroot";
                break;
            case R.id.ll_log:
                value = "log";
                break;
            case R.id.ll_ln:
                value = "ln";
                break;
            case R.id.tv_positive_and_negative:
                value = "pOrN";
                break;
            case R.id.tv_per_cent:
                value = "percent";
                break;
            case R.id.tv_multiply_12:
                value = "m12";
                break;
            case R.id.tv_divided_12:
                value = "d12";
                break;
            case R.id.ll_back:
                value = "back";
                break;
            case R.id.tv_divided:
                value = "/";
                break;
            case R.id.tv_7:
                value = "7";
                break;
            case R.id.tv_8:
                value = "8";
                break;
            case R.id.tv_9:
                value = "9";
                break;
            case R.id.tv_multiply:
                value = "*";
                break;
            case R.id.tv_4:
                value = "4";
                break;
            case R.id.tv_5:
                value = "5";
                break;
            case R.id.tv_6:
                value = "6";
                break;
            case R.id.tv_reduce:
                value = "-";
                break;
            case R.id.tv_1:
                value = "1";
                break;
            case R.id.tv_2:
                value = "2";
                break;
            case R.id.tv_3:
                value = "3";
                break;
            case R.id.tv_plus:
                value = "+";
                break;
            case R.id.tv_0:
                value = "0";
                break;
            case R.id.tv_point:
                value = ".";
                break;
            // equal() has already evaluated at this point. setFormula("=") then matches no branch
            // and only records lastInput as "=", so the next digit starts a new calculation.
            case R.id.tv_equal:
                equal();
                value = "=";
                break;
            // Lowers the decimal places, never below zero, and redraws the result line from
            // currentNumber, or from 0 when it is empty. Example: with currentNumber "3.14159" and
            // scale 2, one press sets scale to 1 and formats 3.14159 with one place.
            case R.id.iv_point_reduce://小数点减
                if (this.scale > 0) {
                    this.scale--;
                }

                if ("".equals(currentNumber.toString())) {
                    tvResult.setText(DecimalFormatUtils.DoubleFormat(0.00, this.scale));
                } else {
                    tvResult.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), this.scale));
                }
                // Returning here keeps lastInput, so a repeated unary key still counts as a repeat
                // after the number of places changes.
                return;
            // Raises the decimal places to at most 8. The rest mirrors the lowering key.
            case R.id.iv_point_plus://小数点加
                if (this.scale < 8) {
                    this.scale = this.scale + 1;
                }

                if ("".equals(currentNumber.toString())) {
                    tvResult.setText(DecimalFormatUtils.DoubleFormat(0.00, this.scale));
                } else {
                    tvResult.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), this.scale));
                }
                return;
            default:
                value = "";
                break;
        }
        setFormula(value);
    }

    /**
     * Evaluates the whole evaluable formula. The parser builds an expression tree, identifiers are
     * upper-cased, an evaluatable tree is reduced with a fresh context, and its text is read back
     * as a double. Example: "(2+3)*4" gives 20.0. A parse or evaluation failure gives 0; an
     * IOException does so silently, and any other exception also shows a toast.
     */
    private double calcResult() {
        try {
            Expr expr = ExprParser.parse(formulaRealValue.toString());
            //mixed case identifiers are not found if they are not upper case
            Exprs.toUpperCase(expr);
            if (expr instanceof ExprEvaluatable) {
                expr = ((ExprEvaluatable) expr).evaluate(new SimpleEvaluationContext());
            }
            return Double.parseDouble(expr.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            ToastUtils.show(" 计算表达式出错");
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 公式运算
     *
     * @param expression
     * @return
     */
    private double calcResult(String expression) {
        try {
            // Same steps as calcResult(), but on the given text. The sqr, root, ln, exp and log
            // keys use it to get the value of a bracket group's contents, for example "1+2" gives
            // 3.0, before applying Math.pow, sqrt, log or log10.
            Expr expr = ExprParser.parse(expression);
            //mixed case identifiers are not found if they are not upper case
            Exprs.toUpperCase(expr);
            if (expr instanceof ExprEvaluatable) {
                expr = ((ExprEvaluatable) expr).evaluate(new SimpleEvaluationContext());
            }
            return Double.parseDouble(expr.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            ToastUtils.show(" 计算表达式出错");
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Central key handler. Each key family has its own if block; the blocks are not chained with
     * else, but each key string matches only one of them. A block that returns early skips the
     * final update of lastInput, so the next key still sees the key before it.
     */
    public void setFormula(String key) {
        // This return also comes before the final assignment, so lastInput keeps its old value
        // after a clear.
        if ("clear".equals(key)) {
            //清空
            clear();
            return;
        }

        // The empty check matters because String.contains("") is true for any string. Without it,
        // a blank key would be treated as a digit.
        if ("0123456789".contains(key) && !"".equals(key)) {
            // A digit after "=" or after a unary key would otherwise append to the result now held
            // in the buffers, so clearing first starts a new number. Example: after 2+3= the
            // buffers hold "5.0", and pressing 7 gives "7", not "5.07".
            if (lastInput.equals("=") || lastInput.equals("percent") || lastInput.equals("m12") || lastInput.equals("d12")
                    || lastInput.equals("sqr") || lastInput.equals("root") || lastInput.equals("ln")
                    || lastInput.equals("exp") || lastInput.equals("log") || lastInput.equals("reciproc") || lastInput.equals("pOrN")) {
                clear();
            }

            //如果公式末尾为")"则不进行当前操作
            if (!"".equals(formulaRealValue.toString()) && ")".equals(formulaRealValue.toString().substring(formulaRealValue.length() - 1, formulaRealValue.length()))) {
                return;
            }

            // A digit goes into all three buffers, so the operand stays a suffix of both formulas.
            // The lastIndexOf calls in the unary blocks depend on that.
            currentNumber.append(key);
            formulaShowValue.append(key);
            formulaRealValue.append(key);

            tvFormula.setText(formulaShowValue);
            tvResult.setText(currentNumber);
        }

        // Sign change. A first press negates the operand or the last bracket group and evaluates
        // the whole formula. A second press in a row negates the whole current result.
        if ("pOrN".equals(key)) {
            //如果连续两次取反，则开始检验公式
            if (lastInput.equals("pOrN")) {
                //公式不为空才进行操作
                if (!"".equals(formulaRealValue.toString())) {
                    // Example: after 3+5 and a first pOrN the result is -2.0. A second press
                    // builds "0-(-2.0)", drops the display's leading minus so it shows "2.0", and
                    // evaluates to 2.0.
                    formulaRealValue.insert(0, "0-(");
                    formulaRealValue.append(")");
                    if (formulaShowValue.toString().startsWith("-")) {
                        formulaShowValue.delete(0, 1);
                    } else {
                        formulaShowValue.insert(0, "-");
                    }

                    equal();
                }
            } else {
                // After ")", the last outermost group is negated. If nothing comes before the
                // group, the whole formula gets "0-" in front; otherwise the front part is kept
                // and the group becomes "(0-(group))". Example: "2*(3+4)" becomes "2*(0-(3+4))",
                // which is -14.0.
                if (lastInput.equals(")")) {
                    String bracketsContent = getBreaktContent(formulaRealValue.toString());
                    String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                    // Empty or null contents mean the formula does not end in a non-empty closed
                    // group, for example after a refused ")" key. In that case nothing changes.
                    if ("".equals(bracketsContent) || bracketsContent == null) {
                        return;
                    }

                    if (frontBracketsContent.equals("")) {
                        formulaRealValue.insert(0, "0-");
                        formulaShowValue.insert(0, "-");
                    } else {
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(frontBracketsContent);
                        formulaRealValue.append("(0-(");
                        formulaRealValue.append(bracketsContent);
                        formulaRealValue.append("))");

                        // The display text differs from the evaluable text, so its own last group
                        // and front part are found again before it is rebuilt in the same way.
                        bracketsContent = getBreaktContent(formulaShowValue.toString());
                        frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                        formulaShowValue.delete(0, formulaShowValue.length());
                        formulaShowValue.append(frontBracketsContent);
                        formulaShowValue.append("(-(");
                        formulaShowValue.append(bracketsContent);
                        formulaShowValue.append("))");
                    }
                    equal();
                } else {
                    // Number case: the operand's last occurrence in each formula is cut off and
                    // replaced. Example: "3+5" becomes "3+(0-(5))" and shows "3+(-5)"; equal()
                    // then gives -2.0.
                    if (!"".equals(currentNumber.toString())) {
                        //将完成的实际计算属删除
                        int realLastIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        formulaRealValue.delete(realLastIndex, formulaRealValue.length());
                        formulaRealValue.append("(0-(" + currentNumber + "))");

                        //将完成的显示公式删除
                        int lastIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        formulaShowValue.delete(lastIndex, formulaShowValue.length());
                        //将完成的加上
                        formulaShowValue.append("(-" + currentNumber + ")");

                        equal();
                    }
                }
            }
        }

        // Binary operators are handled in setNormalFormula, which also blocks a second operator in
        // a row.
        if ("+-*/".contains(key) && !"".equals(key)) {
            setNormalFormula(key);
        }

        if ("back".equals(key)) {
            back();
        }

        // A point on an empty operand starts "0.", so the operand never begins with a bare point.
        // A second point in the same operand is ignored.
        if (".".equals(key)) {
            //已输入 .  时无需继续操作
            if (currentNumber.toString().contains(".")) {
                return;
            }

            //输入为空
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

        // Three guards apply: "(" is refused right after a closed group or while an operand is
        // being typed, and a finished result is cleared first.
        if ("(".equals(key)) {
            //如果公式末尾为")"则不进行当前操作
            if (!"".equals(formulaRealValue.toString()) && ")".equals(formulaRealValue.toString().substring(formulaRealValue.length() - 1, formulaRealValue.length()))) {
                return;
            }

            //如果当前值不为空,则不添加左括号
            if (!"".equals(currentNumber.toString())) {
                return;
            }

            //如果当前上次是按的"=",不需要记录积累的公式
            if (lastInput.equals("=")) {
                clear();
            }
            // Example: "2*" followed by "(" gives "2*(" and leftBracketNum 1, which allows one
            // later ")".
            formulaShowValue.append("(");
            formulaRealValue.append("(");

            leftBracketNum++;
            tvFormula.setText(formulaShowValue);
        }

        // A refused ")" still records lastInput as ")". A following unary key then looks for a
        // group at the end of the formula and returns when it finds none.
        if (")".equals(key)) {
            //不允许将连续的半个括号输掉
            if (lastInput.equals(")")) {
                return;
            }

            //右括号不能大于左括号
            if (rightBracketNum < leftBracketNum) {
                // Closing a group empties the operand, because the group is now the last value. A
                // following unary key sees lastInput ")" and works on the whole group.
                formulaShowValue.append(")");
                formulaRealValue.append(")");
                rightBracketNum++;
                currentNumber.delete(0, currentNumber.length());
                currentNumber.append("");
                tvFormula.setText(formulaShowValue);
            }
        }

        // Percent divides by 100 in the evaluable formula and shows percent(...) in the display.
        // It covers the same three cases as the sign change: a repeat press, a press after a
        // bracket group, and a press after a number.
        if ("percent".equals(key)) {
            //重复输入"百分号"时,直接计算并更新显示
            if (lastInput.equals("percent")) {
                if (!"".equals(formulaRealValue.toString())) {
                    // On a repeat press the buffers hold the previous result, for example "0.5",
                    // so "0.5/100" evaluates to 0.005.
                    formulaRealValue.append("/100");
                    formulaShowValue.insert(0, "(percent(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else {
                //括号后使用百分号
                if (lastInput.equals(")")) {
                    String bracketsContent = getBreaktContent(formulaRealValue.toString());
                    String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                    if ("".equals(bracketsContent) || bracketsContent == null) {
                        return;
                    }

                    // With nothing before the group, "/100" is appended to the whole formula:
                    // "(3+4)" becomes "(3+4)/100", which is 0.07.
                    if (frontBracketsContent.equals("")) {
                        formulaRealValue.append("/100");
                        formulaShowValue.insert(0, "(percent(");
                        formulaShowValue.append("))");
                    } else {
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(frontBracketsContent);
                        formulaRealValue.append("((");
                        formulaRealValue.append(bracketsContent);
                        formulaRealValue.append(")/100)");

                        bracketsContent = getBreaktContent(formulaShowValue.toString());
                        frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                        formulaShowValue.delete(0, formulaShowValue.length());
                        formulaShowValue.append(frontBracketsContent);
                        formulaShowValue.append("(percent((");
                        formulaShowValue.append(bracketsContent);
                        formulaShowValue.append(")))");
                    }
                    equal();
                } else {
                    //数字后使用百分号
                    if (!"".equals(currentNumber.toString())) {
                        //将完成的实际计算属删除
                        int realLastIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        formulaRealValue.delete(realLastIndex, formulaRealValue.length());
                        // Example: "200+50" becomes "200+(50/100)", which evaluates to 200.5, and
                        // the display shows "200+(percent(50))".
                        formulaRealValue.append("(" + currentNumber + "/100)");

                        //将完成的显示公式删除
                        int lastIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        formulaShowValue.delete(lastIndex, formulaShowValue.length());
                        //将完成的加上
                        formulaShowValue.append("(percent(" + currentNumber + "))");

                        equal();
                    }
                }
            }
        }

        // Multiplies by 12 and covers the same three cases as percent. For example, a lone "5" is
        // found at index 0 and becomes "(5*12)", which is 60.0.
        if ("m12".equals(key)) {
            //重复输入"MX12"时,直接计算并更新显示
            if (lastInput.equals("m12")) {
                if (!"".equals(formulaRealValue.toString())) {
                    formulaRealValue.append("*12");
                    formulaShowValue.insert(0, "(m12(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else {
                //括号后使用MX12
                if (lastInput.equals(")")) {
                    String bracketsContent = getBreaktContent(formulaRealValue.toString());
                    String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                    if ("".equals(bracketsContent) || bracketsContent == null) {
                        return;
                    }

                    if (frontBracketsContent.equals("")) {
                        formulaRealValue.append("*12");
                        formulaShowValue.insert(0, "(m12(");
                        formulaShowValue.append("))");
                    } else {
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(frontBracketsContent);
                        formulaRealValue.append("((");
                        formulaRealValue.append(bracketsContent);
                        formulaRealValue.append(")*12)");

                        bracketsContent = getBreaktContent(formulaShowValue.toString());
                        frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                        formulaShowValue.delete(0, formulaShowValue.length());
                        formulaShowValue.append(frontBracketsContent);
                        formulaShowValue.append("(m12((");
                        formulaShowValue.append(bracketsContent);
                        formulaShowValue.append(")))");
                    }
                    equal();
                } else {
                    //数字后使用MX12
                    if (!"".equals(currentNumber.toString())) {
                        //将完成的实际计算属删除
                        int realLastIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        formulaRealValue.delete(realLastIndex, formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "*12)");

                        //将完成的显示公式删除
                        int lastIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        formulaShowValue.delete(lastIndex, formulaShowValue.length());
                        //将完成的加上
                        formulaShowValue.append("(m12(" + currentNumber + "))");

                        equal();
                    }
                }
            }
        }

        // Divides by 12 in the same way: "24" becomes "(24/12)", which is 2.0. A repeat press
        // divides the last result by 12 again.
        if ("d12".equals(key)) {
            //重复输入"DX12"时,直接计算并更新显示
            if (lastInput.equals("d12")) {
                if (!"".equals(formulaRealValue.toString())) {
                    formulaRealValue.append("/12");
                    formulaShowValue.insert(0, "(d12(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else {
                //括号后使用DX12
                if (lastInput.equals(")")) {
                    String bracketsContent = getBreaktContent(formulaRealValue.toString());
                    String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                    if ("".equals(bracketsContent) || bracketsContent == null) {
                        return;
                    }

                    if (frontBracketsContent.equals("")) {
                        formulaRealValue.append("/12");
                        formulaShowValue.insert(0, "(d12(");
                        formulaShowValue.append("))");
                    } else {
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(frontBracketsContent);
                        formulaRealValue.append("((");
                        formulaRealValue.append(bracketsContent);
                        formulaRealValue.append(")/12)");

                        bracketsContent = getBreaktContent(formulaShowValue.toString());
                        frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                        formulaShowValue.delete(0, formulaShowValue.length());
                        formulaShowValue.append(frontBracketsContent);
                        formulaShowValue.append("(d12((");
                        formulaShowValue.append(bracketsContent);
                        formulaShowValue.append(")))");
                    }
                    equal();
                } else {
                    //数字后使用DX12
                    if (!"".equals(currentNumber.toString())) {
                        //将完成的实际计算属删除
                        int realLastIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        formulaRealValue.delete(realLastIndex, formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "/12)");

                        //将完成的显示公式删除
                        int lastIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        formulaShowValue.delete(lastIndex, formulaShowValue.length());
                        //将完成的加上
                        formulaShowValue.append("(d12(" + currentNumber + "))");

                        equal();
                    }
                }
            }
        }

        // Reciprocal, with the same three cases. The repeat case and the case of a group with
        // nothing before it put "1/" in front of the whole formula instead of appending. Example:
        // "2+4" becomes "2+(1/4)", which is 2.25; a repeat press on "2.25" builds "1/2.25".
        if ("reciproc".equals(key)) {
            //重复输入"1/X"时,直接计算并更新显示
            if (lastInput.equals("reciproc")) {
                if (!"".equals(formulaRealValue.toString())) {
                    formulaRealValue.insert(0, "1/");
                    formulaShowValue.insert(0, "(reciproc(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else {
                //括号后使用1/X
                if (lastInput.equals(")")) {
                    String bracketsContent = getBreaktContent(formulaRealValue.toString());
                    String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                    if ("".equals(bracketsContent) || bracketsContent == null) {
                        return;
                    }

                    if (frontBracketsContent.equals("")) {
                        // Example: "(2+2)" becomes "1/(2+2)", which is 0.25.
                        formulaRealValue.insert(0, "1/");
                        formulaShowValue.insert(0, "(reciproc(");
                        formulaShowValue.append("))");
                    } else {
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(frontBracketsContent);
                        formulaRealValue.append("(1/(");
                        formulaRealValue.append(bracketsContent);
                        formulaRealValue.append("))");

                        bracketsContent = getBreaktContent(formulaShowValue.toString());
                        frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                        formulaShowValue.delete(0, formulaShowValue.length());
                        formulaShowValue.append(frontBracketsContent);
                        formulaShowValue.append("(reciproc((");
                        formulaShowValue.append(bracketsContent);
                        formulaShowValue.append(")))");
                    }
                    equal();
                } else {
                    //数字后使用1/X
                    if (!"".equals(currentNumber.toString())) {
                        //将完成的实际计算属删除
                        int realLastIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        formulaRealValue.delete(realLastIndex, formulaRealValue.length());
                        formulaRealValue.append("(1/" + currentNumber + ")");

                        //将完成的显示公式删除
                        int lastIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        formulaShowValue.delete(lastIndex, formulaShowValue.length());
                        //将完成的加上
                        formulaShowValue.append("(reciproc(" + currentNumber + "))");

                        equal();
                    }
                }
            }
        }

        // Squaring is worked out in Java, and the numeric result is written into the evaluable
        // formula. The keys above write arithmetic text instead. The display still gets sqr(...)
        // around the original operand or group.
        if ("sqr".equals(key)) {
            //重复输入"X^2"时,直接计算并更新显示
            if (lastInput.equals("sqr")) {
                if (!"".equals(formulaRealValue.toString())) {
                    // A repeat press squares the previous result held in currentNumber and
                    // replaces the whole formula. Example: after 4 sqr the operand is "16.0", and
                    // a second press gives "256.0".
                    String result = String.valueOf(Math.pow(Double.valueOf(currentNumber.toString()), 2));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0, "(sqr(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else {
                //括号后使用X^2
                if (lastInput.equals(")")) {
                    String bracketsContent = getBreaktContent(formulaRealValue.toString());
                    String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                    if ("".equals(bracketsContent) || bracketsContent == null) {
                        return;
                    }

                    if (frontBracketsContent.equals("")) {
                        // The group's contents are evaluated with calcResult(String) and then
                        // squared: "(1+2)" becomes "9.0", and the display shows "(sqr(1+2))".
                        String result = String.valueOf(Math.pow(calcResult(bracketsContent), 2));
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(result);

                        formulaShowValue.insert(0, "(sqr");
                        formulaShowValue.append(")");
                    } else {
                        // The front part is kept: "2*(1+2)" becomes "2*9.0", which is 18.0.
                        formulaRealValue.delete(0, formulaRealValue.length());
                        String result = String.valueOf(Math.pow(calcResult(bracketsContent), 2));
                        formulaRealValue.append(frontBracketsContent);
                        formulaRealValue.append(result);

                        bracketsContent = getBreaktContent(formulaShowValue.toString());
                        frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                        formulaShowValue.delete(0, formulaShowValue.length());
                        formulaShowValue.append(frontBracketsContent);
                        formulaShowValue.append("(sqr((");
                        formulaShowValue.append(bracketsContent);
                        formulaShowValue.append(")))");
                    }
                    equal();
                } else {
                    //数字后使用X^2
                    if (!"".equals(currentNumber.toString())) {
                        //将完成的实际计算属删除
                        int realLastIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        formulaRealValue.delete(realLastIndex, formulaRealValue.length());
                        // Example: "3+4" becomes "3+16.0", which evaluates to 19.0, and the
                        // display shows "3+(sqr(4))".
                        String result = String.valueOf(Math.pow(Double.valueOf(currentNumber.toString()), 2));
                        formulaRealValue.append(result);

                        //将完成的显示公式删除
                        int lastIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        formulaShowValue.delete(lastIndex, formulaShowValue.length());
                        //将完成的加上
                        formulaShowValue.append("(sqr(" + currentNumber + "))");

                        equal();
                    }
                }
            }
        }

        // Square root via Math.sqrt, with the same structure as sqr: a repeat press, a group after
        // ")", or the current operand.
        if ("root".equals(key)) {
            //重复输入"√X"时,直接计算并更新显示
            if (lastInput.equals("root")) {
                if (!"".equals(formulaRealValue.toString())) {
                    // Example: after root of 16 the operand is "4.0", and a second press makes the
                    // formula "2.0".
                    String result = String.valueOf(Math.sqrt(Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0, "(root(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else {
                //括号后使用√X
                if (lastInput.equals(")")) {
                    String bracketsContent = getBreaktContent(formulaRealValue.toString());
                    String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                    if ("".equals(bracketsContent) || bracketsContent == null) {
                        return;
                    }

                    if (frontBracketsContent.equals("")) {
                        String result = String.valueOf(Math.sqrt(calcResult(bracketsContent)));
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(result);
                        formulaShowValue.insert(0, "(root");
                        formulaShowValue.append(")");
                    } else {
                        formulaRealValue.delete(0, formulaRealValue.length());
                        String result = String.valueOf(Math.sqrt(calcResult(bracketsContent)));
                        formulaRealValue.append(frontBracketsContent);
                        formulaRealValue.append(result);

                        bracketsContent = getBreaktContent(formulaShowValue.toString());
                        frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                        formulaShowValue.delete(0, formulaShowValue.length());
                        formulaShowValue.append(frontBracketsContent);
                        formulaShowValue.append("(root((");
                        formulaShowValue.append(bracketsContent);
                        formulaShowValue.append(")))");
                    }

                    equal();
                } else {
                    //数字后使用√X
                    if (!"".equals(currentNumber.toString())) {
                        //将完成的实际计算属删除
                        int realLastIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        formulaRealValue.delete(realLastIndex, formulaRealValue.length());
                        // Example: "1+9" becomes "1+3.0", which is 4.0.
                        String result = String.valueOf(Math.sqrt(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(result);

                        //将完成的显示公式删除
                        int lastIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        formulaShowValue.delete(lastIndex, formulaShowValue.length());
                        //将完成的加上
                        formulaShowValue.append("(root(" + currentNumber + "))");

                        equal();
                    }
                }
            }
        }

        // Natural logarithm via Math.log, with the same three cases as sqr.
        if ("ln".equals(key)) {
            //重复输入"ln"时,直接计算并更新显示
            if (lastInput.equals("ln")) {
                if (!"".equals(formulaRealValue.toString())) {
                    String result = String.valueOf(Math.log(Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0, "(ln(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else {
                //括号后使用ln
                if (lastInput.equals(")")) {
                    String bracketsContent = getBreaktContent(formulaRealValue.toString());
                    String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                    if ("".equals(bracketsContent) || bracketsContent == null) {
                        return;
                    }

                    if (frontBracketsContent.equals("")) {
                        String result = String.valueOf(Math.log(calcResult(bracketsContent)));
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(result);

                        formulaShowValue.insert(0, "(ln");
                        formulaShowValue.append(")");
                    } else {
                        formulaRealValue.delete(0, formulaRealValue.length());
                        String result = String.valueOf(Math.log(calcResult(bracketsContent)));
                        formulaRealValue.append(frontBracketsContent);
                        formulaRealValue.append(result);

                        bracketsContent = getBreaktContent(formulaShowValue.toString());
                        frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                        formulaShowValue.delete(0, formulaShowValue.length());
                        formulaShowValue.append(frontBracketsContent);
                        formulaShowValue.append("(ln((");
                        formulaShowValue.append(bracketsContent);
                        formulaShowValue.append(")))");
                    }

                    equal();
                } else {
                    //数字后使用ln
                    if (!"".equals(currentNumber.toString())) {
                        //将完成的实际计算属删除
                        int realLastIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        formulaRealValue.delete(realLastIndex, formulaRealValue.length());
                        // Example: operand "1" becomes "0.0" inside the formula, because ln 1 is
                        // 0.
                        String result = String.valueOf(Math.log(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(result);

                        //将完成的显示公式删除
                        int lastIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        formulaShowValue.delete(lastIndex, formulaShowValue.length());
                        //将完成的加上
                        formulaShowValue.append("(ln(" + currentNumber + "))");

                        equal();
                    }
                }
            }
        }

        // Raises e to a power via Math.pow(Math.E, x). The first case depends on a preceding ln,
        // not on a repeated exp. It raises e to the ln result in currentNumber and replaces the
        // whole formula, so ln then exp gives back roughly the original number. After exp itself,
        // the number case applies to the result.
        if ("exp".equals(key)) {
            //上次输入"ln"时,直接计算并更新显示
            if (lastInput.equals("ln")) {
                if (!"".equals(formulaRealValue.toString())) {
                    String result = String.valueOf(Math.pow(Math.E, Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0, "(exp(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else {
                if (lastInput.equals(")")) {
                    String bracketsContent = getBreaktContent(formulaRealValue.toString());
                    String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                    if ("".equals(bracketsContent) || bracketsContent == null) {
                        return;
                    }

                    if (frontBracketsContent.equals("")) {
                        // e is raised to the group's value: "(1+1)" becomes e squared, about
                        // 7.389.
                        String result = String.valueOf(Math.pow(Math.E, calcResult(bracketsContent)));
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(result);

                        formulaShowValue.insert(0, "(exp");
                        formulaShowValue.append(")");
                    } else {
                        formulaRealValue.delete(0, formulaRealValue.length());
                        String result = String.valueOf(Math.pow(Math.E, calcResult(bracketsContent)));
                        formulaRealValue.append(frontBracketsContent);
                        formulaRealValue.append(result);

                        bracketsContent = getBreaktContent(formulaShowValue.toString());
                        frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                        formulaShowValue.delete(0, formulaShowValue.length());
                        formulaShowValue.append(frontBracketsContent);
                        formulaShowValue.append("(exp((");
                        formulaShowValue.append(bracketsContent);
                        formulaShowValue.append(")))");
                    }

                    equal();
                } else {
                    //数字后使用exp
                    if (!"".equals(currentNumber.toString())) {
                        //将完成的实际计算属删除
                        int realLastIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        formulaRealValue.delete(realLastIndex, formulaRealValue.length());
                        // Example: operand "0" becomes "1.0".
                        String result = String.valueOf(Math.pow(Math.E, Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(result);

                        //将完成的显示公式删除
                        int lastIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        formulaShowValue.delete(lastIndex, formulaShowValue.length());
                        //将完成的加上
                        formulaShowValue.append("(exp(" + currentNumber + "))");

                        equal();
                    }
                }
            }
        }

        // Base-10 logarithm via Math.log10, with the same three cases. For example, operand "1000"
        // becomes "3.0".
        if ("log".equals(key)) {
            //重复输入"log"时,直接计算并更新显示
            if (lastInput.equals("log")) {
                if (!"".equals(formulaRealValue.toString())) {
                    // Example: once log of 1000 has given "3.0", a second press replaces the
                    // formula with log10 of 3, about 0.477.
                    String result = String.valueOf(Math.log10(Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(result);
                    formulaShowValue.insert(0, "(log(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else {
                if (lastInput.equals(")")) {
                    String bracketsContent = getBreaktContent(formulaRealValue.toString());
                    String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                    if ("".equals(bracketsContent) || bracketsContent == null) {
                        return;
                    }

                    if (frontBracketsContent.equals("")) {
                        String result = String.valueOf(Math.log10(calcResult(bracketsContent)));
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(result);

                        formulaShowValue.insert(0, "(log");
                        formulaShowValue.append(")");
                    } else {
                        formulaRealValue.delete(0, formulaRealValue.length());
                        String result = String.valueOf(Math.log10(calcResult(bracketsContent)));
                        formulaRealValue.append(frontBracketsContent);
                        formulaRealValue.append(result);

                        bracketsContent = getBreaktContent(formulaShowValue.toString());
                        frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                        formulaShowValue.delete(0, formulaShowValue.length());
                        formulaShowValue.append(frontBracketsContent);
                        formulaShowValue.append("(log((");
                        formulaShowValue.append(bracketsContent);
                        formulaShowValue.append(")))");
                    }

                    equal();
                } else {
                    //数字后使用log
                    if (!"".equals(currentNumber.toString())) {
                        //将完成的实际计算属删除
                        int realLastIndex = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        formulaRealValue.delete(realLastIndex, formulaRealValue.length());
                        String result = String.valueOf(Math.log10(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(result);

                        //将完成的显示公式删除
                        int lastIndex = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        formulaShowValue.delete(lastIndex, formulaShowValue.length());
                        //将完成的加上
                        formulaShowValue.append("(log(" + currentNumber + "))");

                        equal();
                    }
                }
            }
        }

        // Power. The base is whatever comes before "^" in the evaluable formula. The exponent is
        // typed next, and the expression parser applies it when equal() runs.
        if ("^".equals(key)) {
            //重复输入"^"时,无需继续操作
            if ("^".equals(lastInput)) {
                return;
            }

            //更新了最新的PorN计算
            if (formulaRealValue.toString().startsWith("-")) {
                // A formula that starts with "-", such as the previous result "-5.0", is wrapped
                // as "(0-5.0)", so the power takes the bracketed value as its base.
                formulaRealValue.insert(0, "(0");
                formulaRealValue.append(")");
            }

            if (lastInput.equals(")")) {
                String bracketsContent = getBreaktContent(formulaRealValue.toString());
                String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                if ("".equals(bracketsContent) || bracketsContent == null) {
                    return;
                }

                // After a closed group with nothing before it, "^" simply follows the group.
                // Otherwise the front part and the group are rebuilt as front + "(" + group +
                // ")^".
                if (frontBracketsContent.equals("")) {
                    formulaRealValue.append(key);
                    formulaShowValue.append(key);
                } else {
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(frontBracketsContent);
                    formulaRealValue.append("(");
                    formulaRealValue.append(bracketsContent);
                    formulaRealValue.append(")^");

                    bracketsContent = getBreaktContent(formulaShowValue.toString());
                    frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0, formulaShowValue.length());
                    formulaShowValue.append(frontBracketsContent);
                    formulaShowValue.append("(");
                    formulaShowValue.append(bracketsContent);
                    formulaShowValue.append(")^");
                }
                // This return skips the final assignment, so lastInput stays ")" and
                // lastOperational is not set to "^".
                return;
            } else {
                // With an empty formula nothing is appended, but lastOperational is still set
                // below.
                if (!"".equals(formulaRealValue.toString())) {
                    formulaRealValue.append(key);
                    formulaShowValue.append(key);

                    currentNumber.delete(0, currentNumber.length());
                    currentNumber.append("");
                    // The result line resets to 0 while the exponent is typed, and the formula
                    // line shows the trailing "^".
                    tvResult.setText("0");
                }
                tvFormula.setText(formulaShowValue);
                lastOperational = key;
            }
        }

        // y-th root, written as a power with exponent 1/y. "^(1/" is appended, and the degree
        // typed next fills it in.
        if ("yroot".equals(key)) {
            //重复输入"yroot"时,无需继续操作
            if ("yroot".equals(lastInput)) {
                return;
            }

            if (lastInput.equals(")")) {
                String bracketsContent = getBreaktContent(formulaRealValue.toString());
                String frontBracketsContent = getBreaktFrontContent(formulaRealValue.toString());

                if ("".equals(bracketsContent) || bracketsContent == null) {
                    return;
                }

                // Example: "(8)" followed by yroot and 3 gives "(8)^(1/3". equal() then closes it
                // as "(8)^(1/3)", which is 2.0.
                if (frontBracketsContent.equals("")) {
                    formulaRealValue.append("^(1/");
                    formulaShowValue.append("yroot");
                } else {
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(frontBracketsContent);
                    formulaRealValue.append("(");
                    formulaRealValue.append(bracketsContent);
                    formulaRealValue.append(")^(1/");

                    bracketsContent = getBreaktContent(formulaShowValue.toString());
                    frontBracketsContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0, formulaShowValue.length());
                    formulaShowValue.append(frontBracketsContent);
                    formulaShowValue.append("(yroot((");
                    formulaShowValue.append(bracketsContent);
                    formulaShowValue.append(")))");
                }
                // equal() closes the "(1/" only when lastOperational is "yroot".
                lastOperational = key;
                // Both are set here because this branch returns before the final assignment.
                // equal() relies on lastOperational to close the bracket.
                lastInput = key;
                return;
            } else {
                if (!"".equals(formulaRealValue.toString())) {
                    // The open bracket is closed later by equal(), or by an operator right after
                    // the degree, because lastOperational is set to "yroot" below. Example: 27 yroot
                    // 3 = evaluates "27^(1/3)", about 3.
                    formulaRealValue.append("^(1/");
                    formulaShowValue.append("yroot");

                    currentNumber.delete(0, currentNumber.length());
                    currentNumber.append("");
                    tvResult.setText("0");
                }
                tvFormula.setText(formulaShowValue);
                lastOperational = key;
            }
        }

        //记录上次按的key
        lastInput = key;
    }

    /**
     * After equal() the operand and both formulas hold the same result text, so back edits the
     * result: "14.0" becomes "14." and then "14". Only the operand's characters are removed. When
     * the operand is empty, operators and brackets at the end of the formulas stay.
     */
    public void back() {
        // The operand and both formulas lose their last character; the result line shows 0 once
        // the operand is empty. With an empty operand nothing happens.
        if (currentNumber.length() > 1) {
            currentNumber.delete(currentNumber.length() - 1, currentNumber.length());
            formulaRealValue.delete(formulaRealValue.length() - 1, formulaRealValue.length());
            formulaShowValue.delete(formulaShowValue.length() - 1, formulaShowValue.length());
            tvResult.setText(currentNumber);
            tvFormula.setText(formulaShowValue);
        } else if (currentNumber.length() == 1) {
            currentNumber.delete(currentNumber.length() - 1, currentNumber.length());
            currentNumber.append("");

            formulaRealValue.delete(formulaRealValue.length() - 1, formulaRealValue.length());
            formulaShowValue.delete(formulaShowValue.length() - 1, formulaShowValue.length());

            tvResult.setText("0");
            // With no formula left, the formula line falls back to "0.00" rather than staying
            // blank.
            tvFormula.setText(formulaShowValue.length() > 0 ? formulaShowValue.toString() : "0.00");
        }
    }

    /**
     * Appends a binary operator and empties the operand, so the next digits form the right-hand
     * number. On an empty formula, "0" is put before the operator in the operand and the display
     * only. So pressing "-" then 5 gives the evaluable formula "-5" and the display "0-5".
     */
    public void setNormalFormula(String key) {
        if ("".equals(formulaRealValue.toString())) {
            if ("".equals(currentNumber.toString())) {
                currentNumber.append("0");
                formulaShowValue.append("0");
            }
            formulaRealValue.append(key);
            formulaShowValue.append(key);
            currentNumber.delete(0, currentNumber.length());
            currentNumber.append("");
            lastOperational = key;
        } else {
            //如果当前值为空,且上个符号已经添加过一个运算符号,则不进行操作
            if ("".equals(currentNumber.toString()) && "+-*/".contains(formulaRealValue.substring(formulaRealValue.length() - 1, formulaRealValue.length()))) {
                return;
            }
            // An operator right after the root's degree closes the "^(1/" that yroot opened.
            if (lastOperational.equals("yroot") && formulaRealValue.toString().endsWith("^(1/" + currentNumber)) {
                // Example: "27^(1/3" followed by "+" becomes "27^(1/3)+", so a later operand is
                // added to the root, not to the degree.
                formulaRealValue.append(")");
            }
            formulaShowValue.append(key);
            formulaRealValue.append(key);
            currentNumber.delete(0, currentNumber.length());
            currentNumber.append("");
            lastOperational = key;
        }
        tvResult.setText("0");
        tvFormula.setText(formulaShowValue);
    }

    /**
     * Empties the three buffers and both bracket counts, and sets the result and formula lines to
     * their idle texts. lastInput, lastOperational and scale keep their values.
     */
    public void clear() {
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append("");

        currentNumber.delete(0, currentNumber.length());
        currentNumber.append("");
        leftBracketNum = 0;
        rightBracketNum = 0;

        tvResult.setText("0.00");
        tvFormula.setText("0");
    }

    /**
     * Closes an open root, evaluates, and writes the result text, such as "14.0", into the
     * evaluable formula and the operand. The formula line is set from the display formula before
     * that buffer is also replaced by the result. That way the full formula is shown once, while
     * later keys extend the result. The bracket counts reset because the result text contains no
     * brackets.
     */
    private void equal() {

        if (lastOperational.equals("yroot")) {
            formulaRealValue.append(")");
        }

        // calcResult() gives 0 on failure, so a malformed formula becomes "0.0" here after its
        // toast.
        String result = String.valueOf(calcResult());

        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        currentNumber.delete(0, currentNumber.length());
        formulaRealValue.append(result);
        currentNumber.append(result);

        leftBracketNum = 0;
        rightBracketNum = 0;

        // The result line is formatted to scale places, while the buffers keep the unrounded text.
        tvResult.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(result), this.scale));
        tvFormula.setText(formulaShowValue);

        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append(result);
        lastOperational = "";
    }

    /**
     * 获取最外层的括号里的内容
     *
     * @param FullContent
     * @return
     */
    public String getBreaktContent(String FullContent) {
        // Scans from the end, adding one for ")" and subtracting one for "(", and stops at the
        // first position where the count is back to zero. That position is just after the "(" that
        // opens the last outermost group. Example: "2*(3+4)" stops at index 3 and returns "3+4".
        int breackets = 0;
        int startBracketsIndex = 0;

        // A group opening at index 0 is found too, and its "(" is left out. If the count never
        // returns to zero, the start index stays 0.
        for (int i = FullContent.length(); i > 0; i--) {
            String temp = FullContent.substring(i - 1, i);

            if (temp.equals(")")) {
                breackets++;
            }
            if (temp.equals("(")) {
                breackets--;
            }
            if (breackets == 0) {
                startBracketsIndex = i;
                break;
            }
        }

        String totalContent = FullContent;
        if (FullContent.length() > 1) {
            // When the last character is not ")", the scan stops at once with the index equal to
            // the length, so this range check fails and the result is null. "()" also gives null.
            // A string of one character, or an empty string, comes back unchanged.
            if (FullContent.length() - 1 > startBracketsIndex && startBracketsIndex >= 0) {
                totalContent = FullContent.substring(startBracketsIndex, FullContent.length() - 1);
            } else {
                totalContent = null;
            }
        }
        return totalContent;
    }

    /**
     * 返回最外围内容之前的内容
     *
     * @param FullContent
     * @return
     */
    public String getBreaktFrontContent(String FullContent) {
        // Uses the same backward scan but never looks at index 0, and returns the text before the
        // opening bracket of the last outermost group. Example: "2*(3+4)" returns "2*". "(3+4)"
        // returns "" because its group starts at index 0, and callers read that as having no front
        // part. A formula ending in a non-bracket character returns all but its last character.
        int breackets = 0;
        int startBracketsIndex = 0;

        for (int i = FullContent.length(); i > 1; i--) {
            String temp = FullContent.substring(i - 1, i);

            if (temp.equals(")")) {
                breackets++;
            }
            if (temp.equals("(")) {
                breackets--;
            }
            if (breackets == 0) {
                startBracketsIndex = i;
                break;
            }
        }

        String frontContent = "";
        if (startBracketsIndex != 0) {
            frontContent = FullContent.substring(0, startBracketsIndex - 1);
        }
        return frontContent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs the screen's closing at error level with a fixed tag.
        Log.e("普通计算器","关闭");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * This name is compared with the "is_float" preference in onKeyDown and onClick. When they
     * match, back hides the task instead of finishing the screen.
     */
    public static String getCalcName(){
        return "CalculatorActivity";
    }
}
