/*
 * Single-method callback signalling that a data load has finished.
 */
package com.quamemex.fq.listener;

public interface LoadDataFinishListener {
    void loadDataFinish();
}
