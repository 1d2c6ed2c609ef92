/*
 * Binds PracticeVideoAnalysisActivity's player view and container from its layout under a given
 * root view, and clears both fields again on unbind.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.video.view.AliVodPlayerView;

public class PracticeVideoAnalysisActivity_ViewBinding implements Unbinder {
  private PracticeVideoAnalysisActivity target;

  public PracticeVideoAnalysisActivity_ViewBinding(PracticeVideoAnalysisActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeVideoAnalysisActivity_ViewBinding(PracticeVideoAnalysisActivity target,
      View source) {
    this.target = target;

    target.aliVodPlayerView = Utils.findRequiredViewAsType(source, R.id.alivod_player, "field 'aliVodPlayerView'", AliVodPlayerView.class);
    target.rlPaly = Utils.findRequiredViewAsType(source, R.id.rl_paly, "field 'rlPaly'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PracticeVideoAnalysisActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliVodPlayerView = null;
    target.rlPaly = null;
  }
}
