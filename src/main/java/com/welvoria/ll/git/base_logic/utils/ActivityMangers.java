package com.welvoria.ll.git.base_logic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open activities that registered themselves (addActivity in onCreate,
 * finishActivity(this) in onDestroy), oldest at index 0.
 */
public class ActivityMangers {

    private static volatile ActivityMangers instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityMangers() {
    }

    public static ActivityMangers getAppManager() {
        if (instance == null) {
            synchronized (ActivityMangers.class) {
                if (instance == null) {
                    instance = new ActivityMangers();
                }
            }
        }
        return instance;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /** Takes the activity off the stack and finishes it (if it is not finishing already). */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open activity of that class. */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Finishes the activity {@code index} places from the top (1 is the top one) and keeps the
     * others.
     */
    public synchronized void popStackByIndex(int index) {
        int position = activityStack.size() - index;
        if (index < 1 || position < 0) return;
        finishActivity(activityStack.get(position));
    }

    /** Leaves the app: every activity is finished. */
    public void AppExit() {
        finishAllActivity();
    }

    /** Starts the app again from its launcher activity, on a new task. */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getAppManager().finishAllActivity();
        context.startActivity(intent);
    }
}
