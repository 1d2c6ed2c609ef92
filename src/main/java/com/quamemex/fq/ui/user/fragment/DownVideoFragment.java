/*
 * Lists the downloaded courses that still have at least one downloaded resource and opens the edit
 * screen for a tapped course. The list is rebuilt from DownLoadUtil each time the page is set up
 * and on every resume, so deletions made on the edit screen show up when the user returns.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.ui.user.adapter.DownCourseAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.DownLoadUtil;
import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.quamemex.fq.video.model.AliVodDownloadResource;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class DownVideoFragment extends BaseFragment {

    @BindView(R.id.title)
    TitleView title;

    @BindView(R.id.rv_my_video)
    RecyclerView rvMyVideo;

    private DownCourseAdapter downCourseAdapter;

    /**
     * Reused between reloads: it is cleared and refilled in place rather than replaced.
     */
    private List<AliVodDownloadCategory> downLoadCategoryLst = new ArrayList<>(); //有下载资源的课程

    public static DownVideoFragment newInstance() {
        return new DownVideoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_down_video;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {
        downCourseAdapter = new DownCourseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvMyVideo.setLayoutManager(linearLayoutManager);
        rvMyVideo.setAdapter(downCourseAdapter);
        // The tapped course object, with its resource list already attached, is handed to the edit
        // screen.
        downCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AliVodDownloadCategory aliVodDownloadCategory = (AliVodDownloadCategory) adapter.getData().get(position);
                ARouterUtils.gotoDownFileEditActivity(aliVodDownloadCategory);
            }
        });
        initDownCourseInfo(); //下载显示
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    @Override
    public void onResume() {
        super.onResume();
        initDownCourseInfo();
    }

    /**
     * Returns early if initView has not yet created the adapter, so a resume before view setup
     * does no work.
     */
    private void initDownCourseInfo() {
        if (downCourseAdapter == null)
            return;
        downLoadCategoryLst.clear();
        List<AliVodDownloadCategory> downLoadAllCategory = DownLoadUtil.getDownLoadCategory(getActivity()); //所有课程
        if (downLoadAllCategory != null && downLoadAllCategory.size() > 0) { // 有下载课程 获取下载资源
            // Courses with no downloaded resources are dropped: of three stored courses where one
            // has zero resources, two are shown, each carrying its resource list.
            for (int i = 0; i < downLoadAllCategory.size(); i++) {
                List<AliVodDownloadResource> resources = DownLoadUtil.getDownloadByCategoryId(getActivity(), downLoadAllCategory.get(i).getId());
                if (resources != null && resources.size() > 0) {
                    downLoadAllCategory.get(i).setResourceList(resources);
                    downLoadCategoryLst.add(downLoadAllCategory.get(i));
                }
            }
        }
        // With no course left, the empty view is shown instead of the list.
        if (downLoadCategoryLst != null && downLoadCategoryLst.size() > 0) {
            downCourseAdapter.setNewData(downLoadCategoryLst);
        } else {
            showEmptyView();
        }
    }
}
