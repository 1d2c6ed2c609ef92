/*
 * Downloads course catalogues, test papers, a user's saved answers and course statistics from two
 * object stores, served by AliOssUtil and HuaWeiOssUtil, and uploads answer records and statistics
 * back as Gson JSON. Each public entry point picks a store from isAliFirst or isAliFirstUpload,
 * gets a QuestionPowerBean credential from the QuestionWareUtils cache or from SingleHttp, builds
 * an object path and starts the transfer. Failure handlers call the entry points again, switching
 * to the other store and, for versioned data, stepping the version down. Control circles between
 * the Ali and HuaWei methods until a result arrives, a loop counter passes maxLoopCout or the
 * version runs out. Counters, store flags and the last catalogue and test paper beans live on the
 * one shared instance, so overlapping requests share them.
 */
package com.quamemex.fq.ui.question.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.BothCollectQuestionSummaryBean;
import com.quamemex.fq.bean.BothFinishedAnsweredBean;
import com.quamemex.fq.bean.BothFinishedTestDetailBean;
import com.quamemex.fq.bean.BothFinishedTestGroupBean;
import com.quamemex.fq.bean.BothFinishedTestStatisticsBean;
import com.quamemex.fq.bean.BothQuestionCollectBean;
import com.quamemex.fq.bean.BothQuestionCourseStatisticesBean;
import com.quamemex.fq.bean.BothQuestionErrorBean;
import com.quamemex.fq.bean.BothQuestionSummaryBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseBean;
import com.quamemex.fq.bean.QuestionPowerBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.DownLoadListener;
import com.quamemex.fq.listener.UploadListener;
import com.quamemex.fq.oss.util.AliOssUtil;
import com.quamemex.fq.oss.util.HuaWeiOssUtil;
import com.quamemex.fq.utils.KeyParamters;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class QuesitonFileUtil {

    /**
     * Single shared instance created by getInstance. It is volatile so that the double-checked
     * locking there hands other threads a fully constructed object. Because there is only one
     * instance, every counter, flag and saved bean below is shared by all callers and by all
     * requests in flight.
     */
    private static volatile QuesitonFileUtil mInstance;
    private String TAG = "QuesitonFileUtil";
    /**
     * Catalogue and test paper from the most recent getTestPaperInfo or getAskInfo call.
     * downAliOssTestDetail copies them when a download starts. The upload retries and
     * uploadCourseStatistic read them directly, so a newer request replaces what an older
     * request's retry will use.
     */
    private QuestionCatalogueBean catalogueBean;
    private QuestionTestPaperBean testPaperBean;
    /**
     * Store the download entry points try first: 1 starts with the Ali methods and any other value
     * with the HuaWei ones. The failure handlers also test for 2. With a value that is neither 1
     * nor 2, the catalogue and test paper fallbacks end with an error instead of switching stores.
     */
    private int isAliFirst = 1;
    /**
     * Same choice for uploads: 1 starts with getUploadAliPower and anything else with
     * getUploadHuaWeiPower. The upload failure handlers only compare it with 1.
     */
    private int isAliFirstUpload = 1;
    /**
     * Limit shared by getTestPaperLoopCount, getCatalogueCount, getAskInfoLoopCount and both
     * upload counters. Downloads test counter <= maxLoopCout, so with a limit of 2 and a start of
     * 1 the counted side retries at 1 and 2 and stops at 3. Uploads stop when the counter equals
     * the limit, so they allow one counted retry instead of two.
     */
    private int maxLoopCout = 2;
    /**
     * Counted test paper retries. Only getTestPaperInfo called with isfirst true resets it to 1.
     * The fallbacks pass false, so the count carries across every version step of one request.
     */
    private int getTestPaperLoopCount = 1;
    /**
     * Counted catalogue retries, reset to 1 by getCourseCatalogue.
     */
    private int getCatalogueCount = 1;
    /**
     * Counted saved-answer retries, reset to 1 by getAskInfo once user info is present.
     */
    private int getAskInfoLoopCount = 1;
    /**
     * Counted answer-record upload retries, reset to 1 by uploadQuestionRecord.
     * upLoadCourseStatisticLoopCount does the same job for uploadCourseStatistic.
     */
    private int upLoadAnswerLoopCount = 1;
    private int upLoadCourseStatisticLoopCount = 1;
    /**
     * Sentinel that getAskInfoPath and getCourseStatisticPath return when the user id is 0.
     * Callers compare the path with equals(errorinfo) and pass this text to getAnswerFinish
     * instead of downloading.
     */
    private String errorinfo = "用户信息丢失，请稍后重试";
    /**
     * Number of 400 ms waits that getCourseStatisticInfo has spent on missing user info;
     * errorAskLoopCount counts the same for getAskInfo. Nothing in this class lowers either count;
     * only the setters do. Once maxErrorLoopCount is used up, later calls give up at once while
     * user info is still missing.
     */
    private int errorLoopCount = 0;
    private int errorAskLoopCount = 0;
    /**
     * Cap on those waits: 5 tries at 400 ms each, about two seconds in all before the listener
     * gets getAnswerFinish(null, null).
     */
    private int maxErrorLoopCount = 5;
    /**
     * Version of the last download started. The download handlers base their next attempt on
     * their own copy of it.
     */
    private int currentVersion;

    public int getErrorAskLoopCount() {
        return errorAskLoopCount;
    }

    /**
     * The only way to give getAskInfo a fresh wait budget, because the class itself never lowers
     * errorAskLoopCount.
     */
    public void setErrorAskLoopCount(int errorAskLoopCount) {
        this.errorAskLoopCount = errorAskLoopCount;
    }

    public int getErrorLoopCount() {
        return errorLoopCount;
    }

    /**
     * The only way to give getCourseStatisticInfo a fresh wait budget for user info.
     */
    public void setErrorLoopCount(int errorLoopCount) {
        this.errorLoopCount = errorLoopCount;
    }

    public int getIsAliFirstUpload() {
        return isAliFirstUpload;
    }

    /**
     * Read when an upload starts and again inside its failure handlers, so a change while an
     * upload is retrying alters which side does the counting.
     */
    public void setIsAliFirstUpload(int isAliFirstUpload) {
        this.isAliFirstUpload = isAliFirstUpload;
    }

    public int getMaxLoopCout() {
        return maxLoopCout;
    }

    /**
     * Changes the limit for all five retry counters at once, including transfers that are already
     * retrying.
     */
    public void setMaxLoopCout(int maxLoopCout) {
        this.maxLoopCout = maxLoopCout;
    }

    public int getUpLoadAnswerLoopCount() {
        return upLoadAnswerLoopCount;
    }

    /**
     * The upload methods reset this to 1 themselves, so a value set here lasts only until the next
     * upload starts.
     */
    public void setUpLoadAnswerLoopCount(int upLoadAnswerLoopCount) {
        this.upLoadAnswerLoopCount = upLoadAnswerLoopCount;
    }

    public int getUpLoadCourseStatisticLoopCount() {
        return upLoadCourseStatisticLoopCount;
    }

    public void setUpLoadCourseStatisticLoopCount(int upLoadCourseStatisticLoopCount) {
        this.upLoadCourseStatisticLoopCount = upLoadCourseStatisticLoopCount;
    }

    public int getIsAliFirst() {
        return isAliFirst;
    }

    /**
     * Read by every download entry point and by every download failure handler, so it takes effect
     * on retries that are already running.
     */
    public void setIsAliFirst(int isAliFirst) {
        this.isAliFirst = isAliFirst;
    }

    /**
     * Double-checked locking. The unsynchronized null check skips the lock once the instance
     * exists. The second check inside the lock stops two threads that both saw null from creating
     * two instances.
     */
    public static QuesitonFileUtil getInstance() {
        if (mInstance == null) {
            synchronized (QuesitonFileUtil.class) {
                if (mInstance == null) {
                    mInstance = new QuesitonFileUtil();
                }
            }
        }

        return mInstance;
    }


    /**
     * Starts a catalogue download for bean. getCatalogueCount is reset first so that the cycle
     * between stores gets its full budget. Any exception thrown while starting, such as one from a
     * null bean, is printed and swallowed, and the listener then gets no callback from this call.
     */
    public void getCourseCatalogue(Context context, QuestionCourseBean bean, GetAnsweredInfoListener getAnsweredInfoListener, int currentType) {
        getCatalogueCount = 1;
        if (isAliFirst == 1) {
            try {
                getAliPowerLib(context, bean, getAnsweredInfoListener, currentType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                getHuaWeiPowerLib(context, bean, getAnsweredInfoListener, currentType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Entry point for a test paper, and the re-entry point for every test paper fallback. loadType
     * 0 follows isAliFirst, 1 forces Ali and any other value forces HuaWei. Both beans are also
     * saved in the fields for later retries and uploads.
     */
    public void getTestPaperInfo(Context context, String courseId, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, GetAnsweredInfoListener getAnsweredInfoListener, int version, int loadType, int currentType, boolean isfirst) {
        catalogueBean = questionCatalogueBean;
        testPaperBean = questionTestPaperBean;
        if (isfirst) {
            getTestPaperLoopCount = 1;
        }
        // Cache key version_categoryId_examId: version 3, category 12 and exam 45 give "3_12_45".
        // The download methods store their result under this same key. Each retry comes back
        // through here with its own version, so a version that is already cached is answered
        // without a download.
        String answered = version + "_" + questionCatalogueBean.getCategoryId() + "_" + questionTestPaperBean.getExamId();
        String cacheData = TkSPUtils.getString(answered, "");
        // A non-empty cached string is returned at once, with no credential lookup and no network
        // call.
        if (!TextUtils.isEmpty(cacheData)) {
            getAnsweredInfoListener.getAnswerFinish(cacheData, null);
        } else {
            // Built from exam id, course id, version, category id and exam create time. Its
            // toString() is handed down as the encryptedKey argument of the download.
            KeyParamters parameter = new KeyParamters(
                    questionTestPaperBean.getExamId(),
                    courseId,
                    version,
                    questionCatalogueBean.getCategoryId(),
                    questionTestPaperBean.getExamCreateTime()
            );
            // The fallbacks never use 0. They pass 1 to reach the Ali methods and 2 to reach the
            // HuaWei ones, whatever isAliFirst says.
            if (loadType == 0) {
                if (isAliFirst == 1) {
                    try {
                        getAliTestPower(courseId, context, getAnsweredInfoListener, null, parameter.toString(), version, answered, null, questionCatalogueBean, questionTestPaperBean, currentType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        getHuaWeiTestPower(courseId, context, getAnsweredInfoListener, null, parameter.toString(), version, answered, null, questionCatalogueBean, questionTestPaperBean, currentType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (loadType == 1) {
                try {
                    getAliTestPower(courseId, context, getAnsweredInfoListener, null, parameter.toString(), version, answered, null, questionCatalogueBean, questionTestPaperBean, currentType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    getHuaWeiTestPower(courseId, context, getAnsweredInfoListener, null, parameter.toString(), version, answered, null, questionCatalogueBean, questionTestPaperBean, currentType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Fetches the user's saved answers for one test paper. Their path contains the user id, so the
     * method first waits for AppUtils user info. While the info is null or its id is 0, the method
     * schedules itself again after 400 ms, up to maxErrorLoopCount times counted by
     * errorAskLoopCount.
     */
    public void getAskInfo(Context context, String courseId, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, GetAnsweredInfoListener getAnsweredInfoListener, Integer version, String historyId, int learnVersion, int currentType) {
        if (AppUtils.getUserInfoBean() == null || AppUtils.getUserInfoBean().getId() == 0) {
            if (errorAskLoopCount < maxErrorLoopCount) {
                errorAskLoopCount++;
                // Observable.timer emits one value after the delay, by default on RxJava's
                // computation scheduler, so the repeated call runs on that thread and not on the
                // caller's.
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                getAskInfo(context, courseId, questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, version, historyId, learnVersion, currentType);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                return;
            } else {
                // Out of wait budget: the listener gets null data and a null message, the same
                // pair getCourseStatisticInfo returns for version 0.
                getAnsweredInfoListener.getAnswerFinish(null, null);
            }
            return;
        }
        // Saved so that the upload retries, which read the fields, build their paths from this
        // paper.
        this.catalogueBean = questionCatalogueBean;
        this.testPaperBean = questionTestPaperBean;
        // Fresh budget for this request's store-switching cycle. The count is spent only on the
        // side that acts as the fallback.
        getAskInfoLoopCount = 1;
        if (isAliFirst == 1) {
            getAliPower(courseId, context, getAnsweredInfoListener, null, null, version, historyId, learnVersion, questionCatalogueBean, questionTestPaperBean, null, currentType);
        } else {
            getHuaWeiPower(courseId, context, getAnsweredInfoListener, null, null, version, historyId, learnVersion, questionCatalogueBean, questionTestPaperBean, null, currentType);
        }
    }

    /**
     * Fetches the user's course report for one record version. It is also the re-entry point for
     * the statistics fallbacks, which pass isToNet true, a null bothCourseStat and the same or a
     * lower version. Each re-entry goes through the user-info wait again.
     */
    public void getCourseStatisticInfo(Context context, String courseId, int version, GetAnsweredInfoListener getAnsweredInfoListener, String historyId, boolean isToNet, String bothCourseStat, int learnVersion, int isCurrentAliFirst, int currentType) {
        LogUtils.e("staticInfo****** beforesend", version + "*****");
        // Version 0 ends the request with getAnswerFinish(null, null). A chain of 404 step-downs
        // finishes here.
        if (version == 0) {
            if (getAnsweredInfoListener != null) {
                getAnsweredInfoListener.getAnswerFinish(null, null);
            }
            return;
        } else {
            // The cache is read only when bothCourseStat is non-empty and isToNet is false. Course
            // "c1", bothCourseStat "s", learnVersion 2 and version 5 give the key
            // "c1_s_learnVersion2recordVersion_5". The fallbacks pass null here, so they always go
            // to the network.
            if (!TextUtils.isEmpty(bothCourseStat)) {
                String cacheData = TkSPUtils.getString(courseId + "_" + bothCourseStat + "_learnVersion" + learnVersion + "recordVersion_" + version, "");

                if (!TextUtils.isEmpty(cacheData) && isToNet == false) {
                    getAnsweredInfoListener.getAnswerFinish(cacheData, null);
                    return;
                }
                LogUtils.e("staticInfo******", version + "*****");
            }
        }

        // Same 400 ms wait as in getAskInfo, but counted by errorLoopCount. The two budgets are
        // separate.
        if (AppUtils.getUserInfoBean() == null || AppUtils.getUserInfoBean().getId() == 0) {
            if (errorLoopCount < maxErrorLoopCount) {
                errorLoopCount++;
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                getCourseStatisticInfo(context, courseId, version, getAnsweredInfoListener, historyId, isToNet, bothCourseStat, learnVersion, isCurrentAliFirst, currentType);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                return;
            } else {
                getAnsweredInfoListener.getAnswerFinish(null, null);
            }
            return;
        }
        // isCurrentAliFirst 0 defers to isAliFirst, 1 forces Ali and any other value forces
        // HuaWei. The fallbacks pass 1 or 2 to send the next attempt to the other store while
        // isAliFirst keeps its value.
        if (isCurrentAliFirst == 0) {
            if (isAliFirst == 1) {
                getAliPower(courseId, context, getAnsweredInfoListener, null, null, version, historyId, learnVersion, null, null, null, currentType);
            } else {
                getHuaWeiPower(courseId, context, getAnsweredInfoListener, null, null, version, historyId, learnVersion, null, null, null, currentType);
            }
        } else {
            if (isCurrentAliFirst == 1) {
                getAliPower(courseId, context, getAnsweredInfoListener, null, null, version, historyId, learnVersion, null, null, null, currentType);
            } else {
                getHuaWeiPower(courseId, context, getAnsweredInfoListener, null, null, version, historyId, learnVersion, null, null, null, currentType);
            }
        }
    }


    /**
     * HuaWei side of a test paper download. A null result and a failed download take the same
     * decisions. If HuaWei went first (isAliFirst 2), Ali is tried at the same version without
     * counting. If HuaWei is the fallback (1), one count is spent and Ali is tried again, one
     * version lower while the version is above 1. Versions above 1 end with an empty message;
     * version 1 or below ends with the missing-paper text.
     */
    private void downHuaWeiOssTestDetail(Context context, String courseId, QuestionPowerBean questionPowerBean, GetAnsweredInfoListener getAnsweredInfoListener, String downPathPrefix, String encryptedKey, Integer version, String examId, String histroyId, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, int currentType) {
        // The handlers below read this local copy when they choose the next version. Every
        // download method in this class also writes the field just before starting.
        this.currentVersion = version;
        final int currentVersion = version;

        // A new HuaWeiOssUtil is made for each download. The last argument, learnVersion, is 0 for
        // test papers.
        new HuaWeiOssUtil(context).downFile(questionPowerBean, downPathPrefix, encryptedKey, new DownLoadListener() {
            @Override
            public void downLoadSuccess(String serverResult) {
                LogUtils.e("serverResult*****000000000000000", "courseId" + serverResult);
                LogUtils.e("serverResult*****000000000000000", "version" + String.valueOf(version));
                // Success needs both a listener and a non-null result. The result is then stored
                // under examId, which here holds the version_category_exam key from
                // getTestPaperInfo, so the next request for this version is served from the cache.
                if (getAnsweredInfoListener != null && serverResult != null) {
                    getAnsweredInfoListener.getAnswerFinish(serverResult, null);
                    TkSPUtils.putString(examId, serverResult);
                } else {
                    // Example with isAliFirst 1 and version 3: Ali v3 fails, HuaWei v3 fails, the
                    // count goes from 1 to 2 and Ali v2 runs. Ali v2 and HuaWei v2 fail, the count
                    // becomes 3 and Ali v1 runs. After HuaWei v1 fails, 3 is over 2 and the
                    // listener gets the missing-paper message.
                    if (currentVersion > 1) {
                        if (isAliFirst == 2) {
                            getTestPaperInfo(context, courseId, questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion, 1, currentType, false);
                        } else if (isAliFirst == 1) {
                            if (getTestPaperLoopCount <= maxLoopCout) {
                                getTestPaperLoopCount++;
                                getTestPaperInfo(context, courseId, questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion - 1, 1, currentType, false);
                            } else {
                                getAnsweredInfoListener.getAnswerFinish(null, "");
                            }
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "");
                        }
                    } else {
                        // At version 1 or below there is nothing lower to try, so the counted
                        // retry keeps the same version.
                        if (isAliFirst == 2) {
                            getTestPaperInfo(context, courseId, questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion, 1, currentType, false);
                        } else if (isAliFirst == 1) {
                            if (getTestPaperLoopCount <= maxLoopCout) {
                                getTestPaperLoopCount++;
                                getTestPaperInfo(context, courseId, questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion, 1, currentType, false);
                            } else {
                                getAnsweredInfoListener.getAnswerFinish(null, "原卷信息缺失");
                            }
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "原卷信息缺失");
                        }
                    }
                }
            }

            @Override
            public void ondownFail(String errorCode, String errorStatus, String errorMessage) {
                // Same decisions as for a null result. Unlike the Ali handler, this one does not
                // look at the error code before stepping down.
                if (currentVersion > 1) {
                    if (isAliFirst == 2) {
                        getTestPaperInfo(context, courseId, questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion, 1, currentType, false);
                    } else if (isAliFirst == 1) {
                        if (getTestPaperLoopCount <= maxLoopCout) {
                            getTestPaperLoopCount++;
                            getTestPaperInfo(context, courseId, questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion - 1, 1, currentType, false);
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "");
                        }
                    } else {
                        getAnsweredInfoListener.getAnswerFinish(null, "");
                    }
                } else {
                    if (isAliFirst == 2) {
                        getTestPaperInfo(context, courseId, questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion, 1, currentType, false);
                    } else if (isAliFirst == 1) {
                        if (getTestPaperLoopCount <= maxLoopCout) {
                            getTestPaperLoopCount++;
                            getTestPaperInfo(context, courseId, questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion, 1, currentType, false);
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "原卷信息缺失");
                        }
                    } else {
                        getAnsweredInfoListener.getAnswerFinish(null, "原卷信息缺失");
                    }
                }

            }

            @Override
            public void onDownloadError(QuestionPowerBean questionPowerBean) {

            }
        }, version, histroyId, 0);

    }

    /**
     * Ali side of a test paper download, with the roles of downHuaWeiOssTestDetail swapped. With
     * isAliFirst 1, Ali went first and a failure moves to HuaWei (loadType 2) at the same version
     * without counting. With isAliFirst 2, Ali is the fallback, so a failure spends a count and
     * returns to HuaWei, one version lower while the version is above 1.
     */
    private void downAliOssTestDetail(String courseId, QuestionPowerBean questionPowerBean, Context context, GetAnsweredInfoListener getAnsweredInfoListener, String downPathPrefix, String encryptedKey, Integer version, String examId, String histroyId, int currentType) {
        // Written before the download starts. The fallbacks below read the local copies taken
        // here.
        this.currentVersion = version;
        final int currentVersion = version;
        // Copied because a later getTestPaperInfo or getAskInfo can replace the fields before this
        // download's callback arrives. The retry must rebuild the path for this paper, not for the
        // newer one.
        final QuestionCatalogueBean catalogueBean = this.catalogueBean;
        final QuestionTestPaperBean testPaperBean = this.testPaperBean;

        new AliOssUtil(context).downFile(questionPowerBean, downPathPrefix, encryptedKey, new DownLoadListener() {
            @Override
            public void downLoadSuccess(String serverResult) {
                LogUtils.e("serverResult*****000000000000000", "courseId" + serverResult);
                LogUtils.e("serverResult*****000000000000000", "version" + String.valueOf(version));
                if (getAnsweredInfoListener != null && serverResult != null) {
                    getAnsweredInfoListener.getAnswerFinish(serverResult, null);
                    TkSPUtils.putString(examId, serverResult);
                } else {
                    if (currentVersion > 1) {
                        if (isAliFirst == 1) {
                            getTestPaperInfo(context, courseId, catalogueBean, testPaperBean, getAnsweredInfoListener, currentVersion, 2, currentType, false);
                        } else if (isAliFirst == 2) {
                            if (getTestPaperLoopCount <= maxLoopCout) {
                                getTestPaperLoopCount++;
                                getTestPaperInfo(context, courseId, catalogueBean, testPaperBean, getAnsweredInfoListener, currentVersion - 1, 2, currentType, false);
                            } else {
                                getAnsweredInfoListener.getAnswerFinish(null, "");
                            }
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "");
                        }
                    } else {
                        if (isAliFirst == 1) {
                            getTestPaperInfo(context, courseId, catalogueBean, testPaperBean, getAnsweredInfoListener, currentVersion, 2, currentType, false);
                        } else if (isAliFirst == 2) {
                            if (getTestPaperLoopCount <= maxLoopCout) {
                                getTestPaperLoopCount++;
                                getTestPaperInfo(context, courseId, catalogueBean, testPaperBean, getAnsweredInfoListener, currentVersion, 2, currentType, false);
                            } else {
                                getAnsweredInfoListener.getAnswerFinish(null, "原卷信息缺失");
                            }
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "原卷信息缺失");
                        }
                    }
                }
            }

            @Override
            public void ondownFail(String errorCode, String errorStatus, String errorMessage) {
                if (currentVersion > 1) {
                    if (isAliFirst == 1) {
                        getTestPaperInfo(context, courseId, catalogueBean, testPaperBean, getAnsweredInfoListener, currentVersion, 2, currentType, false);
                    } else if (isAliFirst == 2) {
                        if (getTestPaperLoopCount <= maxLoopCout) {
                            // The counted step down to a lower version happens here only when the
                            // code or status contains "404". Any other Ali failure at this point
                            // ends with an empty message instead of a retry.
                            if ((errorCode != null && errorCode.contains("404")) || (errorStatus != null && errorStatus.contains("404"))) {
                                getTestPaperLoopCount++;
                                getTestPaperInfo(context, courseId, catalogueBean, testPaperBean, getAnsweredInfoListener, currentVersion - 1, 2, currentType, false);
                            } else {
                                getAnsweredInfoListener.getAnswerFinish(null, "");
                            }
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "");
                        }
                    } else {
                        getAnsweredInfoListener.getAnswerFinish(null, "");
                    }
                } else {
                    // Version 1 or below: same store choice, but no step down, and the final
                    // message names the missing paper.
                    if (isAliFirst == 1) {
                        getTestPaperInfo(context, courseId, catalogueBean, testPaperBean, getAnsweredInfoListener, currentVersion, 2, currentType, false);
                    } else if (isAliFirst == 2) {
                        if (getTestPaperLoopCount <= maxLoopCout) {
                            getTestPaperLoopCount++;
                            getTestPaperInfo(context, courseId, catalogueBean, testPaperBean, getAnsweredInfoListener, currentVersion, 2, currentType, false);
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "原卷信息缺失");
                        }
                    } else {
                        getAnsweredInfoListener.getAnswerFinish(null, "原卷信息缺失");
                    }
                }
            }

            @Override
            public void onDownloadError(QuestionPowerBean questionPowerBean) {

            }
        }, version, histroyId, 0);

    }

    /**
     * HuaWei download for catalogues (currentType 1), saved answers (3) and statistics (4). A
     * non-null result goes to the listener and is not cached here. A null result leads to a retry
     * only for types 1 and 3. For type 4, only a failure steps the statistics version down through
     * getCourseStatisticInfo.
     */
    private void downHuaWeiOss(String courseId, QuestionPowerBean questionPowerBean, Context context, GetAnsweredInfoListener getAnsweredInfoListener, String downPathPrefix, String encryptedKey, Integer version, String histroyId, int learnVersion, QuestionCourseBean bean, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, int currentType) {
        // Written before the download starts. The statistics fallback steps down from the local
        // copy taken here.
        this.currentVersion = version;
        final int currentVersion = version;

        new HuaWeiOssUtil(context).downFile(questionPowerBean, downPathPrefix, encryptedKey, new DownLoadListener() {
            @Override
            public void downLoadSuccess(String serverResult) {
                LogUtils.e("serverResult*****000000000000000", "courseId" + serverResult);
                LogUtils.e("serverResult*****000000000000000", "version" + String.valueOf(version));
                if (getAnsweredInfoListener != null && serverResult != null) {
                    getAnsweredInfoListener.getAnswerFinish(serverResult, null);
                } else {
                    // Catalogue retry. If Ali went first (isAliFirst 1), HuaWei is the fallback,
                    // so getCatalogueCount is spent before returning to Ali. If HuaWei went first
                    // (2), Ali is tried without counting.
                    if (currentType == 1) {
                        if (isAliFirst == 1) {
                            if (getCatalogueCount <= maxLoopCout) {
                                getCatalogueCount++;
                                getAliPowerLib(context, bean, getAnsweredInfoListener, currentType);
                            } else {
                                getAnsweredInfoListener.getAnswerFinish(null, "数据缺失，获取课程目录失败");
                            }
                        } else if (isAliFirst == 2) {
                            getAliPowerLib(context, bean, getAnsweredInfoListener, currentType);
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "数据缺失，获取课程目录失败");
                        }
                    } else if (currentType == 3) {
                        // Saved-answer retry on Ali, counted only when Ali went first. getAliPower
                        // gets no prefix, so it rebuilds the path from the beans.
                        if (isAliFirst == 1) {
                            if (getAskInfoLoopCount <= maxLoopCout) {
                                getAskInfoLoopCount++;
                                getAliPower(courseId, context, getAnsweredInfoListener, null, null, version, histroyId, learnVersion, questionCatalogueBean, questionTestPaperBean, bean, currentType);
                            } else {
                                getAnsweredInfoListener.getAnswerFinish(null, "数据缺失");
                            }
                        } else {
                            getAliPower(courseId, context, getAnsweredInfoListener, null, null, version, histroyId, learnVersion, questionCatalogueBean, questionTestPaperBean, bean, currentType);
                        }
                    }
                }
            }

            @Override
            public void ondownFail(String errorCode, String errorStatus, String errorMessage) {
                if (currentType == 1) {
                    if (isAliFirst == 1) {
                        if (getCatalogueCount <= maxLoopCout) {
                            getCatalogueCount++;
                            getAliPowerLib(context, bean, getAnsweredInfoListener, currentType);
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "数据缺失，获取课程目录失败");
                        }
                    } else if (isAliFirst == 2) {
                        getAliPowerLib(context, bean, getAnsweredInfoListener, currentType);
                    } else {
                        getAnsweredInfoListener.getAnswerFinish(null, "数据缺失，获取课程目录失败");
                    }
                } else if (currentType == 3) {
                    if (isAliFirst == 1) {
                        if (getAskInfoLoopCount <= maxLoopCout) {
                            getAskInfoLoopCount++;
                            getAliPower(courseId, context, getAnsweredInfoListener, null, null, version, histroyId, learnVersion, questionCatalogueBean, questionTestPaperBean, bean, currentType);
                        } else {
                            // When the budget is gone, the listener receives the store's own
                            // errorMessage rather than a fixed text.
                            getAnsweredInfoListener.getAnswerFinish(null, errorMessage);
                        }
                    } else {
                        getAliPower(courseId, context, getAnsweredInfoListener, null, null, version, histroyId, learnVersion, questionCatalogueBean, questionTestPaperBean, bean, currentType);
                    }
                } else if (currentType == 4) {
                    if (isAliFirst == 2) {
                        getCourseStatisticInfo(context, courseId, currentVersion, getAnsweredInfoListener, histroyId, true, null, learnVersion, 1, currentType);
                    } else if ((errorStatus != null && errorStatus.contains("404")) || (errorCode != null && errorCode.contains("404"))) {
                        getCourseStatisticInfo(context, courseId, currentVersion - 1, getAnsweredInfoListener, histroyId, true, null, learnVersion, 1, currentType);
                    } else {
                        getAnsweredInfoListener.getAnswerFinish(null, errorMessage);
                    }
                }
            }

            @Override
            public void onDownloadError(QuestionPowerBean questionPowerBean) {

            }
        }, version, histroyId, learnVersion);
    }


    /**
     * Catalogue credential lookup on HuaWei. The cache key is "huawei" + courseId + ",1", for
     * example "huawei7,1", the same entry getHuaWeiTestPower uses; a hit skips the network. On a
     * miss, SingleHttp's library credential request runs, and its result is cached under that key
     * before the download starts.
     */
    private void getHuaWeiPowerLib(Context context, QuestionCourseBean bean, GetAnsweredInfoListener getAnsweredInfoListener, int currentType) {
        QuestionPowerBean questionPower = QuestionWareUtils.getInstance().getQustionAuthor("huawei" + bean.getCourseId() + "," + 1);
        if (questionPower != null) {
            questionPower.setType(1);
        }
        if (questionPower == null) {
            SingleHttp.getInstance().getQuestionHuaWeiPowerQuestionLib(bean.getCourseId(), 1, new SingleHttp.OnQuestionLibLoadingListener<QuestionPowerBean>() {
                @Override
                public void onStart() {
                    // onStart is forwarded only on the network path. A cached credential starts
                    // the download without it.
                    if (getAnsweredInfoListener != null) {
                        getAnsweredInfoListener.onStart();
                    }

                }

                @Override
                public void onFinish(int status, String isOk, QuestionPowerBean bean1) {


                    if (bean1 == null) {
                        if (!TextUtils.isEmpty(isOk)) {
                            // A null credential with a non-empty isOk reports the status number
                            // joined to that text: status 401 and text "x" give "401x". Otherwise
                            // the listener gets the fixed credential-failure text.
                            getAnsweredInfoListener.getAnswerFinish(null, status + isOk);
                        } else {
                            if (getAnsweredInfoListener != null) {
                                getAnsweredInfoListener.getAnswerFinish(null, "鉴权信息获取失败");
                            }
                        }
                        return;
                    }
                    bean1.setType(1);

                    QuestionWareUtils.getInstance().setQusionAuthor("huawei" + bean.getCourseId() + "," + 1, bean1);
                    // Catalogue downloads use version 0, learnVersion 0 and no histroyId. bean is
                    // passed on so that the failure handlers can restart the catalogue request for
                    // the same course.
                    downHuaWeiOss(bean.getCourseId(), bean1, context, getAnsweredInfoListener, getCourseCataloguePath(bean1, bean), null, 0, null, 0, bean, null, null, currentType);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            downHuaWeiOss(bean.getCourseId(), questionPower, context, getAnsweredInfoListener, getCourseCataloguePath(questionPower, bean), null, 0, null, 0, bean, null, null, currentType);
        }
    }

    /**
     * Catalogue credential lookup on Ali. Ali keys have no prefix, so "7,1" here is the same cache
     * entry that getAliTestPower reads and writes. A miss goes through SingleHttp's library
     * credential request, exactly as on the HuaWei side.
     */
    private void getAliPowerLib(Context context, QuestionCourseBean bean, GetAnsweredInfoListener getAnsweredInfoListener, int currentType) {
        QuestionPowerBean questionPower = QuestionWareUtils.getInstance().getQustionAuthor(bean.getCourseId() + "," + 1);
        if (questionPower != null) {
            questionPower.setType(1);
        }
        if (questionPower == null) {
            SingleHttp.getInstance().getQuestionPowerQuestionLib(bean.getCourseId(), 1, new SingleHttp.OnQuestionLibLoadingListener<QuestionPowerBean>() {
                @Override
                public void onStart() {
                    if (getAnsweredInfoListener != null) {
                        getAnsweredInfoListener.onStart();
                    }

                }

                @Override
                public void onFinish(int status, String isOk, QuestionPowerBean bean1) {
                    if (bean1 == null) {
                        if (!TextUtils.isEmpty(isOk)) {
                            getAnsweredInfoListener.getAnswerFinish(null, status + isOk);
                        } else {
                            if (getAnsweredInfoListener != null) {
                                getAnsweredInfoListener.getAnswerFinish(null, "鉴权信息获取失败");
                            }
                        }
                        return;
                    }
                    bean1.setType(1);
                    QuestionWareUtils.getInstance().setQusionAuthor(bean.getCourseId() + "," + 1, bean1);
                    downAliOss(bean.getCourseId(), bean1, context, getAnsweredInfoListener, getCourseCataloguePath(bean1, bean), null, 0, null, 0, bean, null, null, currentType);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            downAliOss(bean.getCourseId(), questionPower, context, getAnsweredInfoListener, getCourseCataloguePath(questionPower, bean), null, 0, null, 0, bean, null, null, currentType);
        }
    }


    /**
     * Credential lookup and path choice for saved answers (currentType 3) and statistics (4) on
     * Ali. The cache key ends in ",1" for type 1 and ",2" otherwise, so types 3 and 4 share "7,2"
     * with the upload methods. The network request always asks SingleHttp for type 2. A given
     * downPathPrefix is used as the path as is. Other types start nothing.
     */
    private void getAliPower(String courseId, Context context, GetAnsweredInfoListener getAnsweredInfoListener, String downPathPrefix, String encryptedKey, Integer version, String histroyId, int learnVersion, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, QuestionCourseBean bean, int currentType) {
        QuestionPowerBean questionPower = null;
        if (currentType == 1) {
            questionPower = QuestionWareUtils.getInstance().getQustionAuthor(courseId + "," + 1);
        } else {
            questionPower = QuestionWareUtils.getInstance().getQustionAuthor(courseId + "," + 2);
        }

        if (questionPower != null) {
            if (currentType == 1) {
                questionPower.setType(1);
            } else {
                questionPower.setType(2);
            }
        }
        if (questionPower == null) {
            SingleHttp.getInstance().getQuestionPower(courseId, 2, new SingleHttp.OnLoadingListener<QuestionPowerBean>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(QuestionPowerBean bean1) {
                    LogUtils.e("okHttp111111", "onFinish*******************");
                    if (bean1 == null) {
                        if (getAnsweredInfoListener != null) {
                            getAnsweredInfoListener.getAnswerFinish(null, "阿里鉴权信息获取失败");
                        }
                    } else {
                        if (currentType == 1) {
                            bean1.setType(1);
                            QuestionWareUtils.getInstance().setQusionAuthor(courseId + "," + 1, bean1);
                        } else {
                            bean1.setType(2);
                            QuestionWareUtils.getInstance().setQusionAuthor(courseId + "," + 2, bean1);
                        }
                        // Built only for the two log lines below. The download builds its own
                        // path.
                        String downDetailFile = getCourseStatisticPath(bean1, courseId);
                        LogUtils.e("questionInfo", downDetailFile);
                        LogUtils.e(TAG, "downDetailFile" + downDetailFile);
                        if (currentType == 3) {
                            if (downPathPrefix != null) {
                                downAliOss(courseId, bean1, context, getAnsweredInfoListener, downPathPrefix, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                            } else {
                                String filePath = getAskInfoPath(bean1, courseId, questionCatalogueBean, questionTestPaperBean);
                                // The sentinel means the user id was 0. The request ends with that
                                // text instead of downloading under a wrong path.
                                if (filePath != null && filePath.equals(errorinfo)) {
                                    getAnsweredInfoListener.getAnswerFinish(null, errorinfo);
                                } else {
                                    downAliOss(courseId, bean1, context, getAnsweredInfoListener, filePath, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                                }
                            }
                        } else if (currentType == 4) {
                            if (downPathPrefix != null) {
                                downAliOss(courseId, bean1, context, getAnsweredInfoListener, downPathPrefix, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                            } else {
                                String filePath = getCourseStatisticPath(bean1, courseId);
                                if (filePath != null && filePath.equals(errorinfo)) {
                                    getAnsweredInfoListener.getAnswerFinish(null, errorinfo);
                                } else {
                                    downAliOss(courseId, bean1, context, getAnsweredInfoListener, filePath, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                                }
                            }
                        }
                    }
                }

                // Whatever SingleHttp signals through onComplete reaches the listener as
                // onError(). Nothing is forwarded for onStart on this path.
                @Override
                public void onComplete() {
                    LogUtils.e("okHttp222222", "onComplete*******************");
                    if (getAnsweredInfoListener != null) {
                        getAnsweredInfoListener.onError();
                    }

                }
            });
        } else {
            // Cached credential: the same path choice as in onFinish, without a network call.
            if (currentType == 3) {
                if (downPathPrefix != null) {
                    downAliOss(courseId, questionPower, context, getAnsweredInfoListener, downPathPrefix, null, version, histroyId, learnVersion, null, questionCatalogueBean, questionTestPaperBean, currentType);
                } else {
                    String filePath = getAskInfoPath(questionPower, courseId, questionCatalogueBean, questionTestPaperBean);
                    if (filePath != null && filePath.equals(errorinfo)) {
                        getAnsweredInfoListener.getAnswerFinish(null, errorinfo);
                    } else {
                        downAliOss(courseId, questionPower, context, getAnsweredInfoListener, filePath, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                    }
                }
            } else if (currentType == 4) {
                if (downPathPrefix != null) {
                    downAliOss(courseId, questionPower, context, getAnsweredInfoListener, downPathPrefix, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                } else {
                    String filePath = getCourseStatisticPath(questionPower, courseId);
                    if (filePath != null && filePath.equals(errorinfo)) {
                        getAnsweredInfoListener.getAnswerFinish(null, errorinfo);
                    } else {
                        downAliOss(courseId, questionPower, context, getAnsweredInfoListener, filePath, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                    }
                }
            }
        }
    }

    /**
     * HuaWei counterpart of getAliPower, with keys "huawei" + courseId + ",1" or ",2". Here a
     * given downPathPrefix is used for any currentType, while the paths built by the method still
     * cover only types 3 and 4.
     */
    private void getHuaWeiPower(String courseId, Context context, GetAnsweredInfoListener getAnsweredInfoListener, String downPathPrefix, String encryptedKey, Integer version, String histroyId, int learnVersion, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, QuestionCourseBean bean, int currentType) {
        QuestionPowerBean questionPower = null;
        if (currentType == 1) {
            questionPower = QuestionWareUtils.getInstance().getQustionAuthor("huawei" + courseId + "," + 1);
        } else {
            questionPower = QuestionWareUtils.getInstance().getQustionAuthor("huawei" + courseId + "," + 2);
        }
        if (questionPower != null) {
            if (currentType == 1) {
                questionPower.setType(1);
            } else {
                questionPower.setType(2);
            }
        }
        if (questionPower == null) {
            SingleHttp.getInstance().getQuestionHuaWeiPower(courseId, 2, new SingleHttp.OnLoadingListener<QuestionPowerBean>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(QuestionPowerBean bean1) {
                    LogUtils.e("okHttp111111", "onFinish*******************");
                    if (bean1 == null) {
                        if (getAnsweredInfoListener != null) {
                            getAnsweredInfoListener.getAnswerFinish(null, "华为鉴权信息获取失败");
                        }
                    } else {

                        if (currentType == 1) {
                            bean1.setType(1);

                            QuestionWareUtils.getInstance().setQusionAuthor("huawei" + courseId + "," + 1, bean1);
                        } else {
                            bean1.setType(2);

                            QuestionWareUtils.getInstance().setQusionAuthor("huawei" + courseId + "," + 2, bean1);
                        }
                        // Logging only; the download below builds its own path for the type.
                        String downDetailFile = getCourseStatisticPath(bean1, courseId);
                        LogUtils.e("questionInfo", downDetailFile);
                        LogUtils.e(TAG, "downDetailFile" + downDetailFile);
                        if (downPathPrefix != null) {
                            downHuaWeiOss(courseId, bean1, context, getAnsweredInfoListener, downPathPrefix, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                        } else {
                            if (currentType == 3) {
                                String filePath = getAskInfoPath(bean1, courseId, questionCatalogueBean, questionTestPaperBean);
                                if (filePath != null && filePath.equals(errorinfo)) {
                                    getAnsweredInfoListener.getAnswerFinish(null, errorinfo);
                                } else {
                                    downHuaWeiOss(courseId, bean1, context, getAnsweredInfoListener, filePath, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                                }
                            } else if (currentType == 4) {
                                String filePath = getCourseStatisticPath(bean1, courseId);
                                if (filePath != null && filePath.equals(errorinfo)) {
                                    getAnsweredInfoListener.getAnswerFinish(null, errorinfo);
                                } else {
                                    downHuaWeiOss(courseId, bean1, context, getAnsweredInfoListener, filePath, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onComplete() {
                    LogUtils.e("okHttp222222", "onComplete*******************");
                    if (getAnsweredInfoListener != null) {
                        getAnsweredInfoListener.onError();
                    }
                }
            });
        } else {
            if (downPathPrefix != null) {
                downHuaWeiOss(courseId, questionPower, context, getAnsweredInfoListener, downPathPrefix, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
            } else {
                if (currentType == 3) {
                    String filePath = getAskInfoPath(questionPower, courseId, questionCatalogueBean, questionTestPaperBean);
                    if (filePath != null && filePath.equals(errorinfo)) {
                        getAnsweredInfoListener.getAnswerFinish(null, errorinfo);
                    } else {
                        downHuaWeiOss(courseId, questionPower, context, getAnsweredInfoListener, filePath, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                    }
                } else if (currentType == 4) {
                    String filePath = getCourseStatisticPath(questionPower, courseId);
                    if (filePath != null && filePath.equals(errorinfo)) {
                        getAnsweredInfoListener.getAnswerFinish(null, errorinfo);
                    } else {
                        downHuaWeiOss(courseId, questionPower, context, getAnsweredInfoListener, filePath, null, version, histroyId, learnVersion, bean, questionCatalogueBean, questionTestPaperBean, currentType);
                    }
                }
            }
        }
    }

    /**
     * Credential and path for a test paper on Ali. The method always uses the type 1 key courseId
     * + ",1" and SingleHttp type 1, the same entry as getAliPowerLib. The answered argument is
     * passed on as the key under which the download caches its result.
     */
    private void getAliTestPower(String courseId, Context context, GetAnsweredInfoListener getAnsweredInfoListener, String downPathPrefix, String encryptedkey, Integer version, String answered, String histroyId, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, int currentType) {
        QuestionPowerBean questionPower = QuestionWareUtils.getInstance().getQustionAuthor(courseId + "," + 1);

        if (questionPower != null) {
            questionPower.setType(1);
        }
        if (questionPower == null) {
            SingleHttp.getInstance().getQuestionPower(courseId, 1, new SingleHttp.OnLoadingListener<QuestionPowerBean>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(QuestionPowerBean bean1) {
                    LogUtils.e("okHttp111111", "onFinish*******************");

                    if (bean1 == null) {


                        if (getAnsweredInfoListener != null) {
                            getAnsweredInfoListener.getAnswerFinish(null, "阿里鉴权信息获取失败");
                        }
                    } else {
                        bean1.setType(1);

                        QuestionWareUtils.getInstance().setQusionAuthor(courseId + "," + 1, bean1);
                        // Logging only. The null check keeps getCourseStatisticPath from reading a
                        // missing user.
                        if (AppUtils.getUserInfoBean() != null) {
                            String downDetailFile = getCourseStatisticPath(bean1, courseId);
                            LogUtils.e("questionInfo", downDetailFile);
                            LogUtils.e(TAG, "downDetailFile" + downDetailFile);
                        }
                        if (downPathPrefix != null) {
                            downAliOssTestDetail(courseId, bean1, context, getAnsweredInfoListener, downPathPrefix, encryptedkey, version, answered, histroyId, currentType);
                        } else {
                            // With no prefix, the path comes from getTesPaperPath and histroyId is
                            // passed on as null.
                            downAliOssTestDetail(courseId, bean1, context, getAnsweredInfoListener, getTesPaperPath(bean1, courseId, questionCatalogueBean, questionTestPaperBean), encryptedkey, version, answered, null, currentType);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    LogUtils.e("okHttp222222", "onComplete*******************");
                    if (getAnsweredInfoListener != null) {
                        getAnsweredInfoListener.onError();
                    }
                }
            });
        } else {
            if (downPathPrefix != null) {
                downAliOssTestDetail(courseId, questionPower, context, getAnsweredInfoListener, downPathPrefix, encryptedkey, version, answered, histroyId, currentType);
            } else {
                downAliOssTestDetail(courseId, questionPower, context, getAnsweredInfoListener, getTesPaperPath(questionPower, courseId, questionCatalogueBean, questionTestPaperBean), encryptedkey, version, answered, null, currentType);
            }
        }
    }

    /**
     * HuaWei counterpart of getAliTestPower, keyed "huawei" + courseId + ",1". It passes both
     * beans through, because downHuaWeiOssTestDetail builds its retries from its arguments and not
     * from the fields.
     */
    private void getHuaWeiTestPower(String courseId, Context context, GetAnsweredInfoListener getAnsweredInfoListener, String downPathPrefix, String encryptedkey, Integer version, String answered, String histroyId, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, int currentType) {
        QuestionPowerBean questionPower = QuestionWareUtils.getInstance().getQustionAuthor("huawei" + courseId + "," + 1);
        if (questionPower != null) {
            questionPower.setType(1);
        }
        if (questionPower == null) {
            SingleHttp.getInstance().getQuestionHuaWeiPower(courseId, 1, new SingleHttp.OnLoadingListener<QuestionPowerBean>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(QuestionPowerBean bean1) {
                    LogUtils.e("okHttp111111", "onFinish*******************");
                    if (bean1 == null) {


                        if (getAnsweredInfoListener != null) {
                            getAnsweredInfoListener.getAnswerFinish(null, "华为鉴权信息获取失败");
                        }
                    } else {
                        bean1.setType(1);

                        QuestionWareUtils.getInstance().setQusionAuthor("huawei" + courseId + "," + 1, bean1);
                        if (AppUtils.getUserInfoBean() != null) {
                            String downDetailFile = getCourseStatisticPath(bean1, courseId);
                            LogUtils.e("questionInfo", downDetailFile);
                            LogUtils.e(TAG, "downDetailFile" + downDetailFile);
                        }
                        if (downPathPrefix != null) {
                            downHuaWeiOssTestDetail(context, courseId, bean1, getAnsweredInfoListener, downPathPrefix, encryptedkey, version, answered, histroyId, questionCatalogueBean, questionTestPaperBean, currentType);

                        } else {
                            downHuaWeiOssTestDetail(context, courseId, bean1, getAnsweredInfoListener, getTesPaperPath(bean1, courseId, questionCatalogueBean, questionTestPaperBean), encryptedkey, version, answered, null, questionCatalogueBean, questionTestPaperBean, currentType);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    LogUtils.e("okHttp222222", "onComplete*******************");
                    if (getAnsweredInfoListener != null) {
                        getAnsweredInfoListener.onError();
                    }
                }
            });
        } else {
            if (downPathPrefix != null) {
                downHuaWeiOssTestDetail(context, courseId, questionPower, getAnsweredInfoListener, downPathPrefix, encryptedkey, version, answered, histroyId, questionCatalogueBean, questionTestPaperBean, currentType);

            } else {
                downHuaWeiOssTestDetail(context, courseId, questionPower, getAnsweredInfoListener, getTesPaperPath(questionPower, courseId, questionCatalogueBean, questionTestPaperBean), encryptedkey, version, answered, null, questionCatalogueBean, questionTestPaperBean, currentType);
            }
        }
    }

    /**
     * Ali download for catalogues, saved answers and statistics. It also holds test paper branches
     * for currentType 2. A non-null result goes to the listener. On failure, the catalogue case
     * switches stores by isAliFirst. The other types are handled only when a listener is present,
     * and are split by whether the version is above 1.
     */
    private void downAliOss(String courseId, QuestionPowerBean questionPowerBean, Context context, GetAnsweredInfoListener getAnsweredInfoListener, String downPathPrefix, String encryptedKey, Integer version, String histroyId, int learnVersion, QuestionCourseBean bean, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, int currentType) {
        // Written before the download starts. The fallbacks below read the local copy taken here
        // and decide between the same version and one version lower.
        this.currentVersion = version;
        final int currentVersion = version;

        new AliOssUtil(context).downFile(questionPowerBean, downPathPrefix, encryptedKey, new DownLoadListener() {
            @Override
            public void downLoadSuccess(String serverResult) {
                LogUtils.e("serverResult*****000000000000000", "courseId" + serverResult);
                LogUtils.e("serverResult*****000000000000000", "version" + String.valueOf(version));
                if (getAnsweredInfoListener != null && serverResult != null) {
                    getAnsweredInfoListener.getAnswerFinish(serverResult, null);
                }
            }

            @Override
            public void ondownFail(String errorCode, String errorStatus, String errorMessage) {
                // Catalogue cycle with isAliFirst 1: Ali fails and HuaWei runs without counting.
                // HuaWei fails and spends getCatalogueCount from 1 to 2 before Ali runs again. The
                // next HuaWei failure makes it 3, and the third HuaWei failure finds 3 over 2 and
                // reports the catalogue error. Each store is tried three times. With isAliFirst 2
                // the roles swap and this branch does the counting.
                if (currentType == 1) {
                    if (isAliFirst == 2) {
                        if (getCatalogueCount <= maxLoopCout) {
                            getCatalogueCount++;
                            getHuaWeiPowerLib(context, bean, getAnsweredInfoListener, currentType);
                        } else {
                            getAnsweredInfoListener.getAnswerFinish(null, "数据缺失，获取课程目录失败");
                        }
                    } else if (isAliFirst == 1) {
                        getHuaWeiPowerLib(context, bean, getAnsweredInfoListener, currentType);
                    } else {
                        getAnsweredInfoListener.getAnswerFinish(null, "数据缺失，获取课程目录失败");
                    }
                } else {
                    // For the other types, a failure is acted on only when a listener exists.
                    // Without one, nothing further happens.
                    if (getAnsweredInfoListener != null) {
                        if (currentVersion > 1) {
                            if (currentType == 1) {
                                getHuaWeiPowerLib(context, bean, getAnsweredInfoListener, currentType);
                            } else if (currentType == 2) {
                                if (isAliFirst == 1) {
                                    getTestPaperInfo(context, questionPowerBean.getCourseId(), questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion, 2, currentType, false);
                                } else {
                                    getTestPaperInfo(context, questionPowerBean.getCourseId(), questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion - 1, 1, currentType, false);
                                }
                            } else if (currentType == 3) {
                                // Saved answers: with isAliFirst 2, Ali was the fallback, so a
                                // count is spent before returning to HuaWei. For any other value,
                                // HuaWei is tried without counting.
                                if (isAliFirst == 2) {
                                    if (getAskInfoLoopCount <= maxLoopCout) {
                                        getAskInfoLoopCount++;
                                        getHuaWeiPower(courseId, context, getAnsweredInfoListener, null, null, version, histroyId, learnVersion, questionCatalogueBean, questionTestPaperBean, bean, currentType);
                                    } else {
                                        getAnsweredInfoListener.getAnswerFinish(null, errorMessage);
                                    }
                                } else if (isAliFirst != 2) {
                                    getHuaWeiPower(courseId, context, getAnsweredInfoListener, null, null, version, histroyId, learnVersion, questionCatalogueBean, questionTestPaperBean, bean, currentType);
                                } else {
                                    getAnsweredInfoListener.getAnswerFinish(null, errorMessage);
                                }
                            } else if (currentType == 4) {
                                if (isAliFirst == 1) {
                                    getCourseStatisticInfo(context, courseId, currentVersion, getAnsweredInfoListener, histroyId, true, null, learnVersion, 2, currentType);
                                } else if ((errorCode != null && errorCode.contains("404")) || (errorStatus != null && errorStatus.contains("404"))) {
                                    getCourseStatisticInfo(context, courseId, currentVersion - 1, getAnsweredInfoListener, histroyId, true, null, learnVersion, 2, currentType);
                                } else {
                                    getAnsweredInfoListener.getAnswerFinish(null, errorMessage);
                                }
                            }
                        } else {
                            // Version 1 or below. A catalogue goes to HuaWei. A test paper goes to
                            // HuaWei only when Ali went first; otherwise the listener gets the
                            // fixed unavailable-paper message.
                            if (currentType == 1) {
                                getHuaWeiPowerLib(context, bean, getAnsweredInfoListener, currentType);
                            } else if (currentType == 2) {
                                if (isAliFirst == 1) {
                                    getTestPaperInfo(context, questionPowerBean.getCourseId(), questionCatalogueBean, questionTestPaperBean, getAnsweredInfoListener, currentVersion, 2, currentType, false);
                                    return;
                                }

                                if (currentType == 2) {
                                    getAnsweredInfoListener.getAnswerFinish(null, "该试卷已下架");
                                } else {
                                    getAnsweredInfoListener.getAnswerFinish(null, "数据缺失，没有找到对应版本的试题记录");
                                }
                            } else if (currentType == 3) {
                                if (isAliFirst == 2) {
                                    if (getAskInfoLoopCount <= maxLoopCout) {
                                        getAskInfoLoopCount++;
                                        getHuaWeiPower(courseId, context, getAnsweredInfoListener, null, null, version, histroyId, learnVersion, questionCatalogueBean, questionTestPaperBean, bean, currentType);
                                    } else {
                                        getAnsweredInfoListener.getAnswerFinish(null, errorMessage);
                                    }
                                } else if (isAliFirst != 2) {
                                    getHuaWeiPower(courseId, context, getAnsweredInfoListener, null, null, version, histroyId, learnVersion, questionCatalogueBean, questionTestPaperBean, bean, currentType);
                                } else {
                                    getAnsweredInfoListener.getAnswerFinish(null, errorMessage);
                                }
                            } else if (currentType == 4 && isAliFirst == 1) {
                                // Example with isAliFirst 1, version 2 and a 404 on every try: Ali
                                // v2, HuaWei v2, Ali v1, HuaWei v1, and then
                                // getCourseStatisticInfo at v0 answers getAnswerFinish(null,
                                // null). The version, not a counter, ends this cycle.
                                getCourseStatisticInfo(context, courseId, currentVersion, getAnsweredInfoListener, histroyId, true, null, learnVersion, 2, 4);
                            } else {
                                // Any other type, or type 4 when Ali is the fallback at version 1
                                // or below, ends with the fixed no-record message.
                                getAnsweredInfoListener.getAnswerFinish(null, "数据缺失，没有找到对应版本的试题记录");
                            }
                        }
                    }
                }
            }

            @Override
            public void onDownloadError(QuestionPowerBean questionPowerBean) {

            }
        }, version, histroyId, learnVersion);
    }

    /**
     * Uploads one finished test. The record is flattened into BothFinishedTestDetailBean and
     * serialized with Gson. The JSON travels in the encryptedKey parameter down to the upload
     * helper and is passed again on every retry, so it is built once. upLoadAnswerLoopCount is
     * reset to give this upload its full budget.
     */
    public void uploadQuestionRecord(Context context, String courseId, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, FinishedTestDetailBean bean, FileUpDownListener fileUpDownListener, int version, String histroyId, int learnVersion, int currentType) {

        this.upLoadAnswerLoopCount = 1;
        BothFinishedTestDetailBean purgeClassBean = getBothFinishedTestDetailBean(bean);
        Gson gson = new Gson();
        String saveJson = gson.toJson(purgeClassBean);
        LogUtils.e("saveJson******", saveJson);
        if (isAliFirstUpload == 1) {
            getUploadAliPower(courseId, context, null, saveJson, fileUpDownListener, version, histroyId, learnVersion, questionCatalogueBean, questionTestPaperBean, currentType);
        } else {
            getUploadHuaWeiPower(courseId, context, null, saveJson, fileUpDownListener, version, histroyId, learnVersion, questionCatalogueBean, questionTestPaperBean, currentType);
        }
    }

    /**
     * Uploads the course report. The version comes from the bean's getAndroidUpVersion, and
     * histroyId is null. The catalogue and test paper are taken from the fields, although the
     * report path built for currentType 6 uses neither.
     */
    public void uploadCourseStatistic(Context context, String courseId, QustionCourseStatisticsBean qustionCourseStatisticsBean, FileUpDownListener fileUpDownListener, int learnVersion, int currentType) {
        this.upLoadCourseStatisticLoopCount = 1;
        BothQuestionCourseStatisticesBean conscales = getBothQuestionCourseStatisticesBean(qustionCourseStatisticsBean);
        Gson gson = new Gson();
        String json1 = gson.toJson(conscales);
        if (isAliFirstUpload == 1) {
            getUploadAliPower(courseId, context, null, json1, fileUpDownListener, qustionCourseStatisticsBean.getAndroidUpVersion(), null, learnVersion, catalogueBean, testPaperBean, currentType);
        } else {
            getUploadHuaWeiPower(courseId, context, null, json1, fileUpDownListener, qustionCourseStatisticsBean.getAndroidUpVersion(), null, learnVersion, catalogueBean, testPaperBean, currentType);
        }
    }


    /**
     * Upload credential on HuaWei, keyed "huawei" + courseId + ",2", the same entry getHuaWeiPower
     * uses for saved answers and statistics. currentType 5 writes through getAskInfoPath and 6
     * through getCourseStatisticPath, the same path builders the downloads use for types 3 and 4.
     * Other types start nothing.
     */
    private void getUploadHuaWeiPower(String courseId, Context context, String downPathPrefix, String encryptedKey, FileUpDownListener fileUpDownListener, int version, String histroyId, int learnVersion, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, int currentType) {

        QuestionPowerBean questionPower = QuestionWareUtils.getInstance().getQustionAuthor("huawei" + courseId + "," + 2);
        if (questionPower != null) {
            questionPower.setType(2);
        }
        if (questionPower == null) {
            Log.i("fzg66", "handpaper getQuestionPower");
            SingleHttp.getInstance().getQuestionHuaWeiPower(courseId, 2, new SingleHttp.OnLoadingListener<QuestionPowerBean>() {


                @Override
                public void onStart() {
                    // onstart is reported only when a network request for the credential is made.
                    // The upload helper reports it again when the upload itself starts.
                    fileUpDownListener.onstart();
                }

                @Override
                public void onFinish(QuestionPowerBean bean) {
                    // When no credential comes back, the upload ends here and fileUpDownListener
                    // is told that it failed.
                    if (bean == null) {
                        if (fileUpDownListener != null) {
                            fileUpDownListener.fail("", "华为鉴权信息获取失败");
                        }
                        return;
                    }
                    bean.setType(2);

                    QuestionWareUtils.getInstance().setQusionAuthor("huawei" + courseId + "," + 2, bean);
                    if (currentType == 5) {
                        if (downPathPrefix != null) {
                            upLoadHuaWeiOss(courseId, context, bean, downPathPrefix, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                        } else {
                            // No prefix given: the path is built for the saved answers of the
                            // catalogue and test paper passed in.
                            upLoadHuaWeiOss(courseId, context, bean, getAskInfoPath(bean, courseId, questionCatalogueBean, questionTestPaperBean), encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                        }
                    } else if (currentType == 6) {
                        if (downPathPrefix != null) {
                            upLoadHuaWeiOss(courseId, context, bean, downPathPrefix, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                        } else {
                            upLoadHuaWeiOss(courseId, context, bean, getCourseStatisticPath(bean, courseId), encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                        }
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            if (currentType == 5) {
                if (downPathPrefix != null) {
                    upLoadHuaWeiOss(courseId, context, questionPower, downPathPrefix, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                } else {
                    upLoadHuaWeiOss(courseId, context, questionPower, getAskInfoPath(questionPower, courseId, questionCatalogueBean, questionTestPaperBean), encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                }
            } else if (currentType == 6) {
                if (downPathPrefix != null) {
                    upLoadHuaWeiOss(courseId, context, questionPower, downPathPrefix, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                } else {
                    upLoadHuaWeiOss(courseId, context, questionPower, getCourseStatisticPath(questionPower, courseId), encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                }
            }
        }
    }

    /**
     * Upload credential on Ali, keyed courseId + ",2" and fetched as SingleHttp type 2. It shares
     * its cache entry with getAliPower's saved-answer and statistics downloads.
     */
    private void getUploadAliPower(String courseId, Context context, String downPathPrefix, String encryptedKey, FileUpDownListener fileUpDownListener, int version, String histroyId, int learnVersion, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean, int currentType) {
        QuestionPowerBean questionPower = QuestionWareUtils.getInstance().getQustionAuthor(courseId + "," + 2);
        if (questionPower != null) {
            questionPower.setType(2);
        }
        if (questionPower == null) {
            Log.i("fzg66", "handpaper getQuestionPower");
            SingleHttp.getInstance().getQuestionPower(courseId, 2, new SingleHttp.OnLoadingListener<QuestionPowerBean>() {
                @Override
                public void onStart() {
                    fileUpDownListener.onstart();
                }

                @Override
                public void onFinish(QuestionPowerBean bean) {
                    if (bean == null) {
                        if (fileUpDownListener != null) {
                            fileUpDownListener.fail("", "阿里鉴权信息获取失败");
                        }
                        return;
                    }
                    bean.setType(2);

                    // Cached so that the next upload or download of type 2 for this course skips
                    // the network request.
                    QuestionWareUtils.getInstance().setQusionAuthor(courseId + "," + 2, bean);
                    if (currentType == 5) {
                        if (downPathPrefix != null) {
                            upLoadAliOss(courseId, context, bean, downPathPrefix, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                        } else {
                            upLoadAliOss(courseId, context, bean, getAskInfoPath(bean, courseId, questionCatalogueBean, questionTestPaperBean), encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                        }
                    } else if (currentType == 6) {
                        if (downPathPrefix != null) {
                            upLoadAliOss(courseId, context, bean, downPathPrefix, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                        } else {
                            upLoadAliOss(courseId, context, bean, getCourseStatisticPath(bean, courseId), encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                        }
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            Log.i("fzg66", "handpaper uploadDetail");
            // Cached credential: the same type 5 and 6 path choice as in onFinish.
            if (currentType == 5) {
                if (downPathPrefix != null) {
                    upLoadAliOss(courseId, context, questionPower, downPathPrefix, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                } else {
                    upLoadAliOss(courseId, context, questionPower, getAskInfoPath(questionPower, courseId, questionCatalogueBean, questionTestPaperBean), encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                }
            } else if (currentType == 6) {
                if (downPathPrefix != null) {
                    upLoadAliOss(courseId, context, questionPower, downPathPrefix, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                } else {
                    upLoadAliOss(courseId, context, questionPower, getCourseStatisticPath(questionPower, courseId), encryptedKey, fileUpDownListener, version, histroyId, learnVersion, currentType);
                }
            }
        }
    }

    /**
     * Runs the Ali upload on a new plain Thread, so the UploadListener callbacks and any retry
     * they start begin there unless AliOssUtil moves them. onstart() runs on the caller's thread
     * right after start(), with no ordering against the worker's callbacks.
     */
    private void upLoadAliOss(String courseId, Context context, QuestionPowerBean questionPowerBean, String downPathPrefix, String encryptedKey, FileUpDownListener fileUpDownListener, int version, String histroyId, int learnVersion, int currentType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new AliOssUtil(context).uploadFile(questionPowerBean, downPathPrefix, encryptedKey, new UploadListener() {
                    @Override
                    public void uploadSuccess(int state, String msg) {
                        if (fileUpDownListener != null) {
                            fileUpDownListener.success(state, msg);
                        }
                    }

                    @Override
                    public void uploadFail(String status, String msg) {
                        // Answer upload retry. If Ali went first, the failure switches to HuaWei
                        // without counting. If Ali is the fallback, upLoadAnswerLoopCount decides:
                        // a count equal to maxLoopCout reports fail, otherwise the count is raised
                        // and HuaWei runs again. Starting at 1 with a limit of 2, each store gets
                        // two attempts.
                        if (currentType == 5) {
                            if (isAliFirstUpload == 1) {
                                // Retries build the path from the catalogueBean and testPaperBean
                                // fields, not from the beans the upload started with.
                                getUploadHuaWeiPower(courseId, context, null, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, catalogueBean, testPaperBean, currentType);
                            } else {
                                if (upLoadAnswerLoopCount == maxLoopCout) {
                                    if (fileUpDownListener != null) {
                                        fileUpDownListener.fail(status, msg);
                                    }
                                } else {
                                    upLoadAnswerLoopCount++;
                                    getUploadHuaWeiPower(courseId, context, null, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, catalogueBean, testPaperBean, currentType);
                                }
                            }
                        } else if (currentType == 6) {
                            // Same scheme for the course report, counted by
                            // upLoadCourseStatisticLoopCount. The report path does not depend on
                            // the saved beans.
                            if (isAliFirstUpload == 1) {
                                getUploadHuaWeiPower(courseId, context, null, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, catalogueBean, testPaperBean, currentType);
                            } else {
                                if (upLoadCourseStatisticLoopCount == maxLoopCout) {
                                    if (fileUpDownListener != null) {
                                        fileUpDownListener.fail(status, msg);
                                    }
                                } else {
                                    upLoadCourseStatisticLoopCount++;
                                    getUploadHuaWeiPower(courseId, context, null, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, catalogueBean, testPaperBean, currentType);
                                }
                            }
                        }
                    }
                }, version, histroyId, learnVersion);
            }
        }).start();
        if (fileUpDownListener != null) {
            fileUpDownListener.onstart();
        }
    }

    /**
     * HuaWei counterpart of upLoadAliOss, also on a new Thread with onstart() called from the
     * caller's thread.
     */
    private void upLoadHuaWeiOss(String courseId, Context context, QuestionPowerBean questionPowerBean, String downPathPrefix, String encryptedKey, FileUpDownListener fileUpDownListener, int version, String histroyId, int learnVersion, int currentType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new HuaWeiOssUtil(context).uploadHuaWeiFile(questionPowerBean, downPathPrefix, encryptedKey, new UploadListener() {
                    @Override
                    public void uploadSuccess(int state, String msg) {
                        if (fileUpDownListener != null) {
                            fileUpDownListener.success(state, msg);
                        }
                    }

                    @Override
                    public void uploadFail(String status, String msg) {
                        // isAliFirstUpload 1 means HuaWei is the fallback, so the count is spent
                        // here before returning to Ali. Otherwise HuaWei went first and Ali is
                        // tried without counting.
                        if (currentType == 5) {
                            if (isAliFirstUpload == 1) {
                                if (upLoadAnswerLoopCount == maxLoopCout) {
                                    if (fileUpDownListener != null) {
                                        fileUpDownListener.fail(status, msg);
                                    }
                                } else {
                                    upLoadAnswerLoopCount++;
                                    getUploadAliPower(courseId, context, null, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, catalogueBean, testPaperBean, currentType);
                                }
                            } else {
                                getUploadAliPower(courseId, context, null, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, catalogueBean, testPaperBean, currentType);
                            }
                        } else if (currentType == 6) {
                            if (isAliFirstUpload == 1) {
                                if (upLoadCourseStatisticLoopCount == maxLoopCout) {
                                    if (fileUpDownListener != null) {
                                        fileUpDownListener.fail(status, msg);
                                    }
                                } else {
                                    upLoadCourseStatisticLoopCount++;
                                    getUploadAliPower(courseId, context, null, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, catalogueBean, testPaperBean, currentType);
                                }
                            } else {
                                getUploadAliPower(courseId, context, null, encryptedKey, fileUpDownListener, version, histroyId, learnVersion, catalogueBean, testPaperBean, currentType);
                            }
                        }
                    }
                }, version, histroyId, learnVersion);
            }
        }).start();
        if (fileUpDownListener != null) {
            fileUpDownListener.onstart();
        }
    }


    /**
     * Object key for a course catalogue: optional credential prefix, course id, separator, chapter
     * file name and ".png". Prefix "p/", course 7 and file "ch" give "p/7/ch.png" on Android,
     * where File.separator is "/". TextUtils.isEmpty treats null and "" alike, so either leaves
     * the prefix out.
     */
    private String getCourseCataloguePath(QuestionPowerBean bean, QuestionCourseBean courseBean) {
        String downDetailFile;
        if (!TextUtils.isEmpty(bean.getFilePrefix())) {
            downDetailFile = bean.getFilePrefix() + courseBean.getCourseId() + File.separator + courseBean.getCourseChapterFileName() + ".png";
        } else {
            downDetailFile = courseBean.getCourseId() + File.separator + courseBean.getCourseChapterFileName() + ".png";
        }
        LogUtils.e("courseBeanPath", downDetailFile);

        return downDetailFile;

    }


    /**
     * Key for a test paper: prefix, course id, category id, exam id and a trailing "_". Course 7,
     * category 12 and exam 45 with no prefix give "7/12/45_". It holds no user id and no version;
     * the version goes to the download helper as a separate argument.
     */
    private String getTesPaperPath(QuestionPowerBean bean, String courseId, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean) {
        String downDetailFile;
        if (!TextUtils.isEmpty(bean.getFilePrefix())) {
            downDetailFile = bean.getFilePrefix() + courseId + File.separator + questionCatalogueBean.getCategoryId() + File.separator + questionTestPaperBean.getExamId() + "_";
        } else {
            downDetailFile = courseId + File.separator + questionCatalogueBean.getCategoryId() + File.separator + questionTestPaperBean.getExamId() + "_";
        }
        LogUtils.e("sendStatClassuploadVersionPath", "testPath=********************" + downDetailFile);
        return downDetailFile;
    }


    /**
     * Per-user key for saved answers: prefix, user id, course id, category id, exam id and "_".
     * User 9, course 7, category 12 and exam 45 with no prefix give "9/7/12/45_". A user id of 0
     * returns the errorinfo sentinel, and a null catalogue bean returns null.
     * AppUtils.getUserInfoBean() must be non-null, because getId() is called on it unchecked.
     */
    private String getAskInfoPath(QuestionPowerBean questionPower, String courseId, QuestionCatalogueBean questionCatalogueBean, QuestionTestPaperBean questionTestPaperBean) {
        UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
        if (userInfoBean.getId() == 0) {
            return errorinfo;
        }
        String filePath;
        if (!TextUtils.isEmpty(questionPower.getFilePrefix())) {
            if (questionCatalogueBean == null) {
                return null;
            }
            filePath = questionPower.getFilePrefix() + userInfoBean.getId() + File.separator + courseId + File.separator + questionCatalogueBean.getCategoryId() + File.separator + questionTestPaperBean.getExamId() + "_";
        } else {
            if (questionCatalogueBean == null) {
                return null;
            }
            filePath = userInfoBean.getId() + File.separator + courseId + File.separator + questionCatalogueBean.getCategoryId() + File.separator + questionTestPaperBean.getExamId() + "_";
        }
        return filePath;
    }


    /**
     * Per-user report key: prefix, user id, course id and "report_". User 9 and course 7 with no
     * prefix give "9/7/report_". The sentinel and the non-null user precondition are the same as
     * in getAskInfoPath.
     */
    private String getCourseStatisticPath(QuestionPowerBean powerBean, String courseId) {
        UserInfoBean userBean = AppUtils.getUserInfoBean();
        if (userBean.getId() == 0) {
            return errorinfo;
        }
        String downDetailFile;
        if (!TextUtils.isEmpty(powerBean.getFilePrefix())) {
            downDetailFile = powerBean.getFilePrefix() + userBean.getId() + File.separator + courseId + File.separator + "report_";
        } else {
            downDetailFile = userBean.getId() + File.separator + courseId + File.separator + "report_";
        }
        LogUtils.e("courseStaticPath*****", downDetailFile);
        return downDetailFile;
    }


    /**
     * Copies QustionCourseStatisticsBean into the Both* beans that uploadCourseStatistic
     * serializes. Scalars are copied directly and nested lists are rebuilt element by element, so
     * the JSON carries only the fields named here.
     */
    private BothQuestionCourseStatisticesBean getBothQuestionCourseStatisticesBean(QustionCourseStatisticsBean bean) {
        BothQuestionCourseStatisticesBean conscales = new BothQuestionCourseStatisticesBean();
        conscales.achievement = bean.getAchievement();
        conscales.answerTimes = bean.getAnswerTimes();
        conscales.correctCount = bean.getCorrectCount();
        conscales.courseId = bean.getCourseId();
        conscales.courseName = bean.getCourseName();
        conscales.questionCount = bean.getQuestionCount();
        conscales.deviceType = bean.getDeviceType();
        // collectQuestions and errorQuestions are always set, even when the source part is null.
        // In that case the new bean keeps its defaults and items is not assigned.
        BothQuestionCollectBean collectBean = new BothQuestionCollectBean();
        if (bean.getCollectQuestions() != null) {
            collectBean.collectCount = bean.getCollectQuestions().getCollectCount();
            collectBean.items = new ArrayList<>();
            if (bean.getCollectQuestions().getItems() != null && bean.getCollectQuestions().getItems().size() > 0) {
                for (int i = 0; i < bean.getCollectQuestions().getItems().size(); i++) {
                    BothCollectQuestionSummaryBean summaryBean = new BothCollectQuestionSummaryBean();
                    summaryBean.categoryId = bean.getCollectQuestions().getItems().get(i).getCategoryId();
                    summaryBean.collectCount = bean.getCollectQuestions().getItems().get(i).getCollectCount();
                    summaryBean.examCreateTime = bean.getCollectQuestions().getItems().get(i).getExamCreateTime();
                    summaryBean.examId = bean.getCollectQuestions().getItems().get(i).getExamId();
                    summaryBean.examName = bean.getCollectQuestions().getItems().get(i).getExamName();
                    summaryBean.questionIds = bean.getCollectQuestions().getItems().get(i).getQuestionIds();
                    summaryBean.version = bean.getCollectQuestions().getItems().get(i).getVersion();
                    collectBean.items.add(summaryBean);
                }
            }
        }
        conscales.collectQuestions = collectBean;
        BothQuestionErrorBean errorCollect = new BothQuestionErrorBean();
        if (bean.getErrorQuestions() != null) {
            errorCollect.errorCount = bean.getErrorQuestions().getErrorCount();
            errorCollect.items = new ArrayList<>();
            if (bean.getErrorQuestions().getItems() != null && bean.getErrorQuestions().getItems().size() > 0) {
                for (int i = 0; i < bean.getErrorQuestions().getItems().size(); i++) {
                    BothQuestionSummaryBean summaryBean = new BothQuestionSummaryBean();
                    summaryBean.categoryId = bean.getErrorQuestions().getItems().get(i).getCategoryId();
                    summaryBean.errorCount = bean.getErrorQuestions().getItems().get(i).getErrorCount();
                    summaryBean.examCreateTime = bean.getErrorQuestions().getItems().get(i).getExamCreateTime();
                    summaryBean.examId = bean.getErrorQuestions().getItems().get(i).getExamId();
                    summaryBean.examName = bean.getErrorQuestions().getItems().get(i).getExamName();
                    summaryBean.questionIds = bean.getErrorQuestions().getItems().get(i).getQuestionIds();
                    summaryBean.version = bean.getErrorQuestions().getItems().get(i).getVersion();
                    summaryBean.historyId = bean.getErrorQuestions().getItems().get(i).getHistoryId();
                    errorCollect.items.add(summaryBean);
                }

            }
        }
        conscales.errorQuestions = errorCollect;
        // history, unCompleteAnswer and examVersionHistory are always non-null lists, empty when
        // the source list is null or empty. Gson leaves out null fields by default, so an empty
        // list still puts the key in the JSON as [].
        conscales.history = new ArrayList<>();
        if (bean.getHistory() != null && bean.getHistory().size() > 0) {
            for (int i = 0; i < bean.getHistory().size(); i++) {
                BothFinishedTestStatisticsBean statisticsBean = new BothFinishedTestStatisticsBean();
                statisticsBean.categoryId = bean.getHistory().get(i).getCategoryId();
                statisticsBean.achievement = bean.getHistory().get(i).getAchievement();
                statisticsBean.categoryName = bean.getHistory().get(i).getCategoryName();
                statisticsBean.correctCount = bean.getHistory().get(i).getCorrectCount();
                statisticsBean.errorCount = bean.getHistory().get(i).getErrorCount();
                statisticsBean.examCreateTime = bean.getHistory().get(i).getExamCreateTime();
                statisticsBean.examId = bean.getHistory().get(i).getExamId();
                statisticsBean.examName = bean.getHistory().get(i).getExamName();
                statisticsBean.historyId = bean.getHistory().get(i).getHistoryId();
                statisticsBean.questionCount = bean.getHistory().get(i).getQuestionCount();
                statisticsBean.totalScore = bean.getHistory().get(i).getTotalScore();
                statisticsBean.version = bean.getHistory().get(i).getVersion();
                statisticsBean.submitTime = bean.getHistory().get(i).getSubmitTime();
                statisticsBean.trainingMode = bean.getHistory().get(i).getTrainingMode();
                conscales.history.add(statisticsBean);
            }
        }
        // Unlike history, these entries also carry browseIndex.
        conscales.unCompleteAnswer = new ArrayList<>();
        if (bean.getUnCompleteAnswer() != null && bean.getUnCompleteAnswer().size() > 0) {
            for (int i = 0; i < bean.getUnCompleteAnswer().size(); i++) {
                BothFinishedTestStatisticsBean statisticsBean = new BothFinishedTestStatisticsBean();
                statisticsBean.categoryId = bean.getUnCompleteAnswer().get(i).getCategoryId();
                statisticsBean.achievement = bean.getUnCompleteAnswer().get(i).getAchievement();
                statisticsBean.categoryName = bean.getUnCompleteAnswer().get(i).getCategoryName();
                statisticsBean.correctCount = bean.getUnCompleteAnswer().get(i).getCorrectCount();
                statisticsBean.errorCount = bean.getUnCompleteAnswer().get(i).getErrorCount();
                statisticsBean.examCreateTime = bean.getUnCompleteAnswer().get(i).getExamCreateTime();
                statisticsBean.examId = bean.getUnCompleteAnswer().get(i).getExamId();
                statisticsBean.examName = bean.getUnCompleteAnswer().get(i).getExamName();
                statisticsBean.historyId = bean.getUnCompleteAnswer().get(i).getHistoryId();
                statisticsBean.questionCount = bean.getUnCompleteAnswer().get(i).getQuestionCount();
                statisticsBean.totalScore = bean.getUnCompleteAnswer().get(i).getTotalScore();
                statisticsBean.version = bean.getUnCompleteAnswer().get(i).getVersion();
                statisticsBean.submitTime = bean.getUnCompleteAnswer().get(i).getSubmitTime();
                statisticsBean.browseIndex = bean.getUnCompleteAnswer().get(i).getBrowseIndex();
                statisticsBean.trainingMode = bean.getUnCompleteAnswer().get(i).getTrainingMode();
                conscales.unCompleteAnswer.add(statisticsBean);
            }
        }
        // lastAnswer is set only when the source has one with a non-empty exam name. Otherwise the
        // field stays unset. It is the only entry that copies deviceType.
        BothFinishedTestStatisticsBean statisticsBean = new BothFinishedTestStatisticsBean();
        if (bean.getLastAnswer() != null && !TextUtils.isEmpty(bean.getLastAnswer().getExamName())) {
            statisticsBean.categoryId = bean.getLastAnswer().getCategoryId();
            statisticsBean.achievement = bean.getLastAnswer().getAchievement();
            statisticsBean.categoryName = bean.getLastAnswer().getCategoryName();
            statisticsBean.correctCount = bean.getLastAnswer().getCorrectCount();
            statisticsBean.errorCount = bean.getLastAnswer().getErrorCount();
            statisticsBean.examCreateTime = bean.getLastAnswer().getExamCreateTime();
            statisticsBean.examId = bean.getLastAnswer().getExamId();
            statisticsBean.examName = bean.getLastAnswer().getExamName();
            statisticsBean.historyId = bean.getLastAnswer().getHistoryId();
            statisticsBean.questionCount = bean.getLastAnswer().getQuestionCount();
            statisticsBean.totalScore = bean.getLastAnswer().getTotalScore();
            statisticsBean.version = bean.getLastAnswer().getVersion();
            statisticsBean.submitTime = bean.getLastAnswer().getSubmitTime();
            statisticsBean.trainingMode = bean.getLastAnswer().getTrainingMode();
            statisticsBean.deviceType = bean.getLastAnswer().getDeviceType();
            conscales.lastAnswer = statisticsBean;
        }
        conscales.examVersionHistory = new ArrayList<>();
        if (bean.getExamVersionHistory() != null && bean.getExamVersionHistory().size() > 0) {
            for (int i = 0; i < bean.getExamVersionHistory().size(); i++) {
                // Elements are added as the same objects, not rebuilt.
                conscales.examVersionHistory.add(bean.getExamVersionHistory().get(i));
            }
        }

        return conscales;
    }


    /**
     * Flattens a finished test into BothFinishedTestDetailBean for uploadQuestionRecord: totals
     * first, then each group with its questions in source order. getGroups() and every group's
     * getQuestions() must be non-null, since both are iterated without checks.
     */
    private BothFinishedTestDetailBean getBothFinishedTestDetailBean(FinishedTestDetailBean bean) {
        BothFinishedTestDetailBean purgeClassBean = new BothFinishedTestDetailBean();
        purgeClassBean.achievement = bean.getAchievement();
        purgeClassBean.browseIndex = bean.getBrowseIndex();
        purgeClassBean.consumeTime = bean.getConsumeTime();
        purgeClassBean.examId = bean.getExamId();
        purgeClassBean.examName = bean.getExamName();
        purgeClassBean.historyId = bean.getHistoryId();
        purgeClassBean.submitTime = bean.getSubmitTime();
        purgeClassBean.queTotalScore = bean.getQueTotalScore();
        purgeClassBean.totalCorrectCount = bean.getTotalCorrectCount();
        purgeClassBean.totalErrorCount = bean.getTotalErrorCount();
        purgeClassBean.totalQueCount = bean.getTotalQueCount();
        purgeClassBean.totalScore = bean.getTotalScore();
        purgeClassBean.totalUnanswered = bean.getTotalUnanswered();
        purgeClassBean.userId = bean.getUserId();
        purgeClassBean.trainingMode = bean.getTrainingMode();
        purgeClassBean.groups = new ArrayList<>();
        for (int i = 0; i < bean.getGroups().size(); i++) {
            BothFinishedTestGroupBean groupBean = new BothFinishedTestGroupBean();
            groupBean.correctCount = bean.getGroups().get(i).getCorrectCount();
            groupBean.errorCount = bean.getGroups().get(i).getErrorCount();
            groupBean.groupId = bean.getGroups().get(i).getGroupId();
            groupBean.groupName = bean.getGroups().get(i).getGroupName();
            groupBean.scoreCount = bean.getGroups().get(i).getScoreCount();
            groupBean.unanswered = bean.getGroups().get(i).getUnanswered();
            groupBean.questions = new ArrayList<>();
            // Each question keeps only seeAnalysis, answer, getScore, groupId, groupName and
            // questionId.
            for (int m = 0; m < bean.getGroups().get(i).getQuestions().size(); m++) {
                BothFinishedAnsweredBean answeredBean = new BothFinishedAnsweredBean();
                answeredBean.seeAnalysis = bean.getGroups().get(i).getQuestions().get(m).getSeeAnalysis();
                answeredBean.answer = bean.getGroups().get(i).getQuestions().get(m).getAnswer();
                answeredBean.getScore = bean.getGroups().get(i).getQuestions().get(m).getGetScore();
                answeredBean.groupId = bean.getGroups().get(i).getQuestions().get(m).getGroupId();
                answeredBean.groupName = bean.getGroups().get(i).getQuestions().get(m).getGroupName();
                answeredBean.questionId = bean.getGroups().get(i).getQuestions().get(m).getQuestionId();
                groupBean.questions.add(answeredBean);
            }
            purgeClassBean.groups.add(groupBean);
        }
        return purgeClassBean;
    }
}
