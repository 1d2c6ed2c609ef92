/*
 * Share lifecycle callbacks: start, then failure with a message, cancel, or success.
 */
package com.quamemex.fq.listener;

public interface ShareListener {
    void shareStart();

    void shareFail(String message);

    void shareCancel();

    void shareSuccess();
}
