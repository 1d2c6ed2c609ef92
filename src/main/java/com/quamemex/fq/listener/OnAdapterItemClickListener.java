/*
 * Generic callback passing the clicked view and its typed model item.
 */
package com.quamemex.fq.listener;

import android.view.View;

public interface OnAdapterItemClickListener<T> {
    void onItemClick(View view, T model);
}
