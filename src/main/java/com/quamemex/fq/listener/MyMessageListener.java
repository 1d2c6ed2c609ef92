/*
 * Singleton that holds one OnMyMessageListener so one component can register a getMessage callback
 * and another can fetch and trigger it. The instance is created lazily under a class lock on the
 * first getInstance call, and each setOnMyMessageListener call overwrites the stored listener
 * rather than adding to it.
 */
package com.quamemex.fq.listener;

public class MyMessageListener {
    private static MyMessageListener mInstance;

    private MyMessageListener.OnMyMessageListener onMyMessageListener;

    private MyMessageListener() {
    }

    public static MyMessageListener getInstance() {
        if (mInstance == null) {
            synchronized (MyMessageListener.class) {
                if (mInstance == null) {
                    mInstance = new MyMessageListener();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the listener stored by setOnMyMessageListener, or null if none has been set.
     */
    public MyMessageListener.OnMyMessageListener getOnMyMessageListener() {
        return onMyMessageListener;
    }

    public void setOnMyMessageListener(MyMessageListener.OnMyMessageListener onMyMessageListener) {
        this.onMyMessageListener = onMyMessageListener;
    }

    public interface OnMyMessageListener {

        void getMessage();
    }
}
