/*
 * Abstract base for the binding of the fragment_video_detail_new layout: one final field per view
 * with an id, filled once by the protected constructor, plus static factories that create the
 * concrete binding. Calls without a component obtain DataBindingUtil's default one and forward to
 * the deprecated overloads, which hand the layout id to ViewDataBinding.inflateInternal to
 * inflate, or to ViewDataBinding.bind to wrap an existing view. Every field is public and final,
 * so other classes read the views directly but cannot replace them.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * This class holds all of the {@link android.view.View}s that have IDs in the layout file.
 * You can automatically assign those views by asking the data binding framework to bind
 * them.  This allows you to not use {@code findViewById} and provides some degree of type
 * safety.
 */
public abstract class FragmentVideoDetailNewBinding extends ViewDataBinding {

    /**
     * Declared in alphabetical order of name; the constructor's view parameters use the same
     * order, so a subclass must pass its views in that sequence.
     */
    public final com.quamemex.fq.video.view.AliVodPlayerView alivodPlayer;

    public final android.widget.RelativeLayout alivodPlayerbg;

    public final com.google.android.material.appbar.AppBarLayout appbar;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    public final android.widget.FrameLayout frameAudio;

    public final ImageView ivBack;

    public final ImageView ivBackLive;

    public final ImageView ivErrorImageView;

    public final ImageView ivLiveTitle;

    public final ImageView ivNoteEdit;

    public final ImageView ivPic;

    public final ImageView ivShare;

    public final ImageView ivShareLive;

    public final TextView liveEnd;

    public final TextView liveStartTime;

    public final TextView liveState;

    public final LinearLayout loadError;

    public final LinearLayout loading;

    public final ImageView loadingAnimation;

    public final ConstraintLayout loadingStatusBg;

    public final android.widget.RelativeLayout rlGrayTitle;

    public final android.widget.RelativeLayout rlGrayTitleLive;

    public final androidx.constraintlayout.widget.ConstraintLayout rlLiveStart;

    /**
     * Typed as the flyco SlidingTabLayout, so callers use that library's tab API.
     */
    public final com.flyco.tablayout.SlidingTabLayout svSwitch;

    public final android.widget.RelativeLayout titleBar;

    /**
     * Only a plain View, unlike titleBar and titleBar2, which have container and TitleView types.
     */
    public final View titleBar1;

    public final com.quamemex.fq.widget.TitleView titleBar2;

    public final TextView tvErrorInfo;

    public final com.quamemex.fq.widget.TypefaceTextView tvLiveStartLearn;

    public final TextView tvLiveTitle;

    public final TextView tvLoadingInfo;

    public final com.quamemex.fq.widget.VideoCenterView vcvInfo;

    public final ViewPager vpVideo;

    /**
     * Receives views already found by the subclass and assigns them without checks;
     * _localFieldCount goes to ViewDataBinding as the count of observed fields.
     */
    protected FragmentVideoDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quamemex.fq.video.view.AliVodPlayerView alivodPlayer
        , android.widget.RelativeLayout alivodPlayerbg
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.FrameLayout frameAudio
        , ImageView ivBack
        , ImageView ivBackLive
        , ImageView ivErrorImageView
        , ImageView ivLiveTitle
        , ImageView ivNoteEdit
        , ImageView ivPic
        , ImageView ivShare
        , ImageView ivShareLive
        , TextView liveEnd
        , TextView liveStartTime
        , TextView liveState
        , LinearLayout loadError
        , LinearLayout loading
        , ImageView loadingAnimation
        , ConstraintLayout loadingStatusBg
        , android.widget.RelativeLayout rlGrayTitle
        , android.widget.RelativeLayout rlGrayTitleLive
        , androidx.constraintlayout.widget.ConstraintLayout rlLiveStart
        , com.flyco.tablayout.SlidingTabLayout svSwitch
        , android.widget.RelativeLayout titleBar
        , View titleBar1
        , com.quamemex.fq.widget.TitleView titleBar2
        , TextView tvErrorInfo
        , com.quamemex.fq.widget.TypefaceTextView tvLiveStartLearn
        , TextView tvLiveTitle
        , TextView tvLoadingInfo
        , com.quamemex.fq.widget.VideoCenterView vcvInfo
        , ViewPager vpVideo
    ) {
        // ViewDataBinding's constructor runs before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.alivodPlayer = alivodPlayer;
        this.alivodPlayerbg = alivodPlayerbg;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.frameAudio = frameAudio;
        this.ivBack = ivBack;
        this.ivBackLive = ivBackLive;
        this.ivErrorImageView = ivErrorImageView;
        this.ivLiveTitle = ivLiveTitle;
        this.ivNoteEdit = ivNoteEdit;
        this.ivPic = ivPic;
        this.ivShare = ivShare;
        this.ivShareLive = ivShareLive;
        this.liveEnd = liveEnd;
        this.liveStartTime = liveStartTime;
        this.liveState = liveState;
        this.loadError = loadError;
        this.loading = loading;
        this.loadingAnimation = loadingAnimation;
        this.loadingStatusBg = loadingStatusBg;
        this.rlGrayTitle = rlGrayTitle;
        this.rlGrayTitleLive = rlGrayTitleLive;
        this.rlLiveStart = rlLiveStart;
        this.svSwitch = svSwitch;
        this.titleBar = titleBar;
        this.titleBar1 = titleBar1;
        this.titleBar2 = titleBar2;
        this.tvErrorInfo = tvErrorInfo;
        this.tvLiveStartLearn = tvLiveStartLearn;
        this.tvLiveTitle = tvLiveTitle;
        this.tvLoadingInfo = tvLoadingInfo;
        this.vcvInfo = vcvInfo;
        this.vpVideo = vpVideo;
    }

    @NonNull
    public static FragmentVideoDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVideoDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_video_detail_new using root for layout parameters, attaches the view
        // to root only if attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<FragmentVideoDetailNewBinding>inflateInternal(inflater, com.quamemex.fq.R.layout.fragment_video_detail_new, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVideoDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and uses the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVideoDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the view is neither attached nor given layout
        // parameters from a container.
        return ViewDataBinding.<FragmentVideoDetailNewBinding>inflateInternal(inflater, com.quamemex.fq.R.layout.fragment_video_detail_new, null, false, component);
    }
    @NonNull
    public static FragmentVideoDetailNewBinding bind(@NonNull View view) {
        // For a view inflated elsewhere from this layout; no new inflation happens.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVideoDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The framework picks the binding class from the layout id; the cast narrows its
        // ViewDataBinding result to this type.
        return (FragmentVideoDetailNewBinding)bind(component, view, com.quamemex.fq.R.layout.fragment_video_detail_new);
    }
}
