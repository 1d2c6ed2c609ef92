/*
 * Reads everything from the shared VideoProgressBean held by AudioPlayerUtils: setData copies its
 * lecture notes into notes and hands only their names to the adapter, and the bean's current note
 * index picks the highlight. Player callbacks reach the fragment through the AudioDetailListener
 * singleton, which initListener registers it with and onDestroy unregisters it from. initData also
 * asks the presenter for course info, whose reply replaces the title. Tapping a note writes its
 * index back into the bean and seeks the small player.
 */
package com.quamemex.fq.video.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.adapter.HandoutAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.LectureNoteVoListBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.listener.AudioDetailListener;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.video.contract.AudioDetailContract;
import com.quamemex.fq.video.presenter.AudioDetailPresenter;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 音频讲义页（CommonActivity 1041）：上方是正在播放的音频所属课程，中间是当前课件的讲义目录，
 * 底部是小播放器（SmallAudioFragment）。
 * 播放进度走到某一讲义时高亮并滚动到该条（toId），换课件时重读讲义（setData），课件没有讲义时显示空页面（setEmpty）。
 * 点击讲义跳到该讲义的开始时间播放。
 */
public class AudioDetailFragment extends BasePresenterFragment<AudioDetailPresenter, AudioDetailContract.IAudioDetailView>
        implements AudioDetailContract.IAudioDetailView, AudioDetailListener.OnAudioDetailListener {

    private TitleView title;
    private RecyclerView rvList;
    private HandoutAdapter adapter;
    /**
     * Created in findView and placed in fl_small_audio; note taps seek through it.
     */
    private SmallAudioFragment smallAudioFragment;
    /**
     * Passed on to the small player; 3 makes its play-list tap close this page instead of opening
     * the large player.
     */
    private int type;
    /**
     * Parallel to the adapter's names: row i of the list is notes.get(i), which is why both are
     * refilled together.
     */
    private final List<LectureNoteVoListBean> notes = new ArrayList<>();

    public static AudioDetailFragment newInstance(int type) {
        AudioDetailFragment fragment = new AudioDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            // Without arguments type stays 0.
            type = bundle.getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_detail;
    }

    @Override
    protected void findView(View rootView) {
        title = rootView.findViewById(R.id.title);
        rvList = rootView.findViewById(R.id.rv_list);
        if (title != null) {
            title.setTitleName("讲义");
            // Same result as the base title handling: the caller opened this page for a result.
            title.setLeftClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            });
        }
        adapter = new HandoutAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        smallAudioFragment = SmallAudioFragment.newInstance(type);
        // commitAllowingStateLoss commits even after the state was saved, where commit would
        // throw.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_small_audio, smallAudioFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected AudioDetailPresenter createPresenter() {
        return new AudioDetailPresenter();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void initData() {
        // Fills the list from the bean already held, before the course info request answers.
        setData();
        VideoProgressBean bean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        if (bean != null && !TextUtils.isEmpty(bean.getCourseId())) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("courseId", bean.getCourseId());
            // The server gets "1" when logged in and "0" otherwise.
            params.put("loginSign", AppUtils.isLogin() ? "1" : "0");
            mPresenter.getCourseInfo(params, false);
        }
    }

    @Override
    protected void initListener() {
        AudioDetailListener.getInstance().setOnAudioDetailListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Rejects positions outside notes so the notes.get below cannot throw.
            if (position < 0 || position >= notes.size()) {
                return;
            }
            VideoProgressBean bean = AudioPlayerUtils.getInstance().getVideoProgressBean();
            if (bean != null) {
                bean.setCurrentLectureNoteIndex(position);
                AudioPlayerUtils.getInstance().setVideoProgressBean(bean);
            }
            this.adapter.setCurrentPosition(position);
            try {
                // The start time is a string parsed as a whole number and passed to seekToTime as
                // it is; "90" seeks to 90, while "" or "1:30" throws and is caught below.
                int time = Integer.parseInt(notes.get(position).getTargetTime());
                // Seeks only once the small player has its player view.
                if (smallAudioFragment != null && smallAudioFragment.getAliVodPlayerView() != null) {
                    smallAudioFragment.seekToTime(time);
                }
            } catch (NumberFormatException ignored) {
                // A note without a valid start time only changes the highlight.
            }
        });
    }

    /**
     * Highlights the note the playback has reached.
     */
    @Override
    public void toId(int audioId, int type) {
        // audioId is a note index; with 5 notes only 0 to 4 pass.
        if (adapter == null || audioId < 0 || audioId >= notes.size()) {
            return;
        }
        VideoProgressBean bean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        // Writes the bean back only when the index really changes.
        if (bean != null && bean.getCurrentLectureNoteIndex() != audioId) {
            bean.setCurrentLectureNoteIndex(audioId);
            AudioPlayerUtils.getInstance().setVideoProgressBean(bean);
        }
        adapter.setCurrentPosition(audioId);
        rvList.smoothScrollToPosition(audioId);
    }

    /**
     * Reloads the notes of the courseware now playing.
     */
    @Override
    public void setData() {
        // adapter is null until findView has run, so calls that come earlier do nothing.
        if (adapter == null) {
            return;
        }
        VideoProgressBean bean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        // Cleared first so a bean without notes leaves nothing from the previous courseware.
        notes.clear();
        if (bean != null && bean.getLectureNoteVoList() != null) {
            notes.addAll(bean.getLectureNoteVoList());
        }
        if (notes.isEmpty()) {
            setEmpty();
            return;
        }
        hideEmptyView();
        List<String> names = new ArrayList<>();
        for (LectureNoteVoListBean note : notes) {
            names.add(note.getLecturenoteName());
        }
        adapter.setNewData(names);
        // bean is not null here: notes can be non-empty only when the bean supplied them.
        adapter.setCurrentPosition(bean.getCurrentLectureNoteIndex());
    }

    @Override
    public void setEmpty() {
        notes.clear();
        if (adapter != null) {
            adapter.setNewData(new ArrayList<>());
        }
        showEmptyView();
    }

    @Override
    public void showCourseInfoSuccess(CourseInfoBean infoBean) {
        // An empty course name keeps the current title.
        if (infoBean != null && title != null && !TextUtils.isEmpty(infoBean.getCourseName())) {
            title.setTitleName(infoBean.getCourseName());
        }
    }

    @Override
    public void showCourseInfoSuccessAfterLogin(CourseInfoBean infoBean) {
        showCourseInfoSuccess(infoBean);
    }

    @Override
    public void saveSelfNoteCategorySuccess(CustomNoteBean customNoteBean) {
    }

    @Override
    public void needSingAgreement(AgreementBean agreementBean) {
    }

    @Override
    public void needSingFail() {
    }

    @Override
    public void openOpenCourseSuccess() {
        // After the course is opened, the list and course info are loaded again.
        initData();
    }

    @Override
    public void onDestroy() {
        // Clears the registration only if it is still this fragment, so a newer page that
        // registered since keeps its callbacks.
        if (AudioDetailListener.getInstance().getOnAudioDetailListener() == this) {
            AudioDetailListener.getInstance().setOnAudioDetailListener(null);
        }
        super.onDestroy();
    }
}
