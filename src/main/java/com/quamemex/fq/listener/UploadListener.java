package com.quamemex.fq.listener;

public interface UploadListener {
    /**
     * Success hands back the version and history id that the upload was given.
     */
    void uploadSuccess(int version, String historyId);
    void uploadFail(String errorCode, String message);
}
