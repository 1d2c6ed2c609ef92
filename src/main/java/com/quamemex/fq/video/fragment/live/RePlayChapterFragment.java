/*
 * Lists the chapters of a live replay and marks those already downloaded. onCreateView inflates a
 * data-binding layout. initView then wires a fragment-scoped RePlayChapterViewModel to the layout
 * and to a RePlayChapterListAdapter, and observes the view model's parts list for the life of the
 * view. Taps are forwarded to the view model as a position, and reFreshList lets outside callers
 * clear a part's downloaded mark by courseware id.
 */
package com.quamemex.fq.video.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.databinding.FragmentReplayChapterBinding;
import com.quamemex.fq.video.adapter.RePlayChapterListAdapter;
import com.quamemex.fq.video.viewmodel.RePlayChapterViewModel;

import java.util.List;
import java.util.Objects;

/**
 * 直播回放章节
 */
public class RePlayChapterFragment extends Fragment implements RePlayChapterListAdapter.OnItemClickListener {
    private WatListInfo watListInfo;
    /**
     * Passes the WatListInfo through the arguments bundle as a Serializable, so it survives the
     * fragment being recreated.
     */
    public static RePlayChapterFragment newInstance(WatListInfo watListInfo) {
        Bundle args = new Bundle();
        RePlayChapterFragment fragment = new RePlayChapterFragment();
        args.putSerializable("watListInfo", watListInfo);
        fragment.setArguments(args);
        return fragment;

    }

    private FragmentReplayChapterBinding binding;
    private RePlayChapterViewModel viewModel;
    private RePlayChapterListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_replay_chapter, container, false);
        // initView runs before the arguments are read, so watListInfo is still null while the
        // observer is registered; it stays null when no arguments were set.
        initView();
        Bundle args = getArguments();
        if (args != null)
            watListInfo = (WatListInfo) args.getSerializable("watListInfo");
        //去掉RecyclerView Item点击动画
        ((SimpleItemAnimator) Objects.requireNonNull(binding.listView.getItemAnimator())).setSupportsChangeAnimations(false);
        return binding.getRoot();
    }

    private void initView() {
        // Scoped to this fragment, unlike the activity-shared view models of the other replay
        // tabs.
        viewModel = new ViewModelProvider(this).get(RePlayChapterViewModel.class);
        adapter = new RePlayChapterListAdapter(this);
        binding.listView.setAdapter(adapter);
        binding.setViewmodel(viewModel);
        //去掉RecyclerView Item点击动画
        ((SimpleItemAnimator) Objects.requireNonNull(binding.listView.getItemAnimator())).setSupportsChangeAnimations(false);
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.getObservableVideoVOBeans().observe(getViewLifecycleOwner(),new Observer<List<VideoBean.Parts>>() {
            @Override
            public void onChanged(List<VideoBean.Parts> partsList) {
                // A null or empty list is ignored, which leaves the loading state and the adapter
                // unchanged.
                if (partsList != null && partsList.size() > 0) {
                    for (VideoBean.Parts parts : partsList) {
                        // A part counts as downloaded only when the repository has an entry for
                        // its coursewareId and that entry reports isDownLoad.
                        parts.setDownloaded(AliDownLoadRepository.getInstance().getDownLoadItemById(parts.getCoursewareId()) != null &&
                                AliDownLoadRepository.getInstance().getDownLoadItemById(parts.getCoursewareId()).isDownLoad());
                    }
                    //加载完成
                    viewModel.changeLogingState(2);
                    adapter.setData(partsList);
                }
            }
        });
        //加载中
        viewModel.changeLogingState(1);
    }

    @Override
    public void onItemClick(VideoBean.Parts video, int position) {
        // Only the position is forwarded to the view model; the clicked part itself is not used.
        viewModel.selectLiveReporplay(position);
    }

    public void reFreshList(String coursewareId) {
        // Clears the downloaded flag on the part with the given coursewareId, then redraws all rows.
        List<VideoBean.Parts> list = adapter.getDatas();
        // Every part with a matching id is changed, and Objects.equals lets a null id match a null
        // argument.
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(list.get(i).getCoursewareId(), coursewareId)) {
                list.get(i).setDownloaded(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
