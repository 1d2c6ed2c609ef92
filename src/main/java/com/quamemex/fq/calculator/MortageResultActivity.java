/*
 * Displays a mortgage result from a MortageBean and a type string, both delivered through the
 * start Intent. initView picks which rows to hide and which label the payment row gets from the
 * type. With "0" and "2" the payment row is labelled as a fixed monthly amount and the
 * monthly-reduction row is hidden; with "1" and "3" it is labelled as the first month's payment
 * and the reduction row is filled. Types "2" and "3" also hide the down-payment row. Any other
 * type, or a missing one, leaves the layout as inflated.
 */
package com.quamemex.fq.calculator;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.calculator.bean.MortageBean;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;

public class MortageResultActivity extends BaseActivity {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.ll_down_payment)
    LinearLayout llDownPayment;
    @BindView(R.id.v_line_1)
    View vLine1;
    @BindView(R.id.tv_down_payment)
    TextView tvDownPayment;
    @BindView(R.id.ll_first_month)
    LinearLayout llFirstMonth;
    @BindView(R.id.tv_first_month_tip)
    TextView tvFirstMonthTip;
    @BindView(R.id.tv_first_month)
    TextView tvFirstMonth;
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.ll_month_reduce)
    LinearLayout llMonthReduce;
    @BindView(R.id.tv_month_reduce)
    TextView tvMonthReduce;
    @BindView(R.id.v_line_3)
    View vLine3;
    @BindView(R.id.rl_loan_total)
    RelativeLayout rlLoanTotal;
    @BindView(R.id.tv_loan_total)
    TextView tvLoanTotal;
    @BindView(R.id.v_line_4)
    View vLine4;
    @BindView(R.id.rl_interest)
    RelativeLayout rlInterest;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.v_line_5)
    View vLine5;
    @BindView(R.id.rl_repayment_total)
    RelativeLayout rlRepaymentTotal;
    @BindView(R.id.tv_repayment_total)
    TextView tvRepaymentTotal;
    @BindView(R.id.v_line_6)
    View vLine6;
    @BindView(R.id.rl_month_num)
    RelativeLayout rlMonthNum;
    @BindView(R.id.tv_month_num)
    TextView tvMonthNum;
    @BindView(R.id.v_line_7)
    View vLine7;

    /**
     * Chooses the branch in initView. Only the strings "0" to "3" have any effect; null or
     * anything else matches no branch.
     */
    private String mType;
    private MortageBean mortageBean;

    /**
     * The keys "mortageBean" and "type" must match the names initView reads back. A missing type
     * string simply leaves the screen unfilled.
     */
    public static void start(Context context, MortageBean mortageBean, String type) {
        Intent starter = new Intent(context, MortageResultActivity.class);
        starter.putExtra("mortageBean", mortageBean);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mortage_result;
    }

    @Override
    protected void initView() {
        initBar();
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
            mortageBean = (MortageBean) getIntent().getSerializableExtra("mortageBean");
        }
        // The string literal sits on the left of equals, so a null mType falls through every
        // branch instead of throwing. In this branch the row visibility and label change even when
        // the bean is null, but the values are set only when it is present.
        if ("0".equals(mType)) { //等额本息
            llMonthReduce.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
            tvFirstMonthTip.setText("每月月供");
            if (mortageBean != null) {
                // Money values pass 2 as the precision argument and the month count passes 0. Down
                // payment and monthly payment get no unit; the three totals get 万元 and the count
                // gets 个月.
                tvDownPayment.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getDownPayment(), 2));
                tvFirstMonth.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getFirstMonth(), 2));
                tvLoanTotal.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getLoanTotal(), 2) + "万元");
                tvInterest.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getInterest(), 2) + "万元");
                tvRepaymentTotal.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getRepaymentTotal(), 2) + "万元");
                tvMonthNum.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getMonthNum(), 0) + "个月");
            }

        } else if ("1".equals(mType)) {
            // Type "1" hides nothing, so the down-payment and monthly-reduction rows both stay
            // visible. The label and every value are set only when the bean is present.
            if (mortageBean != null) {
                tvFirstMonthTip.setText("首月月供");
                tvDownPayment.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getDownPayment(), 2));
                tvFirstMonth.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getFirstMonth(), 2));
                tvMonthReduce.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getMonthReduce(), 2));
                tvLoanTotal.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getLoanTotal(), 2) + "万元");
                tvInterest.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getInterest(), 2) + "万元");
                tvRepaymentTotal.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getRepaymentTotal(), 2) + "万元");
                tvMonthNum.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getMonthNum(), 0) + "个月");
            }

        } else if ("2".equals(mType)) { //等额本息
            // Type "2" hides the down-payment row with vLine1 and the reduction row with vLine3.
            // Type "0" hides vLine2 instead, so the two branches drop different dividers around
            // the reduction row.
            llDownPayment.setVisibility(View.GONE);
            vLine1.setVisibility(View.GONE);

            llMonthReduce.setVisibility(View.GONE);
            vLine3.setVisibility(View.GONE);

            tvFirstMonthTip.setText("每月月供");
            tvFirstMonth.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getFirstMonth(), 2));
            tvLoanTotal.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getLoanTotal(), 2) + "万元");
            tvInterest.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getInterest(), 2) + "万元");
            tvRepaymentTotal.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getRepaymentTotal(), 2) + "万元");
            tvMonthNum.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getMonthNum(), 0) + "个月");

        } else if ("3".equals(mType)) {
            // Type "3" hides only the down-payment row and its divider, and keeps the reduction
            // row that shows how much the payment drops each month.
            llDownPayment.setVisibility(View.GONE);
            vLine1.setVisibility(View.GONE);

            tvFirstMonthTip.setText("首月月供");

            tvFirstMonth.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getFirstMonth(), 2));
            tvMonthReduce.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getMonthReduce(), 2));
            tvLoanTotal.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getLoanTotal(), 2) + "万元");
            tvInterest.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getInterest(), 2) + "万元");
            tvRepaymentTotal.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getRepaymentTotal(), 2) + "万元");
            tvMonthNum.setText(DecimalFormatUtils.DoubleFormat(mortageBean.getMonthNum(), 0) + "个月");

        }
    }

    /**
     * Shows the back arrow and sets the fixed result-screen title; no right-hand menu is used
     * here.
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("房贷计算结果");
    }

    /**
     * Bound only to the back arrow, so the id check always matches and the screen closes back to
     * the calculator that started it.
     */
    @OnClick({R.id.mybar_iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mybar_iv_back) {
            finish();
        }
    }


}
