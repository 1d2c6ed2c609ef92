/*
 * Holds typed references to the FrameLayout msv, RecyclerView rv and Toolbar tool of the
 * activity_more_live_course layout, and offers static factories that create or attach the binding.
 * The inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads. Those call inflateInternal or bind with
 * R.layout.activity_more_live_course, and the object they return is the concrete subclass.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;

public abstract class ActivityMoreLiveCourseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout msv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar tool;

  protected ActivityMoreLiveCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout msv, RecyclerView rv, Toolbar tool) {
    // _localFieldCount sets the number of observer slots; the subclass passes 0 because this
    // layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.msv = msv;
    this.rv = rv;
    this.tool = tool;
  }

  @NonNull
  public static ActivityMoreLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMoreLiveCourseBinding>inflateInternal(inflater, R.layout.activity_more_live_course, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMoreLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so layout parameters that depend on a parent
    // are not applied to the root.
    return ViewDataBinding.<ActivityMoreLiveCourseBinding>inflateInternal(inflater, R.layout.activity_more_live_course, null, false, bindingComponent);
  }

  public static ActivityMoreLiveCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreLiveCourseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects the root view of an inflated activity_more_live_course layout, since the layout id
    // is passed along with it.
    return (ActivityMoreLiveCourseBinding)bind(bindingComponent, view, R.layout.activity_more_live_course);
  }
}
