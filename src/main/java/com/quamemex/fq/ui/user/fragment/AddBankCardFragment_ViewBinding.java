/*
 * Binds AddBankCardFragment's views with ButterKnife: the constructor looks up each view by id in
 * source, assigns it to the fragment field and, for the four clickable views, attaches a listener
 * that forwards to onViewClicked. Those four views are also kept here so that unbind can detach
 * their listeners. unbind nulls every fragment field and listener, and a second call throws
 * because target is already cleared.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class AddBankCardFragment_ViewBinding implements Unbinder {
  private AddBankCardFragment target;

  /**
   * Each of the four view fields below holds one clickable view so that unbind can remove its
   * listener.
   */
  private View view7f090912;

  private View view7f090911;

  private View view7f0903ab;

  private View view7f09090d;

  public AddBankCardFragment_ViewBinding(final AddBankCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the type differs, and its
    // description string goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'tvSelectBank' and method 'onViewClicked'");
    target.tvSelectBank = Utils.castView(view, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
    view7f090912 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    view7f090911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectOther = Utils.findRequiredViewAsType(source, R.id.tv_select_other, "field 'tvSelectOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_def, "field 'ivIsDef' and method 'onViewClicked'");
    target.ivIsDef = Utils.castView(view, R.id.iv_is_def, "field 'ivIsDef'", ImageView.class);
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f09090d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBankCardFragment target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment fields drops its references to the destroyed view tree.
    target.title = null;
    target.tvSelectBank = null;
    target.etBankCard = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvSelectAddress = null;
    target.tvSelectOther = null;
    target.ivIsDef = null;
    target.tvSave = null;
    target.etBankName = null;
    target.tvPhoneNumber = null;

    // Removing the listeners stops the views from still holding the fragment through their
    // anonymous click listeners.
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
    view7f090911.setOnClickListener(null);
    view7f090911 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f09090d.setOnClickListener(null);
    view7f09090d = null;
  }
}
