/*
 * Binds LiveGiftDetailFragment's four view fields by id from the inflated layout in the
 * constructor and clears them in unbind. Each lookup fails if the view is missing or has the wrong
 * type. unbind works once; a second call throws because target is already null.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class LiveGiftDetailFragment_ViewBinding implements Unbinder {
  private LiveGiftDetailFragment target;

  public LiveGiftDetailFragment_ViewBinding(LiveGiftDetailFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    target.rvShopDetail = Utils.findRequiredViewAsType(source, R.id.rv_shop_detail, "field 'rvShopDetail'", RecyclerView.class);
    target.tvShopDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_title, "field 'tvShopDetailTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveGiftDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so even a partly completed unbind counts as
    // done.
    this.target = null;

    target.title = null;
    target.moneyNum = null;
    target.rvShopDetail = null;
    target.tvShopDetailTitle = null;
  }
}
