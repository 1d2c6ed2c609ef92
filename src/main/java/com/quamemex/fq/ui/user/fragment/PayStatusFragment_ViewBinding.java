/*
 * Connects PayStatusFragment's annotated fields and click handler to a given view tree. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. The three buttons also get debounced listeners that all forward to onViewClicked, and
 * each button is kept in its own field. unbind clears the target's view fields and those
 * listeners, so the views no longer refer to the fragment.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class PayStatusFragment_ViewBinding implements Unbinder {
  private PayStatusFragment target;

  private View view7f09080b;

  private View view7f09080d;

  private View view7f09080c;

  public PayStatusFragment_ViewBinding(final PayStatusFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw, naming the field, when the id is missing from the layout or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bt_one, "field 'strollBtn' and method 'onViewClicked'");
    target.strollBtn = Utils.castView(view, R.id.tv_bt_one, "field 'strollBtn'", TextView.class);
    // The button is kept so unbind can detach its listener; the same is done for the other two
    // buttons.
    view7f09080b = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_two, "field 'learnBtn' and method 'onViewClicked'");
    target.learnBtn = Utils.castView(view, R.id.tv_bt_two, "field 'learnBtn'", TextView.class);
    view7f09080d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_three, "field 'tvBtThree' and method 'onViewClicked'");
    target.tvBtThree = Utils.castView(view, R.id.tv_bt_three, "field 'tvBtThree'", TextView.class);
    view7f09080c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPayFailCause = Utils.findRequiredViewAsType(source, R.id.tv_pay_fail_cause, "field 'tvPayFailCause'", TextView.class);
  }

  @Override
  public void unbind() {
    PayStatusFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.strollBtn = null;
    target.learnBtn = null;
    target.tvBtThree = null;
    target.tvPayFailCause = null;

    // Removing the listeners drops their references to target, so the buttons no longer hold the
    // fragment.
    view7f09080b.setOnClickListener(null);
    view7f09080b = null;
    view7f09080d.setOnClickListener(null);
    view7f09080d = null;
    view7f09080c.setOnClickListener(null);
    view7f09080c = null;
  }
}
