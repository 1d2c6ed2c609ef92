/*
 * Shows one of two forms, picked by the "type" argument: changing the bound phone number when it
 * is 0, or changing the password for any other value. findView relabels the four shared input rows
 * for the chosen mode. Every edit reruns checkInfo and then checkPhone, which copy the trimmed
 * text into the tag*Text fields and toggle the selected state of the save and get-code buttons.
 * Clicks go through onViewClicked to the presenter, and results come back through the
 * ModifyPhoneView callbacks. checkType records which button asked for an SMS code, and a
 * successful save in either mode logs out and schedules a login check 500 ms later.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.ModifyPhoneContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.presenter.ModifyPhonePresenter;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;
import com.quamemex.fq.ui.verificationcode.widget.BlockPuzzleDialog;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneFragment extends BasePresenterFragment<ModifyPhonePresenter, ModifyPhoneContract.ModifyPhoneView> implements ModifyPhoneContract.ModifyPhoneView, TextWatcher {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tag_1)
    EditText tag1;
    @BindView(R.id.tag_2)
    EditText tag2;
    @BindView(R.id.tag_3)
    EditText tag3;
    @BindView(R.id.tag_4)
    EditText tag4;
    @BindView(R.id.et_message_code)
    EditText etMessageCode;
    @BindView(R.id.tv_get_message_code)
    TextView tvGetMessageCode;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.ll_tag1)
    LinearLayout llTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.ll_tag2)
    LinearLayout llTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.ll_tag3)
    LinearLayout llTag3;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.ll_tag4)
    LinearLayout llTag4;
    /**
     * Set to 1 when the code was requested by tv_get_message_code for a new number, or 0 when
     * requested by tv_setting for the stored mobile. showMessageCode reads it to choose between
     * navigation and the countdown.
     */
    private int checkType = 0;
    private UserInfoBean userInfoBean;
    /**
     * Trimmed snapshots of the inputs, refreshed only by checkInfo; saveInfo, getCode, checkPhone
     * and showCheckPhoneExist read these instead of the EditTexts.
     */
    private String tag1Text, tag2Text, tag3Text, tag4Text, etMessageCodeText;
    private CountDownTimer timer;
    /**
     * 0 selects phone mode and any other value selects password mode; it is set in getBundle and
     * read by findView, checkInfo and saveInfo.
     */
    private int type;
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Request map of the latest SMS request that needed the puzzle; the dialog listener adds
     * captchaVerification to it and resends it.
     */
    private Map<String, String> puzzleParams;

    /**
     * @param type 0更改手机号码，1设置密码
     */
    public static ModifyPhoneFragment newInstance(int type) {
        // Stores the mode under "type", the same key getBundle reads back.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ModifyPhoneFragment fragment = new ModifyPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for a missing key, so a fragment created without this argument
        // falls into phone mode.
        type = savedInstanceState.getInt("type");
    }

    @Override
    public TitleView getTitle() {
        return title;
    }

    @Override
    protected void initListener() {
        // All five inputs share this watcher, so any edit revalidates the whole form.
        tag1.addTextChangedListener(this);
        tag2.addTextChangedListener(this);
        tag3.addTextChangedListener(this);
        tag4.addTextChangedListener(this);
        etMessageCode.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // Supplies the stored mobile used by tv_setting and showMessageCode; modifyPhoneSuccess
        // writes the new number back into it.
        userInfoBean = AppUtils.getUserInfoBean();
    }

    @Override
    protected ModifyPhonePresenter createPresenter() {
        return new ModifyPhonePresenter();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View view) {
        if (type == 0) {
            title.setTitleName("更改手机号码");
            tag1.setInputType(InputType.TYPE_CLASS_PHONE);
            // Caps typing at 11 characters, the exact length checkPhone requires.
            tag1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            tag2.setHint("请输入姓名");
            tag3.setHint("请输入身份证号");
            tag4.setHint("请输入登录密码");
            tvTag1.setText("手机号");
            tvTag2.setText("姓名");
            tvTag3.setText("身份证号");
            tvTag4.setText("登录密码");
            tag4.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
            etMessageCode.setHint("请输入验证码");
            tvHint.setVisibility(View.GONE);
            tvSetting.setVisibility(View.GONE);
        } else {
            // Password mode hides the SMS row and the fourth row, and checkInfo does not check
            // tag4 or etMessageCode in this mode.
            title.setTitleName("设置密码");
            tag1.setHint("请输入原始密码");
            tag1.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
            tag2.setHint("请输入新密码");
            tag2.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
            tag3.setHint("请确认新密码");
            tag3.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
            tag2.setFocusable(true);
            tag3.setFocusable(true);
            tvTag1.setText("原始密码");
            tvTag2.setText("新密码");
            tvTag3.setText("确认密码");
            tvHint.setVisibility(View.VISIBLE);
            tvSetting.setVisibility(View.VISIBLE);
            llMessage.setVisibility(View.GONE);
            llTag4.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_phone;
    }

    @OnClick({R.id.tv_get_message_code, R.id.tv_save, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_message_code://获取验证码
                // checkPhone returns true when the number is invalid, so the request is skipped.
                if (checkPhone(true))
                    return;
                // Marks this as a request for the new number, so a successful send starts the
                // countdown instead of opening the verification screen.
                checkType = 1;
                getCode();

                break;
            case R.id.tv_save://保存
                // checkInfo(true) refreshes the snapshots and toasts the first failure, and
                // saveInfo then sends the refreshed text.
                if (checkInfo(true))
                    return;
                saveInfo();

                break;
            case R.id.tv_setting:
                // Requests a code for the stored mobile without the existence check; checkType 0
                // makes a successful send open the verification screen.
                checkType = 0;
                Map<String,String> params = new HashMap<>();
                params.put("mobile",userInfoBean.getMobile());
                getSmsCode(params);
                break;
        }
    }

    /**
     * 保存信息
     */
    private void saveInfo() {
        // Phone mode sends five fields; password mode sends only the old and new password, because
        // checkInfo already compared tag3Text with the new password locally.
        Map<String, String> map = new HashMap<>();
        if (type == 0) {
            map.put("realName",tag2Text);
            map.put("idCard",tag3Text);
            map.put("mobile",tag1Text);
            map.put("pwd",tag4Text);
            map.put("sms",etMessageCodeText);
            mPresenter.modifyPhone(map);
        } else {
            map.put("oldPwd",tag1Text);
            map.put("newPwd",tag2Text);
            mPresenter.getModifyPwd(map);
        }
    }

    private void getCode() {
        Map<String, String> map = new HashMap<>();
        // Only checks whether the number already exists; the SMS is requested later from
        // showCheckPhoneExist, and only when the count is 0.
        map.put("mobile", tag1Text);
        mPresenter.getCheckPhoneExist(map);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // With isToast false, typing only updates the button states and shows no messages;
        // checkInfo runs first so checkPhone sees fresh text.
        checkInfo(false);
        checkPhone(false);
    }

    /**
     * Returns true when the form is invalid. Example in password mode: old "abc123", new "abcdef",
     * confirm "abcdeg" all pass the 6–20 length check, but TextUtils.equals fails, so it returns
     * true.
     */
    private boolean checkInfo(boolean isToast) {
        tag1Text = tag1.getText().toString().trim();
        tag2Text = tag2.getText().toString().trim();
        tag3Text = tag3.getText().toString().trim();
        tag4Text = tag4.getText().toString().trim();
        etMessageCodeText = etMessageCode.getText().toString().trim();
        if (type == 0)
        {
            if (TextUtils.isEmpty(tag1Text) ||
                    TextUtils.isEmpty(tag2Text) ||
                    TextUtils.isEmpty(tag3Text) ||
                    TextUtils.isEmpty(tag4Text) ||
                    TextUtils.isEmpty(etMessageCodeText)) {
                if (isToast) {
                    showToast("输入内容不能为空!");
                }
                tvSave.setSelected(false);
                return true;
            }
        } else {
            if (TextUtils.isEmpty(tag1Text) ||
                    TextUtils.isEmpty(tag2Text) ||
                    TextUtils.isEmpty(tag3Text)) {
                if (isToast) {
                    showToast("输入内容不能为空");
                }
                tvSave.setSelected(false);
                return true;
            }
            // Each password must be 6 to 20 characters inclusive, so a 5-character entry fails and
            // a 20-character entry passes.
            if (tag1Text.length() > 20 || tag1Text.length() < 6 ||
                    tag2Text.length() > 20 ||tag2Text.length() < 6 ||
                    tag3Text.length() > 20 ||tag3Text.length() < 6) {
                if (isToast) {
                    showToast("密码长度为6-20位!");
                }
                return true;
            }
            if (!TextUtils.equals(tag2Text, tag3Text)) {
                if (isToast) {
                    showToast("两次的密码输入不一致!");
                }
                return true;
            }
        }

        // Reached only after every check for the current mode has passed.
        tvSave.setSelected(true);
        return false;
    }


    /**
     * Returns true when tag1Text is empty or not exactly 11 characters long, so a 10-character
     * entry fails. It reads the snapshot from the last checkInfo call, not the EditText.
     */
    private boolean checkPhone(boolean isToast) {
        if (TextUtils.isEmpty(tag1Text) || tag1Text.length() != 11) {
            if (isToast)
                showToast("请输入手机号!");
            tvGetMessageCode.setSelected(false);
            return true;
        }
        tvGetMessageCode.setSelected(true);

        return false;
    }

    @Override
    public void showCheckPhoneExist(Integer rows) {
        // rows is unboxed here; a count of 0 means the number is unused, so the SMS request
        // proceeds.
        if (rows == 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", tag1Text);
            getSmsCode(params);
        } else {
            showToast("手机号已注册!");
        }
    }

    /**
     * 获取验证码
     */
    private void getSmsCode(Map<String,String> params) {
        // Every SMS request passes through here, including the resend with captchaVerification
        // from the puzzle dialog.
        mPresenter.getVerificationLogin(params);
    }

    @Override
    public void handleSendSmsCodeResult(Map<String, String> params, SmsCodeResult callBackModel) {
        // Status -1 opens the puzzle, 0 shows the server message and 2 continues; any other status
        // is ignored.
        switch (callBackModel.getStatus()) {
            case -1://需要验证
                puzzleParams = params;
                if (null == blockPuzzleDialog) {
                    blockPuzzleDialog = new BlockPuzzleDialog(requireActivity());
                    // Registered as a lifecycle observer so the dialog follows this fragment's
                    // lifecycle; later -1 results reuse the same instance.
                    getLifecycle().addObserver(blockPuzzleDialog);
                    // The listener is bound only once and adds the captcha to the params map of the
                    // latest call. It then resends that request.
                    blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                        @Override
                        public void onResultsClick(String captchaVerification) {
                            // 带入验证码
                            puzzleParams.put("captchaVerification",captchaVerification);
                            getSmsCode(puzzleParams);
                        }
                    });
                    blockPuzzleDialog.show();
                } else {
                    blockPuzzleDialog.show();
                }
                break;
            case 0://错误：提示
                ToastUtils.show(callBackModel.getMsg());
                break;
            case 2:// 成功
                showMessageCode();
                break;
        }
    }

    @Override
    public void showMessageCode() {
        // Opens the verification screen for the stored mobile, passing 6 and 2018 as given.
        if (checkType == 0) {
            ARouterUtils.gotoVerificationCodeActivity(getActivity(), userInfoBean.getMobile(), 6, 2018);
        } else {
            // Starts a 60-second countdown on the get-code button.
            initCountDown(60);
        }
    }

    @Override
    public void modifyPhoneSuccess() {
        // Updates the in-memory bean before both logout calls.
        userInfoBean.setMobile(tag1Text);
        showToast("修改手机号码成功!");
        SingleHttp.getInstance().singLoginOut();
        AppUtils.loginOut();
        // checkLogin runs 500 ms after the logout calls, on the shared static handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.checkLogin();
            }
        }, 500);
    }
    @Override
    public void getModifyPwdSuccess() {
        showToast("修改密码成功!");
        SingleHttp.getInstance().singLoginOut();
        AppUtils.loginOut();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.checkLogin();
            }
        }, 500);
    }

    /**
     * Static, so every instance of this fragment shares one Handler.
     */
    private static Handler handler = new Handler();

    private void initCountDown(int time) {
        // Runs for time × 1000 ms and ticks every 1000 ms, so initCountDown(60) lasts 60000 ms.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, so 59987 ms becomes 59987 / 1000 = 59
                // seconds.
                tvGetMessageCode.setText((int) millisUntilFinished / 1000 + "秒后重新获取");
                // The button stays unclickable until onFinish restores it.
                tvGetMessageCode.setClickable(false);
                tvGetMessageCode.setTextColor(getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onFinish() {
                tvGetMessageCode.setText("重新获取");
                tvGetMessageCode.setClickable(true);
                tvGetMessageCode.setTextColor(getResources().getColor(R.color.color_EA425A));
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and onFinish from touching views after the fragment is
        // destroyed.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
