/*
 * Exercises the invite features: the poster screen and its share sheet, and inviting by typed
 * phone numbers, by the contacts list or by a copied link. It also covers the invite history with
 * its status filter. Tests reach the invite page through invitePage(), which grants SMS and
 * contacts permissions first. They check outgoing intents, the clipboard, toasts and the invite
 * records the server keeps per user. PhoneContacts is registered as the contacts provider only in
 * the address-book test, and pick() with find() drive the status picker dialog by walking its view
 * tree.
 */
package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.user.activity.InviteAddressBookActivity;
import com.quamemex.fq.ui.user.activity.InviteCustomersActivity;
import com.quamemex.fq.ui.user.activity.InviteHistoryActivity;
import com.quamemex.fq.ui.user.activity.InviteLinkActivity;
import com.quamemex.fq.ui.user.activity.InviteMessageTemplateActivity;
import com.quamemex.fq.ui.user.activity.InvitePhoneNumberActivity;
import com.quamemex.fq.share.InvitePosterShareActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The invite poster, inviting by phone, contacts or link, and the invite history. */
public class InviteTest extends UcTestBase {

    /** The phone's address book, a stand-in for the device's contacts provider. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready once Robolectric creates it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any URI other than the phone-number one gets an empty cursor with a single photo
            // column.
            if (!uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
                return new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO});
            // Rows are built against the caller's projection, so values land in the columns in the
            // order asked for. A projection that does not have exactly three columns makes addRow
            // throw.
            MatrixCursor c = new MatrixCursor(projection);
            // Anna's number holds a space and a hyphen, while the address-book test expects
            // 13900000011 to be shown.
            c.addRow(new Object[]{"139 0000-0011", "Anna", "1"});
            // Bob's number is the one the address-book test logs as already invited.
            c.addRow(new Object[]{"13900000012", "Bob", "2"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private static InviteCustomersActivity invitePage() {
        // Both permissions are granted before the page opens, so the SMS and contacts paths run
        // without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
        ARouterUtils.gotoInviteCustomersActivity();
        return open(InviteCustomersActivity.class);
    }

    /** Types into a row of the phone list the way a user does: focus first, then text. */
    private static void typeRow(RecyclerView rows, int id, String text) {
        // Only the last row is edited, so repeated calls overwrite that same row's field.
        EditText e = rows.getChildAt(rows.getChildCount() - 1).findViewById(id);
        e.requestFocus();
        e.setText(text);
    }

    @Test
    public void invitePosterOpensWithPostersAndWeChatShareIsNotInstalled() {
        login(USER);
        MainActivity main = mineTab();
        InvitePosterShareActivity poster = invitePoster(main);
        MZBannerView<?> banner = poster.findViewById(R.id.mz_banner);
        // The banner's adapter is expected to hold two posters.
        assertEquals(2, banner.getViewPager().getAdapter().getCount());
        assertTrue(shown(poster).contains("学员小帆"));

        // Lets more than a second pass so this tap is not dropped as coming within a second of an
        // earlier one.
        idle(1100);
        main.findViewById(R.id.setting_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat_btn).performClick();
        waitFor(() -> "您还没有安装微信!".equals(toast()));
    }

    /** 分享 on the poster screen opens the share sheet with its targets; the page dots under the poster are small. */
    @Test
    public void posterShareOpensTheShareSheet() {
        login(USER);
        InvitePosterShareActivity poster = invitePoster(mineTab());
        shown(poster);
        // The banner's second child holds the indicator dots. The first dot must be at most 12 dp
        // high in pixels, for example at most 24 px at density 2.
        View dot = ((ViewGroup) ((ViewGroup) poster.findViewById(R.id.mz_banner)).getChildAt(1)).getChildAt(0);
        assertTrue("a page dot is " + dot.getHeight() + " px high", dot.getHeight() <= 12 * dot.getResources().getDisplayMetrics().density);
        click(poster, R.id.right_icon);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        phoneLayout(sheet.getWindow().getDecorView());
        assertShows(sheet.getWindow().getDecorView(), "微信好友", "朋友圈", "保存到相册", "取消");
    }

    @Test
    public void inviteByPhoneIsSentAndRecorded() {
        login(USER);
        InviteCustomersActivity page = invitePage();
        click(page, R.id.ll_invite_phone_number);
        InvitePhoneNumberActivity phones = open(InvitePhoneNumberActivity.class);
        RecyclerView rows = phones.findViewById(R.id.rv_phone_number);
        shown(phones);
        typeRow(rows, R.id.et_name, "Anna");
        // A valid 11-digit number that is not registered, so the invite goes through to the
        // message template.
        typeRow(rows, R.id.et_phone_number, "13900000011");
        click(phones, R.id.btn_invite);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        InviteMessageTemplateActivity sms = open(InviteMessageTemplateActivity.class);
        waitText(sms, "我在云帆学堂学理财，邀请你一起来：");
        idle(1000); // taps within a second of the last one are dropped
        click(sms, R.id.btn_invite);
        Intent send = next();
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        // Each number in the SMS address is followed by a semicolon, so one number gives
        // smsto:13900000011;.
        assertEquals("smsto:13900000011;", send.getDataString());
        // The message body carries the invite link path.
        assertTrue(send.getStringExtra("sms_body").contains("/invite/1001"));
        waitFor(() -> "邀请已发送".equals(toast()));
        // The server must have logged the invite with the typed name, the number and type 1.
        assertTrue(server.state().recordsOf("invites", USER).stream().anyMatch(i -> i.contains("\"phone\":\"13900000011\"")
                && i.contains("\"nickName\":\"Anna\"") && i.contains("\"type\":\"1\"")));
    }

