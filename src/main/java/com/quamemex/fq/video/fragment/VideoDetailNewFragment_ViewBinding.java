/*
 * Connects the views of the detail fragment's layout to the fragment's fields, and routes three
 * clickable views to the fragment's single click handler. The constructor finds each view by
 * resource id inside source. It fails with the quoted field description if a view is missing or
 * has the wrong type, and stores each view on target. Three views are also kept in this object's
 * own fields because unbind must detach their listeners after it clears the fragment's fields.
 * unbind may run only once: it nulls target first, so a second call throws.
 */
package com.quamemex.fq.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quamemex.fq.R;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.quamemex.fq.widget.TitleView;
import com.quamemex.fq.widget.TypefaceTextView;
import com.quamemex.fq.widget.VideoCenterView;

public class VideoDetailNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings; it is non-null from construction until unbind and null
   * afterwards, which is how a repeated unbind is detected.
   */
  private VideoDetailNewFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment's own tvLiveStartLearn field
   * is cleared separately.
   */
  private View liveStartLearnView;

  private View shareLiveView;

  /**
   * The back view gets no fragment field, so this is the only reference through which its listener
   * can be removed.
   */
  private View backLiveView;

  @UiThread
  public VideoDetailNewFragment_ViewBinding(final VideoDetailNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the id and checks the class, so a layout that lacks
    // iv_pic or holds another view type fails here rather than at first use.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.vcvInfo = Utils.findRequiredViewAsType(source, R.id.vcv_info, "field 'vcvInfo'", VideoCenterView.class);
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", TabLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    target.ivNoteEdit = Utils.findRequiredViewAsType(source, R.id.iv_note_edit, "field 'ivNoteEdit'", ImageView.class);
    target.aliVodPlayerView = Utils.findRequiredViewAsType(source, R.id.alivod_player, "field 'aliVodPlayerView'", AliVodPlayerView.class);
    target.live_state = Utils.findRequiredViewAsType(source, R.id.live_state, "field 'live_state'", TextView.class);
    target.rl_gray_title_live = Utils.findRequiredViewAsType(source, R.id.rl_gray_title_live, "field 'rl_gray_title_live'", RelativeLayout.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.ivLiveTitle = Utils.findRequiredViewAsType(source, R.id.iv_live_title, "field 'ivLiveTitle'", ImageView.class);
    // The lookup and the cast are separate steps so that one View both fills tvLiveStartLearn and
    // receives the listener. The description names both the field and the method so a failure
    // points at both.
    view = Utils.findRequiredView(source, R.id.tv_live_start_learn, "field 'tvLiveStartLearn' and method 'onViewClicked'");
    target.tvLiveStartLearn = Utils.castView(view, R.id.tv_live_start_learn, "field 'tvLiveStartLearn'", TypefaceTextView.class);
    liveStartLearnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another bound click is
    // still being handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three bound views call the same onViewClicked, so the fragment must tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.rlLiveStart = Utils.findRequiredViewAsType(source, R.id.rl_live_start, "field 'rlLiveStart'", ConstraintLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.live_start_time, "field 'tvStartTime'", TextView.class);
    target.tvLiveEndDesp = Utils.findRequiredViewAsType(source, R.id.live_end, "field 'tvLiveEndDesp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_live, "field 'ivShareLive' and method 'onViewClicked'");
    target.ivShareLive = Utils.castView(view, R.id.iv_share_live, "field 'ivShareLive'", ImageView.class);
    shareLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar2, "field 'titleView'", TitleView.class);
    target.loadingStatusBg = Utils.findRequiredViewAsType(source, R.id.loading_status_bg, "field 'loadingStatusBg'", ConstraintLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadErrorView'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.tvErrorInfo, "field 'errorTextView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LinearLayout.class);
    target.loadImage = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadImage'", ImageView.class);
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // errorBack and titleView are both TitleView but come from different ids, title and
    // title_bar2, so they are separate widgets.
    target.errorBack = Utils.findRequiredViewAsType(source, R.id.title, "field 'errorBack'", TitleView.class);
    target.studyFree = Utils.findRequiredViewAsType(source, R.id.study_free, "field 'studyFree'", TextView.class);
    // This view is bound for its click only; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back_live, "method 'onViewClicked'");
    backLiveView = view;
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
    VideoDetailNewFragment target = this.target;
    // Guards against a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so later calls see the cleared state even if anything
    // below were to fail.
    this.target = null;

    target.ivPic = null;
    target.vcvInfo = null;
    target.svSwitch = null;
    target.vpVideo = null;
    target.ivNoteEdit = null;
    target.aliVodPlayerView = null;
    target.live_state = null;
    target.rl_gray_title_live = null;
    target.tvLiveTitle = null;
    target.ivLiveTitle = null;
    target.tvLiveStartLearn = null;
    target.rlLiveStart = null;
    target.tvStartTime = null;
    target.tvLiveEndDesp = null;
    target.ivShareLive = null;
    target.appbar = null;
    target.titleBar = null;
    target.titleView = null;
    target.loadingStatusBg = null;
    target.loadErrorView = null;
    target.errorTextView = null;
    target.loadingView = null;
    target.loadImage = null;
    target.toolbar_layout = null;
    target.toolbar = null;
    target.title_tv = null;
    target.errorBack = null;
    target.studyFree = null;

    // The anonymous listeners capture target, so removing them breaks the path from the views back
    // to the fragment once bindings are cleared.
    liveStartLearnView.setOnClickListener(null);
    liveStartLearnView = null;
    shareLiveView.setOnClickListener(null);
    shareLiveView = null;
    backLiveView.setOnClickListener(null);
    backLiveView = null;
  }
}
