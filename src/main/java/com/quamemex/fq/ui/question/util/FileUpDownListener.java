package com.quamemex.fq.ui.question.util;

/**
 * 上传文件的回调
 */
public interface FileUpDownListener {

    /**
     * 上传完成时
     * @param percent
     * @param body
     */
    void success(int percent,String body);

    /**
     * This failure callback carries a url and a path, not an error or exception.
     */
    void fail(String url,String path);

    void onstart();

}
