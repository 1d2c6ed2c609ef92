/*
 * Binds the edit-note fragment's views from an inflated layout, routes clicks on four of them to
 * one handler, and clears those links on unbind. The constructor looks up each required view by id
 * and casts it into the fragment's field. For the clickable views it also keeps the raw view here
 * and attaches a listener that forwards the clicked view to onViewClicked. unbind is meant to run
 * once after the constructor: it nulls the fragment's fields, detaches the listeners and drops the
 * kept views.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class EditNoteFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared, which is how a second
   * unbind is detected.
   */
  private EditNoteFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields so unbind can still reach them to
   * remove their listeners after those fields are nulled.
   */
  private View btnLeftView;

  private View btnSaveView;

  private View tvAddIvView;

  private View tvAddTvView;

  public EditNoteFragment_ViewBinding(EditNoteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener ignores a repeat click until the pending one has been handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", LinearLayout.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_iv, "field 'tvAddIv' and method 'onViewClicked'");
    target.tvAddIv = Utils.castView(view, R.id.tv_add_iv, "field 'tvAddIv'", TextView.class);
    tvAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_tv, "field 'tvAddTv' and method 'onViewClicked'");
    target.tvAddTv = Utils.castView(view, R.id.tv_add_tv, "field 'tvAddTv'", TextView.class);
    tvAddTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is nulled, so the rest of the method can still clear
    // the fragment's fields.
    EditNoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.titleName = null;
    target.btnSave = null;
    target.rvList = null;
    target.tvAddIv = null;
    target.tvAddTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvAddIvView.setOnClickListener(null);
    tvAddIvView = null;
    tvAddTvView.setOnClickListener(null);
    tvAddTvView = null;
  }
}
