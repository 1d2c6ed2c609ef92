/*
 * Looks up the fragment's WebView, ProgressBar and TextView in the inflated layout by id and
 * assigns them to its fields. Lookup throws if a view is missing or of another type. unbind nulls
 * the fields again.
 */
package com.quamemex.fq.ui.question.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class PracticeDetailFragment_ViewBinding implements Unbinder {
  private PracticeDetailFragment target;

  public PracticeDetailFragment_ViewBinding(PracticeDetailFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressHorizontal = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressHorizontal'", ProgressBar.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeDetailFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressHorizontal = null;
    target.tvInfo = null;
  }
}
