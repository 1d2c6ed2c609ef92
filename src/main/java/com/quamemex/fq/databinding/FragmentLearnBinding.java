/*
 * Holds typed references to the views of the learn screen layout and to its two layout variables,
 * an event handler and a LearnViewModel. The static inflate methods build a view tree from
 * R.layout.fragment_learn and return its binding, and bind wraps a tree that was already inflated
 * from that layout. Each overload without a component argument passes DataBindingUtil's default
 * component to its component-taking twin, so every path ends in inflateInternal or the base bind.
 * The concrete subclass supplies the two setters and the logic that applies values to the views.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.ui.learn.fragment.LearnFragment;
import com.quamemex.fq.ui.learn.viewModel.LearnViewModel;
import com.quamemex.fq.widget.DrawableTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentLearnBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy errorViewSub;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final DrawableTextView learnGroup;

  @NonNull
  public final DrawableTextView learnHistory;

  @NonNull
  public final DrawableTextView learnNote;

  @NonNull
  public final DrawableTextView learnService;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The getters below read these fields back, so each returns null until a value has been set.
   */
  @Bindable
  protected LearnFragment.EventHandler mEventHandler;

  @Bindable
  protected LearnViewModel mLearnViewModel;

  protected FragmentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy errorViewSub, FrameLayout frameContainer, DrawableTextView learnGroup,
      DrawableTextView learnHistory, DrawableTextView learnNote, DrawableTextView learnService,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    // The subclass passes the number of observable fields it tracks. The view references are final
    // and fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorViewSub = errorViewSub;
    this.frameContainer = frameContainer;
    this.learnGroup = learnGroup;
    this.learnHistory = learnHistory;
    this.learnNote = learnNote;
    this.learnService = learnService;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setEventHandler(@Nullable LearnFragment.EventHandler eventHandler);

  @Nullable
  public LearnFragment.EventHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setLearnViewModel(@Nullable LearnViewModel learnViewModel);

  @Nullable
  public LearnViewModel getLearnViewModel() {
    return mLearnViewModel;
  }

  /**
   * Using the default component lets any component installed through
   * DataBindingUtil.setDefaultComponent reach the binding adapters of this layout.
   */
  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent until
    // the caller adds it to a container.
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, null, false, component);
  }

  public static FragmentLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentLearnBinding)bind(component, view, R.layout.fragment_learn);
  }
}
