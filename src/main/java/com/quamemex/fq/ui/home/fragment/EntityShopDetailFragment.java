/*
 * Shows one product's detail page and turns taps into cart, purchase and group-buy actions.
 * Loading starts in initData, which asks the presenter for the product detail;
 * getGoodsDetailSuccess stores it, picks the first SKU as the default selection, and then fills
 * the price, banner, activity, service, HTML detail and coupon sections. The choose-model dialog
 * reports back through onItemClick, onNumberChange, onJoinBuyCar and onAtOnceBuy. Those callbacks
 * replace the shared skuBean and buyNumber fields before redrawing, adding to the cart or opening
 * checkout. An EventBus flag received while the page is hidden makes the next onResume reload the
 * detail.
 */
package com.quamemex.fq.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.EntityShopDetailContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.ActivityDialogBean;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.bean.DiscountListBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.bean.ServiceBean;
import com.quamemex.fq.bean.SkuCoupon;
import com.quamemex.fq.dialog.ActivityDialog;
import com.quamemex.fq.dialog.CouponDialog;
import com.quamemex.fq.dialog.CrowdOrderDialog;
import com.quamemex.fq.dialog.ModelSelectDialog;
import com.quamemex.fq.dialog.ServiceDialog;
import com.quamemex.fq.evenBus.EvenShopData;
import com.quamemex.fq.helper.CrowdTimeHelper;
import com.quamemex.fq.helper.GlideImageHelper;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.presenter.EntityShopDetailPresenter;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.ui.home.adapter.CrowdOrderingAdapter;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.ui.user.adapter.DiscountAdapter;
import com.quamemex.fq.ui.user.beans.SkuParam;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.WebViewUtil;
import com.quamemex.fq.widget.DrawableTextView;
import com.quamemex.fq.widget.SlideDetailsLayout;
import com.quamemex.fq.widget.StickyNestedScrollView;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter-backed fragment that is also the view contract for its presenter. It listens for
 * banner taps, model-dialog results, slide-layout changes and coupon "use" taps, so each dialog it
 * opens calls straight back into this class.
 */
