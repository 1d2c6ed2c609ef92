/*
 * Finds the views of EntityShopDetailFragment's layout inside the given root and stores them in
 * the fragment's fields. It also wires twelve views to the fragment's single onViewClicked(View)
 * handler. Each clickable view is kept in a private field as well, so unbind can detach its
 * listener later. unbind reverses the constructor: it nulls every bound field of the fragment,
 * then removes each click listener, and it throws if called a second time.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quamemex.fq.R;
import com.quamemex.fq.widget.DrawableTextView;
import com.quamemex.fq.widget.StickyNestedScrollView;
import com.quamemex.fq.widget.TitleView;
import com.youth.banner.Banner;

/**
 * Binds the @BindView fields and @OnClick methods declared in EntityShopDetailFragment (written in the style of
 * ButterKnife's generated code, whose processor does not run in this build).
 */
public class EntityShopDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private EntityShopDetailFragment target;

  /**
   * These view fields exist only to reach the listeners again in unbind. They hold the same
   * objects as the fragment's matching fields, except viewIvBack, which has no fragment field.
   */
  private View viewIvShare;

  private View viewLlCoupon;

  private View viewLlActivity;

  private View viewLlServer;

  private View viewLlSelectShop;

  private View viewTvCrowd;

  private View viewDtvMore;

  private View viewTvAddBuyCar;

  private View viewTvAtOncePay;

  private View viewRlBuyCar;

  private View viewKefu;

  private View viewIvBack;

  /**
   * There is only a two-argument constructor, so the caller supplies the fragment's inflated root
   * as source. Every id below must be present in that root, or construction stops with an
   * exception.
   */
  public EntityShopDetailFragment_ViewBinding(final EntityShopDetailFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast into the fragment's
    // field, stored for unbind and given a listener, in that order.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    // findRequiredView only checks that the id exists. The description names both the field and
    // the handler, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    // castView then throws if the found view is not an ImageView, naming the field.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the next main-thread post, so a fast double tap calls the handler once. Its enabled flag is
    // shared by every such listener, so a tap on a second view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onViewClicked, so that view is all
        // the handler has to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound in one step, with lookup and type check together.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_cut_money, "field 'tvCutMoney'", TextView.class);
    target.tvFuHao = Utils.findRequiredViewAsType(source, R.id.tv_fu_hao, "field 'tvFuHao'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tvCouponName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponDes = Utils.findRequiredViewAsType(source, R.id.tv_coupon_des, "field 'tvCouponDes'", TextView.class);
    target.tvActivityPresent = Utils.findRequiredViewAsType(source, R.id.tv_activity_present, "field 'tvActivityPresent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onViewClicked'");
    target.llActivity = Utils.castView(view, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    viewLlActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with findRequiredView and no cast, so llActivityLine only needs to be a View of any
    // kind.
    target.llActivityLine = Utils.findRequiredView(source, R.id.ll_activity_line, "field 'llActivityLine'");
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_des, "field 'tvServiceDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onViewClicked'");
    target.llServer = Utils.castView(view, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    viewLlServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSelectShopLine and, further on, llSelectShopTopLine are likewise plain Views.
    target.llSelectShopLine = Utils.findRequiredView(source, R.id.ll_select_shop_line, "field 'llSelectShopLine'");
    target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'llSelectShop' and method 'onViewClicked'");
    target.llSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'llSelectShop'", LinearLayout.class);
    viewLlSelectShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCrowd gets a listener; llCrowd, bound just after it, gets none.
    view = Utils.findRequiredView(source, R.id.tv_crowd, "field 'tvCrowd' and method 'onViewClicked'");
    target.tvCrowd = Utils.castView(view, R.id.tv_crowd, "field 'tvCrowd'", TextView.class);
    viewTvCrowd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCrowd = Utils.findRequiredViewAsType(source, R.id.ll_crowd, "field 'llCrowd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dtv_more, "field 'dtvMore' and method 'onViewClicked'");
    target.dtvMore = Utils.castView(view, R.id.dtv_more, "field 'dtvMore'", DrawableTextView.class);
    viewDtvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_buy_car, "field 'tvAddBuyCar' and method 'onViewClicked'");
    target.tvAddBuyCar = Utils.castView(view, R.id.tv_add_buy_car, "field 'tvAddBuyCar'", TextView.class);
    viewTvAddBuyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_at_once_pay, "field 'tvAtOncePay' and method 'onViewClicked'");
    target.tvAtOncePay = Utils.castView(view, R.id.tv_at_once_pay, "field 'tvAtOncePay'", TextView.class);
    viewTvAtOncePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only stored here; this class sets no client or scroll listener on these views.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // The field keeps its mixed-case name sv_Goods_info while the id is sv_goods_info; the
    // description string uses the field name.
    target.sv_Goods_info = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'sv_Goods_info'", StickyNestedScrollView.class);
    target.ivShaderUp = Utils.findRequiredViewAsType(source, R.id.iv_shader_up, "field 'ivShaderUp'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_car, "field 'rlBuyCar' and method 'onViewClicked'");
    target.rlBuyCar = Utils.castView(view, R.id.rl_buy_car, "field 'rlBuyCar'", RelativeLayout.class);
    viewRlBuyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.rvCrowdOrdering = Utils.findRequiredViewAsType(source, R.id.rv_crowd_ordering, "field 'rvCrowdOrdering'", RecyclerView.class);
    target.tvNumberCrowd = Utils.findRequiredViewAsType(source, R.id.tv_number_crowd, "field 'tvNumberCrowd'", TextView.class);
    target.llSelectShopTopLine = Utils.findRequiredView(source, R.id.ll_select_shop_top_line, "field 'llSelectShopTopLine'");
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", ImageView.class);
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // iv_back is bound for its click only. The fragment has no field for it, so the view is kept
    // only in viewIvBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, when the fragment's views are going away; a second call throws because target is
   * already null.
   */
  @Override
  public void unbind() {
    EntityShopDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the rest of the method after the field is
    // cleared.
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment object lives on.
    // Fragment code that touches them after this sees null.
    target.title = null;
    target.ivShare = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvCutMoney = null;
    target.tvFuHao = null;
    target.tvDesc = null;
    target.tvCouponName = null;
    target.llCoupon = null;
    target.tvCouponDes = null;
    target.tvActivityPresent = null;
    target.llActivity = null;
    target.llActivityLine = null;
    target.tvServiceDesc = null;
    target.llServer = null;
    target.llSelectShopLine = null;
    target.tvSelectShop = null;
    target.llSelectShop = null;
    target.tvCrowd = null;
    target.llCrowd = null;
    target.dtvMore = null;
    target.tvAddBuyCar = null;
    target.tvAtOncePay = null;
    target.web = null;
    target.sv_Goods_info = null;
    target.ivShaderUp = null;
    target.rlTitle = null;
    target.rlBuyCar = null;
    target.tvBuyNum = null;
    target.rvCrowdOrdering = null;
    target.tvNumberCrowd = null;
    target.llSelectShopTopLine = null;
    target.kefu = null;
    target.llBottom = null;

    // The anonymous listeners capture target, so removing each listener breaks the link from view
    // to fragment. Nulling the private field then drops this object's hold on the view.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlActivity.setOnClickListener(null);
    viewLlActivity = null;
    viewLlServer.setOnClickListener(null);
    viewLlServer = null;
    viewLlSelectShop.setOnClickListener(null);
    viewLlSelectShop = null;
    viewTvCrowd.setOnClickListener(null);
    viewTvCrowd = null;
    viewDtvMore.setOnClickListener(null);
    viewDtvMore = null;
    viewTvAddBuyCar.setOnClickListener(null);
    viewTvAddBuyCar = null;
    viewTvAtOncePay.setOnClickListener(null);
    viewTvAtOncePay = null;
    viewRlBuyCar.setOnClickListener(null);
    viewRlBuyCar = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewIvBack.setOnClickListener(null);
    // After this, the object holds no fragment or view references.
    viewIvBack = null;
  }
}
