/*
 * Binds VerificationCodeFragment to its layout in the ButterKnife manner. The constructor looks up
 * the required views in the source view, assigns the fragment's fields, and attaches debouncing
 * click listeners that pass both the confirm and back views to onViewClicked. unbind undoes this
 * and may run only once.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.VerificationCodeEditText;

public class VerificationCodeFragment_ViewBinding implements Unbinder {
  private VerificationCodeFragment target;

  private View tvSureView;

  private View ivBackView;

  public VerificationCodeFragment_ViewBinding(final VerificationCodeFragment target, View source) {
    this.target = target;

    View view;
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", VerificationCodeEditText.class);
    // tv_sure is both a field and a click target, so its view is kept in tvSureView; iv_back is
    // only a click target and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCode = null;
    target.tvSure = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer
    // back to the fragment.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
