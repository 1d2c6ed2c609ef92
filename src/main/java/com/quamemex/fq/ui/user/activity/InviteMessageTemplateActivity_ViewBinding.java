/*
 * Binds the activity's title field to the required TitleView with id title under a root view,
 * which defaults to the window's decor view, and sets the field back to null on unbind; unbinding
 * twice throws IllegalStateException because target is cleared the first time.
 */
package com.quamemex.fq.ui.user.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class InviteMessageTemplateActivity_ViewBinding implements Unbinder {
  private InviteMessageTemplateActivity target;

  @UiThread
  public InviteMessageTemplateActivity_ViewBinding(InviteMessageTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteMessageTemplateActivity_ViewBinding(InviteMessageTemplateActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    InviteMessageTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
