/*
 * Screen that draws or checks a gesture pattern through GestureLockViewGroup, with the mode taken
 * from the "type" argument. Type 1 checks the pattern and then turns the gesture lock off, type 2
 * sets a new pattern, and type 3 checks it and then opens the main activity. initView sets the
 * prompt texts and registers three listeners on the view: match results, two-step setting, and a
 * retry limit. The bottom text button either skips setup (type 2) or offers to switch user through
 * a confirm dialog that logs out. The success paths finish the host activity with RESULT_OK.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.listener.GestureLockViewListener;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.GestureLockViewGroup;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

public class GestureLockFragment extends BaseFragment {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_safe_input)
    TextView tvSafeInput;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.ges_view)
    GestureLockViewGroup gesView;

    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Mode from the arguments; it stays 0 without them, in which case no prompt text is set and
     * the clear button does nothing.
     */
    private int type;

    /**
     * Remaining attempts shown after each mismatch, and also the limit passed to the retry
     * listener. It starts at 5, so the first wrong pattern shows 4.
     */
    private int number = 5;

    public static GestureLockFragment newInstance(int type) {
        GestureLockFragment fragment = new GestureLockFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }


    @Override
    protected void initView(View v) {
        switch (type) {
            case 1:
                tvInputNumber.setText("请输入手势密码");
                tvClear.setText("切换用户");
                break;
            case 2://设置
                // Clears any stored pattern before a new one is drawn.
                gesView.removePassword();
                tvInputNumber.setText("请设置手势密码");
                tvClear.setText("跳过");
                break;
            case 3://验证
                tvInputNumber.setText("请输入手势密码");
                tvClear.setText("切换用户");
                break;
        }
        gestureEventListener();
        gesturePasswordSettingListener();
        gestureRetryLimitListener();
    }

    /**
     * 手势密码错误限制
     */
    private void gestureRetryLimitListener() {
        // The limit is read once here, so later decrements of number do not change it.
        gesView.setGestureUnmatchedExceedListener(number, () -> {
            tvInputNumber.setTextColor(Color.RED);
            tvInputNumber.setText("错误次数过多，请稍后再试!");
        });
    }

    /**
     * 手势密码设置监听
     */
    private void gesturePasswordSettingListener() {
        gesView.setGesturePasswordSettingListener(new GestureLockViewListener.GesturePasswordSettingListener() {
            @Override
            public boolean onFirstInputComplete(int len) {
                LogUtils.d("onGestureEvent matched: onFirstInputComplete");
                if (len > 3) {
                    tvInputNumber.setTextColor(Color.BLACK);
                    tvInputNumber.setText("请再次确认手势密码");
                    tvClear.setText("重新设置");
                    return true;
                } else {
                    tvInputNumber.setTextColor(Color.RED);
                    tvInputNumber.setText("最少连接4个点，请重新输入!");
                    return false;
                }
            }

            @Override
            public void onSuccess() {
                tvInputNumber.setTextColor(Color.BLACK);
                showToast("密码设置成功!");
                // The gesture lock flag is saved before the activity check, so it is stored even
                // when the fragment is detached.
                AppUtils.setGestureLock(true);
                if (getActivity() == null) return;
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                AppUtils.setGestureLock(true);
            }


            @Override
            public void onFail() {
                tvInputNumber.setTextColor(Color.RED);
                tvInputNumber.setText("与上一次绘制不一致，请重新绘制");
                tvClear.setText("重新设置");
            }
        });
    }

    /**
     * 绘制手势密码监听
     */
    private void gestureEventListener() {
        gesView.setGestureEventListener(matched -> {
            LogUtils.d("onGestureEvent matched: " + matched);
            // On a mismatch the counter drops by one and the prompt shows the remaining count in
            // red.
            if (!matched) {
                tvInputNumber.setTextColor(Color.RED);
                tvInputNumber.setText("手势密码错误");
                number--;
                tvInputNumber.setText("密码错误,还可以在输入" + number + "次");
            } else {
                // Type 2 has no case here, yet it still finishes with RESULT_OK when a match is
                // reported.
                switch (type) {
                    case 1:
                        AppUtils.setGestureLock(false);
                        break;
                    case 3:
                        ARouterUtils.gotoMainActivity();
                        break;
                }
                if (getActivity() == null) return;
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gesture_lock;
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    @OnClick({R.id.tv_clear,R.id.tv_input_number})
    public void onViewClicked(View v) {
        // Only tv_clear acts; a click on tv_input_number reaches this method but matches no
        // branch.
        if (v.getId() == R.id.tv_clear) {
            switch (type) {
                case 1:
                    showDialog();
                    break;
                case 2:
                    if (getActivity() == null) return;
                    getActivity().finish();
                    break;
                case 3:
                    showDialog();
                    break;

            }
        }
    }

    /**
     * Confirming calls AppUtils.loginOut; cancel only closes the dialog.
     */
    private void showDialog() {

        new ConfirmDialog(getActivity())
                .setTitle("切换用户")
                .setContent("确定要切换用户吗?")
                .setBtRight("确定")
                .setBtLeft("取消")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        AppUtils.loginOut();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                }).show();
    }
}
