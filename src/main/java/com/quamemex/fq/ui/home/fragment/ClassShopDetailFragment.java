/*
 * Shows the detail page of one course goods item and turns the user's choices into cart, checkout,
 * free-order and learning actions. initData asks the presenter for the goods detail.
 * getGoodsDetailSuccess then picks the first SKU, fills the header and price from it, and builds a
 * RecyclerView whose first two rows are fixed and whose later rows are the SKU's courses.
 * Presenter callbacks chain from there: the bought-ID list sets isOpenCourse, which drives the
 * bottom bar through detailBottomStatus and setTextBottom, and each course detail reply inserts
 * node rows and refreshes coupons. Purchase buttons open ModelSelectDialog with an operation
 * number, or ModelSelectMuteableDialog for several SKUs, and their callbacks return here. Fields
 * such as skuBean, entityShopDetailBean, coursesBeanList and isOpenCourse are shared by all
 * handlers, and several handlers dereference skuBean or entityShopDetailBean unchecked, so they
 * rely on the goods detail having loaded first.
 */
package com.quamemex.fq.ui.home.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.quamemex.fq.Contract.ClassShopDetailContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.ActivityDialogBean;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.BuyCarListBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.bean.DiscountListBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.GetCourseDetailBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.bean.ServiceBean;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.bean.UserFollowBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.bean.WxServiceBean;
import com.quamemex.fq.dialog.ActivityDialog;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.CouponDialog;
import com.quamemex.fq.dialog.CrowdOrderDialog;
import com.quamemex.fq.dialog.ModelSelectDialog;
import com.quamemex.fq.dialog.ModelSelectMuteableDialog;
import com.quamemex.fq.dialog.ServiceDialog;
import com.quamemex.fq.dialog.TransparentDialog;
import com.quamemex.fq.evenBus.EvenShopData;
import com.quamemex.fq.evenBus.LoginSucceedData;
import com.quamemex.fq.helper.CrowdTimeHelper;
import com.quamemex.fq.helper.ExameNodeHelper;
import com.quamemex.fq.helper.HomePageImageHelper;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.MainActivityListener;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.presenter.ClassShopDetailPresenter;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.ui.home.adapter.ClassDetailAdapter;
import com.quamemex.fq.ui.home.adapter.CrowdOrderingAdapter;
import com.quamemex.fq.ui.home.adapter.TeacherIntroduceAdapter;
import com.quamemex.fq.ui.home.bean.DetailItemType;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.ui.user.adapter.DiscountAdapter;
import com.quamemex.fq.ui.user.beans.CreateOrderBean;
import com.quamemex.fq.ui.user.beans.SkuParam;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.OpenDocUtils;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.utils.RequestBodyUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.widget.DrawableTextView;
import com.quamemex.fq.widget.ShopTabView;
import com.quamemex.fq.widget.SmoothTopScroller;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Detail 店铺
 */
