/*
 * Binds LockScreenActivity's view fields by id under a root view and sends clicks on the three
 * play buttons to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root. Each button view is also kept in a field of this binder so that unbind can detach its
 * click listener. unbind clears the activity's fields and the binder's own reference, and a second
 * call throws.
 */
package com.quamemex.fq.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.IndicatorSeekBar;
import com.quamemex.fq.widget.NiceImageView;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  /**
   * Holds the iv_play view; the next two fields hold iv_play_left and iv_play_right the same way.
   */
  private View view7f0903be;

  private View view7f0903bf;

  private View view7f0903c0;

  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockScreenActivity_ViewBinding(final LockScreenActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has a different type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.nivPic = Utils.findRequiredViewAsType(source, R.id.niv_pic, "field 'nivPic'", NiceImageView.class);
    target.indicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.indicator_seek_bar, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
    // One lookup serves both the field and the click handler, so the same view is cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view7f0903be = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not skip two tracks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_left, "field 'ivPlayLeft' and method 'onViewClicked'");
    target.ivPlayLeft = Utils.castView(view, R.id.iv_play_left, "field 'ivPlayLeft'", ImageView.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_right, "field 'ivPlayRight' and method 'onViewClicked'");
    target.ivPlayRight = Utils.castView(view, R.id.iv_play_right, "field 'ivPlayRight'", ImageView.class);
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LockScreenActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.nivPic = null;
    target.indicatorSeekBar = null;
    target.ivPlay = null;
    target.ivPlayLeft = null;
    target.ivPlayRight = null;
    target.rlPlay = null;

    // Listeners are detached because each anonymous listener holds a reference to the activity.
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
  }
}
