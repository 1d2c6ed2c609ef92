/*
 * Drives a compact audio bar whose player is a single instance shared through AudioPlayerUtils, so
 * this fragment only mirrors and steers playback it does not own. initView reads the player's
 * current state, then registers one listener that keeps the rotating cover, play button, progress
 * bar and lecture-note highlight in step with player events. It also saves progress and raises
 * purchase or outdated-course dialogs. Click handlers save progress before any navigation, toggle
 * or delete. onPause and onResume flip a hidden flag that stops dialogs from opening while the
 * fragment is paused, and onDestroy unregisters the listener.
 */
package com.quamemex.fq.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.LectureNoteVoListBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.VideoTreeDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AudioDetailListener;
import com.quamemex.fq.listener.SmallAudioListener;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.view.AliAudioPlayerView;
import com.quamemex.fq.video.view.AliVodPlayerSurfaceView;
import com.quamemex.fq.widget.NiceImageView;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SmallAudioFragment extends BaseFragment {

    /**
     * Shared player taken from AudioPlayerUtils in initView; other components can drive the same
     * instance, so state changes can arrive that this bar did not trigger.
     */
    private AliAudioPlayerView aliVodPlayerView;
    /**
     * Kept so onDestroy can remove exactly the listener instance that initView registered.
     */
    private AliVodDefaultPlayerViewListener playerViewListener;
    /**
     * Rotation applied to the cover while playing; the linear interpolator set in initView keeps
     * the spin at constant speed, with no easing at each loop.
     */
    private Animation animation;
    @BindView(R.id.cv_progress)
    ProgressBar cvProgress;

    /**
     * Local copy of the shared progress bean; listener callbacks re-read the shared one whenever
     * the track may have changed.
     */
    private VideoProgressBean audioProgressBean;

    //是否是第一次
    private boolean isFirst = true;

    /**
     * The type goes into the arguments bundle so it survives recreation; getBundle reads it back.
     */
    public static SmallAudioFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SmallAudioFragment userFragment = new SmallAudioFragment();
        userFragment.setArguments(bundle);
        return userFragment;
    }


    @BindView(R.id.niv_pic)
    NiceImageView nivPic;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_list)
    ImageView ivList;

    /**
     * Passed to the big player screen; the value 3 makes the play-area click close the parent
     * fragment's activity instead.
     */
    private int type;

    @Override
    protected void initView(View view) {
        // Transparent background so the host screen shows through around the bar.
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_music);
        animation.setInterpolator(new LinearInterpolator());

        // The player must be initialised before getAliVodPlayerView, since the bar reads its state
        // straight away.
        AudioPlayerUtils.getInstance().initAudio();
        aliVodPlayerView = AudioPlayerUtils.getInstance().getAliVodPlayerView();
        // Syncs the cover animation and play button with whatever the shared player is already
        // doing, because playback may have started on another screen.
        if (aliVodPlayerView.getSurfaceView().getState() == IPlayer.started) {
            nivPic.startAnimation(animation);
            ivPlay.setSelected(true);
        } else {
            nivPic.clearAnimation();
            ivPlay.setSelected(false);
        }
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        // Assigning the listener inside the call stores the same instance that onDestroy later
        // removes.
        aliVodPlayerView.addAliVodPlayerViewListener(playerViewListener = new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView aliVodPlayerSurfaceView) {
                super.onAliVodPlayerPlayerInitSuccess(aliVodPlayerSurfaceView);
            }

            @Override
            public void onAliVodPlayerLoadingBegin() {
                super.onAliVodPlayerLoadingBegin();
            }

            @Override
            public void onAliVodPlayerLoadingEnd() {
                super.onAliVodPlayerLoadingEnd();
            }

            @Override
            public void onAliVodPlayerStateChangedListener(int newSatus) {
                super.onAliVodPlayerStateChangedListener(newSatus);
                // Every state change restarts the 10-second step counter used in the position
                // handler.
                oldProgressTime = 0;
                LogUtils.e("重新设置时间");
                if (newSatus == IPlayer.started) {
                    // isFirst makes setData fire once per track, on its first start;
                    // onAliVodPlayerVideoChangeListener sets it back to true.
                    if (isFirst) {
                        isFirst = false;
                        Math.abs(audioProgressBean.getCurrentProgress() - audioProgressBean.getDuration());
                        AudioDetailListener.OnAudioDetailListener onVideoDetailListener = AudioDetailListener.getInstance().getOnAudioDetailListener();
                        if (onVideoDetailListener != null) {
                            onVideoDetailListener.setData();
                        }
                    }
                    // Bound views are null-checked because player callbacks can arrive when the
                    // views are not bound.
                    if (ivPlay != null) {
                        ivPlay.setSelected(true);
                    }
                    if (nivPic != null) {
                        nivPic.setCircle(true);
                        nivPic.startAnimation(animation);
                    }
                } else {
                    if (ivPlay != null) {
                        ivPlay.setSelected(false);
                    }
                    if (nivPic != null) {
                        nivPic.setCircle(true);
                        nivPic.clearAnimation();
                    }
                }
                // Progress is sent to the server on every state change while audio is playing, not
                // only at the end.
                if (AudioPlayerUtils.getInstance().audioIsPlaying()) {
                    saveProgressVideo();
                }
                if(newSatus==IPlayer.started){
                    // An outdated-course check runs only on start, and only when the video info
                    // carries a new download resource; the dialog handlers clear that resource so
                    // the check does not fire again.
                    if(aliVodPlayerView.getAliVodVideoInfo()!=null&&aliVodPlayerView.getAliVodVideoInfo().getNewAliVodDownloadResource()!=null){
                        checkCourseOverDue();
                    }
                }
            }

            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                //当前播放位置 infoBean.getExtraValue()
                switch (infoBean.getCode()) {
                    // Position ticks carry milliseconds in the extra value, matching seekToTime,
                    // which multiplies by 1000.
                    case CurrentPosition:
                        long extraValue = infoBean.getExtraValue();
                        // Integer division keeps whole seconds, for example 65400 ms gives 65.
                        int i = (int) (extraValue / 1000);
                        videoCurrentTime = i;
                        // If the shared bean now holds a different courseware id, the track
                        // changed without a change callback reaching this bar, so the local bean
                        // and the labels are refreshed.
                        if (!audioProgressBean.getCoursewareId().equals(AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId())) {
                            audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                            setInfo(audioProgressBean.getDuration());
                        }
                        if (cvProgress != null) {
                            cvProgress.setProgress(i);
                        }
                        // Moves oldProgressTime forward only after gaps of more than 10 seconds,
                        // for example from 0 to 11, while 15 leaves it at 11.
                        if (videoCurrentTime - oldProgressTime > 10) {
                            oldProgressTime = videoCurrentTime;
                        }
                        //只要有进度就设置当前时间
                        audioProgressBean.setCurrentProgress(i);
                        audioProgressBean.setCurrentPlayProgress(i);
                        // Lecture-note highlighting runs only when the host is CommonActivity.
                        if (getActivity() != null && getActivity().getClass() == CommonActivity.class) {
                            AudioDetailListener.OnAudioDetailListener audioDetailListenerList = AudioDetailListener.getInstance().getOnAudioDetailListener();
                            if (audioDetailListenerList != null) {
                                List<LectureNoteVoListBean> lectureNoteVoList = audioProgressBean.getLectureNoteVoList();
                                if (lectureNoteVoList != null && lectureNoteVoList.size() != 0) {
                                    // Picks the note whose span holds the current second. With
                                    // targets 0, 30 and 60: second 10 selects index 0, second 45
                                    // selects index 1, and second 70 reaches the last index, so
                                    // index 2 is selected. A second equal to a target, such as 30,
                                    // matches no strict comparison, so no call is made on that
                                    // tick. A list with one entry never enters the loop.
                                    for (int j = 1; j < lectureNoteVoList.size(); j++) {
                                        Integer integer = Integer.valueOf(lectureNoteVoList.get(j).getTargetTime());
                                        if (videoCurrentTime < integer) {
                                            if (videoCurrentTime > Integer.valueOf(lectureNoteVoList.get(j - 1).getTargetTime())) {
                                                audioDetailListenerList.toId(j - 1, lectureNoteVoList.get(j - 1).getId());
                                            }
                                        } else if (j == lectureNoteVoList.size() - 1) {
                                            audioDetailListenerList.toId(j, lectureNoteVoList.get(j).getId());
                                        }
                                    }
                                }

                            }
                        }

                        break;
                    default:
                        break;
                }

            }

            // A track switch rebinds the bean and labels, re-arms isFirst and rebuilds the note
            // times.
            @Override
            public void onAliVodPlayerVideoChangeListener(long cureentTime, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(cureentTime, mediaInfo);
                audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                setInfo(audioProgressBean.getDuration());
                isFirst = true;
                AudioDetailListener.OnAudioDetailListener onVideoDetailListener = AudioDetailListener.getInstance().getOnAudioDetailListener();
                if (onVideoDetailListener != null) {
                    onVideoDetailListener.setData();
                }
                // Cleared first so that times from the previous track are not mixed in.
                timeList.clear();
                // Every registered visibility listener is told to show the bar for the new track.
                List<SmallAudioListener.OnSmallAudioVisListener> visListeners = SmallAudioListener.getInstance().getOnSmallAudioVisListeners();
                if (visListeners != null && visListeners.size() > 0) {
                    for (int i = 0; i < visListeners.size(); i++) {
                        visListeners.get(i).isShow(true);
                    }
                }
                List<LectureNoteVoListBean> lectureNoteVoList = audioProgressBean.getLectureNoteVoList();
                if (lectureNoteVoList != null && lectureNoteVoList.size() > 0) {
                    for (int i = 0; i < lectureNoteVoList.size(); i++) {
                        timeList.add(Integer.valueOf(lectureNoteVoList.get(i).getTargetTime()));
                    }
                } else {
                    if (onVideoDetailListener != null) {
                        onVideoDetailListener.setEmpty();
                    }
                }

            }

            // Progress is saved before advancing, so the finished track keeps its final position.
            @Override
            public void onAliVodPlayerPlayEnd() {
                super.onAliVodPlayerPlayEnd();
                saveProgressVideo();
                LogUtils.e("setOnCompletionListener===>333333");

                // Auto-advance happens only inside MainActivity; in other hosts playback simply
                // stops at the end.
                if (getActivity() != null && getActivity().getClass() == MainActivity.class) {
                    LogUtils.e("12138播放下一个原始id" + audioProgressBean.getCoursewareId());
                    // After playNextVideo the shared bean holds the next track, so it is re-read
                    // before being passed to play.
                    AudioPlayerUtils.getInstance().playNextVideo(true);
                    audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                    LogUtils.e("12138播放下一个id" + audioProgressBean.getCoursewareId());
                    aliVodPlayerView.play(audioProgressBean, false);
                }
            }

            // These three end events map to hint dialog types 0, 1 and 2.
            @Override
            public void onAliVodPlayerNoBuyPlayEnd() {
                showHintDialog(0);
            }

            @Override
            public void onAliVodPlayerTryPlayEnd() {
                showHintDialog(1);
            }

            @Override
            public void onAliVodPlayerAllPlayEnd() {
                showHintDialog(2);
            }
        });
        if (audioProgressBean == null) {
            return;
        }
        setInfo(audioProgressBean.getDuration());
    }

    /**
     * A single dialog is reused, so repeated start events do not stack copies.
     */
    private ConfirmDialog confirmDialogDown;

    private void checkCourseOverDue() {
        // While paused the check is skipped entirely, so the player is not paused either.
        if (hidden) {
            return;
        }
        if (getActivity() != null) {
            if (aliVodPlayerView != null) {
                aliVodPlayerView.pause();
                if (confirmDialogDown == null) {
                    confirmDialogDown = new ConfirmDialog(getActivity());
                }
                // If the dialog is already visible, the player stays paused and nothing new is
                // shown.
                if (confirmDialogDown.isShowing()) {
                    return;
                }
                confirmDialogDown.setCanceledOnTouchOutside(false);
                confirmDialogDown.setTitle("课件内容已更新").setContent("该课件内容已更新，无法使用本地缓存课件进行学习").setBtRight("下载最新课件").setBtLeft("立即在线播放").setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        confirmDialogDown.dismiss();
                        aliVodPlayerView.pause();
                        // Clearing the resource before opening the download dialog stops the start
                        // check from running again.
                        aliVodPlayerView.getAliVodVideoInfo().setNewAliVodDownloadResource(null);
                        downloadFun();
                    }

                    @Override
                    public void onCancelClick() {
                        confirmDialogDown.dismiss();
                        aliVodPlayerView.start();
                        // Online play resumes, and clearing the resource keeps this dialog from
                        // reappearing on later starts.
                        aliVodPlayerView.getAliVodVideoInfo().setNewAliVodDownloadResource(null);
                    }
                })
                        .show();
            }
        }
    }

    private void downloadFun() {
        if (AudioPlayerUtils.getInstance().getCourseInfoBean() != null) {
            // Courses with isOpen 1 and isOpenCourse 0 return without opening the download dialog.
            if (AudioPlayerUtils.getInstance().getCourseInfoBean().getIsOpen() == 1 && AudioPlayerUtils.getInstance().getCourseInfoBean().getIsOpenCourse() == 0) {
                return;
            }
            VideoDownDialogFragment fristDialog = new VideoDownDialogFragment(AudioPlayerUtils.getInstance().getCourseInfoBean());
            fristDialog.show(getChildFragmentManager(), "");
        }

    }

    /**
     * Type 0 comes from a no-purchase end or from a locked tree node, 1 from a trial end and 2
     * from all content ending; any other value shows the dialog with only the title set.
     */
    public void showHintDialog(int type) {
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        if (getActivity() != null && getActivity().getClass() == MainActivity.class) {
            // In MainActivity, for a course that is neither trial nor open, this only logs.
            if (audioProgressBean.getTryListen() == 0 && audioProgressBean.getIsOpenCourse() == 0) {

                LogUtils.d("还原信息id" + AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId() + AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareName());
            }
        }
        // No dialog is shown while the fragment is paused.
        if (hidden) {
            return;
        }
        // The dialog is reused, so setCanceledOnTouchOutside(true) from type 2 stays on it for
        // later types, since cases 0 and 1 do not reset it.
        if (confirmDialog == null) {

            confirmDialog = new ConfirmDialog(getActivity());
        }
        confirmDialog.setTitle("温馨提示");
        confirmDialog.setCancelable(false);
        switch (type) {
            case 0:
                confirmDialog.setContent("您还未购买该课程,您可以");
                confirmDialog.setBtLeft("继续逛逛");
                confirmDialog.setBtRight("立即购买");
                break;
            case 1:
                confirmDialog.setContent("试听课程已播放完毕,您可以");
                confirmDialog.setBtLeft("继续逛逛");
                confirmDialog.setBtRight("立即购买");
                break;
            case 2:
                confirmDialog.setCanceledOnTouchOutside(true);
                confirmDialog.setContent("课程已全部播放完毕,您可以");
                confirmDialog.setBtRight("继续逛逛");
                break;
            default:
                break;
        }
        // Type 2 has a single button that returns to the main screen. The others offer buy, which
        // opens the goods detail, and browse, which goes to main; every branch releases the shared
        // player first.
        if (type == 2) {
            confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnOneButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    destoryAudio();
                    ARouterUtils.gotoMainActivity();

                }
            });
        } else {
            confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    destoryAudio();
                    ARouterUtils.gotoClassShopDetailActivity(audioProgressBean.getGoodsId());

                }

                @Override
                public void onCancelClick() {
                    destoryAudio();

                    ARouterUtils.gotoMainActivity();
                }
            });
        }

        confirmDialog.show();

    }

    /**
     * Tears down the shared player itself, not only this bar.
     */
    private void destoryAudio() {
        AudioPlayerUtils.getInstance().onDestroy();
    }

    /**
     * The shared bean is re-read first so the position is saved against the track now playing.
     */
    public void saveProgressVideo() {
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        // The string round trip gives back videoCurrentTime unchanged, in whole seconds.
        SingleHttp.getInstance().saveVideoProgress(Integer.parseInt(videoCurrentTime + ""), audioProgressBean);
        LogUtils.e("发送设置时间");

    }

    /**
     * Refreshes the name, cover and progress range from audioProgressBean, so callers assign that
     * field first.
     */
    private void setInfo(long duration) {
        // Skipped when the activity is gone or finishing, which avoids loading images into a dead
        // context.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (tvName != null) {
            tvName.setText(audioProgressBean.getCoursewareName());

        }
        GlideUtils.loadImageCrop(getContext(), audioProgressBean.getCoverThumbUrl(), nivPic);
        if (cvProgress != null) {
            // The max is cast to int; position ticks set progress in whole seconds against it.
            cvProgress.setMax((int) duration);
        }

        AliAudioPlayerView aliVodPlayerView = AudioPlayerUtils.getInstance().getAliVodPlayerView();

        if (aliVodPlayerView == null) {
            return;
        }
        // Playback restarts with the current bean only if something is already playing.
        if (aliVodPlayerView.isPlaying()) {
            aliVodPlayerView.play(audioProgressBean, false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    /**
     * Restores the type stored by newInstance.
     */
    @Override
    protected void getBundle(Bundle bundle) {
        type = bundle.getInt("type");
    }

    /**
     * Last position in whole seconds, set by position ticks and sent by saveProgressVideo and the
     * big-player navigation.
     */
    private int videoCurrentTime;
    private VideoTreeDialog videoTreeDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Note target times in seconds, rebuilt on each track change.
     */
    private List<Integer> timeList = new ArrayList<>();

    @OnClick({R.id.cllPayList, R.id.iv_list, R.id.cflPlay, R.id.rl_header,R.id.iv_video_del,R.id.ll_play,R.id.cflSmallVoiceDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both delete controls save progress, destroy the shared player and tell every
            // visibility listener to hide the bar.
            case R.id.cflSmallVoiceDel:
            case R.id.iv_video_del:
                saveProgressVideo();
                AudioPlayerUtils.getInstance().onDestroy();
                List<SmallAudioListener.OnSmallAudioVisListener> visListeners = SmallAudioListener.getInstance().getOnSmallAudioVisListeners();
                if (visListeners != null && visListeners.size() > 0) {
                    for (int i = 0; i < visListeners.size(); i++) {
                        visListeners.get(i).isShow(false);
                    }
                }
                break;
            case R.id.ll_play:
            case R.id.cllPayList:
                // For type 3, the play area closes the parent fragment's activity rather than
                // opening the big player.
                if (type == 3) {
                    Fragment parentFragment = getParentFragment();
                    if(parentFragment != null) {
                        if(parentFragment.getActivity() != null) {
                            parentFragment.getActivity().finish();
                        }
                    }
                    break;
                }
                // Saving first means the big player can resume from the same second that is passed
                // to it.
                saveProgressVideo();
                ARouterUtils.goBigAudioActivity(videoCurrentTime,type);

                break;
            case R.id.iv_list:
                saveProgressVideo();
                setVideo();
                break;
            case R.id.cflPlay:
            case R.id.rl_header:
                saveProgressVideo();
                // Pauses when the state equals 3 and starts for any other state.
                if (aliVodPlayerView.getSurfaceView().getState() == 3) {
                    aliVodPlayerView.pause();
                } else {
                    aliVodPlayerView.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A new tree dialog is built on every click.
     */
    private void setVideo() {


        videoTreeDialog = new VideoTreeDialog(getActivity());
        videoTreeDialog.setOnItemClickListener(new com.quamemex.fq.listener.OnClickTreeListener() {
            @Override
            public void onClickTree(Node node) {
                // Only open-course or trial nodes play; any other node shows the type 0 purchase
                // hint.
                if (node.isOpenCourse() == 1 || node.tryListen()) {
                    audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
                    // The node is cast to WatListInfo, so a tree node of another type would throw
                    // ClassCastException here.
                    AudioPlayerUtils.getInstance().watListToVideoProgress(audioProgressBean, (WatListInfo) node);
                    AudioPlayerUtils.getInstance().setVideoProgressBean(audioProgressBean);
                    play();
                } else {
                    showHintDialog(0);
                }
            }
        });
        videoTreeDialog.show();
    }

    /**
     * Starts whatever the shared bean currently holds, so callers update it first.
     */
    public void play() {
        AudioPlayerUtils.getInstance().audioPlay();
    }

    /**
     * Takes seconds, converts them to milliseconds for the seek and then resumes playback.
     */
    public void seekToTime(int time) {
        aliVodPlayerView.onControlSeekTo(time * 1000L);
        aliVodPlayerView.start();

    }

    public AliAudioPlayerView getAliVodPlayerView() {
        return aliVodPlayerView;
    }

    /**
     * Reset on each state change and advanced in steps of more than 10 seconds by position ticks.
     */
    private int oldProgressTime = 0;

    /**
     * Set while the fragment is paused; it blocks the outdated-course and hint dialogs.
     */
    private boolean hidden = false;

    /**
     * Marks the fragment hidden so that player callbacks arriving in the background show no
     * dialogs.
     */
    @Override
    public void onPause() {
        super.onPause();
        hidden = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        hidden = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player outlives this bar, so the listener added in initView is taken off it.
        if (aliVodPlayerView != null) {
            aliVodPlayerView.removeAliVodPlayerViewListener(playerViewListener);
        }
    }
}
