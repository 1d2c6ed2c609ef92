/*
 * Static navigation helpers built on ARouter: string constants name route paths, and each method
 * builds a Postcard for one path, attaches extras under fixed keys and calls navigation. Many
 * screens share the host route ACTIVITY_COMMON and are told apart by an int fragmentTag extra plus
 * their own extras. Overloads that take an Activity and a request code start the target for a
 * result; those that take neither call the argument-free navigation(). A few helpers do work
 * first: posting a NavigationBus event, checking login, looking up app config, or finishing an
 * open instance of the target through ActivityMangers. One helper launches another app directly
 * with an explicit Intent instead of ARouter.
 */
package com.quamemex.fq.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.ActivityStatusBean;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.AgreementListBean;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.bean.BankCardListBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.BuyCarListBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.GeTuiBean;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.bean.IntentClassify2LevelActivity;
import com.quamemex.fq.bean.InviteFriendBean;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.bean.QuestionAskLstItemBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionVideoBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.bean.ShopAllBean;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.evenBus.NavigationBus;
import com.quamemex.fq.ui.question.bean.QuestionAnnex;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;
import com.quamemex.fq.ui.user.beans.SkidsRequest;
import com.quamemex.fq.video.activity.CourseAskChoiceActivity;
import com.quamemex.fq.video.activity.CourseAskDetailActivity;
import com.quamemex.fq.video.activity.CourseAskPostActivity;
import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * <p> 跳转类
 */
public class ARouterUtils {

    /**
     * Each constant is an ARouter route path. ARouter matches it exactly against the path the
     * target activity registers, so retyping one here without changing that registration leaves
     * navigation without a destination. The first segment, app, is the group ARouter derives from
     * the path.
     */
    public static final String ACTIVITY_MAIN = "/app/ui/home/MainActivity";
    public static final String ACTIVITY_LOGIN = "/app/ui/user/LoginActivity";
    public static final String ACTIVITY_MESSAGE_LOGIN = "/app/ui/user/MessageLoginActivity";
    public static final String ACTIVITY_VERIFICATION_CODE = "/app/ui/user/VerificationCodeActivity";
    public static final String ACTIVITY_MODIFICATION_PASS_WORD = "/app/ui/user/ModificationPassWordActivity";
    /**
     * Most helpers below build on this one path. They differ by the fragmentTag int and their
     * other extras, so two helpers that put the same fragmentTag differ only in those other
     * extras.
     */
    public static final String ACTIVITY_COMMON = "/app/ui/user/CommonActivity";
    public static final String ACTIVITY_MY_ORDER = "/app/ui/user/MyOrderActivity";
    public static final String ACTIVITY_DISCOUNT = "/app/ui/user/DiscountActivity";
    public static final String ACTIVITY_GOLD_COIN = "/app/ui/user/GoldCoinActivity";
    public static final String ACTIVITY_GOLD_COIN_RECHARGE = "/app/ui/user/GoldCoinRechargeActivity";
    public static final String ACTIVITY_ADDRESS = "/app/ui/user/AddressActivity";
    public static final String ACTIVITY_ORDER_DETAIL = "/app/ui/user/OrderDetailActivity";
    public static final String ACTIVITY_PAY = "/app/ui/user/PayActivity";
    public static final String ACTIVITY_ENTITY_SHOP_DETAIL = "/app/ui/home/EntityShopDetailActivity";
    public static final String ACTIVITY_CLASS_SHOP_DETAIL = "/app/ui/home/ClassShopDetailActivity";
    public static final String ACTIVITY_WEB_VIEW = "/app/ui/home/WebViewActivity";
    public static final String ACTIVITY_ACTIVITY_WEB_VIEW = "/app/ui/home/ActivityApplyWebViewActivity";
    public static final String ACTIVITY_MESSAGE_DETAIL = "/app/ui/message/MessageDetailActivity";

    public static final String ACTIVITY_CUSTOM_NOTE = "/app/ui/learn/CustomNoteActivity";
    public static final String ACTIVITY_SIGN_NAME = "/app/ui/learn/SignNameActivity";
    public static final String ACTIVITY_HOME_TYPE = "/app/ui/home/HomeTypeActivity";
    public static final String ACTIVITY_MORE_SHA_LONG = "/app/ui/home/MoreShaLongActivity";
    public static final String ACTIVITY_GESTURE_LUCK = "/app/ui/user/GestureLockActivity";

    public static final String ACTIVITY_PDF_SHOW = "/app/ui/home/PDFShowActivity";

    public static final String ACTIVITY_VIDEO_DETAIL = "/app/ui/video/activity/VideoDetailActivity";
    public static final String ACTIVITY_LIVE_REPLAY = "/app/ui/video/activity/LiveRePlayActivity";
    public static final String ACTIVITY_ANSWER_VIDEO = "/app/ui/video/VideoAnswerActivity";
    public static final String ACTIVITY_MORE_DOWN_LOAD_COURSE = "/app/ui/user/MoreDownLoadCourseActivity";

    public static final String ACTIVITY_ERROR_QUESTION = "/app/ui/question/ErrorQuestionLstActivity";
    public static final String ACTIVITY_COLLECT_QUESTION = "/app/ui/question/CollectQuestionLstActivity";
    public static final String ACTIVITY_PRACTICE_VIDEO_ANALYSIS = "/app/ui/question/PracticeVideoAnalysisActivity";
    public static final String ACTIVITY_HISTORY_ANSWER = "/app/ui/question/HistoryAnswerActivity";
    public static final String ACTIVITY_HISTORY_UNCOMPLETE_ANSWER = "/app/ui/question/HistoryUnCompleteAnswerActivity";


    public static final String ACTIVITY_QUESTION_ERROR = "/app/ui/question/QuestionErrorActivity";
    public static final String ACTIVITY_QUESTION_COLLECT = "/app/ui/question/QuestionCollectActivity";
    public static final String ACTIVITY_QUESTION_NOTE = "/app/ui/question/QuestionNoteActivity";
    public static final String ACTIVITY_QUESTION_ASK = "/app/ui/question/QuestionAskActivity";
    public static final String ACTIVITY_QUESTION_ASK_DETAIL = "/app/ui/question/QuestionAskDetailActivity";
    public static final String ACTIVITY_QUESTION_ASK_NEW = "/app/ui/question/QuestionAskDetailNewActivity";

    public static final String ACTIVITY_CHOICE_QUESTION_ASK = "/app/ui/question/ChoiceQuestionAskActivity";


    public static final String ACTIVITY_CLASSIFY1_LEVEL = "/app/ui/home/Classify1LevelActivity";
    public static final String ACTIVITY_CLASSIFY2_LEVEL = "/app/ui/home/Classify2LevelActivity";


    public static final String ACTIVITY_QUESTION_SETTING = "/app/ui/user/QuestionSettingActivity";

    public static final String ACTIVITY_QUESTION_ANNEX = "/app/ui/question/QuestionAnnexActivity";

    public static final String ACTIVITY_UPDATE = "/app/ui/home/UpdateActivity";

