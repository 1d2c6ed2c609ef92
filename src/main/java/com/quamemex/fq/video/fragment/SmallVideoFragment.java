/*
 * Drives a small player bar for the course audio: it shows the current courseware's name, cover
 * and progress, and lets the user pause or resume, open the detail screen, pick another item or
 * close playback. The player view is shared through SmallVideoPlayViewModel, and this fragment
 * attaches one listener to it that updates the bar on state and position changes, seeks once to
 * saved progress on the first start, and saves progress on pause, stop and end. Saved progress
 * returns through the ViewModel's LiveData and is copied into the VideoPlayerUtils map and any
 * open list dialog. End-of-play events either move to the next item or show a dialog that leaves
 * the player, and onDestroy removes the listener from the shared player.
 */
package com.quamemex.fq.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.databinding.FragmentVideoSmallBinding;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.listener.AliVodDefaultPlayerViewListener;
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil;
import com.quamemex.fq.video.view.AliAudioPlayerView;
import com.quamemex.fq.video.view.AliVodPlayerSurfaceView;
import com.quamemex.fq.video.viewmodel.SmallVideoPlayViewModel;

public class SmallVideoFragment extends Fragment {

    /**
     * Set in onCreateView; listener callbacks check it for null before touching views.
     */
    private FragmentVideoSmallBinding binding;
    private SmallVideoPlayViewModel viewModel;
    /**
     * Taken from the ViewModel in initView and may be null, in which case no listener is added and
     * play taps do nothing.
     */
    private AliAudioPlayerView vodPlayerView;
    /**
     * Kept so onDestroy can remove exactly the listener that was added.
     */
    private AliVodDefaultPlayerViewListener playerViewListener;
    /**
     * Used only by checkCourseOverDue so repeated checks reuse one dialog; showHintDialog builds
     * its own local dialog instead.
     */
    private ConfirmDialog confirmDialog;

    private Animation animation;

