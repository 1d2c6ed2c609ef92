/*
 * Hosts the gold-coin recharge fragment and receives payment results from the fused-pay SDK. On
 * creation and on every later intent delivery, the activity's intent goes to the SDK's
 * handleIntent with this activity as the event handler. The SDK then reports back through
 * onResponse, which only logs the result.
 */
package com.quamemex.fq.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.fragment.GoldCoinRechargeFragment;
import com.kuaiqian.fusedpay.entity.FusedPayResult;
import com.kuaiqian.fusedpay.sdk.FusedPayApiFactory;
import com.kuaiqian.fusedpay.sdk.IFusedPayEventHandler;

public class GoldCoinRechargeActivity extends BaseActivity implements IFusedPayEventHandler {

    private Fragment mGoldCoinRechargeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that the getIntent call below gives the new payment intent
        // to the SDK; without it the original launch intent would be handled again.
        setIntent(intent);
        FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onResponse(FusedPayResult mFusedPayResult) {
        // 接收支付结果的回调
        Log.i("tag", "GoldCoinRechargeActivity 快钱支付结果=" + mFusedPayResult.toString());
    }

    @Override
    protected void initView() {
        if (mGoldCoinRechargeFragment == null) {
            mGoldCoinRechargeFragment = GoldCoinRechargeFragment.newInstance();
        }
        addFragment(R.id.frameLayout, mGoldCoinRechargeFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_coin_recharge;
    }
}