    public static final String ACTIVITY_BIGAUDIO_DETAIL = "/app/ui/video/activity/BigAudioActivity";

    public static final String ACTIVITY_LOADING_ACTIVITY = "/app/ui/question/LoadingActivity";

    public static final String ACTIVITY_ANSWER_REPORT = "/app/ui/question/AnswerReportActivity";

    public static final String ACTIVITY_PRACTIC_EDETAIL = "/app/ui/question/PracticeDetailActivity";

    public static final String ACTIVITY_INVITE_CUSTOMERS = "/app/ui/user/InviteCustomersActivity";
    public static final String ACTIVITY_INVITE_PHONE_NUMBER = "/app/ui/user/InvitePhoneNumberActivity";

    public static final String ACTIVITY_INVITE_LINK = "/app/ui/user/InviteLinkActivity";

    public static final String ACTIVITY_INVITE_ADDRESS_BOOK = "/app/ui/user/InviteAddressBookActivity";

    public static final String ACTIVITY_INVITE_HISTORY = "/app/ui/user/InviteHistoryActivity";

    public static final String ACTIVITY_INVITE_MESSAGE_TEMPLATE = "/app/ui/user/InviteMessageTemplateActivity";

    public static final String ACTIVITY_INVITE_POSTER = "/app/share/InvitePosterShareActivity";

    public static final String ACTIVITY_POSTER_SHARE = "/app/share/PosterShareActivity";

    public static final String ACTIVITY_CUSTOMERSERVICEDETAIL = "/app/ui/learn/activity/CustomerServiceDetailACtivity";

    public static final String ACTIVITY_HEADLINE = "/app/ui/headline/activity/HeadLineActivity";

    /**
     * These three paths use /app/video/ without the ui segment that ACTIVITY_VIDEO_DETAIL and its
     * neighbours carry. The strings are compared exactly, so a segment can't be added or dropped
     * here alone.
     */
    public static final String ACTIVITY_COURSEASKPOST = "/app/video/activity/CourseAskPostActivity";

    public static final String ACTIVITY_COURSEASKDETAIL = "/app/video/activity/CourseAskDetailActivity";

    public static final String ACTIVITY_COURSEASKDCHOICE = "/app/video/activity/CourseAskChoiceActivity";

    public static final String ACTIVITY_NEEDSIGNED = "/app/ui/video/activity/NeedSignedAgreementsActivity";

    public static final String ACTIVITY_MYALLAGREEMENTS = "/app/ui/video/activity/MyAllAgreementsActivity";

    public static final String ACTIVITY_DARKSET = "/app/ui/user/activity/DarkSetActivity";

    public static final String ACTIVITY_ORDER_INVOICE = "/app/ui/user/InvoiceActivity";


    /**
     * 跳转至主界面
     */
    public static void gotoMainActivity() {
        // Delegates with type 0, so this also posts a NavigationBus(0) event before opening the
        // main route.
        gotoMainActivity(0);
    }

    /**
     * 跳转至主界面
     */
    public static void gotoMainActivity(int type) {
        // The event is posted on the default EventBus before the route is built. Subscribers
        // registered at that moment receive the type whether or not the navigation that follows
        // finds its target.
        NavigationBus navigationBus = new NavigationBus(type);
        EventBus.getDefault().post(navigationBus);
        ARouter.getInstance()
                .build(ACTIVITY_MAIN)
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation();
    }

    /**
     * 跳转至主界面
     */
    public static void gotoMainActivity(Context context, NavigationCallback navigationCallback) {
        // Same as the int overload with type fixed at 0, except the caller supplies the context
        // and a NavigationCallback. ARouter reports the route outcome to that callback through
        // onFound, onLost, onArrival or onInterrupt.
        NavigationBus navigationBus = new NavigationBus(0);
        EventBus.getDefault().post(navigationBus);
        ARouter.getInstance()
                .build(ACTIVITY_MAIN)
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation(context, navigationCallback);
    }

    /**
     * 跳转至主界面
     */
    public static void gotoMainActivity(GeTuiBean geTuiBean) {
        // Unlike the other main-screen overloads, this one posts no NavigationBus event. It only
        // passes the GeTuiBean as a Serializable extra under geTuiBean.
        ARouter.getInstance()
                .build(ACTIVITY_MAIN)
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .withSerializable("geTuiBean", geTuiBean)
                .navigation();
    }

    /**
     * 密码登录界面
     */
    public static void gotoLoginActivity(int useflag) {
        // useflag is stored under the key type, the same key gotoMessageLoginActivity uses for its
        // argument.
        ARouter.getInstance()
                .build(ACTIVITY_LOGIN)
                .withInt("type", useflag)
                .navigation();
    }


    /**
     * 验证码登录界面
     */
    public static void gotoMessageLoginActivity(int type) {
        ARouter.getInstance()
                .build(ACTIVITY_MESSAGE_LOGIN)
                .withInt("type", type)
                .navigation();
    }

    /**
     * 验证码界面
     */
    public static void gotoVerificationCodeActivity(Activity activity, String phone, int type, int requestCode) {
        // The type argument is stored as loginType, not type. With an Activity and a request code,
        // ARouter starts the target for a result, so the outcome returns to that activity's
        // onActivityResult with requestCode.
        ARouter.getInstance()
                .build(ACTIVITY_VERIFICATION_CODE)
                .withString("phone", phone)
                .withInt("loginType", type)
                .navigation(activity, requestCode);
    }

    /**
     * 修改密码界面
     */
    public static void gotoModificationPassWordActivity(String phone, String smsCode, int loginType) {
        // Uses the same phone and loginType keys as gotoVerificationCodeActivity, plus smsCode,
        // and starts without a context, so no result comes back.
        ARouter.getInstance()
                .build(ACTIVITY_MODIFICATION_PASS_WORD)
                .withString("phone", phone)
                .withString("smsCode", smsCode)
                .withInt("loginType", loginType)
                .navigation();
    }


    /**
     * 公共模块跳转
     *
     * @param activity
     * @param tag
     */
    public static void gotoCommonActivity(Activity activity, int tag, int requestCode) {
        // Only fragmentTag is put as an extra. The route is started for a result, with the
        // caller's request code.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", tag)
                .navigation(activity, requestCode);
    }

    /**
     * 公共模块跳转
     *
     * @param tag
     */
    public static void gotoCommonActivity(int tag) {
        // Same single extra as the overload above, but with no context or request code, so nothing
        // is delivered back.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", tag)
                .navigation();
    }

    /**
     * 开票类型
     * 公共模块跳转
     *
     * @param tag
     */
    public static void gotoCommonActivity(Activity activity, int tag, String orderNo, String invoiceAmt, String orderAmt) {
        // Puts flag 0 and three strings: orderNo, invoiceAmt and orderAmt. The amounts stay
        // strings, not numbers. The reissue overload below puts flag 1 and a detailBean instead,
        // so the flag value tells the two apart. navigation(activity) has no request code, so no
        // result returns.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", tag)
                .withInt("flag", 0)
                .withString("orderNo", orderNo)//订单
                .withString("invoiceAmt", invoiceAmt)//可开票金额
                .withString("orderAmt", orderAmt)//订单金额
                .navigation(activity);
    }

