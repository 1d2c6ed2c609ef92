/*
 * Holds an int event code plus an optional payload of type T; the constants name specific codes,
 * though the constructors accept any int.
 */
package com.quamemex.fq.rxBus;

import java.io.Serializable;

/**
 * Serializing an event also serializes data, so the payload must itself be serializable for that
 * to succeed.
 */
public class BaseEvent<T> implements Serializable{
    //关闭计算器
    public static final int CLOSE_CALCULATOR = 1;
    //刷新学习历史
    public static final int REFRESH_LEARN = 2;
    //刷新推荐课程
    public static final int REFRESH_RECOM_LEARN = 3;
    //刷新题库
    public static final int REFRESH_QUESTION_LIB = 4;
    //关闭题库模式1
    public static final int CLOSE_PRACTICE = 5;
    //隐藏加载时的brush
    public static final int HIDE_LOADING = 6;
    //设置完成
    public static final int SETTING_FINISH = 7;
    //关闭错题练习
    public static final int CLOSE_ERROR_PRACTICE = 8;
    //刷新收藏
    public static final int REFRESH_COLLECT = 9;
    //刷新错题
    public static final int REFRESH_ERROR = 16;
    private T data;
    private int eventCode = -1;
    public BaseEvent(int code) {
        // Delegates with null data, so getData() returns null for code-only events.
        this(code, null);
    }
    public BaseEvent(int code, T data) {
        this.eventCode = code;
        this.data = data;
    }
    public int getCode() {
        return eventCode;
    }
    public T getData() {
        return data;
    }
}
