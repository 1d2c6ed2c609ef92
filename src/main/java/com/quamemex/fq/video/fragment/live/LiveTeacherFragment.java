/*
 * Shows the lecturer introduction of a live replay. Once the room info arrives through
 * setLiveRoomInfo, the lecturer id is sent to SingleHttp and the returned list replaces the
 * adapter's data. After an error, reloadData asks the activity-scoped view model to fetch the room
 * info again.
 */
package com.quamemex.fq.video.fragment.live;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.LiveRoomInfo;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.home.adapter.TeacherIntroduceAdapter;
import com.quamemex.fq.video.viewmodel.LiveReplayViewModel;
import com.quamemex.fq.widget.TitleView;

import java.util.HashMap;
import java.util.List;

/**
 * 直播回放-老师界面
 */
public class LiveTeacherFragment extends BaseFragment {
    private RecyclerView rvTeacher;
    private TeacherIntroduceAdapter teacherIntroduceAdapter;
    private LiveReplayViewModel viewModel;

    public static LiveTeacherFragment newInstance() {
        return new LiveTeacherFragment();
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_live;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // Obtained from the activity, so it is the same LiveReplayViewModel that the other tabs of
        // the activity use.
        viewModel = new ViewModelProvider(requireActivity()).get(LiveReplayViewModel.class);

        rvTeacher = view.findViewById(R.id.rv_teacher);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        teacherIntroduceAdapter = new TeacherIntroduceAdapter(1);
        rvTeacher.setLayoutManager(manager);
        rvTeacher.setAdapter(teacherIntroduceAdapter);
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        showLoadingView(1);
        viewModel.getLiveRoomInfo();
    }

    public void setLiveRoomInfo(LiveRoomInfo data) {
        // The loading view is hidden in every case; a null room info switches to the error view
        // and sends no request.
        hideLoadingView();
        if (data == null) {
            showErrorView(1);
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The lecturer id is sent under the key userId.
        hashMap.put("userId", data.getLecturerId());
        SingleHttp.getInstance().getTeacherInfo(hashMap, new SingleHttp.OnLoadingListener<List<TeacherIntroduceBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(List<TeacherIntroduceBean> obj) {
                // Replaces the whole list with the response; onStart and onComplete do nothing
                // here.
                teacherIntroduceAdapter.setNewData(obj);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs an analytics event each time the tab becomes visible; hiding the tab does nothing.
        if (isVisibleToUser) {
            GsManager.getInstance().onEvent("直播详情-讲师", null);
        }
    }
}