    /**
     * True until the first started state after initData or startPlay; it gates the one-time seek
     * to saved progress.
     */
    private boolean isFirst = true;
    /**
     * Stops the all-played dialog from appearing again until startPlay resets it.
     */
    private boolean playAllEnd = false;
    private int videoCurrentTime = 0;
    private CourseInfoBean courseInfoBean;
    /**
     * The list dialog opened last, kept so saved progress can refresh its percentages.
     */
    private TreeListDialogFragment treeListDialogFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must exist before initView, and initView must run before obserData because it
        // creates the ViewModel that obserData observes.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_small, container, false);
        initView();
        obserData();
        return binding.getRoot();
    }

    /**
     * The arguments bundle stays empty; course data comes from the VideoPlayerUtils singleton, not
     * from arguments.
     */
    public static SmallVideoFragment newInstance() {
        Bundle args = new Bundle();
        SmallVideoFragment fragment = new SmallVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void obserData() {
        // Observing with the view lifecycle owner stops updates when the view is destroyed; each
        // saved result is stored under its courseware id and forwarded to an open list dialog.
        viewModel.getSavProgressSucceed().observe(getViewLifecycleOwner(), videoProgress -> {
            VideoPlayerUtils.getInstance().setProgressesMap(videoProgress.getCoursewareId(), videoProgress);
            if (treeListDialogFragment != null) {
                treeListDialogFragment.refreshProgressPercent(videoProgress);
            }
        });
    }

    private void initView() {
        viewModel = new ViewModelProvider(this).get(SmallVideoPlayViewModel.class);
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.transparent));
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_music);
        // A linear interpolator keeps the cover rotation at constant speed with no easing at each
        // loop.
        animation.setInterpolator(new LinearInterpolator());
        vodPlayerView = viewModel.getAliVodPlayerView();

        initPlayListener();
        setOnClickListener();
    }

    private void initData() {
        // Resets the flag so the next start seeks to the saved position again.
        isFirst = true;
        courseInfoBean = VideoPlayerUtils.getInstance().getCourseInfoBean();
        // Both caches are skipped, so the cover is fetched fresh on every call; the fallback image
        // shows when the URL is null, and setInfo later loads the courseware thumbnail into the
        // same view.
        if (null != courseInfoBean) {
            //封面图获取
            Glide.with(requireContext())
                    .load(courseInfoBean.getCoverUrl())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .fallback(R.drawable.default_course_icon)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(binding.nivPic);
        }
    }

    /**
     * Clears both end flags and marks the progress bean as not ended before play is requested, so
     * the first-start seek and the all-played dialog work again for the new run.
     */
    public void startPlay() {
        isFirst = true;
        playAllEnd = false;
        viewModel.getPlayResourceProgressBean().setEnd(false);
        SmallVideoPlayerUtil.getInstance().PlayVideo();
    }

    public void setOnClickListener() {
        // initData runs first so courseInfoBean is loaded before the detail-screen handler reads
        // its course id.
        initData();
        //视频播放页面
        binding.llPlay.setOnClickListener(view -> {
                    // Progress is saved before the ViewModel releases its resources, and the
                    // current time in seconds goes to the detail screen together with the
                    // courseware id.
                    saveProgressVideo();
                    viewModel.destoryResource();
                    ARouterUtils.goVideoDetailActivity(courseInfoBean.getCourseId(), viewModel.getPlayResourceProgressBean().getCoursewareId(),
                            viewModel.getVideoCurrentTime());
                });
        //选择播放项目
        binding.ivList.setOnClickListener(view -> {
            selectResourceItem();
        });

        //点击播放
        binding.cflPlay.setOnClickListener(view -> {
            if (null == vodPlayerView) {
                return;
            }

            // Saving before the toggle stores the position at the moment of the tap.
            saveProgressVideo();

            // Only the started state counts as playing; any other state calls start.
            if (vodPlayerView.getSurfaceView().getState() == IPlayer.started) {
                vodPlayerView.pause();
            } else {
                vodPlayerView.start();
            }
        });

        // A header tap acts exactly like a play/pause tap.
        binding.rlHeader.setOnClickListener(view -> binding.cflPlay.performClick());

        //点击退出播放
        binding.cflSmallVoiceDel.setOnClickListener(view -> {
            saveProgressVideo();
            viewModel.destoryResource();
        });
    }

    public void initPlayListener() {
        // With no player view, the setInfo call at the end of this method is skipped too.
        if (null == vodPlayerView) {
            return;
        }
        // The assignment inside the call keeps the instance that onDestroy must remove.
        vodPlayerView.addAliVodPlayerViewListener(playerViewListener = new AliVodDefaultPlayerViewListener() {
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
            public void onAliVodPlayerStateChangedListener(int newState) {
                super.onAliVodPlayerStateChangedListener(newState);
                viewModel.setOldProgressTime(0);
                // 3: playing
                if (newState == IPlayer.started) {
                    // Selecting the icon shows the playing state, and the cover is drawn round and
                    // set spinning.
                    if (null != binding) {
                        binding.ivPlay.setSelected(true);
                    }

                    if (null != binding) {
                        binding.nivPic.setCircle(true);
                        binding.nivPic.startAnimation(animation);
                    }
                } else {
                    // Any state other than started clears the selection and stops the spin.
                    if (null != binding) {
                        binding.ivPlay.setSelected(false);
                    }

                    if (null != binding) {
                        binding.nivPic.setCircle(true);
                        binding.nivPic.clearAnimation();
                    }
                }

                // Seeks only once per run. Saved progress is in seconds, as the times 1000 to
                // milliseconds shows; with duration 300 and saved 120, timeLeft is 180, so it
                // seeks to 120000 ms, while saved 295 gives 5 and no seek.
                if (newState == IPlayer.started && isFirst) {
                    isFirst = false;
                    int smallPlayerProgress = VideoPlayerUtils.getInstance().getSmallPlayerProgress();
                    long timeLeft = Math.abs(VideoPlayerUtils.getInstance().getVideoProgressBean().getDuration() - smallPlayerProgress);
                    if (timeLeft > 10) {
                        vodPlayerView.onControlSeekTo((long) smallPlayerProgress * 1000);
                    }
                }

                // A new download resource on the video info makes the next start open the
                // outdated-courseware dialog.
                if (newState == IPlayer.started
                        && null != vodPlayerView.getAliVodVideoInfo()
                        && null != vodPlayerView.getAliVodVideoInfo().getNewAliVodDownloadResource()) {
                    checkCourseOverDue();
                }

                // 4: paused, 5: stopped
                if (newState == IPlayer.paused || newState == IPlayer.stopped) {
                    //播放暂停存储进度
                    saveProgressVideo();
                }
            }

            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                // Only CurrentPosition is handled; other info codes are ignored.
                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        // The extra value is in milliseconds and is cut to whole seconds, so 65432
                        // becomes 65, which matches the bar's max set from duration.
                        long currentTime = infoBean.getExtraValue();
                        viewModel.setVideoCurrentTime((int) (currentTime / 1000));
                        // Name, thumbnail and bar max are re-applied on every position tick, not
                        // only when the item changes.
                        setInfo(viewModel.getPlayResourceProgressBean().getDuration());
                        if (null != binding) {
                            binding.cvProgress.setProgress(viewModel.getVideoCurrentTime());
                        }
                        break;
                }
            }

            @Override
            public void onAliVodPlayerVideoChangeListener(long value, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(value, mediaInfo);
                // Switching items refreshes the name, thumbnail and bar max for the new
                // courseware.
                setInfo(viewModel.getPlayResourceProgressBean().getDuration());
            }

            @Override
            public void onAliVodPlayerPlayEnd() {
                // Progress is saved before the checks below, so it is stored even when the
                // fragment is detached.
                super.onAliVodPlayerPlayEnd();
                //播放结束存储进度
                saveProgressVideo();
                if (null == viewModel.getPlayResourceProgressBean() || null == getActivity()) {
                    return;
                }
                // Moves VideoPlayerUtils to the item after the current one; if the course is not
                // opened and the progress bean read afterwards has tryListen 0, the try-end dialog
                // replaces playback.
                VideoPlayerUtils.getInstance().playNextVideo(VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), true);
                //未购买视频播放提示
                if (null != courseInfoBean && courseInfoBean.getIsOpenCourse() == 0
                        && VideoPlayerUtils.getInstance().getVideoProgressBean().getTryListen() == 0) {
                    showHintDialog(1);
                } else {
                    // Otherwise the ViewModel plays the newly selected resource.
                    viewModel.playResource();
                }

            }

            @Override
            public void onAliVodPlayerNoBuyPlayEnd() {
                // Status 0 is the not-purchased end dialog.
                showHintDialog(0);
            }

            @Override
            public void onAliVodPlayerTryPlayEnd() {
                // Status 1 is the trial-finished dialog.
                showHintDialog(1);
            }

            @Override
            public void onAliVodPlayerAllPlayEnd() {
                // The flag is set either way, so a repeated all-end event shows no second dialog.
                if (!playAllEnd) {
                    showHintDialog(2);
                }
                playAllEnd = true;
            }
        });

        //设置基本信息
        setInfo(viewModel.getPlayResourceProgressBean().getDuration());
    }

    /**
     * Called on a started state when the cached download is outdated; it pauses playback and
     * offers a choice between downloading the latest courseware and playing online.
     */
    private void checkCourseOverDue() {
        if (getActivity() == null) {
            return;
        }
        if (vodPlayerView == null) {
            return;
        }
        // The pause comes before the showing check, so a start while the dialog is up is paused
        // again.
        vodPlayerView.pause();
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(getActivity());
        }
        // Returns early so repeated started events do not stack dialogs.
        if (confirmDialog.isShowing()) {
            return;
        }
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTitle("课件内容已更新")
                .setContent("该课件内容已更新，无法使用本地缓存课件进行学习")
                .setBtRight("下载最新课件")
                .setBtLeft("立即在线播放")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        confirmDialog.dismiss();
                        vodPlayerView.pause();
                        // Clearing the resource stops the next started state from reopening this
                        // dialog; the cancel branch does the same.
                        vodPlayerView.getAliVodVideoInfo().setNewAliVodDownloadResource(null);
                        downloadFun();

                    }

                    @Override
                    public void onCancelClick() {
                        confirmDialog.dismiss();
                        vodPlayerView.start();
                        vodPlayerView.getAliVodVideoInfo().setNewAliVodDownloadResource(null);
                    }
                })
                .show();
    }

    /**
     * Opens no dialog when course info is missing or when isOpen is 1 and isOpenCourse is 0; every
     * other case opens the download dialog, for example isOpen 0 with any isOpenCourse.
     */
    private void downloadFun() {
        if (courseInfoBean == null) {
            return;
        }
        if (courseInfoBean.getIsOpen() == 1) {
            if (courseInfoBean.getIsOpenCourse() == 0) {
                return;
            }
        }
        VideoDownDialogFragment dialog = new VideoDownDialogFragment(courseInfoBean);
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * 保存播放进度
     */
    public void saveProgressVideo() {
        // The saved time is in seconds; the result comes back through getSavProgressSucceed,
        // observed in obserData.
        viewModel.saveProgress(viewModel.getVideoCurrentTime());
    }

    /**
     * 设置部分状态
     * @param duration
     */
    private void setInfo(long duration) {
        // Skipped while detached or finishing, since image loading and view updates need a live
        // activity.
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        if (null != binding) {
            binding.tvName.setText(viewModel.getPlayResourceProgressBean().getCoursewareName());
        }

        GlideUtils.loadImageCrop(getContext(),viewModel.getPlayResourceProgressBean().getCoverThumbUrl(),binding.nivPic);

        if (null != binding) {
            // The bar runs in seconds, the same unit as the position updates.
            binding.cvProgress.setMax((int) duration);
        }
    }

    /**
     * 选项目点击
     */
    private void selectResourceItem(){
        // A new dialog is built on each tap from the current course and progress map, and the
        // reference is kept for progress refreshes.
        treeListDialogFragment = TreeListDialogFragment.newInstance(VideoPlayerUtils.getInstance().getCourseInfoBean(), VideoPlayerUtils.getInstance().getProgressesMap());
        treeListDialogFragment.setCallBack(new TreeListDialogFragment.CallBack() {
            @Override
            public void saveProgressVideoWhenCheckNode() {
                // Lets the list dialog make this fragment save progress through its callback.
                SmallVideoFragment.this.saveProgressVideo();
            }
        });
        treeListDialogFragment.show(getChildFragmentManager(), "");
    }

    /**
     *
     * @param status 0  未购买播放结束  1 试听播放结束  2所有播放结束
     */
    private void showHintDialog(int status){
        // A fresh local dialog each call; setCancelable(false) forces a choice between its
        // buttons.
        ConfirmDialog confirmDialog = new ConfirmDialog(requireActivity());
        confirmDialog.setTitle("温馨提示");
        confirmDialog.setCancelable(false);
        // Statuses 0 and 1 offer keep browsing or buy now, while status 2 offers only keep
        // browsing; any other value leaves the content unset and falls to the two-button listener.
        switch (status){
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
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setContent("课程已全部播放完毕,您可以");
                confirmDialog.setBtRight("继续逛逛");
                break;
        }
        // Every button first releases the ViewModel's resources; status 2 returns to the main
        // screen, the buy button opens the goods detail by goodsId, and keep browsing returns to
        // main.
        if(status ==2){
            confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnOneButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    viewModel.destoryResource();
                    ARouterUtils.gotoMainActivity();
                }
            });
        }else {
            confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    viewModel.destoryResource();
                    ARouterUtils.gotoClassShopDetailActivity(viewModel.getPlayResourceProgressBean().getGoodsId());
                }

                @Override
                public void onCancelClick() {
                    viewModel.destoryResource();
                    ARouterUtils.gotoMainActivity();
                }
            });
        }
        if(confirmDialog.isShowing()){
            confirmDialog.dismiss();
        }
        confirmDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player outlives this bar, so the listener added in initPlayListener is taken
        // off it.
        if (null != vodPlayerView) {
            vodPlayerView.removeAliVodPlayerViewListener(playerViewListener);
        }
    }
}
