/*
 * Binds PersonalTaxActivity's five view fields to their layout ids. Taps on both the back icon and
 * the title-bar menu text go to the activity's single onClick, which tells them apart by view id.
 * Each clickable view is also kept in a field of this class, so unbind can remove its listener
 * after nulling the activity's fields.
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

public class PersonalTaxActivity_ViewBinding implements Unbinder {
  private PersonalTaxActivity target;

  private View mybarIvBackView;

  private View tvTitleRightView;

  public PersonalTaxActivity_ViewBinding(PersonalTaxActivity target) {
    // Searches the decor view, so this must run after the activity's content view is set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalTaxActivity_ViewBinding(final PersonalTaxActivity target, View source) {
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
    // The menu text view is stored in the field tvTitleRight. onClick switches on its id,
    // mybar_tv_menu, not on the field name.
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
    PersonalTaxActivity target = this.target;
    // Clearing target before the work is done makes a second call throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tabs = null;
    target.vpContent = null;
    target.tvTitleRight = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    // Both stored views drop their listeners, so neither view keeps a reference to the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
