package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.user.fragment.ApproveStatusFragment;
import com.quamemex.fq.ui.user.fragment.EditInfoFragment;
import com.quamemex.fq.ui.user.fragment.MyBankCardFragment;
import com.quamemex.fq.ui.user.fragment.PersonalFragment;
import com.quamemex.fq.ui.user.fragment.SettingFragment;
import com.quamemex.fq.ui.user.fragment.SuggestFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Profile, nickname and real name, settings, feedback and bank cards. */
public class AccountTest extends UcTestBase {

    /** Opens the profile, then one of its rows that leads to the edit screen. */
    private static CommonActivity profile;

    private static CommonActivity editInfo(int row) {
        profile = common(1002);
        click(fragment(profile, PersonalFragment.class), row);
        CommonActivity a = open(CommonActivity.class);
        fragment(a, EditInfoFragment.class);
        return a;
    }

    @Test
    public void nicknameChangeShowsOnProfile() throws Exception {
        login(USER);
        CommonActivity edit = editInfo(R.id.ll_name);
        type(edit, R.id.et_info, "  ");
        click(edit, R.id.btn_right_text);
        assertEquals("请输入姓名!", toast());
        type(edit, R.id.et_info, "小帆二号");
        click(edit, R.id.btn_right_text);
        waitFor(edit::isFinishing);
        assertTrue(post("front/ucenter/user/info.php", "").contains("小帆二号"));
        // the edit screen hands the changed user back to the profile
        Shadows.shadowOf(profile).receiveResult(edit.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        waitText(profile, "小帆二号");
    }

    /** The signature editor opens again with the signature saved and counts it. */
    @Test
    public void signatureEditorCountsTheSavedSignature() {
        login(USER);
        CommonActivity edit = editInfo(R.id.ll_signature);
        type(edit, R.id.et_info, "abc12");
        click(edit, R.id.btn_right_text);
        waitFor(edit::isFinishing);
        // the edit screen hands the changed user back to the profile, which opens the editor again
        Shadows.shadowOf(profile).receiveResult(edit.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        waitText(profile, "abc12");
        click(fragment(profile, PersonalFragment.class), R.id.ll_signature);
        edit = open(CommonActivity.class);
        fragment(edit, EditInfoFragment.class);
        assertEquals("abc12", ((android.widget.TextView) edit.findViewById(R.id.et_info)).getText().toString());
        assertEquals("5/40", ((android.widget.TextView) edit.findViewById(R.id.tv_length)).getText().toString());
    }

    /** A picture picked for the avatar is uploaded and becomes the user's avatar; the settings opened before show it once they refresh. */
    @Test
    public void avatarPickedIsUploadedAndSaved() throws Exception {
        login(USER);
        CommonActivity settings = common(1001);
        fragment(settings, SettingFragment.class);
        assertTrue(settings.findViewById(R.id.tv_iv_name).isShown());
        PersonalFragment f = fragment(common(1002), PersonalFragment.class);
        java.io.File pic = java.io.File.createTempFile("avatar", ".png");
        java.nio.file.Files.write(pic.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
        m.setPath(pic.getPath());
        // the picture chooser hands its pick back to the profile
        f.onActivityResult(188, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(m))));
        waitFor(() -> String.valueOf(com.quamemex.fq.app.AppUtils.getUserInfoBean().getAvatar()).startsWith("http"));
        assertTrue(post("front/ucenter/user/info.php", "").contains("\"avatar\":\"" + com.quamemex.fq.app.AppUtils.getUserInfoBean().getAvatar()));
        idle(1000);
        assertTrue(settings.findViewById(R.id.iv_header).isShown() && !settings.findViewById(R.id.tv_iv_name).isShown());
    }

    /** The profile shows the seeded user's sex (0 女). */
    @Test
    public void profileShowsTheUsersSex() {
        login(REAL_USER);
        CommonActivity p = common(1002);
        fragment(p, PersonalFragment.class);
        waitText(p, "女");
    }

    @Test
    public void realNameRefusesBadIdThenVerifies() throws Exception {
        login(USER);
        CommonActivity edit = editInfo(R.id.ll_name_approve);
        type(edit, R.id.et_info, "李四");
        type(edit, R.id.et_card, "11010519491231002");
        click(edit, R.id.btn_right_text);
        assertEquals("请输入正确的身份证号码!", toast());
        assertTrue(post("front/ucenter/user/getRealName.php", "").contains("\"realNameAuthc\":0"));
        type(edit, R.id.et_card, "11010519491231002X");
        click(edit, R.id.btn_right_text);
        waitFor(() -> "认证成功!".equals(toast()));
        assertTrue(post("front/ucenter/user/getRealName.php", "").contains("\"realNameAuthc\":1"));
        CommonActivity status = open(CommonActivity.class);
        fragment(status, ApproveStatusFragment.class);
    }

    /** A new phone number needs the login password and, for a verified user, the name and ID card on file. */
    @Test
    public void newPhoneNeedsPasswordAndRealName() throws Exception {
        login("13800000003");
        post("front/ucenter/user/realName.php", "name=%E7%8E%8B%E4%BA%94&idCard=11010519491231002X");
        ARouterUtils.gotoModifyPhoneActivity(0);
        CommonActivity phone = open(CommonActivity.class);
        type(phone, R.id.tag_1, "13900000033");
        click(phone, R.id.tv_get_message_code);
        waitFor(() -> server.state().lastSmsCode("13900000033") != null);
        type(phone, R.id.et_message_code, server.state().lastSmsCode("13900000033"));
        type(phone, R.id.tag_2, "李四");
        type(phone, R.id.tag_3, "11010519491231002X");
        type(phone, R.id.tag_4, PWD);
        click(phone, R.id.tv_save);
        waitFor(() -> "姓名或身份证号不一致".equals(toast()));
        type(phone, R.id.tag_2, "王五");
        type(phone, R.id.tag_4, "notmine1");
        idle(1000); // taps within a second of each other are dropped
        click(phone, R.id.tv_save);
        waitFor(() -> "登录密码错误".equals(toast()));
        type(phone, R.id.tag_4, PWD);
        idle(1000);
        click(phone, R.id.tv_save);
        waitFor(() -> "修改手机号码成功!".equals(toast()));
        login("13900000033");
    }

    @Test
    public void settingsClearCacheAndGateLoggedOutEntries() {
        CommonActivity settings = common(1001);
        fragment(settings, SettingFragment.class);
        assertTrue(shown(settings).contains("请登录账号"));
        click(settings, R.id.setting_cache);
        assertEquals("清除缓存成功", toast());
        idle(1000); // taps within a second of each other are dropped
        click(settings, R.id.setting_suggest);
        assertEquals("com.quamemex.fq.ui.user.activity.LoginActivity", next().getComponent().getClassName());
    }

    /** Left within a second of opening after a login, the settings screen's delayed profile refresh does not run on it. */
    @Test
    public void settingsLeftBeforeTheirRefreshGoQuietly() {
        login(USER);
        ARouterUtils.gotoCommonActivity(1001);
        Robolectric.buildActivity(CommonActivity.class, next()).setup().pause().stop().destroy();
        idle(1500);
    }

    @Test
    public void feedbackNeedsTextAndIsSent() {
        login(USER);
        CommonActivity a = common(1019);
        SuggestFragment f = fragment(a, SuggestFragment.class);
        click(f, R.id.btn_right_text);
        assertEquals("未填入建议", toast());
        type(a, R.id.et_feedback, "视频加载有点慢");
        click(f, R.id.btn_right_text);
        waitFor(() -> "上传成功!".equals(toast()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void bankCardsOfVerifiedUserAreListed() throws Exception {
        login(REAL_USER);
        assertTrue(post("front/ucenter/bank/add.php", "cardNo=6222020200000000001&bankName=x").contains("银行卡号有误"));
        post("front/ucenter/bank/add.php", "cardNo=6222020200000000006&bankName=%E4%B8%AD%E5%9B%BD%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&type=1&bankCode=ICBC");
        CommonActivity settings = common(1001);
        fragment(settings, SettingFragment.class);
        click(settings, R.id.setting_my_bank);
        CommonActivity a = open(CommonActivity.class);
        fragment(a, MyBankCardFragment.class);
        waitText(a, "中国工商银行");
        assertTrue(shown(a).contains("0006"));
    }
}
