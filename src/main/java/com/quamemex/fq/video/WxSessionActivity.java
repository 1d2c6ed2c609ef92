/*
 * Runs a chat-style input bar whose emoji and "more" panels share one bottom frame managed by the
 * EmotionKeyboard helper, which initEmotionKeyboard binds to the text box, the content area and
 * that frame. A text watcher swaps the send and more buttons on every edit, and the voice icon
 * toggles between the voice button and the text box. sendText turns the trimmed text into a
 * TextView inserted into mLlContent. Back presses and the switch to voice both go through
 * closeBottomAndKeyboard, which hides both panels and the soft keyboard.
 */
package com.quamemex.fq.video;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.MoonUtils;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;

/**
 * 仿微信会话的输入栏：文字/语音切换、表情面板、更多面板、发送。
 * 有文字时显示“发送”隐藏“更多”；发送的消息（表情按表情图显示）依次加在内容区上方。
 */
public class WxSessionActivity extends BaseActivity {

    /**
     * Used in initView and the listeners without null checks, so each must refer to its view in
     * activity_wx_session before initView runs.
     */
    LinearLayout mLlContent;
    ImageView mIvAudio;
    Button mBtnAudio;
    EditText mEtContent;
    ImageView mIvEmo;
    ImageView mIvMore;
    Button mBtnSend;
    FrameLayout mFlEmotionView;
    EmotionLayout mElEmotion;
    LinearLayout mLlMore;

    /**
     * Set in initEmotionKeyboard and read by closeBottomAndKeyboard, which skips it while it is
     * null.
     */
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * Messages sent so far; each is inserted above the previous content children.
     */
    private int messageCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_session;
    }

    @Override
    protected void initView() {
        mElEmotion.attachEditText(mEtContent);
        initEmotionKeyboard();
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first, so text made only of spaces counts as empty and keeps the more
                // icon instead of send.
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                mBtnSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
                mIvMore.setVisibility(hasText ? View.GONE : View.VISIBLE);
            }
        });
        // The watcher fires only on edits, so the starting state for the empty box is set here.
        mBtnSend.setVisibility(View.GONE);
        mIvAudio.setOnClickListener(v -> {
            // Switches between the voice button and the text box.
            if (mBtnAudio.isShown()) {
                mBtnAudio.setVisibility(View.GONE);
                mEtContent.setVisibility(View.VISIBLE);
                mEtContent.requestFocus();
            } else {
                mEtContent.setVisibility(View.GONE);
                mBtnAudio.setVisibility(View.VISIBLE);
                // Leaving the text box for voice also closes any open panel and the keyboard.
                closeBottomAndKeyboard();
            }
        });
        mBtnSend.setOnClickListener(v -> sendText());
    }

    private void initEmotionKeyboard() {
        mEmotionKeyboard = EmotionKeyboard.with(this);
        mEmotionKeyboard.bindToEditText(mEtContent);
        mEmotionKeyboard.bindToContent(mLlContent);
        mEmotionKeyboard.setEmotionLayout(mFlEmotionView);
        mEmotionKeyboard.bindToEmotionButton(mIvEmo, mIvMore);
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(view -> {
            // The two panels share the bottom area: the tapped one is shown and the other hidden.
            // Tapping the one already shown returns false so the keyboard helper closes the area.
            if (view.getId() == R.id.ivEmo) {
                if (mElEmotion.isShown()) {
                    return false;
                }
                mElEmotion.setVisibility(View.VISIBLE);
                mLlMore.setVisibility(View.GONE);
            } else if (view.getId() == R.id.ivMore) {
                if (mLlMore.isShown()) {
                    return false;
                }
                mLlMore.setVisibility(View.VISIBLE);
                mElEmotion.setVisibility(View.GONE);
            }
            // Either panel means typing, so voice mode is left and the text box shown.
            mBtnAudio.setVisibility(View.GONE);
            mEtContent.setVisibility(View.VISIBLE);
            return false;
        });
    }

    private void sendText() {
        String text = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView message = new TextView(this);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 10 dp in pixels; with density 3.0 this gives 30 px left and right and 15 px top and
        // bottom.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad / 2, pad, pad / 2);
        // Fills the new TextView from the text, rendering emoji as pictures.
        MoonUtils.identifyFaceExpression(this, message, text);
        // Index messageCount puts each message after the earlier ones but before the children the
        // layout started with; the third send goes in at index 2 and the counter becomes 3.
        mLlContent.addView(message, messageCount++);
        // Clearing fires the watcher, which hides send and shows more again.
        mEtContent.setText("");
    }

    private void closeBottomAndKeyboard() {
        mElEmotion.setVisibility(View.GONE);
        mLlMore.setVisibility(View.GONE);
        if (mEmotionKeyboard != null) {
            mEmotionKeyboard.interceptBackPress();
            mEmotionKeyboard.hideSoftInput();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open panel.
        if (mElEmotion.isShown() || mLlMore.isShown()) {
            closeBottomAndKeyboard();
            return;
        }
        super.onBackPressed();
    }
}
