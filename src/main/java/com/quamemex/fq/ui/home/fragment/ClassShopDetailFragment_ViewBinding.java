/*
 * Binds the views of a shop detail fragment's layout to that fragment's fields and sends clicks on
 * twelve of them to its single onViewClicked method. The constructor looks up each view in the
 * inflated source hierarchy by resource id and casts it to the field's type. For each clickable
 * view it also keeps the raw View in a private field of its own, so that unbind can later detach
 * the listener. unbind reverses the work: it nulls every view field of the fragment and every
 * listener, and a second call throws because the first one has already cleared the target.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quamemex.fq.R;
import com.quamemex.fq.widget.DrawableTextView;
import com.quamemex.fq.widget.ShopTabView;
import com.youth.banner.Banner;

public class ClassShopDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind call is
   * detected.
   */
  private ClassShopDetailFragment target;

  /**
   * The View fields from here down exist only so unbind can remove the click listeners set on
   * them. Each one holds the same object as a fragment field, except btnLeftView, whose view is
   * looked up for its click alone.
   */
  private View shareBtnView;

  private View llActivityView;

  private View llCouponView;

  private View llSelectShopView;

  private View llServerView;

  private View rlBuyCarView;

  private View kefuView;

  private View tvAddBuyCarView;

  private View tvAtOncePayView;

  private View tvCrowdView;

  private View dtvMoreView;

  private View btnLeftView;

  /**
   * Must run on the UI thread, after the fragment's layout has been inflated into source. A
   * missing id, or a view of the wrong class, makes the Butter Knife lookup throw, and the quoted
   * string names the field or method in that error message.
   */
  @UiThread
  public ClassShopDetailFragment_ViewBinding(final ClassShopDetailFragment target, View source) {
    this.target = target;

    // Views that only display data are found and cast in one call. They get no listener and no
    // private copy, so unbind only has to null the fragment field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_header, "field 'mFrameLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner_holder = Utils.findRequiredViewAsType(source, R.id.banner_holder, "field 'banner_holder'", ImageView.class);
    // One local is reused for every clickable view. It is found untyped first, so the same
    // instance can be cast into the fragment field, stored for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onViewClicked'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageView.class);
    shareBtnView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // fast double tap reaches the fragment once. Every listener in this class forwards to the same
    // onViewClicked, which must tell the twelve views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_cut_money, "field 'tvCutMoney'", TextView.class);
    target.tvTagTime = Utils.findRequiredViewAsType(source, R.id.tv_tag_time, "field 'tvTagTime'", TextView.class);
    target.switchTab = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'switchTab'", ShopTabView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvActivityPresent = Utils.findRequiredViewAsType(source, R.id.tv_activity_present, "field 'tvActivityPresent'", TextView.class);
    // Same three steps as the share button: cast into the field, keep the view for unbind, forward
    // its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onViewClicked'");
    target.llActivity = Utils.castView(view, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCouponDes = Utils.findRequiredViewAsType(source, R.id.tv_coupon_des, "field 'tvCouponDes'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tvCouponName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'llSelectShop' and method 'onViewClicked'");
    target.llSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'llSelectShop'", LinearLayout.class);
    llSelectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llServer is clickable like the other rows. Its description text, tvServiceDesc, is bound
    // separately right after it and gets no listener.
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onViewClicked'");
    target.llServer = Utils.castView(view, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    llServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_des, "field 'tvServiceDesc'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    // The cart, customer-service, add-to-cart and pay-now views below all use the same shared
    // click handler. This includes the bottom bar's RelativeLayout and ImageView, not only the
    // text views.
    view = Utils.findRequiredView(source, R.id.rl_buy_car, "field 'rlBuyCar' and method 'onViewClicked'");
    target.rlBuyCar = Utils.castView(view, R.id.rl_buy_car, "field 'rlBuyCar'", RelativeLayout.class);
    rlBuyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", ImageView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_buy_car, "field 'tvAddBuyCar' and method 'onViewClicked'");
    target.tvAddBuyCar = Utils.castView(view, R.id.tv_add_buy_car, "field 'tvAddBuyCar'", TextView.class);
    tvAddBuyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at_once_pay, "field 'tvAtOncePay' and method 'onViewClicked'");
    target.tvAtOncePay = Utils.castView(view, R.id.tv_at_once_pay, "field 'tvAtOncePay'", TextView.class);
    tvAtOncePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name shopTitle differs from the id tv_title. The quoted string uses the field
    // name, so a lookup error points at the fragment field.
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'shopTitle'", TextView.class);
    target.tvFuHao = Utils.findRequiredViewAsType(source, R.id.tv_fu_hao, "field 'tvFuHao'", TextView.class);
    target.rvCrowdOrdering = Utils.findRequiredViewAsType(source, R.id.rv_crowd_ordering, "field 'rvCrowdOrdering'", RecyclerView.class);
    target.llCrowd = Utils.findRequiredViewAsType(source, R.id.ll_crowd, "field 'llCrowd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_crowd, "field 'tvCrowd' and method 'onViewClicked'");
    target.tvCrowd = Utils.castView(view, R.id.tv_crowd, "field 'tvCrowd'", TextView.class);
    tvCrowdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumberCrowd = Utils.findRequiredViewAsType(source, R.id.tv_number_crowd, "field 'tvNumberCrowd'", TextView.class);
    // These three are bound with findRequiredView and no cast, so the matching fragment fields
    // must be of type View.
    target.llActivityLine = Utils.findRequiredView(source, R.id.ll_activity_line, "field 'llActivityLine'");
    target.llSelectShopLine = Utils.findRequiredView(source, R.id.ll_select_shop_line, "field 'llSelectShopLine'");
    target.llSelectShopTopLine = Utils.findRequiredView(source, R.id.ll_select_shop_top_line, "field 'llSelectShopTopLine'");
    // dtvMore is cast to the app's own DrawableTextView. A plain TextView under that id would fail
    // the cast check in castView.
    view = Utils.findRequiredView(source, R.id.dtv_more, "field 'dtvMore' and method 'onViewClicked'");
    target.dtvMore = Utils.castView(view, R.id.dtv_more, "field 'dtvMore'", DrawableTextView.class);
    dtvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_left has no matching field in the fragment. It is looked up only to attach the click
    // handler, and the quoted text mentions only the method for that reason.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies the target into a local before clearing this.target. The nulling below still reaches
   * the fragment, while a second call sees null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassShopDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set. This way the fragment no longer holds the old
    // view hierarchy once the binding is released.
    target.appBarLayout = null;
    target.toolbar = null;
    target.titleTv = null;
    target.mFrameLayout = null;
    target.mRecyclerView = null;
    target.banner = null;
    target.banner_holder = null;
    target.share_btn = null;
    target.tvMoney = null;
    target.tvCutMoney = null;
    target.tvTagTime = null;
    target.switchTab = null;
    target.tvDesc = null;
    target.tvActivityPresent = null;
    target.llActivity = null;
    target.tvCouponDes = null;
    target.tvCouponName = null;
    target.llCoupon = null;
    target.tvSelectShop = null;
    target.llSelectShop = null;
    target.llServer = null;
    target.tvServiceDesc = null;
    target.llBottom = null;
    target.tvBuyNum = null;
    target.rlBuyCar = null;
    target.kefu = null;
    target.tvAddBuyCar = null;
    target.tvAtOncePay = null;
    target.shopTitle = null;
    target.tvFuHao = null;
    target.rvCrowdOrdering = null;
    target.llCrowd = null;
    target.tvCrowd = null;
    target.tvNumberCrowd = null;
    target.llActivityLine = null;
    target.llSelectShopLine = null;
    target.llSelectShopTopLine = null;
    target.dtvMore = null;

    // Each anonymous listener holds a reference to the fragment, so each listener is removed
    // before its view reference is dropped. All twelve stored views are handled, including
    // btnLeftView.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llSelectShopView.setOnClickListener(null);
    llSelectShopView = null;
    llServerView.setOnClickListener(null);
    llServerView = null;
    rlBuyCarView.setOnClickListener(null);
    rlBuyCarView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    tvAddBuyCarView.setOnClickListener(null);
    tvAddBuyCarView = null;
    tvAtOncePayView.setOnClickListener(null);
    tvAtOncePayView = null;
    tvCrowdView.setOnClickListener(null);
    tvCrowdView = null;
    dtvMoreView.setOnClickListener(null);
    dtvMoreView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
