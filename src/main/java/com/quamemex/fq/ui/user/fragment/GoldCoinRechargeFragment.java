/*
 * Lets the user pick a recharge amount and a payment channel, creates a recharge order, launches
 * WeChat or Alipay payment for it, and then checks the order's status with the server. initData
 * asks the presenter for the user's gold info, whose rate builds six amount tiles, and loads the
 * list of payment channels. The recharge button sends the chosen amount and channel id, and
 * onPayData starts the payment app and keeps the order number. Payment callbacks, the confirm
 * dialog and onResume during a pending payment all call syncOrderStatus. A successful result
 * closes the activity with RESULT_OK, and any other result shows a message.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.Contract.GoldCoinRechargeContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.RechargeMoneyBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.WXPayBean;
import com.quamemex.fq.dialog.ConfirmDialogDouble;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AppPayListener;
import com.quamemex.fq.presenter.GoldCoinRechargePresenter;
import com.quamemex.fq.ui.user.adapter.PayWayAdapter;
import com.quamemex.fq.ui.user.adapter.RechargeMoneyAdapter;
import com.quamemex.fq.ui.user.beans.PayInfoNew;
import com.quamemex.fq.ui.user.beans.PayWayBean;
import com.quamemex.fq.utils.PayUtils;
import com.quamemex.fq.widget.TitleView;
import com.kuaiqian.fusedpay.entity.FusedPayRequest;
import com.kuaiqian.fusedpay.sdk.FusedPayApiFactory;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoldCoinRechargeFragment extends BasePresenterFragment<GoldCoinRechargePresenter, GoldCoinRechargeContract.IGoldCoinRechargeView>
        implements GoldCoinRechargeContract.IGoldCoinRechargeView,
        AppPayListener.OnWeChatPayStatusListener, AppPayListener.OnAliPayStatusListener {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.money_recycler)
    RecyclerView moneyRecycler;
    @BindView(R.id.recharge_txt)
    TextView rechargeTxt;
    @BindView(R.id.pay_way_list)
    RecyclerView mRecyclerView;

    private RechargeMoneyAdapter rechargeMoneyAdapter;

    /**
     * Null until an amount is chosen. initRechargeInfo sets it to 0 and marks the first tile as
     * selected to match.
     */
    private Integer selectedIndex = null;
    private PayWayAdapter mPayWayAdapter;
    /**
     * Set by onPayData; syncOrderStatus does nothing while it is null or empty.
     */
    private String orderNo = null;

    private ConfirmDialogDouble mConfirmDialogDouble;
    /**
     * Set when an order request is sent and cleared by either sync result, so onResume only syncs
     * while an order is unresolved.
     */
    private boolean isPaying;//充值时是否离开当前页面，其他情况默认为false
    /**
     * The channel type of the last order, such as WECHAT or ALIPAY, which onResume uses to decide
     * whether to sync.
     */
    private String currentPayWay;
    /**
     * Reset for each new order, so the first sync failure of an order opens the confirm dialog and
     * later failures only show a toast.
     */
    private boolean isDialogTips;//是否显示过弹窗

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_coin_recharge;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    public static Fragment newInstance(){
        return new GoldCoinRechargeFragment();
    }

    @Override
    protected void initListener() {
        title.setLeftClickListener(view -> getActivity().finish());
        rechargeTxt.setOnClickListener(view -> {
            // Without a selected amount the click only shows a toast, and with no channel checked
            // it does nothing at all.
            if(selectedIndex == null){
                ToastUtils.show("请选择充值金额");
                return;
            }

            if(mPayWayAdapter!=null && !mPayWayAdapter.isCheck.isEmpty()){
                // isCheck holds positions in the channel list, and only its first entry is used.
                // getPayWayFromNet puts 0 there by default.
                int intValue = mPayWayAdapter.isCheck.get(0);
                int channelId = mPayWayAdapter.getData().get(intValue).getId();
                HashMap<String, Object> params = new HashMap<>();
                // For example, a tile whose money count is 6 sends a goldValue of 600.0, a Double
                // because of the 100.0 factor.
                params.put("goldValue", rechargeMoneyAdapter.getData().get(selectedIndex).getMoneyCount() * 100.0);
                params.put("channelId", channelId);
                mPresenter.createRechargeOrder(params);
                // Both flags change as soon as the request is sent, before any order data comes
                // back.
                isPaying = true;
                isDialogTips = false;
            }
        });

        rechargeMoneyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // selectedIndex is unboxed here, so the check compares values, and tapping the
            // selected tile again changes nothing.
            if(selectedIndex != null && selectedIndex == position) return;

            // Deselects and redraws the old tile before marking the new one, so only one tile
            // shows as selected.
            if(selectedIndex != null){
                rechargeMoneyAdapter.getData().get(selectedIndex).setSelected(false);
                rechargeMoneyAdapter.notifyItemChanged(selectedIndex);
            }
            rechargeMoneyAdapter.getData().get(position).setSelected(true);
            rechargeMoneyAdapter.notifyItemChanged(position);
            selectedIndex = position;
            //监听金币充值的点击事件
            if (position == 0){
                GsManager.getInstance().onEvent("我的-金币充值-微信", null);
            } else if (position == 1){
                GsManager.getInstance().onEvent("我的-金币充值-支付宝", null);
            }
        });

        //注册微信支付成功回调
        AppPayListener.getInstance().setOnWeChatPayStatusListener(this);
        //注册支付宝充值成功回调
        AppPayListener.getInstance().setOnAliPayStatusListener(this);
    }

    @Override
    protected void initData() {
        // The result comes back through showUserGoldSuccess, which builds the amount tiles from
        // its rate.
        mPresenter.getUserGold();

        /*** 获取支付方式 ***/
        getPayWayFromNet();
    }

    /**
     * 初始化支付列表
     */
    private void initPayView() {
        mPayWayAdapter = new PayWayAdapter();
        // 设置recycleview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 禁用滑动到顶部、底部的阴影效果
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter starts empty until getPayWayFromNet fills it.
        mRecyclerView.setAdapter(mPayWayAdapter);
    }

    @Override
    public void onPayData(PayInfoNew payInfo) {
        // Both values are stored before the payment starts, so the later callbacks and onResume
        // sync this same order.
        currentPayWay = payInfo.getType();
        orderNo = payInfo.getOrderNo();

        //调微信支付
        if("WECHAT".equals(currentPayWay)){
            WXPayBean wxPayBean = new WXPayBean();
            // Each WeChat field is read by name from the order's payment parameters and cast to
            // String.
            wxPayBean.setAppid((String) payInfo.getPaymentParams().get("appid"));
            wxPayBean.setWechatpackage((String) payInfo.getPaymentParams().get("package"));
            wxPayBean.setTimestamp((String) payInfo.getPaymentParams().get("timestamp"));
            wxPayBean.setSign((String) payInfo.getPaymentParams().get("sign"));
            wxPayBean.setPartnerid((String) payInfo.getPaymentParams().get("partnerid"));
            wxPayBean.setPrepayid((String) payInfo.getPaymentParams().get("prepayid"));
            wxPayBean.setNoncestr((String) payInfo.getPaymentParams().get("noncestr"));
            PayUtils.getInstance().wxPay(wxPayBean);
        } else if("ALIPAY".equals(currentPayWay)){
            // Alipay needs only the body parameter, which is passed on as the order string.
            String orderInfo = (String) payInfo.getPaymentParams().get("body");
            PayUtils.getInstance().aliPay(getActivity(), orderInfo);
        } else {
            "KUAIQIAN_WECHAT".equals(currentPayWay);
        }
    }

    @Override
    protected GoldCoinRechargePresenter createPresenter() {
        return new GoldCoinRechargePresenter();
    }

    @Override
    protected void findView(View view) {
        // Three tiles per row, so the six amount tiles fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        moneyRecycler.setLayoutManager(gridLayoutManager);
        rechargeMoneyAdapter = new RechargeMoneyAdapter();
        moneyRecycler.setAdapter(rechargeMoneyAdapter);

        initPayView();
    }

    /**
     * 通过网络方式获取支付方式
     */
    private void getPayWayFromNet() {
        SingleHttp.getInstance().getPayWay(new SingleHttp.OnLoadingListener<List<PayWayBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFinish(List<PayWayBean> payWayBeans) {
                // A null or empty result leaves the channel list empty with nothing checked, and
                // the recharge button then does nothing.
                if (payWayBeans != null && payWayBeans.size() > 0) {
                    mPayWayAdapter.setNewData(payWayBeans);
                    //默认赋值第一个
                    mPayWayAdapter.isCheck.add(0);
                }
            }
        });
    }

    /*** 快钱支付宝 ***/
    private void kuaiQianAliPay(String mpayInfo) {
        FusedPayRequest fusedPayRequest = new FusedPayRequest();
        fusedPayRequest.setPlatform("2");//支付平台
        fusedPayRequest.setMpayInfo(mpayInfo);//服务端返回mpayInfo
        fusedPayRequest.setCallbackSchemeId("com.quamemex.fq.ui.user.activity.GoldCoinRechargeActivity");//从服务端返回的订单状态跳转到指定页面
        FusedPayApiFactory.createPayApi(getActivity()).pay(fusedPayRequest);
    }

    /*** 快钱微信 ***/
    private void kuaiQianWxPay(String mpayInfo) {
        FusedPayRequest fusedPayRequest = new FusedPayRequest();
        fusedPayRequest.setPlatform("4");//支付平台
        fusedPayRequest.setMpayInfo(mpayInfo);//服务端返回mpayInfo
        fusedPayRequest.setCallbackSchemeId("com.quamemex.fq.ui.user.activity.GoldCoinRechargeActivity");//从服务端返回的订单状态跳转到指定页面
        FusedPayApiFactory.createPayApi(getActivity()).pay(fusedPayRequest);
    }

    /*** 微信支付成功回调处理 ***/
    @Override
    public void weChatPaySuccess() {
        Log.i("tag", "weChatPaySuccess");
        syncOrderStatus();
    }

    @Override
    public void wechatPayFailed(String msg) {
        Log.i("tag", "wechatPayFailed");
        // Failure shows the message but leaves isPaying set, so a WECHAT order is still synced
        // when the page resumes.
        ToastUtils.show(msg);
    }

    @Override
    public void weAliPaySuccess() {
        // A successful Alipay payment is confirmed the same way as a WeChat one.
        syncOrderStatus();
    }

    @Override
    public void onNotInstallWx() {
        ToastUtils.show("未安装微信客户端");
    }

    private void showPayConfirmDialog(){
        // The dialog is built once and reused, with its text and listeners set again on every
        // call.
        if(mConfirmDialogDouble == null) mConfirmDialogDouble = new ConfirmDialogDouble(getActivity());
        // The dialog cannot be dismissed by touching outside it or by pressing back, so the user
        // must press one of its two buttons.
        mConfirmDialogDouble.setCanceledOnTouchOutside(false);
        mConfirmDialogDouble.setCancelable(false);
        mConfirmDialogDouble
                .setContent("该订单是否已支付~")
                .setLeftBottom("未支付")
                .setRightBottom("已支付")
                .setCancelListener(view -> {
                    mConfirmDialogDouble.dismiss();
                })
                .setSureListener(view -> {
                    // Only the right button syncs the order again; the left one just closes the
                    // dialog.
                    mConfirmDialogDouble.dismiss();
                    syncOrderStatus();
                });
        mConfirmDialogDouble.show();
    }

    private void syncOrderStatus(){
        if(!TextUtils.isEmpty(orderNo)){
            mPresenter.syncRechargeStatus(orderNo);
        }
    }

    @Override
    public void showUserGoldSuccess(SingleBean entity) {
        // The tiles are built only once. A null entity or rate is ignored, and so is any later
        // result once the adapter holds data.
        if(entity != null && entity.getRate() != null && (rechargeMoneyAdapter.getData() == null || rechargeMoneyAdapter.getData().size() == 0))
            initRechargeInfo(entity.getRate());
    }

    private void initRechargeInfo(double rate){
        List<RechargeMoneyBean> list = new ArrayList<>();
        // Each tile holds a price and that price divided by the rate; with a rate of 10 the 68.0
        // tile's first value is 6.8.
        list.add(new RechargeMoneyBean(true,  6.0/rate, 6.0));
        list.add(new RechargeMoneyBean(false,  68.0/rate, 68.0));
        list.add(new RechargeMoneyBean(false,  188.0/rate, 188.0));
        list.add(new RechargeMoneyBean(false,  268.0/rate, 268.0));
        list.add(new RechargeMoneyBean(false,  618.0/rate, 618.0));
        list.add(new RechargeMoneyBean(false,  998.0/rate, 998.0));
        rechargeMoneyAdapter.addData(list);
        // Matches the first tile being created as selected, so the user can recharge without
        // tapping an amount.
        selectedIndex = 0;
    }

    @Override
    public void syncRechargeFailed(String msg) {
        // Any sync failure ends the pending state, so onResume will not try again for this order.
        isPaying = false;
        if(isDialogTips){//已经显示过弹窗房提示判断
            ToastUtils.show(msg);
        } else {
            showPayConfirmDialog();
            isDialogTips = true;
        }
    }

    @Override
    public void syncRechargeSuccess(boolean status) {
        isPaying = false;
        // A false status means the server answered but did not report the order as successful, so
        // the page stays open.
        if(status){
            ToastUtils.show("充值成功");
            // The calling activity receives RESULT_OK before this page closes.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            ToastUtils.show("充值失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //当前是否有在支付行为
        if(isPaying){
            // Only KUAIQIAN_ALIPAY and WECHAT orders are synced on return; an ALIPAY order is
            // synced through weAliPaySuccess.
            if("KUAIQIAN_ALIPAY".equals(currentPayWay)){
                syncOrderStatus();
            } else if("WECHAT".equals(currentPayWay)){
                syncOrderStatus();
            }
        }
    }
}
