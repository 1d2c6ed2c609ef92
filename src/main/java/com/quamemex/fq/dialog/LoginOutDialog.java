/*
 * Shows a logout confirmation as a DialogFragment, centred on a transparent window, and reports
 * confirm, cancel and close taps to an optional callback. The callback must be set before the view
 * is created, because click listeners are attached once in onCreateView and read it only then.
 */
package com.quamemex.fq.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.quamemex.fq.R;
import com.quamemex.fq.databinding.DialogLoginOutBinding;

import java.util.Objects;

/**
 * 退出登录对话框
 */

public class LoginOutDialog extends DialogFragment {

    private DialogLoginOutBinding mBinding;
    private OnActionCallBack callBack;

    public static LoginOutDialog newInstance() {
        Bundle args = new Bundle();
        LoginOutDialog loginOutDialog = new LoginOutDialog();
        loginOutDialog.setArguments(args);
        return loginOutDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window styling runs in onStart, when the fragment's dialog and window exist;
        // requireNonNull throws if either is missing.
        setDialogWindwo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_login_out, container, false);
        // The confirm button starts selected, giving it its highlighted look.
        mBinding.confirm.setSelected(true);
        setOnClickListener();
        return mBinding.getRoot();
    }

    public LoginOutDialog setActionCallBack(OnActionCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    private void setOnClickListener() {
        // With no callback, confirm and cancel get no listeners and only close works; confirm
        // leaves the dialog open, while cancel dismisses after calling back.
        if (null != callBack) {
            mBinding.confirm.setOnClickListener(v -> callBack.onConfirmClick());
            mBinding.cancel.setOnClickListener(v -> {
                callBack.onCancelClick();
                dismiss();
            });
        }
        mBinding.ivClose.setOnClickListener(v -> dismiss());
    }

    private void setDialogWindwo() {
        Window window = Objects.requireNonNull(this.getDialog()).getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
    }

    public interface OnActionCallBack {

        void onConfirmClick();

        void onCancelClick();

    }

}
