/*
 * Hosts one of many pages inside a single activity and picks the page by an integer fragmentTag
 * taken from the launch intent. Launch data arrives two ways: ARouter fills the @Autowired fields
 * from extras of the same names, and getIntentData reads a "parameters" bundle whose "f" and "p"
 * lists can supply the tag and a generic string parameter. initView maps the tag to a lazily
 * created fragment, caches it in its own field and places it in fl_content. The tag, together with
 * whichever page field is non-null, then steers status-bar layout, landscape permission, touch
 * handling, the back key and results from launched activities.
 */
package com.quamemex.fq.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.ActivityStatusBean;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.BankCardListBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.bean.ShopAllBean;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.ui.home.fragment.ActivityDetailFragment;
import com.quamemex.fq.ui.home.fragment.OfficeFileShowFragment;
import com.quamemex.fq.ui.home.fragment.SearchFragment;
import com.quamemex.fq.ui.home.fragment.ShareCircleFragment;
import com.quamemex.fq.ui.learn.fragment.EditNoteFragment;
import com.quamemex.fq.ui.learn.fragment.HistoryFragment;
import com.quamemex.fq.ui.learn.fragment.MyNoteFragment;
import com.quamemex.fq.ui.learn.fragment.WXServiceFragment;
import com.quamemex.fq.ui.message.fragment.MessageFragment;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;
import com.quamemex.fq.ui.user.fragment.AboutAppFragment;
import com.quamemex.fq.ui.user.fragment.AccountSafeFragment;
import com.quamemex.fq.ui.user.fragment.AchievementFragment;
import com.quamemex.fq.ui.user.fragment.AddBankCardFragment;
import com.quamemex.fq.ui.user.fragment.AddressAddFragment;
import com.quamemex.fq.ui.user.fragment.ApproveStatusFragment;
import com.quamemex.fq.ui.user.fragment.BuyCarFragment;
import com.quamemex.fq.ui.user.fragment.DistributionAllFragment;
import com.quamemex.fq.ui.user.fragment.DistributionFragment;
import com.quamemex.fq.ui.user.fragment.DownFileEditFragment;
import com.quamemex.fq.ui.user.fragment.DownVideoFragment;
import com.quamemex.fq.ui.user.fragment.EditInfoFragment;
import com.quamemex.fq.ui.user.fragment.GetGoldFragment;
import com.quamemex.fq.ui.user.fragment.InvoiceDetailFragment;
import com.quamemex.fq.ui.user.fragment.InvoiceFragment;
import com.quamemex.fq.ui.user.fragment.LiveGiftDetailFragment;
import com.quamemex.fq.ui.user.fragment.LogisticsFragment;
import com.quamemex.fq.ui.user.fragment.ModifyPayPassFragment;
import com.quamemex.fq.ui.user.fragment.ModifyPhoneFragment;
import com.quamemex.fq.ui.user.fragment.MoreDownCourseFragment;
import com.quamemex.fq.ui.user.fragment.MyBankCardFragment;
import com.quamemex.fq.ui.user.fragment.MyInvoiceFragment;
import com.quamemex.fq.ui.user.fragment.PayPassWordStatusFragment;
import com.quamemex.fq.ui.user.fragment.PayStatusFragment;
import com.quamemex.fq.ui.user.fragment.PersonalFragment;
import com.quamemex.fq.ui.user.fragment.PlaySettingFragment;
import com.quamemex.fq.ui.user.fragment.RequestWithdrawalFragment;
import com.quamemex.fq.ui.user.fragment.SavePayPassFragment;
import com.quamemex.fq.ui.user.fragment.SettingFragment;
import com.quamemex.fq.ui.user.fragment.ShopAllFragment;
import com.quamemex.fq.ui.user.fragment.ShopDetailFragment;
import com.quamemex.fq.ui.user.fragment.ShopMoneyFragment;
import com.quamemex.fq.ui.user.fragment.SuggestFragment;
import com.quamemex.fq.utils.SoftKeyInputHidWidget;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.video.fragment.AudioDetailFragment;
import com.quamemex.fq.video.fragment.BigAudioFragment;
import com.quamemex.fq.video.fragment.BigAudioNewFragment;
import com.quamemex.fq.video.fragment.VideoDetailFragment;
import com.quamemex.fq.video.fragment.live.LiveChatFragment;
import com.quamemex.fq.video.fragment.live.LiveDetailFragment;
import com.quamemex.fq.video.model.AliVodDownloadCategory;

