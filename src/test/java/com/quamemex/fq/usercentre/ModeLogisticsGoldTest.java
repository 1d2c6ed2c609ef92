/*
 * Checks the dark-mode setting, the logistics screen and the coin-earning list. The dark-mode test
 * changes the process-wide default night mode, so the @After method sets it back to MODE_NIGHT_NO
 * after every test here. The logistics test builds its order bean locally and passes it through
 * the router, so it needs no server data or login.
 */
package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.LogisticsBean;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.user.activity.DarkSetActivity;
import com.quamemex.fq.ui.user.activity.SplashActivity;
import com.quamemex.fq.ui.user.fragment.DarkSetFragment;
import com.quamemex.fq.ui.user.fragment.GetGoldFragment;
import com.quamemex.fq.ui.user.fragment.LogisticsFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Dark mode, logistics and the ways to earn coins. */
public class ModeLogisticsGoldTest extends UcTestBase {

    @After
    public void dayMode() {
        // AppCompatDelegate's default night mode is static, so without this reset night mode would
        // carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Cancelling keeps the mode; confirming dark mode stores it, switches night mode on and restarts the app. */
    @Test
    public void darkModeIsStoredAndRestartsTheApp() {
        ARouterUtils.gotoDarkSetActivity();
        DarkSetActivity a = open(DarkSetActivity.class);
        DarkSetFragment f = fragment(a, DarkSetFragment.class);
        assertFalse(a.findViewById(R.id.normal_bg).isEnabled());   // the current (light) mode can't be chosen again
        click(f, R.id.dark_bg);
        Dialog d = ShadowDialog.getLatestDialog();
        // Cancelling leaves the stored theme at light_model.
        d.findViewById(R.id.tv_cancel).performClick();
        idle(100);
        assertEquals("light_model", AppUtils.getThemeModel());
        click(f, R.id.dark_bg);
        // Confirming stores dark_model, turns night mode on and starts the splash screen, which
        // the next assertions check.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle(100);
        assertEquals("dark_model", AppUtils.getThemeModel());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Intent restart = next();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The setting screen finishes, so the app comes back only through the restarted splash
        // screen.
        assertTrue(a.isFinishing());
    }

    /** The logistics screen opens with the order its caller hands over and copies the waybill number. */
    @Test
    public void logisticsShowsTheOrdersWaybill() {
        // as the invoice detail builds it from the invoice's express fields
        MyOrderListBean order = new MyOrderListBean();
        // The carrier name is expected on screen with 快递 appended to it.
        order.setExpressName("顺丰");
        order.setExpressNo("SF1234567890");
        List<LogisticsBean> steps = new ArrayList<>();
        // Steps are added newest first, and the test checks only that the transit step's text is
        // shown.
        steps.add(step("已签收", "北京朝阳区 已签收", "2024-05-02 10:00"));
        steps.add(step("运输中", "北京转运中心 已发出", "2024-05-01 20:00"));
        order.setExpressdata(steps);
        ARouterUtils.gotoCommonActivity(order);
        CommonActivity a = open(CommonActivity.class);
        LogisticsFragment f = fragment(a, LogisticsFragment.class);
        assertTrue(f.isResumed());
        List<String> shown = shown(a);
        assertTrue(shown.toString(), shown.contains("承运人：顺丰快递"));
        assertTrue(shown.contains("运单号: SF1234567890"));
        assertTrue(shown.contains("北京转运中心 已发出"));
        // The copy button puts just the waybill number on the clipboard.
        click(a, R.id.tv_copy);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static LogisticsBean step(String tag, String status, String time) {
        LogisticsBean b = new LogisticsBean();
        b.setTag(tag);
        b.setStatus(status);
        b.setTime(time);
        return b;
    }

    /** The ways to earn coins are listed with their actions. */
    @Test
    public void waysToEarnCoinsAreListed() {
        // Code 1011 opens GetGoldFragment in the common host, and no login is done before the list
        // is checked.
        CommonActivity a = common(1011);
        assertTrue(fragment(a, GetGoldFragment.class).isResumed());
        List<String> shown = shown(a);
        assertTrue(shown.toString(), shown.contains("邀请好友得50金币"));
        assertTrue(shown.contains("去邀请"));
        assertTrue(shown.contains("注册送5金币"));
    }
}
