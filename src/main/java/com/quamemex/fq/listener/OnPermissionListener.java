/*
 * Reports a permission request's outcome through separate success and failure callbacks.
 */
package com.quamemex.fq.listener;

public interface OnPermissionListener {
    void requestSuccess();

    void requestFailed();
}
