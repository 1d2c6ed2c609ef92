/*
 * Groups three callback interfaces for a gesture lock view: one for each drawn gesture's match
 * result, one for the two-step password setting flow, and one for when unmatched attempts pass a
 * limit.
 */
package com.quamemex.fq.listener;

public interface GestureLockViewListener {

    /**
     * @Note 绘制手势的事件
     */
    public interface GestureEventListener {
        /**
         * @param matched 此密码是否能够匹配
         */
        void onGestureEvent(boolean matched);
    }

    /**
     * @Note 为设置手势密码的监听器
     */
    public interface GesturePasswordSettingListener {
        /**
         * @return 再次绘制的密码是否一致 , 通知绘制View更新状态，如果第一次输入的话通知下一次可以输入
         */
        boolean onFirstInputComplete(int len);


        void onSuccess();

        void onFail();
    }

    /**
     * @Note 未匹配超过边界
     */
    public interface GestureUnmatchedExceedListener {
        void onUnmatchedExceedBoundary();
    }

}