public class ClassShopDetailFragment extends BasePresenterFragment<ClassShopDetailPresenter, ClassShopDetailContract.IClassShopDetailView> implements ClassShopDetailContract.IClassShopDetailView, OnBannerListener, ModelSelectDialog.OnItemFlowAdapterClickListener, CouponDialog.OnUseCouponListener, ShopTabView.OnTabShopClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView shopTitle;
    @BindView(R.id.rl_buy_car)
    RelativeLayout rlBuyCar;

    @BindView(R.id.kefu)
    ImageView kefu;

    @BindView(R.id.tv_tag_time)
    TextView tvTagTime;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.ll_select_shop)
    LinearLayout llSelectShop;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;


    /**
     * Built again on most openings with a fresh operation number; getBuyCarBean reads its
     * getOperation() to decide group pricing, and checkBuyed pushes the purchase state into it
     * while it exists.
     */
    private ModelSelectDialog modelSelectDialog;

    @BindView(R.id.tv_select_shop)
    TextView tvSelectShop;
    @BindView(R.id.tv_crowd)
    TextView tvCrowd;
    @BindView(R.id.tv_at_once_pay)
    TextView tvAtOncePay;
    @BindView(R.id.tv_cut_money)
    TextView tvCutMoney;

    @BindView(R.id.dtv_more)
    DrawableTextView dtvMore;
    @BindView(R.id.tv_activity_present)
    TextView tvActivityPresent;
    @BindView(R.id.ll_activity_line)
    View llActivityLine;
    @BindView(R.id.ll_select_shop_line)
    View llSelectShopLine;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Image URLs for the selected SKU, rebuilt by initSkuShop from roll images whose SKU ID
     * matches, with the SKU back image used when none match.
     */
    private List<String> bannerList = new ArrayList<>();

    /**
     * Activities of the selected SKU, rebuilt in initSkuShop; getActivityById searches it, and it
     * is handed to ActivityDialog the first time that dialog is created.
     */
    private List<ActivityDialogBean> activityList = new ArrayList<>();
    @BindView(R.id.ll_select_shop_top_line)
    View llSelectShopTopLine;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_service_des)
    TextView tvServiceDesc;
    @BindView(R.id.tv_number_crowd)
    TextView tvNumberCrowd;
    @BindView(R.id.tv_coupon_des)
    TextView tvCouponDes;


    @BindView(R.id.tv_fu_hao)
    TextView tvFuHao;
    @BindView(R.id.tv_add_buy_car)
    TextView tvAddBuyCar;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.frame_header)
    FrameLayout mFrameLayout;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.sv_switch)
    ShopTabView switchTab;
    @BindView(R.id.ll_crowd)
    LinearLayout llCrowd;
    @BindView(R.id.tv_couponName)
    TextView tvCouponName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_crowd_ordering)
    RecyclerView rvCrowdOrdering;
    @BindView(R.id.share_btn)
    ImageView share_btn;
    @BindView(R.id.banner_holder)
    ImageView banner_holder;
    private TeacherIntroduceAdapter mTeacherAdapter;
    private RecyclerView tvTeacher;

    private String goodId;
    private String mHtml;
    private TransparentDialog mTransparentDialog;
    /**
     * A chosen activity replaces the shown name and writes its activity ID onto the current
     * skuBean, so getBuyCarBean later copies that ID and its ActivityDialogBean into the checkout
     * entry.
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
     * Assigned only in getGoodsDetailSuccess; initSkuShop, setSelectShop, onItemClick and the
     * dialogs all read the SKUs, courses, images and activities from it.
     */
    private EntityShopDetailBean entityShopDetailBean;//当前选中的
    /**
     * Starts as the first SKU of the first group and is replaced by the dialog callbacks
     * onItemClick, onNumberChange, onJoinBuyCar and onAtOnceBuy; group and activity IDs are
     * written straight onto this object by the click handlers.
     */
    private EntityShopDetailBean.SkusBean skuBean;//当前选中的
    /**
     * Properties whose SKU ID matches the selected SKU, rebuilt by setSelectShop only to build the
     * selected-item text.
     */
    private List<EntityShopDetailBean.PropBean> propBeans;
    /**
     * Together with discountAdapter and discountBean, remembers the coupon row tapped in
     * onUseClick so userReceiveCouponsSuccess can mark that row received and redraw just that
     * position.
     */
    private int discountAdapterPosition;
    private DiscountAdapter discountAdapter;
    private List<ServiceBean> serviceList = new ArrayList<>();
    /**
     * Courses whose SKU ID matches the selected SKU, in response order. updateAllList sets each
     * course's index to its place here, and the course detail callbacks use that index to write
     * nodes back into the right entry.
     */
    private List<EntityShopDetailBean.CoursesBean> coursesBeanList = new ArrayList<>();
    private TeacherIntroduceAdapter teacherIntroduceAdapter;
    /**
     * Set with attentionView, teacherIntroduceAdapter and teacherIntroduceBean by the teacher
     * follow click, and read by the follow success callbacks to update the same row.
     */
    private int teacherIntroduceAdapterPosition;
    private TeacherIntroduceBean teacherIntroduceBean;
    private View attentionView;

    /**
     * True when the selected SKU's current price equals 0, set in initSkuShop. It sends atOnceBuy
     * down the free-order path and gives the bottom bar its free label and full-width button.
     */
    private boolean isZer0;
    /**
     * Set by an EvenShopData event with code 0 and consumed in onResume, which then reloads the
     * whole detail once and clears the flag.
     */
    private boolean isRefreshData;
    /**
     * Holds only coupons with a count above 0; the CouponDialog is given this list when first
     * created, and getUserCouponsReceiveSuccess clears and refills the same list object.
     */
    private List<DiscountBean> couponBean = new ArrayList<>();
    private DiscountBean discountBean;
    /**
     * The layout manager is kept so the scroll listener can read the top row's position and
     * autoPositionItem can start mSmoothTopScroller on it.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private SmoothTopScroller mSmoothTopScroller;
    private ClassDetailAdapter mClassDetailAdapter;
    private ActivityDialog activityDialog;
    private ServiceDialog serverDialog;
    private CouponDialog couponDialog;
    //0 未购、1已购
    private int isOpenCourse = 0;
    /**
     * Follows the goods' bulk flag (1 means true) in getGoodsDetailSuccess; it switches the buy
     * button to the group dialog with operation 2 and the SKU dialog to operation 5.
     */
    private boolean isCrowdOrdering = false;
    private CrowdOrderingAdapter crowdOrderingAdapter;
    /**
     * Posts the 1000 ms delay that hides the follow label in showFollowLabel().
     */
    private static Handler handler = new Handler();
    /**
     * Latest course info from a detail reply; the node click also replaces it with the tapped
     * course before detailWordInfo, which reads its course ID and version.
     */
    private CourseInfoBean courseInfoBean;
    /**
     * True once a finger touches the list and false after a tab click, so the scroll listener only
     * moves the tab highlight for user scrolls and not for the smooth scroll that autoPositionItem
     * starts.
     */
    private boolean isTouchScroll;
    private CrowdOrderDialog dialog;
    /**
     * True only when every course of the selected SKU has type 10; toLearn and the free-order
     * dialog then go to main tab 2 instead of tab 1.
     */
    private boolean isOnlyExam = false;
    /**
     * Adapter row after which loaded course nodes are inserted. getCourseData resets it to 2, the
     * first course row, and a course row click sets it to the tapped row.
     */
    private int mOperatePosition = 2;
    /**
     * Created once by showMuteableDialog and reused; its null state also tells the openDialog
     * logic whether the dialog has been shown yet.
     */
    private ModelSelectMuteableDialog muteableDialog;
    /**
     * Read from the "fromLiveCar" argument; neither newInstance sets it, so it is false unless the
     * arguments come from elsewhere. When true, initSkuShop shows one static image instead of the
     * banner and hides the navigation icon and share button.
     */
    boolean fromLiveCar;

    /**
     * Only goodId goes into the arguments, so getBundle reads openDialog and fromLiveCar as false.
     */
    public static ClassShopDetailFragment newInstance(String goodId) {
        ClassShopDetailFragment fragment = new ClassShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodId", goodId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * openDialog asks for the multi-SKU dialog after loading. canOpen turns true when the bought
     * IDs arrive, so getGoodsDetailSuccess opens the dialog only if that list came first, and
     * getBuyedGoodsIdsSucceed opens it otherwise; the muteableDialog null check keeps it to one
     * opening.
     */
    boolean openDialog;
    boolean canOpen;

    /**
     * The Boolean is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public static ClassShopDetailFragment newInstance(String goodId, Boolean openDialog) {
        ClassShopDetailFragment fragment = new ClassShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodId", goodId);
        bundle.putBoolean("openDialog", openDialog);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenShopData data) {
        // Only code 0 marks the page stale; the reload itself waits for the next onResume.
        if (0 == data.msgCode) {
            isRefreshData = true;
        }
    }

    /**
     * 更新购买数据
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSucceedEvent(LoginSucceedData data) {
        // Code 15 refetches the bought IDs; the reply reruns getCourseData, which redraws the
        // bottom bar with the new purchase state and may open the multi-SKU dialog.
        if (15 == data.msgCode) {
            if (mPresenter != null) {
                mPresenter.getBuyedGoodsIds(goodId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is refreshed on every resume while logged in, and the full detail reload
        // happens only when an event set isRefreshData.
        if (AppUtils.isLogin()) {
            getMyCar();
        }
        if (isRefreshData) {
            initData();
            isRefreshData = false;
        }
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Requests the cart list with type "1"; myShopCarData then shows the number of entries
     * returned, not the sum of their quantities.
     */
    private void getMyCar() {
        if (AppUtils.isLogin()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "1");
            mPresenter.myShopCar(map);
        }
    }

    @OnClick({R.id.ll_coupon, R.id.ll_server, R.id.share_btn, R.id.rl_buy_car, R.id.kefu, R.id.tv_add_buy_car, R.id.tv_at_once_pay, R.id.tv_crowd, R.id.tv_number_crowd, R.id.dtv_more, R.id.ll_activity, R.id.ll_select_shop})
    public void onViewClicked(View view) {
        // isFastClick drops repeated taps before any dialog or request starts.
        if (isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.dtv_more:
                // The CrowdOrderDialog is built new on each tap with the current goodId instead of
                // reusing the previous one.
                if (dialog != null) {
                    dialog = null;
                }
                dialog = new CrowdOrderDialog(this, goodId);
                dialog.setOnitemClickListener(new CrowdOrderDialog.OnItemClickListener() {
                    @Override
                    public void onClick(PinTFoundListBean.PinTFoundBean pinTFoundBean) {
                        // The chosen group's SKU and group IDs are written onto skuBean before
                        // operation 8 opens, so for a bulk SKU not yet bought getBuyCarBean sends
                        // that group ID with ctype 2 and the group price.
                        skuBean.setSkuId(pinTFoundBean.getSkuId());
                        skuBean.setGroupId(pinTFoundBean.getGroupId());
                        if (modelSelectDialog != null) {
                            modelSelectDialog = null;
                        }
                        modelSelectDialog = new ModelSelectDialog(ClassShopDetailFragment.this, 1, 8, goodId);
                        modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, isOpenCourse, mPresenter.buyedGoodsIds);
                        modelSelectDialog.setNumber(1);
                        modelSelectDialog.setOnItemFlowAdapterClickListener(ClassShopDetailFragment.this);
                        modelSelectDialog.show();
                    }
                });
                dialog.show();
                break;
            case R.id.share_btn:
                // Sharing needs a selected SKU ID; before the detail has loaded skuBean is null
                // and only a failure toast appears.
                if (skuBean != null) {
                    new GoodsShareDialog(getActivity(), skuBean.getSkuId()).show();
                    if (skuBean != null && entityShopDetailBean != null) {
                        GeTuiEventManager.gsManagerEnentAttributes("商品详情-分享", new String[]{"商品名称", "单品名称"}, new String[]{entityShopDetailBean.getLongName(), skuBean.getSkuName()});
                    }
                } else {
                    ToastUtils.show("分享失败，请重试");
                }
                break;
            case R.id.ll_server://服务
                if (serverDialog == null) {
                    serverDialog = new ServiceDialog(getActivity());
                    serverDialog.setListData(serviceList);
                    serverDialog.setTitle("服务");
                }
                serverDialog.show();
                break;
            case R.id.kefu://客服

                HashMap<String, String> map = new HashMap<>();
                // With a fid the request carries it and role "2", without one only role "1". The
                // reply reaches getKeFuIdSuccess or getKeFuIdFailed, and both fall back to
                // callPhone when no chat target comes back.
                if (AppUtils.getUserInfoBean().getFid() != null) {
                    map.put("fid", String.valueOf(AppUtils.getUserInfoBean().getFid()));
                    map.put("role", "2");
                } else {
                    map.put("role", "1");
                }
                mPresenter.getCustomerServiceId(map);
                if (skuBean != null && entityShopDetailBean != null) {
                    GeTuiEventManager.gsManagerEnentAttributes("商品详情-客服", new String[]{"商品名称", "单品名称"}, new String[]{entityShopDetailBean.getLongName(), skuBean.getSkuName()});
                }
                break;
            //优惠卷
            case R.id.ll_coupon:
                // Created once; later coupon replies refill the couponBean list it was given
                // instead of building a new dialog.
                if (couponDialog == null) {
                    couponDialog = new CouponDialog(getActivity());
                    couponDialog.setListData(couponBean);
                    couponDialog.setOnPayClickListener(this);
                }
                couponDialog.show();
                break;
            //活动
            case R.id.ll_activity:
                if (activityDialog == null) {
                    activityDialog = new ActivityDialog(getActivity());
                    activityDialog.setListData(activityList);
                    activityDialog.setTitle("活动");
                    activityDialog.setOnItemClickListener(mActivityItemListner);
                }
                activityDialog.show();
                break;
            case R.id.ll_select_shop://单品
                // Purchased goods open operation 3, free goods operation 4, and other goods
                // operation 5 for group goods or 2 otherwise; only this last case passes 2 as the
                // first argument and sets the number to 1.
                if (isOpenCourse == 1) {//已购买
                    if (modelSelectDialog != null) {
                        modelSelectDialog = null;
                    }
                    modelSelectDialog = new ModelSelectDialog(this, 1, 3, goodId);
                    modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, isOpenCourse, mPresenter.buyedGoodsIds);
                    modelSelectDialog.setOnItemFlowAdapterClickListener(this);
                    modelSelectDialog.show();
                } else if (isZer0) {
                    if (modelSelectDialog != null) {
                        modelSelectDialog = null;
                    }
                    modelSelectDialog = new ModelSelectDialog(this, 1, 4, goodId);
                    modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, isOpenCourse, mPresenter.buyedGoodsIds);
                    modelSelectDialog.setOnItemFlowAdapterClickListener(this);
                    modelSelectDialog.show();
                } else {
                    if (modelSelectDialog != null) {
                        modelSelectDialog = null;
                    }
                    modelSelectDialog = new ModelSelectDialog(this, 2, isCrowdOrdering ? 5 : 2, goodId);
                    modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, isOpenCourse, mPresenter.buyedGoodsIds);
                    modelSelectDialog.setNumber(1);
                    modelSelectDialog.setOnItemFlowAdapterClickListener(this);
                    modelSelectDialog.show();
                }
                break;
            // A true result from AppUtils.checkLogin stops the action here, as it does in every
            // purchase path of this class.
            case R.id.rl_buy_car:
                if (AppUtils.checkLogin()) {
                    return;
                }
                ARouterUtils.gotoBuyCarActivity(1);
                break;
            case R.id.tv_crowd:
                if (modelSelectDialog != null) {
                    modelSelectDialog = null;
                }
                // The group button opens operation 7, which getBuyCarBean treats as starting a new
                // group at the group price.
                modelSelectDialog = new ModelSelectDialog(this, 1, 7, goodId);
                modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, isOpenCourse, mPresenter.buyedGoodsIds);
                modelSelectDialog.setOnItemFlowAdapterClickListener(this);
                modelSelectDialog.show();
                break;
            case R.id.tv_add_buy_car:
                if (AppUtils.checkLogin()) {
                    return;
                } else {
                    showMuteableDialog();
                }
                break;
            case R.id.tv_at_once_pay:
                // A purchased SKU goes to learning, group goods open the single-SKU dialog with
                // operation 2, and other goods open the multi-SKU dialog; the last two also send a
                // tracking event.
                if (isOpenCourse == 1) {//已购买
                    toLearn();
                } else if (isCrowdOrdering) {//拼团
                    if (modelSelectDialog != null) {
                        modelSelectDialog = null;
                    }
                    modelSelectDialog = new ModelSelectDialog(this, 1, 2, goodId);
                    modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, isOpenCourse, mPresenter.buyedGoodsIds);
                    modelSelectDialog.setOnItemFlowAdapterClickListener(this);
                    modelSelectDialog.show();
                    if (skuBean != null && entityShopDetailBean != null) {
                        GeTuiEventManager.gsManagerEnentAttributes("商品详情-立即购买",
                                new String[]{"商品名称", "单品名称"},
                                new String[]{entityShopDetailBean.getLongName(), skuBean.getSkuName()});
                    }
                } else {
                    showMuteableDialog();
                    if (skuBean != null && entityShopDetailBean != null) {
                        GeTuiEventManager.gsManagerEnentAttributes("商品详情-立即购买",
                                new String[]{"商品名称", "单品名称"},
                                new String[]{entityShopDetailBean.getLongName(), skuBean.getSkuName()});
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the multi-SKU dialog once but on each call hands it a new Bundle with the serialized
     * goods detail, the current skuBean and the bought IDs, so it shows the present state. Its
     * callbacks recheck login before adding the chosen SKUs to the cart or sending them to
     * checkout, each with quantity 1. entityShopDetailBean must already be set, since its back
     * image is read when the dialog is first built.
     */
    private void showMuteableDialog() {
        if (muteableDialog == null) {
            muteableDialog = new ModelSelectMuteableDialog(ClassShopDetailFragment.this, goodId, entityShopDetailBean.getBackImg());
            muteableDialog.setOnItemFlowAdapterClickListener(new ModelSelectMuteableDialog.OnItemFlowAdapterClickListener() {
                @Override
                public void onJoinBuyCarMute(List<EntityShopDetailBean.SkusBean> skusBeans, int quantity) {
                    if (!AppUtils.checkLogin()) {
                        addCarMute(skusBeans);
                    }
                }

                @Override
                public void onAtOnceBuyMute(List<EntityShopDetailBean.SkusBean> skusBeans, int quantity) {
                    if (!AppUtils.checkLogin()) {
                        atOnceBuyMute(skusBeans);
                    }
                }
            });
        }
        Bundle bundle = new Bundle();
        // putSerializable requires EntityShopDetailBean to be Serializable; the dialog receives
        // the whole goods detail this way.
        bundle.putSerializable("entityShopDetailBean", entityShopDetailBean);
        muteableDialog.setEntityShopDetailBean(bundle, skuBean, mPresenter.buyedGoodsIds);
        muteableDialog.show();
    }

    /**
     * 购物车数量
     */
    @Override
    public void myShopCarData(List<BuyCarBean> data) {
        // A null or empty list hides the badge; otherwise it shows the entry count, for example 3
        // for three cart rows.
        if (data == null || data.size() == 0) {
            tvBuyNum.setVisibility(View.GONE);
        } else {
            tvBuyNum.setVisibility(View.VISIBLE);
            tvBuyNum.setText(String.valueOf(data.size()));
        }

    }

    /**
     * Closes the single-SKU dialog if one exists and refreshes the badge; it is also the reply to
     * addCarMute from the multi-SKU dialog.
     */
    @Override
    public void addShopCarSuccess() {
        showToast("添加购物车成功!");
        if (modelSelectDialog != null) {
            modelSelectDialog.dismiss();
        }
        getMyCar();
    }

    /**
     * Draws the bottom bar for the current purchase state: purchased shows the learn label, free
     * shows the free label, and other goods show the single and group prices on two lines.
     * Purchased or free goods get a full-width main button with cart, kefu and add-to-cart hidden;
     * other goods get a 118 dp button with a 20 dp left margin. For group goods it then asks, when
     * logged in, whether the group was bought, and that reply redraws the labels through
     * setTextBottom; other goods call setTextBottom directly.
     */
    private void detailBottomStatus(EntityShopDetailBean.SkusBean skuBean) {
        if (isOpenCourse == 1) {//已购买
            tvAtOncePay.setText("去学习");
            tvAtOncePay.setBackgroundColor(getResources().getColor(R.color.color_EA425A));
            tvCrowd.setVisibility(View.VISIBLE);
            tvAddBuyCar.setVisibility(View.INVISIBLE);
        } else if (isZer0) {
            tvAtOncePay.setText("免费学习");
            tvAtOncePay.setBackgroundColor(getResources().getColor(R.color.color_EA425A));
        } else {
            tvAtOncePay.setText(StringUtil.setTextSize("¥" + StringUtil.keepTwoShipment(skuBean.getSkuNowPrice()) + "\n单独购买"));
            tvCrowd.setText(StringUtil.setTextSize("¥" + StringUtil.keepTwoShipment(skuBean.getSkuTuanPrice()) + "\n" + "发起拼单"));
        }
        if (isOpenCourse == 1 || isZer0) {
            rlBuyCar.setVisibility(View.GONE);
            kefu.setVisibility(View.GONE);
            tvAddBuyCar.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            tvAtOncePay.setLayoutParams(params);
        } else {
            // Both 118 and 20 are dp values converted to pixels for the current screen before
            // being set on the layout params.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 118), ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = DensityUtil.dip2px(getActivity(), 20);
            tvAtOncePay.setLayoutParams(params);
            rlBuyCar.setVisibility(View.VISIBLE);
            kefu.setVisibility(View.VISIBLE);
            tvAddBuyCar.setVisibility(View.VISIBLE);
            tvAtOncePay.setBackgroundColor(getResources().getColor(R.color.color_FFA9B5));
        }
        llBottom.setVisibility(View.VISIBLE);
        if (skuBean == null) {
            return;
        }
        // The group-bought query needs both the goods ID and the selected SKU ID; getPingTIsBuy
        // receives the reply.
        if (isCrowdOrdering) {
            HashMap<String, String> map = new HashMap<>();
            map.put("goodsId", goodId);
            map.put("skuId", skuBean.getSkuId());
            if (AppUtils.isLogin()) {
                mPresenter.getPingTIsBuy(map);
            }
        } else {
            setTextBottom(null);
        }

    }

    /**
     * Sets the labels in priority order: purchased, then free, then group goods, then plain goods.
     * Group goods show both prices with add-to-cart invisible, and plain goods hide the group
     * button and show the buy-now label. Unlike detailBottomStatus it changes the layout only for
     * purchased or free goods and leaves the other layout as it was.
     */
    private void setTextBottom(CommonBean data) {
        if (isOpenCourse == 1) {//已购买
            tvAtOncePay.setText("去学习");
            tvAtOncePay.setBackgroundColor(getResources().getColor(R.color.color_EA425A));
            tvCrowd.setVisibility(View.VISIBLE);
            tvAddBuyCar.setVisibility(View.INVISIBLE);
        } else if (isZer0) {
            tvAtOncePay.setText("免费学习");
            tvAtOncePay.setBackgroundColor(getResources().getColor(R.color.color_EA425A));
        } else if (isCrowdOrdering) {
            tvCrowd.setVisibility(View.VISIBLE);
            tvAddBuyCar.setVisibility(View.INVISIBLE);
            tvAtOncePay.setBackgroundColor(getResources().getColor(R.color.color_FFA9B5));
            tvAtOncePay.setText(StringUtil.setTextSize("¥" + StringUtil.keepTwoShipment(skuBean.getSkuNowPrice()) + "\n单独购买"));
            tvCrowd.setText(StringUtil.setTextSize("¥" + StringUtil.keepTwoShipment(skuBean.getSkuTuanPrice()) + "\n" + "发起拼单"));
        } else {
            tvCrowd.setVisibility(View.GONE);
            tvAddBuyCar.setVisibility(View.VISIBLE);
            tvAtOncePay.setText("立即购买");
            tvAtOncePay.setBackgroundColor(getResources().getColor(R.color.color_EA425A));
        }
        if (isOpenCourse == 1 || isZer0) {
            rlBuyCar.setVisibility(View.GONE);
            kefu.setVisibility(View.GONE);
            tvAddBuyCar.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            tvAtOncePay.setLayoutParams(params);
        }

    }

    /**
     * Exam-only course sets open main tab 2 and all others tab 1; the tracking event is sent only
     * when both the SKU and the goods are known.
     */
    private void toLearn() {
        if (skuBean != null && entityShopDetailBean != null) {
            GeTuiEventManager.gsManagerEnentAttributes("商品详情-立即学习",
                    new String[]{"商品名称", "单品名称"},
                    new String[]{entityShopDetailBean.getLongName(), skuBean.getSkuName()});
        }
        if (isOnlyExam) {
            ARouterUtils.gotoMainActivity(2);
        } else {
            ARouterUtils.gotoMainActivity(1);
        }
    }

    /**
     * 立即购买
     */
    public void atOnceBuy() {
        if (AppUtils.checkLogin()) {
            if (modelSelectDialog != null) {
                modelSelectDialog.dismiss();
            }
            return;
        }
        if (isZer0) {
            Map<String, Object> map = new HashMap<>();
            List<SkuParam> skuIds = new ArrayList<>();
            skuIds.add(new SkuParam(skuBean.getSkuId(), 1));
            map.put("buyType", "0");
            map.put("isShopCar", 0);
            map.put("skuIds", skuIds);
            RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(map);
            mPresenter.createFreeOrder(requestBody);
        } else {
            BuyCarBean buyCarBean = getBuyCarBean();
            ARouterUtils.gotoPayActivity(getActivity(), buyCarBean, 1);
        }
    }

    @NonNull
    private BuyCarBean getBuyCarBean() {
        BuyCarBean buyCarBean = new BuyCarBean();
        buyCarBean.setSkuNum(1);
        buyCarBean.setGoodsId(skuBean.getGoodsId());
        buyCarBean.setCreateTime(skuBean.getCreateTime());
        buyCarBean.setGoodsImg(skuBean.getSkuBackImg());
        buyCarBean.setSkuId(skuBean.getSkuId());
        buyCarBean.setSkuImg(skuBean.getSkuBackImg());
        buyCarBean.setSkuPrice(skuBean.getSkuNowPrice());
        buyCarBean.setSkuName(skuBean.getSkuName());
        buyCarBean.setState(skuBean.getState());
        buyCarBean.setId(skuBean.getId());
        buyCarBean.setSkuStockCount(skuBean.getSkuStockCount());
        buyCarBean.setGoodsName(skuBean.getSkuName());
        buyCarBean.setActivityId(skuBean.getActivityId());
        buyCarBean.setActivityBean(getActivityById(skuBean.getActivityId()));
        buyCarBean.setSel(1);
        buyCarBean.setType(skuBean.getType());
        // A null balance becomes 0.0 so the checkout entry always has a number.
        buyCarBean.setBalance(skuBean.getBalance() == null ? 0.0 : skuBean.getBalance().doubleValue());
        buyCarBean.setPurchaseStatus(skuBean.isPurchaseStatus());
        buyCarBean.setOrderId(skuBean.getOrderId());
        buyCarBean.setSkuPrice(skuBean.getSkuNowPrice());
        // A group-buy entry of the select dialog (5 and 7 start a group, 8 joins the chosen one) orders
        // a group SKU the user is not yet in as a group order at the group price.
        int operation = modelSelectDialog == null ? 0 : modelSelectDialog.getOperation();
        // Example: operation 7 on a SKU with bulk 1 that is not purchased gives ctype 1 and the
        // group price; operation 8 gives ctype 2 with the stored group ID; operation 2 keeps the
        // current price and no ctype.
        if ((operation == 5 || operation == 7 || operation == 8) && skuBean.getBulk() == 1 && !skuBean.isPurchaseStatus()) {
            buyCarBean.setCtype(operation == 8 ? 2 : 1);
            buyCarBean.setGroupId(skuBean.getGroupId());
            buyCarBean.setSkuPrice(skuBean.getSkuTuanPrice());
        }
        return buyCarBean;
    }

    /**
     * Builds one checkout entry per chosen SKU, each with quantity 1, the current price and any
     * matching activity, and sends them together to the multi-item checkout. No group fields are
     * set here, so this path always orders at the current price.
     */
    public void atOnceBuyMute(List<EntityShopDetailBean.SkusBean> skusBeans) {
        ArrayList<BuyCarBean> carBeanList = new ArrayList<>();
        for (int i = 0; i < skusBeans.size(); i++) {
            EntityShopDetailBean.SkusBean sku = skusBeans.get(i);
            BuyCarBean buyCarBean = new BuyCarBean();
            buyCarBean.setSkuNum(1);
            buyCarBean.setGoodsId(sku.getGoodsId());
            buyCarBean.setCreateTime(sku.getCreateTime());
            buyCarBean.setGoodsImg(sku.getSkuBackImg());
            buyCarBean.setSkuId(sku.getSkuId());
            buyCarBean.setSkuImg(sku.getSkuBackImg());
            buyCarBean.setSkuPrice(sku.getSkuNowPrice());
            buyCarBean.setSkuName(sku.getSkuName());
            buyCarBean.setState(sku.getState());
            buyCarBean.setId(sku.getId());
            buyCarBean.setSkuStockCount(sku.getSkuStockCount());
            buyCarBean.setGoodsName(sku.getSkuName());
            buyCarBean.setActivityId(sku.getActivityId());
            buyCarBean.setActivityBean(getActivityById(sku.getActivityId()));
            buyCarBean.setSel(1);
            buyCarBean.setType(sku.getType());
            buyCarBean.setBalance(sku.getBalance() == null ? 0.0 : sku.getBalance().doubleValue());
            buyCarBean.setPurchaseStatus(sku.isPurchaseStatus());
            buyCarBean.setOrderId(sku.getOrderId());
            buyCarBean.setSkuPrice(sku.getSkuNowPrice());
            carBeanList.add(buyCarBean);
        }
        BuyCarListBean buyCarListBean = new BuyCarListBean();
        buyCarListBean.buyCarBeanList = carBeanList;
        ARouterUtils.gotoPayActivityMultiple(requireActivity(), buyCarListBean, 1);
    }

    /**
     * All chosen SKUs go into one add-to-cart request with quantity 1; an activity ID is added
     * only when the SKU has a non-empty one.
     */
    private void addCarMute(List<EntityShopDetailBean.SkusBean> skusBeans) {
        List<SkuParam> skus = new ArrayList<>();
        for (int i = 0; i < skusBeans.size(); i++) {
            if (TextUtils.isEmpty(skusBeans.get(i).getActivityId())) {
                skus.add(new SkuParam(skusBeans.get(i).getSkuId(), 1));
            } else {
                skus.add(new SkuParam(skusBeans.get(i).getSkuId(), 1, skusBeans.get(i).getActivityId()));
            }
        }
        mPresenter.addShopCar(skus);
    }

    /**
     * Returns the first activity of the selected SKU with the same ID, or null for an empty ID or
     * no match.
     */
    private ActivityDialogBean getActivityById(String activityId) {
        ActivityDialogBean data = null;
        if (!TextUtils.isEmpty(activityId)) {
            for (ActivityDialogBean activityDialogBean : activityList) {
                if (activityId.equals(activityDialogBean.getActivityId())) {
                    data = activityDialogBean;
                    break;
                }
            }
        }

        return data;
    }


    @Override
    public void getGoodsDetailSuccess(EntityShopDetailBean entityShopDetailBean) {
        this.entityShopDetailBean = entityShopDetailBean;
        GeTuiEventManager.gsManagerEnentAttribute("查看商品详情", "商品名称", entityShopDetailBean.getLongName());

        getMyCar();
        // Only a bulk value of exactly 1 counts as group goods; any other value switches the group
        // paths off.
        if (entityShopDetailBean.getBulk() == 1) {
            isCrowdOrdering = true;
        } else {
            isCrowdOrdering = false;
        }
        skuBean = entityShopDetailBean.getGoodsSkuGroups().get(0).skus.get(0);

        initSkuShop(skuBean.getSkuId());//初始化
        setSelectShop(skuBean.getSkuId(), 1);//展示单品

        List<EntityShopDetailBean.CoursesBean> courses = entityShopDetailBean.getCourses();//课程详情
        coursesBeanList.clear();
        coursesBeanList = new ArrayList<>();
        if (courses != null && courses.size() > 0) {
            for (int i = 0; i < courses.size(); i++) {
                // Keeps courses whose SKU ID equals the selected one; a course with a null SKU ID
                // would throw here, unlike the TextUtils.equals check in onItemClick.
                if (courses.get(i).getSkuId().equals(skuBean.getSkuId())) {
                    coursesBeanList.add(courses.get(i));
                }
            }
        }
        mHtml = entityShopDetailBean.getDetailHtml();
        // The HTML goes into the fixed description row, and mHtml is kept to pass to the video
        // detail screen.
        updateCourseWeb(mHtml);

        updateAllList(coursesBeanList);
        //获取购买的ID
        if (AppUtils.isLogin()) {
            mPresenter.getBuyedGoodsIds(goodId);
        } else {
            mPresenter.hideLoding();
            getCourseData(skuBean);//获取老师ID
        }
        if (mPresenter != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // The visit is recorded with the goods' long name in the view name and the goods ID as
            // key; the replies are ignored.
            hashMap.put("viewName", "课程详情-" + entityShopDetailBean.getLongName());
            hashMap.put("visitorChannel", 2);
            hashMap.put("appid", 2);
            hashMap.put("type", 1);
            hashMap.put("key", entityShopDetailBean.getGoodsId());
            mPresenter.saveVisior(hashMap);
        }
        if (openDialog) {
            if (canOpen) {
                if (muteableDialog == null) {
                    showMuteableDialog();
                }
            }
        }

    }

    /**
     * Row 0 is the description row created in findView, so this works only after findView has
     * built the adapter.
     */
    private void updateCourseWeb(String mHtml) {
        List<DetailItemType> data = mClassDetailAdapter.getData();
        data.get(0).setDescUrl(mHtml);
        mClassDetailAdapter.notifyItemChanged(0);
    }

    //收起目录
    private void closeCourseDir(int position, List<Node> list) {
        for (int i = 0; i < list.size(); i++) {
            Node node = list.get(i);
            if (node.isExpand()) {
                recursionClose(node, position + 1);
            }
            if (position + 1 < mClassDetailAdapter.getData().size()) {
                mClassDetailAdapter.remove(position + 1);
            }
        }

        mClassDetailAdapter.notifyItemChanged(position);
    }

    /**
     * Marks the node collapsed and removes its expanded descendants depth-first, each time at the
     * row right after the node, which is where its next child sits after the earlier removals.
     */
    private void recursionClose(Node node, int position) {
        node.setIsExpand(false);
        List<Node> _childrenList = node.get_childrenList();
        if (_childrenList == null || _childrenList.size() == 0) {
            return;
        }
        for (int i = 0; i < _childrenList.size(); i++) {
            Node _node = _childrenList.get(i);
            if (_node.isExpand()) {
                recursionClose(_node, position + 1);
            }
            if (position + 1 < mClassDetailAdapter.getData().size()) {
                mClassDetailAdapter.remove(position + 1);
            }
        }
    }

    //展开目录
    private void openCourseDir(int position, int index, List<Node> list) {
        List<DetailItemType> nodes = new ArrayList<>();
        for (Node node : list) {
            node.setParentIndex(index);
            DetailItemType detailItemType = new DetailItemType(5);
            detailItemType.setNode(node);
            nodes.add(detailItemType);
        }
        mClassDetailAdapter.addData(position + 1, nodes);
        mClassDetailAdapter.notifyItemChanged(position);
    }

    //刷新单个课程数据
    private void updateSingeCourse(int index) {
        List<Node> nodes = coursesBeanList.get(index).getNodes();
        if (nodes == null || nodes.size() == 0) {
            return;
        }
        List<DetailItemType> nodeItems = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            Node node = nodes.get(i);
            node.setParentIndex(index);
            node.setPosition(i);
            DetailItemType detailItemType = new DetailItemType(5);
            detailItemType.setNode(node);
            nodeItems.add(detailItemType);
        }

        if (mOperatePosition < mClassDetailAdapter.getData().size()) {
            mClassDetailAdapter.addData(mOperatePosition + 1, nodeItems);
            mClassDetailAdapter.notifyItemChanged(mOperatePosition);
        }

    }

    /**
     * Rebuilds the course rows for the current SKU. Index 0 (description) and index 1 are fixed.
     * Everything from index 2 on is replaced by one type-4 row per course, and each course's index
     * is set to its place in the list. An empty list clears the course rows. A null list returns
     * before anything is removed, so the previous rows stay.
     */
    private void updateAllList(List<EntityShopDetailBean.CoursesBean> coursesBeans) {
        if (coursesBeans == null) {
            return;
        }

        List<DetailItemType> detailItemTypes = new ArrayList<>();
        for (int i = 0; i < coursesBeans.size(); i++) {
            EntityShopDetailBean.CoursesBean coursesBean = coursesBeans.get(i);
            if (coursesBean != null) {
                coursesBean.setIndex(i);
                DetailItemType detailItemType = new DetailItemType(4);
                detailItemType.setCourse(coursesBean);
                detailItemTypes.add(detailItemType);
            }
        }
        // Example: rows [description, row 1, course 0, course 1, node] give dataCount 3, and three
        // removes at index 2 leave only the two fixed rows before the new course rows go in.
        int dataCount = mClassDetailAdapter.getData().size() - 2;
        if (dataCount > 0) {
            for (int i = 0; i < dataCount; i++) {
                mClassDetailAdapter.remove(2);
            }
        }
        mClassDetailAdapter.addData(2, detailItemTypes);
    }

    @Override
    public void showFailed(String result) {
        super.showFailed(result);
    }

    //优惠卷
    private void getCouponInfo() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("goodsId", goodId);
        mPresenter.getUserCouponsReceive(stringStringHashMap);
    }

    /*
        批量查询老师信息
     */
    private void getTeacherInfo(List<String> userIds) {
        if (userIds != null && userIds.size() > 0) {
            List<String> idList = new ArrayList<>();
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            for (String id : userIds) {
                if (!idList.contains(id)) {
                    idList.add(id);
                }
            }
            stringObjectHashMap.put("userId", StringUtil.concatenatedStringByComma(idList));
            mPresenter.getTeacherInfo(stringObjectHashMap);
        }
    }

    /**
     * 判断是否购买
     *
     * @param skusBean
     */
    private void getIsOpen(EntityShopDetailBean.SkusBean skusBean) {
        List<String> buyedGoodsIds = mPresenter.buyedGoodsIds;
        if (AppUtils.isLogin()) {
            if (buyedGoodsIds == null || buyedGoodsIds.size() == 0) {
                checkBuyed(0);
            } else {
                for (int i = 0; i < buyedGoodsIds.size(); i++) {
                    if (skusBean.getSkuId().equals(buyedGoodsIds.get(i))) {
                        checkBuyed(1);
                        return;
                    }
                }
                checkBuyed(0);
            }
        }
    }

    /**
     * Stores the purchase state, updates and refreshes an existing single-SKU dialog, and redraws
     * the bottom bar for the current skuBean.
     */
    private void checkBuyed(int type) {
        isOpenCourse = type;
        if (modelSelectDialog != null) {
            modelSelectDialog.setIsOpenCourse(type);
            modelSelectDialog.perforClick();
        }
        detailBottomStatus(skuBean);
    }

    @Override
    public void getTestIsOpen(String result) {
        if (isOpenCourse == 1) {
            return;
        }
        isOpenCourse = Integer.parseInt(result);
        if (modelSelectDialog != null) {
            modelSelectDialog.setIsOpenCourse(Integer.parseInt(result));
            modelSelectDialog.perforClick();
        }
        detailBottomStatus(skuBean);
    }

    @Override
    public void getStudyIsOpen(String result) {
        if (isOpenCourse == 1) {
            return;
        }
        isOpenCourse = Integer.parseInt(result);
        if (modelSelectDialog != null) {
            modelSelectDialog.setIsOpenCourse(Integer.parseInt(result));
            modelSelectDialog.perforClick();
        }
        detailBottomStatus(skuBean);
    }


    /**
     * Clears the teacher footer, then splits course IDs by type: type 10 go to the test-teacher
     * request, all others to the study-teacher request. Both replies arrive at getTeacherInfo, and
     * showTeacherInfoSuccess merges them.
     */
    private void getTeaCherIdS() {
        mTeacherAdapter.setNewData(null);
        List<String> testCourseIds = new ArrayList<>();
        List<String> studyCourseIds = new ArrayList<>();
        for (int i = 0; i < coursesBeanList.size(); i++) {
            if (coursesBeanList.get(i).getCourseType() == 10) {
                testCourseIds.add(coursesBeanList.get(i).getCourseId());
            } else {
                studyCourseIds.add(coursesBeanList.get(i).getCourseId());
            }
        }
        if (studyCourseIds.size() > 0) {
            mPresenter.getStudyTeacherIds(studyCourseIds);
        }
        if (testCourseIds.size() > 0) {
            mPresenter.getTestTeacherIds(testCourseIds);
        }
    }

    /*
            课程详情
         */
    private void getCourseData(EntityShopDetailBean.SkusBean selectedSkuId) {
        isOpenCourse = 0;
        if (coursesBeanList == null || coursesBeanList.size() == 0) {
            return;
        }
        getIsOpen(selectedSkuId);
        getTeaCherIdS();
        mOperatePosition = 2;
        EntityShopDetailBean.CoursesBean coursesBean = coursesBeanList.get(0);
        if (coursesBean.getCourseType() == 10) {
            mPresenter.getCourseDetail(coursesBean.getCourseId(), 0);
        } else {
            HashMap<String, Object> coursesInfoRequestBean = new HashMap<>();
            coursesInfoRequestBean.put("courseId", coursesBean.getCourseId());
            coursesInfoRequestBean.put("loginSign", AppUtils.isLogin() ? "1" : "0");
            mPresenter.getCourseInfoNew(coursesInfoRequestBean, 0);
        }
        // Stops at the first course whose type is not 10 with false; it stays true only if all
        // courses have type 10.
        for (int i = 0; i < coursesBeanList.size(); i++) {
            if (coursesBeanList.get(i).getCourseType() != 10) {
                isOnlyExam = false;
                break;
            } else {
                isOnlyExam = true;
            }
        }
    }

    @Override
    public void getBuyedGoodsIdsSucceed(List<String> result) {//刷新数据
        canOpen = true;
        getCourseData(skuBean);
        if (entityShopDetailBean != null) {
            if (openDialog) {
                if (muteableDialog == null) {
                    showMuteableDialog();
                }
            }
        }
    }


    private void detailCourseInfo(CourseInfoBean courseInfoBean, Node node) {
        goDetailVideoOrAudioFragment(courseInfoBean, node);
    }

    /**
     * Course type 1 opens the video detail with the node's play ID. Type 2 saves the audio data
     * and asks the presenter to check the course, and checkSucceed or checkFailed opens the audio
     * or video screen. Other types choose by node: typeId "1" or "5" opens the video detail
     * without a play ID, and anything else opens the audio screen without a checkout entry.
     */
    private void goDetailVideoOrAudioFragment(CourseInfoBean courseInfoBean, Node node) {
        int courseType = courseInfoBean.getType();
        String courseInfoBeanStr = JSONObject.toJSONString(courseInfoBean);
        if (courseType == 1) {
            VideoPlayerUtils.getInstance().setCourseInfoBean(courseInfoBeanStr);
            VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, getBuyCarBean());
            ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), mHtml, 2019, node.getPlayId());
        } else if (courseType == 2) {
            AudioPlayerUtils.getInstance().setCourseInfoBean(courseInfoBeanStr);
            AudioPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, getBuyCarBean());
            mPresenter.checkCourseInfo(courseInfoBean.getCourseId());
        } else {
            if (TextUtils.equals(node.typeId(), "1") || TextUtils.equals(node.typeId(), "5")) {//视频
                VideoPlayerUtils.getInstance().setCourseInfoBean(courseInfoBeanStr);
                VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, getBuyCarBean());
                ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), mHtml, 2019);
            } else {
                AudioPlayerUtils.getInstance().setCourseInfoBean(courseInfoBeanStr);
                AudioPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, null);
                ARouterUtils.goBigAudioActivity(0, 3);
            }
        }
    }

    @Override
    public void checkSucceed() {
        ARouterUtils.goBigAudioActivity(0, 3);
    }

    @Override
    public void checkFailed(String courseInfoId) {
        ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoId, null, 2019);
    }


    /**
     * Builds a presenter if none exists yet, then fetches the open group list for the goods; page
     * and size are not sent.
     */
    public void getCrowdData(int page, String size) {
        if (mPresenter == null) {
            mPresenter = new ClassShopDetailPresenter();
        }
        mPresenter.getPingTFoundList(goodId);
    }

    @Override
    public void getPingTFoundList(List<PinTFoundListBean> pinTFoundBeans) {
        if (pinTFoundBeans != null && pinTFoundBeans.size() > 0) {
            llCrowd.setVisibility(View.VISIBLE);
            if (pinTFoundBeans.size() > 2) {
                dtvMore.setVisibility(View.VISIBLE);
            }
        } else {
            llCrowd.setVisibility(View.GONE);
        }
        crowdOrderingAdapter.setNewData(pinTFoundBeans);
    }

    @Override
    public void showCourseLoading() {
        mClassDetailAdapter.setLoadingCourse(true);
        if (mTransparentDialog == null) {
            mTransparentDialog = new TransparentDialog(getActivity());
        }
    }

    @Override
    public void hideCourseLoading() {
        mClassDetailAdapter.setLoadingCourse(false);
        if (mTransparentDialog != null) {
            mTransparentDialog.dismiss();
        }
    }

    /**
     * Reads the "servicePhoneNumber" app config and returns its value, or null when that config is
     * missing.
     */
    private String getPhoneNumber() {
        String number = null;
        AppConfigBean appConfigBean = AppUtils.getAppConfig("servicePhoneNumber");
        if (appConfigBean != null) {
            number = appConfigBean.getConfigValue();
        }
        return number;
    }

    /**
     * A missing or empty number ends without a permission request; otherwise CALL_PHONE is
     * requested and the call starts only when it is granted.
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
        }, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void saveVisiorSuccess(VisitorBean visitorBean) {

    }

    @Override
    public void saveVisiorFailed(String errorMsg) {

    }

    @Override
    public void getUserCouponsReceiveSuccess(DiscountListBean data) {
        float maxMoney = 0f;
        // Asked again after each course's data (and after login): the list is refilled, not added to.
        couponBean.clear();
        if (data == null || data.getResults() == null || data.getResults().size() == 0) {
            LogUtils.e("datadatadatadata===>");
            tvCouponName.setText("暂无优惠券可领取");
            llActivityLine.setVisibility(View.GONE);
            llCoupon.setVisibility(View.GONE);
            if (getContext() != null) {
                tvCouponName.setTextColor(getContext().getResources().getColor(R.color.text_color_999999));
            }
        } else {
            boolean isClear = false;
            for (int i = 0; i < data.getResults().size(); i++) {
                if (data.getResults().get(i).getCount() > 0) {
                    couponBean.add(data.getResults().get(i));
                    isClear = true;
                }
            }
            if (isClear) {
                llSelectShopTopLine.setVisibility(View.VISIBLE);

                LogUtils.e("datadatadatadata" + data.getResults().size());
                for (int i = 0; i < data.getResults().size(); i++) {
                    if (data.getResults().get(i).getCutMoney() > maxMoney && data.getResults().get(i).getCount() > 0) {
                        maxMoney = data.getResults().get(i).getCutMoney();
                    }
                }
                if (getContext() != null) {
                    tvCouponName.setTextColor(getContext().getResources().getColor(R.color.text_color_333333));
                }
                String textSource = "使用优惠券预计减少 ¥" + StringUtil.keepTwo(maxMoney) + "元";
                tvCouponName.setText(StringUtil.getTextColorSpan(textSource, R.color.color_EA425A, "¥" + StringUtil.keepTwo(maxMoney) + "元"));
            } else {
                tvCouponName.setText("暂无优惠券可领取");
                llActivityLine.setVisibility(View.GONE);
                llCoupon.setVisibility(View.GONE);
                if (getContext() != null) {
                    tvCouponName.setTextColor(getContext().getResources().getColor(R.color.text_color_999999));
                }
            }
        }

    }

    @Override
    public void getPingTIsBuy(CommonBean data) {
        setTextBottom(data);
    }

    @Override
    public void showWXServiceInfo(WxServiceBean data) {
        if (data == null) {
            callPhone();
        } else {
            ARouterUtils.gotoWXServiceActivity();
        }
    }


    @Override
    public void userReceiveCouponsSuccess() {
        discountBean.setReceiveState("2");
        discountAdapter.notifyItemChanged(discountAdapterPosition);
    }

    /**
     * 免费开课成功，带着免费开课，加入学习
     *
     * @param data
     */
    @Override
    public void createFreeOrderSuccess(CreateOrderBean data) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示")
                .setContent("已经为您成功开课")
                .setBtLeft("立即学习")
                .setBtRight("去逛逛")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        ARouterUtils.gotoMainActivity();
                    }

                    @Override
                    public void onCancelClick() {
                        if (isOnlyExam) {
                            MainActivityListener.getInstance().getOnSelectPositionListener().onPositionClick(2);
                            ARouterUtils.gotoMainActivity(2);
                        } else {
                            MainActivityListener.getInstance().getOnSelectPositionListener().onPositionClick(1);
                            ARouterUtils.gotoMainActivity(1);
                        }

                    }
                })
                .show();
    }

    @Override
    public void showStudyInfoSuccess(LearnBean data) {
        if (data != null && data.getResults() != null && data.getResults().size() > 0) {
            if (AppUtils.isLogin()) {
                mPresenter.getWXServiceInfo();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void getCourseDetailSuccess(GetCourseDetailBean data, int parentIndex) {
        if (data == null) {
            return;
        }
        CourseInfoBean courseInfoBean = new CourseInfoBean();
        courseInfoBean.setIsOpenCourse(data.isOpenCourse);
        courseInfoBean.setCourseId(data.courseId);
        courseInfoBean.setCourseName(data.courseName);
        courseInfoBean.setCoverUrl(data.coverUrl);
        courseInfoBean.setType(10);
        this.courseInfoBean = courseInfoBean;
        setTextBottom(null);
        List<Node> nodes = ExameNodeHelper.getExameNodes(data);
        coursesBeanList.get(parentIndex).setCourseInfoBean(courseInfoBean);
        coursesBeanList.get(parentIndex).setShowList(true);
        coursesBeanList.get(parentIndex).setNodes(ExameNodeHelper.sortNodes(nodes));
        updateSingeCourse(parentIndex);
        detailBottomStatus(skuBean);
        getCouponInfo();

    }

    @Override
    public void getKeFuIdSuccess(ChatCustomerServicedIdBean data) {
        if (data != null) {
            MsgDetailActivity.startActivityTo(requireActivity(), data);
        } else {
            callPhone();
        }
    }

    @Override
    public void getKeFuIdFailed(String errorMsg) {
        callPhone();
    }

    @Override
    public void getCourseDetailFailed(String errorMsg) {

    }

    @Override
    public void showCourseInfoSuccess(CourseInfoBean courseInfoBean, int data) {
        this.courseInfoBean = courseInfoBean;
        courseInfoBean.setGoodsId(goodId);
        List<Node> courseInfo = NodeHelper.getCourseInfo(courseInfoBean);
        coursesBeanList.get(data).setShowList(true);
        coursesBeanList.get(data).setNodes(NodeHelper.sortNodes(courseInfo));
        coursesBeanList.get(data).setCourseInfoBean(courseInfoBean);
        updateSingeCourse(data);
        detailBottomStatus(skuBean);
        getCouponInfo();
    }

    //老师
    @Override
    public void showTeacherInfoSuccess(List<TeacherIntroduceBean> data) {
        if (mTeacherAdapter.getData().size() == 0) {
            mTeacherAdapter.setNewData(data);
        } else {
            List<TeacherIntroduceBean> teacherIntroduceBeans = new ArrayList<>();
            for (TeacherIntroduceBean newTeacher : data) {
                boolean exists = false;
                for (TeacherIntroduceBean teacherIntroduceBean : mTeacherAdapter.getData()) {
                    if (TextUtils.equals(String.valueOf(teacherIntroduceBean.getUserId()), String.valueOf(newTeacher.getUserId()))) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    teacherIntroduceBeans.add(newTeacher);
                }
            }
            mTeacherAdapter.addData(teacherIntroduceBeans);
        }
    }

    /**
     * Updates the row saved by the teacher click listener. The label shown is chosen by
     * showFollowLabel(0).
     */
    @Override
    public void userFollowBindSuccess(UserFollowBean data) {
        // attentionView and the other follow fields were saved by the teacher click listener, so
        // this updates the row that sent the request.
        attentionView.setSelected(true);
        teacherIntroduceBean.setFollow(true);
        showFollowLabel(0);
        teacherIntroduceAdapter.notifyItemChanged(teacherIntroduceAdapterPosition);


    }

    /**
     * Finds the follow label of the saved row; when the row is not laid out the lookup gives null
     * and nothing shows. Otherwise type 0 shows the followed text, any other type the cancel text,
     * and the label hides again after 1000 ms.
     */
    private void showFollowLabel(int type) {
        TextView tvAttention = (TextView) teacherIntroduceAdapter.getViewByPosition(tvTeacher, teacherIntroduceAdapterPosition, R.id.tv_attention);
        if (tvAttention != null) {
            if (type == 0) {
                tvAttention.setText("已关注");
            } else {
                tvAttention.setText("取消关注");
            }
            tvAttention.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvAttention.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    @Override
    public void userFollowCancelSuccess() {
        attentionView.setSelected(false);
        teacherIntroduceBean.setFollow(false);
        showFollowLabel(1);
        teacherIntroduceAdapter.notifyItemChanged(teacherIntroduceAdapterPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CrowdTimeHelper.getInstance().destroyTimeOne();
        if (crowdOrderingAdapter != null) crowdOrderingAdapter.cancelAllTimers();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void OnBannerClick(Object data, int position) {

    }

    @Override
    public void onItemClick(EntityShopDetailBean.SkusBean skusBean) {
        skuBean = skusBean;
        initSkuShop(skusBean.getSkuId());//初始化


        List<EntityShopDetailBean.CoursesBean> courses = entityShopDetailBean.getCourses();//课程详情
        coursesBeanList.clear();
        coursesBeanList = new ArrayList<>();
        if (courses != null) {
            for (int i = 0; i < courses.size(); i++) {
                if (TextUtils.equals(courses.get(i).getSkuId(), skuBean.getSkuId())) {
                    coursesBeanList.add(courses.get(i));
                }
            }
        }
        updateAllList(coursesBeanList);
        getCourseData(skuBean);
    }

    @Override
    public void onNumberChange(EntityShopDetailBean.SkusBean skusBean, int number) {
        skuBean = skusBean;
        setSelectShop(skusBean.getSkuId(), number);//展示单品

    }

    @Override
    public void onJoinBuyCar(EntityShopDetailBean.SkusBean skusBean, int number) {
        if (AppUtils.checkLogin()) {
            return;
        }
        skuBean = skusBean;
        joinBuyCar(skusBean, number);
    }

    /**
     * Sends the SKU and number as one cart item, with the activity ID only when it is non-empty;
     * addShopCarSuccess handles the reply.
     */
    private void joinBuyCar(EntityShopDetailBean.SkusBean skusBean, int number) {
        skuBean = skusBean;
        List<SkuParam> skus = new ArrayList<>();
        if (TextUtils.isEmpty(skusBean.getActivityId())) {
            skus.add(new SkuParam(skusBean.getSkuId(), number));
        } else {
            skus.add(new SkuParam(skusBean.getSkuId(), number, skusBean.getActivityId()));
        }
        mPresenter.addShopCar(skus);
        if (skuBean != null && entityShopDetailBean != null) {
            GeTuiEventManager.gsManagerEnentAttributes("商品详情-加入购物车", new String[]{"商品名称", "单品名称"}, new String[]{entityShopDetailBean.getLongName(), skusBean.getSkuName()});
        }
    }

    @Override
    public void onAtOnceBuy(EntityShopDetailBean.SkusBean skusBean, int number) {
        skuBean = skusBean;
        if (isOpenCourse == 1) {//已购买
            toLearn();
        } else {
            atOnceBuy();
        }
    }


    /**
     * Fills the header, banner, activity and service rows for one SKU. isZer0 is true only for a
     * current price equal to 0, so 0.01 counts as paid. The first matching activity is preselected
     * and its ID written onto skuBean; a goods with no services or activities hides those rows.
     */
    private void initSkuShop(String skuId) {

        //免费
        if (skuBean.getSkuNowPrice() == 0) {
            isZer0 = true;
        } else {
            isZer0 = false;
        }

        if (skuBean.getSkuNowPrice() == 0) {
            tvMoney.setText("免费");
            tvMoney.setTextSize(12);
            tvFuHao.setVisibility(View.GONE);
            tvCutMoney.setVisibility(View.GONE);
        } else {
            tvFuHao.setVisibility(View.VISIBLE);
            tvCutMoney.setVisibility(View.VISIBLE);
            // Paid prices use size 21 with the old price struck through; the free label uses size
            // 12 and hides the currency sign and old price.
            tvMoney.setTextSize(21);
            tvMoney.setText(StringUtil.loseZero(skuBean.getSkuNowPrice()));
            String cutMoneyText = "¥" + StringUtil.loseZero(skuBean.getSkuOldPrice());
            tvCutMoney.setText(StringUtil.getDeleteLineSpan(cutMoneyText, 0, cutMoneyText.length()));
        }

        shopTitle.setText(skuBean.getSkuName());
        tvDesc.setText(skuBean.getDesp());


        List<EntityShopDetailBean.RollImgsBean> rollImgs = entityShopDetailBean.getRollImgs();
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        } else {
            bannerList.clear();
        }
        if (rollImgs != null && rollImgs.size() > 0) {
            for (int i = 0; i < rollImgs.size(); i++) {
                if (TextUtils.equals(rollImgs.get(i).getSkuId(), skuId)) {
                    bannerList.add(rollImgs.get(i).getRollImg());
                }
            }
        }
        // The SKU back image fills in only when no roll image matched, so the banner has at least
        // one image if the SKU has a back image.
        if (bannerList.size() == 0 && !TextUtils.isEmpty(skuBean.getSkuBackImg())) {
            bannerList.add(skuBean.getSkuBackImg());
        }
        if (bannerList.size() > 0 && !fromLiveCar) {
            banner.addBannerLifecycleObserver(this) //添加生命周期观察者
                    .setAdapter(new HomePageImageHelper(bannerList))
                    .start();
        }
        // In live mode the banner is hidden and the first image is loaded into a fixed holder; an
        // empty image list would throw IndexOutOfBoundsException from get(0).
        if (fromLiveCar) {
            banner.setVisibility(View.GONE);
            banner_holder.setVisibility(View.VISIBLE);
            GlideUtils.loadImageCrop(getContext(), bannerList.get(0), banner_holder);
            toolbar.setNavigationIcon(null);
            share_btn.setVisibility(View.INVISIBLE);
        }


        List<EntityShopDetailBean.AcsBean> acsBeans = entityShopDetailBean.getAcs();
        if (acsBeans != null && acsBeans.size() > 0) {
            if (activityList == null) {
                activityList = new ArrayList<>();
            } else {
                activityList.clear();
            }
            for (EntityShopDetailBean.AcsBean acsBean : acsBeans) {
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
            if (activityList.size() == 0) {
                tvActivityPresent.setText("暂无活动");
                llActivity.setVisibility(View.GONE);
                llActivityLine.setVisibility(View.GONE);
            } else {
                llActivity.setVisibility(View.VISIBLE);
                llSelectShopTopLine.setVisibility(View.VISIBLE);
                tvActivityPresent.setText(activityList.get(0).getName());
                // The preselected activity is stored on skuBean so checkout and the cart carry it
                // without the user opening the activity dialog.
                skuBean.setActivityId(activityList.get(0).getActivityId());
            }
        } else {
            tvActivityPresent.setText("暂无活动");
            llActivityLine.setVisibility(View.GONE);
            llActivity.setVisibility(View.GONE);
        }


        List<EntityShopDetailBean.SersBean> sersBeans = entityShopDetailBean.getSers();
        if (sersBeans != null && sersBeans.size() > 0) {
            if (serviceList == null) {
                serviceList = new ArrayList<>();
            } else {
                serviceList.clear();
            }
            for (EntityShopDetailBean.SersBean sersBean : sersBeans) {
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
            if (serviceList.size() == 0) {
                tvServiceDesc.setText("暂无服务");
                llServer.setVisibility(View.GONE);
                llSelectShopLine.setVisibility(View.GONE);
            } else {
                llServer.setVisibility(View.VISIBLE);
                tvServiceDesc.setText(serviceList.get(0).getServiceName());
            }
        } else {
            tvServiceDesc.setText("暂无服务");
            llServer.setVisibility(View.GONE);
            llSelectShopLine.setVisibility(View.GONE);
        }
    }

    /**
     * 设置回显单品
     */
    private void setSelectShop(String skuId, int number) {
        if (propBeans == null) {
            propBeans = new ArrayList<>();
        } else {
            propBeans.clear();
        }
        List<EntityShopDetailBean.PropBean> props = entityShopDetailBean.getProps();
        if (props != null && props.size() > 0) {
            for (int i = 0; i < props.size(); i++) {
                if (TextUtils.equals(skuId, props.get(i).getSkuId())) {
                    propBeans.add(props.get(i));
                }
            }
        }
        StringBuilder text = new StringBuilder(skuBean.getSkuName());
        if (propBeans != null && propBeans.size() > 0) {
            for (int j = 0; j < propBeans.size(); j++) {
                text.append(propBeans.get(j).getPropValue());
                text.append(",  ");
                text.append(propBeans.get(j).getPropValue());
            }
        }
        tvSelectShop.setText(text.toString());
    }

    @Override
    public void onUseClick(TextView tvReceive, int position, DiscountBean data, DiscountAdapter adapter) {
        discountAdapter = adapter;
        discountBean = data;
        discountAdapterPosition = position;
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("ruleId", data.getRuleId());
        mPresenter.userReceiveCoupons(stringStringHashMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.class_shop_detail_layout;
    }

    @Override
    protected void findView(View view) {
        EventBus.getDefault().register(this);
        initBanner();
        List<DetailItemType> detailItemTypes = new ArrayList<>();
        detailItemTypes.add(new DetailItemType(2));
        DetailItemType detailItemType = new DetailItemType(3);
        detailItemTypes.add(detailItemType);
        View detailFooter = getLayoutInflater().inflate(R.layout.detail_teacher_footer, null);
        initFooterView(detailFooter);
        mClassDetailAdapter = new ClassDetailAdapter(detailItemTypes);
        mClassDetailAdapter.addFooterView(detailFooter);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mSmoothTopScroller = new SmoothTopScroller(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mClassDetailAdapter);
    }

    /**
     * The teacher list lives in the footer view, and showFollowLabel looks rows up in tvTeacher by
     * position.
     */
    private void initFooterView(View view) {
        mTeacherAdapter = new TeacherIntroduceAdapter(0);
        tvTeacher = view.findViewById(R.id.rv_teacher);

        tvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvTeacher.setAdapter(mTeacherAdapter);
    }


    /**
     * Banner pages turn every 5000 ms with an indicator 20 dp above the bottom. The group list
     * click sets the tapped group's ID on skuBean and opens the single-SKU dialog with operation
     * 8, so getBuyCarBean orders it as a join.
     */
    protected void initBanner() {
        banner.setLoopTime(5000);
        banner.setIndicator(new CircleIndicator(getContext()));
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        margins.bottomMargin = SizeUtils.dp2px(20);
        banner.setIndicatorMargins(margins);

        switchTab.setLeftClick(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        crowdOrderingAdapter = new CrowdOrderingAdapter(1);
        crowdOrderingAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.checkLogin()) {
                return;
            }
            List<PinTFoundListBean> pinTFoundBeans = crowdOrderingAdapter.getData();
            AppUtils.getUserInfoBean();
            if (modelSelectDialog != null) {
                modelSelectDialog = null;
            }
            modelSelectDialog = new ModelSelectDialog(this, 1, 8, goodId);
            modelSelectDialog.setOnItemFlowAdapterClickListener(this);
            skuBean.setGroupId(pinTFoundBeans.get(position).getGroupId());
            modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, isOpenCourse, mPresenter.buyedGoodsIds);
            modelSelectDialog.setNumber(1);
            modelSelectDialog.show();
        });

        rvCrowdOrdering.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCrowdOrdering.setAdapter(crowdOrderingAdapter);
    }

    @Override
    protected void getBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            goodId = bundle.getString("goodId");
            fromLiveCar = bundle.getBoolean("fromLiveCar");
            openDialog = bundle.getBoolean("openDialog");
        }
    }

    @Override
    protected void initListener() {
        banner.setOnBannerListener(this);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            // remainingRange is the scroll range still left. Below 220 px the title shows and the
            // toolbar turns solid.
            int totalScrollRange = layout.getTotalScrollRange();
            int distance = Math.abs(verticalOffset);
            int remainingRange = totalScrollRange - distance;
            if (remainingRange < 220) {
                titleTv.setVisibility(View.VISIBLE);
                // Example: 100 px remaining gives alpha 0.03, and 3 px remaining gives 1.0.
                titleTv.setAlpha(3f / remainingRange);
                toolbar.setBackgroundColor(getResources().getColor(R.color.color_bg_main));
            } else {
                titleTv.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
        toolbar.setNavigationOnClickListener(v -> {
            finishActivity();
        });

        // Returning false leaves the touch to the RecyclerView and only records that the scroll
        // came from the user.
        mRecyclerView.setOnTouchListener((View v, MotionEvent event) -> {
            isTouchScroll = true;
            return false;
        });

        // Reads the row under the list's top-left corner: row 0 highlights tab 0, rows 1 up to the
        // last data row highlight tab 1, and the footer highlights tab 2. Example: with 5 data
        // rows, position 5 is the footer and selects tab 2.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isTouchScroll) {
                    View view = recyclerView.findChildViewUnder(0, 0);
                    if (view != null) {
                        int curentPosition = mLinearLayoutManager.getPosition(view);
                        if (curentPosition == 0) {
                            switchTab.selectTabPosition(0);
                        }
                        if (curentPosition >= 1 && curentPosition <= mClassDetailAdapter.getData().size() - 1) {
                            switchTab.selectTabPosition(1);
                        }
                        if (curentPosition > mClassDetailAdapter.getData().size() - 1) {
                            switchTab.selectTabPosition(2);
                        }
                    }
                }
            }
        });

        // Saves the tapped row's view, position, adapter and teacher before the request, because
        // the follow callbacks update that saved row; the follow state decides between cancel and
        // bind.
        mTeacherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isFastClick()) {
                return;
            }
            attentionView = view;
            teacherIntroduceAdapterPosition = position;
            teacherIntroduceAdapter = (TeacherIntroduceAdapter) adapter;
            teacherIntroduceBean = teacherIntroduceAdapter.getData().get(position);
            if (view.getId() == R.id.attention) {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("userId", String.valueOf(teacherIntroduceBean.getUserId()));
                if (teacherIntroduceBean.isFollow()) {
                    mPresenter.userFollowCancel(stringStringHashMap);
                } else {
                    mPresenter.userFollowBind(stringStringHashMap);
                }
            }
        });

        switchTab.setOnTabShopClickListener(this);
        // A course row with loaded nodes toggles its node rows open or closed. Without nodes the
        // row's position becomes mOperatePosition and its details are loaded by type, so the reply
        // inserts nodes under this row; a position of -1 is ignored.
        mClassDetailAdapter.setOnItemClickListener((detailItem, parentPostion) -> {
            if (detailItem.getNodes() != null && detailItem.getNodes().size() > 0) {
                if (detailItem.isShowList()) {
                    detailItem.setShowList(false);
                    closeCourseDir(parentPostion, detailItem.getNodes());
                } else {
                    detailItem.setShowList(true);
                    openCourseDir(parentPostion, detailItem.getIndex(), detailItem.getNodes());
                }
            } else {
                if (parentPostion == -1) {
                    return;
                }
                mOperatePosition = parentPostion;
                if (detailItem.getCourseType() == 10) {//练习
                    mPresenter.getCourseDetail(detailItem.getCourseId(), detailItem.getIndex());
                } else {
                    HashMap<String, Object> coursesInfoRequestBean = new HashMap<>();
                    coursesInfoRequestBean.put("courseId", detailItem.getCourseId());
                    coursesInfoRequestBean.put("loginSign", AppUtils.isLogin() ? "1" : "0");
                    mPresenter.getCourseInfoNew(coursesInfoRequestBean, detailItem.getIndex());
                }
            }
        });
        // Playback is allowed when the course is open or the node is a preview. Type 10 courses go
        // to the exam tab, typeId "1" or "2" plays, typeId "5" is a live session that needs login
        // and status 1 or 3, and other nodes are documents. Locked nodes offer a free opening for
        // free goods, a notice when the SKU is marked purchased, or a buy prompt otherwise.
        mClassDetailAdapter.setOnNodeItemClickListener((detailItem, node) -> {
            if (detailItem == null) {
                return;
            }
            if (detailItem.getIsOpenCourse() == 1 || node.tryListen() == true) {//试听课程试听--//已购买，正常播放
                if (detailItem.getType() == 10) {//考试
                    ARouterUtils.gotoMainActivity(2);
                    return;
                }
                if (TextUtils.equals(node.typeId(), "1") || TextUtils.equals(node.typeId(), "2")) {
                    detailCourseInfo(detailItem, node);
                } else {
                    if (TextUtils.equals(node.typeId(), "5")) {
                        if (AppUtils.checkLogin()) {
                            return;
                        }
                        // Status 1 or 3 plays, status 2 shows the ended toast, and any other
                        // status shows the not-started toast.
                        if (node.status() == 1 || node.status() == 3) {
                            detailCourseInfo(detailItem, node);
                        } else {
                            if (node.status() == 2) {//结束
                                ToastUtils.show("直播已结束!");
                            } else {
                                ToastUtils.show("直播未开始!");
                            }
                        }
                    } else {
                        // The tapped course replaces courseInfoBean so detailWordInfo fetches the
                        // file for that course.
                        courseInfoBean = detailItem;
                        detailWordInfo(node);
                    }
                }
            } else if (isZer0) {//免费
                new ConfirmDialog(getActivity())
                        .setTitle("温馨提示")
                        .setContent("该课程为免费学习课程,是否为您免费开通?")
                        .setBtLeft("立即开通")
                        .setBtRight("暂时不用")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                atOnceBuy();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        }).show();
            } else {
                // Here the SKU is marked purchased but this course is not open, so only a notice
                // is shown.
                if (isOpenCourse == 1) {//已购买,不播放
                    ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                    confirmDialog
                            .setTitle("温馨提示")
                            .setContent("你还未购买该课程")
                            .setBtRight("知道了")
                            .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            }).show();
                } else {
                    new ConfirmDialog(getActivity())
                            .setTitle("温馨提示")
                            .setContent("你还未购买该课程,您可以")
                            .setBtLeft("继续逛逛")
                            .setBtRight("立即购买")
                            .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    // The buy prompt follows the same split as the buy button:
                                    // group goods open operation 2 and others the multi-SKU
                                    // dialog.
                                    if (isCrowdOrdering) {//拼团
                                        if (modelSelectDialog != null) {
                                            modelSelectDialog = null;
                                        }
                                        modelSelectDialog = new ModelSelectDialog(ClassShopDetailFragment.this, 1, 2, goodId);
                                        modelSelectDialog.setEntityShopDetailBean(entityShopDetailBean, skuBean, isOpenCourse, mPresenter.buyedGoodsIds);
                                        modelSelectDialog.setOnItemFlowAdapterClickListener(ClassShopDetailFragment.this);
                                        modelSelectDialog.show();

                                    } else {
                                        showMuteableDialog();
                                    }
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            }).show();

                }

            }
        });
    }

    /**
     * 课程资料
     */
    private void detailWordInfo(Node node) {
        // Looks up the file by the course of the tapped node, held in courseInfoBean, and the node's play
        // ID. It downloads the file and opens it. A null lookup opens nothing, and onComplete
        // still hides the loading view.
        SingleHttp.getInstance().findOneVideo(courseInfoBean.getCourseId(), node.getPlayId(), courseInfoBean.getVersion(), new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onFinish(AliVodVideoInfo data) {
                if (data != null) {
                    OpenDocUtils.downDocFile(data.getUrl(), new OpenDocUtils.DownDocListener() {
                        @Override
                        public void onStart() {
                            showLoading("");
                        }

                        @Override
                        public void onFinish() {
                            hideLoading();
                        }

                        @Override
                        public void onData(File file) {
                            ARouterUtils.gotoOfficeFileActivity(courseInfoBean.getCourseId(), data.getTitle(), file.getAbsolutePath());
                        }
                    });
                }
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void initData() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("goodsId", goodId);
        if (mPresenter == null) {
            mPresenter = new ClassShopDetailPresenter();
        }
        mPresenter.getGoodsDetail(stringStringHashMap);
        getCrowdData(1, "2");
    }

    @Override
    protected ClassShopDetailPresenter createPresenter() {
        return new ClassShopDetailPresenter();
    }

    @Override
    public TitleView getTitle() {
        return null;
    }

    @Override
    public void onTabOneClick() {
        autoPositionItem(0);
    }

    @Override
    public void onTabTwoClick() {
        autoPositionItem(1);
    }

    @Override
    public void onTabThreeClick() {
        autoPositionItem(2);
    }

    /**
     * Collapses the app bar and smooth scrolls so the target row lands at the top. Tabs 0 and 1 go
     * to rows 0 and 1, and tab 2 goes to the data size, which is the footer's position; for
     * example, 6 rows scroll to position 6.
     */
    private void autoPositionItem(int position) {
        isTouchScroll = false;
        switchTab.selectTabPosition(position);
        appBarLayout.setExpanded(false, true);
        if (position == 2) {
            int itemCount = mClassDetailAdapter.getData().size();
            mSmoothTopScroller.setTargetPosition(itemCount);
        } else {
            mSmoothTopScroller.setTargetPosition(position);
        }

        mLinearLayoutManager.startSmoothScroll(mSmoothTopScroller);
    }

    @Override
    public void getTestTeacherIds(List<String> data) {
        getTeacherInfo(data);
    }

    @Override
    public void getStudyTeacherIds(List<String> data) {
        getTeacherInfo(data);
    }
}
