package com.quamemex.fq.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.igexin.sdk.message.GTTransmitMessage;
import com.kuaiqian.fusedpay.entity.FusedPayRequest;
import com.kuaiqian.fusedpay.sdk.FusedPayApiFactory;
import com.quamemex.fq.R;
import com.quamemex.fq.account.AccountTestBase;
import com.quamemex.fq.account.Screens;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.common.Config;
import com.quamemex.fq.service.GeTuiIntentService;
import com.quamemex.fq.ui.PayDemoResultActivity;
import com.quamemex.fq.ui.TreeDemoActivity;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.activity.VideoDetailActivity;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Kicked out by a push, push client id and device binding, analytics and crash reports, visit logging, debug overlay and demo screens. */
public class PushAndDebugTest extends AccountTestBase {
    private static final String MOBILE = "13800000001";

    /** The push SDK starts the app's intent service, which is told the device's client id; then the user logs in. */
    private static GeTuiIntentService pushThenLogIn() {
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().startCommand(0, 1).get();
        Screens.logIn(MOBILE, "abc12345", c -> waitFor(c));
        return service;
    }

    /** A pass-through message of the push SDK, delivered on the SDK's own thread. */
    private static void deliver(GeTuiIntentService service, String payload) throws Exception {
        GTTransmitMessage m = new GTTransmitMessage();
        java.lang.reflect.Field f = GTTransmitMessage.class.getDeclaredField("payload");
        f.setAccessible(true);
        f.set(m, payload.getBytes(StandardCharsets.UTF_8));
        Thread sdk = new Thread(() -> service.onReceiveMessageData(service, m));
        sdk.start();
        sdk.join();
        idle(100);
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /**
     * Accepting the privacy terms starts the SDKs: the push SDK hands the app's intent service its client id,
     * which becomes the device id that the login binds on the server; the pages' events reach Getui GS; Bugly is started.
     */
    @Test
    public void privacyAcceptedStartsSdks() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(300);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Application app = RuntimeEnvironment.getApplication();
        String cid = null;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; )   // Android runs the started services
            if (GeTuiIntentService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(GeTuiIntentService.class, started).create().startCommand(0, 1);
                cid = AppBaseUtils.getDeviceId();
            }
        assertNotNull("the push SDK started the intent service", cid);
        String deviceId = cid;
        Screens.logIn(MOBILE, "abc12345", c -> waitFor(c));
        waitFor(() -> server.state().recordsOf("devices", MOBILE).toString().contains("\"deviceId\":\"" + deviceId + "\""));
        assertTrue(server.state().recordsOf("devices", MOBILE).get(0).contains("\"deviceType\":\"2\""));

