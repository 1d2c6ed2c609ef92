/*
 * Connects a SettingFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It also attaches click listeners that all forward
 * to the fragment's single onViewClicked handler, which receives the clicked view. The
 * click-target views are kept in this object's own fields so unbind can later detach those
 * listeners. Construct once with the fragment's root view on the UI thread, then call unbind
 * exactly once when the views are torn down; a second unbind throws IllegalStateException.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.NiceImageView;
import com.quamemex.fq.widget.TitleView;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SettingFragment target;

  /**
   * Views that carry a click listener, kept so unbind can remove each listener. clickMyBank has no
   * matching fragment field, only a listener.
   */
  private View clickHeaderTop;
  private View clickSafeAccount;
  private View clickAddress;
  private View clickAudio;
  private View clickPlaySetting;
  private View clickCache;
  private View clickAbout;
  private View clickSuggest;
  private View clickVideoNet;
  private View clickMyBank;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a fragment field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from the layout or the view has another type. A layout missing any of these ids therefore
    // fails here, not later with a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMyTag = Utils.findRequiredViewAsType(source, R.id.tv_my_tag, "field 'tvMyTag'", TextView.class);
    target.tvMusicType = Utils.findRequiredViewAsType(source, R.id.tv_music_type, "field 'tvMusicType'", TextView.class);
    target.tvVideoType = Utils.findRequiredViewAsType(source, R.id.tv_video_type, "field 'tvVideoType'", TextView.class);
    // Views that are both fields and click targets are looked up once untyped. castView then
    // checks the type, so a wrong widget type in the layout fails at bind time with the field name
    // in the message.
    view = Utils.findRequiredView(source, R.id.ll_header_top, "field 'llHeaderTop' and method 'onViewClicked'");
    target.llHeaderTop = Utils.castView(view, R.id.ll_header_top, "field 'llHeaderTop'", LinearLayout.class);
    clickHeaderTop = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread. That gate is shared across all such listeners, so a fast double tap on two rows
    // triggers only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_safe_account, "field 'settingSafeAccount' and method 'onViewClicked'");
    target.settingSafeAccount = Utils.castView(view, R.id.setting_safe_account, "field 'settingSafeAccount'", LinearLayout.class);
    clickSafeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address, "field 'settingAddress' and method 'onViewClicked'");
    target.settingAddress = Utils.castView(view, R.id.setting_address, "field 'settingAddress'", LinearLayout.class);
    clickAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_audio, "field 'settingAudio' and method 'onViewClicked'");
    target.settingAudio = Utils.castView(view, R.id.setting_audio, "field 'settingAudio'", LinearLayout.class);
    clickAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_setting, "field 'playSetting' and method 'onViewClicked'");
    target.playSetting = Utils.castView(view, R.id.play_setting, "field 'playSetting'", LinearLayout.class);
    clickPlaySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache, "field 'settingCache' and method 'onViewClicked'");
    target.settingCache = Utils.castView(view, R.id.setting_cache, "field 'settingCache'", LinearLayout.class);
    clickCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'settingAboutIcon' and method 'onViewClicked'");
    target.settingAboutIcon = Utils.castView(view, R.id.setting_about, "field 'settingAboutIcon'", LinearLayout.class);
    clickAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_suggest, "field 'settingSuggest' and method 'onViewClicked'");
    target.settingSuggest = Utils.castView(view, R.id.setting_suggest, "field 'settingSuggest'", LinearLayout.class);
    clickSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivVideoNet is bound to the iv_video_play_status id and cast to ImageView, unlike the
    // LinearLayout rows above it.
    view = Utils.findRequiredView(source, R.id.iv_video_play_status, "field 'ivVideoNet' and method 'onViewClicked'");
    target.ivVideoNet = Utils.castView(view, R.id.iv_video_play_status, "field 'ivVideoNet'", ImageView.class);
    clickVideoNet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.tv_iv_name, "field 'ivName'", TextView.class);
    // Bound only as a click target: the fragment gets the click through onViewClicked but holds no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.setting_my_bank, "method 'onViewClicked'");
    clickMyBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a second unbind hit the
    // null check and throw.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops the fragment from holding the old view tree after
    // its views are destroyed.
    target.title = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvMyTag = null;
    target.tvMusicType = null;
    target.tvVideoType = null;
    target.llHeaderTop = null;
    target.settingSafeAccount = null;
    target.settingAddress = null;
    target.settingAudio = null;
    target.playSetting = null;
    target.settingCache = null;
    target.settingAboutIcon = null;
    target.settingSuggest = null;
    target.ivVideoNet = null;
    target.tvCache = null;
    target.ivName = null;

    // Each listener is an anonymous class that captures the fragment, so removing it stops the
    // views from holding the fragment. These fields are non-null only if the constructor ran to
    // completion.
    clickHeaderTop.setOnClickListener(null);
    clickHeaderTop = null;
    clickSafeAccount.setOnClickListener(null);
    clickSafeAccount = null;
    clickAddress.setOnClickListener(null);
    clickAddress = null;
    clickAudio.setOnClickListener(null);
    clickAudio = null;
    clickPlaySetting.setOnClickListener(null);
    clickPlaySetting = null;
    clickCache.setOnClickListener(null);
    clickCache = null;
    clickAbout.setOnClickListener(null);
    clickAbout = null;
    clickSuggest.setOnClickListener(null);
    clickSuggest = null;
    clickVideoNet.setOnClickListener(null);
    clickVideoNet = null;
    clickMyBank.setOnClickListener(null);
    clickMyBank = null;
  }
}
