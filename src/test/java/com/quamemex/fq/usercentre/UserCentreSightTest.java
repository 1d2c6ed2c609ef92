package com.quamemex.fq.usercentre;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.message.activity.MessageDetailActivity;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.ui.user.activity.DarkSetActivity;
import com.quamemex.fq.ui.user.fragment.MineFragment;
import com.quamemex.fq.ui.user.fragment.PersonalFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Issue 19 (part 1): the user-centre and message screens, reached as a user does, can be used by sight. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class UserCentreSightTest extends UcTestBase {

    private static void sight(Activity a, String name) throws Exception {
        assertUsableBySight(a.getWindow().getDecorView(), "uc-" + name);
    }

    /** The Mine tab alone: the other tabs' pages stand beside it in the main screen's pager. */
    private static void mine(MainActivity main, String name) throws Exception {
        assertUsableBySight(fragment(main, MineFragment.class).requireView(), "uc-" + name);
    }

    /** Taps a view, waiting out the screens' one-second guard against repeated taps first. */
    private static void tap(Activity a, int id) {
        idle(1000);
        click(a, id);
    }

    @Test
    public void loggedOutMineSettingsAndAbout() throws Exception {
        MainActivity main = mineTab();
        mine(main, "mine-out");
        tap(main, R.id.setting_about);
        sight(open(CommonActivity.class), "about");
        CommonActivity settings = common(1001);
        sight(settings, "settings");
    }

    @Test
    public void loggedInMineProfileAndAccount() throws Exception {
        login(USER);
        MainActivity main = mineTab();
        waitFor(() -> "学员小帆".contentEquals(((android.widget.TextView) main.findViewById(R.id.tv_my_name)).getText()));
        mine(main, "mine-in");
        tap(main, R.id.fl_user);
        CommonActivity profile = open(CommonActivity.class);
        waitText(profile, "学员小帆");
        sight(profile, "profile");
        click(fragment(profile, PersonalFragment.class), R.id.ll_name);
        sight(open(CommonActivity.class), "nickname");
        idle(1000);
        click(fragment(profile, PersonalFragment.class), R.id.ll_name_approve);
        sight(open(CommonActivity.class), "realname");
        idle(1000);
        click(fragment(profile, PersonalFragment.class), R.id.ll_dark_set);
        sight(open(DarkSetActivity.class), "dark");
        tap(main, R.id.setting_safe_account);
        CommonActivity account = open(CommonActivity.class);
        sight(account, "account");
        tap(account, R.id.rl_phone);
        sight(open(CommonActivity.class), "phone");
        tap(main, R.id.setting_suggest);
        sight(open(CommonActivity.class), "feedback");
    }

    @Test
    public void messageCentreCategoryAndChat() throws Exception {
        login(USER);
        MainActivity main = mineTab();
        tap(main, R.id.cv_msg_icon);
        CommonActivity centre = open(CommonActivity.class);
        RecyclerView rows = centre.findViewById(R.id.msg_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        sight(centre, "messages");
        idle(1000);
        rows.getChildAt(1).performClick();
        MessageDetailActivity detail = open(MessageDetailActivity.class);
        waitFor(() -> shown(detail).contains("您的账户信息已更新"));
        sight(detail, "message-category");
        tap(main, R.id.setting_help);
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MsgDetailActivity chat = open(MsgDetailActivity.class);
        idle(500);
        sight(chat, "chat");
    }
}
