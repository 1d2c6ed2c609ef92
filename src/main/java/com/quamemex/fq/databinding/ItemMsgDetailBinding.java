/*
 * Holds typed references to every view in the item_msg_detail layout, plus four bindable
 * variables: a message, a user's extra info, a chat-user record and a click callback. Most views
 * come in pairs, one plain-named and one ending in Right (or Left/Right), so one row layout can
 * show the same kinds of content on either side. The abstract setters leave the work of storing
 * variables and refreshing views to a concrete subclass, while the getters here read the protected
 * fields. Callers get an instance through the static inflate or bind methods, which resolve the
 * layout id and cast the result to this type.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.transformation.TransformationChildCard;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.database.table.MsgVo;
import com.quamemex.fq.ui.msg.adapter.MsgDetailListAdapter;
import com.quamemex.fq.widget.NiceImageView;

/**
 * Views are exposed as public final fields, so each reference is fixed once the constructor has
 * run and cannot be swapped later.
 */
public abstract class ItemMsgDetailBinding extends ViewDataBinding {
  /**
   * From here on, a field without a suffix and its twin ending in Right hold the same role in the
   * two mirrored halves of the row.
   */
  @NonNull
  public final CardView coverBg;

  @NonNull
  public final CardView coverBgRight;

  @NonNull
  public final TransformationChildCard goodsBg;

  @NonNull
  public final TransformationChildCard goodsBgRight;

  @NonNull
  public final ImageView goodsCover;

  @NonNull
  public final ImageView goodsCoverRight;

  @NonNull
  public final TextView goodsIncome;

  @NonNull
  public final TextView goodsIncomeRight;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsPriceRight;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final TextView goodsTitleRight;

  @NonNull
  public final ImageView head;

  @NonNull
  public final CardView headBg;

  @NonNull
  public final ImageView headRight;

  @NonNull
  public final CardView headRightBg;

  /**
   * This is one of the few views with no Right twin, along with line, line1, time and the two
   * container layouts left and right.
   */
  @NonNull
  public final MaterialButton inactive;

  /**
   * Container for the plain-named half of the row; its counterpart is the field named right.
   */
  @NonNull
  public final ConstraintLayout left;

  @NonNull
  public final TextView liked;

  @NonNull
  public final TextView likedRight;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line1Right;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextInputEditText msg;

  @NonNull
  public final TextInputEditText msgRight;

  @NonNull
  public final ImageView orderCover;

  @NonNull
  public final ImageView orderCoverRight;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderNumRight;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPriceRight;

  @NonNull
  public final MaterialButton orderState;

  @NonNull
  public final MaterialButton orderStateRight;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTimeRight;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView orderTitleRight;

  /**
   * The name is spelled ordrBg and is used as it stands; it pairs with ordrBgRight.
   */
  @NonNull
  public final TransformationChildCard ordrBg;

  @NonNull
  public final TransformationChildCard ordrBgRight;

  @NonNull
  public final CircularRevealCardView pictureBg;

  @NonNull
  public final CircularRevealCardView pictureBgRight;

  @NonNull
  public final NiceImageView pictureMsg;

  @NonNull
  public final NiceImageView pictureMsgRight;

  @NonNull
  public final ConstraintLayout right;

  /**
   * Unlike most pairs, the two error indicators differ in type: the left one is an ImageView and
   * the right one an ImageButton.
   */
  @NonNull
  public final ImageView sendErrorLeft;

  @NonNull
  public final ImageButton sendErrorRight;

  @NonNull
  public final ContentLoadingProgressBar sendLoadingLeft;

  @NonNull
  public final ContentLoadingProgressBar sendLoadingRight;

  /**
   * A single time label shared by the whole row, not one per side.
   */
  @NonNull
  public final TextView time;

  @Bindable
  protected MsgVo mData;

  @Bindable
  protected UserInfoBean.ExtInfoBean mUser;

  @Bindable
  protected MsgUserVo mCurrentMsgUserVo;

  @Bindable
  protected MsgDetailListAdapter.OnItemClickListener mCallback;

