/*
 * Lets a caller pull the current time from an implementer as a string.
 */
package com.quamemex.fq.listener;

public interface OnGetCurrentTimeListener {
    String getCurrentTime();
}
