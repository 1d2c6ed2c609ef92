/*
 * Gives typed access to the views of the item_replay_chapter layout and to three bindable
 * variables: a VideoBean.Parts entry, a RePlayChapterListAdapter.OnItemClickListener and an int
 * position. All static inflate and bind overloads end in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_replay_chapter. The shorter overloads fill in the default binding component,
 * a null parent or no attachment. The setters are abstract, so the concrete binding controls how
 * each change is marked and rebound. The getters return the stored fields.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.video.adapter.RePlayChapterListAdapter;

public abstract class ItemReplayChapterBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvTitle;

  /**
   * This may be null until setData is called.
   */
  @Bindable
  protected VideoBean.Parts mData;

  /**
   * This may be null, and nothing in this class checks it before use.
   */
  @Bindable
  protected RePlayChapterListAdapter.OnItemClickListener mCallback;

  /**
   * Because this is a primitive, it reads 0 rather than null until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  /**
   * The concrete binding passes the views it found and its count of watched observable fields.
   */
  protected ItemReplayChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ConstraintLayout rlRoot, TextView tvDot, TextView tvLocal, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rlRoot = rlRoot;
    this.tvDot = tvDot;
    this.tvLocal = tvLocal;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations decide which views refresh when the part changes. Assigning mData directly
   * bypasses that step.
   */
  public abstract void setData(@Nullable VideoBean.Parts data);

  @Nullable
  public VideoBean.Parts getData() {
    return mData;
  }

  public abstract void setCallback(@Nullable RePlayChapterListAdapter.OnItemClickListener callback);

  @Nullable
  public RePlayChapterListAdapter.OnItemClickListener getCallback() {
    return mCallback;
  }

  public abstract void setPosition(int position);

  /**
   * This returns only what the implementation of setPosition stored.
   */
  public int getPosition() {
    return mPosition;
  }

  /**
   * This uses the default binding component. The parent, if given, supplies layout params even
   * when attachToRoot is false.
   */
  @NonNull
  public static ItemReplayChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_replay_chapter, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemReplayChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_replay_chapter, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so the row view gets no container layout params.
   */
  @NonNull
  public static ItemReplayChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_replay_chapter, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemReplayChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReplayChapterBinding>inflateInternal(inflater, R.layout.item_replay_chapter, null, false, component);
  }

  /**
   * This wraps a view already inflated from item_replay_chapter instead of inflating a new one.
   */
  public static ItemReplayChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemReplayChapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReplayChapterBinding)bind(component, view, R.layout.item_replay_chapter);
  }
}
