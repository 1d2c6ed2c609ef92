/*
 * Runs the checkout screen. It builds the item list either from one item passed in the arguments,
 * with generated gift rows, or from the server cart. It then loads the address, coupons, gold
 * balance, payment channels and any agreements through the presenter or SingleHttp. The payable
 * total is recomputed from the adapter rows, the chosen coupon and the gold toggle. Pressing pay
 * may first verify the payment password, then creates a patch, group or normal order, fetches
 * payment parameters for the chosen channel and hands them to PayUtils. The outcome, arriving
 * through the pay listeners or onResume, is confirmed against the backend order status before the
 * result page opens.
 */
package com.quamemex.fq.ui.user.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.Contract.PayContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.ActivityDialogBean;
import com.quamemex.fq.bean.ActivitySkuBean;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.bean.PatchOrderBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.SkuCoupon;
import com.quamemex.fq.bean.WXPayBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.ConfirmDialogDouble;
import com.quamemex.fq.dialog.PassWordDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AppPayListener;
import com.quamemex.fq.presenter.PayPresenter;
import com.quamemex.fq.ui.user.activity.OrderDetailActivity;
import com.quamemex.fq.ui.user.adapter.AgreementAdapter;
import com.quamemex.fq.ui.user.adapter.BuyCarAdapter;
import com.quamemex.fq.ui.user.adapter.PayWayAdapter;
import com.quamemex.fq.ui.user.beans.CreateOrderBean;
import com.quamemex.fq.ui.user.beans.Graduation;
import com.quamemex.fq.ui.user.beans.PayAgreementBean;
import com.quamemex.fq.ui.user.beans.PayCourseBean;
import com.quamemex.fq.ui.user.beans.PayInfoNew;
import com.quamemex.fq.ui.user.beans.PayWayBean;
import com.quamemex.fq.ui.user.beans.SkidBean;
import com.quamemex.fq.ui.user.beans.SkidsRequest;
import com.quamemex.fq.ui.user.beans.SkuParam;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.utils.KeyboardUtil;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.PayUtils;
import com.quamemex.fq.utils.RequestBodyUtil;
import com.quamemex.fq.widget.TitleView;
import com.kuaiqian.fusedpay.entity.FusedPayRequest;
import com.kuaiqian.fusedpay.sdk.FusedPayApiFactory;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Desc: 支付
 */
