/*
 * Connects PlaySettingFragment to its layout. The constructor looks up each annotated view by id
 * and stores it in the fragment's field. It also attaches click listeners that all forward to
 * onViewClicked, and keeps those views so unbind can detach them later. unbind may run only once;
 * it nulls the fragment's view fields and removes the listeners so the fragment holds no views
 * afterwards.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class PlaySettingFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private PlaySettingFragment target;

    /**
     * Views that received click listeners, held only so unbind can remove them.
     */
    private View llVideoPlayStatusView;
    private View settingAudioView;
    private View playSettingView;
    private View settingCacheView;
    private View llLivePlayStatusView;
    private View liveSettingView;
    private View llVideoBackPlayStatusView;

    public PlaySettingFragment_ViewBinding(final PlaySettingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so a layout change shows up here at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.ivVideoPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_video_play_status, "field 'ivVideoPlayStatus'", ImageView.class);
        target.ivLivePlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'ivLivePlayStatus'", ImageView.class);
        target.ivVideoBackPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'ivVideoBackPlayStatus'", ImageView.class);
        target.tvMusicType = Utils.findRequiredViewAsType(source, R.id.tv_music_type, "field 'tvMusicType'", TextView.class);
        target.tvVideoType = Utils.findRequiredViewAsType(source, R.id.tv_video_type, "field 'tvVideoType'", TextView.class);
        target.tvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        // One local is reused for every clickable row; each row is required, so a layout without
        // any of these ids fails here.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_video_play_status, "method 'onViewClicked'");
        llVideoPlayStatusView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
        // handled the first one, which keeps a double tap from flipping a switch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row passes the clicked view itself, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_audio, "method 'onViewClicked'");
        settingAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_setting, "method 'onViewClicked'");
        playSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_cache, "method 'onViewClicked'");
        settingCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_live_play_status, "method 'onViewClicked'");
        llLivePlayStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_setting, "method 'onViewClicked'");
        liveSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video_back_play_status, "method 'onViewClicked'");
        llVideoBackPlayStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared first, so a second call sees null and
        // throws.
        PlaySettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after they are gone; any later
        // use gives a NullPointerException.
        target.title = null;
        target.ivVideoPlayStatus = null;
        target.ivLivePlayStatus = null;
        target.ivVideoBackPlayStatus = null;
        target.tvMusicType = null;
        target.tvVideoType = null;
        target.tvLiveType = null;
        target.tvCache = null;

        // Listeners are removed before the references are dropped, so the views stop pointing back
        // at the fragment.
        llVideoPlayStatusView.setOnClickListener(null);
        llVideoPlayStatusView = null;
        settingAudioView.setOnClickListener(null);
        settingAudioView = null;
        playSettingView.setOnClickListener(null);
        playSettingView = null;
        settingCacheView.setOnClickListener(null);
        settingCacheView = null;
        llLivePlayStatusView.setOnClickListener(null);
        llLivePlayStatusView = null;
        liveSettingView.setOnClickListener(null);
        liveSettingView = null;
        llVideoBackPlayStatusView.setOnClickListener(null);
        llVideoBackPlayStatusView = null;
    }
}
