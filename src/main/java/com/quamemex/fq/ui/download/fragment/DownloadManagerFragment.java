/*
 * Lists the download categories and opens the detail screen for the tapped one. Its own
 * DownloadManagerViewModel is asked to load all resources on every resume, and the categories
 * observer passes each non-null list to the adapter. A tap navigates with the category id under
 * "categoryId", the key DownloadManagerDetailFragment reads.
 */
package com.quamemex.fq.ui.download.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quamemex.fq.R;
import com.quamemex.fq.database.table.NewAliVodDownloadCategory;
import com.quamemex.fq.databinding.FragmentDownloadManagerBinding;
import com.quamemex.fq.ui.download.adapter.DownloadManagerFragmentAdapter;
import com.quamemex.fq.ui.download.viewmodel.DownloadManagerViewModel;

import java.util.Objects;

/**
 * 缓存管理
 */
public class DownloadManagerFragment extends Fragment implements DownloadManagerFragmentAdapter.OnItemClickListener {

    private FragmentDownloadManagerBinding mBinding;

    private DownloadManagerViewModel viewModel;

    private DownloadManagerFragmentAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_manager, container, false);
        viewModel = new ViewModelProvider(this).get(DownloadManagerViewModel.class);
        mBinding.setViewmodel(viewModel);
        initView();
        setOnClick();
        return mBinding.getRoot();
    }

    private void initView() {
        adapter = new DownloadManagerFragmentAdapter(this);
        mBinding.rvMyVideo.setAdapter(adapter);
        ((SimpleItemAnimator) Objects.requireNonNull(mBinding.rvMyVideo.getItemAnimator())).setSupportsChangeAnimations(false);
        observeDate();
    }

    private void observeDate() {
        viewModel.getDownloadCategorys().observe(getViewLifecycleOwner(), data -> {
            if (data != null)
                adapter.setDatas(data);
        });
        viewModel.getAlldownloadResources().observe(getViewLifecycleOwner(), data -> {
        });
    }

    private void setOnClick() {
        mBinding.title.setLeftClickListener(view -> requireActivity().onBackPressed());
    }

    @Override
    public void onItemClick(NewAliVodDownloadCategory albumInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", albumInfoBean.getId());
        // Uses the activity's navigation_fragment host, so this works only while the fragment
        // lives in that host.
        Navigation.findNavController(requireActivity(), R.id.navigation_fragment).navigate(R.id.to_download_detail, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than once in onCreateView refreshes the data each time the fragment
        // returns to the foreground, including on return from the detail screen.
        viewModel.loadAllResources();
    }
}
