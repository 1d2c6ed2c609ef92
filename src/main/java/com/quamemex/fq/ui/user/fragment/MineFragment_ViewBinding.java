/*
 * Wires MineFragment's views for one inflated layout. The constructor looks up each required view
 * in the source tree and stores fourteen of them in the fragment's fields. It also attaches a
 * debouncing click listener to seventeen views, and every one of those listeners forwards to the
 * fragment's single onViewClicked(View). The seventeen clicked views are also kept in this
 * object's own fields so that unbind() can later detach their listeners. unbind() is meant to be
 * the second and last call: it clears the fragment's view fields and those listeners, and it
 * throws if called again.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quamemex.fq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the @BindView fields and @OnClick methods declared in MineFragment (written in the style of
 * ButterKnife's generated code, whose processor does not run in this build).
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. unbind() sets it to null, and a second unbind() detects
   * the repeat through that null.
   */
  private MineFragment target;

  /**
   * Each of these view fields holds a view that received a click listener. They are kept only so
   * unbind() can remove the listeners; the views from setting_down onward have no fragment field,
   * so this binding is their only holder.
   */
  private View viewCvCouponIcon;

  private View viewCvGoldCoin;

  private View viewCvMsgIcon;

  private View viewCvOrderIcon;

  private View viewIvMySetting;

  private View viewSettingDown;

  private View viewSettingSafeAccount;

  private View viewSettingMyBank;

  private View viewSettingAddress;

  private View viewSettingFriend;

  private View viewFlUser;

  private View viewSettingSuggest;

  private View viewSettingHelp;

  private View viewSettingPlay;

  private View viewSettingAbout;

  private View viewLinAgree;

  private View viewQuestionSetting;

  /**
   * source is the root of the inflated layout, and every id below must exist in it. The
   * required-view lookups throw IllegalStateException, quoting the description string, on a
   * missing id; the typed lookups also throw on a view of another class. In that case the fields
   * assigned before the throw stay set.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each click target: the view is looked up once, cast into the fragment field,
    // remembered here, then given its listener.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.myHeader = Utils.findRequiredViewAsType(source, R.id.my_header, "field 'myHeader'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMyTag = Utils.findRequiredViewAsType(source, R.id.tv_my_tag, "field 'tvMyTag'", TextView.class);
    // The untyped lookup comes first because the same view is needed twice: as the typed field,
    // and as a plain View for the listener and the unbind record.
    view = Utils.findRequiredView(source, R.id.cv_coupon_icon, "field 'cvCouponIcon' and method 'onViewClicked'");
    target.cvCouponIcon = Utils.castView(view, R.id.cv_coupon_icon, "field 'cvCouponIcon'", LinearLayout.class);
    viewCvCouponIcon = view;
    // DebouncingOnClickListener drops a click on any debounced view that arrives while an earlier
    // one is still pending, so a quick double tap runs onViewClicked once. The listener holds the
    // fragment through the captured target until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_gold_coin, "field 'cvGoldCoin' and method 'onViewClicked'");
    target.cvGoldCoin = Utils.castView(view, R.id.cv_gold_coin, "field 'cvGoldCoin'", LinearLayout.class);
    viewCvGoldCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_msg_icon, "field 'cvMsgIcon' and method 'onViewClicked'");
    target.cvMsgIcon = Utils.castView(view, R.id.cv_msg_icon, "field 'cvMsgIcon'", LinearLayout.class);
    viewCvMsgIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_order_icon, "field 'cvOrderIcon' and method 'onViewClicked'");
    // Unlike the other three icons, this one is cast to TextView. The layout's cv_order_icon must
    // therefore be a TextView or subclass, or castView throws.
    target.cvOrderIcon = Utils.castView(view, R.id.cv_order_icon, "field 'cvOrderIcon'", TextView.class);
    viewCvOrderIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without listeners, so they are not recorded for unbind().
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.goldCoinCountTv = Utils.findRequiredViewAsType(source, R.id.gold_count_tv, "field 'goldCoinCountTv'", TextView.class);
    target.couponCountTv = Utils.findRequiredViewAsType(source, R.id.coupon_count_tv, "field 'couponCountTv'", TextView.class);
    target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'messageCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "field 'ivMySetting' and method 'onViewClicked'");
    target.ivMySetting = Utils.castView(view, R.id.iv_my_setting, "field 'ivMySetting'", ImageView.class);
    viewIvMySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a type check, so any View subclass satisfies this binding.
    target.iv_bg_top = Utils.findRequiredView(source, R.id.iv_bg_top, "field 'iv_bg_top'");
    // From here on the bindings are click-only: the fragment gets no field for these views, so the
    // View passed to onViewClicked is its only handle on them.
    view = Utils.findRequiredView(source, R.id.setting_down, "method 'onViewClicked'");
    viewSettingDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_safe_account, "method 'onViewClicked'");
    viewSettingSafeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_my_bank, "method 'onViewClicked'");
    viewSettingMyBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address, "method 'onViewClicked'");
    viewSettingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_friend, "method 'onViewClicked'");
    viewSettingFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_user, "method 'onViewClicked'");
    viewFlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_suggest, "method 'onViewClicked'");
    viewSettingSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help, "method 'onViewClicked'");
    viewSettingHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_play, "method 'onViewClicked'");
    viewSettingPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    viewSettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_agree, "method 'onViewClicked'");
    viewLinAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_setting, "method 'onViewClicked'");
    viewQuestionSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once, after the bound view tree is no longer used. It cuts the links both ways: the
   * fragment stops holding the views, and the views' listeners stop holding the fragment.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent from this point on.
    this.target = null;

    // Uses the local copy, since this.target is already null.
    target.smartRefreshLayout = null;
    target.myHeader = null;
    target.tvMyName = null;
    target.tvMyTag = null;
    target.cvCouponIcon = null;
    target.cvGoldCoin = null;
    target.cvMsgIcon = null;
    target.cvOrderIcon = null;
    target.mNestedScrollView = null;
    target.goldCoinCountTv = null;
    target.couponCountTv = null;
    target.messageCountTv = null;
    target.ivMySetting = null;
    target.iv_bg_top = null;

    // Removing each listener drops the anonymous class and, with it, the captured fragment. The
    // field is then nulled so this binding no longer holds the view.
    viewCvCouponIcon.setOnClickListener(null);
    viewCvCouponIcon = null;
    viewCvGoldCoin.setOnClickListener(null);
    viewCvGoldCoin = null;
    viewCvMsgIcon.setOnClickListener(null);
    viewCvMsgIcon = null;
    viewCvOrderIcon.setOnClickListener(null);
    viewCvOrderIcon = null;
    viewIvMySetting.setOnClickListener(null);
    viewIvMySetting = null;
    viewSettingDown.setOnClickListener(null);
    viewSettingDown = null;
    viewSettingSafeAccount.setOnClickListener(null);
    viewSettingSafeAccount = null;
    viewSettingMyBank.setOnClickListener(null);
    viewSettingMyBank = null;
    viewSettingAddress.setOnClickListener(null);
    viewSettingAddress = null;
    viewSettingFriend.setOnClickListener(null);
    viewSettingFriend = null;
    viewFlUser.setOnClickListener(null);
    viewFlUser = null;
    viewSettingSuggest.setOnClickListener(null);
    viewSettingSuggest = null;
    viewSettingHelp.setOnClickListener(null);
    viewSettingHelp = null;
    viewSettingPlay.setOnClickListener(null);
    viewSettingPlay = null;
    viewSettingAbout.setOnClickListener(null);
    viewSettingAbout = null;
    viewLinAgree.setOnClickListener(null);
    viewLinAgree = null;
    viewQuestionSetting.setOnClickListener(null);
    viewQuestionSetting = null;
  }
}