public class EntityShopDetailFragment extends BasePresenterFragment<EntityShopDetailPresenter, EntityShopDetailContract.IEntityShopDetailView> implements EntityShopDetailContract.IEntityShopDetailView, OnBannerListener, ModelSelectDialog.OnItemFlowAdapterClickListener, SlideDetailsLayout.OnSlideDetailsListener, CouponDialog.OnUseCouponListener {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_cut_money)
    TextView tvCutMoney;
    @BindView(R.id.tv_fu_hao)
    TextView tvFuHao;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_couponName)
    TextView tvCouponName;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_des)
    TextView tvCouponDes;
    @BindView(R.id.tv_activity_present)
    TextView tvActivityPresent;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_activity_line)
    View llActivityLine;
    @BindView(R.id.tv_service_des)
    TextView tvServiceDesc;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.ll_select_shop_line)
    View llSelectShopLine;
    @BindView(R.id.tv_select_shop)
    TextView tvSelectShop;
    @BindView(R.id.ll_select_shop)
    LinearLayout llSelectShop;

    @BindView(R.id.tv_crowd)
    TextView tvCrowd;
    @BindView(R.id.ll_crowd)
    LinearLayout llCrowd;
    @BindView(R.id.dtv_more)
    DrawableTextView dtvMore;
    @BindView(R.id.tv_add_buy_car)
    TextView tvAddBuyCar;
    @BindView(R.id.tv_at_once_pay)
    TextView tvAtOncePay;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.sv_goods_info)
    StickyNestedScrollView sv_Goods_info;
    @BindView(R.id.iv_shader_up)
    ImageView ivShaderUp;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_buy_car)
    RelativeLayout rlBuyCar;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.rv_crowd_ordering)
    RecyclerView rvCrowdOrdering;
    @BindView(R.id.tv_number_crowd)
    TextView tvNumberCrowd;
    @BindView(R.id.ll_select_shop_top_line)
    View llSelectShopTopLine;
    @BindView(R.id.kefu)
    ImageView kefu;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Image URLs for the banner, rebuilt for each selected SKU from the detail's roll images.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Activities that belong to the selected SKU; the first entry is preselected onto skuBean and
     * looked up again at checkout by getActivityById.
     */
    private List<ActivityDialogBean> activityList = new ArrayList<>();
    private List<ServiceBean> serviceList = new ArrayList<>();
    /**
     * Last product detail returned by the presenter; null until getGoodsDetailSuccess runs, and
     * most button handlers read from it.
     */
    private EntityShopDetailBean entityShopDetailBean;
    /**
     * Currently selected SKU, shared by the bottom bar, the model dialogs, cart adding and
     * checkout; each dialog callback replaces it before acting.
     */
    private EntityShopDetailBean.SkusBean skuBean;
    private ModelSelectDialog modelSelectDialog;
    /**
     * Quantity chosen in the model dialog; it starts at 1 and is reset to 1 whenever a new detail
     * arrives.
     */
    private int buyNumber = 1;
    private String goodId;
    /**
     * True when the detail's bulk flag equals 1; it switches the bottom bar to two price buttons
     * and changes which dialog mode the pay and select buttons open.
     */
    private boolean isCrowdOrdering = false;
    /**
     * Coupon row whose "use" button was tapped last, kept with its adapter and position so the
     * receive-success callback can update that row.
     */
    private DiscountBean discountBean;
    private ActivityDialog activityDialog;
    private ServiceDialog serverDialog;
    private CrowdOrderDialog dialog;
    private CouponDialog couponDialog;
    /**
     * Coupons returned for this product; handed to the coupon dialog the first time that dialog is
     * created.
     */
    private List<DiscountBean> couponBean;
    private DiscountAdapter discountAdapter;
    private int discountAdapterPosition;
    private CrowdOrderingAdapter crowdOrderingAdapter;
    /**
     * Set by an EventBus event; onResume reloads the detail once when it is true and then clears
     * it.
     */
    private boolean isRefreshData;


    /**
     * Factory that stores the product id under "goodId", the same key getBundle reads back into
     * goodId before initData sends it to the presenter.
     */
    public static EntityShopDetailFragment newInstance(String goodId) {
        EntityShopDetailFragment fragment = new EntityShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodId", goodId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread. Only message code 1 is handled, and it only sets the flag, so the
     * reload is put off until the fragment next resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenShopData event) {
        if (event.msgCode == 1) {
            LogUtils.e("onMessageEvent==>BUY_SHOP_DETAIL_REFRESH_ENTITY");
            isRefreshData = true;
        }

    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            goodId = bundle.getString("goodId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entity_shop_detail;
    }

    /**
     * The cart badge is refreshed on every resume for a logged-in user, so items added on other
     * pages show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isLogin()) {
            getMyCar();
        }
        // The flag is cleared after initData so that one event causes exactly one reload.
        if (isRefreshData) {
            initData();
            isRefreshData = false;
        }
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void initListener() {
        banner.setOnBannerListener(this);
        // Fades in the title bar as the content scrolls, using the vertical offset to pick both
        // visibility and opacity.
        sv_Goods_info.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            LogUtils.i("scrollX" + scrollX + "scrollY" + scrollY + "oldScrollX" + oldScrollX + "oldScrollY" + oldScrollY);
            // Near the top (offset 10 or less) the bar and its shadow are hidden so the banner
            // shows uncovered.
            if (scrollY <= 10) {
                rlTitle.setVisibility(View.GONE);
                ivShaderUp.setVisibility(View.GONE);
                rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                rlTitle.setVisibility(View.VISIBLE);
                ivShaderUp.setVisibility(View.VISIBLE);
                // Opacity grows by 0.02 per pixel: at scrollY 11 it is 0.22, at 25 it is 0.5, and
                // it reaches 1 at 50.
                rlTitle.setAlpha(0.02f * (scrollY));
                int color = getResources().getColor(R.color.white);
                rlTitle.setBackgroundColor(color);
            }
        });
    }

    /**
     * Starts loading the page; the detail response drives the rest of the setup in
     * getGoodsDetailSuccess.
     */
    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", goodId);
        mPresenter.getGoodsDetail(map);
        getCrowdData();
    }

    /**
     * Requests the cart list with type "0" only for a logged-in user; the result arrives in
     * myShopCarData and sets the badge count.
     */
    private void getMyCar() {
        if (AppUtils.isLogin()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "0");
            mPresenter.myShopCar(map);
        }
    }

    @Override
    protected EntityShopDetailPresenter createPresenter() {
        return new EntityShopDetailPresenter();
    }

    /**
     * Registers with EventBus here; the matching unregister is in onDestroy, so the two must stay
     * paired across the fragment lifecycle.
     */
    @Override
    protected void findView(View view) {
        EventBus.getDefault().register(this);
        // The banner rotates every 5000 ms and has a circle indicator raised 20 dp from the
        // bottom.
        banner.setLoopTime(5000);
        banner.setIndicator(new CircleIndicator(getContext()));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.bottomMargin = SizeUtils.dp2px(20f);
        banner.setIndicatorMargins(margins);
        sv_Goods_info.smoothScrollTo(0, 0);
        // Adapter for the list of open group orders; its timers are cancelled in onDestroy.
        crowdOrderingAdapter = new CrowdOrderingAdapter(1);
        crowdOrderingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // checkLogin returns true when the user is not logged in, and the tap is then
                // dropped.
                if (AppUtils.checkLogin()) {
                    return;
                }
                List<PinTFoundListBean> data = crowdOrderingAdapter.getData();
                AppUtils.getUserInfoBean();
                if (modelSelectDialog != null) {
                    modelSelectDialog = null;
                }

                modelSelectDialog = new ModelSelectDialog(EntityShopDetailFragment.this, 0, 8, goodId);
                modelSelectDialog.setOnItemFlowAdapterClickListener(EntityShopDetailFragment.this);
                // Copies the tapped group's id onto the current SKU so the dialog opened in mode 8
                // with quantity 1 joins that group instead of starting a new one.
                skuBean.setGroupId(data.get(position).getGroupId());
                modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, 0, null);
                modelSelectDialog.setNumber(1);
                modelSelectDialog.show();
            }
        });
        rvCrowdOrdering.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCrowdOrdering.setAdapter(crowdOrderingAdapter);
    }

    @Override
    public TitleView getTitle() {
        return title;
    }

    /**
     * One handler for all bottom-bar, section and toolbar taps; repeated taps within the base
     * class's fast-click window are ignored.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_crowd, R.id.tv_add_buy_car, R.id.tv_at_once_pay, R.id.ll_coupon, R.id.ll_activity, R.id.ll_server, R.id.ll_select_shop, R.id.rl_buy_car, R.id.dtv_more, R.id.kefu})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_share:
                // Sharing needs a selected SKU id; without one the user sees a retry toast and no
                // dialog opens.
                if (skuBean != null) {
                    new GoodsShareDialog(getActivity(), skuBean.getSkuId()).show();
                    if (skuBean != null && entityShopDetailBean != null) {
                        GeTuiEventManager.gsManagerEnentAttributes("商品详情-分享", new String[]{"商品名称", "单品名称"}, new String[]{entityShopDetailBean.getLongName(), skuBean.getSkuName()});
                    }
                } else {
                    ToastUtils.show("分享失败，请重试");
                }
                break;
            case R.id.tv_crowd:
                if (modelSelectDialog != null) {
                    modelSelectDialog = null;
                }
                modelSelectDialog = new ModelSelectDialog(this, 0, 7, goodId);
                modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, 0, null);
                modelSelectDialog.setOnItemFlowAdapterClickListener(this);
                modelSelectDialog.show();
                break;
            case R.id.tv_add_buy_car:
                // Adding to the cart needs login; the dialog opens in mode 1 with the current
                // quantity, and its confirm result comes back through onJoinBuyCar.
                if (AppUtils.checkLogin()) {
                    return;
                }
                if (modelSelectDialog != null) {
                    modelSelectDialog = null;
                }
                modelSelectDialog = new ModelSelectDialog(this, 0, 1, goodId);
                modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, 0, null);
                modelSelectDialog.setNumber(buyNumber);
                modelSelectDialog.setOnItemFlowAdapterClickListener(this);
                modelSelectDialog.show();
                break;
            case R.id.tv_at_once_pay:
                // In group-buy mode this button means buying alone, so it opens mode 2; otherwise
                // it opens mode 9. Both report the purchase through onAtOnceBuy.
                if (isCrowdOrdering) {
                    if (modelSelectDialog != null) {
                        modelSelectDialog = null;
                    }
                    modelSelectDialog = new ModelSelectDialog(this, 0, 2, goodId);
                    modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, 0, null);
                    modelSelectDialog.setOnItemFlowAdapterClickListener(this);
                    modelSelectDialog.show();
                    if (skuBean != null && entityShopDetailBean != null) {
                        GeTuiEventManager.gsManagerEnentAttributes("商品详情-立即购买", new String[]{"商品名称", "单品名称"}, new String[]{entityShopDetailBean.getLongName(), skuBean.getSkuName()});
                    }
                } else {
                    if (modelSelectDialog != null) {
                        modelSelectDialog = null;
                    }
                    modelSelectDialog = new ModelSelectDialog(this, 0, 9, goodId);
                    modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, 0, null);
                    modelSelectDialog.setOnItemFlowAdapterClickListener(this);
                    modelSelectDialog.show();
                    if (skuBean != null && entityShopDetailBean != null) {
                        GeTuiEventManager.gsManagerEnentAttributes("商品详情-立即购买", new String[]{"商品名称", "单品名称"}, new String[]{entityShopDetailBean.getLongName(), skuBean.getSkuName()});
                    }
                }
                break;
            case R.id.ll_coupon:
                // The coupon dialog is created on the first tap and reused after that, so the list
                // it gets is the one held by couponBean at that moment.
                if (couponDialog == null) {
                    couponDialog = new CouponDialog(getActivity());
                    couponDialog.setListData(couponBean);
                    couponDialog.setOnPayClickListener(this);
                }
                couponDialog.show();
                break;
            case R.id.ll_activity:
                // The activity dialog is also built once; choosing an item runs
                // mActivityItemListner, which updates the label and the SKU's activity id.
                if (activityDialog == null) {
                    activityDialog = new ActivityDialog(getActivity());
                    activityDialog.setListData(activityList);
                    activityDialog.setTitle("活动");
                    activityDialog.setOnItemClickListener(mActivityItemListner);
                }
                activityDialog.show();
                break;
            case R.id.ll_server:
                if (serverDialog == null) {
                    serverDialog = new ServiceDialog(getActivity());
                    serverDialog.setListData(serviceList);
                    serverDialog.setTitle("服务");
                }
                serverDialog.show();
                break;
            case R.id.ll_select_shop:
                if (modelSelectDialog != null) {
                    modelSelectDialog = null;
                }
                // The select row opens mode 5 for group-buy products and mode 2 otherwise, and
                // passes the current quantity.
                modelSelectDialog = new ModelSelectDialog(this, 0, isCrowdOrdering ? 5 : 2, goodId);
                modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, 0, null);
                modelSelectDialog.setNumber(buyNumber);
                modelSelectDialog.setOnItemFlowAdapterClickListener(this);
                modelSelectDialog.show();
                break;
            case R.id.rl_buy_car:
                // Opening the cart page needs login; the router is given 0, the same type value
                // getMyCar sends.
                if (AppUtils.checkLogin()) {
                    return;
                }
                ARouterUtils.gotoBuyCarActivity(0);
                break;
            case R.id.dtv_more:
                if (dialog != null) {
                    dialog = null;
                }
                dialog = new CrowdOrderDialog(this, goodId);
                dialog.setOnitemClickListener(new CrowdOrderDialog.OnItemClickListener() {
                    @Override
                    public void onClick(PinTFoundListBean.PinTFoundBean bean) {
                        // The chosen group's SKU and group ids are written onto skuBean before the
                        // dialog opens, so the dialog and any later checkout use that group's SKU.
                        skuBean.setSkuId(bean.getSkuId());
                        skuBean.setGroupId(bean.getGroupId());
                        if (modelSelectDialog != null) {
                            modelSelectDialog = null;
                        }
                        modelSelectDialog = new ModelSelectDialog(EntityShopDetailFragment.this, 0, 8, goodId);
                        modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, 0, null);
                        modelSelectDialog.setNumber(1);
                        modelSelectDialog.setOnItemFlowAdapterClickListener(EntityShopDetailFragment.this);
                        modelSelectDialog.show();
                    }
                });
                dialog.show();
                break;
            case R.id.kefu:
                // A user with a fid asks for support with role 2 and that fid; a user without one
                // asks with role 1. The result arrives in getKeFuIdSuccess or getKeFuIdFailed.
                HashMap<String, String> map = new HashMap<>();
                if (AppUtils.getUserInfoBean().getFid() != null) {
                    map.put("fid", String.valueOf(AppUtils.getUserInfoBean().getFid()));
                    map.put("role", "2");
                } else {
                    map.put("role", "1");
                }
                this.mPresenter.getCustomerServiceId(map);

                if (skuBean != null && entityShopDetailBean != null) {
                    GeTuiEventManager.gsManagerEnentAttributes("商品详情-客服", new String[]{"商品名称", "单品名称"}, new String[]{entityShopDetailBean.getLongName(), skuBean.getSkuName()});
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a one-item BuyCarBean from skuBean and buyNumber and opens checkout. The checkout
     * mode and the bean type depend on the SKU type.
     */
    private void atOnceBuy() {
        if (AppUtils.checkLogin()) {
            return;
        }
        // The stock check runs only for type 0 SKUs: stock 2 with buyNumber 3 shows the
        // out-of-stock toast and stops before checkout.
        if (skuBean.getType() == 0) {
            if (skuBean.getSkuStockCount() < buyNumber) {
                ToastUtils.show("库存不足");
                return;
            }
        }
        BuyCarBean carBean = new BuyCarBean();
        carBean.setSkuNum(buyNumber);
        carBean.setGoodsId(skuBean.getGoodsId());
        carBean.setCreateTime(skuBean.getCreateTime());
        carBean.setGoodsImg(skuBean.getSkuBackImg());
        carBean.setSkuId(skuBean.getSkuId());
        carBean.setSkuImg(skuBean.getSkuBackImg());
        carBean.setSkuPrice(skuBean.getSkuNowPrice());
        carBean.setSkuName(skuBean.getSkuName());
        carBean.setState(skuBean.getState());
        carBean.setId(skuBean.getId());
        carBean.setSkuStockCount(skuBean.getSkuStockCount());
        carBean.setGoodsName(skuBean.getSkuName());
        carBean.setPurchaseStatus(skuBean.isPurchaseStatus());
        carBean.setActivityId(skuBean.getActivityId());
        // Adds the full activity record for the SKU's activity id, which is null when the id is
        // empty or not in activityList.
        carBean.setActivityBean(getActivityById(skuBean.getActivityId()));
        carBean.setSel(1);
        // A missing balance is sent as 0.0 so the bean always gets a number.
        carBean.setBalance(skuBean.getBalance() == null ? 0.0 : skuBean.getBalance().doubleValue());
        carBean.setPurchaseStatus(skuBean.isPurchaseStatus());
        carBean.setOrderId(skuBean.getOrderId());
        carBean.setSkuPrice(skuBean.getSkuNowPrice());
        carBean.setGroupId(skuBean.getGroupId());
        // Type 3 SKUs go to checkout as bean type 1 with their matching SKU coupon, in mode 3.
        if (skuBean.getType() == 3) {
            carBean.setType(1);
            SkuCoupon skuCoupon = getSkuCouponBySkuId(skuBean.getSkuId());
            carBean.setSkuCoupon(skuCoupon);
            ARouterUtils.gotoPayActivity(getActivity(), carBean, 3);
        } else if (skuBean.getType() == 4) {
            carBean.setType(0);
            carBean.setAgreementId(skuBean.getAgreementId());
            ARouterUtils.gotoPayActivity(getActivity(), carBean, 4);
        } else {
            carBean.setType(skuBean.getType());
            ARouterUtils.gotoPayActivity(getActivity(), carBean, 0);
        }
    }

    /**
     * Linear search of activityList for the first entry with the given activity id. Returns null
     * for an empty id or when nothing matches.
     */
    private ActivityDialogBean getActivityById(String activityId) {
        ActivityDialogBean activityDialogBean = null;
        if (!TextUtils.isEmpty(activityId)) {
            for (ActivityDialogBean bean : activityList) {
                if (activityId.equals(bean.getActivityId())) {
                    activityDialogBean = bean;
                    break;
                }
            }
        }
        return activityDialogBean;
    }

    /**
     * Returns the detail's first SKU coupon whose skuId equals the given id. Returns null when
     * there is no detail, the list is empty, or nothing matches.
     */
    private SkuCoupon getSkuCouponBySkuId(String skuId) {
        if (entityShopDetailBean != null) {
            List<SkuCoupon> skuCoupons = entityShopDetailBean.getSkuCoupons();
            if (skuCoupons != null && skuCoupons.size() > 0) {
                for (SkuCoupon skuCoupon : skuCoupons) {
                    if (skuCoupon.getSkuId().equals(skuId)) {
                        return skuCoupon;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Presenter callback for the detail request; it stores the detail and sets up every section of
     * the page from it.
     */
    @Override
    public void getGoodsDetailSuccess(EntityShopDetailBean goodsDetail) {
        EntityShopDetailFragment.this.entityShopDetailBean = goodsDetail;
        getMyCar();
        if (entityShopDetailBean != null) {
            // Group-buy mode is decided once per detail load from its bulk flag, before any
            // bottom-bar text is drawn.
            isCrowdOrdering = entityShopDetailBean.getBulk() == 1;
            if (entityShopDetailBean.getGoodsSkuGroups() != null && entityShopDetailBean.getGoodsSkuGroups().size() > 0) {
                // The first SKU of the first SKU group becomes the default selection, and the
                // quantity goes back to 1 for the new product.
                skuBean = entityShopDetailBean.getGoodsSkuGroups().get(0).getSkus().get(0);
                buyNumber = 1;
                initSkuShop(skuBean.getSkuId());
                setSelectShop(skuBean.getSkuId(), buyNumber);
            }
            // The HTML body, the coupon request and the view-tracking event run even when the
            // product has no SKU groups.
            showDetailHtml(entityShopDetailBean);
            getCouponInfo();
            GeTuiEventManager.gsManagerEnentAttribute("查看商品详情", "商品名称", entityShopDetailBean.getLongName());
            // Records the visit with the product's long name as the view name and its goods id as
            // the key; the channel, app id and type values are fixed.
            if (mPresenter != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("viewName", "商品详情-" + entityShopDetailBean.getLongName());
                map.put("visitorChannel", 2);
                map.put("appid", 2);
                map.put("type", 1);
                map.put("key", entityShopDetailBean.getGoodsId());
                mPresenter.saveVisior(map);
            }

        }
    }

    /**
     * Draws the bottom bar for the current SKU, so skuBean must be set before this runs.
     */
    private void setTextBottom() {
        llBottom.setVisibility(View.VISIBLE);
        Log.i("fzg123", "isCrowdOrdering=" + isCrowdOrdering);
        // Group-buy products show two buttons: pay alone at the current price and start a group at
        // the group price, each with its label on a second line.
        if (isCrowdOrdering) {
            tvCrowd.setVisibility(View.VISIBLE);
            tvAddBuyCar.setVisibility(View.INVISIBLE);
            tvAtOncePay.setBackgroundColor(getResources().getColor(R.color.color_FFA9B5));
            tvAtOncePay.setText(StringUtil.setTextSize("¥" + StringUtil.keepTwoShipment(skuBean.getSkuNowPrice()) + "\n单独购买"));
            tvCrowd.setText(StringUtil.setTextSize("¥" + StringUtil.keepTwoShipment(skuBean.getSkuTuanPrice()) + "\n发起拼单"));
        } else {
            tvCrowd.setVisibility(View.GONE);
            // For ordinary products, SKU types 3 and 4 hide the add-to-cart button, which matches
            // atOnceBuy sending those types straight to their own checkout modes.
            if (skuBean.getType() == 3 || skuBean.getType() == 4) {
                tvAddBuyCar.setVisibility(View.INVISIBLE);
            } else {
                tvAddBuyCar.setVisibility(View.VISIBLE);
            }
            tvAtOncePay.setBackgroundColor(getResources().getColor(R.color.color_EA425A));
        }
    }

    private void getCouponInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", goodId);
        mPresenter.getUserCouponsReceive(map);

    }

    /**
     * Loads the detail's HTML into the page's WebView through the shared helper.
     */
    private void showDetailHtml(EntityShopDetailBean entityShopDetailBean) {
        WebViewUtil webViewUtil = new WebViewUtil();
        webViewUtil.initWebView(web, entityShopDetailBean.getDetailHtml());
    }

    /**
     * The badge shows the number of cart entries, not the total quantity: two entries with 3 items
     * each show "2". An empty or null list hides it.
     */
    @Override
    public void myShopCarData(List<BuyCarBean> carBeans) {
        if (carBeans == null || carBeans.size() == 0) {
            tvBuyNum.setVisibility(View.GONE);
        } else {
            tvBuyNum.setVisibility(View.VISIBLE);
            tvBuyNum.setText(String.valueOf(carBeans.size()));
        }
    }

    @Override
    public void addShopCarSuccess() {
        showToast("添加购物车成功!");
        if (modelSelectDialog != null) {
            modelSelectDialog.dismiss();
        }
        getMyCar();
    }

    /**
     * Saves the returned coupons for the coupon dialog and shows the largest single discount in
     * the coupon row.
     */
    @Override
    public void getUserCouponsReceiveSuccess(DiscountListBean bean) {

        float cutPrice = 0f;
        if (bean != null && bean.getResults() != null) {
            couponBean = bean.getResults();
        }

        // With no coupons the coupon row and the activity divider are hidden, and the text is
        // greyed.
        if (bean == null || bean.getResults() == null || bean.getResults().size() == 0) {
            tvCouponName.setText("暂无优惠券可领取");
            llActivityLine.setVisibility(View.GONE);
            llCoupon.setVisibility(View.GONE);
            if (getContext() != null) {
                tvCouponName.setTextColor(getContext().getResources().getColor(R.color.text_color_999999));
            }
        } else {
            llSelectShopTopLine.setVisibility(View.VISIBLE);
            // Keeps the largest cutMoney: coupons of 5 and 20 give 20, and the shown text uses the
            // value formatted by keepTwo.
            for (int i = 0; i < bean.getResults().size(); i++) {
                if (bean.getResults().get(i).getCutMoney() > cutPrice) {
                    cutPrice = bean.getResults().get(i).getCutMoney();
                }
            }
            if (getContext() != null) {
                tvCouponName.setTextColor(getContext().getResources().getColor(R.color.text_color_333333));
            }

            String keepTwo = StringUtil.keepTwo(cutPrice);
            String orgText = "使用优惠券预计减少 ¥" + keepTwo + "元";
            // Only the price part of the sentence is coloured, by matching the same "¥…元"
            // substring built above.
            tvCouponName.setText(StringUtil.getTextColorSpan(orgText,
                    R.color.color_EA425A,
                    "¥" + keepTwo + "元"));

        }
    }

    /**
     * Marks the coupon saved by onUseClick as received (state "2") and redraws only its row, so
     * onUseClick must have run before this callback.
     */
    @Override
    public void userReceiveCouponsSuccess() {
        discountBean.setReceiveState("2");
        discountAdapter.notifyItemChanged(discountAdapterPosition);
    }

    /**
     * Shows the open group orders. The "more" button appears when there are more than two, so
     * three entries make it visible.
     */
    @Override
    public void getPingTFoundList(List<PinTFoundListBean> list) {
        if (list != null && list.size() > 0) {
            llCrowd.setVisibility(View.VISIBLE);
            if (list.size() > 2) {
                dtvMore.setVisibility(View.VISIBLE);
            }
            tvNumberCrowd.setText(list.size() + "人正在拼单,可直接参与");
            crowdOrderingAdapter.setNewData(list);
        } else {
            llCrowd.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPingTIsBuy(Object o) {

    }

    private List<EntityShopDetailBean.PropBean> propBeans;

    /**
     * Redraws everything that depends on the chosen SKU: the bottom bar, price, title,
     * description, banner, activities and services. The banner, activity and service entries are
     * filtered by skuId.
     */
    private void initSkuShop(String skuId) {
        setTextBottom();
        // A price of 0 shows the free label in a smaller size and hides the currency symbol and
        // the crossed-out old price.
        if (skuBean.getSkuNowPrice() == 0) {
            tvMoney.setText("免费");
            tvMoney.setTextSize(12);
            tvFuHao.setVisibility(View.GONE);
            tvCutMoney.setVisibility(View.GONE);
        } else {
            tvFuHao.setVisibility(View.VISIBLE);
            tvCutMoney.setVisibility(View.VISIBLE);
            tvMoney.setTextSize(21);
            tvMoney.setText(StringUtil.loseZero(skuBean.getSkuNowPrice()));
            // The old price gets a strike-through over the whole string, currency sign included.
            String deleteLine = "¥" + StringUtil.loseZero(skuBean.getSkuOldPrice());
            tvCutMoney.setText(StringUtil.getDeleteLineSpan(deleteLine, 0, deleteLine.length()));
        }

        tvTitle.setText(skuBean.getSkuName());
        tvDesc.setText(skuBean.getDesp());
        List<EntityShopDetailBean.RollImgsBean> rollImgs = entityShopDetailBean.getRollImgs();
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        } else {
            bannerList.clear();
        }
        // Only roll images tagged with this SKU's id go into the banner.
        if (rollImgs != null && rollImgs.size() > 0) {
            for (int i = 0; i < rollImgs.size(); i++) {
                if (TextUtils.equals(rollImgs.get(i).getSkuId(), skuId)) {
                    bannerList.add(rollImgs.get(i).getRollImg());
                }
            }
        }
        // When no roll image matches, the SKU's back image is used as a single banner picture.
        if (bannerList.size() == 0 && !TextUtils.isEmpty(skuBean.getSkuBackImg())) {
            bannerList.add(skuBean.getSkuBackImg());
        }

        // The banner is started only when at least one image exists and is bound to this
        // fragment's lifecycle.
        if (bannerList.size() > 0) {
            banner.addBannerLifecycleObserver(this).setAdapter(new GlideImageHelper(bannerList)).start();
        }

        // Activities are rebuilt only when the detail has any. Each matching entry is copied into
        // an ActivityDialogBean for the dialog and for checkout lookup.
        List<EntityShopDetailBean.AcsBean> acs = entityShopDetailBean.getAcs();
        if (acs != null && acs.size() > 0) {
            if (activityList == null) {
                activityList = new ArrayList<>();
            } else {
                activityList.clear();
            }
            for (EntityShopDetailBean.AcsBean acsBean : acs) {
                if (TextUtils.equals(acsBean.getSkuId(), skuId)) {
                    ActivityDialogBean activityDialogBean = new ActivityDialogBean();
                    activityDialogBean.setId(acsBean.getId());
                    activityDialogBean.setName(acsBean.getActivityName());
                    activityDialogBean.setSkuId(acsBean.getSkuId());
                    activityDialogBean.setActivityId(acsBean.getActivityId());
                    activityDialogBean.setSkuList(acsBean.getSkuList());
                    activityList.add(activityDialogBean);
                }

            }
        }
        // With no activity the row and its divider are hidden. Otherwise the first activity is
        // shown and written onto skuBean, so cart and checkout carry it until the user picks
        // another.
        if (activityList.size() == 0) {
            tvActivityPresent.setText("暂无活动");
            llActivity.setVisibility(View.GONE);
            llActivityLine.setVisibility(View.GONE);
        } else {
            llActivity.setVisibility(View.VISIBLE);
            llSelectShopTopLine.setVisibility(View.VISIBLE);
            tvActivityPresent.setText(activityList.get(0).getName());
            skuBean.setActivityId(activityList.get(0).getActivityId());

        }

        // Services are filtered by skuId in the same way and copied into ServiceBean entries for
        // the service dialog.
        List<EntityShopDetailBean.SersBean> sers = entityShopDetailBean.getSers();
        if (sers != null && sers.size() > 0) {
            if (serviceList == null) {
                serviceList = new ArrayList<>();
            } else {
                serviceList.clear();
            }
            for (EntityShopDetailBean.SersBean sersBean : sers) {
                if (TextUtils.equals(sersBean.getSkuId(), skuId)) {
                    ServiceBean serviceBean = new ServiceBean();
                    serviceBean.setId(sersBean.getId());
                    serviceBean.setServiceName(sersBean.getServiceName());
                    serviceBean.setGoodsId(sersBean.getGoodsId());
                    serviceBean.setSkuId(sersBean.getSkuId());
                    serviceBean.setCreateTime(sersBean.getCreateTime());
                    serviceBean.setState(sersBean.getState());
                    serviceList.add(serviceBean);
                }
            }
        }
        // With no service the row and the select-row divider are hidden; otherwise the first
        // service name is shown as the summary.
        if (serviceList.size() == 0) {
            tvServiceDesc.setText("暂无服务");
            llServer.setVisibility(View.GONE);
            llSelectShopLine.setVisibility(View.GONE);
        } else {
            llServer.setVisibility(View.VISIBLE);
            tvServiceDesc.setText(serviceList.get(0).getServiceName());
        }

    }

    @Override
    public void OnBannerClick(Object data, int position) {

    }

    /**
     * Collects the detail's props that belong to the given SKU into propBeans, then refreshes the
     * selection label.
     */
    private void setSelectShop(String skuId, int number) {
        if (propBeans == null) {
            propBeans = new ArrayList<>();
        } else {
            propBeans.clear();
        }
        Log.i("fzg1234", "propBeans=" + JSON.toJSONString(propBeans));
        List<EntityShopDetailBean.PropBean> props = entityShopDetailBean.getProps();
        for (int i = 0; i < props.size(); i++) {
            if (TextUtils.equals(skuId, props.get(i).getSkuId())) {
                propBeans.add(props.get(i));
            }
        }
        Log.i("fzg1234", "propBeans2=" + JSON.toJSONString(propBeans));
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < propBeans.size(); i++) {
            if (i == propBeans.size() - 1) {
                stringBuffer.append(propBeans.get(i).getPropValue());
                if (number == 0) {
                } else {
                    stringBuffer.append(",  ");
                    stringBuffer.append(number);
                    stringBuffer.append("件");
                }
            } else {
                stringBuffer.append(propBeans.get(i).getPropValue());
                stringBuffer.append(",  ");
            }
        }
        // The label shows the SKU name and the buyNumber field, for example "Red,2件" after the
        // quantity is changed to 2.
        tvSelectShop.setText(skuBean.getSkuName() + "," + buyNumber + "件");
    }

    public void getCrowdData() {

    }

    /**
     * Dialog callback for a new SKU choice; it redraws the SKU sections but leaves the selection
     * label and quantity unchanged.
     */
    @Override
    public void onItemClick(EntityShopDetailBean.SkusBean skuBean) {
        this.skuBean = skuBean;
        initSkuShop(this.skuBean.getSkuId());
    }

    /**
     * Dialog callback for a quantity change; it stores the SKU and the count and then redraws the
     * selection label.
     */
    @Override
    public void onNumberChange(EntityShopDetailBean.SkusBean skuBean, int num) {
        this.skuBean = skuBean;
        this.buyNumber = num;
        setSelectShop(skuBean.getSkuId(), buyNumber);
    }

    /**
     * Dialog callback for add-to-cart; it stores the choice and then sends it through the
     * login-checked path.
     */
    @Override
    public void onJoinBuyCar(EntityShopDetailBean.SkusBean skuBean, int number) {
        this.skuBean = skuBean;
        this.buyNumber = number;
        joinBuyCar(skuBean, number);
    }

    /**
     * Returns without a request when checkLogin reports the user is not logged in.
     */
    private void joinBuyCar(EntityShopDetailBean.SkusBean skuBean, int number) {
        if (AppUtils.checkLogin()) {
            return;
        }
        this.skuBean = skuBean;
        this.buyNumber = number;
        toJionCar(skuBean, number);
    }

    /**
     * Sends one SkuParam for the SKU and quantity to the presenter; success arrives in
     * addShopCarSuccess, which closes the dialog and refreshes the badge.
     */
    private void toJionCar(EntityShopDetailBean.SkusBean skusBean, int number) {
        List<SkuParam> list = new ArrayList<>();
        // The activity id is sent only when the SKU has one, using the constructor without it
        // otherwise.
        if (TextUtils.isEmpty(skusBean.getActivityId())) {
            list.add(new SkuParam(skusBean.getSkuId(), number));
        } else {
            list.add(new SkuParam(skusBean.getSkuId(), number, skusBean.getActivityId()));
        }
        mPresenter.addShopCar(list);
        if (skuBean != null && entityShopDetailBean != null) {
            GeTuiEventManager.gsManagerEnentAttributes("商品详情-加入购物车", new String[]{"商品名称", "单品名称"}, new String[]{entityShopDetailBean.getLongName(), skusBean.getSkuName()});
        }
    }

    /**
     * Dialog callback for buying now; it stores the choice before atOnceBuy reads skuBean and
     * buyNumber.
     */
    @Override
    public void onAtOnceBuy(EntityShopDetailBean.SkusBean skuBean, int buyNumber) {
        this.skuBean = skuBean;
        this.buyNumber = buyNumber;
        atOnceBuy();
    }

    @Override
    public void onStatusChanged(SlideDetailsLayout.Status status) {

    }

    @Override
    public void inStatusChangedDistance(float percent) {

    }

    /**
     * Runs when an activity is picked in the activity dialog. It updates the row text and the
     * SKU's activity id, which toJionCar and atOnceBuy later send.
     */
    private ActivityDialog.OnItemClickListener mActivityItemListner = new ActivityDialog.OnItemClickListener() {
        @Override
        public void onItemClick(ActivityDialogBean bean) {
            tvActivityPresent.setText(bean.getName());
            skuBean.setActivityId(bean.getActivityId());
            if (skuBean != null && entityShopDetailBean != null) {
                GeTuiEventManager.gsManagerEnentAttributes("商品详情-活动", new String[]{"商品名称", "单品名称", "活动名称"}, new String[]{entityShopDetailBean.getLongName(), skuBean.getSkuName(), bean.getName()});
            }
        }
    };

    /**
     * A support id opens the chat screen; a null result falls back to calling the service phone,
     * as a failed request does.
     */
    @Override
    public void getKeFuIdSuccess(ChatCustomerServicedIdBean bean) {
        if (bean != null) {
            MsgDetailActivity.startActivityTo(requireActivity(), bean);
        } else {
            callPhone();
        }
    }

    @Override
    public void getKeFuIdFailed(String msg) {
        callPhone();
    }

    /**
     * Reads the service number from app config, stops when it is empty, and dials only after the
     * CALL_PHONE permission is granted.
     */
    private void callPhone() {
        String phoneNumber = getPhoneNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        PermissionUtils.checkPermission(getActivity(), new OnPermissionListener() {
            @Override
            public void requestSuccess() {
                PermissionUtils.callPhone(getActivity(), phoneNumber);
            }

            @Override
            public void requestFailed() {
                showToast("权限请求失败");
            }
        }, "android.permission.CALL_PHONE");
    }

    /**
     * Returns null when the "servicePhoneNumber" config entry is missing, which callPhone treats
     * as no number.
     */
    private String getPhoneNumber() {
        AppConfigBean config = AppUtils.getAppConfig("servicePhoneNumber");
        if (config != null) {
            return config.getConfigValue();
        }
        return null;
    }

    /**
     * Stops the shared group-buy timer and the adapter's countdown timers, and unregisters from
     * EventBus to match the registration in findView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CrowdTimeHelper.getInstance().destroyTimeOne();
        if (crowdOrderingAdapter != null) crowdOrderingAdapter.cancelAllTimers();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the adapter, coupon and row position for userReceiveCouponsSuccess, then asks the
     * presenter to receive the coupon by its rule id.
     */
    @Override
    public void onUseClick(TextView view, int adapterPosition, DiscountBean discountBean, DiscountAdapter discountAdapter) {
        this.discountAdapter = discountAdapter;
        this.discountBean = discountBean;
        this.discountAdapterPosition = adapterPosition;
        HashMap<String, String> map = new HashMap<>();
        map.put("ruleId", discountBean.getRuleId());
        mPresenter.userReceiveCoupons(map);
    }
}
