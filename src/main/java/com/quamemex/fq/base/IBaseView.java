package com.quamemex.fq.base;

/**
 * MVP view: the callbacks every presenter may send to its page.
 */
public interface IBaseView {

    void showLoading(String tag);

    void hideLoading();

    void showFailed(String msg);

    void showError(String msg);

    /**
     * The session was renewed with the stored certificate; the page reloads.
     */
    void againLogin();

    /**
     * The session could not be renewed; the page shows its logged-out state.
     */
    void notLogin();

    void showEmpty(int... resId);

    void showEmpty(int icon, int text);
}
