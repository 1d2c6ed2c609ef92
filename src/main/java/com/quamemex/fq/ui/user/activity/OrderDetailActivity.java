/*
 * Shows one order by hosting an OrderDetailFragment under a bottom bar whose buttons forward to
 * that fragment. The order number and type come from injected extras or a "parameters" bundle, and
 * initView passes them to the fragment. The fragment drives the bar through showTvStatus,
 * setRightText, setRightTextVisibility and setOrderActivityBottomText. showTvStatus stores a mode
 * in type, and onViewClicked reads that mode to choose an action.
 */
package com.quamemex.fq.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.dialog.ConfirmDialogDouble;
import com.quamemex.fq.ui.user.fragment.OrderDetailFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.StringUtil;
import com.kuaiqian.fusedpay.entity.FusedPayResult;
import com.kuaiqian.fusedpay.sdk.IFusedPayEventHandler;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseActivity implements IFusedPayEventHandler {

    /**
     * Created once in initView; onViewClicked and the address result do nothing while it is null.
     */
    private OrderDetailFragment mOrderDetailFragment;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_right)
    TextView rightTxt;
    /**
     * Set together with the right button's label, and sent on when that label reads "查看发票".
     */
    private String invoiceNo;

    @Autowired
    String orderNo;
    @Autowired
    int orderType;

    /**
     * Bar mode from showTvStatus: 0 when the status contains "付款", 2 when it contains "补单", 1
     * otherwise. It stays 0 until showTvStatus runs with show true.
     */
    private int type;

    ConfirmDialogDouble mConfirmDialogDouble;

    private ArrayList<String> orderParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void getIntentData(Intent intent){
        // A non-empty "p" list in a "parameters" bundle replaces orderNo with its first entry; a
        // missing or empty list leaves orderNo unchanged.
        Bundle temp = intent.getBundleExtra("parameters");
        if(temp != null){
            orderParams = temp.getStringArrayList("p");
            if(orderParams != null && orderParams.size() > 0){

                orderNo = orderParams.get(0);
            }
        }
    }


    @Override
    protected void initView() {
        if (mOrderDetailFragment == null) {
            mOrderDetailFragment = OrderDetailFragment.newInstance(orderType, orderNo);
        }
        addFragment(R.id.rl_content, mOrderDetailFragment);
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public void onResponse(FusedPayResult resp) {
        Log.i("tag", "OrderDetailActivity="+resp.toString());
    }

    /**
     * With show false only the bar is hidden and type keeps its value. "付款" is tested first, so
     * text holding both words gives mode 0. Mode 0 leaves tvCancel as earlier calls set it.
     */
    public void showTvStatus(boolean show, int color, String statusContent) {
        if(show){
            if(statusContent.contains("付款")){
                type = 0;

                tvStatus.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }else {
                if(statusContent.contains("补单")){
                    type = 2;
                    tvStatus.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("邀请好友");
                }else {
                    type = 1;
                    tvCancel.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            }

            llBottom.setVisibility(View.VISIBLE);
            // color is a color resource id resolved through getResources, not an ARGB value.
            llBottom.setBackgroundColor(getResources().getColor(color));
            tvStatus.setText(statusContent);
        }else {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are read. Code 2009 needs a Serializable addressBean extra, and
        // a null intent or bean is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2009:
                    if (data == null) {
                        return;
                    }
                    AddressBean addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                    if (mOrderDetailFragment != null && addressBean != null) {
                        mOrderDetailFragment.editOrderLocation(addressBean);
                    }
                    break;
            }
        }
    }

    public void setRightTextVisibility(int visibility) {
        rightTxt.setVisibility(visibility);
    }

    public void setRightText(String text,String invoiceNo ){
        rightTxt.setText(text);
        this.invoiceNo = invoiceNo;
    }

    /**
     * tv_cancel opens the cancel dialog in mode 0 and otherwise calls shareFriend. tv_status calls
     * finishOrder in mode 1, createOrder in mode 2 and atOncePay in mode 0. For example, after
     * showTvStatus(true, c, text containing "补单"), tv_status calls createOrder.
     */
    @OnClick({R.id.tv_status, R.id.tv_cancel, R.id.btn_right, R.id.left_icon})
    public void onViewClicked(View view) {
        if (mOrderDetailFragment == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_cancel:
                if (mOrderDetailFragment == null) {
                    return;
                }
                if(type == 0){
                    showConfirmDialog();
                }else {
                    mOrderDetailFragment.shareFriend();
                    //邀请好友
                }
                break;
            case R.id.tv_status:
                if(type == 1){
                    mOrderDetailFragment.finishOrder();
                }else {
                    if(type == 2){
                        mOrderDetailFragment.createOrder();
                    }else {
                        mOrderDetailFragment.atOncePay();
                    }
                }
                break;
            case R.id.btn_right:
                if (mOrderDetailFragment == null) {
                    return;
                }
                // The current label chooses the route. "查看发票" sends code 1055 with invoiceNo. Any
                // other label sends 1053 with the order number, invoice amount and order amount,
                // in that order.
                if("查看发票".equals(rightTxt.getText().toString())){
                    ARouterUtils.gotoCommonActivity(this,1055,invoiceNo,"","");
                }else {
                    if (mOrderDetailFragment == null) {
                        return;
                    }
                    String tempOrderNo = mOrderDetailFragment.getOrderNo();
                    String realPrice = mOrderDetailFragment.getOrderAmt();
                    String orderPriceTemp = mOrderDetailFragment.getInvoiceAmt();
                    ARouterUtils.gotoCommonActivity(this,1053,tempOrderNo,orderPriceTemp,realPrice);
                }
                break;
        }
    }

    /**
     * The dialog is built once and reused, and its listeners are set again on each call.
     * Confirming dismisses it before cancelOrder runs.
     */
    private void showConfirmDialog(){
        if (mConfirmDialogDouble == null) {
            mConfirmDialogDouble = new ConfirmDialogDouble(this);
        }
        mConfirmDialogDouble.setContent("确定要取消订单吗？").setLeftBottom("取消").setRightBottom("确定").setCancelListener(v -> {
            mConfirmDialogDouble.dismiss();
        }).setSureListener(v -> {
            //先关闭弹窗
            mConfirmDialogDouble.dismiss();
            mOrderDetailFragment.cancelOrder();
        });
        mConfirmDialogDouble.show();
    }


    public void setOrderActivityBottomText(MyOrderListBean openingBean) {
        // The "0.00" default is written back into the caller's bean, so the caller sees it too.
        if(openingBean.getPatchMoney() == null) {
            openingBean.setPatchMoney("0.00");
        }
        //补单的判断

        if(type == 2){
            tvStatus.setText(StringUtil.setTextSize("补 ¥"+StringUtil.keepTwo(openingBean.getPatchMoney())+"\n单独购买"));
            tvCancel.setText(StringUtil.setTextSize("拼单中\n邀请好友"));
        }
    }
}
