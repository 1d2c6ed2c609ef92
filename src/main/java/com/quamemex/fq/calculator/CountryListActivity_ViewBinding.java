/*
 * Connects `CountryListActivity`'s three view fields and its back-button click to views found
 * under a source view, then undoes that on `unbind`. Each lookup is required and fails when the id
 * is missing. The back button's listener is a debouncing wrapper that forwards to
 * `target.onClick`.
 */
package com.quamemex.fq.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class CountryListActivity_ViewBinding implements Unbinder {
  private CountryListActivity target;

  private View mybarIvBackView;

  public CountryListActivity_ViewBinding(CountryListActivity target) {
    // With no source given, lookups search the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CountryListActivity_ViewBinding(final CountryListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    // Kept so `unbind` can remove the listener from this same view.
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rv_country_list, "field 'rvCountryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountryListActivity target = this.target;
    // A second `unbind` throws, because `target` was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvCountryList = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
