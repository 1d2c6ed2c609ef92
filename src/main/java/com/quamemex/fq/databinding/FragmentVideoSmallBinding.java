/*
 * Declares the typed view holder for the small video layout, which exposes eleven views as final
 * fields. The fields are set once from the constructor. Every inflate overload resolves to
 * inflateInternal with R.layout.fragment_video_small, and bind wraps an already inflated view. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to their
 * deprecated counterparts.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.NiceImageView;

public abstract class FragmentVideoSmallBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cflPlay;

  @NonNull
  public final FrameLayout cflSmallVoiceDel;

  @NonNull
  public final LinearLayout cllPayList;

  @NonNull
  public final ProgressBar cvProgress;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoDel;

  @NonNull
  public final ConstraintLayout llPlay;

  @NonNull
  public final NiceImageView nivPic;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvName;

  /**
   * Protected so that only a concrete subclass can supply the views, in the fixed order of the
   * parameter list. The local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentVideoSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cflPlay, FrameLayout cflSmallVoiceDel, LinearLayout cllPayList,
      ProgressBar cvProgress, ImageView ivList, ImageView ivPlay, ImageView ivVideoDel,
      ConstraintLayout llPlay, NiceImageView nivPic, RelativeLayout rlHeader, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cflPlay = cflPlay;
    this.cflSmallVoiceDel = cflSmallVoiceDel;
    this.cllPayList = cllPayList;
    this.cvProgress = cvProgress;
    this.ivList = ivList;
    this.ivPlay = ivPlay;
    this.ivVideoDel = ivVideoDel;
    this.llPlay = llPlay;
    this.nivPic = nivPic;
    this.rlHeader = rlHeader;
    this.tvName = tvName;
  }

  /**
   * The root decides layout parameters, and attachToRoot decides whether the inflated view is
   * added to that root.
   */
  @NonNull
  public static FragmentVideoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component is typed as Object and passed through to inflateInternal
   * unchanged, so it may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoSmallBinding>inflateInternal(inflater, R.layout.fragment_video_small, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentVideoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoSmallBinding>inflateInternal(inflater, R.layout.fragment_video_small, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout and uses the default component.
   */
  @NonNull
  public static FragmentVideoSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_video_small, because the layout id is
    // passed so the library can choose the matching binding.
    return (FragmentVideoSmallBinding)bind(component, view, R.layout.fragment_video_small);
  }
}
