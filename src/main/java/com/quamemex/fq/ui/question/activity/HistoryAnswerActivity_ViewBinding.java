/*
 * Resolves the sliding tab layout, the ViewPager and the back view of a HistoryAnswerActivity into
 * its fields by id, and nulls all three on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.MySlidingTablayout;

public class HistoryAnswerActivity_ViewBinding implements Unbinder {
  private HistoryAnswerActivity target;

  public HistoryAnswerActivity_ViewBinding(HistoryAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryAnswerActivity_ViewBinding(HistoryAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing. The typed lookups also throw when the view is of
    // another class, and the message names the field.
    target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", MySlidingTablayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.back = Utils.findRequiredView(source, R.id.view_back, "field 'back'");
  }

  @Override
  public void unbind() {
    HistoryAnswerActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideTab = null;
    target.viewPager = null;
    target.back = null;
  }
}
