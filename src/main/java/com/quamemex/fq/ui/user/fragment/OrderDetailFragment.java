/*
 * Shows one order's detail and lets the user act on it: pay, cancel, confirm receipt, edit the
 * address, share, or open an invoice or add-on order through the host activity. Loading goes
 * through the presenter by order number, and showOrderDetailData fills a footer with the address
 * and amounts and sets the host activity's buttons by order state. Payment starts in atOncePay,
 * which opens a cached PayDialog and loads the user's coins at the same time. Picking a pay way
 * either calls remoteSinOrder directly or first runs a pay-password check; remoteSinOrder hands
 * server parameters to a pay SDK. SDK callbacks, onResume and a confirm dialog all lead to an
 * order-status query and then the result page, with isPaying, isDialogTips, payWayId and paypwd
 * carrying state between these asynchronous steps.
 */
package com.quamemex.fq.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.OrderDetailContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.LogisticsBean;
import com.quamemex.fq.bean.MyOrderBean;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.bean.PatchOrderBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.WXPayBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.ConfirmDialogDouble;
import com.quamemex.fq.dialog.PassWordDialog;
import com.quamemex.fq.dialog.PayDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AppPayListener;
import com.quamemex.fq.presenter.OrderDetailPresenter;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.ui.user.activity.GraduationInfoActivity;
import com.quamemex.fq.ui.user.activity.OrderDetailActivity;
import com.quamemex.fq.ui.user.adapter.OrderDetailAdapter;
import com.quamemex.fq.ui.user.beans.Graduation;
import com.quamemex.fq.ui.user.beans.PayInfoNew;
import com.quamemex.fq.ui.user.beans.PayWayBean;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.PayUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.OrderCustomView;
import com.kuaiqian.fusedpay.entity.FusedPayRequest;
import com.kuaiqian.fusedpay.sdk.FusedPayApiFactory;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds OrderDetailPresenter as presenter, with MyOrderBean as the list item type, and also acts
 * as the pay dialog's listener and as the WeChat and Alipay status listener held by the
 * AppPayListener singleton.
 */
