/*
 * Builds the "my" profile tab: a login-dependent header, income figures, an unread-message badge,
 * up to two recent orders and up to two downloaded course categories, plus a share action. Data
 * arrives in a chain of presenter callbacks. When logged in, initData asks for user info.
 * showPersonInfoData then requests shop income, getShopDetailMoneySuccess requests messages, and
 * getMessageSuccess ends the chain. Downloads are read locally from DownLoadUtil on each resume.
 * Views come from ButterKnife bindings, and both adapters are created in findView before
 * initListener attaches their click handlers.
 */
package com.quamemex.fq.ui.user.fragment;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.MyContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.ShareInfoBean;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.WxServiceBean;
import com.quamemex.fq.common.Config;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.presenter.MyPresenter;
import com.quamemex.fq.ui.user.adapter.DownCourseAdapter;
import com.quamemex.fq.ui.user.adapter.MyOrderListAdapter;
import com.quamemex.fq.ui.user.adapter.PopLiveNumberAdapter;
import com.quamemex.fq.ui.user.beans.MyOrderOuter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.DownLoadUtil;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.ShareUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.quamemex.fq.video.model.AliVodDownloadResource;
import com.quamemex.fq.widget.MyListCustomView;
import com.quamemex.fq.widget.NiceImageView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the MyContract view, so the presenter created in createPresenter reports each request's
 * result back through the success and fail callbacks below.
 */
