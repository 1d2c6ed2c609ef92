/*
 * Flattens a course's exams and nested chapters into one Node list, then links that list into a
 * tree. getExameNodes fills a shared static list, giving exams their download status and, inside
 * chapters, the chapter id as parent id; sortNodes tests every pair of nodes with the Node's
 * parent and child checks to attach children, returns the roots and sets each node's arrow icon.
 * The static list is cleared and refilled on each getExameNodes call, and sortNodes empties
 * whatever list it is given, so a list returned earlier does not keep its contents.
 */
package com.quamemex.fq.helper;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.ChapterBean;
import com.quamemex.fq.bean.ExamBean;
import com.quamemex.fq.bean.GetCourseDetailBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExameNodeHelper {
    private static List<Node> mNodeList = new ArrayList<>();


    // 建立节点间的父子关系，返回根节点列表

    public static List<Node> sortNodes (List<Node> nodes)
    {
        List<Node> result = new ArrayList<Node>();
        int nodeNumber = nodes.size();
        int cur_node_index = 0; //当前节点索引
        Node cur_node;
        // Each unordered pair is tested once: the inner loop starts after the current node, and
        // since list order is not relied on, both the parent and the child direction are checked.
        while(cur_node_index<nodeNumber)
        {
            cur_node = nodes.get(cur_node_index);
            cur_node_index++;
            for(int i=cur_node_index; i<nodeNumber; i++)
            {
                Node node = nodes.get(i);  //其他的叶子节点
                //2层关系：
                //1. parent
                if(cur_node.parent(node)) {
                    if (cur_node.isTree()) {     //如果是树
                        //设置：孩子节点在父节点孩子数组中的索引
                        node.setIndex(cur_node.get_childrenList().size());
                        //放入当前节点的孩子节点的数组中
                        cur_node.get_childrenList().add(node);
                        //孩子的父亲是cur_node
                        node.set_parent(cur_node);
                    }else{
                        //孩子的父亲是cur_node
                        node.set_parent(cur_node);
                    }
                }
                //2. child
                else if(cur_node.child(node) )
                {
                    // cur_node takes its index from node's children count even when node is not a
                    // tree and cur_node is not added to any list.
                    cur_node.setIndex(node.get_childrenList().size());
                    if(node.isTree())    //如果是树
                    {
                        node.get_childrenList().add(cur_node);
                        cur_node.set_parent(node);
                    }else{
                        cur_node.set_parent(node);
                    }
                }
            }
        }
        // Runs only after every pair has been linked, so root, leaf and expand state are read from
        // the finished tree.
        for(int index=0; index<nodeNumber; index++)
        {
            Node node = nodes.get(index);
            //根节点
            if(node.isRoot()){
                result.add(node);    //第一级跟节点
            }
            setNodeIcon(node);
        }
        // The input list is emptied; callers keep only the returned roots and reach the other
        // nodes through parent and children links.
        nodes.clear();
        return result;
    }

   private static void setNodeIcon(Node node)
    {
        //设置 叶子 或者 非叶子，用来区分 显示的图片
        if(node.isLeaf()){
            // Leaves get -1 instead of a drawable id.
            node.set_icon(-1);
        }else {
            if(node.isExpand())
            {
                node.set_icon(R.drawable.icon_arrow_up);
            }else{
                node.set_icon(R.drawable.icon_arrow_down);
            }
        }
    }

    public static List<Node> getExameNodes(GetCourseDetailBean getCourseDetailBean){
        // Local download records for this course are fetched first so that matching exams can
        // carry their download status.
        List<NewAliVodDownloadResource> vodDownloadResources =
                AliDownLoadRepository.getInstance().getDownloadItemsByCategoryId(getCourseDetailBean.courseId);
        // The same list object is returned every time, so clearing it also empties any list handed
        // out by an earlier call.
        mNodeList.clear();
        List<ExamBean> examBeanList = getCourseDetailBean.examList;
        if(examBeanList!=null&&examBeanList.size()>0)
        {
            if(vodDownloadResources!=null&&vodDownloadResources.size()>0){
                for(NewAliVodDownloadResource vodDownloadResource:vodDownloadResources){
                    // Every download record is compared with every exam, courseId against vodId;
                    // when several records match one exam, the last record's status stays.
                    for(ExamBean examBean :examBeanList){
                        if(examBean.courseId.equals(vodDownloadResource.getVodId()))
                            examBean.setDownStatus(vodDownloadResource.getDownStatus());
                    }
                }
            }
            // Course-level exams keep their own parentId, unlike chapter exams below.
            mNodeList.addAll(examBeanList);
        }

        List<ChapterBean> chapterBeanList = getCourseDetailBean.chapters;
        if(chapterBeanList!=null&&chapterBeanList.size()>0)
        {
            int i=0;

            // For each chapter the order is its exams with parentId set, then the chapter, then
            // its sub-chapters recursively.
            while (chapterBeanList.size()>i)
            {
                ChapterBean chapterBean = chapterBeanList.get(i);
                List<ExamBean>  chapterExamList = chapterBean.examList;
                if(chapterExamList!=null&&chapterExamList.size()>0){
                   for(ExamBean bean:chapterExamList){
                       bean.parentId = chapterBean.chapterId;
                   }
                    mNodeList.addAll(chapterExamList);
                }
                mNodeList.add(chapterBean);
                initChapterListInfo(chapterBean);
                i++;
            }
        }

        // Null entries that came in from the bean lists are removed before each remaining node
        // receives the course's open-course value.
        Iterator<Node> it= mNodeList.iterator();
        while(it.hasNext()){
            Node x = it.next();
            if(x==null)
            {
                it.remove();
                continue;
            }
            x.setOpenCourse(getCourseDetailBean.isOpenCourse);
        }
        return mNodeList;
    }
    /**
     * Recurses depth-first into each child chapter, adding its exams and then the chapter itself
     * to mNodeList; null children are skipped but the counter still advances.
     */
    private static void initChapterListInfo(ChapterBean chapterBean) {
        List<ChapterBean> childChapterBeanList = chapterBean.childList;
        int i=0;

        while (childChapterBeanList.size()>i)
        {
            ChapterBean childChapter = childChapterBeanList.get(i);
            if (childChapter==null){
                i++;
                continue;
            }
            List<ExamBean>  chapterExamList = childChapter.examList;
            if(chapterExamList!=null&&chapterExamList.size()>0){
                Iterator<ExamBean> iterator = chapterExamList.iterator();
                while (iterator.hasNext()) {
                    ExamBean examBean = iterator.next();
                    examBean.parentId = childChapter.chapterId;
                }
                mNodeList.addAll(chapterExamList);
            }


            mNodeList.add(childChapter);
            initChapterListInfo(childChapter);
            i++;

        }
    }
}
