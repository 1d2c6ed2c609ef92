/*
 * Binds the notice fragment's root layout by id and clears it on unbind. ButterKnife's
 * findRequiredViewAsType fails when the view is missing, and a second unbind throws
 * IllegalStateException.
 */
package com.quamemex.fq.video.fragment.live;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class LiveNoticeFragment_ViewBinding implements Unbinder {
  private LiveNoticeFragment target;

  public LiveNoticeFragment_ViewBinding(LiveNoticeFragment target, View source) {
    this.target = target;

    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootview = null;
  }
}
