/*
 * No-op IBaseView implementation: every callback is empty, so a subclass overrides only the
 * callbacks it needs.
 */
package com.quamemex.fq.base;

public class BaseView implements IBaseView {
    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFailed(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void againLogin() {

    }

    @Override
    public void notLogin() {

    }

    @Override
    public void showEmpty(int... resId) {

    }

    @Override
    public void showEmpty(int icon, int text) {

    }
}
