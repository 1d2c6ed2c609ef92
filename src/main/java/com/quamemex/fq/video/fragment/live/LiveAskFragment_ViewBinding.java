/*
 * Binds the fragment's annotated fields to views looked up by id in the inflated layout, and
 * routes clicks on four views to onViewClicked through debouncing listeners. The constructor fills
 * the fields; unbind clears them and removes the listeners, and it can run only once.
 */
package com.quamemex.fq.video.fragment.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveAskFragment_ViewBinding implements Unbinder {
  private LiveAskFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View moreTxtView;

  private View addQuestiongImgView;

  private View carView;

  private View textOpView;

  /**
   * Each required lookup throws if the id is missing from the layout or the view has the wrong
   * type, naming the field in the message.
   */
  public LiveAskFragment_ViewBinding(final LiveAskFragment target, View source) {
    this.target = target;

    View view;
    target.selectedAskRecycler = Utils.findRequiredViewAsType(source, R.id.selected_ask_recycler, "field 'selectedAskRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_txt, "field 'moreTxt' and method 'onViewClicked'");
    target.moreTxt = Utils.castView(view, R.id.more_txt, "field 'moreTxt'", TextView.class);
    moreTxtView = view;
    // A debouncing listener ignores clicks that follow another click too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allAskRecycler = Utils.findRequiredViewAsType(source, R.id.all_ask_recycler, "field 'allAskRecycler'", RecyclerView.class);
    target.selectedTitleTxt = Utils.findRequiredViewAsType(source, R.id.selected_title_txt, "field 'selectedTitleTxt'", TypefaceTextView.class);
    target.allTitleTxt = Utils.findRequiredViewAsType(source, R.id.all_title_txt, "field 'allTitleTxt'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.add_questiong_img, "field 'addQuestiongImg' and method 'onViewClicked'");
    target.addQuestiongImg = Utils.castView(view, R.id.add_questiong_img, "field 'addQuestiongImg'", ImageView.class);
    addQuestiongImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.img_text, "field 'tvEmpty'", TextView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onViewClicked'");
    target.car = Utils.castView(view, R.id.car, "field 'car'", ImageView.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text_op has no field on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.text_op, "method 'onViewClicked'");
    textOpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveAskFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedAskRecycler = null;
    target.moreTxt = null;
    target.allAskRecycler = null;
    target.selectedTitleTxt = null;
    target.allTitleTxt = null;
    target.addQuestiongImg = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.empty_layout = null;
    target.car = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    moreTxtView.setOnClickListener(null);
    moreTxtView = null;
    addQuestiongImgView.setOnClickListener(null);
    addQuestiongImgView = null;
    carView.setOnClickListener(null);
    carView = null;
    textOpView.setOnClickListener(null);
    textOpView = null;
  }
}
