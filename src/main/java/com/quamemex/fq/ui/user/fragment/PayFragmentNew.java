/*
 * Runs a checkout screen that builds the list of items to buy, loads the related data through the
 * presenter and recomputes the amount shown as the user toggles gold or picks a coupon. The items
 * come from one item passed in, from a passed list with gift rows added, or from the server cart.
 * The presenter loads the address, available coupons, the gold balance, the agreements and the pay
 * channels. Pressing pay checks the agreement box, may verify the gold pay password, then creates
 * a patch, group or normal order and passes its number to remoteSinOrder, which fetches
 * channel-specific payment parameters and starts the payment. SDK callbacks and onResume both
 * query the server through syncOrderStatus, and onOrderStatus either asks the user once whether
 * they paid or opens the result page. The steps share orderNo, isPaying, isDialogTips,
 * discountBean, singleBean, addressBean and buyType.
 */
package com.quamemex.fq.ui.user.fragment;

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
import com.quamemex.fq.bean.BuyCarListBean;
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
 * @Description 支付页面
 */
public class PayFragmentNew extends BasePresenterFragment<PayPresenter, PayContract.IPayView> implements PayContract.IPayView, BuyCarAdapter.OnCarNumberChangeListener, AppPayListener.OnWeChatPayStatusListener, AppPayListener.OnAliPayStatusListener {

    @BindView(R.id.title)
    TitleView title;

    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;

