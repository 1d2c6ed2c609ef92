/*
 * Detects a double tap on a view and toggles a LinearLayout's height between a maximum and a
 * default. initDoubleClickListener installs this object as the view's touch listener, and every
 * ACTION_DOWN goes to onClick. onClick compares the time since the previous press with a 300 ms
 * window and, on a match, calls onDoubleClick to resize the layout. The toggle works only while
 * doClick is true, and a completed double tap sets it false again, so the caller re-arms it with
 * setDoClick(true) for each new toggle.
 */
package com.quamemex.fq.presenter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvoria.ll.git.base_logic.utils.LogUtils;

public class DoCourseDoubleClickPreser implements View.OnTouchListener {
    /**
     * Largest gap, in milliseconds, between two presses that still counts as a double tap.
     */
    private final long DOUBLE_TIME=300;
    private long lastClickTime = 0;
    private long currentTimeMillis;
    private View doubleClickView;
    private boolean doClick;
    private int defaultHeight;
    private int maxHeight;
    private String TAG="DoCourseDoubleClickPreser";
    private boolean isOpen=true;
    private int doubleClick=1;
    private LinearLayout linearLayout;
    public DoCourseDoubleClickPreser(View doubleClickView){
        LogUtils.e(TAG,"consture");
        this.doubleClickView=doubleClickView;
    }
    public void setDoClick(boolean doClick){
        this.doClick=doClick;
    }
    /**
     * The layout's params must be RelativeLayout.LayoutParams, because onDoubleClick casts them.
     * Call setMaxHeight and setdefaultHegiht first, since both heights start at 0.
     */
    public void initDoubleClickListener(Context context, LinearLayout linearLayout){
        this.linearLayout=linearLayout;
        doubleClickView.setOnTouchListener(this);
    }
    public void onClick(View v) {
        LogUtils.e(TAG,"ONCLICK**************"+doClick+"******"+linearLayout.getY()+"*********"+maxHeight);
        if(doClick){
            LogUtils.e(TAG,"ENTER CAN CLICK");
            // Moving the previous press into lastClickTime before reading the clock keeps exactly
            // the last two presses. Presses at 1000 ms and 1200 ms give a gap of 200, under 300,
            // so they count as a double tap.
            lastClickTime=currentTimeMillis;
            currentTimeMillis = System.currentTimeMillis();
            LogUtils.e(TAG,"time="+currentTimeMillis+"*****"+lastClickTime+"*****"+DOUBLE_TIME+"******"+(currentTimeMillis-lastClickTime));
            if ((currentTimeMillis -lastClickTime) < DOUBLE_TIME){
                //执行双击后的操作
                LogUtils.e(TAG,"click action down*******"+isOpen);
                onDoubleClick(v);
                // Clearing both times after a match stops a third quick press from pairing with
                // the second one.
                lastClickTime = 0;
                currentTimeMillis =0;
            }
        }
    }
    private void onDoubleClick(View v){
        // 根据当前位置在最大高度与默认高度之间切换
        RelativeLayout.LayoutParams rl;
        // Integer division applies. With maxHeight 800, a layout at y 500 is past 400 and is set
        // to 800 high, while one at y 300 is set to defaultHeight.
        if(linearLayout.getY()>maxHeight/2){
            isOpen=true;
        }else{
            isOpen=false;
        }
        rl = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        if(isOpen){
            rl.height=maxHeight;
        }else {
            rl.height=defaultHeight;
        }
        linearLayout.setLayoutParams(rl);
        LogUtils.e(TAG,""+maxHeight);
        doClick=false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        LogUtils.e(TAG,"MotionEvent******"+event.getAction());
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:{
                LogUtils.e(TAG,"MotionEvent******ACTION_DOWN");
                if(doubleClick>=2) {
                    doubleClick=1;
                }
                onClick(v);
                doubleClick++;

                break;
            }
            case MotionEvent.ACTION_BUTTON_PRESS:{
                LogUtils.e(TAG,"MotionEvent******ACTION_BUTTON_PRESS");
                break;
            }
            case MotionEvent.ACTION_UP:{
                LogUtils.e(TAG,"MotionEvent******ACTION_UP");
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view still runs its own touch and
        // click handling.
        return false;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setdefaultHegiht(int defaultHegiht) {
        this.defaultHeight = defaultHegiht;
    }
    public int getMaxHeight(){
        return this.maxHeight;
    }
}
