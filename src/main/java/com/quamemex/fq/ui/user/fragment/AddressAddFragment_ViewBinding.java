/*
 * Binds AddressAddFragment's annotated view fields to views under the given root, and sends clicks
 * on the four clickable views to onViewClicked. The constructor looks up each required view by id
 * and casts it to the field's type. For each clickable view it keeps the view, so unbind can later
 * remove its listener. unbind clears every field and listener, and it may run only once per
 * instance.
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

public class AddressAddFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private AddressAddFragment target;
  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View tvLocalClickTarget;
  private View ivIsDefClickTarget;
  private View tvHomeClickTarget;
  private View tvCompanyClickTarget;

  public AddressAddFragment_ViewBinding(AddressAddFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing from the layout
    // or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'onViewClicked'");
    target.tvLocal = Utils.castView(view, R.id.tv_local, "field 'tvLocal'", TextView.class);
    tvLocalClickTarget = view;
    // DebouncingOnClickListener drops clicks that come too soon after the previous one; doClick
    // passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etDetailLocal = Utils.findRequiredViewAsType(source, R.id.et_detail_local, "field 'etDetailLocal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_def, "field 'ivIsDef' and method 'onViewClicked'");
    target.ivIsDef = Utils.castView(view, R.id.iv_is_def, "field 'ivIsDef'", ImageView.class);
    ivIsDefClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    tvCompanyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddFragment target = this.target;
    // A second call throws instead of working on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etName = null;
    target.etPhone = null;
    target.tvLocal = null;
    target.etDetailLocal = null;
    target.ivIsDef = null;
    target.tvHome = null;
    target.tvCompany = null;

    // Listeners are detached so the views no longer hold a reference to the fragment.
    tvLocalClickTarget.setOnClickListener(null);
    tvLocalClickTarget = null;
    ivIsDefClickTarget.setOnClickListener(null);
    ivIsDefClickTarget = null;
    tvHomeClickTarget.setOnClickListener(null);
    tvHomeClickTarget = null;
    tvCompanyClickTarget.setOnClickListener(null);
    tvCompanyClickTarget = null;
  }
}
