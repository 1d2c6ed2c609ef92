/*
 * Shows the downloaded resources of one category, taken from the "categoryId" argument, and lets
 * the user open, pause, resume, select and delete them. Its DownloadManagerViewModel loads the
 * list on creation, again on every resume, and again after the download sheet is dismissed. The
 * list observer fills the adapter and, the first time an audio list arrives, asks the view model
 * for course info. Replies to that request drive the loading dialog and the
 * VideoDownDialogFragment sheet used to download more items. An edit mode, held in
 * viewModel.isShown and mirrored into the adapter, makes item taps select instead of act; the done
 * button, the back button or the back key leave it.
 */
package com.quamemex.fq.ui.download.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.databinding.FragmentDownloadManagerDetailBinding;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.NewLoadingDialog;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.ui.download.adapter.DownloadManagerDetailFragmentAdapter;
import com.quamemex.fq.ui.download.viewmodel.DownloadManagerViewModel;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GsUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.List;
import java.util.Objects;

/**
 * 缓存详情
 */
public class DownloadManagerDetailFragment extends Fragment implements DownloadManagerDetailFragmentAdapter.OnItemClickListener {

    private FragmentDownloadManagerDetailBinding mBinding;

    /**
     * Category whose resources are listed; it stays null when no arguments were given and is
     * passed unchanged to every load call.
     */
    private String categoryId;

    DownloadManagerViewModel viewModel;

    private DownloadManagerDetailFragmentAdapter adapter;

    /**
     * Built once, on the first course info reply or download-more tap, then reused, so later
     * sheets keep the course info bean they were created with.
     */
    private VideoDownDialogFragment dialogFragment;

