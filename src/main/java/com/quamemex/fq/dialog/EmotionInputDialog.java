/*
 * Provides a bottom input dialog with a text field and an emoji panel. EmotionKeyboard switches
 * between the soft keyboard and the emoji panel, and EmotionLayout inserts chosen emoji into the
 * same EditText. The send button, or the keyboard's send action, hands the text to the caller's
 * listener and closes the dialog. When the soft keyboard hides, the dialog closes unless the emoji
 * panel is showing, and every dismissal hides the keyboard after a short delay. Setup runs in a
 * fixed order: views, window, dismiss listener, then the emoji and input wiring.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.utils.KeyboardUtil;
import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.IEmotionExtClickListener;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class EmotionInputDialog {

    private Activity context;
    private Dialog dialog;
    private FrameLayout mFlEmotionView;
    private LinearLayout mLlContent;
    private ImageView mIvEmo;
    private RecyclerView rvChat;
    private LinearLayout mLlMore;
    private TextView tvSend;
    private EmotionKeyboard mEmotionKeyboard;
    private EditText mEtContent;
    private EmotionLayout mElEmotion;
    private OnFullScreenSendMessageListener onFullScreenSendMessageListener;


    public EmotionInputDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_emotion_input);


        mLlContent = dialog.findViewById(R.id.llContent);
        rvChat = dialog.findViewById(R.id.rv_chat);
        mEtContent = dialog.findViewById(R.id.etContent);
        tvSend = dialog.findViewById(R.id.tv_send_gift);
        mIvEmo = dialog.findViewById(R.id.ivEmo);
        mFlEmotionView = dialog.findViewById(R.id.flEmotionView);
        mElEmotion = dialog.findViewById(R.id.elEmotion);
        mLlMore = dialog.findViewById(R.id.llMore);

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            // Returning here also skips initKey, so without a window none of the emoji, text or
            // send listeners are wired.
            return;
        }
        WindowManager.LayoutParams param = window.getAttributes();
        param.gravity = Gravity.BOTTOM;
        param.width = AppUtils.getScreenWidth(context);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(param);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The hide is posted on the EditText 100 ms after dismissal, so it runs on the UI
                // thread once the dialog has closed.
                mEtContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtil.hideKeyboard(mEtContent);
                    }
                },100);
            }
        });
        initKey();
    }

    private void initKey() {

        // Attaching first means emoji chosen in the panel are inserted into mEtContent before the
        // keyboard manager binds the same field.
        mElEmotion.attachEditText(mEtContent);
        initEmotionKeyboard();
        initListener();


    }

    private void initEmotionKeyboard() {
        // 创建全局唯一的表情键盘管理器
        mEmotionKeyboard = EmotionKeyboard.with(context);
        mEmotionKeyboard.bindToEditText(mEtContent); // 绑定当前界面唯一的输入框
        mEmotionKeyboard.bindToContent(mLlContent); // 绑定当前界面除了表情键盘外的唯一内容布局，用于软键盘弹出/隐藏的监听。
        mEmotionKeyboard.setEmotionLayout(mFlEmotionView); // 绑定 表情布局
        mEmotionKeyboard.bindToEmotionButton(mIvEmo); // 绑定显示表情控件和隐藏表情控件。
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(new EmotionKeyboard.OnEmotionButtonOnClickListener() {
            @Override
            public boolean onEmotionButtonOnClickListener(View view) {
                // A tap on the emoji button only forces the panel visible when it is hidden; both
                // branches return false.
                if (view.getId() == R.id.ivEmo) {
                    if (mElEmotion.isShown()) {
                        return false;
                    } else {
                        showEmotionLayout();
                    }
                }
                return false;
            }
        });



    }

    private void showEmotionLayout() {
        mElEmotion.setVisibility(View.VISIBLE);
    }

    public void initListener() {

        // 表情切换监听
        mElEmotion.setEmotionAddVisiable(true);
        mElEmotion.setEmotionSettingVisiable(true);
        mElEmotion.setEmotionExtClickListener(new IEmotionExtClickListener() {
            @Override
            public void onEmotionAddClick(View view) {


            }

            @Override
            public void onEmotionSettingClick(View view) {


            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Visibility is recalculated only when the text changes: for example, typing "hi"
                // with the keyboard up hides send, and the button stays hidden until the next edit
                // after the keyboard goes down. Text of only spaces trims to zero length and also
                // hides it.
                if (mEtContent.getText().toString().trim().length() > 0 && !mEmotionKeyboard.isSoftInputShown()) {
                    tvSend.setVisibility(View.VISIBLE);

                } else {
                    tvSend.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A new KeyboardUtil is registered for the Activity each time initListener runs.
        new KeyboardUtil(context).setOnKeyboardChangeListener(new KeyboardUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardHide() {
                // The 100 ms wait lets isShowEmotion settle, so switching from the keyboard to the
                // emoji panel hides the keyboard without closing the dialog.
                mEtContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mEmotionKeyboard.isShowEmotion) {
                            dismiss();
                        }
                    }
                }, 100);


            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {

            }
        });


        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw, untrimmed text is sent, the same as the editor send action below.
                String message = mEtContent.getText().toString();
                sendMessage(message);

            }
        });


        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage(mEtContent.getText().toString());
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });


    }

    private void sendMessage(String message) {
        // 发送
        if (TextUtils.isEmpty(message)) {

            ToastUtils.show("请输入弹幕内容!");
        } else {
            if (onFullScreenSendMessageListener != null) {
                onFullScreenSendMessageListener.OnSendClick(message);
                dismiss();
            }

        }
    }


    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Replaces any earlier listener; only the latest one receives sent messages.
     */
    public void sendOnFullScreenSendMessageListener(OnFullScreenSendMessageListener onFullScreenSendMessageListener) {
        this.onFullScreenSendMessageListener = onFullScreenSendMessageListener;
    }

    public interface OnFullScreenSendMessageListener {
        void OnSendClick(String message);
    }
}
