/*
 * Hosts a PayFragmentNew built from the injected cart data and type, and passes results back to
 * it. Each launching or new intent goes to the fused-pay SDK with this activity as the handler,
 * and onResponse only logs the result. Discount results under request code 2010 and address
 * results under 2009 go to the fragment.
 */
package com.quamemex.fq.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.BuyCarListBean;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.ui.user.fragment.PayFragmentNew;
import com.kuaiqian.fusedpay.entity.FusedPayResult;
import com.kuaiqian.fusedpay.sdk.FusedPayApiFactory;
import com.kuaiqian.fusedpay.sdk.IFusedPayEventHandler;

public class PayActivity extends BaseActivity implements IFusedPayEventHandler {

    private PayFragmentNew mPayFragment;

    @Autowired
    BuyCarBean buyCarBean;
    @Autowired
    BuyCarListBean buyCarListBean;
    @Autowired
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        if (mPayFragment == null) {
            // buyCarListBean is used when both beans are set; otherwise buyCarBean is used, even
            // if it is null.
            if(buyCarListBean != null){
                mPayFragment = PayFragmentNew.newInstance(buyCarListBean, type);
            }else {
                mPayFragment = PayFragmentNew.newInstance(buyCarBean, type);
            }
        }
        addFragment(R.id.frameLayout, mPayFragment);
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run first so that getIntent returns the new intent; otherwise the SDK
        // would get the original intent again.
        setIntent(intent);
        FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onResponse(FusedPayResult resp) {
        Log.i("tag", "payActivity 快钱支付结果="+resp.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and a null intent or fragment skips both cases. A missing
        // discountBean ends the method, while a missing addressBean reaches setHistory as null.
        if (resultCode == RESULT_OK) {
            DiscountBean discountBean;
            AddressBean addressBean;
            switch (requestCode) {
                case 2010:
                    if (data != null && mPayFragment != null) {
                        discountBean = (DiscountBean) data.getSerializableExtra("discountBean");
                        if (discountBean == null) {
                            return;
                        }
                        mPayFragment.setTvCutMoney(discountBean);
                    }
                    break;
                case 2009:
                    if (data != null && mPayFragment != null) {
                        addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                        mPayFragment.setHistory(addressBean);
                    }
                    break;

            }
        }
    }
}
