/*
 * Runs a phone-number screen whose mode comes from the "type" argument: register (0), SMS login
 * (1), password recovery (2), binding a phone (3) and local-number login (4). Every edit to the
 * number re-runs checkText, which stores the trimmed number in tvPhone and marks tv_sure selected
 * only when the input passes. Tapping tv_sure validates again and asks the presenter whether the
 * number exists. showCheckPhoneExist then picks loginType and requests a code.
 * handleSendSmsCodeResult may first show a slider puzzle and resend; on success it opens the code
 * page with tvPhone and loginType.
 */
package com.quamemex.fq.ui.user.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.MessageLoginContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.dialog.LoginOperationDialog;
import com.quamemex.fq.presenter.MessageLoginPresenter;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;
import com.quamemex.fq.ui.verificationcode.widget.BlockPuzzleDialog;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.PhoneNumGetUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.MyEditText;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信登录
 */
public class MessageLoginFragment extends BasePresenterFragment<MessageLoginPresenter, MessageLoginContract.IMessageLoginView> implements MessageLoginContract.IMessageLoginView, LoginOperationDialog.OnClickOperationDialogListener, TextWatcher {


    @BindView(R.id.et_phone)
    MyEditText etPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_xie_yi)
    LinearLayout xieYi;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.other)
    ConstraintLayout other;
    @BindView(R.id.onekey)
    TextView onekeyLogin;
    @BindView(R.id.psw)
    TextView pswLogin;

    /**
     * Trimmed text of etPhone as of the last checkText call, whether valid or not; getSmsCode
     * sends it and showMessageCode passes it to the code page.
     */
    private String tvPhone;
    /**
     * Screen mode 0 to 4; it picks the texts in findView, whether the agreement must be ticked,
     * and the branch taken in showCheckPhoneExist.
     */
    private int type;
    /**
     * Code-page mode picked in showCheckPhoneExist; branches that do not set it leave the previous
     * value in place.
     */
    private int loginType;
    private LoginOperationDialog dialog;
    /**
     * Created on the first puzzle request, registered as a lifecycle observer of this fragment,
     * and reused afterwards.
     */
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Request map from the most recent puzzle demand, read by the puzzle listener when the user
     * finishes the slider.
     */
    private Map<String, String> puzzleMap;

    /**
     * The mode is stored under "type" in the arguments, where getBundle reads it back.
     */
    public static MessageLoginFragment newInstance(int type) {
        MessageLoginFragment fragment = new MessageLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(this);
    }

    @Override
    protected MessageLoginPresenter createPresenter() {
        return new MessageLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_login_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void findView(View view) {
        // Only titles, button text and visibility differ by mode; a type outside 0 to 4 leaves the
        // layout unchanged, and modes 1, 3 and 4 keep the layout's own tv_sure text.
        switch (type) {
            case 0:/*注册账号*/
                tvTitle.setText("账号注册");
                tvRegister.setVisibility(View.INVISIBLE);
                xieYi.setVisibility(View.VISIBLE);
                tvSure.setText("下一步");
                break;
            case 1:/*短信登录*/
                tvTitle.setText("短信登录");
                tvRegister.setVisibility(View.VISIBLE);
                xieYi.setVisibility(View.VISIBLE);
                break;
            case 2:/*找回密码*/
                tvTitle.setText("找回密码");
                tvRegister.setVisibility(View.INVISIBLE);
                tvSure.setText("下一步");
                break;
            case 3:/*绑定手机号*/
                tvTitle.setText("绑定手机号");
                tvRegister.setVisibility(View.VISIBLE);
                break;
            case 4:/*本机号码登录*/
                tvTitle.setText("本机号码登录");
                tvRegister.setVisibility(View.VISIBLE);
                // Prefills the field with the number read from the device, which the user can
                // still edit.
                String phone = PhoneNumGetUtils.getLocalPhoneNm(requireActivity().getApplication());
                etPhone.setText(phone);
                break;
        }
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // With no arguments, or no "type" key, type stays 0, the register mode.
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    public void onRegisterClick() {
        ARouterUtils.getConfigData("registerRights");
    }

    @Override
    public void onSureClick() {
        // Sends tvPhone as last set by checkText, with no new validation and no existence check.
        getSmsCode();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // checkText returns true when the input fails, so tv_sure is selected only for a valid
        // number, plus a ticked agreement in modes 0 and 1; no toast is shown while typing.
        tvSure.setSelected(!checkText(false));
    }

    /**
     * Returns true on the first failing rule, in this order: empty, rejected by
     * StringUtil.isMobile, then, in modes 0 and 1 only, agreement not ticked. tvPhone is refreshed
     * before any rule runs. Example: in mode 2 an unticked agreement does not block a number that
     * isMobile accepts.
     */
    private boolean checkText(boolean isToast) {
        tvPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(tvPhone)) {
            if (isToast) {
                showToast("手机号码不能为空!");
            }
            return true;
        }
        if (!StringUtil.isMobile(tvPhone)) {
            if (isToast) {
                showToast("手机号不合法!");
            }
            return true;
        }
        if (type == 0 || type == 1) {
            if (!ivPic.isSelected()) {
                if (isToast) {
                    showToast("请先同意《用户注册协议》 《隐私保护政策》");
                }
                return true;
            }
        }
        return false;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_register, R.id.iv_back, R.id.tv_sure, R.id.tv_private, R.id.tv_people, R.id.iv_pic, R.id.onekey, R.id.psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // Opens the screen again in register mode 0.
                ARouterUtils.gotoMessageLoginActivity(0);
                break;
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_pic:
                // Ticking or unticking the agreement can change whether the input passes, so the
                // button state is recomputed.
                ivPic.setSelected(!ivPic.isSelected());
                tvSure.setSelected(!checkText(false));
                break;
            case R.id.tv_sure:
                // A tap that isFastClick flags is dropped before any request is made.
                if (isFastClick()) {
                    return;
                }
                // Toasts the first failing rule; on success tvPhone holds the number the map below
                // sends.
                if (checkText(true)) {
                    return;
                }

                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", tvPhone);
                mPresenter.getCheckPhoneExist(map);
                break;
            case R.id.tv_private:
                ARouterUtils.getConfigData("privacyAgreement");
                break;
            case R.id.tv_people:
                ARouterUtils.getConfigData("registerRights");
                break;
            case R.id.onekey:
                break;
            case R.id.psw:
                break;
        }
    }

    /*验证手机号是否是新用户*/
    @Override
    public void showCheckPhoneExist(Integer date) {
        // A date of 0 means the number is not registered; any other value means it is. The
        // loginType set here is what showMessageCode passes to the code page. Type 1 requests a
        // code whatever the result, as does type 4, and only types 0 to 4 act here.
        if (type == 1 || type == 4) {
            loginType = 0;
            getSmsCode();
        }
        if (type == 0) {
            loginType = 1;
            if (date == 0) {/*未注册*/
                getSmsCode();
            } else {
                showToast("该手机号已经注册");
            }
        }
        if (type == 2) {/*找回密码*/
            if (date == 0) {
                showToast("该手机号未注册");
            } else {
                loginType = 2;
                getSmsCode();//'重置密码验证码';
            }
        }

        if (type == 3) {/*绑定手机号*/
            if (date == 0) {
                loginType = 3;
                getSmsCode();
            } else {
                loginType = 4;
                getSmsCode();
            }
        }
    }
    /**
     * Each call builds a new map holding only mobile, so no captchaVerification from an earlier
     * puzzle is carried over.
     */
    private void getSmsCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", tvPhone);
        mPresenter.getVerificationLogin(map);
    }
    @Override
    public void handleSendSmsCodeResult(Map<String, String> map, SmsCodeResult result) {
        // Status -1 asks for the slider puzzle, 0 shows the server message, and 2 means the code
        // was sent; any other status does nothing.
        switch (result.getStatus()) {
            case -1:
                // The dialog and its listener are made only once, and the listener reads the map
                // from the latest call. After the puzzle it re-sends that map with
                // captchaVerification added.
                puzzleMap = map;
                if (blockPuzzleDialog == null) {
                    blockPuzzleDialog = new BlockPuzzleDialog(requireActivity());
                    getLifecycle().addObserver(blockPuzzleDialog);
                    blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                        @Override
                        public void onResultsClick(String captchaVerification) {
                            puzzleMap.put("captchaVerification", captchaVerification);
                            mPresenter.getVerificationLogin(puzzleMap);
                        }
                    });
                }
                // The same dialog is shown again on each -1 status.
                blockPuzzleDialog.show();
                break;
            case 0:
                ToastUtils.show(result.getMsg());
                break;
            case 2:
                showMessageCode();
                break;
        }
    }

    @Override
    public void showMessageCode() {
        showToast("获取短信验证码成功!");
        // For example, mode 2 with a registered number reaches here with loginType 2; the last
        // argument is always 0.
        ARouterUtils.gotoVerificationCodeActivity(getActivity(), tvPhone, loginType, 0);
    }

    @Override
    public void showEmpty(int emptyType, int count) {
        super.showEmpty(emptyType, count);
    }
}
