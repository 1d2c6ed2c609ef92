/*
 * Runs the countdown for a timed test, or reports the time already used in an untimed one, and
 * sends progress to the listener set with setCallBackListener. onTestQuestionBeanLoadSuccess reads
 * the exam length from the question data and the used time from the earlier result. It then either
 * starts a CountDownTimer on the UI thread or calls onReadLocalTimeSuccess directly. isSaveTime
 * records which mode was chosen, and onClearTime and onDestory read it to decide whether a timer
 * must be cancelled.
 */
package com.quamemex.fq.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.TestQuestionBean;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DoClassSaveTimePresenter {
    /**
     * Must be an Activity: the timed paths cast it to Activity to post work with runOnUiThread.
     */
    private Context context;
    private String TAG="DoClassSaveTimePresenter";
    private CountDownTimer timer;
    /**
     * Set true only in untimed mode (examTime 0 or no question data); it stays false while a
     * countdown runs.
     */
    private boolean isSaveTime;
    private onDoClassSaveTimeCallBackListener callBackListener;
    private TestQuestionBean data;
    private FinishedTestDetailBean bean;
    public DoClassSaveTimePresenter(Context context,TestQuestionBean data,FinishedTestDetailBean bean){
        this.context=context;
        this.bean=bean;
        this.data=data;
    }
    /**
     * Set the listener before this call. The untimed branches invoke it synchronously and skip it
     * when it is null.
     */
    public void onTestQuestionBeanLoadSuccess(){
        LogUtils.e(TAG,"begin");
        long examTime;
        long minutes=0;
        if (data != null) {
            examTime=data.getExamTime();
            long consumeTime=0;
            if (bean != null) {
                consumeTime = bean.getConsumeTime();
            }
            if (examTime > 0) {
                // examTime is treated as minutes and consumeTime as seconds, giving milliseconds
                // left. For example, examTime 30 and consumeTime 600 give (1800 - 600) * 1000 =
                // 1,200,000 ms, a 20 minute countdown. examTime 10 with consumeTime 700 gives
                // -100,000 and falls to the else branch.
                minutes = (examTime * 60 - consumeTime) * 1000;
            }
            final long finalConsumeTime = consumeTime;
            LogUtils.e(TAG,"examTime="+examTime);
            LogUtils.e(TAG,"minutes="+minutes);
            LogUtils.e(TAG,"consumeTime="+consumeTime);
            final long finalMinutes = minutes;
            if (finalMinutes>0) {
                final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                // Formatting the remaining milliseconds as a GMT+0 date turns them into a clock
                // reading: 1,200,000 ms prints as 00:20:00, not shifted by the device time zone.
                format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Date date = new Date();
                        // Created inside runOnUiThread because CountDownTimer delivers onTick and
                        // onFinish on the looper of the thread that created it, which keeps
                        // callbacks on the main thread. It ticks every 1000 ms.
                        timer = new CountDownTimer(finalMinutes, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // One Date object is reused for every tick instead of allocating a
                                // new one.
                                date.setTime(millisUntilFinished);
                                String countTime = format.format(date);
                                if (callBackListener != null) {
                                    // The consumeTime passed on each tick is the time used before
                                    // this countdown began, not the time elapsed during it.
                                    callBackListener.onCountTimeStart(countTime, finalConsumeTime);
                                }
                            }

                            @Override
                            public void onFinish() {
                                if (callBackListener != null) {
                                    LogUtils.e(TAG, "in this finishData");
                                    callBackListener.onCountTimerFinish();
                                }
                            }
                        };
                        timer.start();
                    }
                });
            }else{
                // Only examTime 0 switches to untimed mode. A timed exam with no time left finishes
                // at once; a negative examTime gets no callback at all.
                if(examTime==0){
                    isSaveTime=true;
                    if (callBackListener!=null){
                        LogUtils.e(TAG,"GET-----bbb>"+consumeTime);
                        callBackListener.onReadLocalTimeSuccess(consumeTime);
                    }
                }else if (examTime > 0 && callBackListener != null) {
                    ((Activity) context).runOnUiThread(() -> callBackListener.onCountTimerFinish());
                }
            }
        }else{
            // Without question data there is no exam length, so the test is treated as untimed
            // with zero time used.
            isSaveTime=true;
            if (callBackListener!=null){
                LogUtils.e(TAG,"GET-----aaa>"+0);
                callBackListener.onReadLocalTimeSuccess(0);
            }
        }


    }
    public void onClearTime(){
        LogUtils.e(TAG,"timer**********ClearTime");
        // Untimed mode never creates a timer, so only timed mode has something to cancel. timer is
        // also still null until the posted Runnable has run.
        if (!isSaveTime) {
            if (timer!=null) {
                timer.cancel();
            }
        }
    }




    public void onDestory(Long timers){
        LogUtils.e(TAG,"timer**********onDestory");
        // In untimed mode the passed time is only logged. In timed mode the countdown is
        // cancelled, so no more ticks or finish callback arrive.
        if(isSaveTime){
            LogUtils.e(TAG,"SAVE----->"+timers);
        }else{
            if (timer!=null) {
                timer.cancel();
            }
        }

    }


    public void setCallBackListener(onDoClassSaveTimeCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public interface onDoClassSaveTimeCallBackListener {
        void onCountTimeStart(String time, long consumeTime);

        void onCountTimerFinish();
        void  onReadLocalTimeSuccess(long generateTime);

    }
}