  /**
   * Each view argument is stored in the field of the same name, so a caller has to pass views in
   * exactly this parameter order; swapping two views of the same type would compile but bind the
   * wrong widget.
   */
  protected ItemMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView coverBg, CardView coverBgRight, TransformationChildCard goodsBg,
      TransformationChildCard goodsBgRight, ImageView goodsCover, ImageView goodsCoverRight,
      TextView goodsIncome, TextView goodsIncomeRight, TextView goodsPrice,
      TextView goodsPriceRight, TextView goodsTitle, TextView goodsTitleRight, ImageView head,
      CardView headBg, ImageView headRight, CardView headRightBg, MaterialButton inactive,
      ConstraintLayout left, TextView liked, TextView likedRight, View line, View line1,
      View line1Right, View lineRight, TextInputEditText msg, TextInputEditText msgRight,
      ImageView orderCover, ImageView orderCoverRight, TextView orderNum, TextView orderNumRight,
      TextView orderPrice, TextView orderPriceRight, MaterialButton orderState,
      MaterialButton orderStateRight, TextView orderTime, TextView orderTimeRight,
      TextView orderTitle, TextView orderTitleRight, TransformationChildCard ordrBg,
      TransformationChildCard ordrBgRight, CircularRevealCardView pictureBg,
      CircularRevealCardView pictureBgRight, NiceImageView pictureMsg,
      NiceImageView pictureMsgRight, ConstraintLayout right, ImageView sendErrorLeft,
      ImageButton sendErrorRight, ContentLoadingProgressBar sendLoadingLeft,
      ContentLoadingProgressBar sendLoadingRight, TextView time) {
    // Java requires the super call first; the base class records the binding component, the root
    // view and the count of observed local fields before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverBg = coverBg;
    this.coverBgRight = coverBgRight;
    this.goodsBg = goodsBg;
    this.goodsBgRight = goodsBgRight;
    this.goodsCover = goodsCover;
    this.goodsCoverRight = goodsCoverRight;
    this.goodsIncome = goodsIncome;
    this.goodsIncomeRight = goodsIncomeRight;
    this.goodsPrice = goodsPrice;
    this.goodsPriceRight = goodsPriceRight;
    this.goodsTitle = goodsTitle;
    this.goodsTitleRight = goodsTitleRight;
    this.head = head;
    this.headBg = headBg;
    this.headRight = headRight;
    this.headRightBg = headRightBg;
    this.inactive = inactive;
    this.left = left;
    this.liked = liked;
    this.likedRight = likedRight;
    this.line = line;
    this.line1 = line1;
    this.line1Right = line1Right;
    this.lineRight = lineRight;
    this.msg = msg;
    this.msgRight = msgRight;
    this.orderCover = orderCover;
    this.orderCoverRight = orderCoverRight;
    this.orderNum = orderNum;
    this.orderNumRight = orderNumRight;
    this.orderPrice = orderPrice;
    this.orderPriceRight = orderPriceRight;
    this.orderState = orderState;
    this.orderStateRight = orderStateRight;
    this.orderTime = orderTime;
    this.orderTimeRight = orderTimeRight;
    this.orderTitle = orderTitle;
    this.orderTitleRight = orderTitleRight;
    this.ordrBg = ordrBg;
    this.ordrBgRight = ordrBgRight;
    this.pictureBg = pictureBg;
    this.pictureBgRight = pictureBgRight;
    this.pictureMsg = pictureMsg;
    this.pictureMsgRight = pictureMsgRight;
    this.right = right;
    this.sendErrorLeft = sendErrorLeft;
    this.sendErrorRight = sendErrorRight;
    this.sendLoadingLeft = sendLoadingLeft;
    this.sendLoadingRight = sendLoadingRight;
    this.time = time;
  }

  /**
   * Abstract, so each concrete binding decides how a new MsgVo is stored in mData and which views
   * are refreshed; a null argument is allowed.
   */
  public abstract void setData(@Nullable MsgVo data);

  @Nullable
  public MsgVo getData() {
    // Returns the stored field directly, so the value is null until setData has been called.
    return mData;
  }

  /**
   * Takes the nested ExtInfoBean type, not the whole UserInfoBean.
   */
  public abstract void setUser(@Nullable UserInfoBean.ExtInfoBean user);

  @Nullable
  public UserInfoBean.ExtInfoBean getUser() {
    return mUser;
  }

  /**
   * Abstract like the other setters; getCurrentMsgUserVo reads back what the subclass stores in
   * mCurrentMsgUserVo.
   */
  public abstract void setCurrentMsgUserVo(@Nullable MsgUserVo currentMsgUserVo);

  @Nullable
  public MsgUserVo getCurrentMsgUserVo() {
    return mCurrentMsgUserVo;
  }

  /**
   * The listener type comes from the list adapter, so click handling set here is shared with that
   * adapter's contract.
   */
  public abstract void setCallback(@Nullable MsgDetailListAdapter.OnItemClickListener callback);

  @Nullable
  public MsgDetailListAdapter.OnItemClickListener getCallback() {
    return mCallback;
  }

  /**
   * The main entry for list rows: pass the parent ViewGroup with attachToRoot false so layout
   * parameters come from the parent while the adapter attaches the view itself.
   */
  @NonNull
  public static ItemMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_msg_detail and wraps it in a binding; root and
    // attachToRoot follow the same rules as LayoutInflater.inflate.
    return ViewDataBinding.<ItemMsgDetailBinding>inflateInternal(inflater, R.layout.item_msg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for inflating with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root is detached and gets no layout parameters
    // from any parent.
    return ViewDataBinding.<ItemMsgDetailBinding>inflateInternal(inflater, R.layout.item_msg_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks the layout up by id and returns a general ViewDataBinding, so the
    // cast narrows it to this type; it yields the right class only when the view really comes from
    // item_msg_detail.
    return (ItemMsgDetailBinding)bind(component, view, R.layout.item_msg_detail);
  }
}
