/*
 * Shows and edits playback preferences: mobile-data video play, background play for live streams
 * and short videos, live quality, video and audio definitions, and cache size. initView fills each
 * control from the values stored in VideoUtils, LivePlayerUtils, SmallVideoPlayerUtil and
 * DataClearManager. onViewClicked either flips a toggle and saves it at once, or opens a picker.
 * Live quality comes back through an anonymous listener. Definitions come back through
 * onSelectItem, which saves the choice and redraws both definition labels with setVideoMode.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.PickSelectBean;
import com.quamemex.fq.utils.DataClearManager;
import com.quamemex.fq.utils.PickViewUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class PlaySettingFragment extends BaseFragment implements  PickViewUtils.OnSingleItemSelectListener<PickSelectBean> {


    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.iv_video_play_status)
    ImageView ivVideoPlayStatus;
    @BindView(R.id.iv_live_status)
    ImageView ivLivePlayStatus;
    /**
     * Bound to iv_video_status and shows short-video background play, not the mobile data setting.
     */
    @BindView(R.id.iv_video_status)
    ImageView ivVideoBackPlayStatus;
    @BindView(R.id.tv_music_type)
    TextView tvMusicType;
    @BindView(R.id.tv_video_type)
    TextView tvVideoType;
    @BindView(R.id.tv_live_type)
    TextView tvLiveType;
    @BindView(R.id.tv_cache)
    TextView  tvCache;


    public static PlaySettingFragment newInstance() {
        return new PlaySettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_play;
    }

    @Override
    protected void initView(View view) {
        // Definition labels are filled first; a stored value that maps to no enum entry leaves its
        // label with the layout text.
        setVideoMode();

        ivVideoPlayStatus.setSelected(VideoUtils.getInstance().getCan4GPlay());
        ivLivePlayStatus.setSelected(LivePlayerUtils.getLiveBackPlay());
        tvLiveType.setText(LivePlayerUtils.getLivePlaySetting());
        // The cache size string is read once here and again only after a successful clear.
        tvCache.setText(DataClearManager.getTotalCacheSize(getActivity()));
        ivVideoBackPlayStatus.setSelected(SmallVideoPlayerUtil.getPlayResourceBackPlay());
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @OnClick({R.id.live_setting, R.id.ll_live_play_status, R.id.ll_video_play_status, R.id.ll_video_back_play_status, R.id.play_setting, R.id.setting_audio, R.id.setting_cache  })
    public void onViewClicked(View vew) {
        switch (vew.getId()) {
            case R.id.live_setting:
                // The label shows the chosen live quality and the same string is stored, so the
                // label and the saved setting stay equal.
                PickViewUtils.getInstance().showLivePicker(getContext(),  new PickViewUtils.OnSingleItemSelectListener<String>() {
                    @Override
                    public void onSelectItem(String current) {
                        tvLiveType.setText(current );
                        LivePlayerUtils.setLivePlaySetting(current);
                    }
                });
                break;
            case R.id.ll_live_play_status:
                // Each switch flips the icon's selected state first and then saves that new state,
                // so the icon is what gets written; the other two switches follow the same order.
                ivLivePlayStatus.setSelected(!ivLivePlayStatus.isSelected());
                LivePlayerUtils.setLiveBackPlay(ivLivePlayStatus.isSelected());
                break;
            case R.id.ll_video_back_play_status:
                ivVideoBackPlayStatus.setSelected(!ivVideoBackPlayStatus.isSelected());
                SmallVideoPlayerUtil.setPlayResourceBackPlay(ivVideoBackPlayStatus.isSelected());
                break;
            case R.id.setting_cache:

                // The toast and the refreshed size appear only when clearing reports success; on
                // failure nothing visible changes.
                if (DataClearManager.clearAllCache(getActivity())) {
                    ToastUtils.show("清除缓存成功");
                    tvCache.setText(DataClearManager.getTotalCacheSize(getActivity()));
                }

                break;
            case R.id.ll_video_play_status:
                ivVideoPlayStatus.setSelected(!ivVideoPlayStatus.isSelected());
                VideoUtils.getInstance().setCan4GPlay(ivVideoPlayStatus.isSelected());
                break;
            case R.id.play_setting:
                // onSelectItem treats item type 1 as video and any other type as audio, so this
                // kind value and that branch must agree.
                PickViewUtils.getInstance().showVideoPicker(getContext(), 1, this, null);
                break;
            case R.id.setting_audio:
                PickViewUtils.getInstance().showVideoPicker(getContext(), 2, this, null);
                break;
        }
    }

    /**
     * Converts each stored definition code to its enum through getDefinition and shows that
     * entry's description; a null lookup leaves the label as it was.
     */
    private void setVideoMode() {

        String videoType = VideoUtils.getInstance().getEAliVodVideoDefinition();
        EAliVodVideoDefinition definition = EAliVodVideoDefinition.getDefinition(videoType);
        if (definition != null) {
            tvVideoType.setText(definition.getDesc());
        }
        String musicType = VideoUtils.getInstance().getEAliVodMusicDefinition();
        EAliVodMusicDefinition musicDefinition = EAliVodMusicDefinition.getDefinition(musicType);
        if (musicDefinition != null) {
            tvMusicType.setText(musicDefinition.getDesc());
        }
    }

    /**
     * Maps the picked description back to an enum entry by comparing getDesc text, then stores
     * that entry's code and refreshes both labels. Example: a type 1 item whose description equals
     * one EAliVodVideoDefinition entry's getDesc saves that entry's getDefinition. A description
     * that matches no entry saves nothing, and the labels redraw unchanged.
     */
    @Override
    public void onSelectItem(PickSelectBean item) {
        if (item.getType() == 1) {
            EAliVodVideoDefinition[] definitions = EAliVodVideoDefinition.values();
            for (EAliVodVideoDefinition  type: definitions) {
                if (TextUtils.equals(type.getDesc(), item.getDesc())) {
                    VideoUtils.getInstance().setEAliVodVideoDefinition(type.getDefinition()  );
                }
            }
        } else {
            EAliVodMusicDefinition[] definitions = EAliVodMusicDefinition.values();
            for (EAliVodMusicDefinition  type: definitions) {
                if (TextUtils.equals(type.getDesc(), item.getDesc())) {
                    VideoUtils.getInstance().setEAliVodMusicDefinition(type.getDefinition() );
                }
            }
        }
        setVideoMode();
    }

}