public class MyFragment extends BasePresenterFragment<MyPresenter, MyContract.IMyView> implements MyContract.IMyView {
    @BindView(R.id.cv_msg_icon)
    MyListCustomView cvIconMsg;
    @BindView(R.id.my_header)
    NiceImageView myHeader;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_tag)
    TextView tvMyTag;
    @BindView(R.id.tv_mouth_income)
    TextView tvMouthIncome;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.rv_my_buy)
    RecyclerView rvMyBuy;
    @BindView(R.id.ll_shop_content)
    LinearLayout llShopContent;
    @BindView(R.id.view_shop)
    View viewShop;
    @BindView(R.id.ll_order_title)
    LinearLayout llOrderTitle;
    @BindView(R.id.ll_shop_top)
    LinearLayout llShopTop;
    @BindView(R.id.iv_ad)
    LinearLayout ivAd;
    @BindView(R.id.rv_my_video)
    RecyclerView rvMyVideo;
    @BindView(R.id.cv_coupon_icon)
    MyListCustomView cvCouponIcon;
    @BindView(R.id.cv_icon_money)
    MyListCustomView cvIconMoney;
    @BindView(R.id.cv_icon_xin_yuan)
    MyListCustomView cvIconXinYuan;
    @BindView(R.id.download_layout)
    LinearLayout downloadLayout;
    @BindView(R.id.iv_my_setting)
    ImageView ivMySetting;
    @BindView(R.id.tv_son_name)
    TextView tvSonName;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_need_offset)
    NestedScrollView viewNeedOffset;
    @BindView(R.id.more_download_txt)
    TextView moreDownloadTxt;
    @BindView(R.id.my_two_code)
    ImageView myTwoCode;

    /**
     * Created in findView and fed by showMyOrder; initListener reads its data to find the clicked
     * order number.
     */
    private MyOrderListAdapter myOrderListAdapter;
    private PopLiveNumberAdapter popMySonAdapter;
    private PopupWindow popupWindow;
    /**
     * Stays empty in this class; initPopWindow does not fill it.
     */
    private List<String> popMySonList = new ArrayList<>();
    /**
     * Holds at most two orders, the slice of the latest list that showMyOrder passes to the
     * adapter.
     */
    private List<MyOrderOuter> myOrderListBeanList = new ArrayList<>();
    /**
     * Holds every category with at least one downloaded resource, even though the adapter shows
     * only two of them; the "more" link passes this full list on.
     */
    private List<AliVodDownloadCategory> downLoadCategoryLst = new ArrayList<>();
    private DownCourseAdapter downCourseAdapter;
    /**
     * Four fallback share descriptions, used by the iv_ad share when the request bean carries no
     * description.
     */
    private String[] shareTitle = { "每个人的一生中，都要经历一次的财商大学。我邀请你加入【明途课堂】，和我一起开启财富之门。",
            "谁说人生没有捷径？跟对人就是人生的捷径！加入【明途课堂】，跟着名师一起学习财商。",
            "贯穿完整生命周期的财商课程，满足人生不同阶段的金融需求，就在【明途课堂】。",
            "金赛道财商游戏，专为中国家庭量身定制，让财商教育不再是纸上谈兵！快来【明途课堂】体验吧！" };

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * Reloads the header only when Config.isLoadDataAgainMy is set or the user is logged out. The
     * download section is rebuilt from local storage on every resume while logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Config.isLoadDataAgainMy) {
            initData();
            // Clears the flag after the reload so the next resume does not refetch unless another
            // screen sets it again.
            Config.isLoadDataAgainMy = false;
        }
        if (AppUtils.isLogin()) {
            initDownCourseInfo();
        } else {
            // The null check guards against onResume running before the view bindings exist.
            if (downloadLayout != null) {
                downloadLayout.setVisibility(View.GONE);
            }
        }
        if (!AppUtils.isLogin()) {
            initData();
        }
    }

    @Override
    protected void initListener() {
        // Fades in the title bar as the page scrolls. At the top it is transparent; below the top
        // both bar and title alpha follow scrollY.
        viewNeedOffset.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            LogUtils.i("scrollX" + scrollX + "scrollY" + scrollY + "oldScrollX" + oldScrollX + "oldScrollY" + oldScrollY);
            if (scrollY <= 0) {
                tvTitleCenter.setTextColor(getResources().getColor(R.color.transparent));
                rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                // At 0.02 per pixel, scrollY 25 gives alpha 0.5 and scrollY 50 reaches full
                // opacity.
                rlTitle.setAlpha(scrollY * 0.02f);
                tvTitleCenter.setAlpha(scrollY * 0.02f);
                tvTitleCenter.setTextColor(getResources().getColor(R.color.black));
                int white = getResources().getColor(R.color.white);
                rlTitle.setBackgroundColor(white);
            }

        });
        myOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the order number by position in the adapter's current data, which is at
                // most the two orders set by showMyOrder.
                ARouterUtils.gotoOrderDetailActivity(0, myOrderListAdapter.getData().get(position).getOrderNo());

            }
        });

        downCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter data is the list of AliVodDownloadCategory set in
                // initDownCourseInfo, so the cast matches what was stored.
                ARouterUtils.gotoDownFileEditActivity((AliVodDownloadCategory) adapter.getData().get(position));
            }
        });
    }

    /**
     * When logged in, this shows the logged-in-only views and starts the presenter chain with
     * getUserInfo; the name, avatar and tag are filled later by setPersonInfo. When logged out, it
     * resets the header to the sign-in prompt, default avatar and no border, and hides the share
     * banner.
     */
    @Override
    public void initData() {
        if (AppUtils.isLogin()) {
            tvSonName.setVisibility(View.VISIBLE);
            tvSonName.setVisibility(View.VISIBLE);
            ivAd.setVisibility(View.VISIBLE);
            mPresenter.getUserInfo();
        } else {
            tvMyName.setText("请登录账号");
            myHeader.setImageResource(R.drawable.icon_def_header);
            tvMyTag.setVisibility(View.GONE);
            myHeader.setBorderWidth(0);
            ivAd.setVisibility(View.GONE);
            if (getActivity() != null)
                tvMyName.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * Rebuilds the download section from local storage. It rebuilds the category list from
     * scratch, attaches each category's resources, and keeps only categories that have at least
     * one resource.
     */
    private void initDownCourseInfo() {
        downLoadCategoryLst.clear();
        List<AliVodDownloadCategory> consList = DownLoadUtil.getDownLoadCategory(getActivity());
        if (consList != null && consList.size() > 0) {
            for (int i = 0; i < consList.size(); i++) {
                String id = consList.get(i).getId();
                // A category with no stored resources is skipped, so an empty category never
                // appears in the list.
                List<AliVodDownloadResource> downLoudLst = DownLoadUtil.getDownloadByCategoryId(getActivity(), id);
                if (downLoudLst != null && downLoudLst.size() > 0) {
                    consList.get(i).setResourceList(downLoudLst);
                    downLoadCategoryLst.add(consList.get(i));
                }
            }
        }
        if (downLoadCategoryLst != null && downLoadCategoryLst.size() > 0) {
            downloadLayout.setVisibility(View.VISIBLE);
            // With five qualifying categories, only the first two are shown, and
            // downLoadCategoryLst keeps all five. With none, the whole section is hidden.
            if (downLoadCategoryLst.size() > 2) {
                downCourseAdapter.setNewData(downLoadCategoryLst.subList(0, 2));
            } else {
                downCourseAdapter.setNewData(downLoadCategoryLst);
            }
        } else {
            downloadLayout.setVisibility(View.GONE);
        }
    }

    //初始化推送列表
    private void initMessageInfo() {
        // Visibility callbacks can arrive before createPresenter has run, so the request is
        // skipped when there is no presenter yet.
        if (mPresenter == null) {
            return;
        }
        // The message request is scoped by appId "2"; getMyOrder uses the same app id, but as an
        // Integer.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("appId", "2");
        mPresenter.getMessageData(parms);
    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected boolean isLazyLoading() {
        return true;
    }

    @Override
    protected void findView(View view) {

        myOrderListAdapter = new MyOrderListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvMyBuy.setHasFixedSize(true);
        rvMyBuy.setNestedScrollingEnabled(false);
        rvMyBuy.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMyBuy.setAdapter(myOrderListAdapter);


        downCourseAdapter = new DownCourseAdapter();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setSmoothScrollbarEnabled(true);
        layoutManager1.setAutoMeasureEnabled(true);
        rvMyVideo.setHasFixedSize(true);
        rvMyVideo.setNestedScrollingEnabled(false);
        rvMyVideo.setLayoutManager(layoutManager1);
        rvMyVideo.setAdapter(downCourseAdapter);

    }

    /**
     * The numeric ids in the annotation are resource ids; the switch below matches them through
     * R.id constants. Most branches that open a user-specific screen first call
     * AppUtils.checkLogin() and stop when it returns true.
     */
    @OnClick({2131296672, 2131296671, 2131296679, 2131296677, 2131296673, 2131296678, 2131296670, 2131296681,
            2131297124, 2131297603, 2131297205, 2131297598, 2131298599, 2131297223, 2131296675, 2131298498, 2131296676,
            2131296674, 2131298381, 2131298527, 2131297545})
    public void onViewClicked(View view) {
        // Drops repeated taps that isFastClick reports as too close together, so a double tap does
        // not open two screens or start two share requests.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.cv_msg_icon:
                if (AppUtils.checkLogin()) return;
                // Clears the unread badge before opening the message screen; getMessageSuccess
                // sets it again on the next count.
                cvIconMsg.setTvMessageShow(false);
                ARouterUtils.gotoCommonActivity(getActivity(), 1013, 0);
                break;
            case R.id.cv_order_icon:
                //跳转到我的订单列表
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoMyOrderActivity(0);
                break;
            case R.id.cv_notes_icon:
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoMyNoteActivity();
                break;
            case R.id.cv_history_icon:
                if (AppUtils.checkLogin()) return;
                //历史记录
                ARouterUtils.gotoCommonActivity(getActivity(), 1023, 0);
                break;
            case R.id.cv_icon_xin_yuan:
                ARouterUtils.gotoCommonActivity(getActivity(), 1028, 0);
                break;
            case R.id.cv_statistics_icon:
                showToast("暂未开通");
                break;
            case R.id.tv_son_name:
            // Both the sub-name text and its arrow fall through to the same popup call.
            case R.id.iv_san_up:
                initPopWindow();
                break;
            case R.id.iv_my_setting:
                ARouterUtils.gotoCommonActivity(getActivity(), 1001, 0);
                break;
            case R.id.cv_achievement_icon:
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoAchievementActivity();
                break;
            case R.id.cv_gold_coin:
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoGoldCoinActivity();
                break;
            case R.id.cv_coupon_icon:
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoDiscountActivity(getActivity(), 0, null, 0);
                break;
            case R.id.tv_detail_shop:
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoShopMoneyActivity();
                break;
            case R.id.my_two_code:
                if (AppUtils.checkLogin()) return;
                break;
            case R.id.tv_order_more:
                ARouterUtils.gotoMyOrderActivity(1);
                break;
            case R.id.tv_my_name:
                if (AppUtils.checkLogin()) return;
                break;
            case R.id.more_download_txt:
                // Passes the full category list, not the two-item slice shown in the adapter.
                ARouterUtils.gotoMoreDownLoadCourseActivity(downLoadCategoryLst);
                break;
            case R.id.iv_ad:
                ShareParamBean shareParamBean = new ShareParamBean();
                shareParamBean.setShareTitle("我邀请你一起学习");
                shareParamBean.setType(5);
                // Fetches the share parameters for type 5. The share runs in onFinish with the
                // returned link, while onStart and onComplete bracket it with the loading
                // indicator.
                SingleHttp.getInstance().getShareParam(shareParamBean, new SingleHttp.OnLoadingListener<ShareInfoBean>() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onFinish(ShareInfoBean bean) {
                        // Falls back to one of the four shareTitle lines, indexed by
                        // StringUtil.getNum(4), when the request bean has no description.
                        if (TextUtils.isEmpty(shareParamBean.getShareDesc())) {
                            shareParamBean.setShareDesc(shareTitle[StringUtil.getNum(4)]);
                        }
                        // Shares the title, the description and the bean's link, with a bitmap
                        // decoded from the share_app drawable as the thumbnail.
                        ShareUtils.getInstance().shareUrl(shareParamBean.getShareTitle(), shareParamBean.getShareDesc(),
                                bean.getGzhUrl(), BitmapFactory.decodeResource(AppUtils.getmInstance().getContext().getResources(), R.drawable.share_app), 0);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
                break;
        }
    }

    private void initPersonInfo() {

    }

    private void initPopWindow() {

    }

    @Override
    public void showPersonInfoData(UserInfoBean resBean) {
        // The bean is stored on AppUtils even when null, which overwrites any earlier user info.
        // Only a non-null bean continues the chain to the shop-income request.
        AppUtils.setUserInfoBean(resBean);
        if (resBean == null) {
            return;
        }
        setPersonInfo(resBean);
        mPresenter.getShopDetailMoney();
    }

    @Override
    public void showPersonInfoFail(String msg) {

    }

    @Override
    public void onCouponSuccess(int couponCount) {

    }

    @Override
    public void onUserGoldSuccess(SingleBean amount) {
    }

    @Override
    public void getMessageSuccess(InformationBean resBean) {
        if (cvIconMsg == null) {
            return;
        }
        // Adds the unread counts of the five message groups. Every group object is dereferenced,
        // so each must be present in the response.
        int totalCount = resBean.getOne().getNoReadCount() + resBean.getTwo().getNoReadCount() + resBean.getThree().getNoReadCount()
                + resBean.getFour().getNoReadCount() + resBean.getFive().getNoReadCount();
        // Zero hides the badge, and 1 to 99 shows the exact count. Anything above is capped, so
        // 150 unread messages display as 99.
        if (totalCount == 0) {
            cvIconMsg.setTvMessageShow(false);
        } else if (totalCount <= 99) {
            cvIconMsg.setTvMessageShow(true);
            cvIconMsg.setTvMessage(totalCount);
        } else {
            cvIconMsg.setTvMessage(99);
            cvIconMsg.setTvMessageShow(true);
        }
        // Ends the message step by calling getMyOrder, which is also called from setPersonInfo.
        getMyOrder();
    }

    private void getMyOrder() {
        // Builds order-query parameters of appId 2 and orderState "0"; nothing else happens in
        // this method.
        HashMap parms = new HashMap();
        parms.put("appId", 2);
        parms.put("orderState", "0");
    }

    @Override
    public void getMessageFail(String msg) {
    }

    @Override
    public void getShopDetailMoneySuccess(ShopMoneyBean resBean) {
        // Shows this month's and total income through StringUtil.keepTwoShipment before the chain
        // moves on to the message request.
        tvMouthIncome.setText(StringUtil.keepTwoShipment(resBean.getThismonthmoney()));
        tvTotalIncome.setText(StringUtil.keepTwoShipment(resBean.getAllmoney()));
        initMessageInfo();
    }

    @Override
    public void getShopDetailMoneyFail(String msg) {

    }

    //显示我的订单
    public void showMyOrder(List<MyOrderOuter> myOrderLists) {
        // An empty or null list hides both the order list and its title and leaves the previous
        // adapter data in place.
        if (myOrderLists == null || myOrderLists.size() == 0) {
            rvMyBuy.setVisibility(View.GONE);
            llOrderTitle.setVisibility(View.GONE);
            return;
        }
        myOrderListBeanList.clear();
        // Copies at most the first two orders; a list of three yields two rows, a list of one
        // yields one.
        if (myOrderLists.size() > 2) {
            for (int i = 0; i < 2; i++) {
                myOrderListBeanList.add(myOrderLists.get(i));
            }
        } else {
            myOrderListBeanList.addAll(myOrderLists);
        }
        rvMyBuy.setVisibility(View.VISIBLE);
        llOrderTitle.setVisibility(View.VISIBLE);
        myOrderListAdapter.setNewData(myOrderListBeanList);
    }

    /**
     * Each time the tab becomes visible, it refreshes the unread count for logged-in users and
     * asks SingleHttp for the app configs whatever the login state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (AppUtils.isLogin()) {
                initMessageInfo();
            }
            SingleHttp.getInstance().getAppConfigs();
        }
    }

    @Override
    public void showStudyInfoSuccess(LearnBean learnBean) {

    }

    @Override
    public void showWXServiceInfo(WxServiceBean resBean) {

    }

    /**
     * Fills the header from the user bean. The avatar field wins over headImgUrl; if both are
     * empty, the current image stays.
     */
    private void setPersonInfo(UserInfoBean resBean) {
        getMyOrder();
        if (!TextUtils.isEmpty(resBean.getAvatar())) {
            GlideUtils.loadAvatarImage(resBean.getAvatar(), myHeader);
        } else if (!TextUtils.isEmpty(resBean.getHeadImgUrl())) {
            GlideUtils.loadAvatarImage(resBean.getHeadImgUrl(), myHeader);
        }

        if (!TextUtils.isEmpty(resBean.getNickName())) {
            if (getActivity() != null) {
                // Switches the name from the grey used for the logged-out prompt to the normal
                // text colour.
                tvMyName.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
            }
            tvMyName.setText(resBean.getNickName());
        } else {
            tvMyName.setText("用户 ");
        }
        // Without ext, the method returns here, so the tag text and the shop sections keep
        // whatever state they had before.
        UserInfoBean.ExtInfoBean ext = resBean.getExt();
        if (ext == null) {
            return;
        }
        String description = ext.getDescription();
        if (!TextUtils.isEmpty(description)) {
            tvMyTag.setText(description);
            tvMyTag.setVisibility(View.VISIBLE);
        } else {
            tvMyTag.setVisibility(View.GONE);
        }
        // The shop divider, header and content are hidden when there are no permissions and shown
        // only for "mall:sale". A non-empty list without "mall:sale" leaves their visibility
        // unchanged.
        if (resBean.getPermissions() == null || resBean.getPermissions().size() == 0) {//没有权限
            viewShop.setVisibility(View.GONE);
            llShopTop.setVisibility(View.GONE);
            llShopContent.setVisibility(View.GONE);
        } else if (resBean.getPermissions().contains("mall:sale")) {
            viewShop.setVisibility(View.VISIBLE);
            llShopTop.setVisibility(View.VISIBLE);
            llShopContent.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getKeFuIdFailed(String errMsg) {
    }

    @Override
    public void getKeFuIdSuccess(ChatCustomerServicedIdBean resBean) {
    }

    @Override
    public void checkNeedSignResult(List<AgreementBean.Agreement> list) {

    }
}
