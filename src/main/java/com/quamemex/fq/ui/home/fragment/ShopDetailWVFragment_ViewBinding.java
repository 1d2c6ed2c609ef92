/*
 * Looks up ShopDetailWVFragment's WebView and empty-state layout in the inflated view and assigns
 * them to its fields. unbind sets both fields back to null. There are no click handlers, so there
 * is nothing else to detach.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class ShopDetailWVFragment_ViewBinding implements Unbinder {
    private ShopDetailWVFragment target;

    @UiThread
    public ShopDetailWVFragment_ViewBinding(ShopDetailWVFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'webView'", WebView.class);
        target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailWVFragment target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.linEmpty = null;
    }
}
