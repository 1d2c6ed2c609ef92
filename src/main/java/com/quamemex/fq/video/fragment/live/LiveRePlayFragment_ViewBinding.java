/*
 * Connects the replay fragment's views to its fields. The constructor looks up each one by id in
 * the inflated view and casts it to the field's type, and unbind sets them all back to null. Every
 * lookup is required, so a layout missing any of these ids fails at binding time.
 */
package com.quamemex.fq.video.fragment.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LiveRePlayFragment_ViewBinding implements Unbinder {
  private LiveRePlayFragment target;

  public LiveRePlayFragment_ViewBinding(LiveRePlayFragment target, View source) {
    this.target = target;

    // rlLive through rlRootVideo are plain containers resolved by id; the cast to each declared
    // view class happens inside the lookup.
    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlRootVideo = Utils.findRequiredViewAsType(source, R.id.rl_root_video, "field 'rlRootVideo'", RelativeLayout.class);
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'danmakuView'", DanmakuView.class);
    target.loadingStatusBg = Utils.findRequiredViewAsType(source, R.id.loading_status_bg, "field 'loadingStatusBg'", ConstraintLayout.class);
    // errorBack is looked up under the id title, not an id that matches its name, and is typed as
    // TitleView.
    target.errorBack = Utils.findRequiredViewAsType(source, R.id.title, "field 'errorBack'", TitleView.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadErrorView'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LinearLayout.class);
    target.loadImage = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clears target first, so a second unbind throws instead of nulling the fields twice. After
    // unbind the fragment's view fields are null, and code that touches them must check for that.
    LiveRePlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLive = null;
    target.slideTab = null;
    target.viewPager = null;
    target.rlRoot = null;
    target.rlRootVideo = null;
    target.danmakuView = null;
    target.loadingStatusBg = null;
    target.errorBack = null;
    target.loadErrorView = null;
    target.loadingView = null;
    target.loadImage = null;
  }
}
