/*
 * Uses ButterKnife to wire VideoDetailFragment's layout. The constructor looks up each required
 * view by id, stores it in the matching fragment field and attaches debouncing click listeners
 * that forward to the fragment's onViewClicked handlers. Seven views get listeners, and each is
 * also kept in a field of this class so that unbind can detach it. unbind nulls the fragment
 * fields and listeners in turn, and it can run only once per binding.
 */
package com.quamemex.fq.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.quamemex.fq.widget.ShopTabView;
import com.quamemex.fq.widget.StickyNestedScrollView;
import com.quamemex.fq.widget.TitleView;
import com.quamemex.fq.widget.TypefaceTextView;
import com.quamemex.fq.widget.VideoCenterView;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  /**
   * One field per clickable view; the back view has no fragment field, so backClick is the only
   * reference kept to it.
   */
  private View noteEditClick;
  private View liveStartLearnClick;
  private View backVideoClick;
  private View shareVideoClick;
  private View audioStartLearnClick;
  private View shareClick;
  private View backClick;

  public VideoDetailFragment_ViewBinding(final VideoDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails with its quoted description when the id is absent or the view is not of
    // the requested class, so layout and field types must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyNestedScrollView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.vcvInfo = Utils.findRequiredViewAsType(source, R.id.vcv_info, "field 'vcvInfo'", VideoCenterView.class);
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", ShopTabView.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_note_edit, "field 'ivNoteEdit' and method 'onViewClicked'");
    target.ivNoteEdit = Utils.castView(view, R.id.iv_note_edit, "field 'ivNoteEdit'", ImageView.class);
    noteEditClick = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The note edit view calls the no-argument onViewClicked, while every other clickable view
        // passes the clicked view to the one-argument overload.
        target.onViewClicked();
      }
    });
    target.iv_shader_up = Utils.findRequiredViewAsType(source, R.id.iv_shader_up, "field 'iv_shader_up'", ImageView.class);
    target.aliVodPlayerView = Utils.findRequiredViewAsType(source, R.id.alivod_player, "field 'aliVodPlayerView'", AliVodPlayerView.class);
    target.live_state = Utils.findRequiredViewAsType(source, R.id.live_state, "field 'live_state'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ShopTabView.class);
    target.rl_gray_title = Utils.findRequiredViewAsType(source, R.id.rl_gray_title, "field 'rl_gray_title'", RelativeLayout.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    // findRequiredView then castView both keeps a View reference for the listener and stores a
    // typed field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_live_start_learn, "field 'tvLiveStartLearn' and method 'onViewClicked'");
    target.tvLiveStartLearn = Utils.castView(view, R.id.tv_live_start_learn, "field 'tvLiveStartLearn'", TypefaceTextView.class);
    liveStartLearnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_video, "field 'ivBackVideo' and method 'onViewClicked'");
    target.ivBackVideo = Utils.castView(view, R.id.iv_back_video, "field 'ivBackVideo'", ImageView.class);
    backVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_video, "field 'ivShareVideo' and method 'onViewClicked'");
    target.ivShareVideo = Utils.castView(view, R.id.iv_share_video, "field 'ivShareVideo'", ImageView.class);
    shareVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLiveStart = Utils.findRequiredViewAsType(source, R.id.rl_live_start, "field 'rlLiveStart'", RelativeLayout.class);
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
    // The field names here differ from their ids: tvStartTime is bound to live_start_time and
    // tvLiveEndDesp to live_end.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.live_start_time, "field 'tvStartTime'", TextView.class);
    target.tvLiveEndDesp = Utils.findRequiredViewAsType(source, R.id.live_end, "field 'tvLiveEndDesp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_audio_start_learn, "field 'tvAudioStartLearn' and method 'onViewClicked'");
    target.tvAudioStartLearn = Utils.castView(view, R.id.tv_audio_start_learn, "field 'tvAudioStartLearn'", TypefaceTextView.class);
    audioStartLearnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAudioStart = Utils.findRequiredViewAsType(source, R.id.rl_audio_start, "field 'rlAudioStart'", RelativeLayout.class);
    target.ivLiveTitle = Utils.findRequiredViewAsType(source, R.id.iv_live_title, "field 'ivLiveTitle'", ImageView.class);
    target.ivAudioTitle = Utils.findRequiredViewAsType(source, R.id.iv_audio_title, "field 'ivAudioTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than touch a fragment that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment keeps no views after
    // unbind.
    target.title = null;
    target.rlTitle = null;
    target.scrollView = null;
    target.ivPic = null;
    target.vcvInfo = null;
    target.svSwitch = null;
    target.vpVideo = null;
    target.ivNoteEdit = null;
    target.iv_shader_up = null;
    target.aliVodPlayerView = null;
    target.live_state = null;
    target.tab = null;
    target.rl_gray_title = null;
    target.tvLiveTitle = null;
    target.tvLiveStartLearn = null;
    target.ivBackVideo = null;
    target.ivShareVideo = null;
    target.rlLiveStart = null;
    target.tvAudioTitle = null;
    target.tvStartTime = null;
    target.tvLiveEndDesp = null;
    target.tvAudioStartLearn = null;
    target.rlAudioStart = null;
    target.ivLiveTitle = null;
    target.ivAudioTitle = null;
    target.ivShare = null;

    // Removing each listener drops the view's reference to the fragment through the anonymous
    // listener; the views then stop forwarding clicks.
    noteEditClick.setOnClickListener(null);
    noteEditClick = null;
    liveStartLearnClick.setOnClickListener(null);
    liveStartLearnClick = null;
    backVideoClick.setOnClickListener(null);
    backVideoClick = null;
    shareVideoClick.setOnClickListener(null);
    shareVideoClick = null;
    audioStartLearnClick.setOnClickListener(null);
    audioStartLearnClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
