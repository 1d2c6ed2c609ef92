/*
 * Wires the seven view fields of a MyDownLoadAdapter.DownloadHolder to the views with matching ids
 * inside one row view, and clears them again. The constructor does every lookup at once, searching
 * under the given source view. The binding keeps the holder only between construction and unbind,
 * so unbind can run just once.
 */
package com.quamemex.fq.ui.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.NiceImageView;

public class MyDownLoadAdapter$DownloadHolder_ViewBinding implements Unbinder {
  private MyDownLoadAdapter.DownloadHolder target;

  public MyDownLoadAdapter$DownloadHolder_ViewBinding(MyDownLoadAdapter.DownloadHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view found is not of the
    // requested class, so the row layout must contain all seven ids.
    target.myDownloadRadiobt = Utils.findRequiredViewAsType(source, R.id.my_download_radiobt, "field 'myDownloadRadiobt'", CheckBox.class);
    target.myDownloadImage = Utils.findRequiredViewAsType(source, R.id.my_download_image, "field 'myDownloadImage'", NiceImageView.class);
    target.myDownloadTitle = Utils.findRequiredViewAsType(source, R.id.my_download_title, "field 'myDownloadTitle'", TextView.class);
    target.myDownloadNumber = Utils.findRequiredViewAsType(source, R.id.my_download_number, "field 'myDownloadNumber'", TextView.class);
    target.myDownloadSize = Utils.findRequiredViewAsType(source, R.id.my_download_size, "field 'myDownloadSize'", TextView.class);
    target.myDownloadShi = Utils.findRequiredViewAsType(source, R.id.my_download_shi, "field 'myDownloadShi'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDownLoadAdapter.DownloadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind fails the check
    // above instead of running again.
    this.target = null;

    target.myDownloadRadiobt = null;
    target.myDownloadImage = null;
    target.myDownloadTitle = null;
    target.myDownloadNumber = null;
    target.myDownloadSize = null;
    target.myDownloadShi = null;
    target.lin = null;
  }
}
