/*
 * Exposes each identified view of the activity_question_setting layout as a public final field, so
 * callers get typed widgets such as the toolbar, the two switch images, the three size buttons and
 * the popup RecyclerView without looking them up. A concrete subclass resolves the views and
 * passes them to the protected constructor. Each inflate and bind overload ends in the library's
 * inflateInternal or bind call with R.layout.activity_question_setting. When the caller gives no
 * component, DataBindingUtil's default component is used.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityQuestionSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consNextRemark;

  @NonNull
  public final FrameLayout flShowHidePop;

  @NonNull
  public final LinearLayout llFixData;

  @NonNull
  public final FrameLayout msv;

  @NonNull
  public final RTextView nextStepBtn;

  @NonNull
  public final RecyclerView rvPop;

  @NonNull
  public final ImageView switchAnalysis;

  @NonNull
  public final ImageView switchNext;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final TextView tvAnalysisRemark;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvAutoNextTitle;

  @NonNull
  public final RTextView tvFixData;

  @NonNull
  public final TextView tvFixDataTip;

  @NonNull
  public final TextView tvNextRemark1;

  @NonNull
  public final TextView tvNextRemark2;

  @NonNull
  public final TextView tvNextRemark3;

  @NonNull
  public final RTextView tvSize1;

  @NonNull
  public final RTextView tvSize2;

  @NonNull
  public final RTextView tvSize3;

  @NonNull
  public final TextView tvSizeContent;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final View viewLine;

  /**
   * Receives every view already resolved by the subclass, matched by position only. Several
   * arguments share a type, such as the three RTextView size buttons and the three remark
   * TextViews, so a swapped pair would still compile but would wire the wrong widget to a field.
   */
  protected ActivityQuestionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consNextRemark, FrameLayout flShowHidePop, LinearLayout llFixData,
      FrameLayout msv, RTextView nextStepBtn, RecyclerView rvPop, ImageView switchAnalysis,
      ImageView switchNext, Toolbar tool, TextView tvAnalysisRemark, TextView tvAnalysisTitle,
      TextView tvAutoNextTitle, RTextView tvFixData, TextView tvFixDataTip, TextView tvNextRemark1,
      TextView tvNextRemark2, TextView tvNextRemark3, RTextView tvSize1, RTextView tvSize2,
      RTextView tvSize3, TextView tvSizeContent, TextView tvSizeTitle, View viewLine) {
    // The superclass must be set up with the component and root before the view fields are filled.
    // _localFieldCount is the number of observable fields the subclass watches, which is zero in
    // the shown subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.consNextRemark = consNextRemark;
    this.flShowHidePop = flShowHidePop;
    this.llFixData = llFixData;
    this.msv = msv;
    this.nextStepBtn = nextStepBtn;
    this.rvPop = rvPop;
    this.switchAnalysis = switchAnalysis;
    this.switchNext = switchNext;
    this.tool = tool;
    this.tvAnalysisRemark = tvAnalysisRemark;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvAutoNextTitle = tvAutoNextTitle;
    this.tvFixData = tvFixData;
    this.tvFixDataTip = tvFixDataTip;
    this.tvNextRemark1 = tvNextRemark1;
    this.tvNextRemark2 = tvNextRemark2;
    this.tvNextRemark3 = tvNextRemark3;
    this.tvSize1 = tvSize1;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
    this.tvSizeContent = tvSizeContent;
    this.tvSizeTitle = tvSizeTitle;
    this.viewLine = viewLine;
  }

  /**
   * Inflates under the optional parent and attaches only when attachToRoot is true. It supplies
   * the app-wide default component so callers need not pass one.
   */
  @NonNull
  public static ActivityQuestionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityQuestionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding built for it, typed to
    // this class through the explicit type argument.
    return ViewDataBinding.<ActivityQuestionSettingBinding>inflateInternal(inflater, R.layout.activity_question_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and its root layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityQuestionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityQuestionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionSettingBinding>inflateInternal(inflater, R.layout.activity_question_setting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, for example one passed to
   * setContentView. The view passed must be that layout's root.
   */
  public static ActivityQuestionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityQuestionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast. The layout id tells the
    // library which binding type to create.
    return (ActivityQuestionSettingBinding)bind(component, view, R.layout.activity_question_setting);
  }
}
