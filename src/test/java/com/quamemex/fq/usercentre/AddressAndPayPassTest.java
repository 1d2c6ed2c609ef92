package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.user.activity.AddressActivity;
import com.quamemex.fq.ui.user.fragment.AddressAddFragment;
import com.quamemex.fq.ui.user.fragment.ModifyPayPassFragment;
import com.quamemex.fq.ui.user.fragment.PayPassWordStatusFragment;
import com.quamemex.fq.ui.user.fragment.SavePayPassFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The address book (and picking an address for an order) and the pay password. */
public class AddressAndPayPassTest extends UcTestBase {

    /** The row of an address on the list screen, laid out at phone size. */
    private static View row(Activity a, String name) {
        shown(a);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.contentEquals(((android.widget.TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText())) return rv.getChildAt(i);
        }
        throw new AssertionError("no address row " + name);
    }

    /** The user's saved addresses of a receiver, as the server holds them. */
    private static java.util.List<String> saved(String name) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String r : server.state().recordsOf("addresses", USER)) if (r.contains("\"name\":\"" + name + "\"")) out.add(r);
        return out;
    }

    /** Fills the add/edit form; the region comes from the app's region picker (its first entries). */
    private static void fill(CommonActivity form, String name, boolean pickRegion) {
        type(form, R.id.et_name, name);
        type(form, R.id.et_phone, "13900000009");
        type(form, R.id.et_detail_local, "建国路1号");
        if (pickRegion) {
            idle(1000);   // taps within a second of the last are dropped
            click(form, R.id.tv_local);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            idle(100);
        }
    }

    private static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** An address is added with a picked region, edited in place, and deleted, on the server each time. */
    @Test
    public void addressAddedEditedAndDeleted() throws Exception {
        login(USER);
        CommonActivity settings = common(1001);
        click(settings, R.id.setting_address);
        AddressActivity list = open(AddressActivity.class);
        click(list, R.id.btn_right);
        CommonActivity add = open(CommonActivity.class);
        AddressAddFragment f = fragment(add, AddressAddFragment.class);
        fill(add, "王五", false);
        click(f, R.id.btn_right_text);
        assertEquals("所在地不能为空!", toast());
        fill(add, "王五", true);
        assertEquals("北京市北京市东城区", ((android.widget.TextView) add.findViewById(R.id.tv_local)).getText().toString());
        idle(1000);
        click(add, R.id.iv_is_def);   // 设为默认
        idle(1000);
        click(add, R.id.tv_home);     // 家
        click(f, R.id.btn_right_text);
        waitFor(add::isFinishing);
        assertEquals("添加成功!", toast());
        String saved = saved("王五").get(0);
        assertTrue(saved, saved.contains("\"cityName\":\"北京市\"") && saved.contains("\"areaName\":\"东城区\""));
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitText(list, "王五");

        row(list, "王五").findViewById(R.id.ll_edit).performClick();
        idle(100);
        CommonActivity edit = open(CommonActivity.class);
        type(edit, R.id.et_name, "王五一");
        click(fragment(edit, AddressAddFragment.class), R.id.btn_right_text);
        waitFor(edit::isFinishing);
        assertEquals("编辑成功!", toast());
        assertTrue(saved("王五").isEmpty());
        assertEquals(1, saved("王五一").size());
        // an edit of the name keeps the address's default and label
        assertTrue(saved("王五一").get(0), saved("王五一").get(0).contains("\"isDef\":\"1\"") && saved("王五一").get(0).contains("\"label\":\"家\""));
        shadowOf(list).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitText(list, "王五一");

        row(list, "王五一").findViewById(R.id.ll_del).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "删除成功!".equals(toast()));
        assertTrue(saved("王五一").isEmpty());
    }

    /** Type 1: the address book opened from an order hands the tapped address back. */
    @Test
    public void addressPickedForAnOrderIsReturned() throws Exception {
        login(USER);
        post("front/mall/address/save.php", "name=%E8%B5%B5%E5%85%AD&phone=13900000009&provinceName=x&cityName=y&areaName=z&address=a&isDef=1");
        CommonActivity order = common(1001);   // the calling screen (an order's address row) hands its activity
        ARouterUtils.gotoAddressActivity(order, 1, 2009);
        AddressActivity list = open(AddressActivity.class);
        waitText(list, "赵六");
        row(list, "赵六").performClick();
        idle(100);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("赵六", ((AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("addressBean")).getName());
    }

    /**
     * A pay password needs the real name and ID, the slider captcha when the server asks for it
     * before any SMS code, and the right code; two matching entries then set it on the server.
     */
    @Test
    public void payPasswordNeedsIdCaptchaAndSmsCode() throws Exception {
        server.state().smsNeedsCaptcha(true);
        login(REAL_USER);
        waitFor(AppUtils::isApprove);
        ARouterUtils.gotoModifyPayPassActivity(0);
        CommonActivity a = open(CommonActivity.class);
        fragment(a, ModifyPayPassFragment.class);
        type(a, R.id.tv_name, "张三");
        type(a, R.id.tv_card_id, "110101199003070000");
        click(a, R.id.tv_val_number);
        waitFor(() -> "姓名或身份证号不一致".equals(toast()));
        type(a, R.id.tv_card_id, "11010119900307001X");
        click(a, R.id.tv_val_number);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.seek_bar) != null);
        Dialog puzzle = ShadowDialog.getLatestDialog();
        waitFor(() -> server.state().captchaGap() > 0 && puzzle.findViewById(R.id.seek_bar).isEnabled());
        assertNull(server.state().lastSmsCode(REAL_USER));   // the slider captcha comes first: no code yet
        slidePuzzle(puzzle);
        waitFor(() -> server.state().lastSmsCode(REAL_USER) != null);

        type(a, R.id.et_val_number, "000000".equals(server.state().lastSmsCode(REAL_USER)) ? "111111" : "000000");
        click(a, R.id.tv_next);
        waitFor(() -> "验证码错误!".equals(toast()));
        type(a, R.id.et_val_number, server.state().lastSmsCode(REAL_USER));
        click(a, R.id.tv_next);
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CommonActivity save = open(CommonActivity.class);
        fragment(save, SavePayPassFragment.class);
        ((EditText) save.findViewById(R.id.et_pass_word)).setText("135790");
        idle(100);
        ((EditText) save.findViewById(R.id.et_pass_word)).setText("135790");
        idle(100);
        click(save, R.id.tv_next);
        CommonActivity status = open(CommonActivity.class);
        fragment(status, PayPassWordStatusFragment.class);
        assertTrue(post("front/mall/recharge/checkPayPwd.php", "payPwd=135790").contains("\"setPassword\":true"));
        assertTrue(post("front/mall/recharge/checkPayPwd.php", "payPwd=000000").contains("支付密码不正确"));
    }
}
