/*
 * Binds the fragment's views from the inflated layout into its fields, and sends clicks on the
 * note-edit icon and the sign button to onViewClicked through debouncing listeners. unbind
 * reverses all of it and may only run once.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.tencent.smtt.sdk.WebView;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View ivNoteEditView;

  private View signNameBtnView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    // The required lookups throw when the ID is missing or has the wrong type, and the description
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_note_edit, "field 'ivNoteEdit' and method 'onViewClicked'");
    target.ivNoteEdit = Utils.castView(view, R.id.iv_note_edit, "field 'ivNoteEdit'", ImageView.class);
    ivNoteEditView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_name_btn, "field 'signNameBtn' and method 'onViewClicked'");
    target.signNameBtn = Utils.castView(view, R.id.sign_name_btn, "field 'signNameBtn'", TextView.class);
    signNameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreeCardView = Utils.findRequiredViewAsType(source, R.id.agree_cardView, "field 'agreeCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.progress = null;
    target.webView = null;
    target.ivNoteEdit = null;
    target.flVideoContainer = null;
    target.signNameBtn = null;
    target.agreeCardView = null;

    ivNoteEditView.setOnClickListener(null);
    ivNoteEditView = null;
    signNameBtnView.setOnClickListener(null);
    signNameBtnView = null;
  }
}
