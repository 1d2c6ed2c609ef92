/*
 * Process-wide singleton holding a stack of registered activities so they can be finished later,
 * either one instance or every instance of a class; entries leave the stack only through the two
 * killActivity methods, which also finish the activity unless it is already finishing.
 */
package com.quamemex.fq.calculator.base;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * 计算器各页面的栈，用来关闭指定页面。
 */
public class CalculatorActivityManager {

    private static volatile CalculatorActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private CalculatorActivityManager() {
    }

    /**
     * Double-checked locking; the volatile field makes the instance fully built before other
     * threads see it.
     */
    public static CalculatorActivityManager getInstance() {
        if (instance == null) {
            synchronized (CalculatorActivityManager.class) {
                if (instance == null) {
                    instance = new CalculatorActivityManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Null and duplicate adds are ignored, so registering the same activity twice keeps one
        // entry.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Removes the activity from the stack and finishes it if it is still running.
     */
    public void killActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity of the class on the stack.
     */
    public void killActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Matches the exact runtime class, so subclasses are not finished; iterator.remove
            // avoids a ConcurrentModificationException from removing during the loop.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
