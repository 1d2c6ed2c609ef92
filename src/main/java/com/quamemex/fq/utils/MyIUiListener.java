package com.quamemex.fq.utils;

import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Turns the tauth SDK's share result into a toast for success, error or cancel. The constructor is
 * package-private, so only this package can create it.
 */
public class MyIUiListener implements IUiListener {
    MyIUiListener() {
    }

    @Override
    public void onComplete(Object o) {
        ToastUtils.show("分享成功!");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.show("分享失败!");

    }

    @Override
    public void onCancel() {
        ToastUtils.show("分享取消!");

    }


}