    @BindView(R.id.rv_buy_car)
    SwipeRecyclerView rvBuyCar;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.iv_jin_bi_sel)
    ImageView ivJinBiSel;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.ll_jin_bi)
    LinearLayout llJinBi;

    @BindView(R.id.ll_is_vis_add)
    LinearLayout llIsVisAdd;

    @BindView(R.id.ll_address_add)
    LinearLayout llAddressAdd;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_desc)
    TextView tvGoldDesc;

    @BindView(R.id.tv_at_once_pay)
    TextView tvAtOncePay;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_local)
    TextView tvLocal;

    @BindView(R.id.tv_label)
    TextView tvLabel;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_cut_money)
    TextView tvCutMoney;

    @BindView(R.id.tv_is_have_coupon)
    TextView tvIsHaveCoupon;

    @BindView(R.id.ll_bottom)
    LinearLayout bottomLayout;

    @BindView(R.id.deal_name_tv)
    TextView mAgreementTitle;

    @BindView(R.id.course_agreement_layout)
    LinearLayout mAgreementLayout;

    @BindView(R.id.agree_cb)
    CheckBox agreeCheckBox;

    @BindView(R.id.course_rv)
    RecyclerView mCourseRv;

    @BindView(R.id.agree_cb_layout)
    RelativeLayout agreeLayout;

    @BindView(R.id.pay_way_list)
    RecyclerView mRecyclerView;

    /**
     * Starts as the single item from the arguments, but tapping a row or changing a row's number
     * replaces it with that row. It also selects the balance-based pricing in goodsTotalPrice and
     * getAllMoney, and the ctype used to pick the order kind and the result-page tag.
     */
    private BuyCarBean buyCarBean;
    private BuyCarAdapter buyCarAdapter;
    /**
     * Set only from the arguments. When it is non-null and buyCarBean is null, the rows come from
     * this list instead of the server cart.
     */
    private BuyCarListBean buyCarBeanList;
    private AgreementAdapter mAgreementAdapter;
    private PayWayAdapter mPayWayAdapter;

    /**
     * Sum of price times quantity over the kept rows. It is reset to zero and rebuilt on each
     * myShopCarData call.
     */
    private double orderAmount;
    /**
     * Sku ids of the rows kept by myShopCarData, rebuilt on each call. They are sent to
     * getCourseIds so the matching course agreements can be loaded.
     */
    private List<String> skuIds = new ArrayList<>();

    //默认不是虚物
    private int buyType;

    /**
     * Created on first use by showPayConfirmDialog and reused for later prompts.
     */
    private ConfirmDialogDouble mConfirmDialogDouble;
    /**
     * Selected delivery address. createOrder refuses to proceed while this is null unless
     * goodsType is 3, and order requests send its locationId.
     */
    private AddressBean addressBean;
    /**
     * Coupon chosen through setTvCutMoney. addOrCutCar sets it back to null because a quantity
     * change alters the totals it was chosen against.
     */
    private DiscountBean discountBean;
    /**
     * Gold balance. Its value in money is getAmount() times getRate(), and every gold calculation
     * here skips the gold branch when this or either field is null.
     */
    private SingleBean singleBean;

    /**
     * Read from the arguments. Type 3 hides the address and coupon rows and loads a coupon
     * agreement, and type 4 loads a graduation form and another agreement.
     */
    private int goodsType;
    /**
     * Makes the "was it paid" dialog appear at most once per payment attempt. remoteSinOrder
     * resets it and onOrderStatus sets it.
     */
    private boolean isDialogTips;
    /**
     * Becomes true once any agreement has loaded. From then on pay needs agreeCheckBox ticked, and
     * the keyboard listener hides and shows agreeLayout.
     */
    private boolean isNeedAgreeLayout;

    /**
     * Set after remoteSinOrder dispatches a payment request and cleared in gotoPayResult. onResume
     * queries the order status only while it is true.
     */
    private boolean isPaying = false;
    /**
     * The order currently being paid. It is set from the order-creation responses or from a patch
     * order, and read by remoteSinOrder, syncOrderStatus and gotoPayResult.
     */
    private String orderNo;
    /**
     * An empty value means no difference order exists yet. Once it holds a number, createOrder
     * pays that order directly instead of creating a new one.
     */
    private String patchOrderNo = "";
    private PassWordDialog passWordDialog;
    /**
     * True for the two difference-payment entries found in initData. It sends createOrder down the
     * patch-order branch and is passed to setllCutAddVis.
     */
    private boolean isSingBuy = false;
    /**
     * Sku id and quantity pairs, rebuilt in myShopCarData. They are used to ask for the available
     * coupons and are handed to the coupon picker.
     */
    private SkidsRequest skidsRequest = new SkidsRequest();

    /**
     * 0 when the items came in through the arguments and 1 when they are loaded from the server
     * cart. It is sent as isShopCar, and addOrCutCar uses it to decide whether a quantity change
     * stays local or goes to the server.
     */
    private int isEnterFromShopCar = 0;
    /**
     * The last password typed into the password dialog. Order requests send it as paypwd whenever
     * the gold toggle is selected.
     */
    private String paypwd;

    @Override
    public void onResume() {
        super.onResume();
        // While a payment is in flight, coming back to the screen triggers a server status query.
        // Only the KUAIQIAN_ALIPAY and WECHAT values of currentPayWay are queried here; other
        // channels get no query on resume.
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
     * The two factories store the item under different keys. getBundle can therefore tell which
     * one was used, and when neither is present the server cart is loaded.
     */
    public static PayFragmentNew newInstance(BuyCarBean buyCarBean, int goodsType) {
        PayFragmentNew payFragmentNew = new PayFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsType", goodsType);
        bundle.putSerializable("buyCarBean", buyCarBean);
        payFragmentNew.setArguments(bundle);
        return payFragmentNew;
    }

    public static PayFragmentNew newInstance(BuyCarListBean buyCarList, int goodsType) {
        PayFragmentNew payFragmentNew = new PayFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsType", goodsType);
        bundle.putSerializable("buyCarListBean", buyCarList);
        payFragmentNew.setArguments(bundle);
        return payFragmentNew;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Keys that are missing leave goodsType at 0 and both item fields null, which leads
        // initData to the server-cart path.
        if (bundle != null) {
            goodsType = bundle.getInt("goodsType");
            buyCarBean = (BuyCarBean) bundle.getSerializable("buyCarBean");
            buyCarBeanList = (BuyCarListBean) bundle.getSerializable("buyCarListBean");
        }
    }

    /**
     * A null address asks the presenter for the address list again. A non-null one is drawn into
     * the address card and becomes the selected address.
     */
    public void setHistory(AddressBean addressBean) {
        // The label background is loaded through ContextCompat, which needs a context, so nothing
        // is drawn while the fragment is detached.
        if (getContext() == null) return;
        if (addressBean == null) {
            mPresenter.getLocation();
        } else {
            if (TextUtils.isEmpty(addressBean.getLabel())) {
                tvLabel.setVisibility(View.GONE);
            } else {
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(addressBean.getLabel());
                // The background is picked by a substring in the label. A label with neither
                // marker keeps whatever background the view already had.
                if (addressBean.getLabel().contains("家")) {
                    tvLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_red_bg_2));
                } else if (addressBean.getLabel().contains("公司")) {
                    tvLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_compay_bg));
                }
            }

            tvName.setText(addressBean.getName());
            tvPhone.setText(addressBean.getPhone());
            // The address line joins province, city and area, then adds the street detail only
            // when it is not empty.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("地址 : ");
            stringBuilder.append(addressBean.getProvinceName());
            stringBuilder.append(addressBean.getCityName());
            stringBuilder.append(addressBean.getAreaName());
            if (!TextUtils.isEmpty(addressBean.getAddress()))
                stringBuilder.append(addressBean.getAddress());
            tvLocal.setText(stringBuilder.toString());
            // Stored only after the card is filled. This is the value createOrder checks and the
            // one whose locationId goes into the order requests.
            this.addressBean = addressBean;
        }
    }

    @Override
    protected void initListener() {
        buyCarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped row becomes buyCarBean before the change, so addOrCutCar works on that
            // row. Adding is blocked when the quantity equals the stock, and cutting is blocked at
            // 1. For example, quantity 2 with stock 5 calls addOrCutCar(3).
            buyCarBean = buyCarAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_add:
                    if (buyCarBean.getSkuStockCount() == buyCarBean.getSkuNum()) {
                        showToast(buyCarBean.getSkuName() + "库存不足");
                    } else {
                        addOrCutCar(buyCarBean.getSkuNum() + 1);
                        GeTuiEventManager.gsManagerEnentAttribute("支付页面-数量增加", "单品名称", buyCarBean.getSkuName());
                    }
                    break;
                case R.id.tv_cut:
                    if (buyCarBean.getSkuNum() == 1) {
                        showToast("最低购买一件");
                    } else {
                        addOrCutCar(buyCarBean.getSkuNum() - 1);
                        GeTuiEventManager.gsManagerEnentAttribute("支付页面-数量减少", "单品名称", buyCarBean.getSkuName());
                    }
                    break;
                default:
                    break;
            }
        });
        buyCarAdapter.setOnCarNumberChangeListener(this);
        // Payment SDK results are delivered through the AppPayListener singleton to the callbacks
        // below.
        AppPayListener.getInstance().setOnWeChatPayStatusListener(this);
        AppPayListener.getInstance().setOnAliPayStatusListener(this);
        // While the soft keyboard is open (height above 0) the bottom pay bar is hidden. The
        // agreement row is hidden and shown with it only when an agreement is required, so
        // otherwise it keeps its current visibility.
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

    private void addOrCutCar(int i) {
        // The coupon is cleared first. The totals recomputed below then hold no coupon and the
        // user has to choose one again.
        discountBean = null;
        // For items passed in the arguments, the quantity changes locally and the list is rebuilt
        // from buyCarBean and its gifts alone. For cart items, the server cart is updated instead,
        // and addOrCutShopCarSuccess reloads it into myShopCarData.
        if (buyCarBean != null && isEnterFromShopCar == 0) {
            buyCarBean.setSkuNum(i);
            ArrayList<BuyCarBean> list = new ArrayList<>();
            list.add(buyCarBean);
            list.addAll(getActivityGoods(buyCarBean));
            myShopCarData(list);
            Log.i("fzg", "addOrCutCar111");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("skuId", buyCarBean.getSkuId());
            map.put("num", String.valueOf(i));
            mPresenter.addOrCutShopCar(map);
            Log.i("fzg", "addOrCutCar222");

        }
    }

    @Override
    protected void initData() {
        // This step picks the item source and sets the flags that the initialisation calls below
        // depend on.
        if (buyCarBean != null) {
            isEnterFromShopCar = 0;
            // For a difference payment on an existing order, the server is asked whether a patch
            // order already exists. The answer arrives in haspatchOrder, which records
            // patchOrderNo.
            if (buyCarBean.isPurchaseStatus()) {
                isSingBuy = true;
                HashMap<String, String> map = new HashMap<>();
                map.put("oldOrderNo", buyCarBean.getOrderId());
                llCoupon.setVisibility(View.GONE);
                mPresenter.haspatchOrder(map);
            } else if (buyCarBean.isFromOrderDetail()) {
                patchOrderNo = buyCarBean.getPatchOrderNo();
                isSingBuy = true;
                if (!TextUtils.isEmpty(patchOrderNo))
                    llJinBi.setVisibility(View.GONE);
                llCoupon.setVisibility(View.GONE);
            }
        } else if (buyCarBeanList != null) {
            isEnterFromShopCar = 0;
        } else {
            isEnterFromShopCar = 1;
        }
        // initBuyCarData must run before initGraduation, because for goodsType 4 that step reads
        // the first adapter row, and local item sources fill the adapter synchronously.
        // initPayView must come before getPayWayFromNet, whose callback fills mPayWayAdapter.
        mPresenter.getUserInfo();
        initBuyCarData();
        initPayView();
        initAgreement();
        initGraduation();
        if (isSingBuy)
            buyCarAdapter.setllCutAddVis(true);
        else
            buyCarAdapter.setllCutAddVis(false);

        getPayWayFromNet();
    }

    private void initPayView() {
        // The adapter's isCheck list holds the selected row positions, and getChannelId reads its
        // first entry.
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
        // goodsType 3 reads buyCarBean's coupon, so that path needs an item passed through the
        // arguments. goodsType 4 loads the graduation form and uses the first adapter row's
        // agreement id.
        if (goodsType == 3) {
            llCoupon.setVisibility(View.GONE);
            SkuCoupon skuCoupon = buyCarBean.getSkuCoupon();
            mPresenter.getCouponDeal(skuCoupon.getAgreementId());
        } else if (goodsType == 4) {
            llCoupon.setVisibility(View.GONE);
            mPresenter.getLastOrderGraduation();
            BuyCarBean buyCarBean = buyCarAdapter.getData().get(0);
            mPresenter.getCouponAgreement(buyCarBean.getAgreementId());
        }
    }

    @Override
    public void onCouponDealSuccess(PayAgreementBean dealBean) {
        // A null bean leaves the agreement section hidden and pay is not gated. Otherwise this
        // single agreement replaces the adapter contents and the checkbox becomes required.
        if (dealBean != null) {
            mAgreementLayout.setVisibility(View.VISIBLE);
            agreeLayout.setVisibility(View.VISIBLE);
            isNeedAgreeLayout = true;

            mAgreementTitle.setText("优惠券使用协议");
            agreeCheckBox.setText("我已查看并确认同意优惠券使用协议内容");
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_jieye);
            // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set
            // to the drawable's intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAgreementTitle.setCompoundDrawables(drawable, null, null, null);
            List<PayAgreementBean> agreements = new ArrayList<>();
            agreements.add(dealBean);
            mAgreementAdapter.setNewData(agreements);
        }
    }

    @Override
    public void onCouponAgreeSuccess(PayAgreementBean agreeementBean) {
        if (agreeementBean != null) {
            mAgreementLayout.setVisibility(View.VISIBLE);
            agreeLayout.setVisibility(View.VISIBLE);
            isNeedAgreeLayout = true;
            mAgreementTitle.setText("代付授权协议");
            agreeCheckBox.setText("我已查看并确认同意代付授权协议内容");
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_jieye);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAgreementTitle.setCompoundDrawables(drawable, null, null, null);
            List<PayAgreementBean> agreements = new ArrayList<>();
            // The same display as onCouponDealSuccess, except that the bean is flagged with
            // setGraduation(true) before it reaches the adapter.
            agreeementBean.setGraduation(true);
            agreements.add(agreeementBean);
            mAgreementAdapter.setNewData(agreements);
        }
    }

    @Override
    public void onAgreementFail() {

    }

    private GraduationFragment graduationFragment;

    @Override
    public void onGraduationSuccess(Graduation graduation) {
        // The form is added into graduation_fl. createNormalOrder later reads the entered data
        // from it for goodsType 4.
        graduationFragment = GraduationFragment.newInstance(graduation, 0, 0);
        FragmentUtils.add(getChildFragmentManager(), graduationFragment, R.id.graduation_fl);
    }

    @Override
    public void onGraduationFail() {
        //默认添加了一栏毕业管理
        graduationFragment = GraduationFragment.newInstance(null, 0, 0);
        // An empty form is added even on failure. graduationFragment is therefore non-null once
        // either callback has run, and createNormalOrder reads it through that field.
        FragmentUtils.add(getChildFragmentManager(), graduationFragment, R.id.graduation_fl);
    }

    private void initDiscountData(SkidsRequest skidsRequest) {
        // The result arrives in showUserCoupon.
        mPresenter.userCouponAvailable(skidsRequest);
    }

    public void initAddressData() {
        mPresenter.getLocation();
    }

    private void initBuyCarData() {
        // The gold balance is requested first, and its result lands in showUserGoldSuccess. The
        // rows then come from the single item, from the passed list, or from the server cart
        // through myShopCar.
        mPresenter.getUserGold();
        if (buyCarBean != null) {
            ArrayList<BuyCarBean> list = new ArrayList<>();
            list.add(buyCarBean);
            list.addAll(getActivityGoods(buyCarBean));
            myShopCarData(list);
        } else if (buyCarBeanList != null) {
            // Gift rows are appended after all of the bought rows, grouped in the order of the
            // rows that own them. myShopCarData then filters them and sets their quantities.
            ArrayList<BuyCarBean> all = new ArrayList<>();
            ArrayList<BuyCarBean> fratisList = new ArrayList<>();
            for (BuyCarBean bean : buyCarBeanList.buyCarBeanList) {
                all.add(bean);
            }
            for (int i = 0; i < all.size(); i++) {
                List<BuyCarBean> giftLsit = getActivityGoods(all.get(i));
                if (giftLsit.size() > 0) {
                    fratisList.addAll(getActivityGoods(all.get(i)));
                }
            }
            all.addAll(fratisList);
            myShopCarData(all);
        } else {
            mPresenter.myShopCar();
        }
    }

    private List<BuyCarBean> getActivityGoods(BuyCarBean buyCarBean1) {
        // Builds one gift row per sku in the item's activity. With no activity or an empty sku
        // list, the result is an empty list.
        ActivityDialogBean activityBean = buyCarBean1.getActivityBean();
        List<BuyCarBean> list = new ArrayList<>();
        if (activityBean != null) {
            List<ActivitySkuBean> skuList = activityBean.getSkuList();
            if (skuList != null && skuList.size() > 0) {
                for (ActivitySkuBean activitySkuBean : skuList) {
                    BuyCarBean carBean = new BuyCarBean();
                    // The fixed values make the gift behave in a set way. Price 0 adds nothing to
                    // the totals, sel 1 keeps the row through the sel filter, and isfree 1 makes
                    // getSkuIds skip it and lets myShopCarData recompute its quantity.
                    carBean.setSkuNum(1);
                    carBean.setGoodsImg(activitySkuBean.getSkuBackImg());
                    carBean.setSkuId(activitySkuBean.getSkuId());
                    carBean.setSkuImg(activitySkuBean.getSkuBackImg());
                    carBean.setSkuPrice(0.0);
                    carBean.setSkuName("[赠送]" + activitySkuBean.getSkuName());
                    carBean.setGoodsName("[赠送]" + activitySkuBean.getLongName());
                    // The gift inherits the buying row's activityId, which is how myShopCarData
                    // links the gift back to that row.
                    carBean.setActivityId(buyCarBean1.getActivityId());
                    carBean.setSel(1);
                    carBean.setType(activitySkuBean.getType());
                    carBean.setIsfree(1);
                    list.add(carBean);
                }
            }
        }
        return list;
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void findView(View view) {
        rvBuyCar.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cart adapter is created here, and initListener and initData both use it.
        buyCarAdapter = new BuyCarAdapter();
        buyCarAdapter.setGoodsType(goodsType);
        rvBuyCar.setAdapter(buyCarAdapter);
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @OnClick({R.id.tv_at_once_pay, R.id.ll_address, R.id.ll_coupon, R.id.ll_jin_bi, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                //增加地址
                ARouterUtils.gotoCommonActivity(getActivity(), 1009, 2009);
                break;
            case R.id.ll_address:
                //地址选择
                ARouterUtils.gotoAddressActivity(getActivity(), 1, 2009);
                break;
            case R.id.ll_coupon:
                //优惠卷
                ARouterUtils.gotoDiscountActivity(getActivity(), 11, skidsRequest, 2010);
                GsManager.getInstance().onEvent("支付页面-优惠券", null);
                break;
            case R.id.ll_jin_bi:
                //金币选择
                if (singleBean == null || singleBean.getAmount() == null || singleBean.getAmount() <= 0) {
                    showToast("您没有可用金币");
                } else {
                    ivJinBiSel.setSelected(!ivJinBiSel.isSelected());
                    setGoldMoney();
                }
                GsManager.getInstance().onEvent("支付页面-金币", null);
                break;
            case R.id.tv_at_once_pay:
                if (isFastClick())
                    return;

                // Pay is gated on the agreement checkbox whenever any agreement has loaded. The
                // reminder text depends on goodsType.
                if (isNeedAgreeLayout && !agreeCheckBox.isChecked()) {
                    if (goodsType == 3) {
                        ToastUtils.show("请查看并确认同意优惠券使用协议内容");
                    } else if (goodsType == 4) {
                        ToastUtils.show("请查看并确认同意代付授权协议内容");
                    } else {
                        ToastUtils.show("请查看并确认同意课程协议内容");
                    }
                    return;
                }

                // With gold selected, checkPassWord("val") first asks whether a pay password
                // exists. checkGoldPassWordSuccess then opens the password dialog, and once a
                // password is typed, checkPassWord(password) is called and its success leads to
                // createOrder.
                if (ivJinBiSel.isSelected()) {
                    checkPassWord("val");
                } else {
                    createOrder();
                }
                GsManager.getInstance().onEvent("支付页面-立即支付", null);
                break;
            default:
                break;
        }
    }

    private void setGoldMoney() {
        // Nothing is updated unless the gold balance has both an amount and a rate. Its four
        // branches cover coupon with gold, coupon only, gold only, and neither.
        if (singleBean != null && singleBean.getAmount() != null && singleBean.getRate() != null) {
            double rJinBi = singleBean.getAmount() * singleBean.getRate();
            String amount = NumberUtils.keepTwoDecimal(singleBean.getAmount());
            String gold = NumberUtils.keepTwoDecimal(rJinBi);
            if (discountBean != null && ivJinBiSel.isSelected()) {
                double couponAndGold = NumberUtils.add(rJinBi, discountBean.getCutMoney());
                // For example, with 100 gold at rate 0.01 (1.00 in money), a total of 50 and a
                // coupon of 10, the combined deduction is 11 and 39.00 is shown. Deductions at or
                // above the total show 0.00.
                if (goodsTotalPrice() > couponAndGold) {
                    double goodPrice = NumberUtils.sub(goodsTotalPrice(), couponAndGold);
                    tvMoney.setText(NumberUtils.keepTwoDecimal(goodPrice));
                } else {
                    tvMoney.setText(NumberUtils.keepTwoDecimal(0));
                }

                // This is the amount left after the coupon alone. If the coupon already covers the
                // total, the gold description is left as it was.
                double cutMoney = goodsTotalPrice() - discountBean.getCutMoney();
                if (cutMoney > 0) {
                    if (cutMoney >= rJinBi) {
                        double cutPrice = rJinBi;
                        String surplusMoney = NumberUtils.keepTwoDecimal(cutPrice);
                        tvGoldDesc.setText("共" + amount + "金币,使用" + amount + "金币,冲抵¥ " + surplusMoney);
                    } else {
                        // When gold is worth more than what remains, only enough gold is used. For
                        // example, 0.40 left at rate 0.01 uses 40.00 gold.
                        double goldNum1 = NumberUtils.div(cutMoney, singleBean.getRate(), 2);
                        String surplusMoney = NumberUtils.keepTwoDecimal(cutMoney);
                        tvGoldDesc.setText("共" + amount + "金币,使用" + NumberUtils.keepTwoDecimal(goldNum1) + "金币,冲抵¥ " + surplusMoney);
                    }
                }
            } else if (discountBean != null && !ivJinBiSel.isSelected()) {
                if (goodsTotalPrice() <= discountBean.getCutMoney()) {
                    tvMoney.setText(NumberUtils.keepTwoDecimal(0));
                } else {
                    double goodPrice = NumberUtils.sub(goodsTotalPrice(), discountBean.getCutMoney());
                    tvMoney.setText(NumberUtils.keepTwoDecimal(goodPrice));
                }
            } else if (discountBean == null && ivJinBiSel.isSelected()) {
                if (goodsTotalPrice() >= rJinBi) {
                    double surplusMoney = rJinBi;
                    tvGoldDesc.setText("共" + amount + "金币,使用" + amount + "金币,冲抵¥ " + gold);
                    double goodsPrice = NumberUtils.sub(goodsTotalPrice(), surplusMoney);
                    tvMoney.setText(NumberUtils.keepTwoDecimal(goodsPrice));
                } else {
                    // For example, a total of 0.50 at rate 0.01 uses 50.00 gold and shows 0.00 to
                    // pay.
                    double goldNum = NumberUtils.div(goodsTotalPrice(), singleBean.getRate(), 2);
                    tvGoldDesc.setText("共" + amount + "金币,使用" + NumberUtils.keepTwoDecimal(goldNum) + "金币,冲抵¥ " + NumberUtils.keepTwoDecimal(goodsTotalPrice()));
                    tvMoney.setText(NumberUtils.keepTwoDecimal(0));
                }
            } else {
                //不选择任何优惠计算总和
                tvGoldDesc.setText("共" + amount + "金币,可冲抵¥ " + gold);
                tvMoney.setText(NumberUtils.keepTwoDecimal(goodsTotalPrice()));
            }
        }
    }

    public void showInputPassWord() {
        // A fresh dialog is built on every call, so old listeners and any typed digits are
        // discarded.
        if (passWordDialog != null) {
            passWordDialog = null;
        }
        passWordDialog = new PassWordDialog(getActivity());
        passWordDialog.setOnPassWordListener(new PassWordDialog.OnPassWordListener() {
            @Override
            public void onClickForgetPassWord() {
                // Forgotten-password goes to the pay-password page with mode 1. The set-password
                // prompt in checkGoldPassWordSuccess uses mode 0.
                ARouterUtils.gotoModifyPayPassActivity(1);
            }

            @Override
            public void onFinishInput(String password) {
                // The typed password is stored in paypwd so the order request can send it after
                // the check succeeds.
                checkPassWord(password);
                paypwd = password;
            }

            @Override
            public void onDismissDialog() {
                KeyboardUtil.hideKeyboard(title);
            }
        });
        passWordDialog.show();
    }


    /**
     * 创建订单
     * buyType  0实物   1虚物   2混合
     */
    private void createOrder() {
        // sendMessage signals a refresh for the kinds of goods being bought before any checks run.
        // The password dialog is then closed.
        sendMessage();
        if (passWordDialog != null)
            passWordDialog.dismiss();
        // Every order kind except goodsType 3 needs a delivery address.
        if (goodsType != 3) {
            if (addressBean == null) {
                showToast("请选择收货地址!");
                return;
            }
        }

        // A difference payment creates its patch order, or pays the existing one when patchOrderNo
        // is known. Otherwise a non-zero ctype on buyCarBean creates a group order and anything
        // else creates a normal order.
        if (isSingBuy) {
            if (TextUtils.isEmpty(patchOrderNo)) {
                createPatchOrder();
                Log.i("fzg123", "createPatchOrder");
            } else {
                orderNo = patchOrderNo;
                remoteSinOrder();
                Log.i("fzg123", "remoteSinOrder");
            }
        } else {
            if (buyCarBean != null && buyCarBean.getCtype() != 0) {
                createGroupOrder();
                Log.i("fzg123", "createGroupOrder");
            } else {
                createNormalOrder();
                Log.i("fzg123", "createNormalOrder");
            }
        }
    }

    private int getChannelId() {
        // The first entry in isCheck is a row position in the pay-way list, and that row's id is
        // returned. For example, isCheck [0] gives the first channel's id. Every order path
        // returns without feedback when the result is -1, meaning no channel is loaded or
        // selected.
        int selPayWay = -1;
        if (mPayWayAdapter != null && mPayWayAdapter.isCheck.size() > 0) {
            int pos = mPayWayAdapter.isCheck.get(0);
            selPayWay = mPayWayAdapter.getData().get(pos).getId();
        }
        return selPayWay;
    }

    private void createPatchOrder() {
        int channelId = getChannelId();
        if (channelId == -1) {
            return;
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        // buyType is always 0 here, and the original order id is sent as orderNo. Gold and the
        // password are included only when the gold toggle is selected.
        paramsMap.put("buyType", 0);
        paramsMap.put("orderNo", buyCarBean.getOrderId());
        paramsMap.put("channelId", channelId);
        paramsMap.put("hasselGold", ivJinBiSel.isSelected() ? "1" : "0");
        if (ivJinBiSel.isSelected())
            paramsMap.put("paypwd", paypwd);
        SingleHttp.getInstance().patchOrder(paramsMap, new SingleHttp.OnLoadingListener<BaseResponse<CreateOrderBean>>() {
            @Override
            public void onStart() {
                showNewLoadingDialog();
            }

            @Override
            public void onFinish(BaseResponse<CreateOrderBean> data) {
                if (data == null) return;
                // a refusal (e.g. 该订单无需补差价, the difference already paid) carries no order: its message shows
                if (data.getData() == null) { showToast(data.getMsg()); return; }
                CreateOrderBean bean = data.getData();
                // A message of "1" closes this screen and opens the result page with status 1 for
                // the original order. Any other message pays the newly created patch order.
                if (data.getMsg() != null && data.getMsg().equals("1")) {
                    if (getActivity() != null) getActivity().finish();
                    orderNo = bean.getOldOrderNo();
                    ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, "补差价购买");
                } else {
                    orderNo = bean.getOrderNo();
                    remoteSinOrder();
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
        if (channelId == -1) return;
        if (buyCarBean == null) return;
        Map<String, Object> objectMap = new HashMap<>();
        // ctype is sent as a string. groupId is added only for ctype 2, while other ctype values
        // start a group without one.
        objectMap.put("buyType", 0);
        objectMap.put("channelId", channelId);
        objectMap.put("isShopCar", isEnterFromShopCar);
        objectMap.put("hasselGold", ivJinBiSel.isSelected() ? "1" : "0");
        objectMap.put("skuId", buyCarBean.getSkuId());
        objectMap.put("num", buyCarBean.getSkuNum());
        objectMap.put("goodsId", buyCarBean.getGoodsId());
        objectMap.put("ctype", String.valueOf(buyCarBean.getCtype()));
        if (ivJinBiSel.isSelected())
            objectMap.put("paypwd", paypwd);
        if (addressBean != null)
            objectMap.put("locationId", addressBean.getLocationId());
        if (discountBean != null)
            objectMap.put("couponId", discountBean.getCouponId());
        if (buyCarBean != null) {
            if (buyCarBean.getCtype() == 2) {
                objectMap.put("groupId", buyCarBean.getGroupId());
            }
        }

        RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(objectMap);
        SingleHttp.getInstance().createGroupOrder(requestBody, new SingleHttp.OnLoadingListener<BaseResponse<CreateOrderBean>>() {
            @Override
            public void onStart() {
                showNewLoadingDialog();
            }

            @Override
            public void onFinish(BaseResponse<CreateOrderBean> orderBeanBaseResponse) {
                CreateOrderBean data = orderBeanBaseResponse.getData();
                orderNo = data.getOrderNo();
                // 无需支付时直接进入结果页
                if (data.getRealPrice() <= 0) {
                    if (getActivity() != null)
                        getActivity().finish();
                    if (buyCarBean != null && buyCarBean.getCtype() == 1) {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, "createGroup");
                    } else if (buyCarBean != null && buyCarBean.getCtype() == 2) {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, buyCarBean.getGroupId());
                    } else {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, null);
                    }
                } else {
                    remoteSinOrder();
                }
            }

            @Override
            public void onComplete() {
                hideLoadingView();
            }
        });

    }

    //创建普通单独购买订单
    private void createNormalOrder() {

        int channelId = getChannelId();
        if (channelId == -1) {
            return;
        }
        Map<String, Object> objectMap = new HashMap<>();
        // For goodsType 4 the graduation form data is required. While it returns null, no order is
        // created.
        if (goodsType == 4) {
            Graduation graduationData = graduationFragment.getGraduationData();
            if (graduationData == null) return;
            objectMap.put("orderGraduation", graduationData);
        }
        objectMap.put("buyType", "0");
        objectMap.put("channelId", channelId);
        objectMap.put("isShopCar", isEnterFromShopCar);
        objectMap.put("hasselGold", ivJinBiSel.isSelected() ? "1" : "0");
        // getSkuIds leaves out the gift rows, so only the bought items and their activity ids are
        // sent.
        objectMap.put("skuIds", getSkuIds());
        if (ivJinBiSel.isSelected())
            objectMap.put("paypwd", paypwd);
        if (addressBean != null)
            objectMap.put("locationId", addressBean.getLocationId());
        if (discountBean != null)
            objectMap.put("couponId", discountBean.getCouponId());
        RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(objectMap);
        SingleHttp.getInstance().createOrder(requestBody, new SingleHttp.OnLoadingListener<BaseResponse<CreateOrderBean>>() {
            @Override
            public void onStart() {
                showLoadingView();
            }

            @Override
            public void onFinish(BaseResponse<CreateOrderBean> orderBeanBaseResponse) {
                CreateOrderBean data = orderBeanBaseResponse.getData();
                orderNo = data.getOrderNo();
                // 无需支付时直接进入结果页
                if (data.getRealPrice() <= 0) {
                    if (getActivity() != null)
                        getActivity().finish();

                    if (buyCarBean != null && buyCarBean.getCtype() == 1) {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, "createGroup");
                    } else if (buyCarBean != null && buyCarBean.getCtype() == 2) {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, buyCarBean.getGroupId());
                    } else {
                        ARouterUtils.gotoCommonActivity(orderNo, 1, buyType, null);
                    }
                } else {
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
            public void onFinish(List<PayWayBean> payWayBeanList) {
                // The first channel is preselected by adding position 0. An empty or null list
                // leaves isCheck empty, so getChannelId returns -1 and pay does nothing.
                if (payWayBeanList != null && payWayBeanList.size() > 0) {
                    mPayWayAdapter.setNewData(payWayBeanList);
                    mPayWayAdapter.isCheck.add(0);
                }

            }

            @Override
            public void onComplete() {
                hideLoadingView();
            }
        });
    }

    private void remoteSinOrder() {
        if (mPayWayAdapter != null) {
            // Asks the server for payment parameters for orderNo on the chosen channel, then
            // starts the payment that matches the returned type.
            int selPayWay = getChannelId();
            if (selPayWay == -1) {
                return;
            }
            Map<String, Object> paramsBody = new HashMap<>();
            paramsBody.put("orderNo", orderNo);
            paramsBody.put("channelId", selPayWay);
            SingleHttp.getInstance().remoteSinOrder(paramsBody, new SingleHttp.OnLoadingListener<PayInfoNew>() {
                @Override
                public void onStart() {
                    showLoadingView(0);
                }

                @Override
                public void onFinish(PayInfoNew payInfoNew) {
                    // The returned type is stored so that onResume can decide whether to query the
                    // status.
                    currentPayWay = payInfoNew.getType();
                    if ("WECHAT".equals(currentPayWay)) {
                        // The WECHAT parameters are copied one by one from the paymentParams map
                        // into WXPayBean, with each value cast to String.
                        WXPayBean wxPayBean = new WXPayBean();
                        wxPayBean.setAppid((String) payInfoNew.getPaymentParams().get("appid"));
                        wxPayBean.setWechatpackage((String) payInfoNew.getPaymentParams().get("package"));
                        wxPayBean.setTimestamp((String) payInfoNew.getPaymentParams().get("timestamp"));
                        wxPayBean.setSign((String) payInfoNew.getPaymentParams().get("sign"));
                        wxPayBean.setPartnerid((String) payInfoNew.getPaymentParams().get("partnerid"));
                        wxPayBean.setPrepayid((String) payInfoNew.getPaymentParams().get("prepayid"));
                        wxPayBean.setNoncestr((String) payInfoNew.getPaymentParams().get("noncestr"));
                        PayUtils.getInstance().wxPay(wxPayBean);
                    } else if ("ALIPAY".equals(currentPayWay)) {
                        // For ALIPAY, the server's body string is passed to the payment call
                        // unchanged.
                        String body = (String) payInfoNew.getPaymentParams().get("body");
                        PayUtils.getInstance().aliPay(getActivity(), body);
                    } else if ("KUAIQIAN_WECHAT".equals(currentPayWay)) {
                        //快钱微信
                    }
                }

            @Override
            public void onComplete() {
                hideLoadingView();
            }
        });
            // These two lines sit outside the callback, so they run whenever a channel was found,
            // whatever the response. isPaying enables the status query on resume, and isDialogTips
            // allows one "was it paid" dialog for this attempt.
            isPaying = true;
            isDialogTips = false;
        }
    }

    /**
     * The payment type string from the last PayInfoNew response.
     */
    private String currentPayWay;

    private void kuaiQianAliPay(String mpayInfo) {
        // Builds a FusedPayRequest with the server's mpayInfo and a callback scheme id, then
        // launches it through FusedPayApiFactory. kuaiQianWxPay differs only in the platform
        // value.
        FusedPayRequest request = new FusedPayRequest();
        request.setPlatform("2");
        request.setMpayInfo(mpayInfo);
        request.setCallbackSchemeId("com.quamemex.fq.ui.user.activity.PayActivity");
        FusedPayApiFactory.createPayApi(getActivity()).pay(request);
    }

    private void kuaiQianWxPay(String mpayInfo) {
        FusedPayRequest request = new FusedPayRequest();
        request.setPlatform("4");
        request.setMpayInfo(mpayInfo);
        request.setCallbackSchemeId("com.quamemex.fq.ui.user.activity.PayActivity");
        FusedPayApiFactory.createPayApi(getActivity()).pay(request);
    }

    @Override
    public void weChatPaySuccess() {
        Log.i("tag", "wechat pay success=");
        // Success and failure both query the server, so the outcome depends on onOrderStatus
        // rather than on the SDK callback.
        syncOrderStatus();
    }

    @Override
    public void wechatPayFailed(String msg) {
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
        // Goes straight to the result page with status -1 without querying the server.
        gotoPayResult(-1);
    }

    /**
     * 主动到服务器查询支付结果
     */
    private void syncOrderStatus() {
        if (mPresenter != null) {
            // The presenter's answer arrives in onOrderStatus.
            mPresenter.getOrderStatus(orderNo);
        }
    }

    @Override
    public void onOrderStatus(int status) {
        // Status 1 counts as paid. The first non-1 result shows the confirm dialog, and after that
        // any status goes to the result page. For example, status 0 shows the dialog; tapping the
        // paid choice queries again, and a second 0 opens the result page with 0.
        if (status != 1 && !isDialogTips) {
            showPayConfirmDialog();
            isDialogTips = true;
            return;
        }
        gotoPayResult(status);
    }

    private void gotoPayResult(int status) {
        // Clears isPaying so that a later onResume does not query again.
        isPaying = false;

        if (getActivity() != null)
            getActivity().finish();

        // Any open order-detail screen is closed along with this one before the result page opens.
        ActivityMangers.getAppManager().finishActivity(OrderDetailActivity.class);

        // The result-page tag follows the same ctype rule as the order-creation callbacks.
        if (buyCarBean != null && buyCarBean.getCtype() == 1) {
            ARouterUtils.gotoCommonActivity(orderNo, status, buyType, "createGroup");
        } else if (buyCarBean != null && buyCarBean.getCtype() == 2) {
            ARouterUtils.gotoCommonActivity(orderNo, status, buyType, buyCarBean.getGroupId());
        } else {
            ARouterUtils.gotoCommonActivity(orderNo, status, buyType, null);
        }
    }


    /**
     * 确认是否支付成功的弹框
     */
    private void showPayConfirmDialog() {
        if (mConfirmDialogDouble == null) {
                mConfirmDialogDouble = new ConfirmDialogDouble(getActivity());
            }
        // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
        // pick an answer. "未支付" opens the result page with status 0, and "已支付" queries the status
        // again.
        mConfirmDialogDouble.setCanceledOnTouchOutside(false);
        mConfirmDialogDouble.setCancelable(false);
            mConfirmDialogDouble.setContent("该订单是否已支付~")
                    .setLeftBottom("未支付")
                    .setRightBottom("已支付")
                    .setCancelListener(view -> {
                    mConfirmDialogDouble.dismiss();
                    gotoPayResult(0);
                    })
                    .setSureListener(view -> {
                    mConfirmDialogDouble.dismiss();
                    syncOrderStatus();
                    });
            mConfirmDialogDouble.show();
    }


    /**
     * 商品总和
     */
    private Double goodsTotalPrice() {
        // Each row counts as price times quantity. For example, rows 2 × 19.90 and a gift 1 × 0
        // give 39.80. The price is the sku price normally, and the row's balance when buyCarBean
        // is a difference payment from order detail or purchase status.
        Double goodsPrice = 0d;
        Double skuPrice = 0d;
        List<BuyCarBean> data = buyCarAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (buyCarBean == null || (!buyCarBean.isFromOrderDetail() && !buyCarBean.isPurchaseStatus())) {
                skuPrice = data.get(i).getSkuPrice();
            } else {
                skuPrice = Double.valueOf(data.get(i).getBalance());
            }
            goodsPrice += NumberUtils.mul(skuPrice, data.get(i).getSkuNum());
        }
        return goodsPrice;
    }


    /**
     * 所有优惠选择后总金额
     */
    private Double getAllMoney() {
        // Computes the same subtotal as goodsTotalPrice, then subtracts the chosen coupon and/or
        // gold. When the deductions reach the subtotal, balancePrice stays at 0.
        Double allPrice = 0d;
        Double skuPrice = 0d;
        Double balancePrice = 0d;
        List<BuyCarBean> data = buyCarAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (buyCarBean == null || (!buyCarBean.isFromOrderDetail() && !buyCarBean.isPurchaseStatus())) {
                skuPrice = data.get(i).getSkuPrice();
            } else {
                skuPrice = Double.valueOf(data.get(i).getBalance());
            }
            allPrice += NumberUtils.mul(skuPrice, data.get(i).getSkuNum());
        }

        // The gold branches need singleBean. With gold selected but singleBean null and no coupon,
        // the else branch returns the full subtotal.
        if (discountBean != null && ivJinBiSel.isSelected() && singleBean != null) {
            double couponAndGold = NumberUtils.add(singleBean.getAmount() * singleBean.getRate(), discountBean.getCutMoney());
            if (allPrice > couponAndGold) {
                balancePrice = NumberUtils.sub(allPrice, couponAndGold);
            }
        } else if (discountBean != null && !ivJinBiSel.isSelected()) {
            Log.i("fzg", "只使用优惠券");
            if (allPrice <= discountBean.getCutMoney()) {
                balancePrice = 0d;
            } else {
                // Only this branch rounds to two decimals. For example, a subtotal of 30 with a
                // coupon of 5 gives 25.00.
                balancePrice = Double.valueOf(NumberUtils.keepTwoDecimal(NumberUtils.sub(allPrice, discountBean.getCutMoney())));
            }
        } else if (discountBean == null && ivJinBiSel.isSelected() && singleBean != null) {
            double rJinBi = singleBean.getAmount() * singleBean.getRate();
            if (allPrice >= rJinBi) {
                balancePrice = NumberUtils.sub(allPrice, rJinBi);
            }
        } else {
            balancePrice = allPrice;
        }
        return balancePrice;
    }


    private List<SkuParam> getSkuIds() {
        List<BuyCarBean> data = buyCarAdapter.getData();
        List<SkuParam> ids = new ArrayList<>();
        for (BuyCarBean bean : data) {
            // Gift rows, which have an activity id and isfree 1, are skipped. Bought rows that
            // belong to an activity carry its id so the server can link the gift.
            if (!TextUtils.isEmpty(bean.getActivityId())) {
                if (bean.getIsfree() == 1) {
                    continue;
                }
            }
            if (TextUtils.isEmpty(bean.getActivityId())) {
                ids.add(new SkuParam(bean.getSkuId(), bean.getSkuNum()));
            } else {
                ids.add(new SkuParam(bean.getSkuId(), bean.getSkuNum(), bean.getActivityId()));
            }
        }
        return ids;
    }

    @Override
    public void myShopCarData(List<BuyCarBean> data) {
        // The passed list is changed in place. Rows with sel other than 1 are removed, and i--
        // re-checks the row that shifts into the freed index.
        orderAmount = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSel() != 1) {
                data.remove(i);
                i--;
            }
        }
        for (int i = 0; i < data.size(); i++) {
            BuyCarBean buyCarBean1 = data.get(i);
            String activityId = buyCarBean1.getActivityId();
            // A gift row with an activity id is kept only if some bought row has an activity id
            // contained in the gift's id. Gift rows without an activity id are kept as they are.
            if (buyCarBean1.getIsfree() == 1) {
                if (TextUtils.isEmpty(activityId)) {
                    continue;
                }
                boolean isContains = false;
                int buyNum = 0;
                for (BuyCarBean bean : data) {
                    String activityId1 = bean.getActivityId();
                    if (bean.getIsfree() == 0) {
                        if (TextUtils.isEmpty(activityId1)) {
                            continue;
                        }
                    }
                    if (bean.getIsfree() == 1) {
                        if (activityId.equals(activityId1)) {
                            continue;
                        }
                    }
                    if (bean.getIsfree() == 0 && !TextUtils.isEmpty(activityId1)) {
                        //如果是买送中的买
                        if (activityId.contains(activityId1)) {
                            int type1 = bean.getType();
                            if (type1 == 0) {
                                // Only bought rows of type 0 add to buyNum. Bought rows of other
                                // types still count as matches but add no quantity.
                                buyNum += bean.getSkuNum();
                            }
                            isContains = true;
                        }
                    }
                }
                // An unmatched gift is dropped. A matched type-0 gift takes the summed quantity
                // with a minimum of 1, and any other gift stays at 1. For example, bought quantity
                // 3 on activity A1 makes an A1 gift quantity 3.
                if (!isContains) {
                    data.remove(i);
                    i--;
                } else {
                    if (buyCarBean1.getType() == 0) {
                        buyCarBean1.setSkuNum(Math.max(buyNum, 1));
                    } else {
                        buyCarBean1.setSkuNum(1);
                    }
                }
            }
        }
        buyCarAdapter.setNewData(data);
        //获取选中的购物车商品id
        skuIds.clear();
        //用来获取可用优惠券的skuIds
        skidsRequest.skuIds = new ArrayList<>();
        // The first flag records a type-0 row and the second a type-1 row. Once either flag is
        // true it stays true for the rest of the loop.
        boolean islInput = false, isInPut2Shi = false;
        for (int i = 0; i < data.size(); i++) {
            double v = NumberUtils.mul(data.get(i).getSkuPrice(), data.get(i).getSkuNum());
            orderAmount = NumberUtils.add(orderAmount, v);
            skuIds.add(data.get(i).getSkuId());
            SkidBean skidBean = new SkidBean();
            skidBean.skuId = data.get(i).getSkuId();
            skidBean.num = data.get(i).getSkuNum();
            skidsRequest.skuIds.add(skidBean);

            if (!islInput) {
                if (data.get(i).getType() == 0) {//实物
                    islInput = true;
                } else {
                    islInput = false;
                }
            }
            if (!isInPut2Shi) {
                if (data.get(i).getType() == 1) {//虚物
                    isInPut2Shi = true;
                } else {
                    isInPut2Shi = false;
                }
            }
        }

        //buyType  0实物 1虚拟 2混合
        if (isInPut2Shi && islInput) {
            buyType = 2;
        } else if (isInPut2Shi && !islInput) {
            buyType = 1;
        } else if (islInput && !isInPut2Shi) {
            buyType = 0;
        }

        // goodsType 3 hides the address block and loads no address. Any other type shows it and
        // fetches the address list.
        if (goodsType == 3) {
            llIsVisAdd.setVisibility(View.GONE);
        } else {
            //初始化收货地址
            llIsVisAdd.setVisibility(View.VISIBLE);
            initAddressData();
        }
        // A list change triggers a refresh of the course agreements and the available coupons.
        mPresenter.getCourseIds(skuIds);
        initDiscountData(skidsRequest);
        // The shown amount starts from getAllMoney, which includes any coupon or gold selected at
        // this moment.
        tvMoney.setText("¥" + NumberUtils.keepTwoDecimal(String.valueOf(getAllMoney())));
    }

    @Override
    public void onCourseIdSuccess(List<PayCourseBean> beanList) {
        // Collects the course ids and asks for their agreements, which arrive in
        // onAgreementSuccess.
        List<String> courseIds = new ArrayList<>();
        for (PayCourseBean bean : beanList) {
            courseIds.add(bean.getCourseId());
        }
        if (mPresenter != null) {
            mPresenter.getCourseAgreement(courseIds);
        }
    }

    @Override
    public void onAgreementSuccess(List<PayAgreementBean> beanList) {
        // The new list replaces whatever agreements the shared adapter held before, including one
        // shown by the coupon callbacks, and the checkbox becomes required.
        mAgreementAdapter.setNewData(beanList);
        mAgreementLayout.setVisibility(View.VISIBLE);
        agreeLayout.setVisibility(View.VISIBLE);
        isNeedAgreeLayout = true;
    }

    @Override
    public void createOrderSuccess(String orderNo) {
    }

    @Override
    public void showAddressData(List<AddressBean> data) {
        // The current selection is kept if its locationId is still in the list. Otherwise the
        // default address (isDef 1) is used, and failing that the first entry. data.get(0) needs
        // at least one entry.
        if (addressBean != null) {
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(addressBean.getLocationId(), data.get(i).getLocationId())) {
                    addressBean = data.get(i);
                    break;
                }
                // Reaching the last index without a match clears the selection so the fallbacks
                // below run.
                if (i == data.size() - 1) {
                    addressBean = null;
                }

            }

            if (addressBean == null) {
                for (int i = 0; i < data.size(); i++) {
                    AddressBean bean = data.get(i);
                    if (bean.getIsDef() == 1) {
                        addressBean = bean;
                        break;
                    }
                }
            }

            if (addressBean == null) {
                addressBean = data.get(0);
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                AddressBean bean = data.get(i);
                if (bean.getIsDef() == 1) {
                    addressBean = bean;
                    break;
                }
            }
            if (addressBean == null) {
                addressBean = data.get(0);
            }
        }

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
        // Clearing the address makes createOrder ask for one (except for goodsType 3), and the
        // add-address prompt replaces the card.
        addressBean = null;
        llAddressAdd.setVisibility(View.VISIBLE);
        llAddress.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);
    }

    @Override
    public void addOrCutShopCarSuccess() {
        // The server cart has changed, so it is reloaded, and the reload feeds myShopCarData
        // again.
        mPresenter.myShopCar();
    }


    @Override
    public void showUserCoupon(List<DiscountBean> data) {
        // Only the availability text is shown and the deduction row is hidden. An actual coupon is
        // applied later through setTvCutMoney.
        tvIsHaveCoupon.setVisibility(View.VISIBLE);
        tvCutMoney.setVisibility(View.GONE);
        if (data != null && data.size() > 0) {
            tvIsHaveCoupon.setText("有优惠券可用");
        } else {
            tvIsHaveCoupon.setText("暂无优惠券可用");
        }
    }

    @Override
    public void showUserGoldSuccess(SingleBean bean) {
        // The balance is stored even when it is null. The text falls back to zeros when the amount
        // or the rate is missing. For example, 250 gold at rate 0.01 shows ¥2.50.
        singleBean = bean;
        if (bean == null || bean.getAmount() == null || bean.getRate() == null) {
            tvGoldDesc.setText("共0.00金币,可冲抵¥0.00");
        } else {
            double balance = bean.getAmount() * bean.getRate();
            tvGoldDesc.setText("共" + NumberUtils.keepTwoDecimal(bean.getAmount()) + "金币,可冲抵¥ " + NumberUtils.keepTwoDecimal(balance));
        }
    }

    private void sendMessage() {
        // A virtual-only purchase sends refresh signal 0 and a physical-only purchase sends 1. A
        // mixed purchase, or any other buyType value, sends both.
        if (buyType == 1) {
            EvenBusUtils.setShopDetailRefresh(0);
            LogUtils.e("onMessageEvent===虚物>发送数据");
        } else if (buyType == 0) {
            EvenBusUtils.setShopDetailRefresh(1);
            LogUtils.e("onMessageEvent===实物>发送数据");
        } else {
            EvenBusUtils.setShopDetailRefresh(0);
            EvenBusUtils.setShopDetailRefresh(1);
        }
    }

    @Override
    public void checkGoldPassWordSuccess(CommonBean bean, boolean isCheckPwd) {
        // A true isCheckPwd marks the "val" probe. If a password is set, the input dialog opens;
        // otherwise the user is offered the set-password page and no order is made. A false value
        // means the real password passed, so the order is created.
        if (isCheckPwd) {
            if (bean.isSetPassword()) {
                showInputPassWord();
            } else {
                new ConfirmDialog(getActivity()).setTitle("温馨提示")
                        .setContent("为了您账户安全,使用金币支付需要输入支付密码,是否去设置?")
                        .setBtRight("设置")
                        .setBtLeft("返回")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                //去设置密码页面
                                ARouterUtils.gotoModifyPayPassActivity(0);

                            }

                            @Override
                            public void onCancelClick() {
                            }
                        }).show();
            }
        } else {
            createOrder();
        }
    }

    @Override
    public void haspatchOrder(CommonBean bean) {
        // A missing bean or empty number leaves patchOrderNo empty, so createOrder creates a new
        // patch order. Otherwise the existing one is paid and gold is hidden.
        if (bean == null || TextUtils.isEmpty(bean.getPatchOrderNo()))
            return;
        patchOrderNo = bean.getPatchOrderNo();
        llJinBi.setVisibility(View.GONE);
    }


    @Override
    public void patchOrder(PatchOrderBean bean) {
        // Pays the patch order returned by the presenter path.
        orderNo = bean.getPatchOrderNo();
        remoteSinOrder();
    }

    public void setTvCutMoney(DiscountBean discountBean) {
        // Stores the chosen coupon and shows its deduction. setGoldMoney then recomputes the
        // amount, but only when the gold balance has both an amount and a rate.
        this.discountBean = discountBean;
        tvIsHaveCoupon.setVisibility(View.GONE);
        tvCutMoney.setVisibility(View.VISIBLE);
        tvCutMoney.setText("- ¥ " + NumberUtils.keepTwoDecimal(discountBean.getCutMoney()));
        setGoldMoney();
    }

    @Override
    public void numberChange(BuyCarBean buyCarBean, int num) {
        // The changed row becomes buyCarBean. addOrCutCar clears the coupon, and setGoldMoney then
        // recomputes the amount without it.
        this.buyCarBean = buyCarBean;
        addOrCutCar(num);
        setGoldMoney();
    }

    public void checkPassWord(String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("payPwd", password);
        // The boolean tells checkGoldPassWordSuccess whether this call was the "val" probe or a
        // real password check.
        mPresenter.checkGoldPassWord(map, password.equals("val"));
    }

    @Override
    public void showFailed(String msg) {
        // Logs a failure event with the message, hides the loader, then lets the base class show
        // the message.
        GeTuiEventManager.gsManagerEnentAttribute("支付失败", "具体原因", msg);
        hideLoadingView();
        super.showFailed(msg);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A wrong-password message is shown inside the open dialog and the typed digits are
        // cleared so the user can retry.
        if (msg.contains("支付密码不正确")) {
            if (passWordDialog != null) {
                passWordDialog.setNumberPass(msg);
                passWordDialog.clearPassWord();
            }
        }
    }

}
