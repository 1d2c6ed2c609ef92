package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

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

/** Jobs 98 (address book, pick for an order) and 103 (pay password [PAYPWD]). */
public class AddressAndPayPassTest extends UcTestBase {

    /** The address rows of the list screen, laid out at phone size. */
    private static RecyclerView rows(Activity a) {
        shown(a);
        return a.findViewById(R.id.recyclerView);
    }

    /** Fills the add/edit form; the region comes from the app's region picker (its first entries). */
    private static void fill(CommonActivity form, String name, boolean pickRegion) {
        type(form, R.id.et_name, name);
        type(form, R.id.et_phone, "13900000009");
        type(form, R.id.et_detail_local, "建国路1号");
        if (pickRegion) {
            click(form, R.id.tv_local);
            waitFor(() -> form.getWindow().getDecorView().findViewWithTag("submit") != null);
            form.getWindow().getDecorView().findViewWithTag("submit").performClick();
            idle(100);
        }
    }

    /** Job 98: an address is added with a picked region, edited in place, and deleted, on the server each time. */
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
        click(f, R.id.btn_right_text);
        waitFor(add::isFinishing);
        assertEquals("添加成功!", toast());
        assertTrue(server.state().recordsOf("addresses", USER).get(0).contains("\"cityName\":\"北京市\""));
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitText(list, "王五");

        rows(list).getChildAt(0).findViewById(R.id.ll_edit).performClick();
        idle(100);
        CommonActivity edit = open(CommonActivity.class);
        type(edit, R.id.et_name, "王五一");
        click(fragment(edit, AddressAddFragment.class), R.id.btn_right_text);
        waitFor(edit::isFinishing);
        assertEquals("编辑成功!", toast());
        assertEquals(1, server.state().recordsOf("addresses", USER).size());
        assertTrue(server.state().recordsOf("addresses", USER).get(0).contains("\"name\":\"王五一\""));
        shadowOf(list).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitText(list, "王五一");

        rows(list).getChildAt(0).findViewById(R.id.ll_del).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "删除成功!".equals(toast()));
        assertTrue(server.state().recordsOf("addresses", USER).isEmpty());
    }

    /** Job 98, type 1: the address book opened from an order hands the tapped address back. */
    @Test
    public void addressPickedForAnOrderIsReturned() throws Exception {
        login(USER);
        post("front/mall/address/save.php", "name=%E8%B5%B5%E5%85%AD&phone=13900000009&provinceName=x&cityName=y&areaName=z&address=a&isDef=1");
        CommonActivity order = common(1001);   // the calling screen (an order's address row) hands its activity
        ARouterUtils.gotoAddressActivity(order, 1, 2009);
        AddressActivity list = open(AddressActivity.class);
        waitText(list, "赵六");
        rows(list).getChildAt(0).performClick();
        idle(100);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("赵六", ((AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("addressBean")).getName());
    }

    /**
     * Job 103 [PAYPWD]: a pay password needs the real name and ID, a slider captcha before the SMS code, and the right
     * code; two matching entries then set it on the server.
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
        assertNull(server.state().lastSmsCode(REAL_USER));   // no code before the captcha is solved
        solveCaptcha(ShadowDialog.getLatestDialog());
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
        assertTrue(post("front/mall/recharge/checkPayPwd.php", "payPwd=000000").contains("支付密码错误"));
    }

    /** Slides the captcha's piece to the gap the user sees, and lets go. */
    private static void solveCaptcha(Dialog d) {
        SeekBar bar = d.findViewById(R.id.seek_bar);
        waitFor(bar::isEnabled);
        View root = d.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View bg = d.findViewById(R.id.iv_bg);
        View block = d.findViewById(R.id.iv_block);
        float picturePx = 240f / bg.getWidth();
        int progress = Math.round(server.state().lastCaptchaGapX() / picturePx / (bg.getWidth() - block.getWidth()) * bar.getMax());
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle(300);
        assertFalse("captcha still shown: bg " + bg.getWidth() + " block " + block.getWidth() + " gap " + server.state().lastCaptchaGapX()
                + " progress " + progress + " tip " + ((android.widget.TextView) d.findViewById(R.id.tv_tip)).getText(), d.isShowing());
    }
}
