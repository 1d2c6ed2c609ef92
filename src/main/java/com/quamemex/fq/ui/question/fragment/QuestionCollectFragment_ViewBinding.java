/*
 * Connects QuestionCollectFragment to its layout: the constructor looks up slide_tab, vp_quetion
 * and cons_empty as required views of the stated types and stores them in the fragment's fields,
 * and unbind clears those fields.
 */
package com.quamemex.fq.ui.question.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.R;

public class QuestionCollectFragment_ViewBinding implements Unbinder {
  private QuestionCollectFragment target;

  public QuestionCollectFragment_ViewBinding(QuestionCollectFragment target, View source) {
    this.target = target;

    target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayout.class);
    target.vpQuetion = Utils.findRequiredViewAsType(source, R.id.vp_quetion, "field 'vpQuetion'", ViewPager.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.cons_empty, "field 'empty'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuestionCollectFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideTab = null;
    target.vpQuetion = null;
    target.empty = null;
  }
}
