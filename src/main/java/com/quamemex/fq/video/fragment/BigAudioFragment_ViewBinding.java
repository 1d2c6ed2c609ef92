/*
 * Wires BigAudioFragment's views: the constructor finds each required view by id in source, writes
 * ten of them into the fragment's fields, and sends clicks on eleven views to the fragment's one
 * onViewClicked method. Every clickable view is also kept in a private field so unbind can detach
 * its listener. unbind then nulls the fragment's view fields and removes all listeners, and it may
 * be called only once.
 */
package com.quamemex.fq.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quamemex.fq.R;
import com.quamemex.fq.widget.CircleSeekBar;
import com.quamemex.fq.widget.DrawableTextView;
import com.quamemex.fq.widget.IndicatorSeekBar;
import com.quamemex.fq.widget.MyListCustomView;

/**
 * Binds the @BindView fields and @OnClick methods declared in BigAudioFragment (written in the style of
 * ButterKnife's generated code, whose processor does not run in this build).
 */
public class BigAudioFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private BigAudioFragment target;

  /**
   * This and the other View fields below exist only so unbind can remove the click listeners.
   */
  private View viewMvSpeed;

  private View viewMvXun;

  private View viewMvList;

  private View viewTvTime;

  private View viewMvDown;

  private View viewIvPlay;

  private View viewBtnLeft;

  private View viewRightIcon;

  private View viewMvTeacher;

  private View viewIvPlayLeft;

  private View viewIvPlayRight;

  public BigAudioFragment_ViewBinding(final BigAudioFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from source or the view has another type, so the layout must hold every id used here.
    target.indicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.indicator_seek_bar, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
    target.cvProgress = Utils.findRequiredViewAsType(source, R.id.cv_progress, "field 'cvProgress'", CircleSeekBar.class);
    // Found once, then used both as the typed field and as the click source; the quoted text only
    // feeds the exception message.
    view = Utils.findRequiredView(source, R.id.mv_speed, "field 'mvSpeed' and method 'onViewClicked'");
    target.mvSpeed = Utils.castView(view, R.id.mv_speed, "field 'mvSpeed'", MyListCustomView.class);
    viewMvSpeed = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled
    // this one, shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_xun, "field 'mvXun' and method 'onViewClicked'");
    target.mvXun = Utils.castView(view, R.id.mv_xun, "field 'mvXun'", MyListCustomView.class);
    viewMvXun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id mv_list fills the field tvList, typed DrawableTextView.
    view = Utils.findRequiredView(source, R.id.mv_list, "field 'tvList' and method 'onViewClicked'");
    target.tvList = Utils.castView(view, R.id.mv_list, "field 'tvList'", DrawableTextView.class);
    viewMvList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_time is both a field and a click target, like mv_speed above.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", DrawableTextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and nivPic get fields but no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.nivPic = Utils.findRequiredViewAsType(source, R.id.niv_pic, "field 'nivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mv_down, "field 'mvDown' and method 'onViewClicked'");
    target.mvDown = Utils.castView(view, R.id.mv_down, "field 'mvDown'", MyListCustomView.class);
    viewMvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_left gets only a listener; the view is kept solely so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    viewRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_teacher, "method 'onViewClicked'");
    viewMvTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All clickable views share onViewClicked, which can tell them apart only by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.iv_play_left, "method 'onViewClicked'");
    viewIvPlayLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_play_right is the last of the five listener-only views.
    view = Utils.findRequiredView(source, R.id.iv_play_right, "method 'onViewClicked'");
    viewIvPlayRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigAudioFragment target = this.target;
    // A second unbind throws instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views so they can be collected once the view is
    // destroyed.
    target.indicatorSeekBar = null;
    target.cvProgress = null;
    target.mvSpeed = null;
    target.mvXun = null;
    target.tvList = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.nivPic = null;
    target.mvDown = null;
    target.ivPlay = null;

    // Each listener holds target, so removing them also cuts the path from the views back to the
    // fragment.
    viewMvSpeed.setOnClickListener(null);
    viewMvSpeed = null;
    viewMvXun.setOnClickListener(null);
    viewMvXun = null;
    viewMvList.setOnClickListener(null);
    viewMvList = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewMvDown.setOnClickListener(null);
    viewMvDown = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
    viewMvTeacher.setOnClickListener(null);
    viewMvTeacher = null;
    viewIvPlayLeft.setOnClickListener(null);
    viewIvPlayLeft = null;
    viewIvPlayRight.setOnClickListener(null);
    viewIvPlayRight = null;
  }
}
