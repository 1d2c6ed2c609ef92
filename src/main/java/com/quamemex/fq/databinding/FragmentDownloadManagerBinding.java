/*
 * Exposes the views of fragment_download_manager, one of which is an included LoadingStateBinding,
 * together with a bindable DownloadManagerViewModel, and offers static factories that inflate the
 * layout or wrap an existing view. A caller obtains the binding through inflate or bind, then
 * passes the view model to setViewmodel, which the concrete subclass implements; getViewmodel
 * returns the last one set, or null before that.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.ui.download.viewmodel.DownloadManagerViewModel;
import com.quamemex.fq.widget.TitleView;

public abstract class FragmentDownloadManagerBinding extends ViewDataBinding {
  /**
   * A binding of its own for an included layout, not a plain view; it is linked to this binding in
   * the constructor.
   */
  @NonNull
  public final LoadingStateBinding loadingStatus;

  @NonNull
  public final RecyclerView rvMyVideo;

  @NonNull
  public final TitleView title;

  /**
   * Written by the subclass's setViewmodel; null until that is called.
   */
  @Bindable
  protected DownloadManagerViewModel mViewmodel;

  protected FragmentDownloadManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingStateBinding loadingStatus, RecyclerView rvMyVideo,
      TitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingStatus = loadingStatus;
    // Registers the included binding as contained by this one, so its rebind requests are routed
    // through this binding; the field must already be assigned, as on the line above.
    setContainedBinding(this.loadingStatus);
    this.rvMyVideo = rvMyVideo;
    this.title = title;
  }

  /**
   * null is accepted and leaves mViewmodel null.
   */
  public abstract void setViewmodel(@Nullable DownloadManagerViewModel viewmodel);

  @Nullable
  public DownloadManagerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields a binding for
    // fragment_download_manager.
    return ViewDataBinding.<FragmentDownloadManagerBinding>inflateInternal(inflater, R.layout.fragment_download_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is not attached and receives no parent layout parameters.
    return ViewDataBinding.<FragmentDownloadManagerBinding>inflateInternal(inflater, R.layout.fragment_download_manager, null, false, component);
  }

  public static FragmentDownloadManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_download_manager.
    return (FragmentDownloadManagerBinding)bind(component, view, R.layout.fragment_download_manager);
  }
}
