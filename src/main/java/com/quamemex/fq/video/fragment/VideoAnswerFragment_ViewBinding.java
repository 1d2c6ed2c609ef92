/*
 * Uses ButterKnife to wire VideoAnswerFragment's layout. The constructor stores the pager and both
 * arrow images in the fragment's fields and routes clicks on the left arrow, right arrow and close
 * view to onViewClicked through debouncing listeners. unbind reverses this, and a second unbind
 * throws.
 */
package com.quamemex.fq.video.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.CustomViewPager;

public class VideoAnswerFragment_ViewBinding implements Unbinder {
  private VideoAnswerFragment target;

  /**
   * Views that received listeners are kept here so that unbind can detach them; the close view has
   * no fragment field and is reachable only through this reference.
   */
  private View leftClick;
  private View rightClick;
  private View closeClick;

  public VideoAnswerFragment_ViewBinding(final VideoAnswerFragment target, View source) {
    this.target = target;

    // The findRequired calls fail with the quoted description if the id is missing from the layout
    // or the view has another type.
    target.vpAnswerQus = Utils.findRequiredViewAsType(source, R.id.vp_answer_qus, "field 'vpAnswerQus'", CustomViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_answer_left, "field 'ivAnswerLeft' and method 'onViewClicked'");
    target.ivAnswerLeft = Utils.castView(view, R.id.iv_answer_left, "field 'ivAnswerLeft'", ImageView.class);
    leftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_right, "field 'ivAnswerRight' and method 'onViewClicked'");
    target.ivAnswerRight = Utils.castView(view, R.id.iv_answer_right, "field 'ivAnswerRight'", ImageView.class);
    rightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoAnswerFragment target = this.target;
    // target is nulled before anything else, so calling unbind twice throws instead of clearing
    // fields on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAnswerQus = null;
    target.ivAnswerLeft = null;
    target.ivAnswerRight = null;

    leftClick.setOnClickListener(null);
    leftClick = null;
    rightClick.setOnClickListener(null);
    rightClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
