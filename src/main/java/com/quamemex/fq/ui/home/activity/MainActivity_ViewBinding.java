/*
 * Looks up six views of MainActivity's layout by id, stores them in the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set when it runs. The two-argument form
 * takes any root. No click handlers are attached here, so unbinding only drops view references.
 */
package com.quamemex.fq.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quamemex.fq.R;
import com.quamemex.fq.widget.CustomViewPager;
import com.quamemex.fq.widget.HomeTabView;

/**
 * Binds the @BindView fields and @OnClick methods declared in MainActivity (written in the style of
 * ButterKnife's generated code, whose processor does not run in this build).
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent from source
    // or the view has another type, so a layout change fails here at once.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", CustomViewPager.class);
    target.tabBottom = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'tabBottom'", HomeTabView.class);
    target.contentAudio = Utils.findRequiredViewAsType(source, R.id.content_audio, "field 'contentAudio'", FrameLayout.class);
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", LinearLayout.class);
    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", LinearLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.tabBottom = null;
    target.contentAudio = null;
    target.rlAudio = null;
    target.rlLive = null;
    target.rlVideo = null;
  }
}