    @Test
    public void registeredNumberOrBadNumberIsNotInvited() {
        login(USER);
        click(invitePage(), R.id.ll_invite_phone_number);
        InvitePhoneNumberActivity phones = open(InvitePhoneNumberActivity.class);
        RecyclerView rows = phones.findViewById(R.id.rv_phone_number);
        shown(phones);
        // The count before any attempt lets the end check that no invite was added.
        int invites = server.state().recordsOf("invites", USER).size();
        typeRow(rows, R.id.et_name, "Zhang");
        // Seven digits fail the number format check and get the format toast.
        typeRow(rows, R.id.et_phone_number, "1390000");
        click(phones, R.id.btn_invite);
        assertEquals("手机号码格式不正确", toast());
        // REAL_USER is the phone of a registered account, so the server refuses it with the
        // already-registered toast.
        typeRow(rows, R.id.et_phone_number, REAL_USER);
        // Waits past the one-second window so this second tap is not dropped.
        idle(1100);
        click(phones, R.id.btn_invite);
        waitFor(() -> "所填写的手机号已注册".equals(toast()));
        // getNextStartedActivity removes what it returns, and null here means no template screen
        // was opened.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(invites, server.state().recordsOf("invites", USER).size());
    }

    @Test
    public void contactsListMarksInvitedNumbers() throws Exception {
        // Registers PhoneContacts under the contacts authority, so the address-book page reads its
        // two fixed rows.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        login(USER);
        // Logs Bob's number as invited. Names and numbers are comma-terminated lists with one
        // entry per contact.
        post("front/ucenter/invite/saveMessageLog.php", "inviteName=Bob,&inviteNumber=13900000012,&type=1");
        click(invitePage(), R.id.ll_invite_address_book);
        InviteAddressBookActivity book = open(InviteAddressBookActivity.class);
        waitText(book, "Anna");
        RecyclerView rows = book.findViewById(R.id.rv_address_book);
        assertTrue(shown(book).contains("13900000011"));
        // The list order is not assumed: Bob's row is child 0 if his name shows before Anna's,
        // otherwise child 1.
        View bob = rows.getChildAt(shown(book).indexOf("Bob") < shown(book).indexOf("Anna") ? 0 : 1);
        assertEquals(View.VISIBLE, bob.findViewById(R.id.tv_is_invite).getVisibility());
    }

    @Test
    public void inviteLinkIsCopied() {
        login(USER);
        click(invitePage(), R.id.ll_invite_link);
        InviteLinkActivity link = open(InviteLinkActivity.class);
        waitText(link, "我在云帆学堂学理财，邀请你一起来：");
        click(link, R.id.btn_copylink);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the template text with the invite link on the local server's port.
        assertEquals("我在云帆学堂学理财，邀请你一起来：点击（http://localhost:" + server.port() + "/invite/1001）查看",
                cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void inviteHistoryFiltersByStatus() throws Exception {
        login(USER);
        // Logs two invites at once. Zhang's number is REAL_USER's registered one, which the
        // success filter below shows, while Anna stays under the sent filter.
        post("front/ucenter/invite/saveMessageLog.php", "inviteName=Anna,Zhang,&inviteNumber=13900000011," + REAL_USER + ",&type=1");
        click(invitePage(), R.id.btn_right_text);
        InviteHistoryActivity history = open(InviteHistoryActivity.class);
        waitText(history, "Anna");
        assertTrue(shown(history).contains("成功"));
        pick(history, 0); // 已成功
        assertTrue(shown(history).contains("Zhang"));
        assertTrue(!shown(history).contains("Anna"));
        pick(history, 3); // 邀请已发送
        assertTrue(shown(history).contains("Anna"));
        assertTrue(!shown(history).contains("Zhang"));
    }

    @Test
    public void inviteHistoryNeedsLogin() {
        // No login here, so the history button leads to the login screen.
        click(invitePage(), R.id.btn_right_text);
        assertEquals(com.quamemex.fq.ui.user.activity.LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Chooses a row of the status picker and confirms it. */
    private static void pick(InviteHistoryActivity a, int row) {
        a.findViewById(R.id.btn_right_text).performClick();
        // The 300 ms idles after opening and after confirming give the dialog time to show and the
        // list time to reload.
        idle(300);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sets the first NumberPicker found in the dialog to the given row index.
        find(root, android.widget.NumberPicker.class, null).setValue(row);
        find(root, android.widget.TextView.class, "确定").performClick();
        idle(300);
    }

    private static <T extends View> T find(View v, Class<T> cls, String text) {
        // Searches depth-first from v itself and returns the first view of the class, or the first
        // one whose text equals text when text is not null. With a non-null text, the view is cast
        // to TextView, so cls must be a TextView type.
        if (cls.isInstance(v) && (text == null || text.equals(((android.widget.TextView) v).getText().toString()))) return cls.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), cls, text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
