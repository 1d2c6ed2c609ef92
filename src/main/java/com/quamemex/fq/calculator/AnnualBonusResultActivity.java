/*
 * Shows a finished annual bonus tax result that another screen has already computed. start() puts
 * an AnnualBonusBean into the Intent under "bean", initView reads it back, and each bound TextView
 * gets one of its values formatted to two decimals. The layout comes from getLayoutId, and the
 * back arrow closes the screen.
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
import com.quamemex.fq.calculator.bean.AnnualBonusBean;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.MathExtendUtils;

public class AnnualBonusResultActivity extends BaseActivity {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.iv_tax)
    TextView ivTax;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_tariff)
    TextView tvTariff;
    @BindView(R.id.tv_deduction_num)
    TextView tvDeductionNum;

    private AnnualBonusBean annualBonusBean;

    /**
     * The extra key "bean" must match the key read with getSerializableExtra in initView, or the
     * screen opens with no data.
     */
    public static void start(Context context, AnnualBonusBean annualBonusBean){
        Intent intent = new Intent(context,AnnualBonusResultActivity.class);
        intent.putExtra("bean",annualBonusBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_annual_bonus_result;
    }

    @Override
    protected void initView() {
        initBar();
        // If no bean arrives, annualBonusBean stays null and every result view keeps the text from
        // the layout.
        if(getIntent() != null){
            annualBonusBean = (AnnualBonusBean) getIntent().getSerializableExtra("bean");
        }

        if(annualBonusBean != null){
            // The amount received and the tax are shown as bare numbers to two decimals, while the
            // monthly average and quick deduction get a 元 suffix.
            tvGet.setText(DecimalFormatUtils.DoubleFormat(annualBonusBean.getToget(),2));
            ivTax.setText(DecimalFormatUtils.DoubleFormat(annualBonusBean.getTax(),2));
            tvAverage.setText(DecimalFormatUtils.DoubleFormat(annualBonusBean.getAverage(),2) + "元");   //平均到每月金额
            // The tariff is held as a fraction and scaled by 100 before formatting, so 0.03 shows
            // as "3.00%".
            tvTariff.setText(DecimalFormatUtils.DoubleFormat(MathExtendUtils.multiply(annualBonusBean.getTariff(),100.0),2) + "%");       //适用税率
            tvDeductionNum.setText(DecimalFormatUtils.DoubleFormat(annualBonusBean.getDeduction_num(),2) + "元"); //速算扣除数
        }


    }



    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("个税计算结果");
    }


    @OnClick({R.id.mybar_iv_back})
    public void onClick(View view){
        if(view.getId() == R.id.mybar_iv_back){
            finish();
        }
    }
}
