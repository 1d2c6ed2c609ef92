/*
 * Callback handing over the Node that was clicked in a tree.
 */
package com.quamemex.fq.listener;

import com.quamemex.fq.bean.Node;

public interface OnClickTreeListener {
    void onClickTree(Node node);
}
