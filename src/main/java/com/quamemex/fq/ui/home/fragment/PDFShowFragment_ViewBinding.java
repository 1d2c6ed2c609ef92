/*
 * Binds PDFShowFragment's title and webView fields to the views with ids title and webview in the
 * given layout. If either view is missing or of the wrong type, binding fails with an error that
 * names the field.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class PDFShowFragment_ViewBinding implements Unbinder {
  private PDFShowFragment target;

  public PDFShowFragment_ViewBinding(PDFShowFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PDFShowFragment target = this.target;
    // Unbinding works only once: a second call throws, and the view fields are nulled so the
    // fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;
  }
}