    /**
     * Limits the automatic course info request to one per fragment instance, although the list
     * observer fires after every reload.
     */
    private boolean isFirst = true;

    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_manager_detail, container, false);
        viewModel = new ViewModelProvider(this).get(DownloadManagerViewModel.class);
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
        // onResume requests the same load again, so the list is fetched twice when the screen
        // first appears.
        viewModel.loadAllResourcesByCategoryId(categoryId);
        initView();
        // Lets the layout's binding expressions follow observable values of the view model bound
        // in initView.
        mBinding.setLifecycleOwner(this);
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.setViewmodel(viewModel);
        adapter = new DownloadManagerDetailFragmentAdapter(this);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.fileRecycler.setAdapter(adapter);
        ((SimpleItemAnimator) Objects.requireNonNull(mBinding.fileRecycler.getItemAnimator())).setSupportsChangeAnimations(false);
        observeData();
        setOnClick();
    }

    private void observeData() {
        // A null list is ignored. A non-empty list sets loading state 2, and its first item
        // decides whether course info is fetched. An empty list clears edit mode and sets state 3.
        // In both non-null cases the adapter receives the list.
        viewModel.getDownloadResourcesInCategorys().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                if (data.size() > 0) {
                    viewModel.changeLogingState(2);
                    if (data.get(0).getType() == 2) {
                        //音频
                        if (isFirst) {
                            //没获取过详情,进入一次获取详情
                            viewModel.getCourseInfo(true);
                            isFirst = false;
                        }
                    }
                } else {
                    // Edit mode is cleared on both the view model flag and the adapter, so an
                    // empty list is never left in selection state.
                    viewModel.isShown.set(false);
                    adapter.setShown(false);
                    viewModel.changeLogingState(3);
                }
                adapter.setDatas(data);
            }
        });
        viewModel.getAlldownloadResources().observe(getViewLifecycleOwner(), data -> {

        });
        viewModel.getDownloadCategorys().observe(getViewLifecycleOwner(), data -> {

        });
        // Serves both course info requests alike: a null bean or one with id 0 only closes the
        // loading dialog, anything else opens the download sheet. So the automatic request for
        // audio lists also opens the sheet when it returns a real bean.
        viewModel.getCourseInfoBeanMutableLiveData().observe(getViewLifecycleOwner(), data -> {
            if (data == null || data.getId() == 0) {
                hideLoadingDailog();
            } else {
                showSelectDialog();
            }
        });
    }

    private void setOnClick() {
        //批量编辑
        mBinding.save.setOnClickListener(view -> {
            viewModel.isShown.set(true);
            adapter.setShown(true);
        });
        //完成
        mBinding.done.setOnClickListener(view -> {
            viewModel.isShown.set(false);
            adapter.setShown(false);
            // Besides hiding the checkboxes, the view model's selection state is reset.
            viewModel.exitSelectState();
        });
        //返回
        mBinding.back.setOnClickListener(view -> {
            // The first press leaves edit mode and only a press outside edit mode leaves the
            // screen, matching the back-key handling in onResume.
            if (viewModel.isShown.get()) {
                viewModel.isShown.set(false);
                adapter.setShown(false);
                viewModel.exitSelectState();
            } else {
                requireActivity().onBackPressed();
            }
        });
        //全选
        mBinding.checkAll.setOnClickListener(view -> {
            // Passes the inverse of selectedAll, so tapping while everything is selected clears
            // the selection.
            viewModel.selectAll(!viewModel.selectedAll.get());
        });
        //下载更多
        mBinding.downloadMore.setOnClickListener(view -> {
            //请求数据,为空继续请求
            if (viewModel.getCourseInfoBean() == null) {
                // The reply comes through the course info observer, which opens the sheet or
                // closes the loading dialog shown meanwhile.
                viewModel.getCourseInfo(false);
                showLoadingDailog();
            } else {
                showSelectDialog();
            }
        });
        //删除文件
        mBinding.fileDelete.setOnClickListener(view -> {
            // Deleting needs at least one selected item; otherwise a toast is shown and no dialog
            // appears.
            if (!viewModel.checkSelectOne()) {
                ToastUtils.show("至少选择一个删除");
                return;
            }
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setTitle("删除文件").setContent("确认要删除文件吗？").setBtRight("确定").setBtLeft("取消").setOnConfirmDialogClickListener(
                    new ConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            viewModel.deleteDownload();
                        }

                        @Override
                        public void onCancelClick() {
                            dialog.dismiss();
                        }
                    }
            ).show();
        });
    }

    /**
     * Created lazily on the first show and reused for every later request.
     */
    private NewLoadingDialog newLoadingDialog;

    /**
     * 显示请求详情的加载框
     */
    private void showLoadingDailog() {
        if (newLoadingDialog == null) {
            newLoadingDialog = new NewLoadingDialog(requireContext());
        }
        newLoadingDialog.show();
    }

    /**
     * Does nothing when the dialog was never created.
     */
    private void hideLoadingDailog() {
        if (newLoadingDialog != null) {
            newLoadingDialog.dismiss();
        }
    }

    /**
     * The sheet's dismiss callback reloads this category, so items queued from the sheet appear in
     * the list. The isAdded check keeps a tap and an observer reply from showing the same fragment
     * twice.
     */
    private void showSelectDialog() {
        if (dialogFragment == null) {
            dialogFragment = new VideoDownDialogFragment(viewModel.getCourseInfoBean());
            dialogFragment.addDismissCallBack(new VideoDownDialogFragment.DismissCallBack() {
                @Override
                public void onDissMiss() {
                    viewModel.loadAllResourcesByCategoryId(categoryId);
                }
            });
        }
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getChildFragmentManager(), "");
        }
        // Once the sheet is up, any pending loading dialog is closed.
        hideLoadingDailog();
    }

    @Override
    public void onItemClick(NewAliVodDownloadResource resource) {
        // Items with status 3 toggle selection in edit mode or open for playback. Type 1 or 3
        // opens the video detail, with the version when one is set. Other types go through
        // toAudio. Items with any other status go to itemOnClick.
        if (resource.getDownStatus() == 3) {
            if (viewModel.isShown.get()) {
                viewModel.selectDownloadItem(resource);
            } else {
                if (resource.getType() == 1 || resource.getType() == 3) {

                    if (resource.getVersion() != null) {
                        ARouterUtils.goVideoDetailActivity(resource.getCategoryId(), null, resource.getVodId(), String.valueOf(resource.getVersion()));
                    } else {
                        ARouterUtils.goVideoDetailActivity(getActivity(), resource.getCategoryId(), null, 2019, resource.getVodId());
                    }
                } else {
                    if (viewModel.getCourseInfoBean() == null) {
                        // Without course info the tap is ignored until the bean has been fetched.
                        return;
                    }
                    toAudio(resource);
                }
            }
        } else {
            itemOnClick(resource);
        }
    }

    /**
     * Unless the bean is marked as an error, builds the node list from the course info and looks
     * for leaves whose play id equals the resource's vod id. A course of type 1 opens the video
     * detail. Otherwise the audio player gets the course JSON, the node and the buy car bean
     * before the big audio screen opens. Any exception ends the method without further action.
     */
    private void toAudio(NewAliVodDownloadResource resource) {
        try {
            if (viewModel.getCourseInfoBean().isError) {
                ARouterUtils.goVideoDetailActivity(getActivity(), resource.getCategoryId(), null, 2019);
                return;
            }
            // Serialized once before the loop, since every matching node uses the same JSON.
            String content = GsUtils.getInstance().beanToJson(viewModel.getCourseInfoBean());
            List<Node> courseInfos = NodeHelper.getCourseInfo(viewModel.getCourseInfoBean());
            for (int i = 0; i < courseInfos.size(); i++) {
                Node node = courseInfos.get(i);
                if (node.isLeaf() && TextUtils.equals(node.getPlayId(), resource.getVodId())) {
                    if (viewModel.getCourseInfoBean().getType() == 1) {
                        ARouterUtils.goVideoDetailActivity(getActivity(), viewModel.getCourseInfoBean().getCourseId(), null, 2019, resource.getVodId());
                    } else {
                        AudioPlayerUtils.getInstance().setCourseInfoBean(content);
                        AudioPlayerUtils.getInstance().setAudioPlayInfo(viewModel.getCourseInfoBean(), node, viewModel.getBuyCarBean());
                        ARouterUtils.goBigAudioActivity(0, 3);
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * In edit mode any status toggles selection. Otherwise status 0, 2 or 4 calls
     * authenticationDownloadResource, 1 stops the download by vod id, and 8 or 9 cancel its task.
     * Any other status does nothing.
     */
    private void itemOnClick(NewAliVodDownloadResource resource) {
        if (viewModel.isShown.get()) {
            viewModel.selectDownloadItem(resource);
        } else {
            switch (resource.getDownStatus()) {
                case 0:
                case 2:
                case 4:
                    viewModel.getRepositry().authenticationDownloadResource(resource);
                    break;
                case 1:
                    viewModel.getRepositry().stopDownload(resource.getVodId());
                    break;
                case 8:
                case 9:
                    viewModel.getRepositry().cancelDownloadTask(resource.getVodId());
                    break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP handles each press once. The back key is always
                // consumed, and a press in edit mode leaves edit mode instead of the screen.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (viewModel.isShown.get()) {
                        viewModel.isShown.set(false);
                        adapter.setShown(false);
                        viewModel.exitSelectState();
                        return true;
                    } else {
                        requireActivity().onBackPressed();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Reloading on each resume shows status changes made while the screen was hidden.
        viewModel.loadAllResourcesByCategoryId(categoryId);
    }
}
