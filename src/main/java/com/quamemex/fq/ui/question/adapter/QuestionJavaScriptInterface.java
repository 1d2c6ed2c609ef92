/*
 * Bridges calls from the question page's JavaScript into the app. Each exposed method forwards one
 * user action to the switch listener that the holder supplied at construction, and passes the
 * holder's current question where the action concerns a question. Because the listener is read
 * only once, a later change on the holder is not seen here. Every listener call is null-checked,
 * so with no listener the action is silently dropped.
 */
package com.quamemex.fq.ui.question.adapter;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.quamemex.fq.utils.PhotoPicUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

public class QuestionJavaScriptInterface {
    private int fromIndex;
    private QuestionRecyclePagerAdapterHolder pagerAdapterHolder;
    private QuestionViewPagerSwitchListener switchListener;

    public QuestionJavaScriptInterface(QuestionRecyclePagerAdapterHolder pagerAdapterHolder) {
        this.pagerAdapterHolder = pagerAdapterHolder;
        this.switchListener = pagerAdapterHolder.getQuestionViewPagerSwitchListener();
    }

    /**
     * WebView runs JavaScript-bridge methods on its own background thread, not the main thread.
     * The option id goes to switchNext unchanged, paired with whatever question the holder shows
     * at the moment of the call.
     */
    @JavascriptInterface
    public void choose(String optionId) {
        LogUtils.e("optionId=" + optionId);
        if (switchListener != null) {
            switchListener.switchNext(optionId, pagerAdapterHolder.getQuestion());
        }
    }

    @JavascriptInterface
    public void saveShortAnswer(String shortAnswer) {
        // The short answer is saved against the holder's current question, the same way a choice
        // is in choose.
        LogUtils.e("shortAnswer=" + shortAnswer);
        if (switchListener != null) {
            switchListener.saveShortAnswer(shortAnswer, pagerAdapterHolder.getQuestion());
        }
    }


    @JavascriptInterface
    public void hiddenLoading() {
        if (switchListener != null) {
            switchListener.hiddenLoading();
        }
    }

    /*预览大图*/
    @JavascriptInterface
    public void clickImage(String imgUrl) {
        // A null or empty URL returns early, so no preview is opened for it.
        if (TextUtils.isEmpty(imgUrl)) return;
        PhotoPicUtils.getInstance().seeBigImage(pagerAdapterHolder.getPracticeDetailActivity(), imgUrl);
    }

    /*点击试题解析*/
    @JavascriptInterface
    public void clickAnalysis() {
        if (switchListener != null) {
            switchListener.clickAnalysis(pagerAdapterHolder.getQuestion());
        }
    }

    /*播放视频*/
    @JavascriptInterface
    public void clickVideo(String url) {
        // An empty URL is dropped here, before the listener is consulted, so playVideo never
        // receives one.
        if (TextUtils.isEmpty(url)) return;
        if (switchListener != null) {
            switchListener.playVideo(url);
        }
    }

}
