package com.welvoria.ll.git.base_logic.bean;

import java.io.Serializable;

/**
 * The envelope of every server answer: {@code code} 1 success, 0 refused (see {@code msg}),
 * -1 login expired, -99 / 502 maintenance (with the {@code url} that is down); {@code data} the
 * payload.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;
    private String url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
