/*
 * Finds the title bar, empty-state layout and card list in the inflated layout and assigns them to
 * the fragment's fields. unbind nulls them and throws IllegalStateException if called a second
 * time.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class MyBankCardFragment_ViewBinding implements Unbinder {
  private MyBankCardFragment target;

  /**
   * A missing id makes findRequiredViewAsType throw, since every view here is required.
   */
  public MyBankCardFragment_ViewBinding(MyBankCardFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.bankCardRecycler = Utils.findRequiredViewAsType(source, R.id.bankCardRecycler, "field 'bankCardRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyBankCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llEmpty = null;
    target.bankCardRecycler = null;
  }
}
