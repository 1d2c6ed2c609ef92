/*
 * Shows a tree of video nodes inside the container view of its layout and shares the
 * activity-scoped VideoDetailViewModel. onCreateView inflates the layout and builds the tree from
 * creatVideoTree. It then makes VideoNodeTreeHolder the default holder, attaches nodeClickListener
 * and adds the tree's view to the container. creatVideoTree returns a root with no children, so
 * the tree shows no entries.
 */
package com.quamemex.fq.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.dialog.LoadingDialog;
import com.quamemex.fq.video.holder.VideoNodeTreeHolder;
import com.quamemex.fq.video.viewmodel.VideoDetailViewModel;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

/**
 * 功能:视频目录结构树
 */


public class VideoTreeViewFragment extends Fragment {

    /**
     * Created anew on each onCreateView, so it lives only as long as the view it was added to.
     */
    private AndroidTreeView tView;
    /**
     * Target of VideoTreeViewFragment_ViewBinding, which assigns it from R.id.container and sets
     * it back to null on unbind.
     */
    @BindView(R.id.container)
    RelativeLayout container;
    private VideoDetailViewModel viewModel;
    private LoadingDialog loadingDialog;

    public static VideoTreeViewFragment newInstance(CourseInfoBean courseInfoBean) {
        return new VideoTreeViewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_video_tree_view, null, false);
        ViewGroup relativeLayout = view.findViewById(R.id.container);
        // Scoped to the activity, so other fragments of the same activity get the same instance;
        // requireActivity throws if the fragment is not attached.
        viewModel = new ViewModelProvider(requireActivity()).get(VideoDetailViewModel.class);
        tView = new AndroidTreeView(getActivity(), creatVideoTree());
        tView.setDefaultAnimation(true);
        // Nodes without their own holder are drawn with VideoNodeTreeHolder when the tree builds
        // its views.
        tView.setDefaultViewHolder(VideoNodeTreeHolder.class);
        tView.setDefaultNodeClickListener(nodeClickListener);
        relativeLayout.addView(tView.getView());

        return view;
    }

    /**
     * Each clicked node's value is cast to Node, so a node carrying any other value type would
     * throw ClassCastException here.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            Node bean = (Node) value;
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns only TreeNode.root(), which has no children.
     */
    private TreeNode creatVideoTree() {
        TreeNode root=TreeNode.root();
        return root;
    }
}