public class PayFragment extends BasePresenterFragment<PayPresenter, PayContract.IPayView> implements PayContract.IPayView, BuyCarAdapter.OnCarNumberChangeListener, AppPayListener.OnWeChatPayStatusListener, AppPayListener.OnAliPayStatusListener {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.rv_buy_car)
    SwipeRecyclerView rvBuyCar;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.pay_way_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_is_have_coupon)
    TextView tvIsHaveCoupon;
    @BindView(R.id.tv_cut_money)
    TextView tvCutMoney;
    @BindView(R.id.ll_jin_bi)
    LinearLayout llJinBi;
    @BindView(R.id.tv_desc)
    TextView tvGoldDesc;
    @BindView(R.id.iv_jin_bi_sel)
    ImageView ivJinBiSel;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.course_rv)
    RecyclerView mCourseRv;
    @BindView(R.id.course_agreement_layout)
    LinearLayout mAgreementLayout;
    @BindView(R.id.deal_name_tv)
    TextView mAgreementTitle;
    @BindView(R.id.agree_cb)
    CheckBox agreeCheckBox;
    @BindView(R.id.tv_at_once_pay)
    TextView tvAtOncePay;
    @BindView(R.id.ll_address_add)
    LinearLayout llAddressAdd;
    @BindView(R.id.ll_is_vis_add)
    LinearLayout llIsVisAdd;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.ll_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.agree_cb_layout)
    RelativeLayout agreeLayout;
    /**
     * Holds the rows that goodsTotalPrice, getAllMoney and getSkuIds read, so every total and
     * order request is derived from its current data.
     */
    private BuyCarAdapter buyCarAdapter;
    /**
     * Its isCheck list holds selected row indexes; getChannelId reads only the first entry.
     */
    private PayWayAdapter mPayWayAdapter;
    /**
     * Rebuilt in myShopCarData from the visible rows and sent to getCourseIds to look up course
     * agreements.
     */
    private List<String> skuIds = new ArrayList<>();
    private ConfirmDialogDouble mConfirmDialogDouble;
    private double orderAmount;
    /**
     * Derived in myShopCarData: 0 when only physical rows, 1 when only virtual rows, 2 when both;
     * read by sendMessage and passed to the result page.
     */
    private int buyType;
    /**
     * Set by the order-creation callbacks, or from patchOrderNo, and must be set before
     * remoteSinOrder and syncOrderStatus, which send it to the server.
     */
    private String orderNo;
    /**
     * Payment type string returned by remoteSinOrder; onResume only re-queries the order for the
     * two types it checks.
     */
    private String currentPayWay;
    private AgreementAdapter mAgreementAdapter;
    /**
     * Set true once any agreement is loaded; from then on paying requires the agreement checkbox,
     * and the keyboard listener also toggles the agreement row.
     */
    private boolean isNeedAgreeLayout;
    /**
     * Child fragment placed in graduation_fl; createNormalOrder reads its data when goodsType is
     * 4.
     */
    private GraduationFragment graduationFragment;
    /**
     * Read from the arguments; 3 hides the address and coupon rows and loads the coupon agreement,
     * 4 hides coupons and loads graduation data plus the pay-on-behalf agreement.
     */
    private int goodsType;
    /**
     * Starts as the item passed in; null means the page was opened from the cart. Row taps and
     * numberChange reassign it, so later reads refer to the last touched row.
     */
    private BuyCarBean buyCarBean;
    /**
     * Required before ordering unless goodsType is 3; its locationId goes into the order request.
     */
    private AddressBean addressBean;
    /**
     * Gold balance; its value in money is amount × rate, e.g. 1000 gold at 0.01 is worth 10.00.
     */
    private SingleBean singleBean;
    /**
     * Currently chosen coupon; null means none, and it is cleared whenever an item count changes.
     */
    private DiscountBean discountBean;
    // 是否是从支付跳转支付回调的
    private boolean isPaying = false;
    /**
     * Limits the "has this order been paid" dialog to one showing per payment attempt;
     * remoteSinOrder resets it.
     */
    private boolean isDialogTips;
    // 支付密码对话框
    private PassWordDialog passWordDialog;
    /**
     * Password from the dialog, sent with order requests only when gold is selected.
     */
    private String paypwd;
    /**
     * Empty means no patch order exists yet, in which case createOrder creates one instead of
     * paying this number.
     */
    private String patchOrderNo = "";
    // 是否是单品购买
    private boolean isSingBuy = false;
    /**
     * Sku id and count list rebuilt in myShopCarData; used to query usable coupons and passed to
     * the coupon picker.
     */
    private SkidsRequest skidsRequest = new SkidsRequest();

    //是否是从购物车进入
    private int isEnterFromShopCar = 0;

    @Override
    public void onResume() {
        super.onResume();

        // Coming back from a payment app after remoteSinOrder set isPaying, the order is
        // re-checked with the backend for these two pay types; other outcomes rely on the listener
        // callbacks.
        if (isPaying) {
            if ("KUAIQIAN_ALIPAY".equals(currentPayWay)) {
                syncOrderStatus();
            } else if ("WECHAT".equals(currentPayWay)) {
                syncOrderStatus();
            }
        }
    }

    @Override
    public TitleView getTitle() {
        return title;
    }

    /**
     * 购物车一起支付的参数
     */
    public static PayFragment newInstance(BuyCarBean buyCarBean, int goodsType) {
        // getBundle reads these values back under the same keys; passing a null buyCarBean makes
        // initData treat the page as opened from the cart.
        PayFragment payFragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsType", goodsType);
        bundle.putSerializable("buyCarBean", buyCarBean);
        payFragment.setArguments(bundle);
        return payFragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Without arguments goodsType stays 0 and buyCarBean stays null, which selects the cart
        // path.
        if (bundle != null) {
            goodsType = bundle.getInt("goodsType");
            buyCarBean = (BuyCarBean) bundle.getSerializable("buyCarBean");
        }
    }

    /**
     * Shows an address in the header and keeps it as the order address; with null it asks the
     * presenter for the address list instead, and that result comes back through showAddressData.
     * Nothing happens once the fragment is detached.
     */
    public void setHistory(AddressBean addressBean) {
        if (getContext() == null) {
            return;
        }
        if (addressBean == null) {
            mPresenter.getLocation();
        } else {
            // An empty label hides the tag; a label containing "home" or "company" text gets its
            // matching background, and any other label keeps whatever background it had.
            if (TextUtils.isEmpty(addressBean.getLabel())) {
                tvLabel.setVisibility(View.GONE);
            } else {
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(addressBean.getLabel());
                if (addressBean.getLabel().contains("家")) {
                    tvLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_red_bg_2));
                } else if (addressBean.getLabel().contains("公司")) {
                    tvLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_compay_bg));
                }
            }
            tvName.setText(addressBean.getName());
            tvPhone.setText(addressBean.getPhone());
            // Builds "地址 : " followed by province, city and area, with the detail line appended
            // only when it is non-empty.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("地址 : ");
            stringBuilder.append(addressBean.getProvinceName());
            stringBuilder.append(addressBean.getCityName());
            stringBuilder.append(addressBean.getAreaName());
            if (!TextUtils.isEmpty(addressBean.getAddress())) {
                stringBuilder.append(addressBean.getAddress());        // 详细地址信息
            }
            tvLocal.setText(stringBuilder.toString());
            this.addressBean = addressBean;
        }
    }

    @Override
    protected void initListener() {
        // A tap on a row first makes that row the current buyCarBean, so addOrCutCar works on the
        // tapped item.
        buyCarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            buyCarBean = buyCarAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_add:
                    // Plus stops when the count equals the stock, e.g. stock 3 and count 3 gives
                    // an out-of-stock toast and no change.
                    if (buyCarBean.getSkuStockCount() == buyCarBean.getSkuNum()) {
                        showToast(buyCarBean.getSkuName() + "库存不足");
                    } else {
                        addOrCutCar(buyCarBean.getSkuNum() + 1);
                        GeTuiEventManager.gsManagerEnentAttribute("支付页面-数量增加", "单品名称", buyCarBean.getSkuName());
                    }
                    break;
                case R.id.tv_cut:
                    // Minus stops at 1; the count never drops to zero from this button.
                    if (buyCarBean.getSkuNum() == 1) {
                        showToast("最低购买一件");
                    } else {
                        addOrCutCar(buyCarBean.getSkuNum() - 1);
                        GeTuiEventManager.gsManagerEnentAttribute("支付页面-数量减少", "单品名称", buyCarBean.getSkuName());
                    }
                    break;
            }
        });
        buyCarAdapter.setOnCarNumberChangeListener(this);
        // Registers on the shared AppPayListener so payment results reach weChatPaySuccess,
        // wechatPayFailed, weAliPaySuccess and onNotInstallWx.
        AppPayListener.getInstance().setOnWeChatPayStatusListener(this);
        AppPayListener.getInstance().setOnAliPayStatusListener(this);
        // While the soft keyboard is open (height above 0) the bottom pay bar is hidden; the
        // agreement row is only touched when an agreement is needed, so it otherwise stays hidden.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> {
            if (height > 0) {
                bottomLayout.setVisibility(View.GONE);
                if (isNeedAgreeLayout) {
                    agreeLayout.setVisibility(View.GONE);
                }
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
                if (isNeedAgreeLayout) {
                    agreeLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Takes the new absolute count. For the buy-now entry it updates the row locally and rebuilds
     * the list, including gifts, through myShopCarData. For the cart entry it sends the count to
     * the server, and addOrCutShopCarSuccess then reloads the cart.
     */
    private void addOrCutCar(int count) {
        //加减商品时取消掉该优惠券选中状态
        discountBean = null;
        if (buyCarBean != null && isEnterFromShopCar == 0) {
            buyCarBean.setSkuNum(count);
            List<BuyCarBean> list = new ArrayList<>();
            list.add(buyCarBean);
            list.addAll(getActivityGoods(buyCarBean));
            myShopCarData(list);
            Log.i("fzg", "addOrCutCar111");
        } else {
            //对购物车商品进行加减入库
            HashMap<String, String> map = new HashMap<>();
            // Sends the sku id and the new total count, not a difference.
            map.put("skuId", buyCarBean.getSkuId());
            map.put("num", String.valueOf(count));
            mPresenter.addOrCutShopCar(map);
            Log.i("fzg", "addOrCutCar222");
        }
    }


    @Override
    protected void initData() {
        // Three entry modes: a purchase-status item, an item opened from order detail, or the
        // cart. The first two are single buys that go through a patch order in createOrder.
        if (buyCarBean != null) {
            isEnterFromShopCar = 0;//标识从立即购买进入到支付页面
            // The server is asked whether a patch order already exists for the original order; the
            // answer arrives in haspatchOrder.
            if (buyCarBean.isPurchaseStatus()) {
                isSingBuy = true;
                HashMap<String, String> map = new HashMap<>();
                map.put("oldOrderNo", buyCarBean.getOrderId());
                //补差价购买不能使用优惠券
                llCoupon.setVisibility(View.GONE);
                mPresenter.haspatchOrder(map);
            } else if (buyCarBean.isFromOrderDetail()) {
                // The patch order number comes straight from the bean; when present, createOrder
                // pays it directly.
                patchOrderNo = buyCarBean.getPatchOrderNo();
                isSingBuy = true;
                if (!TextUtils.isEmpty(patchOrderNo)) {
                    //已补差价的情况下不能使用金币
                    llJinBi.setVisibility(View.GONE);
                }
                //不管是否补差价都不能使用优惠券
                llCoupon.setVisibility(View.GONE);
            }

        } else {
            //标识从购物车进入到支付页面
            isEnterFromShopCar = 1;
        }

        // initBuyCarData runs before initGraduation, which reads the first adapter row when
        // goodsType is 4.
        mPresenter.getUserInfo();
        initBuyCarData();
        initPayView();
        initAgreement();
        initGraduation();
        // The single-buy flag is handed to the adapter's cut/add visibility switch.
        if (isSingBuy) {
            buyCarAdapter.setllCutAddVis(true);
        } else {
            buyCarAdapter.setllCutAddVis(false);
        }
        // Channels load last; until they arrive getChannelId returns -1, and every order path
        // returns without a request.
        getPayWayFromNet();
    }

    private void initPayView() {
        mPayWayAdapter = new PayWayAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setAdapter(mPayWayAdapter);
    }

    private void initAgreement() {
        mAgreementAdapter = new AgreementAdapter();
        mCourseRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCourseRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseRv.setAdapter(mAgreementAdapter);
    }


    private void initGraduation() {
        // 优惠券展示协议
        if (goodsType == 3) {
            llCoupon.setVisibility(View.GONE);
            SkuCoupon skuCoupon = buyCarBean.getSkuCoupon();
            mPresenter.getCouponDeal(skuCoupon.getAgreementId());
            // 优惠券和课程代付款协议
        } else if (goodsType == 4) {
            llCoupon.setVisibility(View.GONE);
            mPresenter.getLastOrderGraduation();
            BuyCarBean buyCarBean = buyCarAdapter.getData().get(0);
            mPresenter.getCouponAgreement(buyCarBean.getAgreementId());
        }
    }

    @Override
    public void onCouponDealSuccess(PayAgreementBean payAgreementBean) {
        // 协议
        if (payAgreementBean != null) {
            // Showing the agreement also makes the checkbox mandatory before paying, through
            // isNeedAgreeLayout.
            mAgreementLayout.setVisibility(View.VISIBLE);
            agreeLayout.setVisibility(View.VISIBLE);
            isNeedAgreeLayout = true;
            mAgreementTitle.setText("优惠券使用协议");
            agreeCheckBox.setText("我已查看并同意优惠券使用协议内容");
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_jieye);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAgreementTitle.setCompoundDrawables(drawable, null, null, null);

            List<PayAgreementBean> mList = new ArrayList<>();
            mList.add(payAgreementBean);
            mAgreementAdapter.setNewData(mList);
        }
    }

    @Override
    public void onCouponAgreeSuccess(PayAgreementBean payAgreementBean) {
        if (payAgreementBean != null) {
            mAgreementLayout.setVisibility(View.VISIBLE);
            agreeLayout.setVisibility(View.VISIBLE);
            isNeedAgreeLayout = true;
            mAgreementTitle.setText("代付授权协议");
            agreeCheckBox.setText("我已查看并同意代付授权协议内容");
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_jieye);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAgreementTitle.setCompoundDrawables(drawable, null, null, null);

            List<PayAgreementBean> mList = new ArrayList<>();
            // Same layout as the coupon agreement, but the bean is flagged with
            // setGraduation(true) before it is handed to the adapter.
            payAgreementBean.setGraduation(true);
            mList.add(payAgreementBean);
            mAgreementAdapter.setNewData(mList);
        }
    }

    @Override
    public void onAgreementFail() {

    }

    @Override
    public void onGraduationSuccess(Graduation graduation) {
        // Adds the child fragment that collects graduation data read later by createNormalOrder.
        graduationFragment = GraduationFragment.newInstance(graduation, 0, 0);
        FragmentUtils.add(getChildFragmentManager(), graduationFragment, R.id.graduation_fl);
    }

    @Override
    public void onGraduationFail() {
        // Failure still adds the fragment, with null data, so graduationFragment is not left null.
        graduationFragment = GraduationFragment.newInstance(null, 0, 0);
        FragmentUtils.add(getChildFragmentManager(), graduationFragment, R.id.graduation_fl);
    }

    @Override
    protected boolean isLazyLoading() {
        // Returning false makes the base class load data as soon as the fragment is created
        // instead of waiting until it is visible.
        return false;
    }

    private void initDiscountData(SkidsRequest skidsRequest) {
        // The usable-coupon result arrives in showUserCoupon.
        mPresenter.userCouponAvailable(skidsRequest);
    }

    public void initAddressData() {
        mPresenter.getLocation();
    }

    private void initBuyCarData() {
        // The gold balance request goes first, and its result lands in showUserGoldSuccess. A
        // passed-in item builds the list locally with its gifts; otherwise the server cart is
        // fetched and delivered to myShopCarData.
        mPresenter.getUserGold();
        if (buyCarBean != null) {
            List<BuyCarBean> list = new ArrayList<>();
            list.add(buyCarBean);
            list.addAll(getActivityGoods(buyCarBean));
            myShopCarData(list);
        } else {
            mPresenter.myShopCar();
        }
    }

    /**
     * Turns each activity sku into a gift row priced 0.0 with count 1, sel 1 so myShopCarData
     * keeps it, and isfree 1 so getSkuIds leaves it out. The activity id comes from the field
     * buyCarBean, not the parameter. An activity with two skus yields two gift rows appended after
     * the main item, whose counts myShopCarData then adjusts.
     */
    private List<BuyCarBean> getActivityGoods(BuyCarBean buyCarBean) {
        ActivityDialogBean activityBean = buyCarBean.getActivityBean();
        List<BuyCarBean> buyCarGiftList = new ArrayList<>();
        if (activityBean != null) {
            List<ActivitySkuBean> skuList = activityBean.getSkuList();
            if (skuList != null && skuList.size() > 0) {
                for (ActivitySkuBean item : skuList) {
                    BuyCarBean giftItem = new BuyCarBean();
                    giftItem.setSkuNum(1);
                    giftItem.setGoodsImg(item.getSkuBackImg());
                    giftItem.setSkuId(item.getSkuId());
                    giftItem.setSkuImg(item.getSkuBackImg());
                    giftItem.setSkuPrice(0.0);
                    giftItem.setSkuName("[赠送]" + item.getSkuName());
                    giftItem.setGoodsName("[赠送]" + item.getLongName());
                    giftItem.setActivityId(this.buyCarBean.getActivityId());
                    giftItem.setSel(1);
                    giftItem.setType(item.getType());
                    giftItem.setIsfree(1);
                    buyCarGiftList.add(giftItem);
                }
            }
        }
        return buyCarGiftList;
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected void findView(View mView) {
        // The adapter is created here with goodsType, before initListener and initData, which both
        // use it.
        rvBuyCar.setLayoutManager(new LinearLayoutManager(getContext()));
        buyCarAdapter = new BuyCarAdapter();
        buyCarAdapter.setGoodsType(goodsType);
        rvBuyCar.setAdapter(buyCarAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @OnClick({R.id.ll_address, R.id.tv_at_once_pay, R.id.ll_coupon, R.id.ll_jin_bi, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                // Opens the add-address page with the request values given.
                ARouterUtils.gotoCommonActivity(getActivity(), 1009, 2009);
                break;
            case R.id.ll_address:
                ARouterUtils.gotoAddressActivity(getActivity(), 1, 2009);
                break;
            case R.id.ll_coupon:
                // The coupon picker receives the current sku/count list so it can work out which
                // coupons apply.
                ARouterUtils.gotoDiscountActivity(getActivity(), 11, skidsRequest, 2010);
                GsManager.getInstance().onEvent("支付页面-优惠券", null);
                break;
            case R.id.ll_jin_bi:
                // Toggling gold is only allowed with a positive balance; each toggle recomputes
                // the amount shown.
                if (singleBean == null || singleBean.getAmount() == null || singleBean.getAmount() <= 0) {
                    showToast("您没有可用金币");
                } else {
                    ivJinBiSel.setSelected(!ivJinBiSel.isSelected());
                    setGoldMoney();
                }
                GsManager.getInstance().onEvent("支付页面-金币", null);
                break;
            case R.id.tv_at_once_pay:
                // Repeated taps within the base class's fast-click window are ignored.
                if (isFastClick()) return;
                // When an agreement is shown it must be accepted; the message names the coupon
                // agreement for goodsType 3 and the course agreement otherwise.
                if (isNeedAgreeLayout && !agreeCheckBox.isChecked()) {
                    if (goodsType == 3) {
                        ToastUtils.show("请查看并确认同意优惠券协议内容");
                    } else {
                        ToastUtils.show("请查看并确认同意课程协议内容");
                    }
                    return;
                } else {
                    // With gold selected the password flow runs first, and the order is created
                    // from checkGoldPassWordSuccess; without gold the order is created at once.
                    if (ivJinBiSel.isSelected()) {
                        checkPassWord("val");
                    } else {
                        createOrder();
                    }
                }
                GsManager.getInstance().onEvent("支付页面-立即支付", null);
                break;
        }
    }

    /**
     * 金币与优惠券等叠加
     */
    private void setGoldMoney() {
        // Without a gold balance and rate nothing is recomputed, so the current text stays.
        if (singleBean == null || singleBean.getAmount() == null || singleBean.getRate() == null) {
            return;
        }

        // Gold value in money, e.g. amount 1000 at rate 0.01 gives 10.00.
        double goldMoney = singleBean.getAmount() * singleBean.getRate();
        String strGoldCount = NumberUtils.keepTwoDecimal(singleBean.getAmount().doubleValue());
        String strGoldMoney = NumberUtils.keepTwoDecimal(goldMoney);

        // Four cases by whether a coupon is chosen and gold is selected. With both, the payable
        // amount is total − (gold + coupon) with a floor of 0, e.g. total 50, coupon 10 and gold
        // 10 give 30.00.
        if (discountBean != null && ivJinBiSel.isSelected()) {

            double goldCouponMoney = NumberUtils.add(goldMoney, discountBean.getCutMoney());
            double totalMoney;
            if (goodsTotalPrice() > goldCouponMoney) {
                totalMoney = NumberUtils.sub(goodsTotalPrice(), goldCouponMoney);
                tvMoney.setText(NumberUtils.keepTwoDecimal(totalMoney));
            } else {
                tvMoney.setText(NumberUtils.keepTwoDecimal(0.0));
            }

            // The gold text is based on what remains after the coupon. If that covers the full
            // gold value, all gold is used. Otherwise only remainder / rate gold is used, e.g.
            // total 50, coupon 45, 1000 gold at 0.01 gives 5 / 0.01 = 500 gold offsetting 5.00.
            // When the coupon covers everything, the text is left unchanged.
            double couponAfterMoney = (goodsTotalPrice() - discountBean.getCutMoney());
            String totalGold;
            String consumeGold;
            if (couponAfterMoney > 0) {
                // 减掉优惠券后的余额>=金币可冲抵金额
                if (couponAfterMoney >= goldMoney) {
                    //　共 10000 金币,使用 10000 金币,冲抵 10000.00
                    totalGold = strGoldCount;
                    consumeGold = totalGold;
                    strGoldMoney = NumberUtils.keepTwoDecimal(goldMoney);
                } else {
                    //需要转换
                    totalGold = strGoldCount;
                    goldMoney = NumberUtils.div(couponAfterMoney, singleBean.getRate(), 2);
                    consumeGold = NumberUtils.keepTwoDecimal(goldMoney);
                    strGoldMoney = NumberUtils.keepTwoDecimal(couponAfterMoney);
                }
                tvGoldDesc.setText("共" + totalGold + "金币,使用" + consumeGold + "金币,冲抵¥ " + strGoldMoney);
            }

        } else if (discountBean != null && !ivJinBiSel.isSelected()) {
            double totalMoney;
            // Coupon only: payable is total − coupon with a floor of 0, and the gold text is left
            // as it was.
            if (goodsTotalPrice() <= discountBean.getCutMoney()) {
                tvMoney.setText(NumberUtils.keepTwoDecimal(0.0));
            } else {
                totalMoney = NumberUtils.sub(goodsTotalPrice(), discountBean.getCutMoney());
                tvMoney.setText(NumberUtils.keepTwoDecimal(totalMoney));
            }

        } else if (discountBean == null && ivJinBiSel.isSelected()) {
            // Gold only: if the goods total is at least the gold value, all gold is used.
            // Otherwise gold used is total / rate, e.g. total 8 with 1000 gold at 0.01 uses 800
            // gold and pays 0.00.
            if (goodsTotalPrice() >= goldMoney) {
                tvGoldDesc.setText("共" + strGoldCount + "金币,使用" + strGoldCount + "金币,冲抵¥ " + strGoldMoney);
                tvMoney.setText(NumberUtils.keepTwoDecimal(NumberUtils.sub(goodsTotalPrice().doubleValue(), goldMoney)));
            } else {
                //需要转换
                double value = NumberUtils.div(goodsTotalPrice(), singleBean.getRate(), 2);
                tvGoldDesc.setText("共" + strGoldCount + "金币,使用" + NumberUtils.keepTwoDecimal(value) + "金币,冲抵¥ " + NumberUtils.keepTwoDecimal(goodsTotalPrice().doubleValue()));
                tvMoney.setText(NumberUtils.keepTwoDecimal(0.0));
            }

        } else {
            // Neither chosen: shows the whole balance and what it could offset, and the payable
            // amount is the goods total.
            tvGoldDesc.setText("共" + strGoldCount + "金币,可冲抵¥ " + strGoldMoney);
            tvMoney.setText(NumberUtils.keepTwoDecimal(goodsTotalPrice().doubleValue()));
        }
    }


    public void showInputPassWord() {
        if (passWordDialog != null) {
            passWordDialog = null;
        }
        // A new dialog is built on each call.
        passWordDialog = new PassWordDialog(getActivity());
        passWordDialog.setOnPassWordListener(new PassWordDialog.OnPassWordListener() {
            @Override
            public void onClickForgetPassWord() {
                // Forgetting the password opens the pay-password page in mode 1.
                ARouterUtils.gotoModifyPayPassActivity(1);
            }

            @Override
            public void onFinishInput(String paypwd) {
                // Any entered password other than "val" makes checkPassWord send isPass false, so
                // a successful check leads to createOrder; the password is kept for the order
                // request.
                checkPassWord(paypwd);
                PayFragment.this.paypwd = paypwd;
            }

            @Override
            public void onDismissDialog() {
                // Closing the dialog also hides the keyboard, using the title view as the anchor.
                KeyboardUtil.hideKeyboard(title);
            }
        });
        passWordDialog.show();
    }


    private void createOrder() {
        // Refresh events are posted as soon as ordering starts, before any request result is
        // known.
        sendMessage();
        if (null != passWordDialog) {
            passWordDialog.dismiss();
        }
        // An address is required except for goodsType 3, whose pages hide the address row.
        if (goodsType != 3 && addressBean == null) {
            showToast("请选择收货地址!");
            return;
        }
        // Single buys either create a patch order (none known yet) or pay the known patch order
        // number directly. Other buys make a group order when ctype is non-zero, or a normal
        // order.
        if (isSingBuy) {
            //单品购买,未补差价时先创建补差价订单
            if (TextUtils.isEmpty(patchOrderNo)) {
                createPatchOrder();
                Log.i("fzg123", "createPatchOrder");
            } else {
                orderNo = patchOrderNo;
                remoteSinOrder();
                Log.i("fzg123", "remoteSinOrder");
            }
        } else {
            //组团购买
            if (buyCarBean != null && buyCarBean.getCtype() != 0) {
                createGroupOrder();
                Log.i("fzg123", "createGroupOrder");
            } else {
                createNormalOrder();
                Log.i("fzg123", "createNormalOrder");
            }
        }
    }


    /**
     * Returns the id of the pay way at the first selected index, e.g. isCheck [1] gives the second
     * channel's id, or -1 when the adapter is missing or nothing is selected.
     */
    private int getChannelId() {
        int channelId = -1;
        if (mPayWayAdapter == null || mPayWayAdapter.isCheck.size() <= 0) {
            return channelId;
        }
        Integer index = mPayWayAdapter.isCheck.get(0);
        channelId = mPayWayAdapter.getData().get(index).getId();
        return channelId;
    }

    private void createPatchOrder() {
        int channelId = getChannelId();
        if (channelId == -1) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Sends the original order id, the channel and the gold flag; the password is added only
        // when gold is selected.
        map.put("buyType", 0);
        map.put("orderNo", buyCarBean.getOrderId());
        map.put("channelId", channelId);
        map.put("hasselGold", ivJinBiSel.isSelected() ? "1" : "0");//是否勾选金币 1-选中,0-没选中
        if (ivJinBiSel.isSelected()) {
            map.put("paypwd", paypwd);
        }
        SingleHttp.getInstance().patchOrder(map, new SingleHttp.OnLoadingListener<BaseResponse<CreateOrderBean>>() {

            @Override
            public void onStart() {
                showNewLoadingDialog();
            }

            @Override
            public void onFinish(BaseResponse<CreateOrderBean> obj) {
                // A null response or null data ends the flow with only the loading view hidden.
                if (obj != null && obj.getData() != null) {
                    CreateOrderBean orderBean = obj.getData();
                    // When the message is "1" the page closes and the result page opens for the
                    // old order number with status 1; any other message pays the new order number
                    // through remoteSinOrder.
                    if (obj.getMsg() != null && obj.getMsg().equals("1")) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        orderNo = orderBean.getOldOrderNo();
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, "补差价购买");
                    } else {
                        orderNo = orderBean.getOrderNo();
                        remoteSinOrder();
                    }
                }
            }

            @Override
            public void onComplete() {
                hideLoadingView();
            }
        });
    }


    private void createGroupOrder() {
        int channelId = getChannelId();
        if (channelId == -1 || buyCarBean == null) {
            return;
        }
        // Same shape as the normal order but for a single sku, count and goods id plus ctype;
        // groupId is only sent when ctype is 2.
        Map<String, Object> map = new HashMap<>();
        map.put("buyType", 0);//0-实物,1-虚拟,2-实物&虚拟
        map.put("channelId", channelId);
        map.put("isShopCar", isEnterFromShopCar);//0-从立即购买进入,1-从购物车进入
        map.put("hasselGold", ivJinBiSel.isSelected() ? "1" : "0");//是否使用金币
        map.put("skuId", buyCarBean.getSkuId());//单品id
        map.put("num", buyCarBean.getSkuNum());//商品数量
        map.put("goodsId", buyCarBean.getGoodsId());//商品id
        map.put("ctype", String.valueOf(buyCarBean.getCtype()));//1-拼团,2-参团

        if (ivJinBiSel.isSelected()) {
            map.put("paypwd", paypwd);//支付密码
        }
        if (addressBean != null) {
            map.put("locationId", addressBean.getLocationId());
        }
        if (discountBean != null) {
            map.put("couponId", discountBean.getCouponId());
        }
        if (buyCarBean.getCtype() == 2) {
            map.put("groupId", buyCarBean.getGroupId());
        }

        RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(map);
        SingleHttp.getInstance().createGroupOrder(requestBody, new SingleHttp.OnLoadingListener<BaseResponse<CreateOrderBean>>() {

            @Override
            public void onStart() {
                showNewLoadingDialog();
            }

            @Override
            public void onFinish(BaseResponse<CreateOrderBean> obj) {
                CreateOrderBean createOrderBean = obj.getData();
                orderNo = createOrderBean.getOrderNo();
                // A real price of 0 or less means nothing is left to pay online, so the page
                // closes and the result page opens with status 1. Its last argument is
                // "createGroup" for ctype 1, the group id for ctype 2, or null.
                if (createOrderBean.getRealPrice() <= 0) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    if (buyCarBean != null && buyCarBean.getCtype() == 1) {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, "createGroup");
                    } else if (buyCarBean != null && buyCarBean.getCtype() == 2) {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, buyCarBean.getGroupId());
                    } else {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, null);
                    }
                } else {
                    //如果金额不为0,进入支付页面
                    remoteSinOrder();
                }
            }

            @Override
            public void onComplete() {
                hideLoadingView();
            }

        });
    }

    /**
     * 创建普通订单
     */
    private void createNormalOrder() {
        int channelId = getChannelId();
        if (channelId == -1) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        //优惠券/课程优惠金额代付
        if (goodsType == 4) {
            Graduation graduation = graduationFragment.getGraduationData();
            if (graduation == null) {
                return;
            } else {
                map.put("orderGraduation", graduation);
            }
        }
        map.put("buyType", "0");//0-实物,1-虚拟,2-实物&虚拟
        map.put("channelId", channelId);
        map.put("isShopCar", isEnterFromShopCar);//0-从立即购买进入,1-从购物车进入
        map.put("hasselGold", ivJinBiSel.isSelected() ? "1" : "0");//是否勾选金币 1-选中,0-没选中
        // getSkuIds leaves out gift rows, so only paid items and their counts are sent.
        map.put("skuIds", getSkuIds());//商品Id和商品数量
        if (ivJinBiSel.isSelected()) {
            map.put("paypwd", paypwd);//支付密码
        }
        if (addressBean != null) {
            map.put("locationId", addressBean.getLocationId());//用户地址ID
        }
        if (discountBean != null) {
            map.put("couponId", discountBean.getCouponId());
        }
        RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(map);

        SingleHttp.getInstance().createOrder(requestBody, new SingleHttp.OnLoadingListener<BaseResponse<CreateOrderBean>>() {
            @Override
            public void onStart() {
                showLoadingView();
            }

            @Override
            public void onFinish(BaseResponse<CreateOrderBean> obj) {
                // Same handling as the group order: a zero or negative real price skips payment
                // and goes to the result page, anything else requests payment parameters.
                CreateOrderBean createOrderBean = obj.getData();
                orderNo = createOrderBean.getOrderNo();
                if (createOrderBean.getRealPrice() <= 0) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    if (buyCarBean != null && buyCarBean.getCtype() == 1) {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, "createGroup");
                    } else if (buyCarBean != null && buyCarBean.getCtype() == 2) {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, buyCarBean.getGroupId());
                    } else {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, null);
                    }
                } else {
                    //如果金额不为0,进入支付页面
                    remoteSinOrder();
                }
            }

            @Override
            public void onComplete() {
                hideLoadingView();
            }
        });
    }


    private void getPayWayFromNet() {
        SingleHttp.getInstance().getPayWay(new SingleHttp.OnLoadingListener<List<PayWayBean>>() {
            @Override
            public void onStart() {
                showLoadingView();
            }

            @Override
            public void onFinish(List<PayWayBean> obj) {
                // Replaces the channel list and selects index 0, so the first channel is the
                // default; an empty result leaves nothing selected.
                if (obj != null && obj.size() > 0) {
                    mPayWayAdapter.setNewData(obj);
                    mPayWayAdapter.isCheck.add(0);
                }
            }

            @Override
            public void onComplete() {
                hideLoadingView();
            }
        });
    }


    /**
     * 远程单个订单支付
     */
    private void remoteSinOrder() {
        // Asks the server for payment parameters for orderNo on the selected channel; nothing
        // happens without a channel.
        if (mPayWayAdapter != null) {
            int channelId = getChannelId();
            if (channelId == -1) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("orderNo", orderNo);
            map.put("channelId", channelId);
            SingleHttp.getInstance().remoteSinOrder(map, new SingleHttp.OnLoadingListener<PayInfoNew>() {
                @Override
                public void onStart() {

                    showLoadingView(0);
                }

                @Override
                public void onFinish(PayInfoNew payInfo) {
                    // The returned type picks the SDK: WECHAT copies the listed keys from
                    // paymentParams into a WXPayBean, and ALIPAY passes the "body" string. Other
                    // types only record currentPayWay.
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
                        String aliBody = (String) payInfo.getPaymentParams().get("body");
                        PayUtils.getInstance().aliPay(getActivity(), aliBody);
                    }
                }

                @Override
                public void onComplete() {
                    hideLoadingView();
                }
            });
            // These flags are set as soon as the request is queued, so onResume starts re-checking
            // when the user comes back, and a new "has it been paid" prompt is allowed for this
            // attempt.
            isPaying = true;
            isDialogTips = false;
        }
    }


    private void kuaiQianAliPay(String mpayInfo) {
        FusedPayRequest aliPayRequest = new FusedPayRequest();
        aliPayRequest.setPlatform("2");//支付平台
        aliPayRequest.setMpayInfo(mpayInfo);//快钱支付数据
        aliPayRequest.setCallbackSchemeId("com.quamemex.fq.ui.user.activity.PayActivity");//设置回调数据
        FusedPayApiFactory.createPayApi(getActivity()).pay(aliPayRequest);
    }

    private void kuaiQianWxPay(String mpayInfo) {
        FusedPayRequest wechatPayRequest = new FusedPayRequest();
        wechatPayRequest.setPlatform("4");//支付平台
        wechatPayRequest.setMpayInfo(mpayInfo);//快钱支付数据
        wechatPayRequest.setCallbackSchemeId("com.quamemex.fq.ui.user.activity.PayActivity");//设置回调数据
        FusedPayApiFactory.createPayApi(getActivity()).pay(wechatPayRequest);
    }

    @Override
    public void weChatPaySuccess() {
        Log.i("tag", "wechat pay success=");
        // Success and failure alike are settled by asking the backend for the order status rather
        // than trusting the client result.
        syncOrderStatus();
    }

    @Override
    public void wechatPayFailed(String code) {
        Log.i("tag", "wechat pay failed");
        syncOrderStatus();
    }

    @Override
    public void weAliPaySuccess() {
        Log.i("tag", "ali pay success");
        syncOrderStatus();
    }

    @Override
    public void onNotInstallWx() {
        // Without the payment app installed, the result page opens directly with status -1.
        gotoPayResult(-1);
    }


    /**
     * 同步业务后台支付状态
     */
    private void syncOrderStatus() {
        if (mPresenter != null) {
            // The status comes back through onOrderStatus.
            mPresenter.getOrderStatus(orderNo);
        }
    }

    /**
     * 我们的业务后台返回的订单状态
     *
     * @param status 订单状态
     */
    @Override
    public void onOrderStatus(int status) {
        // Status 1, or any status once the prompt has already been shown, goes to the result page.
        // The first non-1 status shows the prompt instead. For example, status 0, then "paid"
        // tapped, then status 0 again ends in gotoPayResult(0).
        if (status != 1 && !isDialogTips) {
            showPayConfirmDialog();
            isDialogTips = true;
        } else {
            gotoPayResult(status);
        }
    }

    /**
     * 跳转到支付结果页面
     */
    private void gotoPayResult(int status) {
        // Clearing isPaying stops onResume from syncing again. This page and any open
        // OrderDetailActivity are closed before the result page opens, with the last argument
        // chosen by ctype as in the order callbacks.
        isPaying = false;
        if (getActivity() != null) {
            getActivity().finish();
        }
        ActivityMangers.getAppManager().finishActivity(OrderDetailActivity.class);
        if (buyCarBean != null && buyCarBean.getCtype() == 1) {
            ARouterUtils.gotoCommonActivity(orderNo, status, buyType, "createGroup");
        } else if (buyCarBean != null && buyCarBean.getCtype() == 2) {
            ARouterUtils.gotoCommonActivity(orderNo, status, buyType, buyCarBean.getGroupId());
        } else {
            ARouterUtils.gotoCommonActivity(orderNo, status, buyType, null);
        }
    }

    /**
     * 是否支付弹窗
     */
    private void showPayConfirmDialog() {
        // The dialog is reused across calls and cannot be dismissed by back or outside taps, so
        // the user must choose. "Unpaid" goes to the result page with status 0, and "paid" queries
        // the backend again.
        if (mConfirmDialogDouble == null) {
            mConfirmDialogDouble = new ConfirmDialogDouble(getActivity());
        }
        mConfirmDialogDouble.setCanceledOnTouchOutside(false);
        mConfirmDialogDouble.setCancelable(false);
        mConfirmDialogDouble.setContent("该订单是否已支付~");
        mConfirmDialogDouble.setLeftBottom("未支付");
        mConfirmDialogDouble.setRightBottom("已支付");
        mConfirmDialogDouble.setCancelListener(view -> {
            mConfirmDialogDouble.dismiss();
            gotoPayResult(0);
        });
        mConfirmDialogDouble.setSureListener(view -> {
            mConfirmDialogDouble.dismiss();
            syncOrderStatus();
        });
        mConfirmDialogDouble.show();
    }


    /**
     * 商品合计
     */

    private Double goodsTotalPrice() {
        // Sums price × count over the adapter rows. When the entry item came from order detail or
        // purchase status, each row's balance string is used as its price. For example, rows 2 ×
        // 12.5 and a gift 1 × 0.0 give 25.0.
        Double sum = 0D, skuPrice = 0D;
        List<BuyCarBean> carList = buyCarAdapter.getData();
        for (int i = 0; i < carList.size(); i++) {
            if (buyCarBean != null) {
                if (buyCarBean.isFromOrderDetail() || buyCarBean.isPurchaseStatus()) {
                    skuPrice = Double.valueOf(carList.get(i).getBalance());
                } else {
                    skuPrice = carList.get(i).getSkuPrice();
                }
            } else {
                skuPrice = carList.get(i).getSkuPrice();
            }
            sum = sum + NumberUtils.mul(skuPrice, carList.get(i).getSkuNum());
        }
        return sum;
    }

    /**
     * 计算总的订单金额
     */
    private Double getAllMoney() {
        // Uses the same sum as goodsTotalPrice, then the same four coupon and gold cases as
        // setGoldMoney, but returns the number. Only the coupon-only result is rounded to two
        // decimals.
        Double skuSum = 0D, skuPrice = 0D, allMoney = 0D;
        List<BuyCarBean> carList = buyCarAdapter.getData();
        for (int i = 0; i < carList.size(); i++) {
            if (buyCarBean != null) {
                if (buyCarBean.isFromOrderDetail() || buyCarBean.isPurchaseStatus()) {
                    skuPrice = Double.valueOf(carList.get(i).getBalance());
                } else {
                    skuPrice = carList.get(i).getSkuPrice();
                }
            } else {
                skuPrice = carList.get(i).getSkuPrice();
            }
            skuSum = skuSum + NumberUtils.mul(skuPrice, carList.get(i).getSkuNum());
        }
        //同时使用优惠券和金币
        if (discountBean != null && ivJinBiSel.isSelected() && singleBean != null) {
            double goldMoney = singleBean.getAmount() * singleBean.getRate();
            allMoney = 0D;
            double balance = NumberUtils.add(goldMoney, discountBean.getCutMoney());
            if (skuSum > balance) {
                allMoney = NumberUtils.sub(skuSum, balance);
            }
        } else if (discountBean != null && !ivJinBiSel.isSelected()) {
            Log.i("fzg", "只使用优惠券");
            if (skuSum <= discountBean.getCutMoney()) {
                allMoney = 0D;
            } else {
                allMoney = Double.valueOf(NumberUtils.keepTwoDecimal(NumberUtils.sub(skuSum.doubleValue(), discountBean.getCutMoney())));
            }
        } else if (discountBean == null && ivJinBiSel.isSelected() && singleBean != null) {
            double goldMoney = singleBean.getAmount() * singleBean.getRate();
            if (skuSum >= goldMoney) {
                allMoney = NumberUtils.sub(skuSum, goldMoney);
            } else {
                allMoney = 0D;
            }
        } else {
            allMoney = skuSum;
        }
        return allMoney;
    }

    /**
     * 获取商品id和数量
     */
    private List<SkuParam> getSkuIds() {
        // Builds the sku/count list for the normal order. Rows with an activity id and isfree 1
        // are gifts and are skipped. Paid rows tied to an activity also send that activity id.
        List<BuyCarBean> list = buyCarAdapter.getData();
        List<SkuParam> listNew = new ArrayList<>();
        for (BuyCarBean carBean : list) {
            if (!TextUtils.isEmpty(carBean.getActivityId()) && carBean.getIsfree() == 1) {
                continue;
            }
            if (TextUtils.isEmpty(carBean.getActivityId())) {
                listNew.add(new SkuParam(carBean.getSkuId(), carBean.getSkuNum()));
            } else {
                listNew.add(new SkuParam(carBean.getSkuId(), carBean.getSkuNum(), carBean.getActivityId()));
            }
        }
        return listNew;
    }

    @Override
    public void myShopCarData(List<BuyCarBean> shopCarList) {
        // Filters the rows, fixes the gift counts, fills the adapter, then derives the sku lists
        // and buyType, and triggers address, course, coupon and total updates. The list passed in
        // is changed in place.
        orderAmount = 0D;
        // Drops unselected rows (sel not 1); i is stepped back after each removal so the element
        // that shifted into place is not skipped.
        for (int i = 0; i < shopCarList.size(); i++) {
            if (shopCarList.get(i).getSel() != 1) {
                shopCarList.remove(i);
                i--;
            }
        }

        for (int i = 0; i < shopCarList.size(); i++) {
            BuyCarBean carBean = shopCarList.get(i);
            String activityId = carBean.getActivityId();
            //如果是赠送商品
            if (carBean.getIsfree() == 1 && !TextUtils.isEmpty(activityId)) {
                boolean isExit = false;
                int count = 0;
                for (BuyCarBean carBeanSecond : shopCarList) {
                    String activityIdSecond = carBeanSecond.getActivityId();
                    if ((carBeanSecond.getIsfree() == 0 && TextUtils.isEmpty(activityIdSecond)) || (carBeanSecond.getIsfree() == 1 && activityId.equals(activityIdSecond)))
                        continue;
                    //如果主商品的活动Id包含在赠送商品的活动Id中,则是
                    if (carBeanSecond.getIsfree() == 0 && !TextUtils.isEmpty(activityIdSecond) &&
                            activityId.contains(activityIdSecond)) {
                        isExit = true;
                        if (carBeanSecond.getType() == 0) {
                            count = count + carBeanSecond.getSkuNum();
                        }
                    }
                }
                //移除没有对应主商品的赠送商品
                if (!isExit) {
                    shopCarList.remove(i);
                    i--;
                } else {
                    //赠送实物的份数等于主商品的份数
                    if (carBean.getType() == 0) {
                        carBean.setSkuNum(Math.max(count, 1));
                    } else {
                        //赠送虚拟的份数始终为1
                        carBean.setSkuNum(1);
                    }
                }
            }
        }
        // The adapter now holds the filtered rows that all totals and requests read.
        buyCarAdapter.setNewData(shopCarList);

        skuIds.clear();
        skidsRequest.skuIds = new ArrayList<>();
        // Each flag latches true once any row of that type is seen; type values other than 0 and 1
        // count as neither.
        boolean physicals = false, virtuals = false;
        for (int i = 0; i < shopCarList.size(); i++) {
            double money = NumberUtils.mul(shopCarList.get(i).getSkuPrice(), shopCarList.get(i).getSkuNum());
            orderAmount = NumberUtils.add(orderAmount, money);
            skuIds.add(shopCarList.get(i).getSkuId());
            SkidBean skidBean = new SkidBean();
            skidBean.skuId = shopCarList.get(i).getSkuId();
            skidBean.num = shopCarList.get(i).getSkuNum();
            skidsRequest.skuIds.add(skidBean);

            if (!physicals) {
                physicals = shopCarList.get(i).getType() == 0;
            }
            if (!virtuals) {
                virtuals = shopCarList.get(i).getType() == 1;
            }
        }
        // An empty list sets neither flag, so buyType keeps its previous value.
        if (physicals && virtuals) {
            buyType = 2;
        } else if (virtuals && !physicals) {
            buyType = 1;
        } else if (physicals && !virtuals) {
            buyType = 0;
        }
        // goodsType 3 hides the address section; otherwise the address list is loaded.
        if (goodsType == 3) {
            llIsVisAdd.setVisibility(View.GONE);
        } else {
            llIsVisAdd.setVisibility(View.VISIBLE);
            initAddressData();
        }
        mPresenter.getCourseIds(skuIds);
        initDiscountData(skidsRequest);
        // The shown total comes from getAllMoney, so the current coupon and gold choice apply.
        tvMoney.setText("¥" + NumberUtils.keepTwoDecimal(String.valueOf(getAllMoney())));
    }

    @Override
    public void onCourseIdSuccess(List<PayCourseBean> payCourseBeanList) {
        // Collects the course ids of the listed skus and asks for their agreements, which arrive
        // in onAgreementSuccess.
        List<String> courseIds = new ArrayList<>();
        for (PayCourseBean payCourse : payCourseBeanList) {
            courseIds.add(payCourse.getCourseId());
        }
        if (mPresenter != null) {
            mPresenter.getCourseAgreement(courseIds);
        }
    }

    @Override
    public void onAgreementSuccess(List<PayAgreementBean> payCourseBeanList) {
        // setNewData replaces whatever agreements the adapter held, and the checkbox becomes
        // mandatory.
        mAgreementAdapter.setNewData(payCourseBeanList);
        mAgreementLayout.setVisibility(View.VISIBLE);
        agreeLayout.setVisibility(View.VISIBLE);
        isNeedAgreeLayout = true;
    }

    @Override
    public void showAddressData(List<AddressBean> addressList) {
        // With an address already chosen, the refreshed entry with the same locationId replaces
        // it. If it is gone, the default (isDef 1) is taken, and failing that the first entry.
        if (addressBean != null) {
            for (int i = 0; i < addressList.size(); i++) {
                if (TextUtils.equals(addressBean.getLocationId(), addressList.get(i).getLocationId())) {
                    addressBean = addressList.get(i);
                    break;
                } else if (i == addressList.size() - 1) {
                    addressBean = null;
                }
            }
            if (addressBean == null) {
                for (int i = 0; i < addressList.size(); i++) {
                    AddressBean address = addressList.get(i);
                    if (address.getIsDef() == 1) {
                        addressBean = address;
                        break;
                    }
                }
            }
            if (addressBean == null) {
                addressBean = addressList.get(0);
            }
        } else {
            for (int i = 0; i < addressList.size(); i++) {
                // The loop variable shadows the field, which is why the assignment uses this.; the
                // null check after the loop reads the field.
                AddressBean addressBean = addressList.get(i);
                if (addressBean.getIsDef() == 1) {
                    this.addressBean = addressBean;
                    break;
                }
            }
            if (addressBean == null) {
                addressBean = addressList.get(0);
            }
        }
        // Switches the header from the add-address prompt to the address view before filling it.
        llAddressAdd.setVisibility(View.GONE);
        llAddress.setVisibility(View.VISIBLE);
        ivArrow.setVisibility(View.VISIBLE);
        setHistory(addressBean);
    }

    @Override
    public void showNoAddressData() {
        noLocation();
    }

    private void noLocation() {
        // Clearing the address means createOrder refuses to continue, except for goodsType 3,
        // until one is chosen.
        addressBean = null;
        llAddressAdd.setVisibility(View.VISIBLE);
        llAddress.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);
    }

    @Override
    public void createOrderSuccess(String obj) {

    }

    @Override
    public void addOrCutShopCarSuccess() {
        // Reloads the cart so the rows and totals come from the server after the count change.
        mPresenter.myShopCar();
    }

    @Override
    public void showUserCoupon(List<DiscountBean> discountBeanList) {
        // Only reports whether coupons are available; the chosen-amount view is hidden but
        // discountBean is not cleared here.
        tvIsHaveCoupon.setVisibility(View.VISIBLE);
        tvCutMoney.setVisibility(View.GONE);
        if (discountBeanList != null && discountBeanList.size() > 0) {
            tvIsHaveCoupon.setText("有优惠券可用");
        } else {
            tvIsHaveCoupon.setText("暂无优惠券可用");
        }
    }

    @Override
    public void showUserGoldSuccess(SingleBean goldBean) {
        // Stored even when null, which setGoldMoney and the gold click check for. For example,
        // amount 1000 at rate 0.01 shows 1000.00 gold offsetting 10.00.
        this.singleBean = goldBean;
        if (goldBean == null || goldBean.getAmount() == null || goldBean.getRate() == null) {
            tvGoldDesc.setText("共" + "0.00" + "金币,可冲抵¥" + "0.00");
        } else {
            tvGoldDesc.setText("共" + NumberUtils.keepTwoDecimal(goldBean.getAmount().doubleValue()) + "金币,可冲抵¥ " + NumberUtils.keepTwoDecimal(goldBean.getAmount() * goldBean.getRate()));
        }
    }


    /**
     * 购买完成后需要更新的页面
     */
    private void sendMessage() {
        // buyType 1 posts refresh 0, buyType 0 posts refresh 1, and any other value posts both.
        if (buyType == 1) {
            //虚拟购买成功
            EvenBusUtils.setShopDetailRefresh(0);
            LogUtils.e("onMessageEvent===虚物>发送数据");
        } else if (buyType == 0) {
            //实物购买成功
            EvenBusUtils.setShopDetailRefresh(1);
            LogUtils.e("onMessageEvent===实物>发送数据");
        } else {
            //都需要刷新
            EvenBusUtils.setShopDetailRefresh(0);
            EvenBusUtils.setShopDetailRefresh(1);
        }
    }

    @Override
    public void checkGoldPassWordSuccess(CommonBean commonBean, boolean isPass) {
        // isPass true marks the pre-check sent with "val": a user with a password gets the input
        // dialog, and one without is offered the set-password page. isPass false follows a real
        // password check and creates the order.
        if (isPass) {
            if (commonBean.isSetPassword()) {
                showInputPassWord();
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setTitle("温馨提示");
                confirmDialog.setContent("为了您账户安全,使用金币支付需要输入支付密码,是否去设置?");
                confirmDialog.setBtRight("设置");
                confirmDialog.setBtLeft("返回");
                confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Opens the pay-password page in mode 0; choosing "back" does nothing, so
                        // no order is made.
                        ARouterUtils.gotoModifyPayPassActivity(0);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                confirmDialog.show();
            }
        } else {
            createOrder();
        }
    }

    @Override
    public void haspatchOrder(CommonBean commonBean) {
        // An existing patch order number is reused by createOrder, and gold is hidden for it.
        if (commonBean != null && !TextUtils.isEmpty(commonBean.getPatchOrderNo())) {
            patchOrderNo = commonBean.getPatchOrderNo();
            //已有补差价订单时不能使用金币
            llJinBi.setVisibility(View.GONE);
        }
    }

    @Override
    public void patchOrder(PatchOrderBean patchOrderBean) {
        // Pays the patch order number returned by the presenter.
        orderNo = patchOrderBean.getPatchOrderNo();
        remoteSinOrder();
    }


    @SuppressLint("SetTextI18n")
    public void setTvCutMoney(DiscountBean bean) {
        // The coupon must be non-null, since its amount is read here. It replaces the availability
        // text with the cut amount, then recomputes the gold text and payable amount.
        this.discountBean = bean;
        tvIsHaveCoupon.setVisibility(View.GONE);
        tvCutMoney.setVisibility(View.VISIBLE);
        //设置选中的优惠券的金额
        tvCutMoney.setText("- ¥ " + NumberUtils.keepTwoDecimal(bean.getCutMoney()));

        //设置优惠券和金币叠加的文字
        setGoldMoney();
    }


    @Override
    public void numberChange(BuyCarBean buyCarBean, int number) {
        // Count changes from the adapter take the same path as the buttons, then the gold text is
        // recomputed; in the buy-now path this overwrites the total just written by myShopCarData.
        this.buyCarBean = buyCarBean;
        addOrCutCar(number);
        setGoldMoney();
    }

    public void checkPassWord(String paypwd) {
        // The literal "val" is the pre-check marker and makes the second argument true; any real
        // password sends false.
        HashMap<String, String> pmap = new HashMap<>();
        pmap.put("payPwd", paypwd);
        mPresenter.checkGoldPassWord(pmap, paypwd.equals("val"));
    }


    @Override
    public void showFailed(String e) {
        // Logs a tracking event with the reason and hides loading before the base handling. A
        // wrong-password message is shown in the dialog and the input is cleared so the user can
        // retry.
        GeTuiEventManager.gsManagerEnentAttribute("支付失败", "具体原因", e);
        hideLoadingView();
        super.showFailed(e);
        if (TextUtils.isEmpty(e)) return;
        if (e.contains("支付密码不正确")) {
            if (passWordDialog != null) {
                passWordDialog.setNumberPass(e);
                passWordDialog.clearPassWord();
            }
        }
    }
}