        ARouterUtils.gotoClassShopDetailActivity("g1");
        Screens.next(ClassShopDetailActivity.class);
        waitFor(() -> com.getui.gs.sdk.GsManager.getInstance().events().toString().contains("查看商品详情"));
        assertEquals("YOUR_BUGLY_APP_ID", com.tencent.bugly.crashreport.CrashReport.getAppID());
    }

    /** A player error that the app reports reaches the server's crash reports through Bugly, started by the consent. */
    @Test
    public void playerErrorReachesTheCrashReports() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(300);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        pushThenLogIn();
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        AliVodPlayerView player = Screens.next(VideoDetailActivity.class).findViewById(R.id.alivod_player);
        waitFor(player::isPlaying);
        player.onAliVodPlayerPlayerError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "加载超时"));   // as the player SDK reports it
        waitFor(() -> !server.state().objectKeys("bugly/830/").isEmpty());
        String report = new String(new java.net.URL("http://localhost:" + server.port() + "/oss/"
                + server.state().objectKeys("bugly/830/").get(0)).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(report, report.contains("视频播放出错阿里播放错误码:" + ErrorCode.ERROR_UNKNOWN + "错误信息:加载超时"));
    }

    /** An ordinary push only notifies, with a tap Android accepts; the "login elsewhere" push logs out and asks to log in again. */
    @Test
    public void kickedOutByPush() throws Exception {
        GeTuiIntentService service = pushThenLogIn();
        ARouterUtils.gotoMainActivity();
        MainActivity main = Screens.next(MainActivity.class);
        deliver(service, "{\"url\":\"hj://message/list\",\"title\":\"新消息\",\"desc\":\"您有一条新消息\"}");
        assertTrue(AppUtils.isLogin());
        assertEquals(1, notifications().size());
        // a screen closed while the one beneath is of another kind (not resumed again) leaves the push a handler
        ARouterUtils.gotoClassShopDetailActivity("g1");
        ShadowLooper.idleMainLooper();
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ClassShopDetailActivity.class, shop).setup().pause().stop().destroy();

        deliver(service, "{\"url\":\"hj://ucenter/login\",\"title\":\"下线通知\",\"desc\":\"您的账号已在其他设备登录\"}");
        List<String> titles = new java.util.ArrayList<>();
        for (Notification n : notifications()) titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue("each push keeps its own notification: " + titles, titles.contains("新消息") && titles.contains("下线通知"));
        for (Notification n : notifications())   // the later push leaves the earlier notification's tap working
            assertFalse(n.extras.getString(Notification.EXTRA_TITLE), shadowOf(n.contentIntent).isCanceled());
        // Android 12+ refuses a PendingIntent without a mutability flag from an app that targets 31 or more
        int target = RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion;
        for (Notification n : notifications())
            assertTrue("target " + target, target < 31 || (shadowOf(n.contentIntent).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);
        assertFalse(AppUtils.isLogin());
        assertTrue(main.isFinishing());
        Screens.next(MainActivity.class);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(shadowOf(ask).isCancelable());
        assertEquals("下线通知", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        tap(ask.findViewById(R.id.tv_sure));
        Screens.next(LoginActivity.class);
        assertTrue("logged out, the gate asks for login", AppUtils.checkLogin());
    }

    /** Opening a course's goods page leaves a visit record of the user on the server. */
    @Test
    public void goodsVisitIsLogged() {
        pushThenLogIn();
        ARouterUtils.gotoClassShopDetailActivity("g1");
        Screens.next(ClassShopDetailActivity.class);
        waitFor(() -> server.state().recordsOf("visitors", MOBILE).toString().contains("课程详情-"));
        String visit = server.state().recordsOf("visitors", MOBILE).get(0);
        assertTrue(visit, visit.contains("\"key\":\"g1\""));
    }

    /** In a test build the screen shows the server's environment and the network type broadcast. */
    @Test
    public void debugOverlayShowsEnvironment() {
        Config.isShowFloatWindow = true;
        try {
            Screens.privacyAccepted();
            AppUtils.checkLogin();
            LoginActivity login = Screens.next(LoginActivity.class);
            TextView env = login.findViewById(R.id.tv_desc);
            waitFor(() -> "stub".contentEquals(env.getText()));
            login.sendBroadcast(new Intent("com.hj.jinkao.fx_project.wifi_type").putExtra("wifi_type", "4G"));
            idle(50);
            assertTrue(texts(login).contains("4G"));
            login.sendBroadcast(new Intent("com.hj.jinkao.fx_project.wifi_type"));
            idle(50);
            assertFalse(texts(login).contains("4G"));
        } finally {
            Config.isShowFloatWindow = false;
        }
    }

    /** The demo screens open; the pay result screen shows the pay SDK's answer. */
    @Test
    public void demoScreensOpen() {
        Application app = RuntimeEnvironment.getApplication();
        TreeDemoActivity tree = Robolectric.buildActivity(TreeDemoActivity.class, new Intent(app, TreeDemoActivity.class)).setup().get();
        idle(500);
        assertNotNull(tree.findViewById(R.id.rv_list));

        PayDemoResultActivity alipay = Robolectric.buildActivity(PayDemoResultActivity.class,
                new Intent(app, PayDemoResultActivity.class).putExtra(PayDemoResultActivity.KEY_IS_ALIPAY, true)).setup().get();
        assertEquals("支付宝支付查询结果:交易处理中", ((TextView) alipay.findViewById(R.id.tv_payresult)).getText().toString());

        FusedPayRequest request = new FusedPayRequest();
        request.setCallbackSchemeId(PayDemoResultActivity.class.getName());
        FusedPayApiFactory.createPayApi(tree).pay(request);
        PayDemoResultActivity result = Screens.next(PayDemoResultActivity.class);
        assertEquals("支付未完成  错误码：-1", ((TextView) result.findViewById(R.id.tv_payresult)).getText().toString());
    }
}
