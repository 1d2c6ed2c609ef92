package com.quamemex.fq.listener;

public interface UploadListener {
    /**
     * The success code is an int while the failure code is a String, so the two cases are handled
     * separately.
     */
    void uploadSuccess(int code, String message);
    void uploadFail(String errorCode, String message);
}
