/*
 * Receives payment results that the fused-pay SDK delivers to this screen and shows them in one
 * text view. onCreate and onNewIntent both pass the current intent to handleIntent, which reports
 * back through onResponse. The Alipay flag from the launching intent decides whether failures are
 * written out or the initial "processing" text stays.
 */
package com.quamemex.fq.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.kuaiqian.fusedpay.entity.FusedPayResult;
import com.kuaiqian.fusedpay.sdk.FusedPayApiFactory;
import com.kuaiqian.fusedpay.sdk.IFusedPayEventHandler;
import com.kuaiqian.fusedpay.utils.LogUtil;

public class PayDemoResultActivity extends Activity implements IFusedPayEventHandler {
    public static final String KEY_IS_ALIPAY = "IS_ALIPAY";
    public static final String RESULT_WECHAT_PAY_OK = "0";
    public static final String RESULT_WECHAT_MINI_PROGRAM_PAY_OK = "0";
    public static final String RESULT_FFAN_PAY_OK = "100";
    private TextView payResult;
    private boolean isAlipay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payresult);
        payResult = findViewById(R.id.tv_payresult);
        // Read only here, so an intent arriving later through onNewIntent keeps the flag from the
        // first launch.
        isAlipay = getIntent().getBooleanExtra(KEY_IS_ALIPAY, false);
        if(isAlipay) {
            payResult.setText("支付宝支付查询结果:交易处理中");
        }
        FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so that getIntent below hands the new intent, not the old one, to the SDK.
        setIntent(intent);
        FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onResponse(FusedPayResult payResp) {
        LogUtil.i("支付结果：" + payResp);
        String resultStatus = payResp.getResultStatus();
        String resultMessage = payResp.getResultMessage();
        // A status of "0" or "100" counts as success. The early return means the "200" check below
        // never runs for those statuses.
        if(RESULT_FFAN_PAY_OK.equals(resultStatus)
                || RESULT_WECHAT_PAY_OK.equals(resultStatus)
                || RESULT_WECHAT_MINI_PROGRAM_PAY_OK.equals(resultStatus)) {
            payResult.setText("支付成功:" + resultStatus);
            return;
        }

        // For Alipay, a non-success result leaves the text set in onCreate unchanged.
        if(!isAlipay) {
            if(TextUtils.isEmpty(resultMessage)) {
                resultMessage = "支付失败或是用户取消支付";
            }
            payResult.setText(resultMessage + "  错误码：" + resultStatus);
        }

        // Checked for both Alipay and other payments, after any text update.
        if("200".equals(resultStatus)) {
            finish();
        }
    }
}
