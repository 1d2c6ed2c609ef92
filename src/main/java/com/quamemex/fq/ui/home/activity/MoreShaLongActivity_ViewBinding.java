/*
 * Looks up the title view by id in the given root view, or in the activity's window decor view
 * when no root is given, and stores it in the activity's title field; unbind clears that field
 * again.
 */
package com.quamemex.fq.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class MoreShaLongActivity_ViewBinding implements Unbinder {
  private MoreShaLongActivity target;

  public MoreShaLongActivity_ViewBinding(MoreShaLongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreShaLongActivity_ViewBinding(MoreShaLongActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    MoreShaLongActivity target = this.target;
    // A second unbind call throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
