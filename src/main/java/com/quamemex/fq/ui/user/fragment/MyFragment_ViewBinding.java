/*
 * Looks up views in MyFragment's inflated layout, stores them in the fragment's fields, and sends
 * clicks from twenty-one of them to the fragment's single onViewClicked(View) method. The
 * constructor does all the binding in one pass over the source view. Every view that gets a click
 * listener is also kept in a field of this class, so unbind can detach the listeners after the
 * fragment's fields are cleared. Some of these click views have no fragment field, so this class
 * holds the only reference to them. unbind undoes everything and may run only once per instance.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.MyListCustomView;
import com.quamemex.fq.widget.NiceImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Raw view for each click target. It is kept here, not read back from the fragment, because
   * unbind nulls the fragment fields before it removes the listeners.
   */
  private View myTwoCodeView;

  private View ivMySettingView;

  private View myHeaderView;

  private View tvMyNameView;

  private View tvSonNameView;

  private View cvIconXinYuanView;

  private View cvIconMoneyView;

  private View cvMsgIconView;

  private View cvCouponIconView;

  private View moreDownloadTxtView;

  private View ivAdView;

  private View cvGoldCoinView;

  private View cvOrderIconView;

  private View cvHistoryIconView;

  private View cvNotesIconView;

  private View cvAchievementIconView;

  private View cvStatisticsIconView;

  private View ivSanUpView;

  private View cvIconShopView;

  private View tvDetailShopView;

  private View tvOrderMoreView;

  /**
   * source must be the root of the fragment's layout. Every lookup below is "required", so the
   * layout must contain each id with a compatible type. Otherwise ButterKnife throws an exception
   * whose message includes the quoted description string.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Views that are both a field and a click target follow four steps. Find the view once, cast
    // it to the field's type (this throws if the type differs), remember the raw view for unbind,
    // then attach the listener.
    view = Utils.findRequiredView(source, R.id.my_two_code, "field 'myTwoCode' and method 'onViewClicked'");
    target.myTwoCode = Utils.castView(view, R.id.my_two_code, "field 'myTwoCode'", ImageView.class);
    myTwoCodeView = view;
    // All listeners forward to the same onViewClicked, so the fragment must tell views apart by
    // the id of p0. DebouncingOnClickListener drops a click that arrives before clicks are
    // re-enabled after the previous one, and this applies across all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "field 'ivMySetting' and method 'onViewClicked'");
    target.ivMySetting = Utils.castView(view, R.id.iv_my_setting, "field 'ivMySetting'", ImageView.class);
    ivMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_header, "field 'myHeader' and method 'onViewClicked'");
    target.myHeader = Utils.castView(view, R.id.my_header, "field 'myHeader'", NiceImageView.class);
    myHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName' and method 'onViewClicked'");
    target.tvMyName = Utils.castView(view, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    tvMyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field, with no click handling, are found and cast in one call. No
    // reference to them is kept here.
    target.tvMyTag = Utils.findRequiredViewAsType(source, R.id.tv_my_tag, "field 'tvMyTag'", TextView.class);
    target.rvMyBuy = Utils.findRequiredViewAsType(source, R.id.rv_my_buy, "field 'rvMyBuy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_son_name, "field 'tvSonName' and method 'onViewClicked'");
    target.tvSonName = Utils.castView(view, R.id.tv_son_name, "field 'tvSonName'", TextView.class);
    tvSonNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvMouthIncome = Utils.findRequiredViewAsType(source, R.id.tv_mouth_income, "field 'tvMouthIncome'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    // viewNeedOffset must be a NestedScrollView in the layout even though its name does not say
    // so.
    target.viewNeedOffset = Utils.findRequiredViewAsType(source, R.id.view_need_offset, "field 'viewNeedOffset'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.cv_icon_xin_yuan, "field 'cvIconXinYuan' and method 'onViewClicked'");
    target.cvIconXinYuan = Utils.castView(view, R.id.cv_icon_xin_yuan, "field 'cvIconXinYuan'", MyListCustomView.class);
    cvIconXinYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_icon_money, "field 'cvIconMoney' and method 'onViewClicked'");
    target.cvIconMoney = Utils.castView(view, R.id.cv_icon_money, "field 'cvIconMoney'", MyListCustomView.class);
    cvIconMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_msg_icon, "field 'cvIconMsg' and method 'onViewClicked'");
    target.cvIconMsg = Utils.castView(view, R.id.cv_msg_icon, "field 'cvIconMsg'", MyListCustomView.class);
    cvMsgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShopTop = Utils.findRequiredViewAsType(source, R.id.ll_shop_top, "field 'llShopTop'", LinearLayout.class);
    target.llShopContent = Utils.findRequiredViewAsType(source, R.id.ll_shop_content, "field 'llShopContent'", LinearLayout.class);
    // viewShop is bound as a plain View, so any view type at this id is accepted.
    target.viewShop = Utils.findRequiredView(source, R.id.view_shop, "field 'viewShop'");
    target.llOrderTitle = Utils.findRequiredViewAsType(source, R.id.ll_order_title, "field 'llOrderTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_coupon_icon, "field 'cvCouponIcon' and method 'onViewClicked'");
    target.cvCouponIcon = Utils.castView(view, R.id.cv_coupon_icon, "field 'cvCouponIcon'", MyListCustomView.class);
    cvCouponIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_download_txt, "field 'moreDownloadTxt' and method 'onViewClicked'");
    target.moreDownloadTxt = Utils.castView(view, R.id.more_download_txt, "field 'moreDownloadTxt'", TextView.class);
    moreDownloadTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyVideo = Utils.findRequiredViewAsType(source, R.id.rv_my_video, "field 'rvMyVideo'", RecyclerView.class);
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'downloadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    // The iv_ad id must resolve to a LinearLayout (or a subclass), because this cast is checked
    // against LinearLayout and not against an image type.
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", LinearLayout.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end, the views are click targets only. The fragment has no field for them,
    // so the description names only the method, and the field in this class is the only place they
    // are held.
    view = Utils.findRequiredView(source, R.id.cv_gold_coin, "method 'onViewClicked'");
    cvGoldCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_order_icon, "method 'onViewClicked'");
    cvOrderIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_history_icon, "method 'onViewClicked'");
    cvHistoryIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_notes_icon, "method 'onViewClicked'");
    cvNotesIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_achievement_icon, "method 'onViewClicked'");
    cvAchievementIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_statistics_icon, "method 'onViewClicked'");
    cvStatisticsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_san_up, "method 'onViewClicked'");
    ivSanUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cv_icon_shop and tv_detail_shop both route to onViewClicked. The fragment therefore handles
    // both ids, even if it treats them the same way.
    view = Utils.findRequiredView(source, R.id.cv_icon_shop, "method 'onViewClicked'");
    cvIconShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_shop, "method 'onViewClicked'");
    tvDetailShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_more, "method 'onViewClicked'");
    tvOrderMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener registered in the constructor. A
   * second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared right away. That clearing is what
    // makes a repeated call hit the exception.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree. After this, code in
    // the fragment that touches these fields gets null, not a stale view.
    target.rlTitle = null;
    target.myTwoCode = null;
    target.ivMySetting = null;
    target.myHeader = null;
    target.tvMyName = null;
    target.tvMyTag = null;
    target.rvMyBuy = null;
    target.tvSonName = null;
    target.tvTitleCenter = null;
    target.tvMouthIncome = null;
    target.tvTotalIncome = null;
    target.viewNeedOffset = null;
    target.cvIconXinYuan = null;
    target.cvIconMoney = null;
    target.cvIconMsg = null;
    target.llShopTop = null;
    target.llShopContent = null;
    target.viewShop = null;
    target.llOrderTitle = null;
    target.cvCouponIcon = null;
    target.moreDownloadTxt = null;
    target.rvMyVideo = null;
    target.downloadLayout = null;
    target.ivAd = null;

    // Each anonymous listener captures the final target, so removing it stops the view from
    // keeping the fragment reachable. It also stops a late click from reaching a fragment whose
    // fields are now null.
    myTwoCodeView.setOnClickListener(null);
    myTwoCodeView = null;
    ivMySettingView.setOnClickListener(null);
    ivMySettingView = null;
    myHeaderView.setOnClickListener(null);
    myHeaderView = null;
    tvMyNameView.setOnClickListener(null);
    tvMyNameView = null;
    tvSonNameView.setOnClickListener(null);
    tvSonNameView = null;
    cvIconXinYuanView.setOnClickListener(null);
    cvIconXinYuanView = null;
    cvIconMoneyView.setOnClickListener(null);
    cvIconMoneyView = null;
    cvMsgIconView.setOnClickListener(null);
    cvMsgIconView = null;
    cvCouponIconView.setOnClickListener(null);
    cvCouponIconView = null;
    moreDownloadTxtView.setOnClickListener(null);
    moreDownloadTxtView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    cvGoldCoinView.setOnClickListener(null);
    cvGoldCoinView = null;
    cvOrderIconView.setOnClickListener(null);
    cvOrderIconView = null;
    cvHistoryIconView.setOnClickListener(null);
    cvHistoryIconView = null;
    cvNotesIconView.setOnClickListener(null);
    cvNotesIconView = null;
    cvAchievementIconView.setOnClickListener(null);
    cvAchievementIconView = null;
    cvStatisticsIconView.setOnClickListener(null);
    cvStatisticsIconView = null;
    ivSanUpView.setOnClickListener(null);
    ivSanUpView = null;
    cvIconShopView.setOnClickListener(null);
    cvIconShopView = null;
    tvDetailShopView.setOnClickListener(null);
    tvDetailShopView = null;
    tvOrderMoreView.setOnClickListener(null);
    tvOrderMoreView = null;
  }
}
