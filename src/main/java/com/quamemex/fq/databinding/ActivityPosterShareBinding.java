/*
 * Abstract binding for the activity_poster_share layout, exposing its QR image, round picture,
 * share container and two text views. It also exposes two bindable variables, a
 * PosterShareViewModel and a GoodsShareBean. The setters are abstract, so a subclass stores the
 * value, marks it dirty and requests a rebind, while the getters here just return the stored
 * field. The inflate and bind factories pass the default component and
 * R.layout.activity_poster_share to inflateInternal or bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.ui.home.viewModel.PosterShareViewModel;
import com.quamemex.fq.widget.RoundImageView;

public abstract class ActivityPosterShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final RoundImageView nivPic;

  @NonNull
  public final LinearLayout shareContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * Protected so the subclass setters can write it directly; it stays null until a setter runs.
   */
  @Bindable
  protected PosterShareViewModel mPosterViewModel;

  @Bindable
  protected GoodsShareBean mGoodsShareBean;

  protected ActivityPosterShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgQrCode, RoundImageView nivPic, LinearLayout shareContent,
      TextView tvMoney, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQrCode = imgQrCode;
    this.nivPic = nivPic;
    this.shareContent = shareContent;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  /**
   * Implementations must store the value in mPosterViewModel, because getPosterViewModel reads
   * that field.
   */
  public abstract void setPosterViewModel(@Nullable PosterShareViewModel posterViewModel);

  @Nullable
  public PosterShareViewModel getPosterViewModel() {
    return mPosterViewModel;
  }

  /**
   * Implementations must store the value in mGoodsShareBean, which getGoodsShareBean returns.
   */
  public abstract void setGoodsShareBean(@Nullable GoodsShareBean goodsShareBean);

  @Nullable
  public GoodsShareBean getGoodsShareBean() {
    return mGoodsShareBean;
  }

  @NonNull
  public static ActivityPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // return.
    return ViewDataBinding.<ActivityPosterShareBinding>inflateInternal(inflater, R.layout.activity_poster_share, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPosterShareBinding>inflateInternal(inflater, R.layout.activity_poster_share, null, false, bindingComponent);
  }

  public static ActivityPosterShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPosterShareBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the view being the root of an activity_poster_share layout.
    return (ActivityPosterShareBinding)bind(bindingComponent, view, R.layout.activity_poster_share);
  }
}