public class OrderDetailFragment extends BasePresenterListFragment<OrderDetailPresenter,
        OrderDetailContract.IOrderDetailView, MyOrderBean> implements OrderDetailContract.IOrderDetailView, View.OnClickListener, PayDialog.OnPayClickListener,
        AppPayListener.OnWeChatPayStatusListener, AppPayListener.OnAliPayStatusListener {


    private TextView tvName;
    private TextView tvPhone;
    private TextView tvLocal;
    private TextView tvStatus;
    private TextView tvTime;
    private OrderCustomView orderNumber;
    private OrderCustomView totalMoney;
    private OrderCustomView cutMoney;
    private OrderCustomView realMoney;
    private OrderCustomView gold;
    private OrderCustomView timeOrder;
    private OrderCustomView timePay;
    private OrderCustomView orderStatus;
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Key of every request here; null when the arguments lack it, and remoteSinOrder and
     * finishOrder return early on an empty value.
     */
    private String orderNo;
    /**
     * Source of locationId in the payment maps; set from the order's history and replaced after a
     * successful address edit.
     */
    private AddressBean addressBean;
    private TextView payTime;
    /**
     * Pending-payment countdown; cancelled and cleared in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Created on first use in showPayWayDialog and then reused; the payment maps and the coin text
     * read isSelectJinBi from it.
     */
    private PayDialog payDialog;
    /**
     * Channel type returned by the server in remoteSinOrder; onResume decides from it whether to
     * query the status.
     */
    private String currentPayWay;
    /**
     * Filled once by a non-empty server answer, after which getPayWayFromNet never fetches again.
     */
    private List<PayWayBean> mPayWays = new ArrayList<>(); //支持的支付方式;
    /**
     * Set when remoteSinOrder sends its request and cleared only in gotoPayResult.
     */
    private boolean isPaying; // 是否正在支付
    private ConfirmDialogDouble mConfirmDialogDouble; //支付结果确认弹窗
    /**
     * Lets the first unpaid status open the confirm dialog and the next one go to the result page;
     * reset on each remoteSinOrder.
     */
    private boolean isDialogTips;    //支付结果弹窗是否弹框
    /**
     * Null until the first detail response; shareFriend, getAllMoney, onActivityResult, onClick
     * and gotoPayResult read it without checking.
     */
    private MyOrderListBean myOrderListBean;
    /**
     * The user's coin amount and rate from getUserGold; null or missing parts give the zero coin
     * text.
     */
    private SingleBean singleBean;
    private String goldDesc;
    private TextView modifyAddressBtn;
    private LinearLayout llLocal;
    private LinearLayout llAddress;
    private int orderType;  //订单类型
    private String payType2;    //支付方式
    private GoodsShareDialog shareDialog;
    private PassWordDialog passWordDialog;
    /**
     * Last password typed in the pay-password dialog, sent as paypwd when coins are ticked.
     */
    private String paypwd;
    /**
     * Pay way picked in the dialog, kept so the password step can pay with it afterwards.
     */
    private int payWayId;

    /**
     * The bundle keys must match the ones read in getBundle.
     */
    public static OrderDetailFragment newInstance(int type,String orderNo) {
        OrderDetailFragment orderFragment = new OrderDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putString("orderNo",orderNo);
        bundle.putInt("orderType",type);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle!=null){
            orderNo = bundle.getString("orderNo");
            orderType = bundle.getInt("orderType");
        }
    }

    /**
     * Detail data loads as soon as the view is ready, and refresh and paging are off since the
     * whole order comes in one response.
     */
    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected boolean isEnableRefresh() {
        return false;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public void autoLoadMore() {

    }

    /**
     * Coming back from an outside pay app with a payment under way re-queries the server for these
     * two channel types; other channels rely on the listener callbacks or on the direct query in
     * remoteSinOrder.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isPaying) {
            if ("KUAIQIAN_ALIPAY".equals(currentPayWay)) {
                syncOrderStatus();
            } else if ("WECHAT".equals(currentPayWay)) {
                syncOrderStatus();
            }
        }
    }
    @Override
    protected View getAdapterFooterView() {
        View view = View.inflate(getContext(), R.layout.footer_order_detail_adapter, null);
        tvName = view.findViewById(R.id.tv_name);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvLocal = view.findViewById(R.id.tv_local);
        tvStatus = view.findViewById(R.id.tv_status);
        tvTime = view.findViewById(R.id.tv_time);
        modifyAddressBtn = view.findViewById(R.id.modify_address_btn);
        orderNumber = view.findViewById(R.id.ocv_order_number);
        totalMoney = view.findViewById(R.id.ocv_total_money);
        cutMoney = view.findViewById(R.id.ocv_cut_money);
        realMoney = view.findViewById(R.id.ocv_real_money);
        gold = view.findViewById(R.id.ocv_gold);
        timeOrder = view.findViewById(R.id.ocv_time_order);
        timePay = view.findViewById(R.id.ocv_time_pay);
        orderStatus = view.findViewById(R.id.ocv_status);
        llLocal = view.findViewById(R.id.ll_local);
        llAddress = view.findViewById(R.id.ll_address);
        modifyAddressBtn.setOnClickListener(this);
        orderNumber.setRightTextListener(this);
        llLocal.setOnClickListener(this);
        return view;
    }

    @Override
    protected void initListener() {
        // Registers this fragment on the shared listener so the SDK results reach
        // weChatPaySuccess, weAliPaySuccess and the other callbacks below.
        AppPayListener.getInstance().setOnWeChatPayStatusListener(this);
        AppPayListener.getInstance().setOnAliPayStatusListener(this);
    }


    @Override
    protected void initData() {
        // The check avoids registering twice, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getOrderData();
    }

    /**
     * Also used to refresh after the countdown ends, after cancelling and after confirming
     * receipt, so the view follows the server's new state.
     */
    private void getOrderData(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("appId", 2);
        mPresenter.orderDetail(map);
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected View getAdapterHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.header_order_detail_adapter, null);
        payTime = headerView.findViewById(R.id.tv_pay_time);
        return headerView;
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        orderDetailAdapter = new OrderDetailAdapter();
        orderDetailAdapter.setOnItenClickListener(new OrderDetailAdapter.OnItenClickListener() {
            @Override
            public void onItemClick(MyOrderBean orderBean) {
                ARouterUtils.toGoodsDetail(orderBean.getType(),orderBean.getGoodsId());
            }

            @Override
            public void onModifyClick(int state) {
                if (myOrderListBean.getOrderGraduation() != null) {
                    Graduation graduation = myOrderListBean.getOrderGraduation();
                    graduation.setOrderNo(myOrderListBean.getOrderNo());
                    Intent intent = new Intent(getContext(), GraduationInfoActivity.class);
                    intent.putExtra("graduation", graduation);
                    intent.putExtra("orderState", state);
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils.show("暂无结业信息");
                }
            }
        });
        return orderDetailAdapter;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, DisplayUtil.dip2px(25), 0, 0);
        return layoutParams;
    }

    /**
     * Reads the shown order number, so it stays empty until a detail response has arrived.
     */
    public String getOrderNo() {
        return orderNumber.getCenterText();
    }

    /**
     * Falls back to "0.00" before the order loads; otherwise the real price passes through
     * keepTwoDecimal.
     */
    public String getOrderAmt() {
        if (myOrderListBean != null){
            return NumberUtils.keepTwoDecimal(myOrderListBean.getRealPrice());
        }else {
            return "0.00";
        }

    }

    public String getInvoiceAmt(){
        if (myOrderListBean != null){
            return NumberUtils.keepTwoDecimal(myOrderListBean.getCanInvoiceAmount());
        }else {
            return "0.00";
        }
    }
    /**
     * EventBus matches subscribers by type, so any String posted on the bus reaches this; a
     * non-empty one becomes the value behind the activity's 查看发票 text, and the host must be
     * OrderDetailActivity for the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInvoiceState(String state) {
        if (!TextUtils.isEmpty(state)) {
            ((OrderDetailActivity) getActivity()).setRightText("查看发票", state);
        }
    }

    @Override
    public void showOrderDetailData(MyOrderListBean myOrderListBean) {
        // Stored before the null check, so a null response clears the previous order and returns
        // without touching the views.
        this.myOrderListBean = myOrderListBean;
        if (myOrderListBean==null)
            return;
        addressBean = myOrderListBean.getHistory();
        // Without a history address the address block is hidden and addressBean stays as it was.
        if (addressBean != null) {
            llAddress.setVisibility(View.VISIBLE);
            setHistory(addressBean);
        } else {
            llAddress.setVisibility(View.GONE);
        }
        orderNumber.setCenterText(myOrderListBean.getOrderNo());
        totalMoney.setCenterText("¥" + NumberUtils.keepTwoDecimal(myOrderListBean.getDprice()));

        // An empty coupon value shows ¥0.00 instead of formatting it.
        if (StringUtil.isEmpty(myOrderListBean.getCouponMoney())) {
            cutMoney.setCenterText("¥0.00");
        } else {
            cutMoney.setCenterText("¥" + NumberUtils.keepTwoDecimal(myOrderListBean.getCouponMoney()));
        }
        realMoney.setCenterText("¥" + NumberUtils.keepTwoDecimal(myOrderListBean.getRealPrice()));
        realMoney.setCenterTextColor(R.color.color_EA425A);
        // The coin row appears only when the server sends a description.
        if (TextUtils.isEmpty(myOrderListBean.getGoldDesp())){
            gold.setVisibility(View.GONE);
        }else {
            gold.setVisibility(View.VISIBLE);
            gold.setCenterText(myOrderListBean.getGoldDesp());
        }
        timeOrder.setCenterText(myOrderListBean.getCreateTimeStr());
        if (TextUtils.isEmpty(myOrderListBean.getPayTimeStr())) {
            timePay.setCenterText("");
        } else {
            timePay.setCenterText(myOrderListBean.getPayTimeStr());
        }
        if (getActivity()==null)
            return;
        // The invoice text shows only for state 1 and types other than 3 and 4, and then only when
        // the invoiceable amount formats to a number above zero; a value formatting to 0.00 hides
        // it.
        if (getActivity() instanceof OrderDetailActivity) {
            OrderDetailActivity activity = (OrderDetailActivity) getActivity();
            if (1 == myOrderListBean.getState()) {
                if (myOrderListBean.getType() == 3 || myOrderListBean.getType() == 4) {
                    activity.setRightTextVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(myOrderListBean.getInvoice())) {
                        activity.setRightText("开发票", "");
                    } else {
                        activity.setRightText("查看发票", myOrderListBean.getInvoice());
                    }
                    String amt = NumberUtils.keepTwoDecimal(myOrderListBean.getCanInvoiceAmount());
                    if (TextUtils.isEmpty(amt)) {
                        activity.setRightTextVisibility(View.GONE);
                    } else if (Double.valueOf(amt) > 0) {
                        activity.setRightTextVisibility(View.VISIBLE);
                    } else {
                        activity.setRightTextVisibility(View.GONE);
                    }
                }
            } else {
                activity.setRightTextVisibility(View.GONE);
            }

        }
        // Each listed state sets the activity's bottom button, the status text and colour, and
        // whether the address can be changed; 1 and 16 share one branch, and unlisted states
        // change nothing here.
        switch (myOrderListBean.getState()) {
            case 0:
                llLocal.setVisibility(View.GONE);
                modifyAddressBtn.setVisibility(View.VISIBLE);
                ((OrderDetailActivity) getActivity()).showTvStatus(true, R.color.color_EA425A, "立即付款");
                orderStatus.setCenterText("待付款");
                orderStatus.setCenterTextColor(R.color.color_EA425A);
                // The countdown starts only for states 0 and 8 with positive seconds left.
                initCountDown(myOrderListBean.getSeconds());
                break;
            case 1:
            case 16:
                // Drops the countdown header, since no payment is pending in these states.
                mAdapter.removeAllHeaderView();
                llLocal.setVisibility(View.VISIBLE);
                modifyAddressBtn.setVisibility(View.GONE);
                ((OrderDetailActivity) getActivity()).showTvStatus(false, 0, null);
                orderStatus.setCenterText("已完成");
                orderStatus.setCenterTextColor(R.color.color_49CC5B);
                break;
            case 2:
                mAdapter.removeAllHeaderView();
                modifyAddressBtn.setVisibility(View.GONE);
                ((OrderDetailActivity) getActivity()).showTvStatus(false, 0, null);
                orderStatus.setCenterText("已取消");
                llLocal.setVisibility(View.GONE);
                orderStatus.setCenterTextColor(R.color.color_999999);
                break;
            case 3:
                mAdapter.removeAllHeaderView();
                ((OrderDetailActivity) getActivity()).showTvStatus(false, 0, null);
                orderStatus.setCenterText("待发货");
                modifyAddressBtn.setVisibility(View.VISIBLE);
                llLocal.setVisibility(View.GONE);
                orderStatus.setCenterTextColor(R.color.color_4590FF);
                break;
            case 4:
                mAdapter.removeAllHeaderView();
                ((OrderDetailActivity) getActivity()).showTvStatus(true, R.color.color_EA425A, "确认收货");
                orderStatus.setCenterText("待收货");
                llLocal.setVisibility(View.VISIBLE);
                modifyAddressBtn.setVisibility(View.GONE);
                orderStatus.setCenterTextColor(R.color.color_4590FF);
                break;
            case 8:
                mAdapter.removeAllHeaderView();
                llLocal.setVisibility(View.GONE);
                modifyAddressBtn.setVisibility(View.VISIBLE);
                ((OrderDetailActivity) getActivity()).showTvStatus(true, R.color.color_EA425A, "去补单");
                orderStatus.setCenterText("待拼单");
                orderStatus.setCenterTextColor(R.color.color_EA425A);
                initCountDown(myOrderListBean.getSeconds());
                // Only state 8 hands the whole order to the activity for its bottom text.
                setOrderActivityBottomText();
                break;
            case 15:
                mAdapter.removeAllHeaderView();
                llLocal.setVisibility(View.VISIBLE);
                modifyAddressBtn.setVisibility(View.GONE);
                ((OrderDetailActivity) getActivity()).showTvStatus(false, 0, null);
                orderStatus.setCenterText("退款完成");
                orderStatus.setCenterTextColor(R.color.color_49CC5B);

                break;
            default:
                break;
        }
        // This runs after the switch, so it decides the final visibility of the logistics row:
        // shown when the first express entry exists, filled from that entry, hidden otherwise.
        List<LogisticsBean> expressdata = myOrderListBean.getExpressdata();
        if (expressdata != null && !expressdata.isEmpty()) {
            llLocal.setVisibility(View.VISIBLE);
            tvStatus.setText(expressdata.get(0).getTag() + "--" + expressdata.get(0).getStatus());
            tvTime.setText(expressdata.get(0).getTime());
        }else {
            llLocal.setVisibility(View.GONE);
        }

    }

    /**
     * Skipped when the fragment is detached; the host must be OrderDetailActivity for the cast.
     */
    public void setOrderActivityBottomText(){
        if (getActivity()!=null)
        ((OrderDetailActivity) getActivity()).setOrderActivityBottomText(myOrderListBean);
    }

    private void initCountDown(int seconds) {
        // Zero or negative seconds start no timer, so no ticks and no reload.
        if (seconds <= 0)
            return;
        // For 90 seconds this ticks once a second from 90000ms; a tick at 89999ms shows 89
        // seconds, since the cast comes before the division by 1000.
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                payTime.setText("剩余支付时间 : " + TimeUtil.secToTime((int) (millisUntilFinished) / 1000) + "s");
            }

            @Override
            public void onFinish() {
              // When time runs out the order is reloaded so the view picks up the server's state.
              getOrderData();
            }
        }.start();
    }

    @Override
    public void editOrderLocationSuccess(AddressBean addressBean) {
        // The edited address replaces the stored one, so later payment maps send its locationId.
        this.addressBean=addressBean;
        setHistory(addressBean);
    }

    @Override
    public void cancelOrderSuccess() {
        showToast("取消订单成功!");
        getOrderData();
        // Posted sticky so subscribers registering later still get the refresh event.
        EventBus.getDefault().postSticky("orderRefreshEvent");

    }

    @Override
    public void userFinishOrderSuccess(Object singleBean) {
        showToast("确认收货成功!");
        // Reloading shows the new state and buttons after confirming receipt.
        getOrderData();

    }

    /**
     * This only prepares the coin text and hands it to the dialog; with isUseGold true the dialog
     * is not shown. For example, amount 50 and rate 0.1 give "共50.00金币,可冲抵¥ 5.00" (while
     * 金币 is ticked, the coins used, as setGoldMoney writes them).
     */
    @Override
    public void showUserGoldSuccess(SingleBean singleBean) {
        this.singleBean = singleBean;
        if (singleBean != null && singleBean.getAmount() != null && singleBean.getRate() != null) {
            Double factMoney = singleBean.getAmount() * singleBean.getRate();
            goldDesc = "共" + NumberUtils.keepTwoDecimal(singleBean.getAmount()) + "金币,可冲抵" + "¥ " + NumberUtils.keepTwoDecimal(factMoney);
        } else {
            goldDesc = "共0.00金币,可冲抵¥0.00";
        }
        // Reached from atOncePay's getUserGold. If pay ways are not cached yet this starts its own
        // fetch, and whichever answer comes first creates the dialog.
        getPayWayFromNet(true);
    }

    /**
     * Precondition: payDialog exists, which holds when this is reached from the dialog's coin
     * click or its coin text. When coins are selected and what is left to pay covers their value,
     * all coins are used. Otherwise the coins used are what is left divided by the rate. For example,
     * 50 coins at rate 0.1 (¥5.00) against ¥3.00 left shows 30.00 coins used for ¥3.00.
     */
    private void setGoldMoney() {
        if (singleBean != null && singleBean.getAmount() != null && singleBean.getRate() != null) {
            Double factMoney = singleBean.getAmount() * singleBean.getRate();
            if (payDialog.isSelectJinBi()) {
                if (getAllMoney() >= factMoney) {//对比订单的总额
                    goldDesc = "共" + NumberUtils.keepTwoDecimal(singleBean.getAmount()) + "金币,使用" + NumberUtils.keepTwoDecimal(singleBean.getAmount()) + "金币,冲抵¥ " + NumberUtils.keepTwoDecimal(factMoney);
                } else {
                    goldDesc = "共" + NumberUtils.keepTwoDecimal(singleBean.getAmount()) + "金币,使用" + NumberUtils.keepTwoDecimal(NumberUtils.div(getAllMoney(), singleBean.getRate(), 2)) + "金币,冲抵¥ " + NumberUtils.keepTwoDecimal(getAllMoney());
                }
            } else {
                goldDesc = "共" + NumberUtils.keepTwoDecimal(singleBean.getAmount()) + "金币,可冲抵" + "¥ " + NumberUtils.keepTwoDecimal(factMoney);
            }
            payDialog.setGoldDesc(goldDesc);
        }
    }

    /**
     * What is left to pay: the order's real price, after its quantities, its coupon and any coins
     * already used (the server takes the coins off it).
     */
    private Double getAllMoney(){
        // Precondition: the order is loaded.
        return myOrderListBean.getRealPrice();
    }

    public void cancelOrder() {
        // Success comes back through cancelOrderSuccess.
        mPresenter.cancelOrder(orderNo);

    }


    /**
     * Both requests run side by side: the first opens the dialog and the second, through
     * showUserGoldSuccess, only fills its coin text.
     */
    public void atOncePay() {
        getPayWayFromNet(false);
        mPresenter.getUserGold();
    }

    //获取支付方式
    private void getPayWayFromNet(boolean isUseGold) {
        if (mPayWays.size() > 0) {
            showPayWayDialog(isUseGold);
        } else {
            SingleHttp.getInstance().getPayWay(new SingleHttp.OnLoadingListener<List<PayWayBean>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onFinish(List<PayWayBean> payWayBeans) {
                    if (payWayBeans != null && payWayBeans.size() > 0) {
                        mPayWays = payWayBeans;
                        showPayWayDialog(isUseGold);
                    }
                }
            });
        }
    }

    /**
     * The dialog keeps the pay-way list it was built with, and this fragment stays its click
     * listener.
     */
    private void showPayWayDialog(boolean isUseGold) {
        if (payDialog == null) {
            payDialog = new PayDialog(getActivity(), mPayWays);
            payDialog.setOnPayClickListener(this);
        }
        // With isUseGold true only the coin text is refreshed (the coins used while 金币 stays
        // ticked) and the dialog is never opened.
        if (isUseGold) {
            payDialog.setGoldDesc(goldDesc);
            if (payDialog.isSelectJinBi()) setGoldMoney();
        } else {
            payDialog.show();
        }
    }


    //支付方式点击
    @Override
    public void onPayWaySelect(int payWayType) {
        // With coins ticked, the pay password is asked first, as at checkout.
        payWayId = payWayType;
        if (payDialog.isSelectJinBi()) {
            checkPassWord("val");
        } else {
            remoteSinOrder(payWayType);
        }
    }

    /**
     * Coins are flagged "1" only when the dialog exists and coins are ticked; locationId is sent
     * only when an address is known.
     */
    private Map<String, Object> buildFieldMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        if (addressBean != null) {
            map.put("locationId", addressBean.getLocationId());
        }
        if (payDialog == null) {
            map.put("hasselGold", "0");
        } else {
            map.put("hasselGold", payDialog.isSelectJinBi() ? "1" : "0");
        }
        return map;
    }

    //支付订单
    private void remoteSinOrder(int payWayType) {
        // Returns before isPaying is set, so nothing later treats the order as being paid.
        if (TextUtils.isEmpty(orderNo))
            return;
        Map<String, Object> map = buildFieldMap();
        map.put("channelId", payWayType);
        // paypwd is the password that checkGoldPassWordSuccess has just seen pass, because that is
        // the only coin path that calls here.
        if (payDialog.isSelectJinBi())
            map.put("paypwd", paypwd);
        SingleHttp.getInstance().remoteSinOrder(map, new SingleHttp.OnLoadingListener<PayInfoNew>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFinish(PayInfoNew payInfo) {
                // The response type picks the SDK: WeChat gets a bean built from the paymentParams
                // keys, Alipay gets the body string.
                currentPayWay = payInfo.getType();
                if ("WECHAT".equals(currentPayWay)) {
                    WXPayBean wxPayBean = new WXPayBean();
                    wxPayBean.setAppid((String) payInfo.getPaymentParams().get("appid"));
                    wxPayBean.setWechatpackage((String) payInfo.getPaymentParams().get("package"));
                    wxPayBean.setTimestamp((String) payInfo.getPaymentParams().get("timestamp"));
                    wxPayBean.setSign((String) payInfo.getPaymentParams().get("sign"));
                    wxPayBean.setPartnerid((String) payInfo.getPaymentParams().get("partnerid"));
                    wxPayBean.setPrepayid((String) payInfo.getPaymentParams().get("prepayid"));
                    wxPayBean.setNoncestr((String) payInfo.getPaymentParams().get("noncestr"));
                    PayUtils.getInstance().wxPay(wxPayBean);
                } else if ("ALIPAY".equals(currentPayWay)) {
                    final String body = (String) payInfo.getPaymentParams().get("body");
                    PayUtils.getInstance().aliPay(getActivity(), body);
                } else if ("KUAIQIAN_WECHAT".equals(currentPayWay)) {
                } else if (currentPayWay == null) {
                    // No channel: the coins paid the order in whole.
                    syncOrderStatus();
                }
            }
        });
        // Set once the request is sent, not in onFinish, so onResume can query the status whatever
        // the response is; isDialogTips is reset so the first unpaid answer asks the user again.
        isPaying = true;
        isDialogTips = false;
    }

    /**
     * Hands the server's payment info to the fused pay SDK with a platform code and the activity's
     * class name as callback scheme.
     */
    private void kuaiQianAliPay(String mpayInfo) {
        FusedPayRequest request = new FusedPayRequest();
        request.setPlatform("2");
        request.setMpayInfo(mpayInfo);
        request.setCallbackSchemeId("com.quamemex.fq.ui.user.activity.OrderDetailActivity");
        FusedPayApiFactory.createPayApi(getActivity()).pay(request);
    }

    /**
     * Same as kuaiQianAliPay with a different platform code.
     */
    private void kuaiQianWxPay(String mpayInfo) {
        FusedPayRequest request = new FusedPayRequest();
        request.setPlatform("4");
        request.setMpayInfo(mpayInfo);
        request.setCallbackSchemeId("com.quamemex.fq.ui.user.activity.OrderDetailActivity");

        FusedPayApiFactory.createPayApi(getActivity()).pay(request);
    }


    /**
     * A success callback is not trusted alone; the server's order status decides what happens
     * next.
     */
    @Override
    public void weChatPaySuccess() {
        syncOrderStatus();
    }

    @Override
    public void wechatPayFailed(String errMsg) {
        ToastUtils.show(errMsg);
    }

    @Override
    public void weAliPaySuccess() {
        syncOrderStatus();
    }

    @Override
    public void onNotInstallWx() {
        gotoPayResult(-1);
    }

    /**
     * The answer arrives in onOrderStatus; with no presenter nothing is queried.
     */
    private void syncOrderStatus() {
        if (mPresenter != null) {
            mPresenter.getOrderStatus(orderNo);
        }
    }

    /**
     * Cannot be dismissed by back or outside touch, so the user must answer. 未支付 just closes it;
     * 已支付 queries again.
     */
    private void showPayConfirmDialog() {
        if (mConfirmDialogDouble == null) {
            mConfirmDialogDouble = new ConfirmDialogDouble(getActivity());
        }
        mConfirmDialogDouble.setCanceledOnTouchOutside(false);
        mConfirmDialogDouble.setCancelable(false);
        mConfirmDialogDouble.setContent("该订单是否已支付~")
                .setLeftBottom("未支付")
                .setRightBottom("已支付")
                .setCancelListener(v -> mConfirmDialogDouble.dismiss())
                .setSureListener(v -> {
                    mConfirmDialogDouble.dismiss();
                    syncOrderStatus();
                });
        mConfirmDialogDouble.show();
    }

    @Override
    public void onOrderStatus(int orderStatus) {
        if (orderStatus == 1) {
            gotoPayResult(orderStatus);
        } else {
            if (!isDialogTips) {
                showPayConfirmDialog();
                isDialogTips = true;
            } else {
                gotoPayResult(orderStatus);
            }
        }
    }

    //跳转到支付结果页面
    private void gotoPayResult(int orderStatus) {
        // Clearing isPaying stops onResume from querying again. Precondition: myOrderListBean is
        // loaded, since its type and group are passed on (a group order's result page asks whether
        // its group is full).
        isPaying = false;
        // The host is finished first, so going back from the result page does not return to this
        // order.
        if (getActivity()!=null)
            getActivity().finish();
        ARouterUtils.gotoCommonActivity(orderNo, orderStatus, myOrderListBean.getType(), myOrderListBean.getGroupId());
    }

    /**
     * Another payment route: the presenter fetches the parameters with toPayOrder's map and
     * answers through showWeChat or showAliPay.
     */
    public void onWxPayClick() {
        HashMap<String, String> map = toPayOrder();
        mPresenter.getWeChatPay(map);
    }

    public void onAliPayClick() {
        HashMap<String, String> map = toPayOrder();
        mPresenter.getAliPay(map);

    }

    @Override
    public void showAliPay(String msg) {
        PayUtils.getInstance().aliPay(getActivity(), msg);

    }

    @Override
    public void showWeChat(WXPayBean msg) {
        PayUtils.getInstance().wxPay(msg);
    }

    /**
     * Same fields as buildFieldMap but all String values, plus type existOrder.
     */
    public HashMap<String, String> toPayOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        if (addressBean != null) {
            map.put("locationId", addressBean.getLocationId());
        }
        if (payDialog == null) {
            map.put("hasselGold", "0");
        } else {
            map.put("hasselGold", payDialog.isSelectJinBi() ? "1" : "0");
        }
        map.put("type","existOrder");//已经生成的订单
        return map;
    }

    /**
     * The address parts are joined without separators, and Java string joining turns a null part
     * into the text "null"; the phone passes through hidePhone before display.
     */
    public void setHistory(AddressBean bean) {
        tvName.setText(bean.getName());
        tvPhone.setText(StringUtil.hidePhone(bean.getPhone()));
        String prov = bean.getProvinceName();
        String city = bean.getCityName();
        String distrit = bean.getAreaName();
        String street = bean.getAddress();
        tvLocal.setText("地址 : " + prov + city + distrit + street);
    }

    @Override
    public void onDestroy() {
        // Unregistering and cancelling the timer keep bus events and a late onFinish from calling
        // the presenter after destruction.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //倒计时不为空时,销毁
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //接收GraduationInfoActivity返回的结业信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request from onModifyClick and 200 is the success code from
        // GraduationInfoActivity; the result only updates the local order, with no reload.
        if (requestCode == 100 && resultCode == 200) {
            Graduation graduation = (Graduation) data.getSerializableExtra("result");
            myOrderListBean.setOrderGraduation(graduation);
        }
    }

    public void editOrderLocation(AddressBean addressBean) {
        // Sends the whole chosen address with the order number, numbers as strings; the server's
        // answer comes back in editOrderLocationSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", addressBean.getName());
        map.put("phone", addressBean.getPhone());
        map.put("address", addressBean.getAddress());
        map.put("provinceName", addressBean.getProvinceName());
        map.put("cityName", addressBean.getCityName());
        map.put("areaName", addressBean.getAreaName());
        map.put("isDef", String.valueOf(addressBean.getIsDef()));
        map.put("label", addressBean.getLabel());
        map.put("id", String.valueOf(addressBean.getId()));
        map.put("orderNo", orderNo);
        map.put("locationId", addressBean.getLocationId());
        mPresenter.editOrderLocation(map);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_address_btn:
                // A hidden edit button can't start address selection.
                if (modifyAddressBtn.getVisibility() == View.GONE) {
                    return;
                }
                ARouterUtils.gotoAddressActivity(getActivity(), 1,2009);
                break;
            // Copies the shown order number, which is empty before the order loads.
            case R.id.tv_right_text:
                if (getActivity()==null)
                    return;
                AppUtils.copyText(getActivity(), orderNumber.getCenterText());
                break;
            case R.id.ll_local:
                // Passes the whole loaded order to the shared navigation helper.
                ARouterUtils.gotoCommonActivity(myOrderListBean);
                break;
        }
    }

    @Override
    public void onJinBiClick() {
        // Toggling coins recomputes the text only when the user has a nonzero coin amount.
        if (singleBean != null && Double.valueOf(singleBean.getAmount())!=0){
            setGoldMoney();
        }
    }

    @Override
    public void checkGoldPassWordSuccess(CommonBean bean, boolean isCheckPwd) {
        // "val" asked whether a pay password is set; a typed one that passed pays the order.
        if (!isCheckPwd) {
            passWordDialog.dismiss();
            remoteSinOrder(payWayId);
        } else if (bean.isSetPassword()) {
            passWordDialog = new PassWordDialog(getActivity());
            passWordDialog.setOnPassWordListener(new PassWordDialog.OnPassWordListener() {
                @Override
                public void onClickForgetPassWord() {
                    ARouterUtils.gotoModifyPayPassActivity(1);
                }

                @Override
                public void onFinishInput(String password) {
                    paypwd = password;
                    checkPassWord(password);
                }

                @Override
                public void onDismissDialog() {
                }
            });
            passWordDialog.show();
        } else {
            new ConfirmDialog(getActivity()).setTitle("温馨提示")
                    .setContent("为了您账户安全,使用金币支付需要输入支付密码,是否去设置?")
                    .setBtRight("设置")
                    .setBtLeft("返回")
                    .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            ARouterUtils.gotoModifyPayPassActivity(0);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    }).show();
        }
    }

    /** "val" asks whether a pay password is set; any other string is checked as the password. */
    private void checkPassWord(String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("payPwd", password);
        mPresenter.checkGoldPassWord(map, password.equals("val"));
    }

    @Override
    public void showFailed(String msg) {
        // The base class handles the failure first, then the message is always shown as a toast.
        super.showFailed(msg);
        ToastUtils.show(msg);
        // A wrong pay password shows the message in the dialog and clears the typed digits.
        if (msg != null && msg.contains("支付密码不正确") && passWordDialog != null) {
            passWordDialog.setNumberPass(msg);
            passWordDialog.clearPassWord();
        }
    }

    public void finishOrder() {
        // An empty order number sends nothing; success comes back through userFinishOrderSuccess.
        if (!TextUtils.isEmpty(orderNo))
            mPresenter.userFinishOrder(orderNo);
    }

    public void shareFriend() {
        // Shares the first item's sku; with no items no dialog opens. Precondition: the order is
        // loaded.
        List<MyOrderBean> items = myOrderListBean.getItems();
        if (items!=null && items.size()>0){
            MyOrderBean bean = items.get(0);
            shareDialog =new GoodsShareDialog(getActivity(),bean.getSkuId());
            shareDialog.show();
        }

    }
    /**
     * Builds a one-item cart entry from the first order item and opens checkout for the order's
     * type, linked back by patchOrderNo and orderId.
     */
    public void createOrder(){
        if (myOrderListBean==null)
            return;
        BuyCarBean buyCarBean=new BuyCarBean();
        // Precondition: items is non-null and non-empty.
        MyOrderBean bean = myOrderListBean.getItems().get(0);
        if (bean==null)
            return;
        buyCarBean.setSkuNum(1);
        buyCarBean.setGoodsId(bean.getGoodsId());
        buyCarBean.setCreateTime(bean.getCreateTime());
        buyCarBean.setSkuImg(bean.getSkuImg());
        buyCarBean.setSkuId(bean.getSkuId());
        buyCarBean.setSkuPrice(bean.getSkuPrice());
        buyCarBean.setSkuName(bean.getSkuName());
        buyCarBean.setId(bean.getId());
        buyCarBean.setGoodsName(bean.getSkuName());
        buyCarBean.setSel(1);
        buyCarBean.setType(bean.getType());
        // This second setSkuPrice replaces the first: price 99 with patch money "10" gives 109,
        // and balance becomes 10; empty patch money adds 0.
        buyCarBean.setSkuPrice(bean.getSkuPrice() + (TextUtils.isEmpty(myOrderListBean.getPatchMoney()) ? 0 : Double.valueOf(myOrderListBean.getPatchMoney())));
        buyCarBean.setFromOrderDetail(true);
        // A fixed stock count is set so checkout receives a number for this item.
        buyCarBean.setSkuStockCount(100000);
        buyCarBean.setBalance(TextUtils.isEmpty(myOrderListBean.getPatchMoney()) ? 0 : Double.valueOf(myOrderListBean.getPatchMoney()));
        buyCarBean.setPatchOrderNo(myOrderListBean.getPatchOrderNo());
        buyCarBean.setOrderId(myOrderListBean.getOrderNo());
        ARouterUtils.gotoPayActivity(getActivity(),buyCarBean,myOrderListBean.getType());
    }

    @Override
    public void patchOrder(PatchOrderBean orderBean) {
    }


}
