/*
 * No-argument callback signalling that a fragment's data load has finished.
 */
package com.quamemex.fq.listener;

public interface OnClassifyLeveListFragmentDataLoadFinish {
    void onDataLoadFinish();
}
