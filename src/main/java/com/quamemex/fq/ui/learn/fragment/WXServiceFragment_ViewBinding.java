/*
 * Binds WXServiceFragment to its layout. title and ivPic are looked up as required typed views.
 * The save-code and copy-code views get no fields and are bound only to forward debounced clicks
 * to onViewClicked. unbind may run only once; it clears the fields and detaches both listeners.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class WXServiceFragment_ViewBinding implements Unbinder {
  private WXServiceFragment target;

  private View view7f09090e;

  private View view7f09082a;

  public WXServiceFragment_ViewBinding(final WXServiceFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // The two click views are held in the View fields only so unbind can remove their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.tv_save_code, "method 'onViewClicked'");
    view7f09090e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "method 'onViewClicked'");
    view7f09082a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXServiceFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivPic = null;

    view7f09090e.setOnClickListener(null);
    view7f09090e = null;
    view7f09082a.setOnClickListener(null);
    view7f09082a = null;
  }
}
