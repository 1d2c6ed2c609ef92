/*
 * Binds a ShopDetailFragment to its layout. The constructor finds each required view by id, checks
 * its type and stores it in the matching fragment field, and unbind nulls those same fields again.
 * No listeners are attached here, because the fragment wires its own row callbacks. Construct once
 * with the root view, then call unbind once; a second call throws.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.OrderCustomView;
import com.quamemex.fq.widget.TitleView;

public class ShopDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private ShopDetailFragment target;

  @UiThread
  public ShopDetailFragment_ViewBinding(ShopDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type. A layout mismatch therefore fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag_1, "field 'tag1'", OrderCustomView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag_2, "field 'tag2'", OrderCustomView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag_3, "field 'tag3'", OrderCustomView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag_4, "field 'tag4'", OrderCustomView.class);
    target.tag5 = Utils.findRequiredViewAsType(source, R.id.tag_5, "field 'tag5'", OrderCustomView.class);
    target.tag6 = Utils.findRequiredViewAsType(source, R.id.tag_6, "field 'tag6'", OrderCustomView.class);
    target.tag7 = Utils.findRequiredViewAsType(source, R.id.tag_7, "field 'tag7'", OrderCustomView.class);
    target.tag8 = Utils.findRequiredViewAsType(source, R.id.tag_8, "field 'tag8'", OrderCustomView.class);
    target.rvShopDetail = Utils.findRequiredViewAsType(source, R.id.rv_shop_detail, "field 'rvShopDetail'", RecyclerView.class);
    target.tvShopDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_title, "field 'tvShopDetailTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target first means a second unbind reaches the null check and
    // throws.
    ShopDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view tree be released while the fragment object lives
    // on.
    target.title = null;
    target.tvMoney = null;
    target.moneyNum = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.tag5 = null;
    target.tag6 = null;
    target.tag7 = null;
    target.tag8 = null;
    target.rvShopDetail = null;
    target.tvShopDetailTitle = null;
  }
}
