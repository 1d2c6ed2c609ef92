package com.quamemex.fq.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.adapter.ViewPagerFragmentAdapter;
import com.quamemex.fq.account.AccountTestBase;
import com.quamemex.fq.account.Screens;
import com.quamemex.fq.database.table.MsgVo;
import com.quamemex.fq.databinding.FragmentMsgDetailBinding;
import com.quamemex.fq.databinding.ItemMsgDetailBinding;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.Classify1LevelActivity;
import com.quamemex.fq.ui.home.activity.Classify2LevelActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.ui.msg.fragment.MsgDetailFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The customer-service chat over the chat socket: what the user types reaches the server, the agent's answer reaches the chat. */
public class ChatSocketTest extends AccountTestBase {
    private static final String USER = "13800000001";

    /** Logs in and opens the customer-service chat from Mine's 专属客服; waits until its socket is up. */
    private static FragmentMsgDetailBinding openChat() {
        Screens.logIn(USER, "abc12345", c -> waitFor(c));
        ARouterUtils.gotoMainActivity(3);
        MainActivity main = Screens.next(MainActivity.class);
        idle(2000);
        tap(main.findViewById(R.id.setting_help));
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MsgDetailActivity chat = Screens.next(MsgDetailActivity.class);
        Fragment f = null;
        for (Fragment x : chat.getSupportFragmentManager().getFragments()) if (x instanceof MsgDetailFragment) f = x;
        FragmentMsgDetailBinding b = DataBindingUtil.getBinding(f.getView());
        waitFor(() -> b.connectState.getVisibility() == View.GONE);
        return b;
    }

    /** Types a text and taps 发送, as the user does. */
    private static void send(FragmentMsgDetailBinding b, String text) {
        b.input.setText(text);
        tap(b.send);
    }

    /** The chat's message with this text, as the screen's list holds it (null: not there). */
    private static MsgVo shown(FragmentMsgDetailBinding b, String text) {
        List<MsgVo> l = b.getViewmodle().getMsgs().getValue();
        if (l != null) for (MsgVo m : l) if (text.equals(m.getContent())) return m;
        return null;
    }

    /** The bound row of the list that shows this message. */
    private static ItemMsgDetailBinding row(FragmentMsgDetailBinding b, MsgVo m) {
        RecyclerView rv = b.listView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            ItemMsgDetailBinding r = DataBindingUtil.getBinding(rv.getChildAt(i));
            if (r != null && r.getData() != null && m.getMsgId().equals(r.getData().getMsgId())) return r;
        }
        throw new AssertionError("no row for " + m.getContent());
    }

    @Test
    public void textReachesServerAndAgentAnswerShows() {
        FragmentMsgDetailBinding b = openChat();
        send(b, "请问课程怎么开发票？");
        waitFor(() -> server.state().chatMessagesOf(USER).stream().anyMatch(m -> m.contains("请问课程怎么开发票？") && m.contains("\"toId\":\"kf1\"")));
        // the server's acknowledgement marks it sent
        waitFor(() -> shown(b, "请问课程怎么开发票？") != null && shown(b, "请问课程怎么开发票？").getSendState() == 1);

        server.state().agentSays(USER, "您好，在订单详情里可以申请发票");
        waitFor(() -> shown(b, "您好，在订单详情里可以申请发票") != null);
        MsgVo answer = shown(b, "您好，在订单详情里可以申请发票");
        assertEquals("kf1", answer.getFromId());
        ItemMsgDetailBinding r = row(b, answer);
        assertEquals(View.VISIBLE, r.left.getVisibility());
        assertEquals("您好，在订单详情里可以申请发票", r.msg.getText().toString());
    }

    /** Socket closed or refused: the message fails and stays off the server; back up, the user's resend delivers it once. */
    @Test
    public void closedSocketFailsMessageAndResendDeliversIt() {
        FragmentMsgDetailBinding b = openChat();
        server.state().setSocketsOpen(false);
        waitFor(() -> b.connectState.getVisibility() == View.VISIBLE);

        send(b, "还在吗");
        waitFor(() -> shown(b, "还在吗") != null && shown(b, "还在吗").getSendState() == 2);
        idle(1000);
        assertTrue(server.state().chatMessagesOf(USER).stream().noneMatch(m -> m.contains("还在吗")));
        assertEquals(View.VISIBLE, b.connectState.getVisibility());

        server.state().setSocketsOpen(true);
        // the first resend finds the socket down: the heartbeat reconnects, the message stays failed
        tap(row(b, shown(b, "还在吗")).sendErrorRight);
        waitFor(() -> b.connectState.getVisibility() == View.GONE);
        waitFor(() -> shown(b, "还在吗").getSendState() == 2);
        tap(row(b, shown(b, "还在吗")).sendErrorRight);
        waitFor(() -> shown(b, "还在吗").getSendState() == 1);
        assertEquals(1, server.state().chatMessagesOf(USER).stream().filter(m -> m.contains("还在吗")).count());
    }

    /** Lays a list out at phone size and taps the row that shows the text. */
    private static void tapRow(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        idle(200);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (shows(rv.getChildAt(i), text)) {
                tap(rv.getChildAt(i));
                return;
            }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** 商品 opens the goods picker; left without a pick, the category screens open a goods' detail again; a pick sends its card. */
    @Test
    public void goodsPickerLeftUnusedSendsNothingLater() {
        FragmentMsgDetailBinding b = openChat();
        tap(b.goods);
        Robolectric.buildActivity(Classify2LevelActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().pause().stop().destroy();   // back, nothing picked
        ARouterUtils.gotoClassify1LevelActivity();
        RecyclerView groups = Screens.next(Classify1LevelActivity.class).findViewById(R.id.classify1LevelRecyclerView);
        waitFor(() -> groups.getAdapter() != null);
        tapRow(groups, "证券从业");
        ViewPager pager = Screens.next(Classify2LevelActivity.class).findViewById(R.id.viewPager);
        RecyclerView goods = ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        tapRow(goods, "证券从业资格题库");
        Screens.next(ClassShopDetailActivity.class);   // its detail, not a goods card sent to the chat

        tap(b.goods);
        ViewPager picker = Screens.next(Classify2LevelActivity.class).findViewById(R.id.viewPager);
        RecyclerView picks = ((ViewPagerFragmentAdapter) picker.getAdapter()).getItem(picker.getCurrentItem()).getView().findViewById(R.id.recyclerView);
        waitFor(() -> picks.getAdapter() != null && picks.getAdapter().getItemCount() > 0);
        tapRow(picks, "基金投资实战课");
        waitFor(() -> b.getViewmodle().getMsgs().getValue().stream().anyMatch(m -> m.getGoods() != null));
        MsgVo card = b.getViewmodle().getMsgs().getValue().stream().filter(m -> m.getGoods() != null).findFirst().get();
        assertEquals("收益：29.85", row(b, card).goodsIncomeRight.getText().toString());
        assertEquals("1520", row(b, card).likedRight.getText().toString());
    }
}
