/*
 * ButterKnife binding for QuestionErrorFragment: the constructor fills the fragment's two view
 * fields from the inflated layout, and unbind clears them.
 */
package com.quamemex.fq.ui.question.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.R;

public class QuestionErrorFragment_ViewBinding implements Unbinder {
  private QuestionErrorFragment target;

  public QuestionErrorFragment_ViewBinding(QuestionErrorFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type.
    target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayout.class);
    target.vpQuetion = Utils.findRequiredViewAsType(source, R.id.vp_quetion, "field 'vpQuetion'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuestionErrorFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideTab = null;
    target.vpQuetion = null;
  }
}
