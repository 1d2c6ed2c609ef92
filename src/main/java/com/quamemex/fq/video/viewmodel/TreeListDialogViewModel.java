/*
 * Builds the course chapter tree for a dialog on the disk IO executor. It converts the course to
 * nodes and copies them into clickNode. For type 1 courses it marks the node matching the saved
 * progress courseware id. It stores the sorted nodes in mLinkedList, then posts createTreeSucceed.
 */
package com.quamemex.fq.video.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quamemex.fq.MyApp;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.VideoUtils;
import com.welvoria.ll.git.base_logic.utils.AppExecutors;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TreeListDialogViewModel extends ViewModel {

    private AppExecutors appExecutors = MyApp.Companion.getAppExecutors();
    public List<Node> courseInfoNodes = new ArrayList<>();
    public LinkedList<Node> clickNode = new LinkedList<>();
    public LinkedList<Node> mLinkedList = new LinkedList<>();

    public MutableLiveData<Boolean> createTreeSucceed = new MutableLiveData<>();

    public void createNodeTree(CourseInfoBean courseInfoBean) {
        // A null course does nothing, and createTreeSucceed is never posted.
        if (courseInfoBean == null) return;
        appExecutors.diskIO().execute(() -> {
            //创建树
            courseInfoNodes.clear();
            // The clear above empties the previous list object, then the field is replaced by the
            // new list from NodeHelper.
            courseInfoNodes = NodeHelper.getCourseInfo(courseInfoBean);
            clickNode.clear();
            clickNode.addAll(courseInfoNodes);
            //标记选中
            if (courseInfoBean.getType() == 1) {
                if (VideoPlayerUtils.getInstance().getVideoProgressBean() != null) {
                    VideoUtils.getInstance().setPlaySelectPosition(courseInfoNodes,
                            VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
                }
            }
            mLinkedList.clear();
            mLinkedList.addAll(NodeHelper.sortNodes(courseInfoNodes));
            // postValue is used because this runs off the main thread. All three lists are filled
            // before this signal.
            createTreeSucceed.postValue(true);

        });
    }
}
