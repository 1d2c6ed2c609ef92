/*
 * Wires LiveDetailFragment's five view fields from the inflated source view and clears them again
 * on unbind: the live area, tab strip, pager, root layout and danmaku view. The constructor fails
 * at once through findRequiredViewAsType if an id is absent or has another type. unbind may run
 * only once; a second call throws IllegalStateException because target is already null.
 */
package com.quamemex.fq.video.fragment.live;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LiveDetailFragment_ViewBinding implements Unbinder {
  private LiveDetailFragment target;

  public LiveDetailFragment_ViewBinding(LiveDetailFragment target, View source) {
    this.target = target;

    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'danmakuView'", DanmakuView.class);
  }

  @Override
  public void unbind() {
    LiveDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLive = null;
    target.slideTab = null;
    target.viewPager = null;
    target.rlRoot = null;
    target.danmakuView = null;
  }
}
