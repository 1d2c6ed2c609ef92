/*
 * Abstract data-binding class for activity_index that holds final references to nine views. Its
 * static factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_index, which produce the concrete ActivityIndexBindingImpl. Each
 * non-deprecated overload only adds DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated counterpart. The fields are set once in the constructor, so they are valid as soon as
 * a binding exists.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.CustomViewPager;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binding for R.layout.activity_index, the home screen of IndexActivity: the page pager, the bottom tab
 * strip and the three small-window wrappers (video, live, audio) with their fragment containers.
 * The layout declares no variables.
 */
public abstract class ActivityIndexBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views, and non-null because each of these views
   * has an id or is the root in activity_index.
   */
  @NonNull
  public final FrameLayout flAudio;

  @NonNull
  public final FrameLayout flLive;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout llAudioWrapper;

  @NonNull
  public final LinearLayout llLiveWrapper;

  @NonNull
  public final LinearLayout llVideoWrapper;

  @NonNull
  public final RelativeLayout rlRootIndex;

  @NonNull
  public final PageNavigationView tabBottom;

  @NonNull
  public final CustomViewPager vpHome;

  /**
   * Called by the generated subclass. _localFieldCount is the number of observed fields, which
   * ActivityIndexBindingImpl passes as 0.
   */
  protected ActivityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAudio,
      FrameLayout flLive,
      FrameLayout flVideo,
      LinearLayout llAudioWrapper,
      LinearLayout llLiveWrapper,
      LinearLayout llVideoWrapper,
      RelativeLayout rlRootIndex,
      PageNavigationView tabBottom,
      CustomViewPager vpHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAudio = flAudio;
    this.flLive = flLive;
    this.flVideo = flVideo;
    this.llAudioWrapper = llAudioWrapper;
    this.llLiveWrapper = llLiveWrapper;
    this.llVideoWrapper = llVideoWrapper;
    this.rlRootIndex = rlRootIndex;
    this.tabBottom = tabBottom;
    this.vpHome = vpHome;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_index under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityIndexBinding>inflateInternal(inflater, R.layout.activity_index, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityIndexBinding>inflateInternal(inflater, R.layout.activity_index, null, false, component);
  }

  public static ActivityIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_index, because the result is cast to this binding type.
    return (ActivityIndexBinding)bind(component, view, R.layout.activity_index);
  }
}
