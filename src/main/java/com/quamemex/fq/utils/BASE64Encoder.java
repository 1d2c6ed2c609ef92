package com.quamemex.fq.utils;

import android.util.Base64;

/**
 * Base64 text of bytes, on one line (used to pass a document url to the PDF viewer page).
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
