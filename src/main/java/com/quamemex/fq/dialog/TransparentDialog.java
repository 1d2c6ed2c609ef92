/*
 * A Dialog subclass that only applies the transparent_style theme; its onCreate adds nothing
 * beyond Dialog's own setup.
 */
package com.quamemex.fq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.quamemex.fq.R;

public class TransparentDialog extends Dialog {

    public TransparentDialog(Context context) {
        super(context, R.style.transparent_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
