/*
 * Drives the screen for setting or changing a payment password by checking the user's identity
 * with name, ID card number and an SMS code before moving on. At startup the mode is read from the
 * arguments and used for the title, and an unapproved user sees a real-name prompt instead of the
 * form. Tapping the code button sends name, ID and mobile to the presenter; its userValInfo
 * callback requests the code, handleSendSmsCodeResult may add a slider puzzle and retry, and
 * success starts a 60-second countdown that locks the name and ID fields. Tapping next confirms
 * the code, and onSmsCorrect forwards mobile, code, name and ID to the save screen.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quamemex.fq.Contract.ModifyPayPassContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.presenter.ModifyPayPassPresenter;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;
import com.quamemex.fq.ui.verificationcode.widget.BlockPuzzleDialog;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

//修改支付密码页面
public class ModifyPayPassFragment extends BasePresenterFragment<ModifyPayPassPresenter, ModifyPayPassContract.IModifyPayPassView>
    implements ModifyPayPassContract.IModifyPayPassView {


    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.root_layout)
    LinearLayout llRoot;    //根部局布
    @BindView(R.id.tv_name)
    EditText etName;        //姓名
    @BindView(R.id.tv_phone)
    TextView tvPhone;       //电话
    @BindView(R.id.et_val_number)
    EditText etValNumber;   //验证码
    @BindView(R.id.tv_val_number)
    TextView tvValNumber;   //获取验证码
    @BindView(R.id.tv_card_id)
    EditText etCardId;      //身份证号
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Created on each successful code send and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Trimmed input values cached by check() and the code button; onSmsCorrect forwards them, so
     * they hold what the fields contained at the last check(true).
     */
    private String tvCode;
    private String tvName;
    private String tvCardId;
    /**
     * 0 gives the "set" title and any other value the "modify" title; it is also passed on to the
     * save screen.
     */
    private int type;
    private UserInfoBean userInfoBean;
    /**
     * Created lazily on the first -1 status and reused afterwards.
     */
    private BlockPuzzleDialog blockPuzzleDialog;

    /**
     * Stores type under "type", the key getBundle reads back.
     */
    public static ModifyPayPassFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ModifyPayPassFragment fragment = new ModifyPayPassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public TitleView getTitle() {
        return title;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        type = bundle.getInt("type");
    }

    @Override
    protected void initListener() {
        etValNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // check() returns true when input is invalid, so the next button is selected only
                // when everything passes; only the code field is watched, so edits to name or ID
                // update it on the next change to the code.
                if (!check(false)) {
                    tvNext.setSelected(true);
                } else {
                    tvNext.setSelected(false);
                }
            }
        });

        // Hides the next button while the soft keyboard is open (height > 0) and shows it again
        // once the keyboard closes; removed in onDestroyView.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> {
            if (height > 0) {
                tvNext.setVisibility(View.GONE);
            } else {
                tvNext.setVisibility(View.VISIBLE);
            }
        });


    }


    @Override
    protected void initData() {
        setInfo();
    }

    public void setInfo() {
        // The early return skips loading userInfoBean, so it stays null while the user is
        // unapproved.
        if (!AppUtils.isApprove()) {
            llRoot.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
            showDialog();
            return;
        }
        userInfoBean = AppUtils.getUserInfoBean();
        // Without user info the host activity is finished, but the form is still made visible
        // below.
        if (userInfoBean == null) {
            getActivity().finish();
        } else {
            //手机号
            tvPhone.setText(StringUtil.hidePhone(userInfoBean.getMobile()));
        }
        llRoot.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
    }

    private void showDialog() {
        new ConfirmDialog(getActivity())
            .setTitle("实名认证")
            .setBtLeft("暂不认证")
            .setBtRight("去认证")
            .setContent("您还没有实名认证,是否现在进行认证?")
            .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    ARouterUtils.gotoCommonActivity(getActivity(), 1008, 2, 2011);
                }

                @Override
                public void onCancelClick() {
                    // Declining closes the host activity, since the form cannot be used without
                    // approval.
                    getActivity().finish();
                }
            }).show();
    }


    @Override
    protected ModifyPayPassPresenter createPresenter() {
        return new ModifyPayPassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_pay_pass;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View view) {
        if (type == 0) {
            title.setTitleName("设置支付密码");
        } else {
            title.setTitleName("修改支付密码");
        }
    }

    @OnClick({R.id.tv_val_number, R.id.tv_next})
    public void onViewClicked(View view) {
        // Shared by both branches; each branch fills only the keys its request needs.
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            // Only name and ID are checked here; the code itself is requested later, in
            // userValInfo, once the identity check succeeds.
            case R.id.tv_val_number:
                tvName = etName.getText().toString().trim();
                tvCardId = etCardId.getText().toString().trim();

                if (TextUtils.isEmpty(tvName)) {
                    showToast("请输入姓名!");
                    return;
                } else if (TextUtils.isEmpty(tvCardId)) {
                    showToast("请输入身份证号码!");
                    return;
                }
                map.put("name", tvName);
                map.put("idCard", tvCardId);
                map.put("mobile", userInfoBean.getMobile());
                mPresenter.userValInfo(map);
                break;
            case R.id.tv_next:
                // check(true) shows a toast for the first failing field and refreshes tvCode,
                // tvName and tvCardId before they are sent.
                if (check(true))
                    return;

                map.put("mobile", userInfoBean.getMobile());
                map.put("sms", tvCode);
                mPresenter.getConfirmVerificationLogin(map);
                break;
        }
    }


    /**
     * 判断输入框是否输入
     */
    private boolean check(boolean showToast) {
        // Refreshing the cached fields here is a side effect that later callers such as
        // onSmsCorrect rely on.
        tvCode = etValNumber.getText().toString().trim();
        tvName = etName.getText().toString().trim();
        tvCardId = etCardId.getText().toString().trim();
        // Stops at the first failure, in the order code, name, ID, length; for example code "123"
        // with name and ID filled fails only the four-character rule.
        if (TextUtils.isEmpty(tvCode)) {
            if (showToast) showToast("请输入验证码!");
            return true;
        } else if (TextUtils.isEmpty(tvName)) {
            if (showToast) showToast("请输入姓名!");
            return true;
        } else if (TextUtils.isEmpty(tvCardId)) {
            if (showToast) showToast("请输入身份证号码!");
            return true;
        } else if (tvCode.length() < 4) {
            if (showToast) showToast("验证码至少为4位!");
            return true;
        }
        return false;
    }

    @Override
    public void showMessageCode() {
        //倒计时
        initCountDown(60);
    }

    @Override
    public void onSmsCorrect() {
        ARouterUtils.gotoSavePayPassActivity(type, userInfoBean.getMobile(), tvCode, getActivity(), tvName, tvCardId, 0);
    }

    @Override
    public void onSmsError() {
        showToast("验证码错误!");
    }

    @Override
    public void handleSendSmsCodeResult(Map<String, String> map, SmsCodeResult smsCodeResult) {

        // -1 shows the slider puzzle, 0 shows the server message, 2 starts the countdown; any
        // other status is ignored.
        int status = smsCodeResult.getStatus();
        switch (status) {
            case -1:
                // The listener is attached only when the dialog is first created, so it captures
                // the map from that first call, and later puzzle results are added to that same
                // map.
                if (blockPuzzleDialog == null) {
                    blockPuzzleDialog = new BlockPuzzleDialog(requireActivity());
                    // Registered as a lifecycle observer so the dialog follows the fragment's
                    // lifecycle.
                    getLifecycle().addObserver(blockPuzzleDialog);

                    blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                        @Override
                        public void onResultsClick(String captchaVerification) {
                            // The puzzle token is added and the code requested again, which
                            // returns here with a new status.
                            map.put("captchaVerification", captchaVerification);
                            mPresenter.getValCode(map);
                        }
                    });
                    blockPuzzleDialog.show();
                } else {
                    blockPuzzleDialog.show();
                }
                break;
            case 0:
                //验证码获取失败，直接提示返回的msg消息
                ToastUtils.show(smsCodeResult.getMsg());
                break;
            case 2:
                showMessageCode();
                break;
        }


    }


    @Override
    public void userValInfo(Object o) {
        // The identity-check result o is not read; reaching this callback is enough to request the
        // code using only the mobile number.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", userInfoBean.getMobile());
        mPresenter.getValCode(map);
    }

    /**
     * 设置验证码倒计时
     */
    private void initCountDown(int time) {
        // The time is in seconds, so 60 gives 60000 ms, ticking every 1000 ms.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the integer division, so for example 59987 ms remaining
                // shows "再次获取59s".
                tvValNumber.setText("再次获取" + (int) millisUntilFinished / 1000 + "s");
                // Every tick locks the button and the name and ID fields again, so identity
                // details cannot change while a code is pending.
                tvValNumber.setClickable(false);
                tvValNumber.setTextColor(getResources().getColor(R.color.color_999999));
                etName.setEnabled(false);
                etCardId.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvValNumber.setText("重新获取");
                tvValNumber.setTextColor(getResources().getColor(R.color.color_EA425A));
                tvValNumber.setClickable(true);
                etName.setEnabled(true);
                etCardId.setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    public void onDestroyView() {
        // Removes the keyboard listener registered in initListener.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops any pending tick or finish callbacks once the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
