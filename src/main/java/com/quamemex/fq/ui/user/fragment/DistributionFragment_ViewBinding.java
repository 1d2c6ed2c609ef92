/*
 * Looks up the required views in the fragment's root view, stores them in its fields and routes
 * button clicks to onViewClicked; unbind reverses this.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

/**
 * Binds the title bar and the allFragment button, and routes the button's clicks to onViewClicked.
 */
public class DistributionFragment_ViewBinding implements Unbinder {
  private DistributionFragment target;

  private View allFragmentView;

  @UiThread
  public DistributionFragment_ViewBinding(final DistributionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a layout change fails fast at bind
    // time.
    view = Utils.findRequiredView(source, R.id.allFragment, "field 'allFragment' and method 'onViewClicked'");
    target.allFragment = Utils.castView(view, R.id.allFragment, "field 'allFragment'", Button.class);
    allFragmentView = view;
    // The debouncing listener drops a repeat click that follows too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionFragment target = this.target;
    // Unbinding twice throws, so each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allFragment = null;
    target.title = null;

    // The listener is removed so the view no longer holds the fragment after unbinding.
    allFragmentView.setOnClickListener(null);
    allFragmentView = null;
  }
}
