/*
 * Typed handle on the item_download_manager_detail layout: a cover image, a selection image, a
 * progress bar and nine text views, plus three bindable values. mCallback holds a
 * DownloadManagerDetailFragmentAdapter click listener, mData a download resource record, and
 * mIsShown a boolean flag. Each value has an abstract setter that the concrete subclass implements
 * and a plain getter that returns the stored field. The static inflate and bind methods either
 * inflate the layout or attach to an existing view, using DataBindingUtil's default component when
 * none is passed.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.ui.download.adapter.DownloadManagerDetailFragmentAdapter;

@SuppressWarnings("unchecked")
public abstract class ItemDownloadManagerDetailBinding extends ViewDataBinding {
  /**
   * Nullable; written only through setCallback.
   */
  @Bindable
  protected DownloadManagerDetailFragmentAdapter.OnItemClickListener mCallback;

  /**
   * Nullable; written only through setData.
   */
  @Bindable
  protected NewAliVodDownloadResource mData;

  /**
   * A primitive, so it is false until setIsShown is called and can never be null, unlike the other
   * two values.
   */
  @Bindable
  protected boolean mIsShown;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView descTxt;

  /**
   * The one ProgressBar in the layout; every other field is an image or text view.
   */
  @NonNull
  public final ProgressBar downProgress;

  @NonNull
  public final TextView downSpeedTxt;

  @NonNull
  public final TextView downing;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView fileNameTxt;

  @NonNull
  public final TextView fileSizeTxt;

  /**
   * Second ImageView, beside coverImg.
   */
  @NonNull
  public final ImageView selImg;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView tvReady;

  @NonNull
  public final TextView tvWait;

  /**
   * Eleven of the twelve views are TextView or ImageView, so swapped arguments would still
   * compile. The subclass call must keep exactly this order.
   */
  protected ItemDownloadManagerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImg, TextView descTxt, ProgressBar downProgress,
      TextView downSpeedTxt, TextView downing, TextView error, TextView fileNameTxt,
      TextView fileSizeTxt, ImageView selImg, TextView stop, TextView tvReady, TextView tvWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.descTxt = descTxt;
    this.downProgress = downProgress;
    this.downSpeedTxt = downSpeedTxt;
    this.downing = downing;
    this.error = error;
    this.fileNameTxt = fileNameTxt;
    this.fileSizeTxt = fileSizeTxt;
    this.selImg = selImg;
    this.stop = stop;
    this.tvReady = tvReady;
    this.tvWait = tvWait;
  }

  /**
   * Abstract so the implementation can record the change and schedule a rebind.
   */
  public abstract void setCallback(@Nullable DownloadManagerDetailFragmentAdapter.OnItemClickListener callback);

  @Nullable
  public DownloadManagerDetailFragmentAdapter.OnItemClickListener getCallback() {
    return mCallback;
  }

  public abstract void setData(@Nullable NewAliVodDownloadResource data);

  @Nullable
  public NewAliVodDownloadResource getData() {
    return mData;
  }

  /**
   * Takes a primitive, so callers cannot clear the flag to null, only set it to false.
   */
  public abstract void setIsShown(boolean IsShown);

  /**
   * Returns the last value stored, or false if setIsShown has not been called.
   */
  public boolean getIsShown() {
    return mIsShown;
  }

  @NonNull
  public static ItemDownloadManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so every inflate path reaches inflateInternal with this
    // layout's id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadManagerDetailBinding>inflateInternal(inflater, R.layout.item_download_manager_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownloadManagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadManagerDetailBinding>inflateInternal(inflater, R.layout.item_download_manager_detail, null, false, component);
  }

  public static ItemDownloadManagerDetailBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_download_manager_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadManagerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id matching this binding's layout.
    return (ItemDownloadManagerDetailBinding)bind(component, view, R.layout.item_download_manager_detail);
  }
}
