/*
 * Gives typed access to the course image and three text views of the item_download_manager layout.
 * It also holds two bindable values: a download category record in mData and a
 * DownloadManagerFragmentAdapter click listener in mCallback. Both setters are abstract so the
 * subclass can flag each change and schedule a rebind, and the getters just return the stored
 * fields. The static inflate and bind methods create a binding for the layout or attach one to an
 * existing view, defaulting to DataBindingUtil's component.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.database.table.NewAliVodDownloadCategory;
import com.quamemex.fq.ui.download.adapter.DownloadManagerFragmentAdapter;

@SuppressWarnings("unchecked")
public abstract class ItemDownloadManagerBinding extends ViewDataBinding {
  /**
   * Supplies the title, file size and video count texts on each rebind.
   */
  @Bindable
  protected NewAliVodDownloadCategory mData;

  /**
   * Called with mData when the item root is clicked; a null listener makes the click do nothing.
   */
  @Bindable
  protected DownloadManagerFragmentAdapter.OnItemClickListener mCallback;

  /**
   * No binding expression writes this view, so callers set its image themselves.
   */
  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final TextView courseNameTxt;

  @NonNull
  public final TextView fileSizeTxt;

  @NonNull
  public final TextView subCountTxt;

  /**
   * The three TextView parameters share a type, so their order must match the subclass call
   * exactly.
   */
  protected ItemDownloadManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView courseImg, TextView courseNameTxt, TextView fileSizeTxt, TextView subCountTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseImg = courseImg;
    this.courseNameTxt = courseNameTxt;
    this.fileSizeTxt = fileSizeTxt;
    this.subCountTxt = subCountTxt;
  }

  /**
   * Implemented to store the record and flag it for the text refresh.
   */
  public abstract void setData(@Nullable NewAliVodDownloadCategory data);

  @Nullable
  public NewAliVodDownloadCategory getData() {
    return mData;
  }

  /**
   * Implemented to store the listener; clicks read it at click time, so a change takes effect
   * without a rebind.
   */
  public abstract void setCallback(@Nullable DownloadManagerFragmentAdapter.OnItemClickListener callback);

  @Nullable
  public DownloadManagerFragmentAdapter.OnItemClickListener getCallback() {
    return mCallback;
  }

  /**
   * Delegates with the default component so every inflate path reaches inflateInternal with this
   * layout's id.
   */
  @NonNull
  public static ItemDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadManagerBinding>inflateInternal(inflater, R.layout.item_download_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadManagerBinding>inflateInternal(inflater, R.layout.item_download_manager, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_download_manager.
   */
  public static ItemDownloadManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDownloadManagerBinding)bind(component, view, R.layout.item_download_manager);
  }
}
