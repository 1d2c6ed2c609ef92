/*
 * Assigns the fragment's container field from R.id.container and clears it in unbind, which may
 * run only once.
 */
package com.quamemex.fq.video.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class VideoTreeViewFragment_ViewBinding implements Unbinder {
  private VideoTreeViewFragment target;

  @UiThread
  public VideoTreeViewFragment_ViewBinding(VideoTreeViewFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTreeViewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
