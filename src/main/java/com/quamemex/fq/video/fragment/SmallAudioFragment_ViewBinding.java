/*
 * Binds a SmallAudioFragment to its views: the constructor looks up four plain views and five
 * further fields' views inside source, stores them on the fragment, and attaches a click listener
 * to seven views that all forward to the fragment's single onViewClicked. The seven clickable
 * views are also kept here so unbind can detach their listeners later. unbind clears the
 * fragment's view fields and those listeners, and may run only once per binding.
 */
package com.quamemex.fq.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.NiceImageView;

/**
 * Holds the target until unbind and each clickable view, because unbind needs them after the
 * constructor has returned; a null target marks the binding as already released.
 */
public class SmallAudioFragment_ViewBinding implements Unbinder {
  private SmallAudioFragment target;

  /**
   * Same view as target.ivList, kept so its listener can be removed in unbind.
   */
  private View view7f090254;

  private View view7f090539;

  private View view7f090573;

  private View view7f090445;

  private View view7f0900b2;

  private View view7f0900bb;

  private View view7f0900b8;

  /**
   * source must contain every id used here; findRequiredView and findRequiredViewAsType throw when
   * a view is missing or has the wrong type, so a layout that drops one of these ids fails at bind
   * time.
   */
  public SmallAudioFragment_ViewBinding(final SmallAudioFragment target, View source) {
    this.target = target;

    target.cvProgress = Utils.findRequiredViewAsType(source, R.id.cv_progress, "field 'cvProgress'", ProgressBar.class);
    target.nivPic = Utils.findRequiredViewAsType(source, R.id.niv_pic, "field 'nivPic'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    View view;
    // iv_list fills a field and also takes clicks, so it is looked up once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    view7f090254 = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining six views are bound for clicks only; since all seven call the same
    // onViewClicked, the fragment must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_header, "method 'onViewClicked'");
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onViewClicked'");
    view7f090573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_del, "method 'onViewClicked'");
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cflPlay, "method 'onViewClicked'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cflSmallVoiceDel, "method 'onViewClicked'");
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cllPayList, "method 'onViewClicked'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then nulling target makes a second unbind throw instead of touching already
    // released views.
    SmallAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected once the fragment's view is gone.
    target.cvProgress = null;
    target.nivPic = null;
    target.tvName = null;
    target.ivPlay = null;
    target.ivList = null;

    // Each listener captures the target, so it is removed before the field is nulled; a listener
    // left in place would keep the fragment reachable from its view.
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
    view7f090573.setOnClickListener(null);
    view7f090573 = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
