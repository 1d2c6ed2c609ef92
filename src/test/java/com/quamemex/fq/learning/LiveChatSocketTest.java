package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.LiveChatRoomInfo;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.service.SocketService;
import com.quamemex.fq.video.fragment.live.LiveAskFragment;
import com.quamemex.fq.video.fragment.live.LiveChatFragment;
import com.quamemex.fq.video.fragment.live.LiveDetailFragment;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** Live-room chat and moderation over the live room's chat socket (course c105, live lesson w8, room L3). */
public class LiveChatSocketTest extends LearnTestBase {
    private ActivityController<?> room;
    private ServiceController<SocketService> service;
    private Member member;

    /** Another member of the room on another device: a socket to the room's address, joined as that user. */
    static final class Member extends WebSocketClient {
        final List<String> got = new CopyOnWriteArrayList<>();
        volatile boolean closed;

        Member(String address) {
            super(URI.create(address));
        }

        static Member join(String address, int userId) throws InterruptedException {
            Member m = new Member(address);
            assertTrue(m.connectBlocking(5, TimeUnit.SECONDS));
            m.send("{\"cmd\":\"1\",\"channelId\":\"L3\",\"userId\":" + userId + ",\"time\":" + System.currentTimeMillis() + "}");
            return m;
        }

        void say(String text) {
            send("{\"cmd\":\"2\",\"msgType\":1,\"channelId\":\"L3\",\"content\":\"" + text + "\",\"msgId\":\"m" + System.nanoTime() + "\"}");
        }

        @Override
        public void onOpen(ServerHandshake h) {
        }

        @Override
        public void onMessage(String m) {
            got.add(m);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            closed = true;
        }

        @Override
        public void onError(Exception e) {
        }
    }

