/*
 * Single no-argument callback, goBuy, for triggering a buy action.
 */
package com.quamemex.fq.listener;

public interface OnBuyCourseListener {
    void goBuy();
}
