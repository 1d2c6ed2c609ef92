/*
 * Wraps the app's server calls behind one lazily created shared instance. Each public method
 * builds its request parameters, gets an API implementation through doRxRequest, runs the call on
 * the RxJava io scheduler and delivers the result on the Android main thread to an
 * OnLoadingListener or OnQuestionLibLoadingListener. Several methods refill a shared map field and
 * send a fresh copy of it, so the request keeps its own parameters when a later call clears the
 * field. Lesson lookups run from findOneVideo or findOneLive through getStsVideoAuth, which reuses
 * STS credentials cached in VideoUtils until Config.AUC_TIME has passed, and on into setVidInfo or
 * setLiveVidInfo, which build the AliVodVideoInfo handed to the player. Several question and
 * course-version calls treat code -1 by re-authenticating with the stored LoginBean through an
 * autoLogin helper and then repeating the original call.
 */
package com.quamemex.fq.http;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.player.source.VidSts;
import com.google.gson.Gson;
import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.api.HomeApi;
import com.quamemex.fq.api.LearnApi;
import com.quamemex.fq.api.LiveApi;
import com.quamemex.fq.api.QuestionApi;
import com.quamemex.fq.api.UpLoadCourseVersionApi;
import com.quamemex.fq.api.UserApi;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.AskQustionBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.CourseInfoBean2;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.bean.FoundGroupInfoBean;
import com.quamemex.fq.bean.GoodSimpleInfo;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.bean.InviteFriendBean;
import com.quamemex.fq.bean.LiveChatRoomInfo;
import com.quamemex.fq.bean.LiveRoomInfo;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.bean.PresentBean;
import com.quamemex.fq.bean.QuestionPowerBean;
import com.quamemex.fq.bean.QuestionVideoBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.QuestionsByPageBean;
import com.quamemex.fq.bean.ShareInfoBean;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.bean.UpLoadCourseVersionBean;
import com.quamemex.fq.bean.UpdateApkBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.quamemex.fq.bean.VidStsBean;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.bean.VideoJumpArrayBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.common.Config;
import com.quamemex.fq.model.LearnModel;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.question.bean.QuestionAnnex;
import com.quamemex.fq.ui.user.beans.CompanyBean;
import com.quamemex.fq.ui.user.beans.CreateOrderBean;
import com.quamemex.fq.ui.user.beans.PayInfoNew;
import com.quamemex.fq.ui.user.beans.PayWayBean;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.RequestBodyUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.welvoria.ll.git.base_logic.MApp;
import com.welvoria.ll.git.base_logic.api.ApiUser;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.SystemUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SingleHttp {

    /**
     * Single shared instance created by getInstance. Every caller works through it, so the cached
     * map fields and learnModel below are shared by all screens that use this class.
     */
    private static SingleHttp mInstance = null;

    /**
     * Shared by findOneVideo, getCourseInfo, findOneLive and liveRemoveUser. Each of them clears
     * it, refills it and sends a copy, so no key from one call is left over in the next. The
     * values are Objects because one findOneVideo overload puts the version as an int while other
     * callers put Strings.
     */
    private Map<String, Object> courseInfoMap;
    /**
     * Replaced by a brand-new map on each of the four question-permission calls and passed to the
     * request as is, rather than cleared and copied like the other map fields.
     */
    private Map<String, String> getCourseInfoMap;

    /**
     * Holds the single resourceId parameter for getVideoByID. It is cleared and refilled on each
     * call, and the request receives a copy.
     */
    private Map<String, String> getVideoByIdMap;

    /**
     * Private so instances come only from getInstance. learnModel is created here; findOneVideo
     * creates it again only if it is ever found null.
     */
    private SingleHttp() {
        learnModel = new LearnModel();
    }

    /**
     * Runs the BaseRxObserver-based lesson lookup used by findOneVideo(VideoProgressBean, ...) and
     * findOneLive. The other two findOneVideo overloads call LearnApi.findOneVideo directly
     * instead.
     */
    private LearnModel learnModel;


    /**
     * 获得单例
     *
     * @return 单例对象
     */
    public static SingleHttp getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test inside the class lock stops two threads that both saw null from each building
        // their own instance.
        if (mInstance == null) {
            synchronized (SingleHttp.class) {
                if (mInstance == null) {
                    mInstance = new SingleHttp();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取个人信息
     */
    public void initUserInfo() {
        // Fetches the profile with the fixed argument "app". There is no listener: success only
        // stores data and errors only show the exception message as a toast.
        doRxRequest(UserApi.class).getUserInfo("app")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<UserInfoBean> response) {
                        LogUtils.e("获取个人信息成功!");
                        // The profile is stored before the login check and the chat socket start
                        // below, so both already see the new user info.
                        AppUtils.setUserInfoBean(response.getData());
                        if (AppUtils.isLogin()) {
                            // The chat web socket is started only when AppUtils reports a
                            // logged-in user.
                            ChatWebSocketClient.getInstance().initChatWebSocket();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Built on the first singLogin call and reused afterwards, so the deviceId read at that first
     * call is the one sent on every later call.
     */
    private Map<String, String> singLoginMap;

    /**
     * Reports this device to HomeApi.geTuiUp with appId "2", deviceType "2" and the device id. The
     * response is ignored; only a failed request shows up, as a toast of the exception message.
     */
    public void singLogin() {
        if (singLoginMap == null) {
            singLoginMap = new HashMap<>();
            singLoginMap.put("appId", "2");
            singLoginMap.put("deviceId", AppBaseUtils.getDeviceId());
            singLoginMap.put("deviceType", "2");
        }
        doRxRequest(HomeApi.class)
                .geTuiUp(singLoginMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> stringBaseResponse) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(true, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void singLoginOut() {
        // The three reload flags are raised before anything else, so the parts of the app that
        // read these flags load fresh data next time, whether or not the logout request below
        // succeeds.
        Config.isLoadDataAgainLearn = true;
        Config.isLoadDataAgainMy = true;
        Config.isLoadDataAgainCourseDetail = true;//退出登录刷新一下课程详情
        // Local GT login state is cleared before the server call, so the app is logged out locally
        // whatever the request returns.
        AppUtils.clearGTLogin();
        doRxRequest(UserApi.class)
                .getOutLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(true, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 分享信息
    private Map<String, String> shareMap;

    /**
     * Builds the share request from paramBean.getType(). Types 1, 2 and 9 send goodsId, goodsType
     * and skuId. commonId comes from goodsId for types 1 and 9, from courseId for type 2 and from
     * activityCode for type 3. Type 9 is sent as type "1". For example type 9 with goods G and sku
     * S sends goodsId G, commonId G, skuId S and type "1", while type 3 sends only commonId from
     * the activity code plus the keys shared by all types.
     */
    public void getShareParam(ShareParamBean paramBean, OnLoadingListener<ShareInfoBean> onLoadingListener) {
        onLoadingListener.onStart();
        // shareMap is reused across calls; clearing it drops keys such as groupId or goodsId left
        // by an earlier call of a different type.
        if (shareMap == null) {
            shareMap = new HashMap<>();
        } else {
            shareMap.clear();
        }
        if (paramBean.getType() == 1 || paramBean.getType() == 2 || paramBean.getType() == 9) {
            shareMap.put("goodsId", paramBean.getGoodsId());
            shareMap.put("goodsType", String.valueOf(paramBean.getShopType()));
        }
        shareMap.put("source", "gzh");
        // groupId is sent only when it is non-empty, so a share without a group carries no groupId
        // key at all.
        if (!TextUtils.isEmpty(paramBean.getGroupId())) {
            shareMap.put("groupId", paramBean.getGroupId());
        }
        // loginSign is "1" for a logged-in user and "0" otherwise; getCourseInfo sends the same
        // flag.
        shareMap.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        // The ternary mixes a String and an int, so String.valueOf gets either "1" or the boxed
        // type. For example type 2 becomes "2", type 3 becomes "3" and type 9 becomes "1".
        shareMap.put("type", String.valueOf(paramBean.getType() == 9 ? "1" : paramBean.getType()));
        if (paramBean.getType() == 1 || paramBean.getType() == 9) {
            shareMap.put("commonId", paramBean.getGoodsId());
        }

        if (paramBean.getType() == 2) {
            shareMap.put("commonId", paramBean.getCourseId());
        }

        if (paramBean.getType() == 3) {
            shareMap.put("commonId", paramBean.getActivityCode());
        }

        if (paramBean.getType() == 1 || paramBean.getType() == 2 || paramBean.getType() == 9) {
            shareMap.put("skuId", paramBean.getSkuId());
        }

        // A copy of shareMap is sent, so a later call clearing the field cannot change this
        // request's parameters.
        doRxRequest(UserApi.class)
                .getShareParam(new HashMap<>(shareMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<ShareInfoBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<ShareInfoBean> response) {
                        // Only code 1 delivers data through onFinish; any other code shows the
                        // server message and the listener then gets onComplete without onFinish.
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    // Error and normal completion both end the listener, and an Rx stream ends
                    // with only one of the two, so the listener gets one onComplete per request.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });

    }

    /**
     * 获取 分享 课程的 简单信息
     */
    public void getShareGoodInfo(String goodId, OnLoadingListener<GoodSimpleInfo> onLoadingListener) {
        // Loads the short goods info for a share. Unlike its neighbours, onFinish receives the
        // response data whatever the code. Errors print the stack trace and log before onComplete.
        onLoadingListener.onStart();
        doRxRequest(HomeApi.class)
                .getShareGoodInfo(goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<GoodSimpleInfo>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<GoodSimpleInfo> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            onLoadingListener.onFinish(response.getData());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        LogUtils.e("questionErrorFragment", "***********************loadError");
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 获取 课程的 详细信息
     */
    public void getGoodsShareInfo(String goodId, OnLoadingListener<GoodsShareBean> onLoadingListener) {
        // Loads the goods share details for goodId: code 1 passes the data to onFinish, any other
        // code toasts the server message, and onComplete follows on error or completion.
        onLoadingListener.onStart();
        doRxRequest(HomeApi.class)
                .getGoodsShareInfo(goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<GoodsShareBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<GoodsShareBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });

    }

    /**
     * 获取 邀请信息
     */
    public void getInvitePoster(OnLoadingListener<InviteFriendBean> onLoadingListener) {
        // Loads the invite poster data: code 1 passes the data to onFinish, other codes toast the
        // server message, and onComplete follows on either terminal event.
        onLoadingListener.onStart();
        doRxRequest(UserApi.class)
                .inviteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<InviteFriendBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<InviteFriendBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * Holds the one courseId parameter for shareSuccess; cleared per call and sent as a copy.
     */
    private Map<String, String> shareSuccessMap;

    public void shareSuccess(String code) {

        // An empty code sends nothing. Otherwise the code goes to the server under the key
        // courseId, and all three callbacks are empty, so the caller learns nothing of the result.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        if (shareSuccessMap == null) {
            shareSuccessMap = new HashMap<>();
        } else {
            shareSuccessMap.clear();
        }
        shareSuccessMap.put("courseId", code);
        doRxRequest(UserApi.class)
                .getSharesuccess(new HashMap<>(shareSuccessMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> stringBaseResponse) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private Map<String, String> upDateApkMap;

    /**
     * Asks the server whether a newer build exists for this app: it sends the current version
     * name, appId "2" and the package name taken from AppUtils' context.
     */
    public void checkAppUpdate(OnLoadingListener<UpdateApkBean> onLoadingListener) {
        onLoadingListener.onStart();
        if (upDateApkMap == null) {
            upDateApkMap = new HashMap<>();
        } else {
            upDateApkMap.clear();
        }
        upDateApkMap.put("version", AppBaseUtils.getVersionName());
        upDateApkMap.put("appId", "2");
        upDateApkMap.put("androidPackage", AppUtils.getmInstance().getContext().getPackageName());
        doRxRequest(UserApi.class)
                .cheAppUpdate(new HashMap<>(upDateApkMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<UpdateApkBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<UpdateApkBean> response) {
                        // Code 1 passes the update bean to onFinish; other codes toast the server
                        // message. onComplete reaches the listener when the stream completes.
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });

    }

    /**
     * 查找某一节课
     *
     * @param videoProgressBean
     * @param onLoadingListener
     */
    public void findOneVideo(VideoProgressBean videoProgressBean, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {

        // Looks up one lesson through learnModel with coursewareId, courseId and version from the
        // progress bean. The returned progress data is copied back into that same bean, the bean
        // is stored in the video or audio player, and the flow continues into getStsVideoAuth,
        // which ends in onFinish with the player info.
        onLoadingListener.onStart();
        // learnModel is normally set by the constructor; this check rebuilds it if it has been
        // cleared.
        if (learnModel == null) {
            learnModel = new LearnModel();
        }
        if (courseInfoMap == null) {
            courseInfoMap = new HashMap<>();
        } else {
            courseInfoMap.clear();
        }
        courseInfoMap.put("coursewareId", videoProgressBean.getCoursewareId());
        courseInfoMap.put("courseId", videoProgressBean.getCourseId());
        courseInfoMap.put("version", videoProgressBean.getVersion());
        BaseRxObserver<VideoBean> baseRxObserver = new BaseRxObserver<VideoBean>() {

            // A load failure only ends the listener; the message is not shown.
            @Override
            protected void onLoadFailed(String msg) {
                onLoadingListener.onComplete();
            }

            @Override
            protected void onLoadSuccess(VideoBean videoBean) {
                if (videoBean != null) {
                    // Resource id and name are copied only when the lesson carries a resource with
                    // a non-empty id; otherwise whatever the bean held before stays.
                    if (videoBean.getResouceVO() != null && !TextUtils.isEmpty(videoBean.getResouceVO().getResourceId())) {
                        videoProgressBean.setResourceId(videoBean.getResouceVO().getResourceId());
                        videoProgressBean.setResourceName(videoBean.getResouceVO().getResourceName());
                    }
                    // The server's furthest and current positions, the lecture notes and the jump
                    // points replace the values the bean held.
                    videoProgressBean.setMaxSeeTime(videoBean.getMaxSeeTime());
                    videoProgressBean.setCurrentProgress(videoBean.getSeeTime());
                    videoProgressBean.setLectureNoteVoList(videoBean.getLectureNoteVoList());
                    videoProgressBean.setJumpArray(videoBean.getJumpArray());
                    LogUtils.e(videoProgressBean.getMaxSeeTime() + "最大进度" + videoProgressBean.getResourceName());
                    // Jump times are collected without duplicates in first-seen order: jump points
                    // at 30, 60 and 30 give [30, 60].
                    ArrayList<Integer> jumpArrayTimes = new ArrayList<>();
                    List<VideoJumpArrayBean> jumpArray = videoBean.getJumpArray();
                    if (jumpArray != null && jumpArray.size() > 0) {
                        for (int i = 0; i < jumpArray.size(); i++) {
                            if (!jumpArrayTimes.contains(jumpArray.get(i).getJumpTime())) {
                                jumpArrayTimes.add(jumpArray.get(i).getJumpTime());
                            }
                        }

                    }
                    // An empty list is still set when the lesson has no jump points, so players
                    // never read an old list from an earlier lesson.
                    videoProgressBean.setJumpArrayTime(jumpArrayTimes);
                    // Type "1" goes to the video player; any other type id, including null, goes
                    // to the audio player.
                    if ("1".equals(videoProgressBean.getTypeId())) {
                        //如果是视频课，才存入videoProgressBean
                        VideoPlayerUtils.getInstance().setVideoProgressBean(videoProgressBean);
                    } else {
                        //否则存入音频播放器
                        AudioPlayerUtils.getInstance().setVideoProgressBean(videoProgressBean);
                    }
                    // The bean is stored in a player before credentials are fetched, so the player
                    // already holds progress data when onFinish delivers the playback info.
                    getStsVideoAuth(videoBean, onLoadingListener);
                } else {
                    // A null lesson ends the listener with onComplete after the fixed error toast,
                    // and getStsVideoAuth is not reached.
                    ToastUtils.show("出错了，请重试！");
                    onLoadingListener.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the fixed error toast is shown and the
                // listener is ended.
                super.onError(e);
                ToastUtils.show("出错了，请重试！");
                onLoadingListener.onComplete();
            }

            @Override
            protected void againLoginSuccess() {
                super.againLoginSuccess();
                // After a re-login the whole method runs again, so onStart is called a second time
                // and the parameters are rebuilt from the same progress bean.
                findOneVideo(videoProgressBean, onLoadingListener);
            }
        };
        // A copy is passed, so another call clearing courseInfoMap while this lookup is pending
        // cannot change its parameters.
        learnModel.findOneVideo(new HashMap<>(courseInfoMap), baseRxObserver);
    }

    /**
     * 查找某一节课
     *
     * @param courseId          课程id
     * @param coursewareId      课件id
     * @param onLoadingListener
     */
    public void findOneVideo(String courseId, String coursewareId, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        // Same lesson lookup without a version and without touching any player: the lesson goes
        // straight to getStsVideoAuth, and a null data field leads to onFinish(null).
        onLoadingListener.onStart();
        if (courseInfoMap == null) {
            courseInfoMap = new HashMap<>();
        } else {
            courseInfoMap.clear();
        }
        courseInfoMap.put("coursewareId", coursewareId);
        courseInfoMap.put("courseId", courseId);
        doRxRequest(LearnApi.class)
                .findOneVideo(new HashMap<>(courseInfoMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<VideoBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<VideoBean> videoBeanBaseResponse) {
                        VideoBean videoBean = videoBeanBaseResponse.getData();
                        // When credentials have to be fetched, onFinish comes from that second
                        // request, after this stream's onComplete has already reached the
                        // listener.
                        getStsVideoAuth(videoBean, onLoadingListener);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 查找某一节课
     *
     * @param courseId
     * @param coursewareId
     * @param version
     * @param onLoadingListener
     */
    public void findOneVideo(String courseId, String coursewareId, int version, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        // Adds the version as an int, which is why courseInfoMap holds Objects; otherwise it runs
        // like the two-argument overload.
        onLoadingListener.onStart();
        if (courseInfoMap == null) {
            courseInfoMap = new HashMap<>();
        } else {
            courseInfoMap.clear();
        }
        courseInfoMap.put("coursewareId", coursewareId);
        courseInfoMap.put("courseId", courseId);
        courseInfoMap.put("version", version);
        doRxRequest(LearnApi.class)
                .findOneVideo(new HashMap<>(courseInfoMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<VideoBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<VideoBean> videoBeanBaseResponse) {
                        VideoBean videoBean = videoBeanBaseResponse.getData();
                        getStsVideoAuth(videoBean, onLoadingListener);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 获取视频播放权限
     *
     * @param videoBean
     * @param onLoadingListener
     */
    public void getStsVideoAuth(VideoBean videoBean, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        // A null lesson ends at once with onFinish(null); no credential work is done and
        // onComplete is not called from here.
        if (videoBean == null) {
            onLoadingListener.onFinish(null);
            return;
        }
        // The class lock covers the cache check and the choice of branch; the network fetch
        // started by httpVis runs later, outside the lock.
        synchronized (SingleHttp.class) {
            VidStsBean vidStsBean = VideoUtils.getInstance().getVidStsBean();
            if (vidStsBean != null) {
                // Cached credentials are reused while their age in milliseconds is below
                // Config.AUC_TIME. For example a bean stamped 1000 ms ago is reused whenever
                // AUC_TIME is above 1000; otherwise new ones are fetched.
                if (System.currentTimeMillis() - vidStsBean.getTime() < Config.AUC_TIME) {//没有过期
                    LogUtils.d("不用鉴权");
                    // Video type 1 is what findOneLive sets, and it selects setLiveVidInfo, which
                    // takes the vid from the first part; any other type uses the resource's video
                    // id.
                    if (videoBean.getVideoLiveType() == 1) {
                        setLiveVidInfo(vidStsBean, videoBean, onLoadingListener);
                    } else {
                        setVidInfo(vidStsBean, videoBean, onLoadingListener);
                    }
                } else {
                    LogUtils.d("时间过期用鉴权");
                    httpVis(videoBean, onLoadingListener);
                }
            } else {
                LogUtils.d("没有鉴权过用鉴权");
                httpVis(videoBean, onLoadingListener);
            }
        }
    }

    /**
     * Fetches new STS credentials, caches them in VideoUtils for later getStsVideoAuth calls, and
     * then builds the player info the same way as the cached path.
     */
    private void httpVis(VideoBean videoBean, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        doRxRequest(LearnApi.class)
                .getStsVideoAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<VidStsBean>>() {
                    // Only a response that carries data reaches onFinish. A null response or null
                    // data ends the listener with onComplete. Otherwise onComplete reaches the
                    // listener only through onError.
                    @Override
                    public void onNext(@NonNull BaseResponse<VidStsBean> response) {
                        if (response != null && response.getData() != null) {
                            VidStsBean vidStsBean = response.getData();
                            // Stamping the local time here is what the age check in
                            // getStsVideoAuth measures from.
                            vidStsBean.setTime(System.currentTimeMillis());
                            VideoUtils.getInstance().setVidStsBean(vidStsBean);
                            if (videoBean.getVideoLiveType() == 1) {
                                setLiveVidInfo(vidStsBean, videoBean, onLoadingListener);
                            } else {
                                setVidInfo(vidStsBean, videoBean, onLoadingListener);
                            }
                        } else {
                            onLoadingListener.onComplete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the player source from the STS key id, secret, token and region plus the lesson's
     * video id, cover and title. The AliVodVideoInfo gets the purchase flag from VideoUtils,
     * try-listen true only for value 1, the courseware id and the resource URL. Without a
     * resource, vid and URL stay unset.
     */
    private void setVidInfo(VidStsBean vidStsBean, VideoBean videoBean, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        VidSts vidSts = new VidSts();
        vidSts.setAccessKeyId(vidStsBean.getAccessKeyId());
        vidSts.setAccessKeySecret(vidStsBean.getAccessKeySecret());
        vidSts.setSecurityToken(vidStsBean.getSecurityToken());
        vidSts.setRegion(vidStsBean.getRegion());
        if (videoBean.getResouceVO() != null) {
            vidSts.setVid(videoBean.getResouceVO().getVideoId());
        }
        vidSts.setCoverPath(videoBean.getCoverThumbUrl());
        vidSts.setTitle(videoBean.getTitle());
        AliVodVideoInfo aliVodVideoInfo = new AliVodVideoInfo(videoBean.getTitle(), vidSts);
        aliVodVideoInfo.setBuyCourse(VideoUtils.getInstance().getCurrentCourseBuy());
        aliVodVideoInfo.setTryListener(videoBean.getTryListen() == 1);
        aliVodVideoInfo.setCoursewareId(videoBean.getCoursewareId());
        if (videoBean.getResouceVO() != null) {
            aliVodVideoInfo.setUrl(videoBean.getResouceVO().getUrl());
        }
        onLoadingListener.onFinish(aliVodVideoInfo);
    }


    /**
     * Uses the same credentials, but the vid comes from the first part only, the whole lesson is
     * attached, and the part count is set. With no parts the vid stays unset and no count is set.
     */
    private void setLiveVidInfo(VidStsBean vidStsBean, VideoBean videoBean, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        VidSts vidSts = new VidSts();
        vidSts.setAccessKeyId(vidStsBean.getAccessKeyId());
        vidSts.setAccessKeySecret(vidStsBean.getAccessKeySecret());
        vidSts.setSecurityToken(vidStsBean.getSecurityToken());
        vidSts.setRegion(vidStsBean.getRegion());
        List<VideoBean.Parts> parts = videoBean.getParts();
        if (parts != null && videoBean.getParts().size() > 0) {
            vidSts.setVid(videoBean.getParts().get(0).getVid());
        }
        vidSts.setCoverPath(videoBean.getCoverThumbUrl());
        vidSts.setTitle(videoBean.getTitle());
        AliVodVideoInfo aliVodVideoInfo = new AliVodVideoInfo(videoBean.getTitle(), vidSts);
        aliVodVideoInfo.setBuyCourse(VideoUtils.getInstance().getCurrentCourseBuy());
        aliVodVideoInfo.setTryListener(videoBean.getTryListen() == 1);
        aliVodVideoInfo.setCoursewareId(videoBean.getCoursewareId());
        aliVodVideoInfo.setVideoBean(videoBean);
        if (videoBean.getParts() != null) {
            aliVodVideoInfo.setLiveVideoCount(videoBean.getParts().size());
        }
        onLoadingListener.onFinish(aliVodVideoInfo);
    }

    /**
     * Parameters for saveVideoProgress; cleared on each call and sent as a copy.
     */
    private Map<String, String> saveVideoProgressMap;

    /**
     * 保存视频进度
     *
     * @param seekTime
     * @param videoProgressBean
     */
    public void saveVideoProgress(int seekTime, VideoProgressBean videoProgressBean) {
        // Reports the playback position: it updates seeTime and maxSeeTime on the bean itself,
        // posts them with the lesson's identifiers and names, and then only logs the result.
        if (saveVideoProgressMap == null) {
            saveVideoProgressMap = new HashMap<>();
        } else {
            saveVideoProgressMap.clear();
        }
        // A null bean stops here, after the map has already been cleared.
        if (videoProgressBean == null)
            return;
        // Zero and negative positions are raised to 1, so maxSeeTime is at least 1 after a save.
        if (seekTime <= 0) {
            seekTime = 1;
        }
        // seekTime is the playback position in seconds; maxSeeTime keeps the furthest one. For
        // example, with maxSeeTime 30 and seekTime 0, seekTime is raised to 1, maxSeeTime stays 30
        // and seeTime becomes "1".
        videoProgressBean.setMaxSeeTime(Math.max(videoProgressBean.getMaxSeeTime(), seekTime));
        videoProgressBean.setSeeTime(String.valueOf(seekTime));
        saveVideoProgressMap.put("courseId", videoProgressBean.getCourseId());
        // A null course name and a null chapter id are each sent as a single space rather than
        // left out.
        saveVideoProgressMap.put("courseName", videoProgressBean.getCourseName() == null ? " " : videoProgressBean.getCourseName());
        saveVideoProgressMap.put("chapterId", videoProgressBean.getChapterId() != null ? videoProgressBean.getChapterId() : " ");
        // chapterName is left out when empty, and resourceId and resourceName are sent only
        // together, when the resource id is non-empty.
        if (!TextUtils.isEmpty(videoProgressBean.getChapterName())) {
            saveVideoProgressMap.put("chapterName", videoProgressBean.getChapterName());
        }
        saveVideoProgressMap.put("coursewareId", videoProgressBean.getCoursewareId());
        saveVideoProgressMap.put("coursewareName", videoProgressBean.getCoursewareName());
        if (!TextUtils.isEmpty(videoProgressBean.getResourceId())) {
            saveVideoProgressMap.put("resourceId", videoProgressBean.getResourceId());
            saveVideoProgressMap.put("resourceName", videoProgressBean.getResourceName());
        }
        saveVideoProgressMap.put("seeTime", videoProgressBean.getSeeTime());
        saveVideoProgressMap.put("maxSeeTime", String.valueOf(videoProgressBean.getMaxSeeTime()));
        saveVideoProgressMap.put("duration", String.valueOf(videoProgressBean.getDuration()));
        saveVideoProgressMap.put("typeId", videoProgressBean.getTypeId());
        saveVideoProgressMap.put("courseType", String.valueOf(videoProgressBean.getCourseType()));
        // The same coverThumbUrl is sent under both cover keys.
        saveVideoProgressMap.put("coverThumbUrl", videoProgressBean.getCoverThumbUrl());
        saveVideoProgressMap.put("coverUrl", videoProgressBean.getCoverThumbUrl());
        // deviceType here is "1", while singLogin sends "2" under its own deviceType key.
        saveVideoProgressMap.put("deviceType", "1");
        saveVideoProgressMap.put("version", String.valueOf(videoProgressBean.getVersion()));
        doRxRequest(LearnApi.class)
                .saveVideoProgress(new HashMap<>(saveVideoProgressMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        // The result is only logged; no caller is told whether the save worked.
                        LogUtils.e(response.getCode() + "");
                        LogUtils.e("保存进度成功" + videoProgressBean.getCoursewareName());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("保存进度失败" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取app配置
     */
    public void getAppConfigs() {
        // Stores every config entry under its key in AppUtils. The serviceUnixTime entry is in
        // seconds and is turned into milliseconds; MApp.timeDiff is local minus server time, so a
        // server value of 100 (100000 ms) read at local time 103000 ms gives 3000.
        doRxRequest(UserApi.class)
                .getAppConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<List<AppConfigBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<AppConfigBean>> baseResponse) {
                        List<AppConfigBean> appConfigs = baseResponse.getData();
                        if (appConfigs != null && appConfigs.size() > 0) {
                            for (int i = 0; i < appConfigs.size(); i++) {
                                AppUtils.setAppConfig(appConfigs.get(i).getConfigKey(), appConfigs.get(i));
                                // getConfigKey() is compared with equals on each entry, so every
                                // entry needs a non-null key here.
                                if (appConfigs.get(i).getConfigKey().equals("serviceUnixTime")) {
                                    long serviceTime = Long.parseLong(appConfigs.get(i).getConfigValue()) * 1000;
                                    MApp.timeDiff = System.currentTimeMillis() - serviceTime;

                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * 获取app配置
     */
    public void getAppConfigs(OnLoadingListener<List<AppConfigBean>> onLoadingListener) {
        // Stores the config entries the same way but without the server-time step. onFinish is
        // called only for a non-empty list, and the listener gets no onStart or onComplete from
        // this method.
        doRxRequest(UserApi.class)
                .getAppConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<List<AppConfigBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<AppConfigBean>> baseResponse) {
                        List<AppConfigBean> appConfigs = baseResponse.getData();
                        if (appConfigs != null && appConfigs.size() > 0) {
                            for (int i = 0; i < appConfigs.size(); i++) {
                                AppUtils.setAppConfig(appConfigs.get(i).getConfigKey(), appConfigs.get(i));
                            }
                            onLoadingListener.onFinish(appConfigs);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    private Map<String, Object> selfNoteCategoryMap;

    /**
     * 保存笔记
     *
     * @param title
     * @param noteContent
     * @param videoProgressBean
     */
    public void saveSelfNoteCategory(String title, String noteContent, VideoProgressBean videoProgressBean) {
        // Saves a note built from the progress bean with type "0"; the courseware name is sent
        // under the key coursewareTitle. All callbacks are empty, so the caller gets no result.
        if (selfNoteCategoryMap == null) {
            selfNoteCategoryMap = new HashMap<>();
        } else {
            selfNoteCategoryMap.clear();
        }
        selfNoteCategoryMap.put("noteContent", noteContent);
        selfNoteCategoryMap.put("type", "0");
        selfNoteCategoryMap.put("title", title);
        selfNoteCategoryMap.put("courseId", videoProgressBean.getCourseId());
        selfNoteCategoryMap.put("courseName", videoProgressBean.getCourseName());
        selfNoteCategoryMap.put("chapterId", videoProgressBean.getChapterId());
        selfNoteCategoryMap.put("chapterName", videoProgressBean.getChapterName());
        selfNoteCategoryMap.put("coursewareId", videoProgressBean.getCoursewareId());
        selfNoteCategoryMap.put("coursewareTitle", videoProgressBean.getCoursewareName());
        selfNoteCategoryMap.put("coverThumbUrl", videoProgressBean.getCoverThumbUrl());

        doRxRequest(LearnApi.class)
                .saveSelfNoteCategory(new HashMap<>(selfNoteCategoryMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CustomNoteBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CustomNoteBean> distributionDataBeanBaseResponse) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存笔记
     *
     * @param map
     */
    public void saveSelfNoteCategory(Map<String, Object> map, OnLoadingListener<CustomNoteBean> onLoadingListener) {
        // Sends the caller's map unchanged. Code 1 passes the saved note to onFinish; other codes
        // toast the server message, or a fixed fallback when it is empty, and errors toast the
        // fallback. No onStart or onComplete reaches the listener.
        doRxRequest(LearnApi.class)
                .saveSelfNoteCategory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CustomNoteBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CustomNoteBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(TextUtils.isEmpty(response.getMsg()) ? "保存笔记失败" : response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show("保存笔记失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取 课程的 笔记个数
     */
    public void getCourseNoteCountUser(HashMap<String, String> map, OnLoadingListener<Integer> onLoadingListener) {
        // Calls the same endpoint as getCourseNoteUser, but hands only getTotalElements() from the
        // list bean to onFinish. No onStart is called here.
        doRxRequest(HomeApi.class)
                .getCourseNoteUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CustomNoteListBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CustomNoteListBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData().getTotalElements());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });

    }

    /**
     * 获取 课程的 笔记列表
     */
    public void getCourseNoteUser(HashMap<String, String> map, OnLoadingListener<CustomNoteListBean> onLoadingListener) {
        // Returns the full note list for the caller's query map: code 1 passes it to onFinish,
        // other codes toast the server message, and onComplete follows either terminal event.
        doRxRequest(HomeApi.class)
                .getCourseNoteUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CustomNoteListBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CustomNoteListBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });

    }

    /**
     * 获取 课程的 简单信息
     */
    public void getCourseInfo(String goodId, OnLoadingListener<CourseInfoBean> onLoadingListener) {
        // Shares courseInfoMap with the lesson lookups and sends courseId with loginSign "1" or
        // "0". Code 1 passes the course info to onFinish; other codes toast the server message.
        onLoadingListener.onStart();
        if (courseInfoMap == null) {
            courseInfoMap = new HashMap<>();
        } else {
            courseInfoMap.clear();
        }
        courseInfoMap.put("courseId", goodId);
        courseInfoMap.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        doRxRequest(HomeApi.class)
                .getCourseInfo(new HashMap<>(courseInfoMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CourseInfoBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CourseInfoBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 设置支付密码
     */
    public void setPayPassWord(Map<String, String> map, OnLoadingListener<Object> onLoadingListener) {
        // The caller's map goes to saveGoldPassWord unchanged. Code 1 passes the response data to
        // onFinish; other codes toast the server message.
        onLoadingListener.onStart();
        doRxRequest(UserApi.class)
                .saveGoldPassWord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 获取支付方式
     */
    public void getPayWay(OnLoadingListener<List<PayWayBean>> onLoadingListener) {
        // The listener may be null here, and every call on it is guarded. A plain Observer is used
        // and its onSubscribe keeps nothing, so the request is not held for disposal. Code 1
        // passes the list to onFinish; other codes are dropped.
        if (onLoadingListener != null) {
            onLoadingListener.onStart();
        }
        doRxRequest(BuyApi.class)
                .getPayWay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseResponse<List<PayWayBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<PayWayBean>> remoteDataResponse) {
                        if (remoteDataResponse != null && remoteDataResponse.getCode() == 1) {
                            if (onLoadingListener != null) {
                                onLoadingListener.onFinish(remoteDataResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (onLoadingListener != null) {
                            onLoadingListener.onComplete();
                        }
                    }
                });
    }

    /**
     * 获取支付签名订单新
     */
    public void remoteSinOrder(Map<String, Object> params, OnLoadingListener<PayInfoNew> onLoadingListener) {
        // Requests the signed payment order. Code 1 with data reaches onFinish; code 1 without
        // data toasts the message instead. Errors toast the exception message, and onComplete
        // follows in either terminal case.
        if (onLoadingListener != null) {
            onLoadingListener.onStart();
        }
        doRxRequest(BuyApi.class)
                .remoteOrderNew(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseResponse<PayInfoNew>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<PayInfoNew> remoteDataResponse) {
                        if (remoteDataResponse != null && remoteDataResponse.getCode() == 1) {
                            if (remoteDataResponse.getData() == null) {
                                ToastUtils.show(remoteDataResponse.getMsg());
                                return;
                            }
                            if (onLoadingListener != null) {
                                onLoadingListener.onFinish(remoteDataResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                        if (onLoadingListener != null) {
                            onLoadingListener.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (onLoadingListener != null) {
                            onLoadingListener.onComplete();
                        }
                    }
                });
    }

    /**
     * 创建 课程的 订单
     */
    public void createOrder(RequestBody requestBody, OnLoadingListener<BaseResponse<CreateOrderBean>> onLoadingListener) {
        // Creates an order from the prepared body. For code 1, onFinish receives the whole
        // response, not only its data; other codes toast the server message.
        onLoadingListener.onStart();
        doRxRequest(BuyApi.class)
                .createOrderNew(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CreateOrderBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CreateOrderBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response);
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show("订单创建失败");
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });

    }

    /**
     * 创建 课程的 订单
     */
    public void createGroupOrder(RequestBody requestBody, OnLoadingListener<BaseResponse<CreateOrderBean>> onLoadingListener) {
        // Creates a group order through BuyApi.createGroupOrder; for code 1, onFinish receives the
        // whole response, and other codes toast the server message.
        onLoadingListener.onStart();
        doRxRequest(BuyApi.class)
                .createGroupOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CreateOrderBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CreateOrderBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response);
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 修改订单信息
     */
    public void patchOrder(HashMap<String, Object> map, OnLoadingListener<BaseResponse<CreateOrderBean>> onLoadingListener) {
        // The map is turned into a RequestBody by RequestBodyUtil. onFinish receives the full
        // response whatever its code, and no other listener callback is made.
        RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(map);
        doRxRequest(BuyApi.class)
                .patchOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CreateOrderBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CreateOrderBean> createOrderBeanBaseResponse) {
                        onLoadingListener.onFinish(createOrderBeanBaseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取 拼团的 列表数据
     */
    public void getPingTFoundList(String orderId, OnLoadingListener<List<PinTFoundListBean>> onLoadingListener) {
        // Loads the group list for an order: code 1 passes it to onFinish, other codes toast the
        // server message, and onComplete follows either terminal event.
        onLoadingListener.onStart();
        doRxRequest(BuyApi.class)
                .getPingTFoundList(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<List<PinTFoundListBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<PinTFoundListBean>> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 查询 拼团 是否已购买
     */
    public void getPingTIsBuy(HashMap<String, String> map, OnLoadingListener<CommonBean> onLoadingListener) {
        // Asks whether the group goods is already bought: code 1 passes the result to onFinish,
        // other codes toast the server message.
        onLoadingListener.onStart();
        doRxRequest(BuyApi.class)
                .getPingTIsBuy(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CommonBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CommonBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }


    /**
     * Callback contract used throughout: onStart marks the request as begun, onFinish carries a
     * result, which in some methods is null or a whole BaseResponse, and onComplete ends loading.
     * Which callbacks happen, and in what order, differs per method, as the comments on each
     * method state.
     */
    public interface OnLoadingListener<T> {
        void onStart();

        void onFinish(T t);

        void onComplete();
    }

    /**
     * Variant for the question-library permission calls: onFinish also receives the server code
     * and message, with the message null on success and the data null for code 0.
     */
    public interface OnQuestionLibLoadingListener<T> {
        void onStart();

        void onFinish(int code, String msg, T t);

        void onComplete();
    }


    /**
     * Every request in this class goes through here: it asks the RetrofitServiceManager singleton
     * for an implementation of the given API interface.
     */
    public <T> T doRxRequest(Class<T> service) {
        return RetrofitServiceManager.getInstance().create(service);
    }

    public <T> T doRxRequestBaseUrl(Class<T> service, String baseUr) {
        // Makes sure the custom base ends with "/", so a base ending in "live" becomes "live/" and
        // one already ending in "/" is left alone. A null base throws here.
        if (!baseUr.endsWith("/")) {
            baseUr += "/";
        }
        return RetrofitServiceManager.getInstance().create(service, baseUr);
    }

    /**
     * 获取 课程的 详细信息
     */
    public void getCourseInfo2(Map<String, String> map, OnLoadingListener<CourseInfoBean2> onLoadingListener) {
        // Loads the detailed course info with the caller's map: code 1 passes it to onFinish,
        // other codes toast the server message.
        onLoadingListener.onStart();
        doRxRequest(HomeApi.class)
                .getCourseInfo2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<CourseInfoBean2>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CourseInfoBean2> response) {
                        if (response.getCode() == 1) {

                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 查找一个 拼团 的简单信息
     */
    public void foundGroupInfo(HashMap<String, String> map, OnLoadingListener<FoundGroupInfoBean> onLoadingListener) {
        // Loads the short info for one group: code 1 passes it to onFinish, other codes toast the
        // server message, and onComplete follows either terminal event.
        onLoadingListener.onStart();
        doRxRequest(BuyApi.class)
                .foundGroupInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<FoundGroupInfoBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<FoundGroupInfoBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 获取 房间号
     */
    public void getLiveRoomInfo(HashMap<String, String> map, OnLoadingListener<LiveRoomInfo> onLoadingListener) {
        // Loads the live room info for the caller's map: code 1 passes it to onFinish, other codes
        // toast the server message.
        onLoadingListener.onStart();
        doRxRequest(LiveApi.class)
                .getLiveRoomInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<LiveRoomInfo>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<LiveRoomInfo> remoteLiveRoomInfoBaseResponse) {
                        if (remoteLiveRoomInfoBaseResponse.getCode() == 1) {
                            onLoadingListener.onFinish(remoteLiveRoomInfoBaseResponse.getData());
                        } else {
                            ToastUtils.show(remoteLiveRoomInfoBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 获取 房间 聊天室号
     */
    public void getChatRoomInfo(HashMap<String, String> map, OnLoadingListener<LiveChatRoomInfo> onLoadingListener) {
        // Loads the chat room info. Unlike most calls here, a code other than 1 does not toast:
        // onFinish(null) is called, then onComplete.
        onLoadingListener.onStart();
        doRxRequest(LiveApi.class)
                .getChatRoomInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<LiveChatRoomInfo>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<LiveChatRoomInfo> remoteLiveRoomInfoBaseResponse) {
                        if (remoteLiveRoomInfoBaseResponse.getCode() == 1) {
                            onLoadingListener.onFinish(remoteLiveRoomInfoBaseResponse.getData());
                        } else {
                            onLoadingListener.onFinish(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 获取名师推荐的 列表数据
     */
    public void getTeacherInfo(HashMap<String, String> map, OnLoadingListener<List<TeacherIntroduceBean>> onLoadingListener) {
        // Loads the teacher list. No onStart is called; code 1 passes the list to onFinish and
        // other codes toast the server message.
        doRxRequest(HomeApi.class)
                .getTeacherInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<List<TeacherIntroduceBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<TeacherIntroduceBean>> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 获取礼物列表
     */
    public void getAllGiftList(OnLoadingListener<List<PresentBean>> onLoadingListener) {
        // Loads the gift list: code 1 passes it to onFinish, other codes toast the server message,
        // and onComplete follows either terminal event.
        onLoadingListener.onStart();
        doRxRequest(LiveApi.class)
                .getAllGiftList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<List<PresentBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<PresentBean>> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 直播送礼物
     */
    public void coinConsumet(HashMap<String, String> map, OnLoadingListener<BaseResponse<Object>> onLoadingListener) {
        // onFinish receives the full response whatever its code, so the caller reads the code and
        // message itself.
        onLoadingListener.onStart();
        doRxRequest(LiveApi.class)
                .coinConsumet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        onLoadingListener.onFinish(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }


    /**
     * 获取用户金币
     */
    public void getUserGold(OnLoadingListener<SingleBean> onLoadingListener) {
        // Loads the user's coin balance: code 1 passes it to onFinish, other codes toast the
        // server message.
        onLoadingListener.onStart();
        doRxRequest(UserApi.class)
                .getUserGold()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<SingleBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<SingleBean> response) {
                        if (response.getCode() == 1) {

                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }


    /**
     * Looks up a lesson with the course version from courseInfoBean and marks it as type 1, so
     * getStsVideoAuth takes the setLiveVidInfo path. Its parts are prepared for LivePlayerUtils,
     * and seek permission and duration are set on the live player's progress bean before playback
     * credentials are fetched.
     */
    public void findOneLive(String courseId, String coursewareId, CourseInfoBean courseInfoBean, OnLoadingListener<AliVodVideoInfo> onLoadingListener) {
        onLoadingListener.onStart();
        if (courseInfoMap == null) {
            courseInfoMap = new HashMap<>();
        } else {
            courseInfoMap.clear();
        }
        courseInfoMap.put("coursewareId", coursewareId);
        courseInfoMap.put("courseId", courseId);
        courseInfoMap.put("version", courseInfoBean.getVersion());
        // liveParams is a copy taken now; both the first request and the re-login retry below use
        // it.
        HashMap<String, Object> liveParams = new HashMap<>(courseInfoMap);

        BaseRxObserver<VideoBean> baseRxObserver = new BaseRxObserver<VideoBean>() {


            @Override
            protected void onLoadFailed(String msg) {
                // A load failure only ends the listener; the message is not shown.
                onLoadingListener.onComplete();
            }

            @Override
            protected void onLoadSuccess(VideoBean videoBean) {
                // A null lesson shows the toast and ends the listener with onComplete.
                if (videoBean == null) {
                    ToastUtils.show("出错了，请重试！");
                    onLoadingListener.onComplete();
                    return;
                }
                // Type 1 makes getStsVideoAuth call setLiveVidInfo for this lesson.
                videoBean.setVideoLiveType(1);// 直播视频
                List<VideoBean.Parts> parts = videoBean.getParts();
                // A lesson without a parts list is handled like a null lesson: the same toast,
                // then onComplete.
                if (parts == null) {
                    ToastUtils.show("出错了，请重试！");
                    onLoadingListener.onComplete();
                    return;
                }
                // The first part starts selected, and each part gets its index, the total count
                // and whether another part follows. With three parts: indices 0, 1 and 2,
                // partsSize 3, and hasNext true, true, false.
                if (parts != null && parts.size() > 0) {
                    parts.get(0).setSelect(true);
                    for (int i = 0; i < parts.size(); i++) {
                        parts.get(i).setIndex(i);
                        parts.get(i).setPartsSize(parts.size());
                        if (i + 1 < parts.size()) {
                            parts.get(i).setHasNext(true);
                        } else {
                            parts.get(i).setHasNext(false);
                        }
                    }
                    // An empty list is not handed to LivePlayerUtils, so whatever list it held
                    // before stays there.
                    LivePlayerUtils.getInstance().setVideoVOBeans(parts);
                    LivePlayerUtils.getInstance().setObservableVideoVOBeans(parts);

                }
                // LivePlayerUtils must already hold a progress bean, since it is used here without
                // a null check.
                VideoProgressBean videoProgressBean = LivePlayerUtils.getInstance().getVideoProgressBean();
                videoProgressBean.setCurrentProgress(videoBean.getSeeTime());
                // 多个不同视频片段时不能快进
                HashMap<String, String> vids = new HashMap<>();
                // Vids become map keys, so duplicates collapse: two parts sharing one vid give one
                // key and seeking stays allowed, while two different vids give two keys and
                // seeking is turned off.
                for (int i = 0; i < parts.size(); i++) {
                    vids.put(parts.get(i).getVid(), parts.get(i).getVid());
                }
                if (vids.size() > 1) {
                    videoProgressBean.setAllowSeek(false);
                } else {
                    videoProgressBean.setAllowSeek(true);
                }
                // The duration comes from the whole lesson, and the bean is stored back before
                // credentials are fetched.
                videoProgressBean.setDuration(videoBean.getDuration());
                LivePlayerUtils.getInstance().setVideoProgressBean(videoProgressBean);
                getStsVideoAuth(videoBean, onLoadingListener);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show("出错了，请重试！");
                onLoadingListener.onComplete();
            }

            @Override
            protected void againLoginSuccess() {
                super.againLoginSuccess();
                // The retry reuses this same observer and sends the copy of the parameters taken
                // before the first request. The parameters are not rebuilt and onStart is not
                // called again.
                learnModel.findOneVideo(liveParams, this);
            }
        };
        learnModel.findOneVideo(liveParams, baseRxObserver);
    }

    /**
     * 直播课请出聊天室
     */
    public void liveRemoveUser(String channelId, int rmUserId, int userId, long tt, String url, OnLoadingListener<Integer> onLoadingListener) {
        // onStart comes first even when url is empty, and then onComplete ends it at once without
        // a request.
        onLoadingListener.onStart();
        if (StringUtil.isEmpty(url)) {
            onLoadingListener.onComplete();
            return;
        }
        if (courseInfoMap == null) {
            courseInfoMap = new HashMap<>();
        } else {
            courseInfoMap.clear();
        }
        // 默认禁言时间为300
        if (tt != 0) {
            // Any non-zero tt, negative values included, is sent as given. For example tt 60 sends
            // "60", while tt 0 sends "300".
            courseInfoMap.put("timeout", "" + tt);
        } else {
            courseInfoMap.put("timeout", "" + 300);
        }
        courseInfoMap.put("channelId", channelId);
        courseInfoMap.put("rmUserId", "" + rmUserId);
        courseInfoMap.put("userId", "" + userId);
        // This request goes to the base url given by the caller rather than the default one.
        // onFinish receives only the response code, and onComplete reaches the listener only on
        // error.
        doRxRequestBaseUrl(LiveApi.class, url)
                .liveRemoveUser(new HashMap<>(courseInfoMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        onLoadingListener.onFinish(response.getCode());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * noteCategory 笔记密钥分类
     * 获取权限
     */
    public void getQuestionPower(String couserId, int noteCategory, OnLoadingListener<QuestionPowerBean> onLoadingListener) {
        // Permission check for course material of the given noteCategory. Code 1 with data reaches
        // onFinish; -1 triggers autoLogin, which re-authenticates and calls this method again;
        // other codes go to onError with the server message. An empty courseId sends nothing,
        // toasts, posts BaseEvent 6 on RxBus and ends the listener.
        getCourseInfoMap = new HashMap<>();

        if (!TextUtils.isEmpty(couserId)) {
            getCourseInfoMap.put("courseId", couserId);
            getCourseInfoMap.put("type", String.valueOf(noteCategory));

            LogUtils.e("QUESTION POWER BEAN", "courseId=" + couserId);
            LogUtils.e("QUESTION POWER BEAN", "type=" + noteCategory);

            doRxRequest(QuestionApi.class)
                    .getQuestionPower(getCourseInfoMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<BaseResponse<QuestionPowerBean>>() {
                        // ResourceObserver calls onStart when it is subscribed, so the listener's
                        // onStart fires during the subscribe call, as the request is set up.
                        @Override
                        protected void onStart() {
                            Log.i("fzg66", "onStart111");
                            onLoadingListener.onStart();
                        }

                        @Override
                        public void onNext(@NonNull BaseResponse<QuestionPowerBean> response) {
                            int code = response.getCode();
                            if (code == 1) {
                                if (response != null && response.getData() != null) {
                                    LogUtils.e("QuesitonFileUtil", "SendRequest   next");

                                    onLoadingListener.onFinish(response.getData());
                                }
                            } else if (code == -1) {
                                autoLogin(couserId, noteCategory, onLoadingListener);
                            } else {
                                // Calling onError here is an ordinary method call: it shows the
                                // toast, posts the event and ends the listener, while the stream
                                // itself still completes into the empty onComplete below.
                                onError(new Throwable(response.getMsg()));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LogUtils.e("okHttp4444444444", "onComplete*******************");
                            LogUtils.e("QuesitonFileUtil", "SendRequest   error");
                            ToastUtils.show(e.getMessage() + "获取鉴权失败");
                            // Error path: a toast with the message plus a fixed suffix, BaseEvent
                            // 6 on RxBus, then onComplete.
                            BaseEvent baseEvent = new BaseEvent(6, null);
                            RxBus.getIntance().post(baseEvent);
                            onLoadingListener.onComplete();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            ToastUtils.show("课程参数缺失获取鉴权失败");
            BaseEvent baseEvent = new BaseEvent(6, null);
            RxBus.getIntance().post(baseEvent);
            onLoadingListener.onComplete();
        }
    }

    /**
     * noteCategory 笔记密钥分类
     * 获取权限
     */
    public void getQuestionPowerQuestionLib(String couserId, int noteCategory, OnQuestionLibLoadingListener<QuestionPowerBean> onLoadingListener) {
        // Same check reported through OnQuestionLibLoadingListener: code 0 gives onFinish(0,
        // message, null), code 1 with data gives onFinish(1, null, data), -1 re-authenticates
        // through autoLoginQuestionLib, and other codes go to onError. Its onError toasts and ends
        // the listener without posting BaseEvent 6; only the empty-courseId branch posts it.
        getCourseInfoMap = new HashMap<>();

        if (!TextUtils.isEmpty(couserId)) {
            getCourseInfoMap.put("courseId", couserId);
            getCourseInfoMap.put("type", String.valueOf(noteCategory));

            LogUtils.e("QUESTION POWER BEAN", "courseId=" + couserId);
            LogUtils.e("QUESTION POWER BEAN", "type=" + noteCategory);

            doRxRequest(QuestionApi.class)
                    .getQuestionPower(getCourseInfoMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<BaseResponse<QuestionPowerBean>>() {
                        @Override
                        protected void onStart() {
                            Log.i("fzg66", "onStart111");
                            onLoadingListener.onStart();
                        }

                        @Override
                        public void onNext(@NonNull BaseResponse<QuestionPowerBean> response) {
                            // Code 0 is handed to the listener as a normal result carrying the
                            // server message, not as an error.
                            if (response.getCode() == 0) {
                                onLoadingListener.onFinish(response.getCode(), response.getMsg(), null);
                            } else {
                                int code = response.getCode();
                                if (code == 1) {
                                    if (response != null && response.getData() != null) {
                                        LogUtils.e("QuesitonFileUtil", "SendRequest   next");

                                        onLoadingListener.onFinish(response.getCode(), null, response.getData());
                                    }
                                } else if (code == -1) {
                                    autoLoginQuestionLib(couserId, noteCategory, onLoadingListener);
                                } else {
                                    onError(new Throwable(response.getMsg()));
                                }
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LogUtils.e("okHttp4444444444", "onComplete*******************");
                            LogUtils.e("QuesitonFileUtil", "SendRequest   error");
                            ToastUtils.show(e.getMessage() + "获取鉴权失败");
                            onLoadingListener.onComplete();
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.e("okHttp3333333333", "onComplete*******************");

                        }


                    });
        } else {
            ToastUtils.show("课程参数缺失获取鉴权失败");
            BaseEvent baseEvent = new BaseEvent(6, null);
            RxBus.getIntance().post(baseEvent);
            onLoadingListener.onComplete();
        }
    }

    /**
     * noteCategory 笔记密钥分类
     * 获取权限
     */
    public void getQuestionHuaWeiPowerQuestionLib(String couserId, int noteCategory, OnQuestionLibLoadingListener<QuestionPowerBean> onLoadingListener) {
        // Same flow as getQuestionPowerQuestionLib, but the permission comes from
        // QuestionApi.getHuaweiAu.
        getCourseInfoMap = new HashMap<>();

        if (!TextUtils.isEmpty(couserId)) {
            getCourseInfoMap.put("courseId", couserId);
            getCourseInfoMap.put("type", String.valueOf(noteCategory));

            LogUtils.e("QUESTION POWER BEAN", "courseId=" + couserId);
            LogUtils.e("QUESTION POWER BEAN", "type=" + noteCategory);

            doRxRequest(QuestionApi.class)
                    .getHuaweiAu(getCourseInfoMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<BaseResponse<QuestionPowerBean>>() {
                        @Override
                        protected void onStart() {
                            Log.i("fzg66", "onStart111");
                            onLoadingListener.onStart();
                        }

                        @Override
                        public void onNext(@NonNull BaseResponse<QuestionPowerBean> response) {
                            // Code 0 is delivered with the server message and null data; code 1
                            // with data is delivered with a null message.
                            if (response.getCode() == 0) {
                                onLoadingListener.onFinish(response.getCode(), response.getMsg(), null);
                            } else {
                                int code = response.getCode();
                                if (code == 1) {
                                    if (response != null && response.getData() != null) {
                                        LogUtils.e("QuesitonFileUtil", "SendRequest   next");

                                        onLoadingListener.onFinish(response.getCode(), null, response.getData());
                                    }
                                } else if (code == -1) {
                                    autoLoginQuestionLib(couserId, noteCategory, onLoadingListener);
                                } else {
                                    onError(new Throwable(response.getMsg()));
                                }
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LogUtils.e("okHttp4444444444", "onComplete*******************");
                            LogUtils.e("QuesitonFileUtil", "SendRequest   error");
                            ToastUtils.show(e.getMessage() + "获取鉴权失败");
                            onLoadingListener.onComplete();
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.e("okHttp3333333333", "onComplete*******************");

                        }


                    });
        } else {
            ToastUtils.show("课程参数缺失获取鉴权失败");
            BaseEvent baseEvent = new BaseEvent(6, null);
            RxBus.getIntance().post(baseEvent);
            onLoadingListener.onComplete();
        }
    }

    /**
     * noteCategory 笔记密钥分类
     * 获取权限
     */
    public void getQuestionHuaWeiPower(String couserId, int noteCategory, OnLoadingListener<QuestionPowerBean> onLoadingListener) {
        // Same flow as getQuestionPower against QuestionApi.getHuaweiAu; code -1 goes through
        // autoHuaWeiLogin, which repeats this method after re-authenticating.
        getCourseInfoMap = new HashMap<>();

        if (!TextUtils.isEmpty(couserId)) {
            getCourseInfoMap.put("courseId", couserId);
            getCourseInfoMap.put("type", String.valueOf(noteCategory));

            LogUtils.e("QUESTION POWER BEAN", "courseId=" + couserId);
            LogUtils.e("QUESTION POWER BEAN", "type=" + noteCategory);

            doRxRequest(QuestionApi.class)
                    .getHuaweiAu(getCourseInfoMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<BaseResponse<QuestionPowerBean>>() {
                        @Override
                        protected void onStart() {
                            Log.i("fzg66", "onStart111");
                            onLoadingListener.onStart();
                        }

                        @Override
                        public void onNext(@NonNull BaseResponse<QuestionPowerBean> response) {
                            int code = response.getCode();
                            if (response.getCode() == 1) {
                                if (response != null && response.getData() != null) {
                                    LogUtils.e("QuesitonFileUtil", "SendRequest   next");
                                    onLoadingListener.onFinish(response.getData());
                                }
                            } else if (response.getCode() == -1) {
                                autoHuaWeiLogin(couserId, noteCategory, onLoadingListener);
                            } else {
                                onError(new Throwable(response.getMsg()));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LogUtils.e("okHttp4444444444", "onComplete*******************");
                            LogUtils.e("QuesitonFileUtil", "SendRequest   error");
                            ToastUtils.show(e.getMessage() + "获取鉴权失败");
                            BaseEvent baseEvent = new BaseEvent(6, null);
                            RxBus.getIntance().post(baseEvent);
                            onLoadingListener.onComplete();

                        }

                        @Override
                        public void onComplete() {

                        }


                    });
        } else {
            ToastUtils.show("课程参数缺失获取鉴权失败");
            BaseEvent baseEvent = new BaseEvent(6, null);
            RxBus.getIntance().post(baseEvent);
            onLoadingListener.onComplete();
        }
    }

    /**
     * 获取视频解析
     */
    public void getVideoByID(String videoId, OnLoadingListener<QuestionVideoBean> onLoadingListener) {
        // Loads a video by resource id, sent under the key resourceId. Code 1 passes it to
        // onFinish; other codes toast the server message.
        if (getVideoByIdMap == null) {
            getVideoByIdMap = new HashMap<>();
        } else {
            getVideoByIdMap.clear();
        }
        getVideoByIdMap.put("resourceId", videoId);
        doRxRequest(QuestionApi.class)
                .getVideoByID(new HashMap<>(getVideoByIdMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<QuestionVideoBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<QuestionVideoBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * 保存提问
     */
    public void saveQuestion(Map<String, Object> map, OnLoadingListener<AskQustionBean> onLoadingListener) {
        // The map becomes a RequestBody through RequestBodyUtil. The listener never gets onStart
        // or onComplete here; onFinish(null) marks a failure.
        RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(map);
        doRxRequest(QuestionApi.class)
                .saveQuestion(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<AskQustionBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<AskQustionBean> response) {
                        if (response.getCode() == 1) {
                            onLoadingListener.onFinish(response.getData());
                            return;
                        } else {
                            ToastUtils.show(TextUtils.isEmpty(response.getMsg()) ? "保存提问失败" : response.getMsg());
                        }
                        // Reached only for a code other than 1: the listener gets the null call
                        // after the toast.
                        onLoadingListener.onFinish(null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On error, onFinish(null) runs before the toast is shown.
                        onLoadingListener.onFinish(null);
                        ToastUtils.show("保存提问失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取协议
     *
     * @param courseId
     * @param onLoadingListener
     */
    public void getAgreementByCourseId(String courseId, OnLoadingListener<AgreementBean> onLoadingListener) {
        // Any non-null response passes its data to onFinish without checking the code; onComplete
        // reaches the listener only on error.
        if (onLoadingListener != null) {
            onLoadingListener.onStart();
        }
        doRxRequest(LearnApi.class)
                .getAgreementByCourseId(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseResponse<AgreementBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<AgreementBean> remoteDataResponse) {
                        if (remoteDataResponse != null) {
                            if (onLoadingListener != null) {
                                onLoadingListener.onFinish(remoteDataResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onLoadingListener != null) {
                            onLoadingListener.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上传文件
     *
     * @param file
     * @param onLoadingListener
     */
    public void upLoadFilePublic(File file, OnLoadingListener<UploadBean> onLoadingListener) {

        // MultipartBuilder wraps the file into a multipart body. Success passes the data to
        // onFinish whatever the code; errors are logged and reported as onFinish(null). No onStart
        // or onComplete is called.
        MultipartBody requestBody = MultipartBuilder.filesToMultipartBody(file);
        doRxRequest(QuestionApi.class)
                .upLoadFilePublic(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<UploadBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<UploadBean> taskBean) {
                        onLoadingListener.onFinish(taskBean.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("onError" + e.getMessage());
                        onLoadingListener.onFinish(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 查询单位
     *
     * @param onLoadingListener
     */
    public void searchCompanyByName(String companyName, OnLoadingListener<List<CompanyBean>> onLoadingListener) {
        // Searches companies by name. The listener may be null and every call on it is guarded;
        // code 1 passes the list to onFinish and other codes are dropped.
        if (onLoadingListener != null) {
            onLoadingListener.onStart();
        }
        doRxRequest(BuyApi.class)
                .searchCompanyByName(companyName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CompanyBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CompanyBean>> remoteDataResponse) {
                        if (remoteDataResponse != null && remoteDataResponse.getCode() == 1) {
                            if (onLoadingListener != null) {
                                onLoadingListener.onFinish(remoteDataResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (onLoadingListener != null) {
                            onLoadingListener.onComplete();
                        }
                    }
                });
    }

    /**
     * 更新版本号
     */
    public void uploadCourseVersion(String courseId, int courseVersion, String learningVersion, OnLoadingListener<UpLoadCourseVersionBean> onLoadingListener) {
        // Sends courseId, courseVersion as recordVersion, and learningVersion. The raw body is
        // read here with Gson instead of a BaseResponse, so its state field decides: -1
        // re-authenticates and repeats the call, and any other state is passed to onFinish.
        if (onLoadingListener != null) {
            onLoadingListener.onStart();
        }
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("recordVersion", "" + courseVersion);
        LogUtils.e("UploadCourseVersion*****", courseId + "*****" + courseVersion);
        map.put("learningVersion", learningVersion);

        doRxRequest(UpLoadCourseVersionApi.class)
                .upLoadVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // responseBody.string() reads the body once; a read or parse failure
                            // lands in the catch and goes to onError.
                            UpLoadCourseVersionBean upLoadCourseVersionBean = new Gson().fromJson(responseBody.string(), UpLoadCourseVersionBean.class);
                            if (upLoadCourseVersionBean != null) {
                                if (upLoadCourseVersionBean.state == -1) {
                                    autoLoginuploadCourseVersion(courseId, courseVersion, learningVersion, onLoadingListener);
                                } else {
                                    onLoadingListener.onFinish(upLoadCourseVersionBean);
                                }
                            } else {
                                // These are direct calls, so after the toast and BaseEvent 6 the
                                // stream still completes and onComplete ends the listener.
                                onError(new Throwable());
                            }
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                        BaseEvent baseEvent = new BaseEvent(6, null);
                        RxBus.getIntance().post(baseEvent);

                    }

                    @Override
                    public void onComplete() {
                        // A -1 state also completes this stream, so the listener can see
                        // onComplete before the repeated call reports.
                        if (onLoadingListener != null) {
                            onLoadingListener.onComplete();
                        }
                    }
                });
    }


    /**
     * Re-authenticates with the stored LoginBean: a bean with a non-empty token is sent to
     * ApiUser.getCertLogin together with the device id, login time, version and expiration. Code 1
     * stores the new bean through updateToken and repeats uploadCourseVersion with the same
     * arguments; any other code, an error, or a missing bean or token clears the login, runs
     * AppUtils.checkLogin and ends the listener with onComplete.
     */
    private void autoLoginuploadCourseVersion(String courseId, int courseVersion, String learningVersion, OnLoadingListener<UpLoadCourseVersionBean> onLoadingListener) {

        LoginBean loginBean = AppBaseUtils.getLoginBean();

        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getToken())) {
                LogUtils.e("BaseRxObserver", "证书");
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", loginBean.getMobile());
                map.put("deviceId", AppBaseUtils.getDeviceId());
                map.put("token", loginBean.getToken());
                map.put("loginTime", String.valueOf(loginBean.getTime()));
                // version is the app version name with the system model appended directly, with no
                // separator.
                map.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
                map.put("expiration", String.valueOf(loginBean.getExpiration()));

                RetrofitServiceManager.getInstance()
                        .create(ApiUser.class)
                        .getCertLogin(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResourceObserver<BaseResponse<LoginBean>>() {
                            @Override
                            public void onNext(@NonNull BaseResponse<LoginBean> loginBeanBaseResponse) {
                                if (loginBeanBaseResponse.getCode() == 1) {
                                    updateToken(loginBeanBaseResponse.getData());
                                    LogUtils.e("BaseRxObserver", "登录成功");
                                    uploadCourseVersion(courseId, courseVersion, learningVersion, onLoadingListener);
                                } else {
                                    LogUtils.e("BaseRxObserver", "登录成功之失败");
                                    AppUtils.clearLogin();
                                    AppUtils.checkLogin();
                                    onLoadingListener.onComplete();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                AppUtils.clearLogin();
                                AppUtils.checkLogin();
                                onLoadingListener.onComplete();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                LogUtils.e("BaseRxObserver", "本地账号信息为空");
                AppUtils.clearLogin();
                AppUtils.checkLogin();
                onLoadingListener.onComplete();
            }
        } else {
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            AppUtils.checkLogin();
            onLoadingListener.onComplete();
        }
    }

    /**
     * Same re-authentication as autoLoginuploadCourseVersion; on success it repeats
     * checkUserAnswer with the same isLast and listener.
     */
    private void autoLoginCheckUserAnswer(boolean isLast, OnLoadingListener<String> onLoadingListener) {

        LoginBean loginBean = AppBaseUtils.getLoginBean();

        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getToken())) {
                LogUtils.e("BaseRxObserver", "证书");
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", loginBean.getMobile());
                map.put("deviceId", AppBaseUtils.getDeviceId());
                map.put("token", loginBean.getToken());
                map.put("loginTime", String.valueOf(loginBean.getTime()));
                map.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
                map.put("expiration", String.valueOf(loginBean.getExpiration()));

                RetrofitServiceManager.getInstance()
                        .create(ApiUser.class)
                        .getCertLogin(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResourceObserver<BaseResponse<LoginBean>>() {
                            @Override
                            public void onNext(@NonNull BaseResponse<LoginBean> loginBeanBaseResponse) {
                                if (loginBeanBaseResponse.getCode() == 1) {
                                    updateToken(loginBeanBaseResponse.getData());
                                    LogUtils.e("BaseRxObserver", "登录成功");
                                    checkUserAnswer(isLast, onLoadingListener);
                                } else {
                                    LogUtils.e("BaseRxObserver", "登录成功之失败");
                                    AppUtils.clearLogin();
                                    AppUtils.checkLogin();
                                    onLoadingListener.onComplete();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                AppUtils.clearLogin();
                                AppUtils.checkLogin();
                                onLoadingListener.onComplete();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                LogUtils.e("BaseRxObserver", "本地账号信息为空");
                AppUtils.clearLogin();
                AppUtils.checkLogin();
                onLoadingListener.onComplete();
            }
        } else {
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            AppUtils.checkLogin();
            onLoadingListener.onComplete();
        }
    }


    /**
     * Same re-authentication as autoLoginuploadCourseVersion; on success it repeats
     * getQuestionPower with the same course and type.
     */
    protected void autoLogin(String courseId, int couseType, OnLoadingListener<QuestionPowerBean> onLoadingListener) {

        LoginBean loginBean = AppBaseUtils.getLoginBean();

        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getToken())) {
                LogUtils.e("BaseRxObserver", "证书");
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", loginBean.getMobile());
                map.put("deviceId", AppBaseUtils.getDeviceId());
                map.put("token", loginBean.getToken());
                map.put("loginTime", String.valueOf(loginBean.getTime()));
                map.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
                map.put("expiration", String.valueOf(loginBean.getExpiration()));

                RetrofitServiceManager.getInstance()
                        .create(ApiUser.class)
                        .getCertLogin(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResourceObserver<BaseResponse<LoginBean>>() {
                            @Override
                            public void onNext(@NonNull BaseResponse<LoginBean> loginBeanBaseResponse) {
                                if (loginBeanBaseResponse.getCode() == 1) {
                                    updateToken(loginBeanBaseResponse.getData());
                                    LogUtils.e("BaseRxObserver", "登录成功");
                                    getQuestionPower(courseId, couseType, onLoadingListener);
                                } else {
                                    LogUtils.e("BaseRxObserver", "登录成功之失败");
                                    AppUtils.clearLogin();
                                    AppUtils.checkLogin();
                                    onLoadingListener.onComplete();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                AppUtils.clearLogin();
                                AppUtils.checkLogin();
                                onLoadingListener.onComplete();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                LogUtils.e("BaseRxObserver", "本地账号信息为空");
                AppUtils.clearLogin();
                AppUtils.checkLogin();
                onLoadingListener.onComplete();
            }
        } else {
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            AppUtils.checkLogin();
            onLoadingListener.onComplete();
        }
    }

    /**
     * Same re-authentication as autoLoginuploadCourseVersion; on success it repeats
     * getQuestionHuaWeiPower with the same course and type.
     */
    protected void autoHuaWeiLogin(String courseId, int couseType, OnLoadingListener<QuestionPowerBean> onLoadingListener) {

        LoginBean loginBean = AppBaseUtils.getLoginBean();

        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getToken())) {
                LogUtils.e("BaseRxObserver", "证书");
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", loginBean.getMobile());
                map.put("deviceId", AppBaseUtils.getDeviceId());
                map.put("token", loginBean.getToken());
                map.put("loginTime", String.valueOf(loginBean.getTime()));
                map.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
                map.put("expiration", String.valueOf(loginBean.getExpiration()));

                RetrofitServiceManager.getInstance()
                        .create(ApiUser.class)
                        .getCertLogin(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResourceObserver<BaseResponse<LoginBean>>() {
                            @Override
                            public void onNext(@NonNull BaseResponse<LoginBean> loginBeanBaseResponse) {
                                if (loginBeanBaseResponse.getCode() == 1) {
                                    updateToken(loginBeanBaseResponse.getData());
                                    LogUtils.e("BaseRxObserver", "登录成功");
                                    getQuestionHuaWeiPower(courseId, couseType, onLoadingListener);
                                } else {
                                    LogUtils.e("BaseRxObserver", "登录成功之失败");
                                    AppUtils.clearLogin();
                                    AppUtils.checkLogin();
                                    onLoadingListener.onComplete();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                AppUtils.clearLogin();
                                AppUtils.checkLogin();
                                onLoadingListener.onComplete();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                LogUtils.e("BaseRxObserver", "本地账号信息为空");
                AppUtils.clearLogin();
                AppUtils.checkLogin();
                onLoadingListener.onComplete();
            }
        } else {
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            AppUtils.checkLogin();
            onLoadingListener.onComplete();
        }
    }


    /**
     * A null bean clears the login instead. Otherwise the login flag is set before the bean is
     * stored and the two events go out, so the flag is already set when they are posted.
     */
    private void updateToken(LoginBean loginBean) {
        if (loginBean == null) {
            AppUtils.clearLogin();
            return;
        }
        AppUtils.setIsLogin(true);
        AppBaseUtils.setLoginBean(loginBean);
        EvenBusUtils.notifyTokenLoginSucceed();
        EvenBusUtils.setShopDetailRefresh(0);
    }

    /**
     * Same re-authentication as autoLoginuploadCourseVersion; on success it repeats
     * getQuestionPowerQuestionLib with the same course, type and listener.
     */
    protected void autoLoginQuestionLib(String courseId, int courseType, OnQuestionLibLoadingListener<QuestionPowerBean> onLoadingListener) {

        LoginBean loginBean = AppBaseUtils.getLoginBean();

        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getToken())) {
                LogUtils.e("BaseRxObserver", "证书");
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", loginBean.getMobile());
                map.put("deviceId", AppBaseUtils.getDeviceId());
                map.put("token", loginBean.getToken());
                map.put("loginTime", String.valueOf(loginBean.getTime()));
                map.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
                map.put("expiration", String.valueOf(loginBean.getExpiration()));

                RetrofitServiceManager.getInstance()
                        .create(ApiUser.class)
                        .getCertLogin(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResourceObserver<BaseResponse<LoginBean>>() {
                            @Override
                            public void onNext(@NonNull BaseResponse<LoginBean> loginBeanBaseResponse) {
                                if (loginBeanBaseResponse.getCode() == 1) {
                                    updateToken(loginBeanBaseResponse.getData());
                                    LogUtils.e("BaseRxObserver", "登录成功");
                                    getQuestionPowerQuestionLib(courseId, courseType, onLoadingListener);
                                } else {
                                    LogUtils.e("BaseRxObserver", "登录成功之失败");
                                    AppUtils.clearLogin();
                                    AppUtils.checkLogin();
                                    onLoadingListener.onComplete();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                AppUtils.clearLogin();
                                AppUtils.checkLogin();
                                onLoadingListener.onComplete();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                LogUtils.e("BaseRxObserver", "本地账号信息为空");
                AppUtils.clearLogin();
                AppUtils.checkLogin();
                onLoadingListener.onComplete();
            }
        } else {
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            AppUtils.checkLogin();
            onLoadingListener.onComplete();
        }
    }

    /**
     * Code 1 always yields a result: the server's, or an empty CourseVersionResult when data is
     * null. Code 0 yields an empty result carrying the server message, and other codes go to
     * onError, which only toasts. No onStart or onComplete is called.
     */
    public void getCourses(Map<String, String> map, OnLoadingListener<UpLoadCourseVersionBean.CourseVersionResult> onLoadingListener) {
        doRxRequest(HomeApi.class)
                .getCoursesRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<UpLoadCourseVersionBean.CourseVersionResult>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<UpLoadCourseVersionBean.CourseVersionResult> response) {
                        if (response.getCode() == 1) {
                            if (response.getData() != null) {
                                onLoadingListener.onFinish(response.getData());
                            } else {
                                UpLoadCourseVersionBean.CourseVersionResult courseVersionResult = new UpLoadCourseVersionBean.CourseVersionResult();
                                onLoadingListener.onFinish(courseVersionResult);
                            }
                        } else if (response.getCode() == 0) {
                            UpLoadCourseVersionBean.CourseVersionResult courseVersionResult = new UpLoadCourseVersionBean.CourseVersionResult();
                            courseVersionResult.message = response.getMsg();
                            onLoadingListener.onFinish(courseVersionResult);
                        } else {
                            onError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show("获取课程失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void queryQuestionTable(String questionId, OnLoadingListener<List<QuestionAnnex>> onLoadingListener) {
        // An empty id returns without any callback. onFinish gets the data whatever the code;
        // errors toast, post BaseEvent 6 and end the listener.
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        doRxRequest(HomeApi.class)
                .getQuestionTable(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<List<QuestionAnnex>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<QuestionAnnex>> response) {
                        if (onLoadingListener != null) {
                            onLoadingListener.onFinish(response.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(e.getMessage());
                        BaseEvent baseEvent = new BaseEvent(6, null);
                        RxBus.getIntance().post(baseEvent);
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    public void postOssError(String path, String msg, OnLoadingListener<Object> onLoadingListener) {
        // Nothing is sent when path or message is empty. The message is prefixed with the device
        // id, so "timeout" from device D is sent as "device=androidApp-D message=timeout".
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(msg)) {
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("path", path);
        maps.put("msg", "device=androidApp-" + AppBaseUtils.getDeviceId() + " message=" + msg);
        doRxRequest(QuestionApi.class)
                .postOssError(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        // onFinish gets the data when there is some, and the server message
                        // otherwise.
                        if (onLoadingListener != null && response.getData() != null) {
                            onLoadingListener.onFinish(response.getData());
                        } else {
                            onLoadingListener.onFinish(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    public void getQuestion(String questionId, OnLoadingListener<QuestionsBean> onLoadingListener) {
        // onFinish gets the data whatever the code; errors show a fixed toast before onComplete.
        Map<String, String> map = new HashMap<>();
        map.put("questionId", questionId);
        doRxRequest(QuestionApi.class)
                .getQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<QuestionsBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<QuestionsBean> response) {
                        onLoadingListener.onFinish(response.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show("获取试题失败");
                        onLoadingListener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        onLoadingListener.onComplete();
                    }
                });
    }

    /**
     * source is always "2", and isClose "1" is added only when isLast. Code 1 reports success as
     * onFinish(null), code 0 reports the server message through onFinish, -1 re-authenticates and
     * repeats the call, and other codes call nothing on the listener.
     */
    public void checkUserAnswer(boolean isLast, OnLoadingListener<String> onLoadingListener) {
        if (onLoadingListener != null) {
            onLoadingListener.onStart();
        }
        Map<String, String> map = new HashMap<>();
        map.put("source", "2");
        if (isLast) {
            map.put("isClose", "1");
        }
        doRxRequest(QuestionApi.class)
                .checkUserAnswer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.getCode() == 1) {
                                onLoadingListener.onFinish(null);
                            } else if (response.getCode() == 0) {
                                onLoadingListener.onFinish(response.getMsg());
                            } else if (response.getCode() == -1) {
                                autoLoginCheckUserAnswer(isLast, onLoadingListener);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(e.getMessage());
                        BaseEvent baseEvent = new BaseEvent(6, null);
                        RxBus.getIntance().post(baseEvent);
                    }

                    @Override
                    public void onComplete() {
                        if (onLoadingListener != null) {
                            onLoadingListener.onComplete();
                        }
                    }
                });
    }

    /**
     * Same code handling as checkUserAnswer with the caller's map; -1 goes through
     * autoLoginRevokeUserQuestion, which sends the same map again.
     */
    public void revokeUserQuestion(Map<String, String> map, OnLoadingListener<Object> onLoadingListener) {
        if (onLoadingListener != null) {
            onLoadingListener.onStart();
        }
        doRxRequest(QuestionApi.class)
                .revokeUserQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.getCode() == 1) {
                                onLoadingListener.onFinish(null);
                            } else if (response.getCode() == 0) {
                                onLoadingListener.onFinish(response.getMsg());
                            } else if (response.getCode() == -1) {
                                autoLoginRevokeUserQuestion(map, onLoadingListener);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(e.getMessage());
                        BaseEvent baseEvent = new BaseEvent(6, null);
                        RxBus.getIntance().post(baseEvent);
                    }

                    @Override
                    public void onComplete() {
                        if (onLoadingListener != null) {
                            onLoadingListener.onComplete();
                        }
                    }
                });
    }


    /**
     * The login fields go into a separate map, so the caller's map is resent untouched after a
     * successful re-login.
     */
    private void autoLoginRevokeUserQuestion(Map<String, String> map, OnLoadingListener<Object> onLoadingListener) {
        LoginBean loginBean = AppBaseUtils.getLoginBean();
        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getToken())) {
                LogUtils.e("BaseRxObserver", "证书");
                HashMap<String, String> maps = new HashMap<>();
                maps.put("mobile", loginBean.getMobile());
                maps.put("deviceId", AppBaseUtils.getDeviceId());
                maps.put("token", loginBean.getToken());
                maps.put("loginTime", String.valueOf(loginBean.getTime()));
                maps.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
                maps.put("expiration", String.valueOf(loginBean.getExpiration()));

                RetrofitServiceManager.getInstance()
                        .create(ApiUser.class)
                        .getCertLogin(maps)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResourceObserver<BaseResponse<LoginBean>>() {
                            @Override
                            public void onNext(@NonNull BaseResponse<LoginBean> loginBeanBaseResponse) {
                                if (loginBeanBaseResponse.getCode() == 1) {
                                    updateToken(loginBeanBaseResponse.getData());
                                    LogUtils.e("BaseRxObserver", "登录成功");
                                    revokeUserQuestion(map, onLoadingListener);
                                } else {
                                    LogUtils.e("BaseRxObserver", "登录成功之失败");
                                    AppUtils.clearLogin();
                                    AppUtils.checkLogin();
                                    onLoadingListener.onComplete();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                AppUtils.clearLogin();
                                AppUtils.checkLogin();
                                onLoadingListener.onComplete();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                LogUtils.e("BaseRxObserver", "本地账号信息为空");
                AppUtils.clearLogin();
                AppUtils.checkLogin();
                onLoadingListener.onComplete();
            }
        } else {
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            AppUtils.checkLogin();
            onLoadingListener.onComplete();
        }
    }

    /**
     * Code 1 passes the question page to onFinish; -1 re-authenticates through autoLogingetAskList
     * and repeats with the same map; other codes are dropped. Errors toast the exception message.
     */
    public void getAskList(Map<String, String> map, OnLoadingListener<QuestionsByPageBean> onLoadingListener) {
        doRxRequest(QuestionApi.class)
                .getQuestionsByPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<QuestionsByPageBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<QuestionsByPageBean> response) {
                        if (response != null) {
                            if (response.getCode() == 1) {
                                onLoadingListener.onFinish(response.getData());
                            } else if (response.getCode() == -1) {
                                autoLogingetAskList(map, onLoadingListener);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (onLoadingListener != null) {
                            onLoadingListener.onComplete();
                        }
                    }
                });
    }

    /**
     * Code 1 passes the selected questions to onFinish; -1 re-authenticates through
     * autoLoginGetSelectQuestionsByPage and repeats with the same map; other codes are dropped.
     */
    public void getSelectQuestionsByPage(Map<String, String> map, OnLoadingListener<UserQuestionsBean> onLoadingListener) {
        doRxRequest(QuestionApi.class)
                .getSelectQuestionsByPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<UserQuestionsBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<UserQuestionsBean> response) {
                        if (response != null) {
                            if (response.getCode() == 1) {
                                onLoadingListener.onFinish(response.getData());
                            } else if (response.getCode() == -1) {
                                autoLoginGetSelectQuestionsByPage(map, onLoadingListener);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (onLoadingListener != null) {
                            onLoadingListener.onComplete();
                        }
                    }
                });
    }

    /**
     * Same re-authentication as autoLoginuploadCourseVersion, with the login fields in a separate
     * map; on success it repeats getAskList with the caller's original map.
     */
    private void autoLogingetAskList(Map<String, String> map, OnLoadingListener<QuestionsByPageBean> onLoadingListener) {
        LoginBean loginBean = AppBaseUtils.getLoginBean();
        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getToken())) {
                LogUtils.e("BaseRxObserver", "证书");
                HashMap<String, String> maps = new HashMap<>();
                maps.put("mobile", loginBean.getMobile());
                maps.put("deviceId", AppBaseUtils.getDeviceId());
                maps.put("token", loginBean.getToken());
                maps.put("loginTime", String.valueOf(loginBean.getTime()));
                maps.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
                maps.put("expiration", String.valueOf(loginBean.getExpiration()));

                RetrofitServiceManager.getInstance()
                        .create(ApiUser.class)
                        .getCertLogin(maps)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResourceObserver<BaseResponse<LoginBean>>() {
                            @Override
                            public void onNext(@NonNull BaseResponse<LoginBean> loginBeanBaseResponse) {
                                if (loginBeanBaseResponse.getCode() == 1) {
                                    updateToken(loginBeanBaseResponse.getData());
                                    LogUtils.e("BaseRxObserver", "登录成功");
                                    getAskList(map, onLoadingListener);
                                } else {
                                    LogUtils.e("BaseRxObserver", "登录成功之失败");
                                    AppUtils.clearLogin();
                                    AppUtils.checkLogin();
                                    onLoadingListener.onComplete();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                AppUtils.clearLogin();
                                AppUtils.checkLogin();
                                onLoadingListener.onComplete();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                LogUtils.e("BaseRxObserver", "本地账号信息为空");
                AppUtils.clearLogin();
                AppUtils.checkLogin();
                onLoadingListener.onComplete();
            }
        } else {
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            AppUtils.checkLogin();
            onLoadingListener.onComplete();
        }
    }

    /**
     * Same re-authentication as autoLoginuploadCourseVersion; on success it repeats
     * getSelectQuestionsByPage with the caller's original map and listener.
     */
    private void autoLoginGetSelectQuestionsByPage(Map<String, String> map, OnLoadingListener<UserQuestionsBean> onLoadingListener) {
        LoginBean loginBean = AppBaseUtils.getLoginBean();
        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getToken())) {
                LogUtils.e("BaseRxObserver", "证书");
                HashMap<String, String> maps = new HashMap<>();
                maps.put("mobile", loginBean.getMobile());
                maps.put("deviceId", AppBaseUtils.getDeviceId());
                maps.put("token", loginBean.getToken());
                maps.put("loginTime", String.valueOf(loginBean.getTime()));
                maps.put("version", AppBaseUtils.getVersionName() + SystemUtils.getSystemModel());
                maps.put("expiration", String.valueOf(loginBean.getExpiration()));

                RetrofitServiceManager.getInstance()
                        .create(ApiUser.class)
                        .getCertLogin(maps)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResourceObserver<BaseResponse<LoginBean>>() {
                            @Override
                            public void onNext(@NonNull BaseResponse<LoginBean> loginBeanBaseResponse) {
                                if (loginBeanBaseResponse.getCode() == 1) {
                                    updateToken(loginBeanBaseResponse.getData());
                                    LogUtils.e("BaseRxObserver", "登录成功");
                                    getSelectQuestionsByPage(map, onLoadingListener);
                                } else {
                                    LogUtils.e("BaseRxObserver", "登录成功之失败");
                                    AppUtils.clearLogin();
                                    AppUtils.checkLogin();
                                    onLoadingListener.onComplete();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                AppUtils.clearLogin();
                                AppUtils.checkLogin();
                                onLoadingListener.onComplete();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                LogUtils.e("BaseRxObserver", "本地账号信息为空");
                AppUtils.clearLogin();
                AppUtils.checkLogin();
                onLoadingListener.onComplete();
            }
        } else {
            LogUtils.e("BaseRxObserver", "本地账号信息为空");
            AppUtils.clearLogin();
            AppUtils.checkLogin();
            onLoadingListener.onComplete();
        }
    }

}
