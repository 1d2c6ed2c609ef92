package com.quamemex.fq.ui.user.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.Contract.MyContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.WxServiceBean;
import com.quamemex.fq.common.Config;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.InviteFriendDialog;
import com.quamemex.fq.evenBus.LoginSucceedData;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.presenter.MyPresenter;
import com.quamemex.fq.ui.download.activity.DownloadManagerActivity;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.DarkSetManager;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.utils.StringUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BasePresenterFragment<MyPresenter, MyContract.IMyView> implements MyContract.IMyView, OnRefreshListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.my_header)
    ImageView myHeader;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_tag)
    TextView tvMyTag;
    @BindView(R.id.cv_coupon_icon)
    LinearLayout cvCouponIcon;
    @BindView(R.id.cv_gold_coin)
    LinearLayout cvGoldCoin;
    @BindView(R.id.cv_msg_icon)
    LinearLayout cvMsgIcon;
    @BindView(R.id.cv_order_icon)
    TextView cvOrderIcon;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.gold_count_tv)
    TextView goldCoinCountTv;
    @BindView(R.id.coupon_count_tv)
    TextView couponCountTv;
    @BindView(R.id.message_count_tv)
    TextView messageCountTv;
    @BindView(R.id.iv_my_setting)
    ImageView ivMySetting;
    @BindView(R.id.iv_bg_top)
    View iv_bg_top;
    private int currentscrollY = 0;//当前记录的高度
    private int scrollY = 0;//滚动高度

    private InviteFriendDialog mInviteDialog;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    private int imMsgNum;

    private int remoteMsgNum;

    @Override
    protected void initView(View view) {
        super.initView(view);
        iv_bg_top.setVisibility(DarkSetManager.getGetInstance().isDarkModel() ? View.GONE : View.VISIBLE);
        initMessageInfo();

        // This registration is paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter.getUnreadMsgs().observe(getViewLifecycleOwner(), consution -> {
            try {
                imMsgNum = consution.size();
                // The badge adds the local unread items to the server total in remoteMsgNum.
                // getMessageSuccess does the same sum from the other side, so whichever arrives
                // last shows both. Above 99 the badge is capped: 80 + 25 = 105 shows "99+", while
                // 99 shows "99".
                int sum = imMsgNum + remoteMsgNum;
                String countStr = sum > 99 ? "99+" : String.valueOf(sum);
                if (messageCountTv != null) {
                    messageCountTv.setText(countStr);
                }
            } catch (Exception ignored) {
            }
            // When logged out, the badge is forced to "0" after the sum, whatever either count
            // holds.
            if (!AppUtils.isLogin()) {
                if (messageCountTv != null) {
                    messageCountTv.setText("0");
                }
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void findView(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean isLazyLoading() {
        return true;
    }

    private boolean hasLoadUser;
    private boolean hasLoadGold;
    private boolean hasLoadCoupon;

    @Override
    public void onResume() {
        super.onResume();
        if(mPresenter!=null){
            mPresenter.addSource();
        }
        // A set flag forces one full reload and is then cleared. The early return skips the
        // trailing initMessageInfo call, because initData already makes it.
        if (Config.isLoadDataAgainMy) {
            initData();
            Config.isLoadDataAgainMy = false;
            return;
        } else {
            // When logged out, every resume runs initData, which resets the header to the login
            // prompt.
            if (!(AppUtils.isLogin())) {
                //登录刷新
                initData();
            } else {
                if (mPresenter != null)
                    mPresenter.getShopDetailMoney();
            }
            // The hasLoad flags make a resume refresh only the parts that have succeeded at least
            // once. A part whose first load failed is fetched again only through initData.
            if (hasLoadUser) {
                if (mPresenter != null)
                    mPresenter.getUserInfo();
            }
            if (hasLoadGold) {
                if (mPresenter != null)
                    mPresenter.getUserGold();
            }
            if (hasLoadCoupon) {
                if (mPresenter != null)
                    mPresenter.getUserCoupons();
            }

        }
        initMessageInfo();
    }

    @Override
    public void initData() {
        // Nothing is touched until the layout is bound.
        if (smartRefreshLayout == null) return;
        smartRefreshLayout.setOnRefreshListener(this);
        if ((AppUtils.isLogin())) {
            tvMyTag.setVisibility(View.VISIBLE);
            initPersonInfo();//查询用户信息
        } else {
            tvMyName.setText("立即登录");
            tvMyTag.setText("登录后可查看更多信息");
            myHeader.setImageResource(R.mipmap.ic_default_avatar);
        }
        initMessageInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When logged out there is nothing to fetch, so the pull indicator closes at once. When
        // logged in, showPersonInfoData or showPersonInfoFail closes it.
        if ((AppUtils.isLogin())) {
            initData();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /*登录成功*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSucceedEvent(LoginSucceedData login) {
        // Only login events with code 15 reload the page; other codes are ignored.
        if (login.msgCode == 15) {
            initData();
        }
    }

    /*查询未读消息个数*/
    private void initMessageInfo() {
        // Returns early if called before the presenter exists; the count is requested only when
        // logged in.
        if (mPresenter == null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", "2");
        if ((AppUtils.isLogin())) {
            mPresenter.getMessageData(map);
        }
    }


    /*查询用户信息*/
    private void initPersonInfo() {
        if ((AppUtils.isLogin())) {
            mPresenter.getUserInfo();
            mPresenter.getUserGold();
            mPresenter.getUserCoupons();
        }
    }


    /*创建P层*/
    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    /*查询用户信息成功*/
    @Override
    public void showPersonInfoData(UserInfoBean userInfoBean) {
        // The result is stored before the null check, so a null result is stored as well.
        AppUtils.setUserInfoBean(userInfoBean);
        smartRefreshLayout.finishRefresh();
        if (userInfoBean == null) return;
        hasLoadUser = true;
        setPersonInfo(userInfoBean);
        if ((AppUtils.isLogin())) {
            // Shop distribution money is requested only after the user info call returns, on
            // success here or on failure in showPersonInfoFail.
            mPresenter.getShopDetailMoney();
        }
    }

    @Override
    public void onUserGoldSuccess(SingleBean data) {
        // A missing amount leaves both the shown value and hasLoadGold unchanged.
        if (data == null || data.getAmount() == null) return;
        this.hasLoadGold = true;
        double doubleValue = data.getAmount().doubleValue();
        goldCoinCountTv.setText(NumberUtils.formatWanNum(doubleValue));
    }

    @Override
    public void onCouponSuccess(int data) {
        this.hasLoadCoupon = true;
        couponCountTv.setText(String.valueOf(data));
    }

    @Override
    public void getKeFuIdSuccess(ChatCustomerServicedIdBean successful) {
        // Without a chat id, this falls back to dialing the service number.
        if (successful != null) {
            MsgDetailActivity.startActivityTo(requireActivity(), successful);
        } else {
            callPhone();
        }
    }

    @Override
    public void getKeFuIdFailed(String msg) {
        callPhone();
    }

    /*查询用户信息失败*/
    @Override
    public void showPersonInfoFail(String msg) {
        showFailed(msg);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        if ((AppUtils.isLogin())) {
            mPresenter.getShopDetailMoney();
        }
    }

    /*查询消息个数成功*/
    @Override
    public void getMessageSuccess(InformationBean informationBean) {
        if (cvMsgIcon == null) return;
        // The server unread count is the sum of five categories. Each of getOne() to getFive() is
        // dereferenced, so all five must be present.
        int num = informationBean.getOne().getNoReadCount() + informationBean.getTwo().getNoReadCount() + informationBean.getThree().getNoReadCount() + informationBean.getFour().getNoReadCount() + informationBean.getFive().getNoReadCount();
        remoteMsgNum = num;
        int sum = imMsgNum + remoteMsgNum;
        String countStr = sum > 99 ? "99+" : String.valueOf(sum);
        messageCountTv.setText(countStr);
        // This is the same logged-out override as in the local-message observer.
        if (!(AppUtils.isLogin())) {
            messageCountTv.setText("0");
        }
    }

    /*查询消息个数失败*/
    @Override
    public void getMessageFail(String msg) {
        showFailed(msg);

    }

    @Override
    public void getShopDetailMoneySuccess(ShopMoneyBean data) {
    }

    /*查询商铺分销信息失败*/
    @Override
    public void getShopDetailMoneyFail(String msg) {
        showFailed(msg);
        showToast("商品分销失败");
    }

    /*查询微信客服信息*/
    @Override
    public void showWXServiceInfo(WxServiceBean wxServiceBean) {
        if (wxServiceBean == null) {
            callPhone();
        } else {
            ARouterUtils.gotoWXServiceActivity();
        }
    }

    private void callPhone() {
        String phoneNumber = getPhoneNumber();
        // Without a configured service number the tap does nothing, and no permission is
        // requested.
        if (TextUtils.isEmpty(phoneNumber)) return;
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

    /*判断是否购课*/
    @Override
    public void showStudyInfoSuccess(LearnBean learnBean) {
        // Customer service is offered only when the course query returns at least one result.
        if (learnBean == null || learnBean.getResults() == null || learnBean.getResults().size() <= 0) {
            ToastUtils.show("您尚未开通课程~");
        } else {
            if (AppUtils.isLogin()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("role", "3");//3 专属客服
                // The id arrives in getKeFuIdSuccess, which opens the chat or falls back to a
                // call.
                mPresenter.getCustomerServiceId(map);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Showing the page refreshes the badge, the shop money and the app configs.
        if (isVisibleToUser) {
            initMessageInfo();
        }
        if (isVisibleToUser) {
            if (AppUtils.isLogin() && mPresenter != null) {
                mPresenter.getShopDetailMoney();
            }
            SingleHttp.getInstance().getAppConfigs();
        }
    }

    private void setPersonInfo(UserInfoBean bean) {
        // The avatar falls back to headImgUrl. If both are empty, the current image stays.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            GlideUtils.loadAvatarImage(bean.getAvatar(), myHeader);
        } else if (!TextUtils.isEmpty(bean.getHeadImgUrl())) {
            GlideUtils.loadAvatarImage(bean.getHeadImgUrl(), myHeader);
        }
        // The name is taken in this order: nickname, then real name, then the masked mobile
        // number.
        if (TextUtils.isEmpty(bean.getNickName())) {
            if (TextUtils.isEmpty(bean.getRealName())) {
                tvMyName.setText(StringUtil.hidePhone(bean.getMobile()));
            } else {
                tvMyName.setText(bean.getRealName());
            }
        } else {
            tvMyName.setText(bean.getNickName());
        }
        bean.getPermissions().contains("mall:sale");
        UserInfoBean.ExtInfoBean extBean = bean.getExt();
        // Without ext data, the tag keeps its previous text.
        if (extBean == null) return;
        String description = extBean.getDescription();
        tvMyTag.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(description)) {
            tvMyTag.setText(description);
        } else {
            tvMyTag.setText("还未填写个性签名哦~");
        }
    }

    @OnClick({R.id.cv_coupon_icon, R.id.setting_down, R.id.cv_gold_coin, R.id.cv_order_icon,
            R.id.setting_safe_account, R.id.setting_my_bank, R.id.setting_address, R.id.setting_friend, R.id.fl_user, R.id.setting_suggest,
            R.id.setting_help, R.id.setting_play, R.id.setting_about, R.id.cv_msg_icon, R.id.lin_agree, R.id.iv_my_setting, R.id.question_setting})
    public void onViewClicked(View view) {
        // Repeated taps inside the fast-click window are dropped.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.setting_down: /*下载管理*/
                GsManager.getInstance().onEvent("我的-下载管理", null);
                // A true checkLogin result ends the tap here. The analytics event above is sent
                // either way, so logged-out taps are counted too.
                if (AppUtils.checkLogin()) return;
                DownloadManagerActivity.startActivityTo(requireActivity());//下载管理
                break;
            case R.id.cv_gold_coin: /*金币点击*/
                // Here the event is logged after the login check, so only logged-in taps are
                // counted.
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoGoldCoinActivity();//金币明细
                GsManager.getInstance().onEvent("我的-金币", null);
                break;
            case R.id.lin_agree:
                //协议的签署状态
                if (AppUtils.checkLogin()) return;
                mPresenter.cheeckNeedSign();
                break;
            case R.id.setting_address: /*地址管理*/
                GsManager.getInstance().onEvent("我的-收货地址", null);
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoAddressActivity(getActivity(), 0, 0);
                break;
            case R.id.setting_my_bank: /*银行卡管理*/
                GsManager.getInstance().onEvent("我的-银行卡", null);
                if (AppUtils.checkLogin()) return;
                // Bank cards need verified identity; otherwise the verification prompt is shown.
                if (AppUtils.isApprove()) {
                    ARouterUtils.gotoMyBankCardActivity(getActivity(), 0, 2016);
                } else {
                    showDialog();//实名认证提示
                }
                break;
            case R.id.setting_friend: /*邀请好友*/
                GsManager.getInstance().onEvent("我的-邀请好友", null);
                // The login check for this entry happens inside showInviteDialog, after the event
                // is sent.
                showInviteDialog();
                break;
            case R.id.cv_coupon_icon: /*优惠券*/
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoDiscountActivity(getActivity(), 0, null, 0);
                GsManager.getInstance().onEvent("我的-卡券", null);
                break;
            case R.id.cv_order_icon: /*我的订单*/
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoMyOrderActivity(0);
                GsManager.getInstance().onEvent("我的-订单", null);
                break;
            case R.id.cv_msg_icon: /*我的消息*/
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoCommonActivity(getActivity(), 1013, 0);
                GsManager.getInstance().onEvent("我的-消息", null);
                break;
            case R.id.setting_suggest:/*投诉建议*/
                GsManager.getInstance().onEvent("我的-投诉建议", null);
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoCommonActivity(getActivity(), 1019, 0);
                break;
            case R.id.setting_help: /*专属客服*/
                GsManager.getInstance().onEvent("我的-专属客服", null);
                if (AppUtils.checkLogin()) return;
                /* 判断是否购课*/
                HashMap<String, Object> map = new HashMap<>();
                // Asks for the first page of 10 courses; one result is enough for the check in
                // showStudyInfoSuccess.
                map.put("page", String.valueOf(1));
                map.put("size", "10");
                mPresenter.getStudyInfo(map);
                break;
            // About, play settings and question settings open without a login check.
            case R.id.setting_about: /*关于我们*/
                GsManager.getInstance().onEvent("我的-关于我们", null);
                ARouterUtils.gotoCommonActivity(getActivity(), 1004, 0);
                break;
            case R.id.setting_safe_account: /*账户安全*/
                GsManager.getInstance().onEvent("我的-账户安全", null);
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoCommonActivity(getActivity(), 1003, 0);
                break;
            case R.id.question_setting://做题设置
                ARouterUtils.gotoQuestionSettingActivity(1);
                break;
            case R.id.setting_play: /*播放设置*/
                GsManager.getInstance().onEvent("我的-播放设置", null);
                ARouterUtils.gotoPlaySettingActivity();
                break;
            case R.id.fl_user: /*个人资料*/
            // The profile area and the settings icon open the same page.
            case R.id.iv_my_setting:
                if (AppUtils.checkLogin()) return;
                ARouterUtils.gotoCommonActivity(getActivity(), 1002, 2011);
                GsManager.getInstance().onEvent("我的-个人资料", null);
                break;
        }
    }

    //查询签署协议成功签署结果回调
    @Override
    public void checkNeedSignResult(List<AgreementBean.Agreement> needSign) {
        // A non-empty list opens the page of agreements still to sign. A null or empty list opens
        // all agreements.
        if (null != needSign && needSign.size() > 0) {
            ARouterUtils.gotoActivityNeedsigned();
        } else {
            ARouterUtils.gotoActivityMyAllAgreements();
        }
    }

    private void showInviteDialog() {
        if (AppUtils.checkLogin()) return;
        // One dialog instance is created on first use and reused afterwards.
        if (mInviteDialog == null) {
            mInviteDialog = new InviteFriendDialog(getActivity());
        }
        mInviteDialog.show();
    }

    private void showDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity()).setTitle("实名认证").setBtLeft("暂不认证")
                .setBtRight("去认证")
                .setContent("您还没有实名认证,是否现在进行认证?")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        ARouterUtils.gotoCommonActivity(getActivity(), 1008, 2, 2011);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
        confirmDialog.show();
    }

    //客服电话号码
    private String getPhoneNumber() {
        AppConfigBean callPhone = AppUtils.getAppConfig("servicePhoneNumber");
        // Returns null when the config key is absent, which makes callPhone do nothing.
        if (callPhone != null) {
            return callPhone.getConfigValue();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