    /** Opens the live lesson of c105's catalogue; the system starts the socket service the room asks for; returns the room's chat tab once joined. */
    private LiveChatFragment enter(String mobile, String userId) {
        login(mobile);
        tapLesson("0000000000000000000000000000c105", "w8");
        // Robolectric starts no services: the test plays the system's part. The socket service is created as the room
        // opens and gets its start command when the room asks for it (the room opens its channel a second later).
        service = Robolectric.buildService(SocketService.class).create();
        room = started();
        CommonActivity a = (CommonActivity) room.get();
        // As LiveExtrasTest.chat: the room's first answer can land before its tabs exist; then it asks once more.
        long askAgain = System.currentTimeMillis() + 2500, end = askAgain + 20_000;
        boolean startCommand = false;
        while (!startCommand || LiveExtrasTest.informedChat(a) == null || !server.state().roomMembers("L3").contains(userId)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not in the room; start command: " + startCommand);
            idle(50);
            if (!startCommand && shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
                service.startCommand(0, 1);
                startCommand = true;
            }
            LiveAskFragment ask = fragment(a, LiveAskFragment.class);
            if (!startCommand && System.currentTimeMillis() > askAgain && LiveExtrasTest.informedChat(a) == null && ask != null && ask.isResumed()) {
                askAgain = Long.MAX_VALUE;
                try {
                    java.lang.reflect.Method m = LiveDetailFragment.class.getDeclaredMethod("getLiveData");
                    m.setAccessible(true);
                    m.invoke(fragment(a, LiveDetailFragment.class));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return LiveExtrasTest.informedChat(a);
    }

    /** The address the room got from the server's live-room chat info. */
    private String roomAddress() {
        try {
            java.lang.reflect.Field f = LiveDetailFragment.class.getDeclaredField("liveChatRoomInfo");
            f.setAccessible(true);
            return ((LiveChatRoomInfo) f.get(fragment((FragmentActivity) room.get(), LiveDetailFragment.class))).getChatRoomUrl();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The count of people the room's player shows. */
    private String peopleShown() {
        try {
            java.lang.reflect.Field p = LiveDetailFragment.class.getDeclaredField("aliVodPlayerView");
            p.setAccessible(true);
            Object mini = ((com.quamemex.fq.video.view.AliVodPlayerView) p.get(fragment((FragmentActivity) room.get(), LiveDetailFragment.class))).miniScreenControlView;
            java.lang.reflect.Field f = mini.getClass().getDeclaredField("footerBtnPeople");
            f.setAccessible(true);
            return String.valueOf(((android.widget.TextView) f.get(mini)).getText());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(LiveChatFragment chat, String text) {
        ((EditText) chat.getView().findViewById(R.id.etContent)).setText(text);
        click(chat.getView().findViewById(R.id.tv_message_send));
    }

    /** The chat list's message with this text (null: not shown). */
    private static LiveChatBean shown(LiveChatFragment chat, String text) {
        for (Object o : rows(chat.getView())) if (text.equals(((LiveChatBean) o).getContent())) return (LiveChatBean) o;
        return null;
    }

    /** How many of the room's stored messages say this. */
    private static long said(String text) {
        return server.state().liveChatsOf("L3").stream().filter(m -> m.contains("\"content\":\"" + text + "\"")).count();
    }

    @After
    public void leave() {
        if (member != null) member.close();
        if (room != null) room.pause().stop().destroy();
        if (service != null) service.destroy();
        server.state().setSocketsOpen(true);
        waitFor(() -> server.state().roomMembers("L3").isEmpty());
    }

    /** The user's chat message reaches the room's other member; that member's message shows in the user's chat. */
    @Test
    public void chatReachesRoomAndMemberMessageShows() throws Exception {
        LiveChatFragment chat = enter(USER, "1001");
        assertTrue(roomAddress(), roomAddress().startsWith("ws://localhost:" + server.socketPort() + "/"));
        member = Member.join(roomAddress(), 1003);
        waitFor(() -> server.state().roomMembers("L3").contains("1003"));
        // the room's count of people shows the two members
        waitFor(() -> "2".equals(peopleShown()));

        type(chat, "老师好");
        waitFor(() -> member.got.stream().anyMatch(m -> m.contains("老师好") && m.contains("\"sender\":\"学员小帆\"")));
        assertEquals(1, said("老师好"));
        waitFor(() -> shown(chat, "老师好") != null);
        assertTrue(shown(chat, "老师好").isSelf());

        member.say("今晚讲定投吗");
        waitFor(() -> shown(chat, "今晚讲定投吗") != null);
        assertEquals("拼团学员", shown(chat, "今晚讲定投吗").getSender());
        assertFalse(shown(chat, "今晚讲定投吗").isSelf());

        // the texts show as text rows, a gift (msgType 3, as the gift dialog sends it) as a gift row with its count
        member.send("{\"cmd\":\"2\",\"msgType\":3,\"channelId\":\"L3\",\"present\":{\"code\":\"G1\",\"presentTag\":1,\"pNum\":5}}");
        waitFor(() -> rows(chat.getView()).stream().anyMatch(o -> ((LiveChatBean) o).getPresent() != null));
        phoneLayout(room.get().getWindow().getDecorView());
        assertShows(chat.getView(), "老师好", "今晚讲定投吗", " X 5");
    }

    /** The manager puts a member out: the member's socket gets the notice and is dropped, and it can't join again. */
    @Test
    public void managerPutsMemberOutOfRoom() throws Exception {
        LiveChatFragment chat = enter(REAL_NAME_USER, "1002");
        member = Member.join(roomAddress(), 1003);
        member.say("加群领资料");
        waitFor(() -> shown(chat, "加群领资料") != null);

        RecyclerView rv = chat.getView().findViewById(R.id.rv_chat);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, rv, adapter.getData().indexOf(shown(chat, "加群领资料")));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.tv_del_live));
        waitFor(() -> "踢出成功!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> member.closed);
        assertTrue(member.got.stream().anyMatch(m -> m.contains("\"cmd\":\"7\"")));
        assertFalse(server.state().roomMembers("L3").contains("1003"));
        assertTrue(server.state().roomMembers("L3").contains("1002"));

        Member again = Member.join(roomAddress(), 1003);
        waitFor(() -> again.closed);
        assertTrue(again.got.stream().anyMatch(m -> m.contains("\"cmd\":\"7\"")));
        assertFalse(server.state().roomMembers("L3").contains("1003"));
    }

    /** Socket closed, then refused: a message is dropped and the room asks for its chat info again; once served, it rejoins and sends. */
    @Test
    public void closedSocketDropsMessageAndRoomRejoins() {
        LiveChatFragment chat = enter(USER, "1001");
        server.state().setSocketsOpen(false);
        waitFor(() -> server.state().roomMembers("L3").isEmpty());

        type(chat, "有人吗");
        idle(1500);
        assertEquals(0, said("有人吗"));
        assertTrue("refused", server.state().roomMembers("L3").isEmpty());

        server.state().setSocketsOpen(true);
        type(chat, "有人吗");
        waitFor(() -> server.state().roomMembers("L3").contains("1001"));
        assertEquals("dropped while rejoining", 0, said("有人吗"));
        type(chat, "有人吗");
        waitFor(() -> shown(chat, "有人吗") != null);
        assertEquals(1, said("有人吗"));
    }
}