    /**
     * 重开
     * 公共模块跳转
     *
     * @param tag
     */
    public static void gotoCommonActivity(Activity activity, int tag, InvoiceDetailBean invoiceDetailBean) {
        // flag 1 pairs with the detailBean extra, where the overload above pairs flag 0 with the
        // order fields. The InvoiceDetailBean is written as a Serializable, so every field it
        // holds must be serializable when the extras are written.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", tag)
                .withInt("flag", 1)
                .withSerializable("detailBean", invoiceDetailBean)
                .navigation(activity);
    }

    /***
     * 跳转到购物车界面
     */
    public static void gotoBuyCarActivity(int flag) {
        // Reuses the common host with fragmentTag fixed at 1006 and the caller's flag under type.
        // It is not started for a result.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1006)
                .withInt("type", flag)
                .navigation();
    }

    /**
     * 公共模块跳转
     *
     * @param activity
     * @param tag
     * @param type
     */
    public static void gotoCommonActivity(Activity activity, int tag, int type, int requestCode) {
        // The general form in which the caller picks both fragmentTag and type, and gets a result
        // back through requestCode.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", tag)
                .withInt("type", type)
                .navigation(activity, requestCode);
    }

    /**
     * 公共模块跳转
     *
     * @param activity
     * @param addressBean
     */
    public static void gotoCommonActivity(Activity activity, AddressBean addressBean, int requestCode) {
        // fragmentTag is fixed at 1009. The AddressBean travels as a Serializable under
        // addressBean, and the route is started for a result.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1009)
                .withSerializable("addressBean", addressBean)
                .navigation(activity, requestCode);
    }

    /**
     * 公共模块跳转
     *
     * @param myOrderListBean
     */
    public static void gotoCommonActivity(MyOrderListBean myOrderListBean) {
        // fragmentTag is fixed at 1010, with the order item under myOrderListBean. There is no
        // context, so no result.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1010)
                .withSerializable("myOrderListBean", myOrderListBean)
                .navigation();
    }

    /**
     * 支付界面
     *
     * @param activity
     * @param buyCarBean
     * @param flag
     */
    public static void gotoPayActivity(Activity activity, BuyCarBean buyCarBean, int flag) {
        // Navigation happens only when AppUtils.checkLogin() returns false. A true result makes
        // this call a silent no-op with nothing reported to the caller. The request code is fixed
        // at 2015, so the caller's onActivityResult must check 2015 to see the result.
        if (AppUtils.checkLogin()) {
            return;
        }
        ARouter.getInstance()
                .build(ACTIVITY_PAY)
                .withInt("type", flag)
                .withSerializable("buyCarBean", buyCarBean)
                .navigation(activity, 2015);
    }

    /***
     * 多推调用
     */
    public static void gotoPayActivityMultiple(Activity activity, BuyCarListBean buyCarListBean, int flag) {
        // Same login guard and fixed request code 2015 as gotoPayActivity, but the bean goes under
        // buyCarListBean. The pay route therefore receives buyCarBean or buyCarListBean depending
        // on which helper was called.
        if (AppUtils.checkLogin()) {
            return;
        }
        ARouter.getInstance()
                .build(ACTIVITY_PAY)
                .withInt("type", flag)
                .withSerializable("buyCarListBean", buyCarListBean)
                .navigation(activity, 2015);
    }

    /**
     * 公共模块跳转
     *
     * @param orderNo
     */
    public static void gotoCommonActivity(String orderNo, int status, int buyType, String groupNum) {
        // status is stored under type and groupNum under groupId, with fragmentTag fixed at 1007.
        // Renaming a parameter here does not change the keys the target reads.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1007)
                .withInt("type", status)
                .withInt("buyType", buyType)
                .withString("orderNo", orderNo)
                .withString("groupId", groupNum)
                .navigation();
    }

    /**
     * 我的订单
     */
    public static void gotoMyOrderActivity(int position) {
        // The int is stored under position, with no fromIM extra.
        ARouter.getInstance()
                .build(ACTIVITY_MY_ORDER)
                .withInt("position", position)
                .navigation();
    }

    /**
     * 我的订单
     */
    public static void gotoMyOrderActivity(boolean fromIM, int status) {
        // status shares the position key with the overload above, and fromIM is added as a
        // boolean. Calls through the other overload leave fromIM unset.
        ARouter.getInstance()
                .build(ACTIVITY_MY_ORDER)
                .withBoolean("fromIM", fromIM)
                .withInt("position", status)
                .navigation();
    }

    /**
     * 我的优惠券
     *
     * @param activity
     * @param type
     * @param skidsRequest
     */
    public static void gotoDiscountActivity(Activity activity, int type, SkidsRequest skidsRequest, int requestCode) {
        // type and the Serializable SkidsRequest are sent together, and the route is started for a
        // result with the caller's request code.
        ARouter.getInstance()
                .build(ACTIVITY_DISCOUNT)
                .withInt("type", type)
                .withSerializable("skidsRequest", skidsRequest)
                .navigation(activity, requestCode);
    }

