/*
 * Callback that OnLimitClickHelper calls for each click it lets through.
 */
package com.quamemex.fq.helper;

import android.view.View;

public interface OnLimitClickListener {
    void onClick(View view);
}
