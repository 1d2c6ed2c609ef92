/*
 * Walks the wallet, earnings, distribution, invite and agreement screens in Robolectric, at xxhdpi
 * with native graphics, and judges each by sight under a name starting "wallet-". Tests seed the
 * server first through post and server.state(), then open screens by router call, click or tap.
 * Dialogs are caught through ShadowDialog: dialog() waits for a showing one, and sight(Dialog)
 * judges it and then dismisses it, so the next dialog() call waits for a new one. The coupon cards
 * get one more check: assertCardReadable draws the whole window and measures WCAG contrast at
 * sampled pixels, and confirms that the date block is as tall as its wrapped text.
 */
package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.share.InvitePosterShareActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.user.activity.AddressActivity;
import com.quamemex.fq.ui.user.activity.DiscountActivity;
import com.quamemex.fq.ui.user.activity.GoldCoinActivity;
import com.quamemex.fq.ui.user.activity.GoldCoinRechargeActivity;
import com.quamemex.fq.ui.user.activity.InviteAddressBookActivity;
import com.quamemex.fq.ui.user.activity.InviteCustomersActivity;
import com.quamemex.fq.ui.user.activity.InviteHistoryActivity;
import com.quamemex.fq.ui.user.activity.InviteLinkActivity;
import com.quamemex.fq.ui.user.activity.InviteMessageTemplateActivity;
import com.quamemex.fq.ui.user.activity.InvitePhoneNumberActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.activity.MyAllAgreementsActivity;
import com.quamemex.fq.video.activity.NeedSignedAgreementsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The wallet, distribution and invite screens, opened as a user gets there, can be used by sight. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class WalletSightTest extends UcTestBase {

    private static void sight(Activity a, String name) throws Exception {
        // The result is dropped; the call only runs shown's work on the activity before the window
        // is judged.
        shown(a);
        assertUsableBySight(a.getWindow().getDecorView(), "wallet-" + name);
    }

    private static Dialog dialog() {
        // getLatestDialog can still hold one already dismissed, which isShowing rules out, so this
        // waits for a dialog actually on screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A dialog's window, or a bottom sheet's own panel (the sheet's dimmed outside closes it and has no word). */
    private static void sight(Dialog d, String name) throws Exception {
        View sheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        assertUsableBySight(sheet != null ? sheet : d.getWindow().getDecorView(), "wallet-" + name);
        // Dismissed after judging, so a later dialog() does not return this same dialog; the short
        // idle lets the dismissal finish.
        d.dismiss();
        idle(100);
    }

    private static void started() {
        // peekNextStartedActivity leaves the intent in place, so the started activity can still be
        // opened after this wait.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Text against the colour under it: WCAG's contrast ratio. */
    private static double contrast(int text, int under) {
        // Each colour's relative luminance plus 0.05; for black on white the ratio is 1.05 / 0.05
        // = 21, the highest there is, and equal colours give 1.
        double a = Color.luminance(text) + 0.05, b = Color.luminance(under) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    /** The drawn coupon card named so: its description reads on the card and its dates on their block, which wraps them. */
    private static void assertCardReadable(Activity a, String name) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws when no view shows the name; the title's grandparent is taken as the
        // card holding tv_desc and tv_time.
        View card = (View) found.get(0).getParent().getParent();   // righ_layout
        TextView desc = card.findViewById(R.id.tv_desc), time = card.findViewById(R.id.tv_time);
        // A fixed 1080 by 1920 bitmap, so getPixel below throws if a sampled point falls outside
        // it.
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        a.getWindow().getDecorView().draw(new Canvas(shot));
        int[] c = new int[2], t = new int[2];
        card.getLocationInWindow(c);
        time.getLocationInWindow(t);
        // Samples the card halfway into its top-left padding, where no text is drawn, and sets
        // tv_desc's colour against that background.
        double onCard = contrast(desc.getCurrentTextColor(), shot.getPixel(c[0] + card.getPaddingLeft() / 2, c[1] + card.getPaddingTop() / 2));
        // One pixel inside the top-left corner of tv_time gives the date block's own background.
        double onBlock = contrast(time.getCurrentTextColor(), shot.getPixel(t[0] + 1, t[1] + 1));
        // 4.5 is WCAG's minimum ratio for normal text; both ratios must reach it, and the failure
        // message carries them.
        assertTrue(name + ": " + onCard + ", " + onBlock, onCard >= 4.5 && onBlock >= 4.5);
        // The block is as tall as its text layout plus padding only when it wraps its lines rather
        // than clipping them or leaving space.
        assertEquals(time.getLayout().getHeight() + time.getPaddingTop() + time.getPaddingBottom(), time.getHeight());
    }

    @Test
    public void addressesCouponsGoldAndRecharge() throws Exception {
        login(USER);
        // Seeds each list: an address, two received coupons (one then used by an order), and a
        // gift that spends coins.
        post("front/mall/address/save.php", "name=%E8%B5%B5%E5%85%AD&phone=13900000009&provinceName=x&cityName=y&areaName=z&address=a&isDef=1");
        post("front/mall/coupon/receive.php", "couponId=cp1");
        post("front/mall/coupon/receive.php", "couponId=cp2");
        post("front/mall/order/create.php", "skuIds=s3&couponId=cp2");   // cp2 used: listed under 已使用
        // 88 coins before the gift; the gold screen is then expected to show 78, so the G4 gift,
        // at total 1, costs 10.
        server.state().setGold(USER, 88);
        post("front/mall/recharge/consume.php", "code=G4&total=1&liveRoomId=L3"); // a gift: a row of 金币明细
        click(common(1001), R.id.setting_address);
        AddressActivity list = open(AddressActivity.class);
        waitText(list, "赵六");
        sight(list, "address-list");
        click(list, R.id.btn_right);
        sight(open(CommonActivity.class), "address-form");

        // Null arguments and -1 open the coupon list on its first tab.
        ARouterUtils.gotoDiscountActivity(null, 0, null, -1);
        DiscountActivity coupons = open(DiscountActivity.class);
        waitText(coupons, "新人立减20");
        sight(coupons, "coupons");
        assertCardReadable(coupons, "新人立减20");
        ((ViewPager) coupons.findViewById(R.id.view_pager)).setCurrentItem(1, false);   // 已使用
        waitText(coupons, "题库专享10元");
        sight(coupons, "coupons-used");
        assertCardReadable(coupons, "题库专享10元");

        ARouterUtils.gotoGoldCoinActivity();
        GoldCoinActivity gold = open(GoldCoinActivity.class);
        // 78 is the 88 coins less the 10 the gift took.
        waitText(gold, "78");
        waitText(gold, "赠送奖杯");
        sight(gold, "gold");
        View back = gold.findViewById(R.id.back);   // its icon as big as the common title bar's (coupons' 24dp)
        // The back view's height without its padding must equal the coupons title icon's height.
        assertEquals(coupons.findViewById(R.id.left_icon).getHeight(), back.getHeight() - back.getPaddingTop() - back.getPaddingBottom());
        click(gold, R.id.add_money);
        GoldCoinRechargeActivity pay = open(GoldCoinRechargeActivity.class);
        RecyclerView amounts = pay.findViewById(R.id.money_recycler);
        waitFor(() -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() > 0);
        sight(pay, "recharge");
        // common(1011) opens the earn-gold page in a fresh CommonActivity.
        sight(common(1011), "earn-gold");

        // without a real name the pay-password form hides its fields (获取验证码 among them) behind the real-name prompt
        ARouterUtils.gotoModifyPayPassActivity(0);
        CommonActivity noName = open(CommonActivity.class);
        // isShown is false when the view or any of its ancestors is hidden.
        assertFalse(noName.findViewById(R.id.tv_val_number).isShown());
        assertFalse(noName.findViewById(R.id.tv_name).isShown());
    }

    @Test
    public void payPasswordBankCardsEarningsAndDistribution() throws Exception {
        // bank/add.php and the pay-password routes refuse users without real-name authentication,
        // so this test logs in as REAL_USER.
        login(REAL_USER);
        // The server's checkCard requires 12 to 19 digits that pass the Luhn test.
        post("front/ucenter/bank/add.php", "bankName=工商银行&cardNo=6222021234567894&isDef=1&type=1");
        ARouterUtils.gotoModifyPayPassActivity(0);
        CommonActivity form = open(CommonActivity.class);
        sight(form, "pay-pass");
        ARouterUtils.gotoSavePayPassActivity(0, REAL_USER, "123456", form, "张三", "11010119900307001X", 1);
        sight(open(CommonActivity.class), "pay-pass-save");
        ARouterUtils.gotoPayPassWordStatusActivity(form, 1);
        sight(open(CommonActivity.class), "pay-pass-done");

        ARouterUtils.gotoMyBankCardActivity(form, 0, 1);
        CommonActivity cards = open(CommonActivity.class);
        // A second for the card list to load before it is judged.
        idle(1000);
        sight(cards, "bank-cards");
        assertTrue(cards.findViewById(R.id.right_icon).getRight() < cards.findViewById(R.id.right_icon_text).getLeft());   // 添加 clear of its icon
        click(cards, R.id.btn_right);
        // btn_right opens a menu dialog, which sight(Dialog) judges and dismisses.
        sight(dialog(), "bank-card-menu");
        ARouterUtils.gotoAddBankCardActivity(form, null, 1);
        sight(open(CommonActivity.class), "bank-card-form");

        ARouterUtils.gotoShopMoneyActivity();
        CommonActivity money = open(CommonActivity.class);
        // Waits for the earnings figure from money.php so the look does not judge the screen
        // before it is filled.
        waitText(money, "+ ¥ 298.50");
        sight(money, "earnings");
        // The list is looked up inside the pager, so the first match among its pages is taken;
        // index.php sorts rows by createTime newest first, so child 0 is the newest.
        RecyclerView rows = ((androidx.viewpager.widget.ViewPager) money.findViewById(R.id.pager_shop)).findViewById(R.id.recyclerView);
        rows.getChildAt(0).performClick();
        idle(100);
        CommonActivity detail = open(CommonActivity.class);
        waitText(detail, "FX202601050001");
        sight(detail, "earnings-detail");
        ShopMoneyBean bean = new ShopMoneyBean();
        // The bean carries the withdrawable amount the form shows.
        bean.setCanmoney(298.5);
        ARouterUtils.gotoRequestWithdrawalActivity(money, bean, 2016);
        CommonActivity withdraw = open(CommonActivity.class);
        // The card added above, shown by bank and the last four digits of its number.
        waitText(withdraw, "中国工商银行(7894)");
        sight(withdraw, "withdrawal");

        // only MyFragment's 分销 icon opens it, with this call; MainActivity shows MineFragment in its place
        CommonActivity distribution = common(1028);
        sight(distribution, "distribution");
        assertShows(distribution.getWindow().getDecorView(), "返回", "分销中心", "全部分销");
        click(distribution, R.id.allFragment);
        sight(open(CommonActivity.class), "distribution-all");
        click(distribution, R.id.btn_left);
        // btn_left finishes the screen, as a back button does.
        assertTrue(distribution.isFinishing());
    }

    @Test
    public void inviteDialogAndScreens() throws Exception {
        // Permissions are granted up front so the invite screens open without a permission prompt,
        // and the contacts come from InviteTest's provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(InviteTest.PhoneContacts.class, ContactsContract.AUTHORITY);
        login(USER);
        // saveMessageLog.php stores one invite per number, so the history and contacts screens
        // have a row to show.
        post("front/ucenter/invite/saveMessageLog.php", "inviteName=Anna,&inviteNumber=13900000011,&type=1");
        MainActivity main = mineTab();
        // setting_friend shows the invite dialog before any other screen opens.
        main.findViewById(R.id.setting_friend).performClick();
        sight(dialog(), "invite-dialog");
        idle(1100);   // taps within a second of the last are dropped
        InvitePosterShareActivity poster = invitePoster(main);
        sight(poster, "invite-poster");
        assertShows(poster.getWindow().getDecorView(), "返回", "海报邀请", "分享");
        click(poster, R.id.right_icon);
        sight(dialog(), "invite-poster-share");

        ARouterUtils.gotoInviteCustomersActivity();
        InviteCustomersActivity page = open(InviteCustomersActivity.class);
        sight(page, "invite");
        click(page, R.id.ll_invite_phone_number);
        InvitePhoneNumberActivity phones = open(InvitePhoneNumberActivity.class);
        sight(phones, "invite-phone");
        idle(1100);   // taps within a second of the last are dropped
        click(page, R.id.ll_invite_address_book);
        InviteAddressBookActivity book = open(InviteAddressBookActivity.class);
        waitText(book, "Anna");
        sight(book, "invite-contacts");
        idle(1100);   // taps within a second of the last are dropped
        click(page, R.id.ll_invite_link);
        InviteLinkActivity link = open(InviteLinkActivity.class);
        waitText(link, "我在云帆学堂学理财，邀请你一起来：");
        sight(link, "invite-link");
        // The phone screen is still alive behind the later ones; its first row's name and number
        // fields are filled so the invite button has something to send.
        View row = ((RecyclerView) phones.findViewById(R.id.rv_phone_number)).getChildAt(0);
        for (int id : new int[]{R.id.et_name, R.id.et_phone_number}) {   // focus first, as a user's tap does
            row.findViewById(id).requestFocus();
            ((android.widget.EditText) row.findViewById(id)).setText(id == R.id.et_name ? "Anna" : "13900000011");
        }
        idle(1000);
        click(phones, R.id.btn_invite);
        // btn_invite starts the SMS template screen through an intent, and started waits for that
        // start.
        started();
        InviteMessageTemplateActivity sms = open(InviteMessageTemplateActivity.class);
        waitText(sms, "我在云帆学堂学理财，邀请你一起来：");
        sight(sms, "invite-sms");
        idle(1000);
        // The invite page's right-hand title button opens the history.
        click(page, R.id.btn_right_text);
        InviteHistoryActivity history = open(InviteHistoryActivity.class);
        waitText(history, "Anna");
        sight(history, "invite-history");
    }

    @Test
    public void agreementsAndWeChatService() throws Exception {
        login(REAL_USER);
        // The paid order makes the user own its course, so needAgreements.php lists that course's
        // agreement as still to sign.
        String no = JsonParser.parseString(post("front/mall/order/create.php", "skuIds=s1")).getAsJsonObject().get("data").getAsString();
        server.state().markPaid(no);
        MainActivity main = mineTab();
        main.findViewById(R.id.lin_agree).performClick();
        started();
        sight(open(NeedSignedAgreementsActivity.class), "agreements-to-sign");
        // Signed on the server: sign() refuses users without real-name authentication, hence
        // REAL_USER, and adds the agreement to signedAgreements.
        post("front/edu/study/agreement/saveAgreementUser.php", "courseId=0000000000000000000000000000c101&autographImg=sign.png");
        // More than a second since the last click on lin_agree, so the guard lets this one
        // through.
        idle(1100);
        main.findViewById(R.id.lin_agree).performClick();
        started();
        MyAllAgreementsActivity mine = open(MyAllAgreementsActivity.class);
        waitText(mine, "课程服务协议");
        sight(mine, "agreements");

        ARouterUtils.gotoWXServiceActivity();
        CommonActivity wx = open(CommonActivity.class);
        // A second for the service account's details to load before the look.
        idle(1000);
        sight(wx, "wx-service");
    }
}
