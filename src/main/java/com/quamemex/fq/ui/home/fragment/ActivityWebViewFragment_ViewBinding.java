/*
 * Fills the fragment's seven bound view fields from the inflated layout by ID and clears them
 * again on unbind.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.tencent.smtt.sdk.WebView;

public class ActivityWebViewFragment_ViewBinding implements Unbinder {
  private ActivityWebViewFragment target;

  /**
   * Each lookup finds the view by ID and casts it to the field's type; a missing view fails with
   * an exception naming the field, so the layout must contain all seven IDs.
   */
  public ActivityWebViewFragment_ViewBinding(ActivityWebViewFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.startText = Utils.findRequiredViewAsType(source, R.id.start_text, "field 'startText'", TextView.class);
    target.endText = Utils.findRequiredViewAsType(source, R.id.end_text, "field 'endText'", TextView.class);
    target.dialogBg = Utils.findRequiredViewAsType(source, R.id.dialog_bg, "field 'dialogBg'", RelativeLayout.class);
    target.centerTextContent = Utils.findRequiredViewAsType(source, R.id.center_text_content, "field 'centerTextContent'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  /**
   * The target is cleared first, so a second unbind throws IllegalStateException; nulling the
   * fields drops the fragment's references to the views.
   */
  @Override
  public void unbind() {
    ActivityWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;
    target.startText = null;
    target.endText = null;
    target.dialogBg = null;
    target.centerTextContent = null;
    target.progress = null;
  }
}
