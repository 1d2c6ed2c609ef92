/*
 * Process-wide registry of countdown timers kept in two separate SparseArray groups keyed by int.
 * Callers add timers by key and read the groups back through the getters; each destroy method
 * empties its group and sets it to null, and the next add recreates it, so a getter called after
 * destroy and before any add returns null.
 */
package com.quamemex.fq.helper;

import android.util.SparseArray;

public class CrowdTimeHelper {

    private static CrowdTimeHelper mInstance;
    private SparseArray<MyCountDownTimer> timesOne;
    private SparseArray<MyCountDownTimer> timesTwo;

    public CrowdTimeHelper() {
        timesOne = new SparseArray<>();
        timesTwo = new SparseArray<>();
    }
    public static CrowdTimeHelper getInstance() {
        if (mInstance == null) {
            synchronized (CrowdTimeHelper.class) {
                if (mInstance == null) {
                    mInstance = new CrowdTimeHelper();
                }
            }
        }
        return mInstance;
    }

    public void addTimesOne(int key, MyCountDownTimer timer) {
        if (timesOne == null) {
            timesOne = new SparseArray<>();
        }
        // put replaces any timer already stored under the same key without stopping or cancelling
        // the old one.
        timesOne.put(key, timer);
    }

    public SparseArray<MyCountDownTimer> getTimesOne() {
        return timesOne;
    }

    public void addTimesTwo(int key, MyCountDownTimer timer) {
        if (timesTwo == null) {
            timesTwo = new SparseArray<>();
        }
        timesTwo.put(key, timer);
    }

    public SparseArray<MyCountDownTimer> getTimesTwo() {
        return timesTwo;
    }

    public void destroyTimeOne (){
        if (timesOne != null) {
            timesOne.clear();
            timesOne = null;
        }
    }
    public void destroyTimeTwo (){
        if (timesTwo != null) {
            timesTwo.clear();
            timesTwo = null;
        }
    }
}
