/*
 * Builds a video player widget as a RelativeLayout that stacks, bottom to top, the player surface,
 * an audio-only placeholder, a mini control overlay and a full-screen control overlay, plus a tip
 * popup and a network-speed popup. Control events from the overlays (AliVodControlListener) are
 * applied to surfaceView, and player events coming back from surfaceView (AliVodPlayerListener)
 * update the overlays and popups. Most of them are also forwarded to every registered
 * AliVodPlayerViewListener. The methods share aliVodVideoInfo (the current source), playerConfig
 * (live, music, loop, 4G, timer, speed and definition state) and isFullScreen. Several player
 * callbacks read playerConfig without a null check, so setPlayerConfig has to run before playback
 * starts.
 */
package com.quamemex.fq.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.QuestionVideoBean;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.listener.AliVodConnectionChangeReceiver;
import com.quamemex.fq.video.listener.AliVodControlListener;
import com.quamemex.fq.video.listener.AliVodPlayerListener;
import com.quamemex.fq.video.listener.AliVodPlayerViewListener;
import com.quamemex.fq.video.model.AliVodDefinitionModel;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.model.AliVodTimerCalc;
import com.quamemex.fq.video.model.AliVodVideoInfo;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.view.popwindow.AliVodNetSpeedPopupWwindow;
import com.quamemex.fq.video.view.popwindow.AliVodPlayerTipPopupWindow;
import com.quamemex.fq.video.viewmodel.VideoDetailViewModel;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.welvoria.ll.git.core.AppBackgroundListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class AliVodPlayerView extends RelativeLayout implements AliVodControlListener
        , AliVodPlayerListener {

    /**
     * Fully qualified class name; used only by the log line in fullScreen when refActivity is
     * null.
     */
    private static final String TAG = AliVodPlayerView.class.getName();

    /**
     * Owns the actual player; every playback command here delegates to it, and it is built with
     * this view as its AliVodPlayerListener, so its events arrive in the onAliVodPlayer* methods
     * below.
     */
    private AliVodPlayerSurfaceView surfaceView;
    /**
     * Hosting Activity, obtained by casting getContext() in initView, so constructing this view
     * with a non-Activity context throws ClassCastException. Popups are shown only while it is not
     * finishing.
     */
    private Activity refActivity;
    /**
     * Shown only while isFullScreen is true; fullScreen swaps it with miniScreenControlView so
     * exactly one overlay is visible.
     */
    public AliVodFullScreenControlView fullScreenControlView;
    public AliVodMiniScreenControlView miniScreenControlView;
    public AliVodPlayerTipPopupWindow aliVodPlayerTipPopupWindow;
    /**
     * Shown by showTimer after two seconds of buffering on a streamed source, and dismissed by
     * hideTimer or by buffering on a local file.
     */
    public AliVodNetSpeedPopupWwindow aliVodNetSpeedPopupWwindow;
    /**
     * Null until setPlayerConfig; onControlMusic, onControlLoop, cancelAliVodTimerCalc and most
     * player callbacks dereference it directly.
     */
    private AliVodPlayerConfig playerConfig;
    /**
     * True only between the switch to landscape and the switch back in fullScreen; it also gates
     * the double-tap toggle in initDouble.
     */
    public boolean isFullScreen = false;
    /**
     * Receives events in registration order; there is no duplicate check, so a listener added
     * twice gets each event twice.
     */
    private List<AliVodPlayerViewListener> aliVodPlayerViewListeners = new ArrayList<>();
    /**
     * Current source; null means onControlPlay and onNetworkChange have nothing to re-prepare. It
     * is cleared by showCourseStatusViewListener.
     */
    private AliVodVideoInfo aliVodVideoInfo;
    private AliVodConnectionChangeReceiver aliVodConnectionChangeReceiver;
    /**
     * Non-null only while a timer other than CANCEL is running; onAliVodPlayerPlayEnd feeds it the
     * count of finished plays.
     */
    private AliVodTimerCalc aliVodTimerCalc;
    /**
     * Portrait size captured by the first layout pass that finds both fields still zero;
     * fullScreen restores these values when leaving landscape.
     */
    private int initWidth;
    private int initHeight;
    /**
     * Covers the surface while music mode is playing; toggled in
     * onAliVodPlayerStateChangedListener.
     */
    private RelativeLayout musicRelativeLayout;
    private TextView musicTitle;
    /**
     * Time in milliseconds of the last tap that started a double-tap window.
     */
    private long laseClickTime = 0;
    /**
     * Must be set before enableFooterBtnFullScreen, which reads viewModel.courseInfoBean without a
     * null check.
     */
    private VideoDetailViewModel viewModel;

    /**
     * All three constructors run the same initView, so every child view, popup and the connection
     * receiver exist as soon as the view is constructed.
     */
    public AliVodPlayerView(Context context) {
        super(context);
        initView();
    }


    public AliVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AliVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AliVodVideoInfo getAliVodVideoInfo() {
        return aliVodVideoInfo;
    }

    /**
     * Keeps the screen on and draws the layout under the status bar. On API 21 and above it clears
     * the translucent flag and paints the bar transparent; on API 19 and 20 it uses the
     * translucent flag instead; below that only keep-screen-on applies.
     */
    protected void setStatusBarFullTransparent() {
        //获得当前界面的窗口
        Window window = refActivity.getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //这句就是设置窗口里崮上的状态栏的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar
            // without the layout jumping when bars show or hide.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏

            refActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public VideoDetailViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(VideoDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Order matters: refActivity must be set before setStatusBarFullTransparent, which uses it.
     * The addView order fixes the z-order, with the surface at the bottom and the full-screen
     * overlay on top.
     */
    private void initView() {
        Log.i("fzg22", "initView");
        refActivity = (Activity) getContext();
        // The video area is black until the surface shows a frame.
        setBackgroundColor(Color.BLACK);
        initDouble();
        setStatusBarFullTransparent();
        initPlayerView();
        initMusicViewRelativeLayout();
        initMiniScreenControlView();
        initFullScreenControlView();

        // Fires on every layout but records only while both fields are zero; a first pass that
        // measures 0x0 leaves them zero, so a later pass can still capture the real size. The
        // listener is never removed.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (initHeight == 0 && initWidth == 0) {
                    initHeight = getHeight();
                    initWidth = getWidth();
                }
            }
        });

        aliVodPlayerTipPopupWindow = new AliVodPlayerTipPopupWindow(getContext(), this);

        // The mini overlay drops straight to a lower definition, while the full-screen overlay
        // opens its definition picker for the user to choose.
        aliVodNetSpeedPopupWwindow = new AliVodNetSpeedPopupWwindow(getContext(), this).addCallBack(new AliVodNetSpeedPopupWwindow.CallBack() {
            @Override
            public void miniOp() {
                miniScreenControlView.opToLowDefinition();
            }

            @Override
            public void fullOp() {
                fullScreenControlView.OpenDefinitionPopupWindow();
            }
        });


        // Built with this view; destoryAliPlayer unregisters it.
        aliVodConnectionChangeReceiver = new AliVodConnectionChangeReceiver(this);
        // 全局监听
        AppBackgroundListener.getInstance().setOnAppBackgroundListener(status -> {
            if (status == 0) {
                //进入后台
                if (playerConfig != null && !playerConfig.isLive()) {
                    AliVodPlayerView.this.pause();
                }
            }
        });

    }

    /**
     * Taps count only in full screen. A tap more than 500 ms after laseClickTime starts a window;
     * a tap within it toggles play. For example, taps at 1000 ms and 1300 ms differ by 300, so the
     * second toggles. laseClickTime is not updated on that toggle, so a third tap at 1400 ms
     * toggles again.
     */
    private void initDouble() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFullScreen) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - laseClickTime > 500) {
                        laseClickTime = nowTime;
                    } else {
                        // 双击了
                        onControlPlay();
                    }
                }
            }
        });
    }

    private void initPlayerView() {
        // Fills this layout and is added first, so every later child draws above it.
        surfaceView = new AliVodPlayerSurfaceView(getContext(), this);
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(surfaceView, layoutParams);
    }

    /**
     * Builds the audio-mode placeholder, which starts invisible. It holds a centered column with a
     * 99x66 dp icon and a title 21 dp below it. The title starts as "音频" and is replaced by the
     * video title whenever a source is played.
     */
    private void initMusicViewRelativeLayout() {
        musicRelativeLayout = new RelativeLayout(getContext());
        musicRelativeLayout.setVisibility(INVISIBLE);
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        musicRelativeLayout.setBackground(getResources().getDrawable(R.drawable.alivod_palyer_tip_bg));
        addView(musicRelativeLayout, layoutParams);

        LinearLayout relativeLayout = new LinearLayout(getContext());
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLayoutParams.addRule(CENTER_IN_PARENT);
        musicRelativeLayout.addView(relativeLayout, contentLayoutParams);

        ImageView imageView = new ImageView(getContext());
        imageView.setBackground(getResources().getDrawable(R.drawable.alivod_player_music));
        LayoutParams imageViewParams = new LayoutParams(DensityUtil.dip2px(getContext(), 99), DensityUtil.dip2px(getContext(), 66));
        relativeLayout.addView(imageView, imageViewParams);

        musicTitle = new TextView(getContext());
        musicTitle.setTextColor(Color.parseColor("#E9425A"));
        musicTitle.setText("音频");
        musicTitle.setTextSize(16);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtil.dip2px(getContext(), 21);
        relativeLayout.addView(musicTitle, titleParams);
    }

    private void initMiniScreenControlView() {
        miniScreenControlView = new AliVodMiniScreenControlView(getContext(), this);
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(miniScreenControlView, layoutParams);
    }

    /**
     * Acts only when getIsOpen() is 1. The footer full-screen button is then disabled when
     * getIsOpenCourse() is 0 and enabled for any other value; otherwise the button is left as it
     * was.
     */
    public void enableFooterBtnFullScreen() {
        if (viewModel.courseInfoBean.getIsOpen() != 1) {
            return;
        }
        if (viewModel.courseInfoBean.getIsOpenCourse() == 0) {//课程没开通
            miniScreenControlView.enableFooterBtnFullScreen(false);
        } else {
            miniScreenControlView.enableFooterBtnFullScreen(true);
        }
    }

    /**
     * Added last so it sits above every other child, then hidden because the player starts in
     * portrait.
     */
    public void initFullScreenControlView() {
        fullScreenControlView = new AliVodFullScreenControlView(getContext(), this);
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(fullScreenControlView, layoutParams);

        fullScreenControlView.hide();
    }

    /**
     * Tears down the live player singleton before any on-demand playback. A VidSts source wins
     * over a UrlSource; if neither is set, nothing is prepared, but the info is still stored and
     * the loading tip still shows.
     */
    public void play(AliVodVideoInfo aliVodVideoInfo) {
        //只要开始播放任何视频 都销毁直播的播放器
        LivePlayerUtils.getInstance().onDestory();

        // Stored before playing so player callbacks triggered by surfaceView.play can already see
        // the new source.
        this.aliVodVideoInfo = aliVodVideoInfo;
        if (aliVodVideoInfo.getVidSts() != null) {
            LogUtils.e("播放网络文件");
            surfaceView.play(aliVodVideoInfo.getVidSts());
        } else if (aliVodVideoInfo.getUrlSource() != null) {
            LogUtils.e("播放本地文件");
            surfaceView.play(aliVodVideoInfo.getUrlSource());
        }

        if (refActivity != null && !refActivity.isFinishing()) {
            aliVodPlayerTipPopupWindow.showVideoLoading(aliVodVideoInfo.getTitle());
            fullScreenControlView.setHeaderVideoTitle(aliVodVideoInfo.getTitle());
            musicTitle.setText(aliVodVideoInfo.getTitle());
        }
    }

    /**
     * Plays a downloaded copy when one exists. It looks up the download record by courseware id
     * and, if it is marked downloaded, searches its vid list for an entry containing the current
     * vid. A match plays that path as a local UrlSource labelled "本地" (local). No match deletes
     * the download through checkCourseOverDue and streams the VidSts labelled "高清" (HD).
     */
    public void setLiveVideoInfo(AliVodVideoInfo aliVodVideoInfo) {
        this.aliVodVideoInfo = aliVodVideoInfo;
        NewAliVodDownloadResource newAliVodDownloadResource = AliDownLoadRepository.getInstance().getDownLoadItemById(aliVodVideoInfo.getCoursewareId());
        if (newAliVodDownloadResource != null && newAliVodDownloadResource.isDownLoad() && newAliVodDownloadResource.getVidList() != null) {

            // Empty string means no match was found; TextUtils.isEmpty below selects the streaming
            // branch. getVidSts() must be non-null here whenever the vid list has entries.
            String tempLocalPath = "";
            for (int i = 0; i < newAliVodDownloadResource.getVidList().size(); i++) {
                if (newAliVodDownloadResource.getVidList().get(i).contains(aliVodVideoInfo.getVidSts().getVid())) {
                    tempLocalPath = newAliVodDownloadResource.getVidList().get(i);
                    break;
                }
            }
            if (!TextUtils.isEmpty(tempLocalPath)) {//本地文件
                fullScreenControlView.setVideoQuality("本地");
                UrlSource finalUrlSource = new UrlSource();
                finalUrlSource.setUri(tempLocalPath);
                aliVodVideoInfo.setUrlSource(finalUrlSource);
                surfaceView.play(finalUrlSource);
            } else {
                checkCourseOverDue(newAliVodDownloadResource);
                aliVodVideoInfo.setNewAliVodDownloadResource(newAliVodDownloadResource);
                if (aliVodVideoInfo.getVidSts() != null) {
                    fullScreenControlView.setVideoQuality("高清");
                    surfaceView.play(aliVodVideoInfo.getVidSts());
                }
            }
        } else if (aliVodVideoInfo.getVidSts() != null) {
            fullScreenControlView.setVideoQuality("高清");
            surfaceView.play(aliVodVideoInfo.getVidSts());
        }
        // Any exception from the title updates is swallowed, so playback that has already started
        // is unaffected.
        try {
            if (refActivity != null && !refActivity.isFinishing()) {
                aliVodPlayerTipPopupWindow.showVideoLoading(aliVodVideoInfo.getTitle());
                fullScreenControlView.setHeaderVideoTitle(aliVodVideoInfo.getTitle());
                musicTitle.setText(aliVodVideoInfo.getTitle());
            }
        }catch (Exception e){
        }
    }


    /**
     * Plays the UrlSource as given, with no download lookup. Unlike play, it also sets the mini
     * overlay's title.
     */
    public void playLive(AliVodVideoInfo aliVodVideoInfo) {
        this.aliVodVideoInfo = aliVodVideoInfo;
        UrlSource urlSource = aliVodVideoInfo.getUrlSource();
        surfaceView.playLive(urlSource);
        if (refActivity != null && !refActivity.isFinishing()) {
            aliVodPlayerTipPopupWindow.showVideoLoading(aliVodVideoInfo.getTitle());
            fullScreenControlView.setHeaderVideoTitle(aliVodVideoInfo.getTitle());
            miniScreenControlView.setHeaderVideoTitle(aliVodVideoInfo.getTitle());
            musicTitle.setText(aliVodVideoInfo.getTitle());
        }
    }

    /**
     * Resumes with start() instead of re-preparing when the new info points at the current source.
     * A matching vid resumes only if isPlayNextVideo is true; a matching URI always resumes. The
     * shortcut is skipped when the new info carries a download resource, so an expired download
     * always goes through a full play.
     */
    public void play(AliVodVideoInfo aliVodVideoInfo, boolean isPlayNextVideo) {
        if (aliVodPlayerTipPopupWindow != null && aliVodPlayerTipPopupWindow.isShowing()) {
            aliVodPlayerTipPopupWindow.dismiss();
        }

        if (this.aliVodVideoInfo != null && aliVodVideoInfo.getNewAliVodDownloadResource() == null) {
            if (aliVodVideoInfo.getVidSts() != null && this.aliVodVideoInfo.getVidSts() != null && TextUtils.equals(aliVodVideoInfo.getVidSts().getVid(), this.aliVodVideoInfo.getVidSts().getVid()) && isPlayNextVideo) {
                start();
                return;
            } else if (aliVodVideoInfo.getUrlSource() != null && this.aliVodVideoInfo.getUrlSource() != null && TextUtils.equals(aliVodVideoInfo.getUrlSource().getUri(), this.aliVodVideoInfo.getUrlSource().getUri())) {
                start();
                return;
            }
        }

        play(aliVodVideoInfo);
    }

    /**
     * 主要播放器点击播放方法 要试看 要试听 要完全查看
     *
     * @param videoProgressBean
     * @param isNextAll
     */
    public void play(VideoProgressBean videoProgressBean, boolean isNextAll) {
        // isEnd marks an exhausted trial; status view type 2 stops playback and clears
        // aliVodVideoInfo instead of fetching.
        if (videoProgressBean.isEnd()) {//试听或者试看结束
            showCourseStatusViewListener(2);
            return;
        }
        // The source is fetched asynchronously, so the code after this call runs before the result
        // arrives; all playback happens in onFinish.
        SingleHttp.getInstance().findOneVideo(videoProgressBean, new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFinish(AliVodVideoInfo aliVodVideoInfo) {
                // A null result returns without playing; the onComplete called here is this
                // anonymous listener's own empty method.
                if (aliVodVideoInfo == null)//没数据
                {
                    onComplete();
                    return;
                }
                // Looks for a completed download (downStatus 3) whose vod id equals the courseware
                // id. If its file path contains the vid, the info switches to that local file:
                // VidSts is moved to copyVidSts and cleared, so play takes the UrlSource branch.
                // Otherwise the download is deleted and attached to the info, which blocks the
                // same-source shortcut in play(info, true).
                List<NewAliVodDownloadResource> list = AliDownLoadRepository.getInstance().getDownloadItemsByCategoryId(videoProgressBean.getCourseId());

                if (list != null && list.size() > 0) {
                    for (NewAliVodDownloadResource newAliVodDownloadResource : list) {
                        if (TextUtils.equals(newAliVodDownloadResource.getVodId(), videoProgressBean.getCoursewareId())) {
                            if (newAliVodDownloadResource.downStatus == 3) { //下载
                                String tempLocalPath = newAliVodDownloadResource.getFilePath();
                                if (tempLocalPath.contains(aliVodVideoInfo.getVidSts().getVid())) {
                                    aliVodVideoInfo.setCopyVidSts(aliVodVideoInfo.getVidSts());
                                    aliVodVideoInfo.setVidSts(null);
                                    UrlSource finalUrlSource = new UrlSource();
                                    finalUrlSource.setUri(tempLocalPath);
                                    aliVodVideoInfo.setUrlSource(finalUrlSource);
                                    fullScreenControlView.setVideoQuality("本地");
                                    break;
                                } else {
                                    aliVodVideoInfo.setNewAliVodDownloadResource(newAliVodDownloadResource);
                                    checkCourseOverDue(newAliVodDownloadResource);
                                }
                            }
                        }
                    }
                } else {
                    fullScreenControlView.setVideoQuality("高清");
                }

                // Every result that did not switch to a local file gets the HD label, including
                // when downloads exist but none matched.
                if (aliVodVideoInfo.getUrlSource() == null) {
                    fullScreenControlView.setVideoQuality("高清");
                }
                // Passing true lets a re-request for the vid already loaded resume instead of
                // re-preparing.
                play(aliVodVideoInfo, true);

                // Runs after playback was requested here, pausing whichever player view
                // AudioPlayerUtils currently holds.
                if (AudioPlayerUtils.getInstance().getAliVodPlayerView() != null) {
                    AudioPlayerUtils.getInstance().getAliVodPlayerView().pause();
                }
                Log.i("fzg", "typeId=" + videoProgressBean.getTypeId());
                // Tells every position listener which courseware is playing; the first argument is
                // true only when typeId equals "2".
                List<AudioVideoPlayListener.OnCurrentPlayPositionListener> positionListeners = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
                if (positionListeners != null && positionListeners.size() > 0) {
                    for (int i = 0; i < positionListeners.size(); i++) {
                        positionListeners.get(i).playCourseWareId("2".equals(videoProgressBean.getTypeId()), videoProgressBean.getCoursewareId(), videoProgressBean.getCourseId());
                    }
                }
            }
        });
    }


    /**
     * 删除已下载的视频文件并通知过期
     *
     * @param newAliVodDownloadResource
     */
    private void checkCourseOverDue(NewAliVodDownloadResource newAliVodDownloadResource) {
        // Deletes the file first and then posts the refresh event, so download lists re-read a
        // state without the file.
        AliDownLoadRepository.getInstance().deleteFile(newAliVodDownloadResource);
        notifiOverDue();
    }

    /**
     * 通知视频过期
     */
    public void notifiOverDue() {
        EvenBusUtils.reFreshDownState();
    }


    /**
     * 试看或者试听
     *
     * @param quesVideoBean
     */
    public void play(QuestionVideoBean quesVideoBean) {
        // Wraps the question's video id, name and cover into a VideoBean with videoLiveType 0 and
        // requests playback authorisation for it. A non-null result is labelled HD and played with
        // the resume shortcut enabled; a null result does nothing.
        VideoBean videoBean = new VideoBean();
        VideoBean.VideoVOBean videoVOBean = new VideoBean.VideoVOBean();
        videoVOBean.setVideoId(quesVideoBean.getVideoId());
        videoBean.setResouceVO(videoVOBean);
        videoBean.setTitle(quesVideoBean.getResourceName());
        videoBean.setCoverThumbUrl(quesVideoBean.getCoverUrl());
        videoBean.setVideoLiveType(0);
        SingleHttp.getInstance().getStsVideoAuth(videoBean, new SingleHttp.OnLoadingListener<AliVodVideoInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFinish(AliVodVideoInfo aliVodVideoInfo) {
                if (aliVodVideoInfo != null) {
                    fullScreenControlView.setVideoQuality("高清");
                    play(aliVodVideoInfo, true);
                    if (AudioPlayerUtils.getInstance().getAliVodPlayerView() != null) {
                        AudioPlayerUtils.getInstance().getAliVodPlayerView().pause();
                    }
                    AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
                }
            }
        });
    }


    /**
     * Chooses the direction from the requested orientation, not from isFullScreen. When landscape
     * is requested, it clears FLAG_FULLSCREEN, restores initWidth and initHeight, shows the mini
     * overlay and resets scaling. Otherwise it goes landscape.
     */
    public void fullScreen() {
        if (refActivity == null) {
            Log.d(TAG, "fullScreen: refActivity is null");
            return;
        }
        // The LayoutParams instance is read from surfaceView, then edited and applied to this view
        // by setLayoutParams near the end of the method.
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        WindowManager.LayoutParams attrs = refActivity.getWindow().getAttributes();
        if (refActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            Log.i("fzg22", "设置竖屏");
            //切换成竖屏
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            refActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            layoutParams.width = initWidth;
            layoutParams.height = initHeight;

            miniScreenControlView.show();
            fullScreenControlView.hide();

            isFullScreen = false;

            GsManager.getInstance().onEvent("视频播放器-小屏", null);

            switchScale();

        } else {
            GsManager.getInstance().onEvent("视频播放器-全屏", null);
            Log.i("fzg22", "设置横屏");
            // 切换成横屏
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            refActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // Metrics are read right after the orientation request and may still be in portrait,
            // so the larger side is taken as the width. For 1080x2340 this gives width 2340 and
            // height 1080; the width is then replaced by MATCH_PARENT, so only the 1080 height
            // carries through.
            DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics(refActivity);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            if (width > height) {
                layoutParams.width = width;
                layoutParams.height = height;
            } else {
                layoutParams.width = height;
                layoutParams.height = width;
            }
            layoutParams.width = LayoutParams.MATCH_PARENT;

            miniScreenControlView.hide();
            fullScreenControlView.show();

            // Live mode is reapplied because the full-screen overlay shows different controls for
            // live playback.
            if (playerConfig != null && playerConfig.isLive()) {
                fullScreenControlView.liveModel(true);
            }

            isFullScreen = true;

        }

        // Window flags are applied before this view's size changes.
        refActivity.getWindow().setAttributes(attrs);
        AliVodPlayerView.this.setLayoutParams(layoutParams);

        // A tip that was showing in landscape is re-shown at the captured portrait size, anchored
        // to the top of this view, so it covers only the small player.
        if (!isFullScreen) {
            if (aliVodPlayerTipPopupWindow.isShowing()) {
                aliVodPlayerTipPopupWindow.dismiss();
                aliVodPlayerTipPopupWindow.setHeight(initHeight);
                aliVodPlayerTipPopupWindow.setWidth(initWidth);
                aliVodPlayerTipPopupWindow.showAtLocation(this, Gravity.TOP, 0, 0);
            }
        }

        // Runs in both directions, so no popup opened for one layout survives into the other.
        clearPopupWindow();

    }


    /**
     * 清除所有PopupWindow
     */
    public void clearPopupWindow() {
        fullScreenControlView.clearPopWindow();
        aliVodNetSpeedPopupWwindow.dismiss();
    }

    public void stop() {
        surfaceView.stop();
    }

    @Override
    public void onControlPlay() {
        // Without a connection, only the error tip appears, even when the current source is a
        // local file.
        NetworkInfo networkInfo = AliVodConnectionChangeReceiver.getNetworkInfo(getContext());
        if (networkInfo == null || !networkInfo.isConnected()) {
            if (refActivity != null && !refActivity.isFinishing()) {
                aliVodPlayerTipPopupWindow.showNetWorkError();
            }
            return;
        }

        // Started pauses and paused resumes. Any other state re-prepares the current info:
        // playLive for live, a plain start for live video, otherwise a full play. With no info
        // nothing happens.
        if (surfaceView.getState() == IPlayer.started) {
            surfaceView.pause();
            GsManager.getInstance().onEvent("视频播放器-暂停播放", null);
        } else if (surfaceView.getState() == IPlayer.paused) {
            surfaceView.start();
            GsManager.getInstance().onEvent("视频播放器-开始播放", null);
        } else if (aliVodVideoInfo != null) {
            if (playerConfig != null && playerConfig.isLive()) {
                playLive(aliVodVideoInfo);
            } else if (playerConfig != null && playerConfig.isLiveVideo()) {
                surfaceView.start();
            } else {
                play(aliVodVideoInfo);
            }
        }
    }

    public void rePlay() {
        onControlPlay();
    }

    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    public void pause() {
        surfaceView.pause();
    }

    public void start() {
        surfaceView.start();
    }

    public void switchScale() {
        surfaceView.switchScale();
    }

    public void switchScaleToFill() {
        surfaceView.switchScaleToFill();
    }

    public void setLoop(boolean isLoop) {
        surfaceView.setLoop(isLoop);
    }

    @Override
    public void onControlFullScreen() {
        // Listeners are notified before the toggle, so during the callback isFullScreen still
        // holds the old value.
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlFullScreen();
        }

        fullScreen();
    }

    /**
     * Disconnected pauses and shows the error tip. On mobile without 4G permission, only a playing
     * player is paused, with the mobile-network tip. On Wi-Fi, a paused on-demand player resumes
     * and any other state re-prepares aliVodVideoInfo. Other connected cases, including mobile
     * with 4G allowed, change nothing.
     */
    public void onNetworkChange(NetworkInfo networkInfo) {
        if (networkInfo == null || !networkInfo.isConnected()) {
            surfaceView.pause();
            if (refActivity != null && !refActivity.isFinishing()) {
                aliVodPlayerTipPopupWindow.showNetWorkError();
            }
            return;
        }

        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && !VideoUtils.getInstance().getCan4GPlay()) {
            if (surfaceView.getState() == IPlayer.started) {
                surfaceView.pause();
                if (refActivity != null && !refActivity.isFinishing()) {
                    aliVodPlayerTipPopupWindow.showMobileNetWork();
                }
            }
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            if (aliVodVideoInfo != null) {
                if (playerConfig != null && playerConfig.isLive()) {
                    playLive(aliVodVideoInfo);
                } else if (playerConfig != null && playerConfig.isLiveVideo()) {
                    surfaceView.start();
                } else {
                    if (surfaceView.getState() == IPlayer.paused) {
                        surfaceView.start();
                    } else {
                        play(aliVodVideoInfo);
                    }
                }
            } else if (surfaceView.getState() == IPlayer.paused) {
                surfaceView.start();
            }
        }
    }


    public void doOnMobileNetWorkPlay(boolean isAllow) {
        // The choice is stored on playerConfig, where onAliVodPlayerVideoChangeListener checks it
        // each time a source is prepared.
        playerConfig.setAllow4G(isAllow);
        surfaceView.start();
    }

    @Override
    public void onControlSeekTo(long time) {
        // The seek is issued before listeners are told, so they observe the new position request
        // already sent.
        surfaceView.seekTo(time);

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlSeekTo(time);
        }

        GsManager.getInstance().onEvent("视频播放器-进度条", null);

    }

    @Override
    public void onControlSpeed(EAliVodSpeed eAliVodSpeed) {
        surfaceView.setSpeed(eAliVodSpeed);

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlSpeed(eAliVodSpeed);
        }
    }

    @Override
    public void onControlChangeDefinition(AliVodDefinitionModel aliVodDefinitionModel) {
        // A null model skips track selection, but listeners are still notified with null.
        if (aliVodDefinitionModel != null) {
            surfaceView.selectTrack(aliVodDefinitionModel.getTrackInfo());
        }

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlChangeDefinition(aliVodDefinitionModel);
        }
    }

    @Override
    public void onMiniControlShare() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onMiniControlShare();
        }
    }

    @Override
    public void onMiniControlBack() {
        // Iterates a copy, so the listener list may change during these callbacks without a
        // ConcurrentModificationException.
        for (AliVodPlayerViewListener aliVodPlayerViewListener : new ArrayList<>(aliVodPlayerViewListeners)) {
            aliVodPlayerViewListener.onMiniControlBack();
        }
        // For non-live playback, stopping and detaching all child views of this layout run once,
        // after all listeners have been notified.
        if (playerConfig != null && !playerConfig.isLive()) {
            // Stop runs before the children are detached; afterwards this layout draws no surface
            // or overlays.
            stop();
            detachAllViewsFromParent();
        }
    }

    @Override
    public void onFullScreenControlShareWechatFriend() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onFullScreenControlShareWechatFriend();
        }
    }

    @Override
    public void onFullScreenControlShareWechatSpace() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onFullScreenControlShareWechatSpace();
        }
    }

    @Override
    public void onControlDownload(View view) {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlDownload(view);
        }
    }

    @Override
    public void onControlTimer() {
        // The popup is opened before listeners are notified.
        fullScreenControlView.showTimerPopupWindow();

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlTimer();
        }
    }

    @Override
    public void onControlLoop(boolean isLoop) {
        // Stored on playerConfig as well as applied to the player, so the setting is kept in the
        // shared config.
        playerConfig.setLoop(isLoop);
        surfaceView.setLoop(isLoop);

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlLoop(isLoop);
        }
    }


    @Override
    public void onControlMusic() {
        // A file source cannot switch between video and audio streams in on-demand mode, so the
        // toast is shown and listeners are not notified. Requires aliVodVideoInfo and playerConfig
        // to be non-null.
        if (aliVodVideoInfo.getUrlSource() != null && !playerConfig.isLive()) {
            ToastUtils.show("文件不支持切换播放源");
            return;
        }
        // In live mode only the flag and the overlays change; in on-demand mode switchMusic also
        // switches the player's stream.
        if (playerConfig.isLive()) {
            playerConfig.setMusic(!playerConfig.isMusic());
            miniScreenControlView.onControlMusic();
            fullScreenControlView.onControlMusic();
        } else {
            switchMusic();
        }

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlMusic();
        }
    }


    /**
     * Destroys any running timer, drops the reference and records CANCEL, so the config and the
     * field agree even when no timer existed.
     */
    private void cancelAliVodTimerCalc() {
        if (aliVodTimerCalc != null) {
            aliVodTimerCalc.destory();
        }
        aliVodTimerCalc = null;
        playerConfig.setAliVodTimer(EAliVodTimer.CANCEL);
    }

    @Override
    public void onControlTimer(EAliVodTimer eAliVodTimer) {
        // Recorded first; for CANCEL, cancelAliVodTimerCalc writes CANCEL again.
        playerConfig.setAliVodTimer(eAliVodTimer);

        if (eAliVodTimer == EAliVodTimer.CANCEL) {
            cancelAliVodTimerCalc();
        } else {
            // An existing timer is destroyed before its replacement is built, so at most one
            // counts at a time.
            if (aliVodTimerCalc != null) {
                aliVodTimerCalc.destory();
            }

            aliVodTimerCalc = new AliVodTimerCalc(this, eAliVodTimer);
        }

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlTimer(eAliVodTimer);
        }
    }

    /**
     * 按视窗缩放
     */
    @Override
    public void onControlScaletFit() {
        // The fit-to-window control maps to the fill scaling mode of the surface.
        surfaceView.switchScaleToFill();
    }

    /**
     * 下一节
     */
    @Override
    public void onControlPlayNext() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onControlPlayNext();
        }

        GsManager.getInstance().onEvent("视频播放器-下一节", null);
    }

    @Override
    public void onClickBuyCourse() {
        // Returns to portrait before listeners run their purchase handling.
        if (isFullScreen)
            fullScreen();
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onClickBuyCourse();
        }
    }

    @Override
    public void onSendDanMuClick() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onSendDanMuClick();
        }
    }

    @Override
    public void onGiftClick() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onGiftClick();
        }
    }

    @Override
    public void onAskClick() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAskClick();
        }
    }

    @Override
    public void onDanMuIsOpen(boolean isOpen) {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onDanMuIsOpen(isOpen);
        }
    }

    @Override
    public void switchLiveDefinition(View v) {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.switchLiveDefinition(v);
        }
    }

    public AliVodPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(AliVodPlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
        // Only switches the overlays into live mode; a later non-live config does not switch them
        // back.
        if (playerConfig.isLive()) {
            fullScreenControlView.liveModel(true);
            miniScreenControlView.liveModel(true);
        }
    }

    @Override
    public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView aliVodPlayerSurfaceView) {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerPlayerInitSuccess(aliVodPlayerSurfaceView);
        }
    }

    @Override
    public void onAliVodPlayerStateChangedListener(int newState) {
        // 3: 播放中
        if (newState == IPlayer.started) {
            // The music flag decides whether the audio placeholder or the video surface is visible
            // once playback starts.
            if (playerConfig.isMusic()) {
                surfaceView.setVisibility(INVISIBLE);
                musicRelativeLayout.setVisibility(VISIBLE);
            } else {
                musicRelativeLayout.setVisibility(INVISIBLE);
                surfaceView.setVisibility(VISIBLE);
            }

            if (refActivity != null && !refActivity.isFinishing()) {
                aliVodPlayerTipPopupWindow.dismiss();
            }
        }
        // The overlays are updated for every state, not only for started.
        miniScreenControlView.onAliVodPlayerStateChangedListener(newState);
        fullScreenControlView.onAliVodPlayerStateChangedListener(newState);

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerStateChangedListener(newState);
        }
    }

    @Override
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {
        // For live playback the error text is replaced before showLoadError displays it.
        if (playerConfig.isLive()) {
            if (refActivity != null && !refActivity.isFinishing()) {
                aliVodPlayerTipPopupWindow.setTipErrorText("直播加载失败,请稍后重试!");
            }
        }
        // Listeners and the crash report are reached only while the activity is alive; otherwise
        // the error is dropped.
        if (refActivity != null && !refActivity.isFinishing()) {
            aliVodPlayerTipPopupWindow.showVideoLoadError();
            for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
                aliVodPlayerViewListener.onAliVodPlayerPlayerError(errorInfo);
            }
            // Posts a caught exception carrying the player error code and message to the crash
            // reporter.
            CrashReport.postCatchedException(new Throwable("视频播放出错阿里播放错误码:" + errorInfo.getCode() + "错误信息:" + errorInfo.getMsg()));
        }
    }

    @Override
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {
        miniScreenControlView.onAliVodPlayerInfoListener(infoBean);
        fullScreenControlView.onAliVodPlayerInfoListener(infoBean);

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerInfoListener(infoBean);
        }
    }

    @Override
    public void onAliVodPlayerVideoChangeListener(long duration, MediaInfo mediaInfo) {
        // Runs when a source is prepared. On mobile without 4G permission, the player is paused
        // and the mobile tip shown. If the activity is finishing, the method returns before the
        // overlays and listeners hear about the new duration.
        if (!playerConfig.isAllow4G() && AliVodConnectionChangeReceiver.isMobile(getContext())) {
            surfaceView.pause();
            if (refActivity == null || refActivity.isFinishing()) {
                return;
            }
            aliVodPlayerTipPopupWindow.showMobileNetWork();
        }

        miniScreenControlView.onAliVodPlayerVideoChangeListener(duration, mediaInfo);
        fullScreenControlView.onAliVodPlayerVideoChangeListener(duration, mediaInfo);

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerVideoChangeListener(duration, mediaInfo);
        }
    }

    @Override
    public void onAliVodPlayerSpeedChange(EAliVodSpeed eAliVodSpeed) {
        fullScreenControlView.onAliVodPlayerSpeedChange(eAliVodSpeed);
        playerConfig.setAliVodSpeed(eAliVodSpeed);

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerSpeedChange(eAliVodSpeed);
        }
    }

    @Override
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel aliVodDefinitionModel, boolean isNeedRecord) {
        // The full-screen overlay always gets this method; the mini overlay gets
        // onVideoDefinitionChangeListener for on-demand and this method for live.
        fullScreenControlView.onAliVodPlayerDefinitionChangeListener(aliVodDefinitionModel, isNeedRecord);

        if (!playerConfig.isLive()) {
            miniScreenControlView.onVideoDefinitionChangeListener(aliVodDefinitionModel, isNeedRecord);
        }
        if (playerConfig.isLive())
            miniScreenControlView.onAliVodPlayerDefinitionChangeListener(aliVodDefinitionModel, isNeedRecord);

        // Only changes flagged for recording are saved as the preferred definition on
        // playerConfig.
        if (isNeedRecord) {
            playerConfig.setAliVodDefinitionModel(aliVodDefinitionModel);
        }

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerDefinitionChangeListener(aliVodDefinitionModel, isNeedRecord);
        }
    }

    @Override
    public void onAliVodPlayerLoadingBegin() {
        // Shows the buffering tip "缓冲中". For a local URL source the speed popup is dismissed; for
        // a streamed source showTimer starts, so the speed popup appears after two seconds of
        // buffering. While the activity is finishing, listeners are not notified.
        if (refActivity != null && !refActivity.isFinishing()) {
            aliVodPlayerTipPopupWindow.showLoadingProgress("缓冲中");
            if (aliVodVideoInfo != null && aliVodVideoInfo.getUrlSource() != null) {
                aliVodNetSpeedPopupWwindow.dismiss();
            } else {
                showTimer.start();
            }

        } else {
            return;
        }

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerLoadingBegin();
        }
    }

    @Override
    public void onAliVodPlayerLoadingProgress(int i, float v) {
        if (refActivity != null && !refActivity.isFinishing()) {
            // i is the buffering percentage, appended to the tip, for example "缓冲中45%".
            aliVodPlayerTipPopupWindow.updateShowLoadingProgressRelativeLayoutTip("缓冲中" + i + "%");
        } else {
            return;
        }

        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerLoadingProgress(i, v);
        }
    }

    @Override
    public void onAliVodPlayerLoadingEnd() {
        aliVodPlayerTipPopupWindow.dismiss();
        // Cancelling showTimer keeps the speed popup from appearing when buffering ends within two
        // seconds; hideTimer dismisses a popup already shown after three seconds.
        showTimer.cancel();
        hideTimer.start();
    }

    @Override
    public void onAliVodPlayerPlayEnd() {
        // Each finished play counts toward the timer. When the timer reaches its end, it is
        // cancelled and the end event goes no further, so listeners do not get
        // onAliVodPlayerPlayEnd for that play.
        if (aliVodTimerCalc != null) {
            aliVodTimerCalc.appendPlayedCount();
            if (aliVodTimerCalc.isEnd()) {
                cancelAliVodTimerCalc();
                return;
            }
        }


        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerPlayEnd();
        }
    }


    @Override
    public void onAliVodPlayerTimerEnd() {
        cancelAliVodTimerCalc();
        // The pause is posted through runOnUiThread, so this callback may arrive on any thread;
        // the cancel above runs on the calling thread.
        refActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pause();
            }
        });
    }

    @Override
    public void onAliVodPlayerTimerChange(int time) {
        // The overlay and listener updates are posted to the UI thread for the same reason as in
        // onAliVodPlayerTimerEnd.
        refActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fullScreenControlView.onAliVodPlayerTimerChange(time);

                for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
                    aliVodPlayerViewListener.onAliVodPlayerTimerChange(time);
                }
            }
        });
    }


    @Override
    public void onAliVodPlayerAllPlayEnd() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerAllPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerTryPlayEnd() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerTryPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerNoBuyPlayEnd() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.onAliVodPlayerNoBuyPlayEnd();
        }
    }

    @Override
    public void replayPartsComplete() {
        for (AliVodPlayerViewListener aliVodPlayerViewListener : aliVodPlayerViewListeners) {
            aliVodPlayerViewListener.replayPartsComplete();
        }
    }


    /**
     * One-shot two-second delay (the interval equals the duration, so onTick does nothing useful).
     * onFinish cancels a pending hide and shows the speed popup, but only for a streamed source
     * outside music mode.
     */
    private CountDownTimer showTimer = new CountDownTimer(2000, 2000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            hideTimer.cancel();
            if ((aliVodVideoInfo == null || aliVodVideoInfo.getUrlSource() == null) && !playerConfig.isMusic()) {
                aliVodNetSpeedPopupWwindow.showNetSpeedPop();
            }

        }
    };
    /**
     * One-shot three-second delay that dismisses the speed popup; started when buffering ends.
     */
    private CountDownTimer hideTimer = new CountDownTimer(3000, 3000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            aliVodNetSpeedPopupWwindow.dismiss();
        }
    };

    public AliVodPlayerSurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void addAliVodPlayerViewListener(AliVodPlayerViewListener aliVodPlayerViewListener) {
        aliVodPlayerViewListeners.add(aliVodPlayerViewListener);
    }

    /**
     * The flag is flipped before surfaceView.switchMusic, so the surface sees the new mode. The
     * definition lists are then rebuilt from the media info that surfaceView reports after the
     * switch.
     */
    public void switchMusic() {
        playerConfig.setMusic(!playerConfig.isMusic());
        if (playerConfig.isMusic()) {
            GsManager.getInstance().onEvent("视频播放器-切换为视频流", null);
        } else {
            GsManager.getInstance().onEvent("视频播放器-切换为音频流", null);
        }
        surfaceView.switchMusic();

        fullScreenControlView.onChangeDefinitionList(surfaceView.getMediaInfo());
        miniScreenControlView.onChangeDefinitionList(surfaceView.getMediaInfo());
    }

    /**
     * 显示当前播放试看,试听,结束了
     *
     * @param type 状态类型
     */
    public void showCourseStatusViewListener(int type) {
        stop();
        aliVodVideoInfo = null;
        if (refActivity != null && !refActivity.isFinishing()) {
            aliVodPlayerTipPopupWindow.showCourseStatusView(type);
        }
    }

    /**
     * 重置下载状态
     */
    public void resetVideoDownShow() {
        fullScreenControlView.resetVideoDownShow();
    }


    public AliVodImageTextView getDownLoadBtn() {
        return fullScreenControlView.getDownLoadBtn();
    }

    public void setLivePeopleNumber(int peopleNumber) {
        // Null checks let this run even if called before the overlays exist.
        if (miniScreenControlView != null) {
            miniScreenControlView.setLivePeopleNumber(peopleNumber);
        }
        if (fullScreenControlView != null) {
            fullScreenControlView.setLivePeopleNumber(peopleNumber);
        }
    }

    public void getLiveTime() {
    }

    public long getCurrentTime() {
        return surfaceView.getCurrentTime();
    }

    /**
     * Compares the surface's state with the player's constants; any state other than started reads
     * as not playing.
     */
    public boolean isPlaying() {
        return surfaceView.getState() == IPlayer.started;
    }

    public boolean isPause() {
        return surfaceView.getState() == IPlayer.paused;
    }

    public boolean isStop() {
        return surfaceView.getState() == IPlayer.stopped;
    }

    /**
     * 销毁阿里视频播放器
     */
    public void destoryAliPlayer() {
        // Cancelling both timers keeps their onFinish from touching popups after the player is
        // gone, and unregistering the receiver stops network callbacks into this view.
        surfaceView.destoryAliPlayer();
        showTimer.cancel();
        hideTimer.cancel();
        if (aliVodConnectionChangeReceiver != null) {
            aliVodConnectionChangeReceiver.unRegisterReceiver();
        }
    }


    public View getMusicRelativeLayout() {
        return musicRelativeLayout;
    }

    /**
     * Only the overlays switch; the player stream itself is not touched here.
     */
    public void switchLiveMusic() {
        miniScreenControlView.switchLiveMusic();
        fullScreenControlView.switchLiveMusic();

    }
}