    /**
     * 我的金币界面
     */
    public static void gotoGoldCoinActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_GOLD_COIN)
                .navigation();
    }

    /**
     * 充值金币界面
     */
    public static void gotoGoldCoinRechargeActivity() {
        // No context and no request code: opens the recharge route without a result.
        ARouter.getInstance()
                .build(ACTIVITY_GOLD_COIN_RECHARGE)
                .navigation();
    }


    /**
     * 充值金币界面
     */
    public static void gotoGoldCoinRechargeActivity(Activity activity, int requestCode) {
        // Same route as above, but started for a result so the caller learns how the recharge
        // screen ended.
        ARouter.getInstance()
                .build(ACTIVITY_GOLD_COIN_RECHARGE)
                .navigation(activity, requestCode);
    }

    /**
     * 地址列表
     *
     * @param mContext
     * @param type
     */
    public static void gotoAddressActivity(Activity mContext, int type, int requestCode) {
        // mContext is an Activity, so ARouter can start the route for a result; type is stored
        // under type.
        ARouter.getInstance()
                .build(ACTIVITY_ADDRESS)
                .withInt("type", type)
                .navigation(mContext, requestCode);
    }

    /**
     * @param orderType 订单类型
     * @param orderId   订单ID
     */
    public static void gotoOrderDetailActivity(int orderType, String orderId) {
        // orderId is stored under orderNo. orderType is an int autoboxed to Integer and put with
        // withSerializable, so it lands in the extras as a Serializable Integer rather than as an
        // int extra.
        ARouter.getInstance()
                .build(ACTIVITY_ORDER_DETAIL)
                .withString("orderNo", orderId)
                .withSerializable("orderType", orderType)//类型 ,
                .navigation();
    }

    /***
     * 跳转到 实体书店 跟 课程书店
     * @param type  1/2 课程书店/实体书店
     * @param skuId 商品Id
     */
    public static void toGoodsDetail(int type, String skuId) {
        // Only type 1 selects the course shop. Every other value, for example 2, 0 or -1, opens
        // the entity shop, so any type navigates somewhere.
        if (1 == type) {
            gotoClassShopDetailActivity(skuId);
        } else {
            gotoEntityShopDetailActivity(skuId);
        }
    }


    /***
     * 跳转到 实体书店 跟 课程书店
     * @param type  1/2 课程书店/实体书店
     * @param skuId 商品Id
     */
    public static void toGoodsDetail(String type, String skuId) {
        // "1".equals(type) also handles a null type. null, "2" or " 1" all open the entity shop,
        // and only exactly "1" opens the course shop.
        if ("1".equals(type)) {
            gotoClassShopDetailActivity(skuId);
        } else {
            gotoEntityShopDetailActivity(skuId);
        }
    }

    /**
     * 实体店铺界面
     *
     * @param id
     */
    public static void gotoEntityShopDetailActivity(String id) {
        // The id goes under goodId, the same key the course-shop route uses.
        ARouter.getInstance()
                .build(ACTIVITY_ENTITY_SHOP_DETAIL)
                .withString("goodId", id)
                .navigation();
    }

    /**
     * 课程店铺界面
     *
     * @param id
     */
    public static void gotoClassShopDetailActivity(String id) {
        // Logs the current time in milliseconds at error level through LogUtils before building
        // the route.
        LogUtils.e("time====2222>" + System.currentTimeMillis());

        ARouter.getInstance()
                .build(ACTIVITY_CLASS_SHOP_DETAIL)
                .withString("goodId", id)
                .navigation();
    }

    /**
     * 课程店铺界面
     *
     * @param id
     */
    public static void gotoClassShopDetailActivity(String id, boolean openDialogNow) {
        LogUtils.e("time====2222>" + System.currentTimeMillis());

        // Same as the one-argument overload plus an openDialogNow boolean. The other overload
        // leaves that key unset.
        ARouter.getInstance()
                .build(ACTIVITY_CLASS_SHOP_DETAIL)
                .withString("goodId", id)
                .withBoolean("openDialogNow", openDialogNow)
                .navigation();
    }


    /**
     * webView
     *
     * @param webViewBean
     */
    public static void gotoWebViewActivity(WebViewBean webViewBean) {
        // Without a context, no result is returned. The overload below adds a fixed request code.
        ARouter.getInstance()
                .build(ACTIVITY_WEB_VIEW)
                .withSerializable("webViewBean", webViewBean)
                .navigation();
    }

    /**
     * webView
     *
     * @param activity
     * @param webViewBean
     */
    public static void gotoWebViewActivity(Activity activity, WebViewBean webViewBean) {
        // The request code is fixed at 2014, the same code gotoEditNoteActivity uses. An activity
        // that starts both must tell their results apart by something other than the code.
        ARouter.getInstance()
                .build(ACTIVITY_WEB_VIEW)
                .withSerializable("webViewBean", webViewBean)
                .navigation(activity, 2014);
    }

    /**
     * 我的笔记
     */
    public static void gotoMyNoteActivity() {
        // fragmentTag 1022, with no other extras.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1022)
                .navigation();
    }


    /***
     * 直播笔记
     */
    public static void gotoCustomNoteActivity(Activity activity, MyNoteBean myNoteBean) {
        // Started for a result with fixed request code 101, which both gotoSignNameActivity
        // overloads also use.
        ARouter.getInstance()
                .build(ACTIVITY_CUSTOM_NOTE)
                .withSerializable("myNoteBean", myNoteBean)
                .navigation(activity, 101);
    }

    /***
     * 签署协议
     */
    public static void gotoSignNameActivity(Activity activity, AgreementBean.Agreement agreement) {
        // A single agreement goes under the key agreement, with request code 101.
        ARouter.getInstance()
                .build(ACTIVITY_SIGN_NAME)
                .withSerializable("agreement", agreement)
                .navigation(activity, 101);
    }

    /***
     * 签署协议
     */
    public static void gotoSignNameActivity(Activity activity, List<AgreementBean.Agreement> agreement) {

        // Wraps the list in an AgreementListBean so it travels as one Serializable under
        // agreementList. The list reference is assigned straight into the bean field, not copied.
        // The single-agreement overload uses the key agreement instead, so each call from this
        // class sets only one of the two keys.
        AgreementListBean agreementListBean = new AgreementListBean();
        agreementListBean.agreements = agreement;

        ARouter.getInstance()
                .build(ACTIVITY_SIGN_NAME)
                .withSerializable("agreementList", agreementListBean)
                .navigation(activity, 101);
    }

    /**
     * webView----活动使用
     *
     * @param activityCode
     */
    public static void gotoActivityApplyWebViewActivity(String activityCode) {
        // Only the activityCode string is passed.
        ARouter.getInstance()
                .build(ACTIVITY_ACTIVITY_WEB_VIEW)
                .withString("activityCode", activityCode)
                .navigation();
    }

    /**
     * 编辑笔记
     *
     * @param activity
     * @param myNoteBean
     * @param customNoteBean
     */
    public static void gotoEditNoteActivity(Activity activity, MyNoteBean myNoteBean, CustomNoteBean customNoteBean) {
        // fragmentTag 1024 carries both note beans. The request code 2014 is shared with the
        // web-view overload.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1024)
                .withSerializable("myNoteBean", myNoteBean)
                .withSerializable("customNoteBean", customNoteBean)
                .navigation(activity, 2014);
    }

    /**
     * 活动申请
     *
     * @param activity
     * @param fragmentTag
     * @param activityStatusBean
     */
    public static void gotoActivityApply(Activity activity, int fragmentTag, ActivityStatusBean activityStatusBean, int requestCode) {
        // The caller chooses both fragmentTag and the request code here, unlike most common-host
        // helpers, which fix the tag.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", fragmentTag)
                .withSerializable("activityStatusBean", activityStatusBean)
                .navigation(activity, requestCode);
    }


    /***
     * 首页商品类型
     */
    public static void gotoHomeTypeActivity(int type, String skuIdList) {
        // skuIdList is passed as a single string extra, not as a list.
        ARouter.getInstance()
                .build(ACTIVITY_HOME_TYPE)
                .withInt("type", type)
                .withString("skuIdList", skuIdList)
                .navigation();
    }

    /***
     * 更多撒龙
     */
    public static void gotoMoreShaLongActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_MORE_SHA_LONG)
                .navigation();
    }


    /**
     * 手势密码
     *
     * @param type
     * @param requestCode
     */
    public static void gotoGestureLockActivity(FragmentActivity activity, int type, int requestCode) {
        // FragmentActivity is an Activity subclass, so ARouter can start the route for a result
        // with requestCode; type is stored under type.
        ARouter.getInstance()
                .build(ACTIVITY_GESTURE_LUCK)
                .withInt("type", type)
                .navigation(activity, requestCode);
    }

    /**
     * 我的余额
     */
    public static void gotoShopMoneyActivity() {
        // fragmentTag 1031, with no other extras.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1031)
                .navigation();
    }

    /**
     * 消息详情
     */
    public static void gotoMessageDetailActivity(int messageType) {
        // messageType is stored under the key type.
        ARouter.getInstance()
                .build(ACTIVITY_MESSAGE_DETAIL)
                .withInt("type", messageType)
                .navigation();
    }


    /**
     * PDF 展示 下载
     *
     * @param pdfUrl
     */
    public static void gotoPDFShowActivity(String pdfUrl, String coursewareId) {
        // pdfUrl goes under url and coursewareId under courseId, so the receiving key names differ
        // from the parameter names.
        ARouter.getInstance()
                .build(ACTIVITY_PDF_SHOW)
                .withString("url", pdfUrl)
                .withString("courseId", coursewareId)
                .navigation();
    }

    /***
     * 分享朋友圈
     */
    public static void gotoShareCircleActivity(ShareParamBean shareParamBean) {
        // fragmentTag 1032, with the ShareParamBean under shareParamBean.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1032)
                .withSerializable("shareParamBean", shareParamBean)
                .navigation();
    }

    /***
     * 店铺列表
     */
    public static void gotoShopDetailActivity(ShopAllBean shopAllBean) {
        // Uses the same shopAllBean key as gotoGiftShopDetailActivity. The two differ only in
        // fragmentTag: 1027 here and 1052 there.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1027)
                .withSerializable("shopAllBean", shopAllBean)
                .navigation();
    }


    /***
     * 礼包
     */
    public static void gotoGiftShopDetailActivity(ShopAllBean shopAllBean) {
        // fragmentTag 1052 with the same shopAllBean key as the store-list helper.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1052)
                .withSerializable("shopAllBean", shopAllBean)
                .navigation();
    }

    /***
     * 申请提现
     */
    public static void gotoRequestWithdrawalActivity(Activity activity, ShopMoneyBean shopMoneyBean, int requestCode) {
        // fragmentTag 1026 with shopMoneyBean, started for a result with the caller's request
        // code.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1026)
                .withSerializable("shopMoneyBean", shopMoneyBean)
                .navigation(activity, requestCode);
    }

    /**
     * 我的银行卡
     *
     * @param activity
     * @param type
     */
    public static void gotoMyBankCardActivity(FragmentActivity activity, int type, int requestCode) {
        // fragmentTag 1029 with type, started for a result.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1029)
                .withInt("type", type)
                .navigation(activity, requestCode);
    }

    /**
     * Opens the common host with fragmentTag 1034 and the BankCardListBean under bankCardListBean,
     * for a result with the caller's request code.
     */
    public static void gotoAddBankCardActivity(FragmentActivity activity, BankCardListBean bankCardListBean, int requestCode) {
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1034)
                .withSerializable("bankCardListBean", bankCardListBean)
                .navigation(activity, requestCode);
    }

    /***
     *
     * 修改手机号
     */
    public static void gotoModifyPhoneActivity(int flag) {
        // fragmentTag 1035, with flag stored under type.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1035)
                .withInt("type", flag)
                .navigation();
    }

    /***
     * 成就
     */
    public static void gotoAchievementActivity() {
        // fragmentTag 1036 is the only extra.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1036)
                .navigation();
    }

    /**
     * 搜索
     */
    public static void gotoSearchActivity() {
        // fragmentTag 1037 is the only extra.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1037)
                .navigation();
    }


    /***
     * 实名认证
     */
    public static void gotApproveStatusActivity() {
        // fragmentTag 1038 is the only extra.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1038)
                .navigation();
    }

    /***
     * 大音频弹窗界面
     */
    public static void goBigAudioActivity(int videoCurrentTime, int bigAudio) {
        // fragmentTag 1039. videoCurrentTime carries the playback time as an int, and bigAudio is
        // stored under type.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1039)
                .withInt("videoCurrentTime", videoCurrentTime)//播放时间
                .withInt("type", bigAudio)//大音频
                .navigation();
    }


    /***
     * 点播界面
     */
    public static void goVideoDetailActivity(Activity activity, String courseId, String html, int requestCode) {
        // courseId and html are passed as strings, and the route is started for a result.
        ARouter.getInstance()
                .build(ACTIVITY_VIDEO_DETAIL)
                .withString("courseId", courseId)
                .withString("html", html)
                .navigation(activity, requestCode);
    }

    /***
     * 点播界面
     */
    public static void goVideoDetailActivity(FragmentActivity activity, String courseId, String html, int requestCode, String coursewareId) {
        // The first overload plus coursewareId, started for a result from a FragmentActivity.
        ARouter.getInstance()
                .build(ACTIVITY_VIDEO_DETAIL)
                .withString("courseId", courseId)
                .withString("html", html)
                .withString("coursewareId", coursewareId)
                .navigation(activity, requestCode);
    }

    /***
     * 点播界面
     */
    public static void goVideoDetailActivity(String courseId, String html, String coursewareId, String version) {
        // No context, so nothing returns to the caller. coursewareId and version are added to
        // courseId and html.
        ARouter.getInstance()
                .build(ACTIVITY_VIDEO_DETAIL)
                .withString("courseId", courseId)
                .withString("html", html)
                .withString("coursewareId", coursewareId)
                .withString("version", version)
                .navigation();
    }

    /***
     * 点播界面
     */
    public static void goVideoDetailActivity(String courseId) {
        // Only courseId is set. html, coursewareId and the other keys stay unset.
        ARouter.getInstance()
                .build(ACTIVITY_VIDEO_DETAIL)
                .withString("courseId", courseId)
                .navigation();
    }

    /***
     * 大音频播放界面
     *
     * @param courseId
     * @param coursewareId
     * @param videoCurrentTime
     */
    public static void goVideoDetailActivity(String courseId, String coursewareId, int videoCurrentTime) {
        // Puts videoCurrentTime on the video-detail route, the same key name goBigAudioActivity
        // puts on the common host.
        ARouter.getInstance()
                .build(ACTIVITY_VIDEO_DETAIL)
                .withString("courseId", courseId)
                .withString("coursewareId", coursewareId)
                .withInt("videoCurrentTime", videoCurrentTime)
                .navigation();
    }

    /***
     * 大音频播放界面
     */
    public static void goAudioDetailActivity(FragmentActivity activity, int requestCode) {
        // fragmentTag 1041 without type. The overload below reaches the same fragmentTag and adds
        // type.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1041)
                .navigation(activity, requestCode);
    }

    /**
     * 大音频播放界面
     *
     * @param activity
     * @param requestCode
     */
    public static void goAudioDetailActivity(int type, FragmentActivity activity, int requestCode) {
        // Same fragmentTag 1041 as the overload above, plus a type extra; both are started for a
        // result.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1041)
                .withInt("type", type)
                .navigation(activity, requestCode);
    }

    /**
     * 直播回放大音频
     */
    public static void gotoLiveRePlayActivity() {
        // No extras are passed to the replay route.
        ARouter.getInstance()
                .build(ACTIVITY_LIVE_REPLAY)
                .navigation();
    }

    /**
     * 需要签署协议的课程营地
     */
    public static void gotoActivityNeedsigned() {
        // No extras; started without a context.
        ARouter.getInstance()
                .build(ACTIVITY_NEEDSIGNED)
                .navigation();
    }

    /**
     * 我的协议
     */
    public static void gotoActivityMyAllAgreements() {
        ARouter.getInstance()
                .build(ACTIVITY_MYALLAGREEMENTS)
                .navigation();
    }

    /**
     * 夜间模式设置
     */
    public static void gotoDarkSetActivity() {
        // No extras; started without a context.
        ARouter.getInstance()
                .build(ACTIVITY_DARKSET)
                .navigation();
    }

    /**
     * 消息详情
     *
     * @param id
     */
    public static void gotoCustomerServiceDetailACtivity(String id) {
        // The id is the only extra, stored under id.
        ARouter.getInstance()
                .build(ACTIVITY_CUSTOMERSERVICEDETAIL)
                .withString("id", id)
                .navigation();
    }

    /**
     * 问答语音
     *
     * @param activity
     * @param jumpTime
     */
    public static void gotoVideoAnswerActivity(Activity activity, int jumpTime) {
        // The request code is fixed at 110, so the caller must check 110 in onActivityResult;
        // jumpTime is stored as an int.
        ARouter.getInstance()
                .build(ACTIVITY_ANSWER_VIDEO)
                .withInt("jumpTime", jumpTime)
                .navigation(activity, 110);
    }

    /***
     * 下载管理
     * @param downLoadCategoryLst
     */
    public static void gotoMoreDownLoadCourseActivity(List<AliVodDownloadCategory> downLoadCategoryLst) {
        // The list is cast to Serializable, so it must be a Serializable implementation such as
        // ArrayList. Any other list type throws ClassCastException here, before navigation. An
        // empty list is passed on as it is.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1042)
                .withSerializable("downLoadCategoryLst", (Serializable) downLoadCategoryLst)
                .navigation();
    }

    /***
     * 下载管理
     *
     * @param category
     */
    public static void gotoDownFileEditActivity(AliVodDownloadCategory category) {
        // fragmentTag 1043 with the category under downLoadCategory, with no result.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1043)
                .withSerializable("downLoadCategory", category)
                .navigation();
    }

    /***
     * 下载管理
     *
     * @param category
     */
    public static void gotoDownFileEditActivity(BaseActivity activity, AliVodDownloadCategory category, int requestCode) {
        // Same tag and key as the overload above, but started for a result from the BaseActivity.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1043)
                .withSerializable("downLoadCategory", category)
                .navigation(activity, requestCode);
    }

    /***
     * 下载 office
     *
     * @param filePath
     */
    public static void gotoOfficeFileActivity(String courseId, String fileName, String filePath) {
        // fragmentTag 3001 carries three strings: courseId, fileName and filePath.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 3001)
                .withString("courseId", courseId)
                .withString("fileName", fileName)
                .withString("filePath", filePath)
                .navigation();
    }

    /***
     * 下载视频
     */
    public static void gotoDownVideoActivity() {
        // fragmentTag 1044 is the only extra.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1044)
                .navigation();
    }

    /***
     * 播放设置
     */
    public static void gotoPlaySettingActivity() {
        // fragmentTag 1045 is the only extra.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1045)
                .navigation();
    }

    /***
     * 加微信客服
     */
    public static void gotoWXServiceActivity() {
        // fragmentTag 1046 is the only extra.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1046)
                .navigation();
    }

    /***
     * 分享好友
     */
    public static void gotoInviteCustomersActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_INVITE_CUSTOMERS)
                .navigation();
    }


    /**
     * 设置
     *
     * @param type
     */
    public static void gotoQuestionSettingActivity(int type) {
        // type is the only extra.
        ARouter.getInstance()
                .build(ACTIVITY_QUESTION_SETTING)
                .withInt("type", type)
                .navigation();
    }

    /**
     * 信息模板
     *
     * @param type
     * @param phoneNumber
     * @param inviteName
     * @param inviteNumber
     * @param bean
     */
    public static void gotoInviteMessageTemplateActivity(int type, String phoneNumber, String inviteName, String inviteNumber, ShareParamBean bean) {
        // Puts five extras. The bean goes under shareParamBean, the same key the three invite
        // helpers below use on their own routes.
        ARouter.getInstance()
                .build(ACTIVITY_INVITE_MESSAGE_TEMPLATE)
                .withInt("type", type)
                .withString("phoneNumber", phoneNumber)
                .withString("inviteName", inviteName)
                .withString("inviteNumber", inviteNumber)
                .withSerializable("shareParamBean", bean)
                .navigation();
    }

    /***
     * 手机号
     */
    public static void gotoInvitePhoneNumberActivity(ShareParamBean bean) {
        // Only the ShareParamBean is passed, under shareParamBean.
        ARouter.getInstance()
                .build(ACTIVITY_INVITE_PHONE_NUMBER)
                .withSerializable("shareParamBean", bean)
                .navigation();
    }


    /**
     * 通讯录
     */
    public static void gotoInviteAddressBookActivity(ShareParamBean bean) {
        // Only the ShareParamBean is passed, under shareParamBean.
        ARouter.getInstance()
                .build(ACTIVITY_INVITE_ADDRESS_BOOK)
                .withSerializable("shareParamBean", bean)
                .navigation();
    }


    /***
     * 复制链接
     */
    public static void gotoInviteLinkActivity(ShareParamBean bean) {
        // Only the ShareParamBean is passed, under shareParamBean.
        ARouter.getInstance()
                .build(ACTIVITY_INVITE_LINK)
                .withSerializable("shareParamBean", bean)
                .navigation();
    }

    /***
     * 我的答案附件
     */
    public static void gotoQuestionAnnexActivity(ArrayList<QuestionAnnex> questionAnnexList, String testId) {
        // withParcelableArrayList needs Parcelable elements, so QuestionAnnex must implement
        // Parcelable. testId is stored under courseId, not testId.
        ARouter.getInstance()
                .build(ACTIVITY_QUESTION_ANNEX)
                .withParcelableArrayList("questionAnnexList", questionAnnexList)
                .withString("courseId", testId)
                .navigation();
    }

    /**
     * 邀请有礼
     *
     * @param bean
     */
    public static void gotoInvitePosterActivity(InviteFriendBean bean) {
        // The InviteFriendBean is the only extra, under inviteFriendBean.
        ARouter.getInstance()
                .build(ACTIVITY_INVITE_POSTER)
                .withSerializable("inviteFriendBean", bean)
                .navigation();
    }


    /***
     * 邀请记录
     */
    public static void gotoInviteHistoryActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_INVITE_HISTORY)
                .navigation();
    }


    /***
     * 修改支付密码
     * @param type
     */
    public static void gotoModifyPayPassActivity(int type) {
        // fragmentTag 1048, with type.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1048)
                .withInt("type", type)
                .navigation();
    }

    /***
     * 设置支付密码
     * @param tag
     */
    public static void gotoSavePayPassActivity(int tag, String phone, String smsCode, Activity activity, String inText, String inPwd, int requestCode) {
        // Keys differ from parameter names. phone becomes mobile, smsCode becomes sms, inText
        // becomes tvName, inPwd becomes tvCardId and tag becomes type, with fragmentTag fixed at
        // 1049. The activity sits in the middle of the parameter list but only serves as the
        // navigation target for the result.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1049)
                .withInt("type", tag)
                .withString("mobile", phone)
                .withString("sms", smsCode)
                .withString("tvName", inText)
                .withString("tvCardId", inPwd)
                .navigation(activity, requestCode);
    }

    /***
     * 支付密码的状态
     */
    public static void gotoPayPassWordStatusActivity(Activity activity, int requestCode) {
        // fragmentTag 1050, started for a result.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1050)
                .navigation(activity, requestCode);
    }

    /***
     * 跳转直播详情
     */
    public static void gotoLiveDetailActivity() {
        // fragmentTag 1051 is the only extra.
        ARouter.getInstance()
                .build(ACTIVITY_COMMON)
                .withInt("fragmentTag", 1051)
                .navigation();
    }

    /**
     * 配置中拿
     *
     * @param configCode
     */
    public static void getConfigData(String configCode) {
        // When AppUtils.getAppConfig finds nothing for configCode and returns null, the method
        // returns silently, with no navigation and no message.
        AppConfigBean appConfig = AppUtils.getAppConfig(configCode);
        if (appConfig == null) {
            return;
        }
        // The config entry is mapped into a WebViewBean, with description as the title and
        // configValue as the url. The bean then goes to the no-result web-view overload.
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setTitle(appConfig.getDescription());
        webViewBean.setUrl(appConfig.getConfigValue());
        ARouterUtils.gotoWebViewActivity(webViewBean);
    }

    /***
     * 跳转微信
     */
    public static void gotoWXActivity(Context context) {
        try {
            // Builds an explicit launcher Intent for a fixed package and activity instead of going
            // through ARouter.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, such as an
            // application context; without it, starting an activity from such a context fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException, raised when that component is not installed, is
            // caught and turned into a toast. Any other exception from startActivity reaches the
            // caller.
            ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }


    /**
     * @param catalogueBean                 试卷Bean
     * @param fromIndex                     0：随机做题  1：顺序做题  2：考点分布
     * @param askHistoryVersion             上次停留
     * @param historyId                     停留id
     * @param isError                       是否是错题 true 是 false 不是
     * @param errorTestVersion              错题版本
     * @param clickedQuestionId             从答题报告 点击的题的ID
     * @param testPaperBean                 试题Bean
     */
    public static void gotoQuestionDetail(QuestionCatalogueBean catalogueBean, QuestionTestPaperBean testPaperBean, int fromIndex, String clickedQuestionId, String askHistoryVersion, String historyId, int totalSize, boolean isError, String errorTestVersion) {
        //防止出现total不大于0的情况
        totalSize = totalSize <= 0 ? 100 : totalSize;

        // Just before this, a totalSize of 0 or below is replaced with 100. For example, 0 becomes
        // 100, -3 becomes 100 and 25 stays 25, so questionTotalCount is always positive.
        // Reassigning the parameter affects only this call.
        ARouter.getInstance()
                .build(ACTIVITY_PRACTIC_EDETAIL)
                .withSerializable("catalogueBean", catalogueBean)
                .withSerializable("testPaperBean", testPaperBean)
                .withInt("fromIndex", fromIndex)
                .withString("clickedQuestionId", clickedQuestionId)
                .withString("askHistoryVersion", askHistoryVersion)
                .withString("historyId", historyId)
                .withBoolean("isError", isError)
                .withInt("questionTotalCount", totalSize)
                .withString("errorTestVersion", errorTestVersion)
                .navigation();
    }

    /**
     * @param catalogueBean                 试卷Bean
     * @param fromIndex                     0：随机做题  1：顺序做题  2：考点分布
     * @param clickedQuestionId             从答题报告 点击的题的ID
     * @param testPaperBean                 试题Bean
     */
    public static void gotoQuestionDetail(QuestionCatalogueBean catalogueBean, QuestionTestPaperBean testPaperBean, int fromIndex, String clickedQuestionId, FragmentActivity activity, int code, int questionTotalCount, String errorTestVersion) {
        //防止出现total不大于0的情况
        questionTotalCount = questionTotalCount <= 0 ? 100 : questionTotalCount;

        // Same clamp as the other overload: for example, -1 becomes 100. This overload omits
        // askHistoryVersion, historyId and isError, and starts the route for a result with code.
        ARouter.getInstance()
                .build(ACTIVITY_PRACTIC_EDETAIL)
                .withSerializable("catalogueBean", catalogueBean)
                .withSerializable("testPaperBean", testPaperBean)
                .withInt("fromIndex", fromIndex)
                .withString("clickedQuestionId", clickedQuestionId)
                .withInt("questionTotalCount", questionTotalCount)
                .withString("errorTestVersion", errorTestVersion)
                .navigation(activity, code);
    }

    /**
     * 跳转答题报告
     *
     * @param catalogueBean        目录Id
     * @param finishedTestDetailBean  完成卷
     * @param testVersion             试卷的版本号
     * @param questionWareHouseBean   试题的仓库
     * @param finalList               答题的缓存列表
     * @param testPaperBean
     * @param historyId
     */
    public static void gotoAnswerReportActivity(QuestionCatalogueBean catalogueBean, QuestionTestPaperBean testPaperBean, QuestionCourseContentBean questionWareHouseBean,
                                                FinishedTestDetailBean finishedTestDetailBean, String version,
                                                              String historyId, ArrayList<QuestionsBean> finalList, String testVersion) {
        // version and testVersion go under two separate keys. finalList is sent as a Parcelable
        // list under answerCacheLst, so QuestionsBean must be Parcelable. version, historyId and
        // testVersion are all Strings, so a positional swap at a call site compiles silently.
        ARouter.getInstance()
                .build(ACTIVITY_ANSWER_REPORT)
                .withSerializable("catalogueBean", catalogueBean)
                .withSerializable("testPaperBean", testPaperBean)
                .withSerializable("questionWareHouseBean", questionWareHouseBean)
                .withSerializable("finishedTestDetailBean", finishedTestDetailBean)
                .withParcelableArrayList("answerCacheLst", finalList)
                .withString("version", version)
                .withString("historyId", historyId)
                .withString("testVersion", testVersion)
                .navigation();
    }

    /**
     * @param catalogueBean        目录Id
     * @param version              上次停留
     * @param historyId            为当前退出或者杀进程时 保存的历史记录生成的Id
     * @param testVersion          试卷的版本号
     * @param courseId             课程Id
     * @param testPaperBean        试题的仓库
     */
    public static void gotoAnswerReportLoadingActivity(QuestionCatalogueBean catalogueBean, QuestionTestPaperBean testPaperBean,
                                                                String version, String historyId, String testVersion, String courseId) {
        // Opens the loading route, not the report route. It uses the same catalogueBean,
        // testPaperBean, version, historyId and testVersion keys as gotoAnswerReportActivity, plus
        // courseId, but no warehouse bean, finished bean or answer list.
        ARouter.getInstance()
                .build(ACTIVITY_LOADING_ACTIVITY)
                .withSerializable("catalogueBean", catalogueBean)
                .withSerializable("testPaperBean", testPaperBean)
                .withString("version", version)
                .withString("historyId", historyId)
                .withString("testVersion", testVersion)
                .withString("courseId", courseId)
                .navigation();

    }

    /**
     * 解析跳转直播
     *
     * @param videoBean
     */
    public static void gotoPracticeVideoAnalysisActivity(QuestionVideoBean videoBean) {
        // videoBean is stored under questionVideoBean.
        ARouter.getInstance()
                .build(ACTIVITY_PRACTICE_VIDEO_ANALYSIS)
                .withSerializable("questionVideoBean", videoBean)
                .navigation();
    }

    /***
     * 错题
     */
    public static void gotoErrorQuetionActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_QUESTION_ERROR)
                .navigation();
    }

    /***
     * 收藏
     */
    public static void gotoCollectQuetionActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_QUESTION_COLLECT)
                .navigation();
    }


    /***
     * 历史答题
     */
    public static void gotoHistoryQuetionActivity(String classTag) {
        // classTag is stored under courseId.
        ARouter.getInstance()
                .build(ACTIVITY_HISTORY_ANSWER)
                .withString("courseId", classTag)
                .navigation();
    }

    /***
     * 笔记
     */
    public static void gotoQuetionNoteActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_QUESTION_NOTE)
                .navigation();
    }

    /***
     * 答疑
     */
    public static void gotoQuetionAskActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_QUESTION_ASK)
                .navigation();
    }

    /***
     * 问答详情
     *
     * @param questionAskLstItemBean
     */
    public static void gotoQuetionAskDetailActivity(QuestionAskLstItemBean questionAskLstItemBean) {
        // Passes the whole list item under itemBean, with no examId or testQuestionId strings.
        ARouter.getInstance()
                .build(ACTIVITY_QUESTION_ASK_DETAIL)
                .withSerializable("itemBean", questionAskLstItemBean)
                .navigation();
    }


    /***
     * 问答详情
     *
     * @param examId
     * @param testId
     */
    public static void gotoQuetionAskDetailActivity(String examId, String testId,String testTitle) {
        // testTitle is stored under titleAsk and testId under testQuestionId. No itemBean is set,
        // unlike the bean overload.
        ARouter.getInstance()
                .build(ACTIVITY_QUESTION_ASK_DETAIL)
                .withString("examId", examId)
                .withString("titleAsk", testTitle)
                .withString("testQuestionId", testId)
                .navigation();
    }


    /***
     * 问答详情  新
     *
     * @param examId
     * @param testId
     */
    public static void gotoQuetionAskDetailNewActivity(String examId, String testId,String testTitle,QuestionAskLstItemBean itemBean) {
        // Uses the same three string keys as the overload above plus itemBean, but targets the new
        // detail route.
        ARouter.getInstance()
                .build(ACTIVITY_QUESTION_ASK_NEW)
                .withString("examId", examId)
                .withString("titleAsk", testTitle)
                .withSerializable("itemBean", itemBean)
                .withString("testQuestionId", testId)
                .navigation();
    }


    /***
     * 选择问答
     *
     * @param examId
     * @param testId
     * @param testTitle
     */
    public static void gotoChoiceQuestionAskActivity(String examId, String testId, String testTitle,boolean isAskable, QuestionAskLstItemBean questionAskLstItemBean) {
        // Same keys as the new detail helper plus an askable boolean, sent to the choice route.
        ARouter.getInstance()
                .build(ACTIVITY_CHOICE_QUESTION_ASK)
                .withBoolean("askable", isAskable)
                .withString("examId", examId)
                .withSerializable("itemBean", questionAskLstItemBean)
                .withString("titleAsk", testTitle)
                .withString("testQuestionId", testId)
                .navigation();
    }

    /***
     *  一级分类
     */
    public static void gotoClassify1LevelActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_CLASSIFY1_LEVEL)
                .navigation();
    }

    /***
     * 二级分类
     * @param list
     */
    public static void gotoClassify2LevelActivity(ArrayList<IntentClassify2LevelActivity> list) {
        // The Parcelable list is sent under the key list, so IntentClassify2LevelActivity must
        // implement Parcelable.
        ARouter.getInstance()
                .build(ACTIVITY_CLASSIFY2_LEVEL)
                .withParcelableArrayList("list", list)
                .navigation();
    }


    /***
     * 填写开票
     */
    public static void goInvoiceActivity(int test) {
        // The int is stored under the key test.
        ARouter.getInstance()
                .build(ACTIVITY_ORDER_INVOICE)
                .withInt("test", test)
                .navigation();
    }

    /***
     * 海报分享
     */
    public static void toPosterShareActivity(GoodsShareBean goodsShareBean) {
        // The GoodsShareBean is the only extra, under goodsShareBean.
        ARouter.getInstance()
                .build(ACTIVITY_POSTER_SHARE)
                .withSerializable("goodsShareBean", goodsShareBean)
                .navigation();
    }

    /***
     * 头条
     */
    public static void gotoHeadLineActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_HEADLINE)
                .navigation();
    }

    /***
     * 课程提问，先关闭已打开的同一界面
     */
    public static void gotoCourseAskPostActivity(AskBean askBean) {
        // The finish call runs before navigation, so it targets an instance already open rather
        // than the one this call starts. The new instance then receives the askBean.
        ActivityMangers.getAppManager().finishActivity(CourseAskPostActivity.class);
        ARouter.getInstance()
                .build(ACTIVITY_COURSEASKPOST)
                .withSerializable("askBean", askBean)
                .navigation();
    }

    /***
     * 课程问答详情，先关闭已打开的同一界面
     */
    public static void gotoCourseAskDetailActivity(AskBean askBean) {
        // Same finish-then-navigate order as gotoCourseAskPostActivity, applied to the detail
        // screen.
        ActivityMangers.getAppManager().finishActivity(CourseAskDetailActivity.class);
        ARouter.getInstance()
                .build(ACTIVITY_COURSEASKDETAIL)
                .withSerializable("askBean", askBean)
                .navigation();
    }

    /***
     * 课程问答选择，先关闭已打开的同一界面
     */
    public static void gotoCourseAskChoiceActivity(AskBean askBean) {
        // Same finish-then-navigate order, applied to the choice screen, with the askBean under
        // askBean.
        ActivityMangers.getAppManager().finishActivity(CourseAskChoiceActivity.class);
        ARouter.getInstance()
                .build(ACTIVITY_COURSEASKDCHOICE)
                .withSerializable("askBean", askBean)
                .navigation();
    }
}
