package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.ShopAllBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.user.fragment.LiveGiftDetailFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.activity.LiveRePlayActivity;
import com.quamemex.fq.video.fragment.live.LiveCarFragment;
import com.quamemex.fq.video.fragment.live.LiveChatFragment;
import com.quamemex.fq.video.fragment.live.LiveRePlayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Goods, gifts, moderation and replay of the live room, and the gift income detail of CommonActivity 1052 (the chat socket is not started here; LiveChatSocketTest drives it). */
public class LiveExtrasTest extends LearnTestBase {

    /** From course c105's catalogue, taps the lesson with the given courseware id; returns the screen it opens. */
    private static <T extends android.app.Activity> T openLesson(String mobile, String coursewareId, Class<T> type) {
        login(mobile);
        tapLesson("0000000000000000000000000000c105", coursewareId);
        return next(type);
    }

    static LiveChatFragment chat(CommonActivity room) {
        waitText(room, "讲师");
        // the room's own chat tab, the one the room hands its ids to
        LiveChatFragment[] chat = new LiveChatFragment[1];
        // Under the test looper the room's first answer can land before the pager made its tabs (a device lays the pager
        // out first); then the room asks once more, as it does when opened, now that its tabs exist.
        idle(1000);
        if ((chat[0] = informedChat(room)) == null) {
            waitFor(() -> fragment(room, com.quamemex.fq.video.fragment.live.LiveAskFragment.class) != null
                    && fragment(room, com.quamemex.fq.video.fragment.live.LiveAskFragment.class).isResumed());
            try {
                java.lang.reflect.Method m = com.quamemex.fq.video.fragment.live.LiveDetailFragment.class.getDeclaredMethod("getLiveData");
                m.setAccessible(true);
                m.invoke(fragment(room, com.quamemex.fq.video.fragment.live.LiveDetailFragment.class));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        waitFor(() -> (chat[0] = informedChat(room)) != null);
        return chat[0];
    }

    /** The gift dialog shows the balance; a gift spends gold on the server, one beyond the balance is refused. */
    @Test
    public void roomGiftSpendsGoldAndTooLittleIsRefused() {
        server.state().setGold(USER, 3);
        CommonActivity room = openLesson(USER, "w8", CommonActivity.class);
        LiveChatFragment chat = chat(room);
        idle(1000);
        click(chat.getView().findViewById(R.id.ivMore));
        Dialog gifts = ShadowDialog.getLatestDialog();
        TextView money = gifts.findViewById(R.id.dtv_money);
        try {
            waitFor(() -> money.getText().toString().startsWith("3"));
        } catch (AssertionError e) {
            throw new AssertionError("balance shown: '" + money.getText() + "'");
        }
        click(gifts.findViewById(R.id.tv_send_gift));           // one flower, 1 coin
        waitFor(() -> !gifts.isShowing());
        assertEquals(1, server.state().recordsOf("goldRecords", USER).size());
        assertTrue(server.state().recordsOf("goldRecords", USER).get(0).contains("\"liveRoomId\":\"L3\""));

        click(chat.getView().findViewById(R.id.ivMore));
        Dialog again = ShadowDialog.getLatestDialog();
        waitFor(() -> ((TextView) again.findViewById(R.id.dtv_money)).getText().toString().startsWith("2"));
        ((TextView) again.findViewById(R.id.tv_live_number)).setText("5");   // as the count list sets it: 5 coins
        click(again.findViewById(R.id.tv_send_gift));
        assertEquals("金币数量不够，请充值!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().recordsOf("goldRecords", USER).size());
    }

    /** The goods of the live lesson show as the cart icon; buying one from the list opens checkout. */
    @Test
    public void roomGoodsListLeadsToCheckout() {
        CommonActivity room = openLesson(USER, "w8", CommonActivity.class);
        LiveChatFragment chat = chat(room);
        View car = chat.getView().findViewById(R.id.car);
        waitFor(() -> car.getVisibility() == View.VISIBLE);
        click(car);
        waitFor(() -> fragment(room, LiveCarFragment.class) != null && !rows(fragment(room, LiveCarFragment.class).getView()).isEmpty());
        RecyclerView list = find(fragment(room, LiveCarFragment.class).getView(), RecyclerView.class);
        assertTrue(rows(list).toString(), rows(list).size() == 1);
        tapRow(list, 0, R.id.buy_now);
        assertEquals("com.quamemex.fq.ui.user.activity.PayActivity", startedIntent().getComponent().getClassName());
    }

    /** A manager's long-press offers to put the sender out; the call goes to the message's chat host. */
    @Test
    public void managerPutsUserOutOfChat() {
        CommonActivity room = openLesson(REAL_NAME_USER, "w8", CommonActivity.class);
        LiveChatFragment chat = chat(room);
        // a message as the chat socket would deliver it (the socket service is not started here)
        LiveChatBean msg = new LiveChatBean();
        msg.setCmd("2");
        msg.setMsgType(1);
        msg.setMsgId("m1");
        msg.setUserId(1001);
        msg.setChannelId("L3");
        msg.setContent("大家好");
        msg.setTime(System.currentTimeMillis());
        msg.setHost("http://localhost:" + server.port() + "/");
        chat.sendChatMessage(msg);
        RecyclerView rv = chat.getView().findViewById(R.id.rv_chat);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertEquals(1, adapter.getData().size());
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, rv, 0);
        PopupWindow pop = shadowPopup();
        click(pop.getContentView().findViewById(R.id.tv_del_live));
        waitFor(() -> "踢出成功!".equals(ShadowToast.getTextOfLatestToast()));
        List<String> removed = server.state().recordsOf("chatRemovals", REAL_NAME_USER);
        assertEquals(1, removed.size());
        assertTrue(removed.get(0), removed.get(0).contains("\"rmUserId\":\"1001\"") && removed.get(0).contains("\"channelId\":\"L3\""));
    }

    static LiveChatFragment informedChat(FragmentActivity a) {
        List<androidx.fragment.app.Fragment> all = new java.util.ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            androidx.fragment.app.Fragment f = all.get(i);
            if (f instanceof LiveChatFragment && f.isResumed() && field(f, "liveRoomId") != null) return (LiveChatFragment) f;
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static PopupWindow shadowPopup() {
        PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", p);
        return p;
    }

    /** A replay lesson (status 3) of the catalogue opens the replay screen with no exception, plays, and saves its progress when left. */
    @Test
    public void replayLessonPlaysAndSavesProgress() {
        List<Throwable> errors = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        login(USER);
        tapLesson("0000000000000000000000000000c105", "w12");
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> opened = started();
        LiveRePlayActivity replay = (LiveRePlayActivity) opened.get();
        LiveRePlayFragment f = fragment(replay, LiveRePlayFragment.class);
        assertNotNull(f);
        assertTrue(f.isResumed());
        waitFor(() -> com.quamemex.fq.video.utils.LivePlayerUtils.getInstance().isLIvePlay());
        idle(5000);
        opened.pause().stop().destroy();
        waitFor(() -> server.state().recordsOf("progress", USER).toString().contains("\"coursewareId\":\"w12\""));
        assertTrue("no exception: " + errors, errors.isEmpty());
    }

    /** CommonActivity 1052: the gift income detail, opened as the shop's income list opens it, shows its income. */
    @Test
    public void liveGiftDetailOpens() {
        login(USER);
        ShopAllBean income = new ShopAllBean();
        income.setName("直播礼物收入");
        income.setYouMoney("12.5");
        income.setIncomeNo("IN1");
        ARouterUtils.gotoGiftShopDetailActivity(income);
        CommonActivity a = next(CommonActivity.class);
        assertEquals(1052, a.getIntent().getIntExtra("fragmentTag", 0));
        LiveGiftDetailFragment f = fragment(a, LiveGiftDetailFragment.class);
        assertNotNull(f);
        assertTrue(f.isResumed());
        waitText(a, "直播礼物收入");
        assertTrue(texts(a).toString(), texts(a).contains("12.50"));
    }
}
