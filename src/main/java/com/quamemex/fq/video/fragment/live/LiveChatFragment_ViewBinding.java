/*
 * Binds and releases LiveChatFragment's view fields. The constructor looks up each id in the
 * inflated source view and casts it to the field's type, and unbind sets those same fields to null
 * so the fragment stops referencing the views. Both methods must cover the same fields; a field
 * bound here but not cleared in unbind would keep its view reachable.
 */
package com.quamemex.fq.video.fragment.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.lqr.emoji.EmotionLayout;

public class LiveChatFragment_ViewBinding implements Unbinder {
  private LiveChatFragment target;

  public LiveChatFragment_ViewBinding(LiveChatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type;
    // the quoted text names the field in that error message.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.tvMessageSend = Utils.findRequiredViewAsType(source, R.id.tv_message_send, "field 'tvMessageSend'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mIvWen = Utils.findRequiredViewAsType(source, R.id.iv_wen, "field 'mIvWen'", ImageView.class);
    target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
    target.mFlEmotionView = Utils.findRequiredViewAsType(source, R.id.flEmotionView, "field 'mFlEmotionView'", FrameLayout.class);
    target.mElEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'mElEmotion'", EmotionLayout.class);
    target.mLlMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'mLlMore'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_ontent, "field 'tvContent'", TextView.class);
    target.mLlRead = Utils.findRequiredViewAsType(source, R.id.ll_real, "field 'mLlRead'", LinearLayout.class);
    target.car = Utils.findRequiredViewAsType(source, R.id.car, "field 'car'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveChatFragment target = this.target;
    // unbind can run only once: target is cleared right away, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, which is why its delayed scroll
    // checks rvChat before using it.
    target.mLlContent = null;
    target.rvChat = null;
    target.tvMessageSend = null;
    target.mEtContent = null;
    target.mIvWen = null;
    target.mIvEmo = null;
    target.mIvMore = null;
    target.mFlEmotionView = null;
    target.mElEmotion = null;
    target.mLlMore = null;
    target.tvContent = null;
    target.mLlRead = null;
    target.car = null;
  }
}
