/*
 * Callback passing the AskBean and the text string of a clicked text.
 */
package com.quamemex.fq.listener;

import com.quamemex.fq.bean.AskBean;

public interface OnTextViewClickListener {
    void onTextClick(AskBean askBean,String text);
}