import java.util.ArrayList;
import java.util.List;

public class CommonActivity extends BaseActivity {

    /**
     * Page selector read by initView, onCreate, dispatchTouchEvent, setStatusBar and canLandScape.
     * A value that matches no case in initView adds no page.
     */
    @Autowired
    int fragmentTag;

    /**
     * Shared mode argument that several pages take in newInstance (buy car, edit info, bank cards,
     * shop list, phone change, audio pages, pay password). Each page decides what the value means.
     */
    @Autowired
    int type;

    @Autowired
    AddressBean addressBean;

    @Autowired
    MyOrderListBean myOrderListBean;

    /**
     * Order number for the pay status and invoice pages. Page 1055 replaces it with p when p is
     * non-empty.
     */
    @Autowired
    String orderNo;

    @Autowired
    String invoiceAmt;

    @Autowired
    String orderAmt;

    /**
     * flag, detailBean, orderNo, invoiceAmt and orderAmt are handed together to the invoice page
     * 1053.
     */
    @Autowired
    int flag;

    @Autowired
    InvoiceDetailBean detailBean;

    /**
     * Course id for the video page 1040 and the office file page 3001. When it is empty, page 1040
     * falls back to p.
     */
    @Autowired
    String courseId;


    @Autowired
    String html;

    /**
     * buyType and groupId are used only by the pay status page 1007, together with type and
     * orderNo.
     */
    @Autowired
    int buyType;

    @Autowired
    String groupId;

    @Autowired
    BuyCarBean buyCarBean;

    @Autowired
    ActivityStatusBean activityStatusBean;

    /**
     * customNoteBean and myNoteBean both go to EditNoteFragment on page 1024.
     */
    @Autowired
    CustomNoteBean customNoteBean;

    @Autowired
    MyNoteBean myNoteBean;

    @Autowired
    ShopAllBean shopAllBean;

    @Autowired
    BankCardListBean bankCardListBean;

    @Autowired
    ShopMoneyBean shopMoneyBean;

    /**
     * Written by two paths: the injector parses it from a JSON string extra, and getIntentData
     * reads a Serializable extra under the same key. Whichever of the two runs later decides the
     * value.
     */
    @Autowired
    List<AliVodDownloadCategory> downLoadCategoryLst;


    @Autowired
    AliVodDownloadCategory downLoadCategory;

    /**
     * Playback position handed to BigAudioFragment on page 1039. It stays at its previous value, 0
     * for a fresh instance, when the extra is absent.
     */
    @Autowired
    int videoCurrentTime;

    /**
     * Generic string parameter. getIntentData takes the first entry of the bundle's "p" list, and
     * initView uses it as a fallback course id on page 1040 and as an overriding order number on
     * page 1055.
     */
    @Autowired
    String p;

    @Autowired
    String filePath;

    @Autowired
    String fileName;

