/*
 * Connects PersonalFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and, for nine clickable ids, attaches a debouncing listener
 * that forwards the click to onViewClicked. The clickable views are also kept here so unbind can
 * detach their listeners and drop every reference, and unbind may be called only once.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private PersonalFragment target;

  /**
   * Held only so unbind can remove the listeners attached here; the dark-mode and ad rows have no
   * fragment field, so this class is the only holder of those two views.
   */
  private View titleClickView;
  private View headerTopClickView;
  private View nameApproveClickView;
  private View nameClickView;
  private View sexClickView;
  private View areaClickView;
  private View signatureClickView;
  private View darkSetClickView;
  private View adClickView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description when the layout
    // lacks the id, so a missing row fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TitleView.class);
    titleClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread re-enables it, so a quick double tap opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are typed and assigned with no listener.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_top, "field 'llHeaderTop' and method 'onViewClicked'");
    target.llHeaderTop = Utils.castView(view, R.id.ll_header_top, "field 'llHeaderTop'", LinearLayout.class);
    headerTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIsApprove = Utils.findRequiredViewAsType(source, R.id.tv_is_approve, "field 'tvIsApprove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name_approve, "field 'llNameApprove' and method 'onViewClicked'");
    target.llNameApprove = Utils.castView(view, R.id.ll_name_approve, "field 'llNameApprove'", LinearLayout.class);
    nameApproveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_signature, "field 'llSignature' and method 'onViewClicked'");
    target.llSignature = Utils.castView(view, R.id.ll_signature, "field 'llSignature'", LinearLayout.class);
    signatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDarkModel = Utils.findRequiredViewAsType(source, R.id.tv_darkmodel, "field 'tvDarkModel'", TextView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tvAd, "field 'tvAd'", TextView.class);
    // These two rows bind only the click handler, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_dark_set, "method 'onViewClicked'");
    darkSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad, "method 'onViewClicked'");
    adClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the fragment no longer holds references into the layout.
    target.title = null;
    target.ivHeader = null;
    target.llHeaderTop = null;
    target.tvIsApprove = null;
    target.llNameApprove = null;
    target.tvName = null;
    target.llName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvSignature = null;
    target.llSignature = null;
    target.tvDarkModel = null;
    target.tvAd = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the released fragment.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    headerTopClickView.setOnClickListener(null);
    headerTopClickView = null;
    nameApproveClickView.setOnClickListener(null);
    nameApproveClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    signatureClickView.setOnClickListener(null);
    signatureClickView = null;
    darkSetClickView.setOnClickListener(null);
    darkSetClickView = null;
    adClickView.setOnClickListener(null);
    adClickView = null;
  }
}
