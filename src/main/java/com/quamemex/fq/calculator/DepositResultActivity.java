/*
 * Shows a deposit result: the total and the income, passed as double extras through start().
 * initView reads both and shows each through DecimalFormatUtils.DoubleFormat with 2 as its second
 * argument. Unlike the calculator screens, it extends BaseActivity and provides its layout via
 * getLayoutId.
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
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;

public class DepositResultActivity extends BaseActivity {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.iv_income)
    TextView ivIncome;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    private double total;
    private double income;

    /**
     * The keys "total" and "income" must match the ones initView reads, or the screen shows the 0
     * fallbacks.
     */
    public static void start(Context context, double total, double income) {
        Intent intent = new Intent(context, DepositResultActivity.class);
        intent.putExtra("total", total);
        intent.putExtra("income", income);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // An extra that is absent falls back to 0, so missing data shows as zero instead of
        // failing.
        if (getIntent() != null) {
            total = getIntent().getDoubleExtra("total", 0);
            income = getIntent().getDoubleExtra("income", 0);
        }
        initBar();
        tvTotal.setText(DecimalFormatUtils.DoubleFormat(total, 2));
        ivIncome.setText(DecimalFormatUtils.DoubleFormat(income, 2));
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("存款收益");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_result;
    }

    @OnClick({R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                break;
        }
    }

}
