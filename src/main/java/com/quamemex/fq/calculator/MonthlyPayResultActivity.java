/*
 * Shows a pay breakdown carried in a MonthlyPayBean. start puts the bean into the launching Intent
 * under the key "bean", and initView reads it back and writes each amount into its bound TextView.
 * The back arrow in the title bar only closes the screen.
 */
package com.quamemex.fq.calculator;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.calculator.bean.MonthlyPayBean;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;

public class MonthlyPayResultActivity extends BaseActivity {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.iv_tax)
    TextView ivTax;
    @BindView(R.id.tv_accumulation)
    TextView tvAccumulation;
    @BindView(R.id.tv_edical)
    TextView tvEdical;
    @BindView(R.id.tv_endowment)
    TextView tvEndowment;
    @BindView(R.id.tv_unemployment)
    TextView tvUnemployment;
    @BindView(R.id.tv_injury)
    TextView tvInjury;
    @BindView(R.id.tv_aternity)
    TextView tvAternity;

    private MonthlyPayBean monthlyPayBean;

    /**
     * The extra key "bean" must match the key initView reads with getSerializableExtra. Otherwise
     * the lookup returns null and no amounts are shown.
     */
    public static void start(Context context, MonthlyPayBean monthlyPayBean) {
        Intent starter = new Intent(context, MonthlyPayResultActivity.class);
        starter.putExtra("bean", monthlyPayBean);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monthly_pay_result;
    }

    @Override
    protected void initView() {
        initBar();
        // If the Intent or the extra is missing, monthlyPayBean stays null and every amount view
        // keeps the text it got from the layout.
        if (getIntent() != null) {
            monthlyPayBean = (MonthlyPayBean) getIntent().getSerializableExtra("bean");
        }
        if (monthlyPayBean != null) {
            // Every amount passes through DecimalFormatUtils.DoubleFormat with 2 as the precision
            // argument. The first two are shown bare, and the five contribution rows below get the
            // 元 suffix appended after formatting.
            tvGet.setText(DecimalFormatUtils.DoubleFormat(monthlyPayBean.getToget(), 2));
            ivTax.setText(DecimalFormatUtils.DoubleFormat(monthlyPayBean.getTax(), 2));
            tvAccumulation.setText(DecimalFormatUtils.DoubleFormat(monthlyPayBean.getAccuFund(), 2) + "元");
            tvEdical.setText(DecimalFormatUtils.DoubleFormat(monthlyPayBean.getMedi(), 2) + "元");
            tvEndowment.setText(DecimalFormatUtils.DoubleFormat(monthlyPayBean.getEndowment(), 2) + "元");
            tvUnemployment.setText(DecimalFormatUtils.DoubleFormat(monthlyPayBean.getNemployment(), 2) + "元");
            tvInjury.setText(DecimalFormatUtils.DoubleFormat(monthlyPayBean.getInjury(), 2) + "元");
            tvAternity.setText(DecimalFormatUtils.DoubleFormat(monthlyPayBean.getBirth(), 2) + "元");
        }
    }

    /**
     * Makes the back arrow visible and sets the fixed title text for this result screen.
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("个税计算结果");
    }

    /**
     * Only the back arrow is bound here, so the id check always matches and the screen returns to
     * whatever started it.
     */
    @OnClick({R.id.mybar_iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mybar_iv_back) {
            finish();
        }
    }
}
