/*
 * Binds InviteLinkActivity's title field to the TitleView with id title, throwing if the layout
 * lacks it, and clears the field again on unbind; a second unbind throws IllegalStateException.
 */
package com.quamemex.fq.ui.user.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class InviteLinkActivity_ViewBinding implements Unbinder {
  private InviteLinkActivity target;

  @UiThread
  public InviteLinkActivity_ViewBinding(InviteLinkActivity target) {
    // Searches from the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteLinkActivity_ViewBinding(InviteLinkActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    InviteLinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
