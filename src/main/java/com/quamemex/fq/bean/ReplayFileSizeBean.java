/*
 * Holds a single file size as a long, 0 until set; no unit is fixed here.
 */
package com.quamemex.fq.bean;

public class ReplayFileSizeBean {

    private long fileSize;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
