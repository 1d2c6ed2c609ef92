package com.welvoria.ll.git.base_logic.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's thread pools: one thread for disk work and one for network work, each in order (the
 * download sheet's diffs and the download rows' writes rely on running in the order they were
 * handed in), and the main thread.
 */
public class AppExecutors {

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    public AppExecutors() {
        diskIO = Executors.newSingleThreadExecutor(r -> new Thread(r, "app-disk-io"));
        networkIO = Executors.newSingleThreadExecutor(r -> new Thread(r, "app-network-io"));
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
