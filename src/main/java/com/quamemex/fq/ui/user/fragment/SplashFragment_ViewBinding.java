/*
 * Binds SplashFragment's vpHome and rlSplash by id with optional lookups, so a layout that lacks
 * either view leaves that field null instead of throwing. unbind nulls both fields and throws if
 * it is called a second time.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public final class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.vpHome = Utils.findOptionalViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.rlSplash = Utils.findOptionalViewAsType(source, R.id.rl_splash, "field 'rlSplash'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // The null target marks bindings already cleared, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.rlSplash = null;
  }
}