    /**
     * mobile, sms, tvName and tvCardId are passed together, and only to SavePayPassFragment on
     * page 1049.
     */
    @Autowired
    String mobile;
    @Autowired
    String sms;
    @Autowired
    String tvName;
    @Autowired
    String tvCardId;
    @Autowired
    ShareParamBean shareParamBean;
    /**
     * Page cache with one field per page. initView creates a page only when its field is null, and
     * onKeyDown and onActivityResult use a non-null field to tell which page this activity shows.
     */
    private SettingFragment mSettingFragment;
    private PersonalFragment mPersonalFragment;
    private AccountSafeFragment mAccountSafeFragment;
    private AboutAppFragment mAboutAppFragment;
    private SuggestFragment mSuggestFragment;
    private BuyCarFragment mBuyCarFragment;
    private PayStatusFragment mPayStatusFragment;
    private EditInfoFragment mEditInfoFragment;
    private AddressAddFragment mAddressAddFragment;
    private LogisticsFragment mLogisticsFragment;
    private GetGoldFragment mGetGoldFragment;
    private MessageFragment mMessageFragment;
    private ActivityDetailFragment mActivityDetailFragment;
    private MyNoteFragment mMyNoteFragment;
    private HistoryFragment mHistoryFragment;
    private EditNoteFragment mEditNoteFragment;
    private ShopDetailFragment mShopDetailFragment;
    private DistributionFragment mDistributionFragment;
    private MyBankCardFragment mMyBankCardFragment;
    private DistributionAllFragment mDistributionAllFragment;
    private ShopMoneyFragment mShopMoneyFragment;
    private RequestWithdrawalFragment mRequestWithdrawalFragment;
    private ShareCircleFragment mShareCircleFragment;
    private ShopAllFragment mShopAllFragment;
    private AddBankCardFragment mAddBankCardFragment;
    private ModifyPhoneFragment mModifyPhoneFragment;
    private AchievementFragment mAchievementFragment;
    private SearchFragment mSearchFragment;
    private ApproveStatusFragment mApproveStatusFragment;
    private BigAudioFragment mBigAudioFragment;
    private PlaySettingFragment mPlaySettingFragment;
    private VideoDetailFragment mVideoDetailFragment;
    private AudioDetailFragment mAudioDetailFragment;
    private MoreDownCourseFragment mMoreDownCourseFragment;
    private DownFileEditFragment mDownFileEditFragment;
    private DownVideoFragment mDownVideoFragment;
    private WXServiceFragment mWXServiceFragment;
    private ModifyPayPassFragment mModifyPayPassFragment;
    private SavePayPassFragment mSavePayPassFragment;
    private PayPassWordStatusFragment mPayPassWordStatusFragment;
    private LiveDetailFragment mLiveDetailFragment;
    private LiveGiftDetailFragment mLiveGiftDetailFragment;
    private InvoiceFragment mInvoiceFragment;
    private MyInvoiceFragment mMyInvoiceFragment;
    private InvoiceDetailFragment mInvoiceDetailFragment;
    private OfficeFileShowFragment officeFileShowFragment;
    private BigAudioNewFragment mBigAudioNewFragment;

