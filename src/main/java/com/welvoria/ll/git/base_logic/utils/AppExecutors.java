package com.welvoria.ll.git.base_logic.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's thread pools: one thread for disk work (in order), three for network work, and the
 * main thread.
 */
public class AppExecutors {

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    public AppExecutors() {
        diskIO = Executors.newSingleThreadExecutor(r -> new Thread(r, "app-disk-io"));
        networkIO = Executors.newFixedThreadPool(3, r -> new Thread(r, "app-network-io"));
        Handler main = new Handler(Looper.getMainLooper());
        mainThread = main::post;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
