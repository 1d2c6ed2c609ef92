/*
 * Binds MortageActivity's title bar, tab layout and ViewPager fields to views found under the
 * given root. Clicks on the back arrow and on the right-hand menu text both go to the activity's
 * single onClick. unbind nulls every field, detaches both listeners and throws
 * IllegalStateException if called a second time.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.widgets.NewSlidTablayout;

public class MortageActivity_ViewBinding implements Unbinder {
  private MortageActivity target;

  private View mybarIvBackView;

  /**
   * Holds the menu view itself so unbind can still reach it and remove its listener after the
   * activity's field has been nulled.
   */
  private View tvTitleRightView;

  public MortageActivity_ViewBinding(MortageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MortageActivity_ViewBinding(final MortageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", NewSlidTablayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // The view with id mybar_tv_menu is stored in the field tvTitleRight. The lookup is required,
    // so a layout without that id fails here during binding.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.mybar_tv_menu, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MortageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tabs = null;
    target.vpContent = null;
    target.tvTitleRight = null;

    // Detaching both listeners removes the anonymous classes, and with them the activity
    // reference, from views that may outlive this binding.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
