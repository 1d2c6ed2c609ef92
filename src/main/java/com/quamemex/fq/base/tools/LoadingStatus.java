/*
 * Integer page states that the view models post to page-status LiveData for observers to render.
 */
package com.quamemex.fq.base.tools;

//状态常量
public class LoadingStatus {
    public static final int SHOW_LOADING = 1;//显示Loading
    public static final int HIDE_LOADING = 2;//隐藏Loading
    public static final int SHOW_EMPTY = 3;//显示空布局
    public static final int SHOW_ERROR = 4;//显示错误布局
}
