/*
 * Binds the views of a CriticismContextHolder. The constructor finds each required view by id in
 * the row's source view, checks its type and assigns it to the matching holder field. unbind
 * clears the target reference and sets all seven fields to null.
 */
package com.quamemex.fq.ui.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.ui.home.adapter.MyCriticismAdapter.CriticismContextHolder;
import com.quamemex.fq.widget.NiceImageView;

@UiThread
public class MyCriticismAdapter$CriticismContextHolder_ViewBinding implements Unbinder {
  private CriticismContextHolder target;

  @UiThread
  public MyCriticismAdapter$CriticismContextHolder_ViewBinding(CriticismContextHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.criticismHead = Utils.findRequiredViewAsType(source, R.id.criticism_head, "field 'criticismHead'", NiceImageView.class);
    target.criticismName = Utils.findRequiredViewAsType(source, R.id.criticism_name, "field 'criticismName'", TextView.class);
    target.criticismTime = Utils.findRequiredViewAsType(source, R.id.criticism_time, "field 'criticismTime'", TextView.class);
    target.criticismContext = Utils.findRequiredViewAsType(source, R.id.criticism_context, "field 'criticismContext'", TextView.class);
    target.criticismShare = Utils.findRequiredViewAsType(source, R.id.criticism_share, "field 'criticismShare'", RelativeLayout.class);
    target.criticismCriticism = Utils.findRequiredViewAsType(source, R.id.criticism_criticism, "field 'criticismCriticism'", RelativeLayout.class);
    target.criticismZan = Utils.findRequiredViewAsType(source, R.id.criticism_zan, "field 'criticismZan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CriticismContextHolder target = this.target;
    // A second unbind throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.criticismHead = null;
    target.criticismName = null;
    target.criticismTime = null;
    target.criticismContext = null;
    target.criticismShare = null;
    target.criticismCriticism = null;
    target.criticismZan = null;
  }
}