    @Override
    protected int getLayoutId() {
        // Layout that supplies the fl_content container initView fills.
        return com.quamemex.fq.R.layout.activity_common;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fragmentTag is checked only after super.onCreate returns. The keyboard helper is
        // therefore attached only when the tag is already 1051 at that point.
        super.onCreate(savedInstanceState);
        Log.i("fzg","commonActivity onCreate");
        if (fragmentTag == 1051) {
            SoftKeyInputHidWidget.assistActivity(this);
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing "parameters" bundle leaves fragmentTag and p untouched.
        Bundle bundle = intent.getBundleExtra("parameters");
        if (bundle != null) {
            ArrayList<String> f = bundle.getStringArrayList("f");
            // Only the first list entry counts; for example, f = ["1040", "9"] sets fragmentTag to
            // 1040. A non-numeric entry makes Integer.valueOf throw NumberFormatException, and an
            // empty or absent list keeps the current tag.
            if (f != null && f.size() > 0) {
                fragmentTag = Integer.valueOf(f.get(0));
            }
            // The first "p" entry replaces the current p, whatever value it was given before.
            ArrayList<String> ps = bundle.getStringArrayList("p");
            if (ps != null && ps.size() > 0) {
                p = ps.get(0);
            }
        }
        // Assigned unconditionally, so an absent extra sets the list to null here. A Serializable
        // that is not a List throws ClassCastException at this cast, while a List with other
        // element types fails only when its elements are used.
        downLoadCategoryLst = (List<AliVodDownloadCategory>) intent.getSerializableExtra("downLoadCategoryLst");
    }

    @Override
    protected void initView() {
        // Stays null when fragmentTag matches no case; the check after the switch then returns
        // early.
        BaseFragment targetFragment = null;
        Log.i("fzg","commonActivity initView");
        // fragmentTag selects the page shown in fl_content
        switch (fragmentTag) {
            case 1002:
                // Each case reuses the cached page if one was already built, so repeated calls
                // pass the same instance to addFragment.
                if (mPersonalFragment == null) {
                    mPersonalFragment = PersonalFragment.newInstance();
                }
                targetFragment = mPersonalFragment;

                break;
            case 1001:
                if (mSettingFragment == null) {
                    mSettingFragment = SettingFragment.newInstance();
                }
                targetFragment = mSettingFragment;
                break;
            case 1003:
                if (mAccountSafeFragment == null) {
                    mAccountSafeFragment = AccountSafeFragment.newInstance();
                }
                targetFragment = mAccountSafeFragment;
                break;
            case 1004:
                if (mAboutAppFragment == null) {
                    mAboutAppFragment = AboutAppFragment.newInstance();
                }
                targetFragment = mAboutAppFragment;
                break;
            case 1019:
                if (mSuggestFragment == null) {
                    mSuggestFragment = SuggestFragment.newInstance();
                }
                targetFragment = mSuggestFragment;
                break;
            case 1006:
                if (mBuyCarFragment == null) {
                    // Arguments are read from the launch fields only when the page is first
                    // created. A later change to type does not reach a cached page.
                    mBuyCarFragment = BuyCarFragment.newInstance(type);
                }
                targetFragment = mBuyCarFragment;
                break;
            case 1008:
                if (mEditInfoFragment == null) {
                    mEditInfoFragment = EditInfoFragment.newInstance(type);
                }
                targetFragment = mEditInfoFragment;
                break;
            case 1009:
                if (mAddressAddFragment == null) {
                    mAddressAddFragment = AddressAddFragment.newInstance(addressBean);
                }
                targetFragment = mAddressAddFragment;
                break;
            case 1010:
                if (mLogisticsFragment == null) {
                    mLogisticsFragment = LogisticsFragment.newInstance(myOrderListBean);
                }
                targetFragment = mLogisticsFragment;
                break;
            case 1011:
                if (mGetGoldFragment == null) {
                    mGetGoldFragment = GetGoldFragment.newInstance();
                }
                targetFragment = mGetGoldFragment;
                break;
            case 1013:
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment.newInstance();
                }
                targetFragment = mMessageFragment;
                break;
            case 1007:
                if (mPayStatusFragment == null) {
                    mPayStatusFragment = PayStatusFragment.newInstance(type, orderNo, buyType, groupId);
                }
                targetFragment = mPayStatusFragment;
                break;
            case 1021:
                if (mActivityDetailFragment == null) {
                    mActivityDetailFragment = ActivityDetailFragment.newInstance(activityStatusBean);
                }
                targetFragment = mActivityDetailFragment;
                break;
            case 1022:
                if (mMyNoteFragment == null) {
                    mMyNoteFragment = MyNoteFragment.newInstance();
                }
                targetFragment = mMyNoteFragment;
                break;
            case 1023:
                if (mHistoryFragment == null) {
                    mHistoryFragment = HistoryFragment.newInstance();
                }
                targetFragment = mHistoryFragment;
                break;
            case 1024:
                if (mEditNoteFragment == null) {
                    mEditNoteFragment = EditNoteFragment.newInstance(myNoteBean, customNoteBean);
                }
                targetFragment = mEditNoteFragment;
                break;
            case 1027:
                if (mShopDetailFragment == null) {
                    mShopDetailFragment = ShopDetailFragment.newInstance(shopAllBean);
                }
                targetFragment = mShopDetailFragment;
                break;
            case 1028:
                if (mDistributionFragment == null) {
                    mDistributionFragment = DistributionFragment.newInstance();
                }
                targetFragment = mDistributionFragment;
                break;
            case 1029:
                if (mMyBankCardFragment == null) {
                    mMyBankCardFragment = MyBankCardFragment.newInstance(type);
                }
                targetFragment = mMyBankCardFragment;
                break;
            case 1030:
                if (mDistributionAllFragment == null) {
                    mDistributionAllFragment = DistributionAllFragment.newInstance();
                }
                targetFragment = mDistributionAllFragment;
                break;
            case 1031:
                if (mShopMoneyFragment == null) {
                    mShopMoneyFragment = ShopMoneyFragment.newInstance();
                }
                targetFragment = mShopMoneyFragment;
                break;
            case 1026:
                if (mRequestWithdrawalFragment == null) {
                    mRequestWithdrawalFragment = RequestWithdrawalFragment.newInstance(shopMoneyBean);
                }
                targetFragment = mRequestWithdrawalFragment;
                break;
            case 1032:
                if (mShareCircleFragment == null) {
                    mShareCircleFragment = ShareCircleFragment.newInstance(shareParamBean);
                }
                targetFragment = mShareCircleFragment;
                break;

            case 1033:
                if (mShopAllFragment == null) {
                    mShopAllFragment = ShopAllFragment.newInstance(type);
                }
                targetFragment = mShopAllFragment;
                break;
            case 1034:
                if (mAddBankCardFragment == null) {
                    mAddBankCardFragment = AddBankCardFragment.newInstance(bankCardListBean);
                }
                targetFragment = mAddBankCardFragment;
                break;
            case 1035:
                if (mModifyPhoneFragment == null) {
                    mModifyPhoneFragment = ModifyPhoneFragment.newInstance(type);
                }
                targetFragment = mModifyPhoneFragment;
                break;
            case 1036:
                if (mAchievementFragment == null) {
                    mAchievementFragment = AchievementFragment.newInstance();
                }
                targetFragment = mAchievementFragment;
                break;

            case 1037:
                if (mSearchFragment == null) {
                    mSearchFragment = SearchFragment.newInstance();
                }
                targetFragment = mSearchFragment;
                break;
            case 1038:
                if (mApproveStatusFragment == null) {
                    mApproveStatusFragment = ApproveStatusFragment.newInstance();
                }
                targetFragment = mApproveStatusFragment;
                break;
            case 1039:
                if (mBigAudioFragment == null) {
                    mBigAudioFragment = BigAudioFragment.newInstance(videoCurrentTime, type);
                }
                targetFragment = mBigAudioFragment;
                break;
            case 1040:
                if (mVideoDetailFragment == null) {
                    // On page 1040 an explicit courseId wins, and p is used only when courseId is
                    // null or empty. For example, courseId "" and p "42" give a course id of "42".
                    if (TextUtils.isEmpty(courseId)) {
                        courseId = p;
                    }
                    mVideoDetailFragment = VideoDetailFragment.newInstance(courseId, html);
                }
                targetFragment = mVideoDetailFragment;
                break;
            case 1041:
                if (mAudioDetailFragment == null) {
                    mAudioDetailFragment = AudioDetailFragment.newInstance(type);
                }
                targetFragment = mAudioDetailFragment;
                break;
            case 1042:
                if (mMoreDownCourseFragment == null) {
                    // Receives the list as last set by the injector or getIntentData; it is null
                    // when neither path found a value.
                    mMoreDownCourseFragment = MoreDownCourseFragment.newInstance(downLoadCategoryLst);
                }
                targetFragment = mMoreDownCourseFragment;
                break;

            case 1043:
                if (mDownFileEditFragment == null) {
                    mDownFileEditFragment = DownFileEditFragment.newInstance(downLoadCategory);
                }
                targetFragment = mDownFileEditFragment;
                break;
            case 1044:
                if (mDownVideoFragment == null) {
                    mDownVideoFragment = DownVideoFragment.newInstance();
                }
                targetFragment = mDownVideoFragment;
                break;
            case 1045:
                if (mPlaySettingFragment == null) {
                    mPlaySettingFragment = PlaySettingFragment.newInstance();
                }
                targetFragment = mPlaySettingFragment;
                break;
            case 1046:
                if (mWXServiceFragment == null) {
                    mWXServiceFragment = WXServiceFragment.newInstance();
                }
                targetFragment = mWXServiceFragment;
                break;
            case 1048:
                if (mModifyPayPassFragment == null) {
                    mModifyPayPassFragment = ModifyPayPassFragment.newInstance(type);
                }
                targetFragment = mModifyPayPassFragment;
                break;
            case 1049:
                if (mSavePayPassFragment == null) {
                    mSavePayPassFragment = SavePayPassFragment.newInstance(type, mobile,sms,tvName,tvCardId);
                }
                targetFragment = mSavePayPassFragment;
                break;
            case 1050:
                if (mPayPassWordStatusFragment == null) {
                    mPayPassWordStatusFragment = PayPassWordStatusFragment.newInstance();
                }
                targetFragment = mPayPassWordStatusFragment;
                break;
            case 1051:
                if (mLiveDetailFragment == null) {
                    mLiveDetailFragment = LiveDetailFragment.newInstance();
                }
                targetFragment = mLiveDetailFragment;
                break;
            case 1052:
                if (mLiveGiftDetailFragment == null) {
                    // Page 1052 reads the same shopAllBean extra that page 1027 uses.
                    mLiveGiftDetailFragment = LiveGiftDetailFragment.newInstance(shopAllBean);
                }
                targetFragment = mLiveGiftDetailFragment;
                break;
            case 1053:
                if (mInvoiceFragment == null) {
                    mInvoiceFragment = InvoiceFragment.newInstance(flag, detailBean, orderNo, invoiceAmt, orderAmt);
                }
                targetFragment = mInvoiceFragment;
                break;
            case 1054:
                if (mMyInvoiceFragment == null) {
                    mMyInvoiceFragment = MyInvoiceFragment.newInstance();
                }
                targetFragment = mMyInvoiceFragment;
                break;
            case 1055:
                if (mInvoiceDetailFragment == null) {
                    // Here the priority is reversed: a non-empty p overrides orderNo. For example,
                    // orderNo "A1" and p "B2" pass "B2", while an empty p keeps "A1".
                    if(!TextUtils.isEmpty(p)){
                        orderNo=p;
                    }
                    mInvoiceDetailFragment = InvoiceDetailFragment.newInstance(orderNo);
                }
                targetFragment = mInvoiceDetailFragment;
                break;
            case 3001:
                if (officeFileShowFragment == null) {
                    officeFileShowFragment = OfficeFileShowFragment.newInstance(courseId, fileName, filePath);
                }
                targetFragment = officeFileShowFragment;
                break;

        }
        // Unknown tags end here, so nothing is added to fl_content.
        if(targetFragment == null){
            return;
        }
        // The page goes into the fl_content container of activity_common; addFragment in the base
        // class decides how it is attached.
        addFragment(R.id.fl_content, targetFragment);
    }

