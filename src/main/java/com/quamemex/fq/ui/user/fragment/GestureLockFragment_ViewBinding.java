/*
 * Binder that assigns GestureLockFragment's five view fields by id and routes clicks on
 * tv_input_number and tv_clear to onViewClicked through DebouncingOnClickListener. The two
 * clickable views are kept in fields so unbind can remove their listeners, and unbind sets every
 * bound field to null.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.GestureLockViewGroup;
import com.quamemex.fq.widget.TitleView;

public class GestureLockFragment_ViewBinding implements Unbinder {
  private GestureLockFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View tvInputNumberView;
    private View tvClearView;

  public GestureLockFragment_ViewBinding(final GestureLockFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvSafeInput = Utils.findRequiredViewAsType(source, R.id.tv_safe_input, "field 'tvSafeInput'", TextView.class);
      // The view is found untyped first so the same reference can be cast into the field and also
      // given a click listener.
      View inputNumberView = Utils.findRequiredView(source, R.id.tv_input_number, "field 'tvInputNumber' and method 'onViewClicked'");
    target.tvInputNumber = Utils.castView(inputNumberView, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
      tvInputNumberView = inputNumberView;
    inputNumberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gesView = Utils.findRequiredViewAsType(source, R.id.ges_view, "field 'gesView'", GestureLockViewGroup.class);
    View view =Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
      tvClearView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind() {
    GestureLockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.title = null;
    target.tvSafeInput = null;
    target.tvInputNumber = null;
      target.gesView = null;
      target.tvClear = null;
      // Removing the listeners stops clicks that arrive after unbind from calling into a fragment
      // whose fields are null.
      tvInputNumberView.setOnClickListener(null);
      tvInputNumberView = null;

      tvClearView.setOnClickListener(null);
      tvClearView=null;
  }
}
