/*
 * Holds typed references to the eighteen views of the item_video_node_tree layout and offers
 * static factories that inflate that layout or bind an existing view. It declares no bindable
 * variables and no abstract setters. Because no variable or expression feeds these views, any row
 * content has to be set through the public view fields. The subclass only supplies the views,
 * found by mapBindings, through the protected constructor. Inflate overloads without a component
 * use DataBindingUtil's default component and forward to deprecated variants that call
 * inflateInternal with R.layout.item_video_node_tree.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.MusicPlayingIcon;

public abstract class ItemVideoNodeTreeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bendibg;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing; it is exposed here only as a
   * reference.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final ConstraintLayout indexBg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line;

  @NonNull
  public final MusicPlayingIcon livePlay;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final MusicPlayingIcon musicPlay;

  @NonNull
  public final ConstraintLayout rightBg;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ConstraintLayout titleBg;

  /**
   * This is typed as ImageView, not TextView, so text setters do not apply to it.
   */
  @NonNull
  public final ImageView tvIndex;

  @NonNull
  public final TextView tvLeafIndex;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryListener;

  /**
   * Arguments must come in this parameter order. Several share a type, so swapping two of them
   * would bind the wrong view without any cast error.
   */
  protected ItemVideoNodeTreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bendibg, Guideline guideCenter, ConstraintLayout indexBg, ImageView ivArrow,
      View line, MusicPlayingIcon livePlay, LinearLayout llLiveStatus, MusicPlayingIcon musicPlay,
      ConstraintLayout rightBg, ConstraintLayout rlRoot, ConstraintLayout titleBg,
      ImageView tvIndex, TextView tvLeafIndex, TextView tvLiveStatus, TextView tvLocal,
      TextView tvTime, TextView tvTitle, TextView tvTryListener) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bendibg = bendibg;
    this.guideCenter = guideCenter;
    this.indexBg = indexBg;
    this.ivArrow = ivArrow;
    this.line = line;
    this.livePlay = livePlay;
    this.llLiveStatus = llLiveStatus;
    this.musicPlay = musicPlay;
    this.rightBg = rightBg;
    this.rlRoot = rlRoot;
    this.titleBg = titleBg;
    this.tvIndex = tvIndex;
    this.tvLeafIndex = tvLeafIndex;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLocal = tvLocal;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTryListener = tvTryListener;
  }

  @NonNull
  public static ItemVideoNodeTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoNodeTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.item_video_node_tree.
    return ViewDataBinding.<ItemVideoNodeTreeBinding>inflateInternal(inflater, R.layout.item_video_node_tree, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoNodeTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoNodeTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent and is not attached.
    return ViewDataBinding.<ItemVideoNodeTreeBinding>inflateInternal(inflater, R.layout.item_video_node_tree, null, false, component);
  }

  public static ItemVideoNodeTreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoNodeTreeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view already inflated from item_video_node_tree; the cast holds
    // only for a view of that layout.
    return (ItemVideoNodeTreeBinding)bind(component, view, R.layout.item_video_node_tree);
  }
}
