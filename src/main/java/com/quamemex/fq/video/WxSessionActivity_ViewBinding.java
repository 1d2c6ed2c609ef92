/*
 * Binds ten views to WxSessionActivity fields by resource id through ButterKnife's Utils lookups,
 * and clears them again on unbind. Each lookup requires the view to exist with the given type, so
 * a layout that lacks one of these ids or uses another widget class fails at bind time. After
 * unbind the binding is spent; a second call throws.
 */
package com.quamemex.fq.video;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.lqr.emoji.EmotionLayout;

public class WxSessionActivity_ViewBinding implements Unbinder {
    private WxSessionActivity target;

    public WxSessionActivity_ViewBinding(WxSessionActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before construction.
        this(target, target.getWindow().getDecorView());
    }

    public WxSessionActivity_ViewBinding(WxSessionActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the id is missing or of the
        // wrong type.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
        target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
        target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", Button.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
        target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'mBtnSend'", Button.class);
        target.mFlEmotionView = Utils.findRequiredViewAsType(source, R.id.flEmotionView, "field 'mFlEmotionView'", FrameLayout.class);
        target.mElEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'mElEmotion'", EmotionLayout.class);
        target.mLlMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'mLlMore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WxSessionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind hits the exception above instead of
        // nulling the fields twice.
        this.target = null;

        target.mLlContent = null;
        target.mIvAudio = null;
        target.mBtnAudio = null;
        target.mEtContent = null;
        target.mIvEmo = null;
        target.mIvMore = null;
        target.mBtnSend = null;
        target.mFlEmotionView = null;
        target.mElEmotion = null;
        target.mLlMore = null;
    }
}
