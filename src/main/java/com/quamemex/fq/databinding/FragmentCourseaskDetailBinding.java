/*
 * Exposes each view of the fragment_courseask_detail layout as a final, non-null field, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to the overload that takes one, which passes R.layout.fragment_courseask_detail to
 * ViewDataBinding. The layout declares no bindable variables, so this binding only gives access to
 * views, which a subclass finds and hands to the protected constructor.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.quamemex.fq.R;

/**
 * Abstract: the views are located by a subclass and passed in through the constructor below.
 */
public abstract class FragmentCourseaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView coursename;

  @NonNull
  public final MaterialCardView coursenameBg;

  @NonNull
  public final TextView coursewarename;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View leftIconClick;

  @NonNull
  public final ConstraintLayout llReal;

  @NonNull
  public final TextView nextNoStepBtn;

  @NonNull
  public final TextView nextStepBtn;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvChoiceTitle;

  @NonNull
  public final View viewChoiceBtn;

  @NonNull
  public final View viewTab;

  /**
   * The view arguments are stored by parameter position, so a subclass must pass them in exactly
   * this order; _localFieldCount tells ViewDataBinding how many observable fields it tracks.
   */
  protected FragmentCourseaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coursename, MaterialCardView coursenameBg, TextView coursewarename, ImageView img,
      ImageView leftIcon, View leftIconClick, ConstraintLayout llReal, TextView nextNoStepBtn,
      TextView nextStepBtn, RecyclerView recycle, RelativeLayout titleBar, TextView titleName,
      TextView tvChoiceTitle, View viewChoiceBtn, View viewTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursename = coursename;
    this.coursenameBg = coursenameBg;
    this.coursewarename = coursewarename;
    this.img = img;
    this.leftIcon = leftIcon;
    this.leftIconClick = leftIconClick;
    this.llReal = llReal;
    this.nextNoStepBtn = nextNoStepBtn;
    this.nextStepBtn = nextStepBtn;
    this.recycle = recycle;
    this.titleBar = titleBar;
    this.titleName = titleName;
    this.tvChoiceTitle = tvChoiceTitle;
    this.viewChoiceBtn = viewChoiceBtn;
    this.viewTab = viewTab;
  }

  @NonNull
  public static FragmentCourseaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters for the inflated root view, and attachToRoot true
    // also adds that view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Because inflateInternal is given the layout id itself, the binding returned belongs to
    // fragment_courseask_detail whichever overload was called; component may be null.
    return ViewDataBinding.<FragmentCourseaskDetailBinding>inflateInternal(inflater, R.layout.fragment_courseask_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached anywhere and
    // gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentCourseaskDetailBinding>inflateInternal(inflater, R.layout.fragment_courseask_detail, null, false, component);
  }

  public static FragmentCourseaskDetailBinding bind(@NonNull View view) {
    // For a hierarchy already inflated from fragment_courseask_detail; the binding is built around
    // the given view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseaskDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view comes from fragment_courseask_detail, the layout id passed here.
    return (FragmentCourseaskDetailBinding)bind(component, view, R.layout.fragment_courseask_detail);
  }
}