    /**
     * Reports whether a touch lies at or above the top edge of the focused EditText, using window
     * coordinates. Any other view, including a null focus, gives false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // The touch's y is compared with the field's top. For example, top 1500 and a touch at
            // y 800 give true, while a touch at y 1600 gives false.
            return (!(event.getY() > top));
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Extra handling applies only to a finger going down while page 1051 is shown, and the
        // event is still passed on through super.dispatchTouchEvent afterwards.
        if ((ev.getAction() == MotionEvent.ACTION_DOWN) && fragmentTag == 1051) {
            View v = getCurrentFocus();
            // mLiveDetailFragment is null until initView has built page 1051, so touches before
            // that skip the search.
            if (mLiveDetailFragment != null && isShouldHideKeyboard(v, ev)) {
                List<Fragment> liveDetailFragmentList = mLiveDetailFragment.getFragments();
                for (int i = 0; i < liveDetailFragmentList.size(); i++) {
                    Fragment fragment = liveDetailFragmentList.get(i);
                    // Uses an exact class comparison, so a subclass of LiveChatFragment would not
                    // match. Only the first matching child has closeBottomAndKeyboard called on
                    // it.
                    if (fragment.getClass() == LiveChatFragment.class) {
                        ((LiveChatFragment) fragment).closeBottomAndKeyboard();
                        break;
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Every other touch goes straight to the window and falls back to onTouchEvent when no
        // view consumes it, without calling super.dispatchTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void setStatusBar() {
        // These four pages have fitsSystemWindows turned off on the root view instead of the base
        // status-bar styling.
        if (fragmentTag == 1031 || fragmentTag == 1032 || fragmentTag == 1040 || fragmentTag == 1051) {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        } else {
            super.setStatusBar();
        }
    }

    @Override
    public boolean canLandScape() {
        // Only the video page 1040 allows landscape; every other tag defers to the base class.
        if (fragmentTag == 1040) {
            return true;
        } else {
            return super.canLandScape();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is intercepted; other keys and key-ups go straight to
        // super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {//是否是按下的back键
            // The checks run in this order, and the first matching page that returns decides. The
            // pay status page consumes the key and delegates to its finishActivity.
            if (mPayStatusFragment != null) {
                mPayStatusFragment.finishActivity();
                return true;
            }
            // These three pages only set RESULT_OK and do not consume the key. Control continues
            // to the checks below and, if none returns, to super.onKeyDown.
            if (mPersonalFragment != null || mSettingFragment != null || mAddressAddFragment != null) {
                CommonActivity.this.setResult(RESULT_OK);
            }

            // The video page handles back through getBack, and the key is consumed.
            if (mVideoDetailFragment != null) {
                mVideoDetailFragment.getBack();
                return true;
            }

            // This and the next three pages report RESULT_OK to the caller and close the activity
            // directly.
            if (mMoreDownCourseFragment != null) {
                CommonActivity.this.setResult(RESULT_OK);
                finish();
                return true;
            }

            if (mActivityDetailFragment != null) {
                CommonActivity.this.setResult(RESULT_OK);
                finish();
                return true;
            }
            if (mPayPassWordStatusFragment != null) {
                CommonActivity.this.setResult(RESULT_OK);
                finish();
                return true;
            }
            if (mEditInfoFragment != null) {
                CommonActivity.this.setResult(RESULT_OK);
                finish();
                return true;
            }

            // The live page handles back through goBack and consumes the key.
            if (mLiveDetailFragment != null) {
                mLiveDetailFragment.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are routed, through a single else-if chain where the first match
        // wins. For example, a shown BuyCarFragment takes every OK result whatever the request
        // code.
        if (resultCode == RESULT_OK) {
            if (mBuyCarFragment != null) {
                mBuyCarFragment.getBuyCarData();
            } else if (requestCode == 2011 && data != null && mPersonalFragment != null) {
                UserInfoBean userInfoBean = (UserInfoBean) data.getSerializableExtra("userInfoBean");
                if (userInfoBean == null) {
                    return;
                }
                mPersonalFragment.setUserInfoBean(userInfoBean);
            } else if (requestCode == 2011 && mSettingFragment != null) {
                // The settings page is rebuilt only when the stored user info reports a non-zero
                // update index.
                if (AppUtils.getUserInfoBean().getUpDateIndex() != 0) {
                    mSettingFragment.initView(null);
                }

            } else if (mAccountSafeFragment != null) {
                // The account safety page reloads on any OK result, whatever the request code.
                mAccountSafeFragment.initData();
            } else if (mRequestWithdrawalFragment != null && data != null && requestCode == 2016) {

                // Request 2016 hands the card read from the "bankCardBean" extra to the withdrawal
                // page.
                BankCardListBean bankCardBean = (BankCardListBean) data.getSerializableExtra("bankCardBean");

                mRequestWithdrawalFragment.setBankName(bankCardBean);
            } else if (mMyBankCardFragment != null) {
                mMyBankCardFragment.getBankListData();
            } else if (mShopMoneyFragment != null) {
                mShopMoneyFragment.refreshData();
            } else if (mVideoDetailFragment != null) {
                mVideoDetailFragment.onResumeVideo();
            } else if (mModifyPhoneFragment != null) {
                // On the phone change page, any OK result closes the activity.
                finish();
            } else if (mMyNoteFragment != null) {
                mMyNoteFragment.getData();
            } else if (mMoreDownCourseFragment != null) {
                mMoreDownCourseFragment.resetData();
            } else if (mSavePayPassFragment != null && requestCode == 0) {
                // Request code 0 ends the pay password pages: saving also reports RESULT_OK to the
                // caller, while modifying just finishes.
                setResult(RESULT_OK);
                finish();
            } else if (mModifyPayPassFragment != null && requestCode == 0) {
                finish();
            } else if (mModifyPayPassFragment != null && requestCode == 2011) {
                // Request 2011 on the modify pay password page refreshes its info instead of
                // closing.
                mModifyPayPassFragment.setInfo();
            } else if (requestCode == 2009 && mInvoiceFragment != null) {
                // Request 2009 is forwarded unchanged to the invoice page if it exists, otherwise
                // to the invoice detail page when that page is shown.
                mInvoiceFragment.onActivityResult(requestCode, resultCode, data);
            }
            else if (requestCode == 2009 ) {
                if(mInvoiceDetailFragment!=null){
                    mInvoiceDetailFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        // Runs for every result code, OK or not, so the download-file page refreshes its watch
        // progress whenever a launched activity returns, except after the early return above.
        if (mDownFileEditFragment != null) {

            mDownFileEditFragment.getWatchProgressPercent();
        }

    }

}
