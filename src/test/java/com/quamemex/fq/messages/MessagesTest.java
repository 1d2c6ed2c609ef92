/*
 * Logs in through Screens and opens the message centre in the common host screen, expecting five
 * category rows whose unread badges come from the stub server. Opening a category's detail lists
 * only that category's message, and after the centre is paused and resumed the read category's
 * badge clears while another stays. Two more tests tap Mine's help entry: logged out it leads to
 * the login screen, logged in it starts the chat with the service account. The helpers lay lists
 * out at phone size so their rows exist as views before being read.
 */
package com.quamemex.fq.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.account.AccountTestBase;
import com.quamemex.fq.account.Screens;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.message.activity.MessageDetailActivity;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The message centre, a category's detail and the customer-service chat. */
public class MessagesTest extends AccountTestBase {

    /** The unread badge of a category row (row 0 = category 1), or "" when hidden. */
    private static String badge(RecyclerView rows, int row) {
        // The list is laid out first so getChildAt returns a row view; rows below the 1920 px
        // height would not exist.
        laidOut(rows);
        TextView b = rows.getChildAt(row).findViewById(R.id.tv_buy_num);
        // A hidden badge gives "", so an empty expected value means no unread count shows.
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    /** Lays the list out on a phone-sized screen, so its rows exist as views. */
    private static <V extends View> V laidOut(V rows) {
        // A RecyclerView creates its row views only when measured and laid out, so an exact phone
        // size is forced here.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** The message texts the detail list holds. */
    private static java.util.List<String> listed(MessageDetailActivity a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Reads the adapter's data rather than views, so rows off screen count too; each item is
        // cast to SystemBean.ResultsBean.
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData())
            out.add(((com.quamemex.fq.bean.SystemBean.ResultsBean) row).getText().getContent());
        return out;
    }

    @Test
    public void centreShowsUnreadAndDetailReadsThem() {
        Screens.logIn("13800000001", "abc12345", c -> waitFor(c));
        // The host screen for code 1013 is built from the queued intent, keeping its controller so
        // it can be paused and resumed below.
        ARouterUtils.gotoCommonActivity(1013);
        ActivityController<CommonActivity> centre = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView rows = centre.get().findViewById(R.id.msg_recycler);
        // Five categories are expected; row 4 is the last one checked for a badge.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        laidOut(rows);
        assertEquals("账户变动", ((TextView) rows.getChildAt(1).findViewById(R.id.msg_name)).getText().toString());
        // Category 1 has no unread message, while rows 1 and 4 each show one.
        assertEquals("", badge(rows, 0));
        assertEquals("1", badge(rows, 1));
        assertEquals("1", badge(rows, 4));

        tap(rows.getChildAt(1));
        MessageDetailActivity detail = Screens.next(MessageDetailActivity.class);
        waitFor(() -> listed(detail).contains("您的账户信息已更新"));
        assertEquals("only its category is listed", 1, listed(detail).size());

        // Pause and resume stand in for returning from the detail; the read category's badge is
        // then expected to clear.
        centre.pause().resume();
        waitFor(() -> badge(rows, 1).isEmpty());
        assertEquals("other categories stay unread", "1", badge(rows, 4));
    }

    @Test
    public void customerServiceChatNeedsLogin() {
        // No login happened in this test, so the help entry must lead to the login screen.
        ARouterUtils.gotoMainActivity(3);
        MainActivity main = Screens.next(MainActivity.class);
        idle(2000);
        tap(main.findViewById(R.id.setting_help));
        Screens.next(LoginActivity.class);
    }

    @Test
    public void customerServiceChatOpensWithTheServiceAccount() {
        Screens.logIn("13800000001", "abc12345", c -> waitFor(c));
        ARouterUtils.gotoMainActivity(3);
        MainActivity main = Screens.next(MainActivity.class);
        idle(2000);
        tap(main.findViewById(R.id.setting_help));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // peek leaves the intent queued, so Screens.next can still build the chat screen from it.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), chat.getComponent().getClassName());
        // The "data" extra must be a MsgUserVo naming the service account kf1 with login id 1001.
        MsgUserVo with = (MsgUserVo) chat.getSerializableExtra("data");
        assertEquals("kf1", with.getUserId());
        assertEquals("1001", with.getLoginId());
        MsgDetailActivity screen = Screens.next(MsgDetailActivity.class);
        idle(500);
        // The chat screen must still be open half a second after starting.
        assertFalse(screen.isFinishing());
    }
}
