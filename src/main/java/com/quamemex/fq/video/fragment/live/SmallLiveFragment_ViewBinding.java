/*
 * Binds the small player fragment's six views to its fields and releases them. Each lookup is
 * required and typed, so a layout missing one of these ids fails during construction instead of
 * leaving a null field.
 */
package com.quamemex.fq.video.fragment.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class SmallLiveFragment_ViewBinding implements Unbinder {
  private SmallLiveFragment target;

  public SmallLiveFragment_ViewBinding(SmallLiveFragment target, View source) {
    this.target = target;

    target.ivVideoDel = Utils.findRequiredViewAsType(source, R.id.iv_video_del, "field 'ivVideoDel'", ImageView.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", ConstraintLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.niceImageView = Utils.findRequiredViewAsType(source, R.id.niv_pic, "field 'niceImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // After unbind every field is null, which is why the fragment's player-state callback checks
    // tvName and ivPlay before using them. A second unbind throws IllegalStateException.
    SmallLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoDel = null;
    target.llPlay = null;
    target.ivPlay = null;
    target.rlHeader = null;
    target.tvName = null;
    target.niceImageView = null;
  }
}
