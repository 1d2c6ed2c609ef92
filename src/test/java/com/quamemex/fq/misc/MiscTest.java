/*
 * Covers two pieces of app-wide behaviour on screens built directly from intents. For network
 * change, the login screen is sent connectivity broadcasts while the shadow ConnectivityManager
 * switches between no network and Wi-Fi; a toast must appear only when the state actually changes.
 * For notifications, the main screen started with notifications disabled shows a dialog whose
 * button opens this app's notification settings, and the "chat" channel must exist by then.
 */
package com.quamemex.fq.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.quamemex.fq.R;
import com.quamemex.fq.questions.QuestionTestBase;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Network change and the notification prompt. */
public class MiscTest extends QuestionTestBase {

    /** A screen tells the user when the network goes and when it comes back, once per change. */
    @Test
    public void networkLossAndReturnAreShown() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(50);
        assertEquals("网络无连接", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts lets the next assertion see only what the repeated broadcast shows.
        ShadowToast.reset();
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));   // no change: nothing shown
        idle(50);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // A connected Wi-Fi network with subtype 0, marked available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(50);
        assertEquals("网络已恢复", ShadowToast.getTextOfLatestToast());
    }

    /** With notifications off, the main screen offers the app's notification settings; the "chat" channel exists. */
    @Test
    public void notificationsOffOpensSettings() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle(300);
        // The channel must exist once the main screen has started and idled 300 ms.
        assertNotNull(nm.getNotificationChannel("chat"));
        Dialog d = ShadowDialog.getLatestDialog();
        // Earlier queued starts are dropped so next() returns the intent started by the dialog's
        // button.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(d.findViewById(R.id.tv_go_set));
        Intent settings = next();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The package extra points the settings screen at this app's own page.
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
