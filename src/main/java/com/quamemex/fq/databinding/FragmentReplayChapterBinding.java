/*
 * Gives typed access to the list and root layout of the fragment_replay_chapter layout and holds
 * the RePlayChapterViewModel bound to it. inflate builds the tree from that layout through
 * ViewDataBinding helpers, and bind wraps an existing one. The model is handed in through
 * setViewmodel, whose concrete form stores it.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.video.viewmodel.RePlayChapterViewModel;

public abstract class FragmentReplayChapterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout rlRoot;

  @Bindable
  protected RePlayChapterViewModel mViewmodel;

  /**
   * Keeps the list and root views found by the concrete subclass. _localFieldCount tells the base
   * class how many observables may be tracked.
   */
  protected FragmentReplayChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView, ConstraintLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.rlRoot = rlRoot;
  }

  /**
   * Abstract so a concrete subclass decides how storing the model refreshes the views. Null is
   * accepted.
   */
  public abstract void setViewmodel(@Nullable RePlayChapterViewModel viewmodel);

  @Nullable
  public RePlayChapterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentReplayChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplayChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false it only supplies layout parameters.
    return ViewDataBinding.<FragmentReplayChapterBinding>inflateInternal(inflater, R.layout.fragment_replay_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplayChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplayChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReplayChapterBinding>inflateInternal(inflater, R.layout.fragment_replay_chapter, null, false, component);
  }

  public static FragmentReplayChapterBinding bind(@NonNull View view) {
    // view must be the root of a fragment_replay_chapter tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplayChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by this layout id, so the cast holds only for a tree of
    // this layout.
    return (FragmentReplayChapterBinding)bind(component, view, R.layout.fragment_replay_chapter);
  }
}
