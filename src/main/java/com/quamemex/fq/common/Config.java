package com.quamemex.fq.common;

/**
 * App-wide constants and the flags pages use to know that their data must be loaded again.
 */
public class Config {

    /**
     * Folder (under the app's external cache or files dir) that holds the downloaded question
     * bank files.
     */
    public static final String QUESTION_DOWN_DIR = "questionDown";

    /**
     * How long fetched STS video credentials are reused, in milliseconds.
     */
    public static final long AUC_TIME = 30 * 60 * 1000L;

    /**
     * Shows the floating window with the server environment (test builds only).
     */
    public static boolean isShowFloatWindow = false;

    /**
     * Set after login or logout; the learn page, the "my" page and the course detail reload once
     * and reset their flag.
     */
    public static boolean isLoadDataAgainLearn = false;
    public static boolean isLoadDataAgainMy = false;
    public static boolean isLoadDataAgainCourseDetail = false;
}
