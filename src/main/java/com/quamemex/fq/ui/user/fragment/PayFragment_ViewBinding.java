/*
 * Wires PayFragment's views. The constructor binds the same twenty-six ids, with the same field
 * names and classes, as PayFragmentNew_ViewBinding, only in another order. It gives the same five
 * views a debouncing listener that forwards to PayFragment.onViewClicked(View). Those five clicked
 * views are kept here for unbind(), which must run once and clears the fragment's fields and those
 * listeners. Either layout therefore needs every one of these ids with matching element types.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the @BindView fields and @OnClick methods declared in PayFragment (written in the style of
 * ButterKnife's generated code, whose processor does not run in this build).
 */
public class PayFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind(). A null here means the bindings are already
   * cleared.
   */
  private PayFragment target;

  /**
   * Only the five click targets are recorded, since only they hold a listener that unbind() has to
   * remove.
   */
  private View viewLlAddress;

  private View viewLlCoupon;

  private View viewLlJinBi;

  private View viewTvAtOncePay;

  private View viewTvAddAddress;

  /**
   * The lookups are independent finds in source, so their order only decides which missing or
   * mistyped view is reported first. The throw names the field from the description string.
   */
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // rv_buy_car must be a SwipeRecyclerView for this typed lookup to succeed.
    target.rvBuyCar = Utils.findRequiredViewAsType(source, R.id.rv_buy_car, "field 'rvBuyCar'", SwipeRecyclerView.class);
    // The plain lookup is cast separately so that one View object feeds the field, the listener
    // and viewLlAddress.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    // A debounced tap on any of these views blocks further debounced taps until it is released, so
    // a double tap calls onViewClicked once. The anonymous class keeps the fragment reachable
    // until its listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // mRecyclerView comes from pay_way_list. Below, tvGoldDesc comes from tv_desc, mAgreementTitle
    // from deal_name_tv and bottomLayout from ll_bottom, so the ids do not follow the field names.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_way_list, "field 'mRecyclerView'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIsHaveCoupon = Utils.findRequiredViewAsType(source, R.id.tv_is_have_coupon, "field 'tvIsHaveCoupon'", TextView.class);
    target.tvCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_cut_money, "field 'tvCutMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jin_bi, "field 'llJinBi' and method 'onViewClicked'");
    target.llJinBi = Utils.castView(view, R.id.ll_jin_bi, "field 'llJinBi'", LinearLayout.class);
    viewLlJinBi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoldDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvGoldDesc'", TextView.class);
    target.ivJinBiSel = Utils.findRequiredViewAsType(source, R.id.iv_jin_bi_sel, "field 'ivJinBiSel'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mCourseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'mCourseRv'", RecyclerView.class);
    target.mAgreementLayout = Utils.findRequiredViewAsType(source, R.id.course_agreement_layout, "field 'mAgreementLayout'", LinearLayout.class);
    target.mAgreementTitle = Utils.findRequiredViewAsType(source, R.id.deal_name_tv, "field 'mAgreementTitle'", TextView.class);
    // agree_cb has to be a CheckBox, and agree_cb_layout further down a RelativeLayout, or binding
    // throws.
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_at_once_pay, "field 'tvAtOncePay' and method 'onViewClicked'");
    target.tvAtOncePay = Utils.castView(view, R.id.tv_at_once_pay, "field 'tvAtOncePay'", TextView.class);
    viewTvAtOncePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressAdd = Utils.findRequiredViewAsType(source, R.id.ll_address_add, "field 'llAddressAdd'", LinearLayout.class);
    target.llIsVisAdd = Utils.findRequiredViewAsType(source, R.id.ll_is_vis_add, "field 'llIsVisAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    viewTvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.agreeLayout = Utils.findRequiredViewAsType(source, R.id.agree_cb_layout, "field 'agreeLayout'", RelativeLayout.class);
  }

  /**
   * Reverses the constructor. It must be called once, and after it the fragment's view fields read
   * null.
   */
  @Override
  public void unbind() {
    PayFragment target = this.target;
    // Guards against a repeated unbind() before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared through the local copy, because this.target is already null.
    target.title = null;
    target.rvBuyCar = null;
    target.llAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocal = null;
    target.tvLabel = null;
    target.mRecyclerView = null;
    target.ivArrow = null;
    target.llCoupon = null;
    target.tvIsHaveCoupon = null;
    target.tvCutMoney = null;
    target.llJinBi = null;
    target.tvGoldDesc = null;
    target.ivJinBiSel = null;
    target.tvMoney = null;
    target.mCourseRv = null;
    target.mAgreementLayout = null;
    target.mAgreementTitle = null;
    target.agreeCheckBox = null;
    target.tvAtOncePay = null;
    target.llAddressAdd = null;
    target.llIsVisAdd = null;
    target.tvAddAddress = null;
    target.bottomLayout = null;
    target.agreeLayout = null;

    // Removing the listener lets the view drop its hold on the fragment. The field is then nulled
    // so this binding lets go of the view.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlJinBi.setOnClickListener(null);
    viewLlJinBi = null;
    viewTvAtOncePay.setOnClickListener(null);
    viewTvAtOncePay = null;
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
  }
}
