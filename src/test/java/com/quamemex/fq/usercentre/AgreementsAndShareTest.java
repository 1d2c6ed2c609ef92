/*
 * Drives the user-centre screens under Robolectric against a local server state to check four
 * things: the agreements list, the signing gate, the exclusive-service entry and the share circle.
 * Each test logs a user in and sets up server records through post or server.state(). It then taps
 * a view and asserts on the next started activity's intent, the shown texts or the latest toast.
 * One test switches customer service offline in the shared server state and turns it back on in a
 * finally block, so later tests see it online.
 */
package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.home.activity.WebViewActivity;
import com.quamemex.fq.ui.home.fragment.ShareCircleFragment;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.ShareUtils;
import com.quamemex.fq.video.activity.MyAllAgreementsActivity;
import com.quamemex.fq.video.activity.NeedSignedAgreementsActivity;
import com.quamemex.fq.video.fragment.MyAllAgreementsFragmentNew;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My agreements, the exclusive customer service and sharing to QQ / WeChat. */
public class AgreementsAndShareTest extends UcTestBase {


    /** A paid order of the course's goods, as after checkout and the provider's callback. */
    private static void bought(String sku) throws Exception {
        // Creates an order for the given SKU id and reads the order number from the response's
        // data field. markPaid then sets that order to paid directly in server state, so no
        // payment screen is involved.
        String no = JsonParser.parseString(post("front/mall/order/create.php", "skuIds=" + sku)).getAsJsonObject().get("data").getAsString();
        server.state().markPaid(no);
    }

    @Test
    public void signedAgreementsListedAndOpened() throws Exception {
        login(REAL_USER);
        bought("s1");
        // Signing is posted straight to the server, so the list already holds a signed agreement
        // without going through the signing screen.
        post("front/edu/study/agreement/saveAgreementUser.php", "courseId=0000000000000000000000000000c101&autographImg=sign.png");
        mineTab().findViewById(R.id.lin_agree).performClick();
        // The click starts the next screen asynchronously, so the test waits until an activity
        // start is queued before opening it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MyAllAgreementsActivity list = open(MyAllAgreementsActivity.class);
        assertTrue(fragment(list, MyAllAgreementsFragmentNew.class).isResumed());
        waitText(list, "课程服务协议");
        RecyclerView rows = fragment(list, MyAllAgreementsFragmentNew.class).requireView().findViewById(R.id.list);
        // The signed agreement is expected as row 0, and tapping it opens the agreement in the web
        // view.
        rows.getChildAt(0).performClick();
        WebViewActivity web = open(WebViewActivity.class);
        WebViewBean page = (WebViewBean) web.getIntent().getSerializableExtra("webViewBean");
        assertEquals(5, page.getType());
        assertEquals("课程服务协议", page.getTitle());
        // the agreement's address on the server, which answers its text
        assertEquals("<p>学员承诺不传播课程内容。</p>", loadedPage(web));
    }

    @Test
    public void unsignedAgreementOpensSigningFirst() throws Exception {
        login(USER);
        bought("s1");
        // USER has bought the course but signed nothing, so the same mine-tab entry must lead to
        // NeedSignedAgreementsActivity instead of the list.
        assertTrue(server.state().recordsOf("signedAgreements", USER).isEmpty());
        mineTab().findViewById(R.id.lin_agree).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(NeedSignedAgreementsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void exclusiveServiceChatsOrDialsWhenNoServiceAnswers() {
        // CALL_PHONE is granted before any tap, so the offline branch below runs with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        login(USER);
        MainActivity main = mineTab();
        main.findViewById(R.id.setting_help).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // While customer service is online, the first tap opens the chat screen.
        assertEquals(MsgDetailActivity.class.getName(), next().getComponent().getClassName());

        // This changes shared server state, and the finally block switches it back even when an
        // assertion fails.
        server.state().setCustomerServiceOnline(false);
        try {
            idle(1100); // taps within a second of the last one are dropped
            main.findViewById(R.id.setting_help).performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent dial = next();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The number is carried as a tel URI, and ACTION_DIAL only fills in the dialer without
            // placing a call.
            assertEquals("tel:400-000-0000", dial.getDataString());
        } finally {
            server.state().setCustomerServiceOnline(true);
        }
    }

    @Test
    public void shareCircleOpensAndSharesStopAtQqAndWeChat() {
        login(USER);
        ShareParamBean p = new ShareParamBean();
        p.setType(2);
        p.setShopType("1");
        // The share title set here is the text waitText waits for once the share circle shows.
        p.setShareTitle("基金投资实战课");
        p.setShareDesc("从零开始学基金定投");
        ARouterUtils.gotoShareCircleActivity(p);
        CommonActivity a = open(CommonActivity.class);
        ShareCircleFragment f = fragment(a, ShareCircleFragment.class);
        assertTrue(f.isResumed());
        waitText(a, "基金投资实战课");
        assertTrue(shown(a).contains("邀请您学习该课程"));
        // No WeChat client is installed, so the WeChat share ends in the not-installed toast.
        click(a, R.id.ll_share_wx);
        assertEquals("您还没有安装微信!", toast());

        // The QQ and QQ zone shares are called directly, and each is expected to end in the
        // share-cancelled toast after a short idle.
        ShareUtils.getInstance().shareUrlQQ(a);
        idle(100);
        assertEquals("分享取消!", toast());
        ShareUtils.getInstance().shareUrlQQZone(a);
        idle(100);
        assertEquals("分享取消!", toast());
    }
}
