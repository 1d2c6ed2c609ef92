package com.welvoria.ll.git.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app goes to the background (0: no activity started any more) and
 * comes back to the foreground (1: the first activity started again). Registered on the
 * Application by the base init().
 */
public class AppBackgroundListener implements Application.ActivityLifecycleCallbacks {

    public static final int STATE_BACKGROUND = 0;
    public static final int STATE_FOREGROUND = 1;

    public interface OnAppBackgroundListener {
        void onStateChanged(int state);
    }

    private static volatile AppBackgroundListener instance;

    private final List<OnAppBackgroundListener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount = 0;
    private boolean changingConfig = false;
    private Application registeredApp;

    public static AppBackgroundListener getInstance() {
        if (instance == null) {
            synchronized (AppBackgroundListener.class) {
                if (instance == null) {
                    instance = new AppBackgroundListener();
                }
            }
        }
        return instance;
    }

    private AppBackgroundListener() {
    }

    /** Starts watching the activities of {@code app} (once per Application). */
    public synchronized void register(Application app) {
        if (registeredApp == app) return;
        if (registeredApp != null) registeredApp.unregisterActivityLifecycleCallbacks(this);
        registeredApp = app;
        startedCount = 0;
        app.registerActivityLifecycleCallbacks(this);
    }

    public synchronized void unregister(Application app) {
        if (registeredApp != app) return;
        app.unregisterActivityLifecycleCallbacks(this);
        registeredApp = null;
        startedCount = 0;
    }

    /** Adds a listener; every added listener hears every change. */
    public void setOnAppBackgroundListener(OnAppBackgroundListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void notifyState(int state) {
        for (OnAppBackgroundListener listener : listeners) {
            try {
                listener.onStateChanged(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && !changingConfig) notifyState(STATE_FOREGROUND);
        changingConfig = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) startedCount--;
        // A configuration change restarts the activity at once; it is not a trip to the background.
        changingConfig = activity.isChangingConfigurations();
        if (startedCount == 0 && !changingConfig) notifyState(STATE_BACKGROUND);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
