/*
 * Builds the flat Node lists that show a course as a tree of chapters and coursewares.
 * getCourseInfo walks the course depth-first into the static nodeList. It copies download status
 * from local download records onto each courseware whose id equals a record's vod id. sortNodes
 * links the flat nodes into parents and children, sets arrow icons and returns the roots.
 * getRootNodes builds only the top level. Because nodeList is shared, each getCourseInfo call
 * replaces what earlier callers got.
 */
package com.quamemex.fq.helper;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.ChapterListInfo;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.WatListInfo;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NodeHelper {

    private static List<Node> nodeList = new ArrayList<>();

    /**
     * Compares every pair once and links in whichever direction parent or child reports. A child's
     * index is its parent's child count at that moment, so child order follows the order of data.
     * Afterwards data is cleared, which also empties nodeList when that list is passed in.
     */
    public static synchronized List<Node> sortNodes(List<Node> data) {
        List<Node> root = new ArrayList<>();
        int len = data.size();
        for (int i = 0; i < len; i++) {
            Node pre = data.get(i);
            for (int j = i + 1; j < len; j++) {
                Node next = data.get(j);
                // A parent that is not a tree only gets the back-link; next is not added to its
                // child list.
                if (pre.parent(next)) {
                    if (pre.isTree()) {
                        next.setIndex(pre.get_childrenList().size());
                        pre.get_childrenList().add(next);
                        next.set_parent(pre);
                    } else {
                        next.set_parent(pre);
                    }
                } else if (pre.child(next)) {
                    // The index is set before the isTree check, so pre gets one even when next
                    // keeps no child list.
                    pre.setIndex(next.get_childrenList().size());
                    if (next.isTree()) {
                        next.get_childrenList().add(pre);
                        pre.set_parent(next);
                    } else {
                        pre.set_parent(next);
                    }
                }
            }
        }
        // Runs after the pairwise pass, so isRoot and isLeaf are asked only once every link
        // exists.
        for (Node node : data) {
            if (node.isRoot()) {
                root.add(node);
            }
            setNodeIcon(node);
        }
        data.clear();
        return root;
    }

    /**
     * Expanded non-leaf nodes get an up arrow and collapsed ones a down arrow. Leaves get -1
     * instead of a drawable id.
     */
    private static void setNodeIcon(Node node) {
        if (!node.isLeaf()) {
            if (node.isExpand()) {
                node.set_icon(R.drawable.icon_arrow_up);
            } else {
                node.set_icon(R.drawable.icon_arrow_down);
            }
        } else {
            node.set_icon(-1);
        }
    }

    /**
     * 课程详情
     */
    public static synchronized List<Node> getCourseInfo(CourseInfoBean courseInfoBean) {
        // Records are fetched once by course id. Each match calls equals on getCoursewareId, so
        // that id must not be null.
        List<NewAliVodDownloadResource> items = AliDownLoadRepository.getInstance().getDownloadItemsByCategoryId(courseInfoBean.getCourseId());
        nodeList.clear();

        List<ChapterListInfo> chapterListInfoList = courseInfoBean.getChapterList();
        List<WatListInfo> watListInfoList = courseInfoBean.getWateList();

        if (watListInfoList != null && watListInfoList.size() > 0) {
            if (items != null && items.size() > 0) {
                for (NewAliVodDownloadResource resource : items) {
                    for (WatListInfo chapterListInfo : watListInfoList) {
                        if (chapterListInfo.getCoursewareId().equals(resource.getVodId())) {
                            chapterListInfo.setDownStatus(resource.getDownStatus());
                        }
                    }
                }
            }
            // Top-level coursewares come before any chapter.
            nodeList.addAll(watListInfoList);

        }


        if (chapterListInfoList != null && chapterListInfoList.size() > 0) {
            // Order per chapter: its coursewares, then the chapter, then its sub-chapters.
            // Example: course W1 and chapter C1 (W2, sub-chapter C2 with W3) gives W1, W2, C1, W3,
            // C2.
            for (int i = 0; i < chapterListInfoList.size(); i++) {
                ChapterListInfo chapterListInfo = chapterListInfoList.get(i);
                if (chapterListInfo != null) {

                    List<WatListInfo> waitListInfo = chapterListInfo.getWateList();
                    if (waitListInfo != null && waitListInfo.size() > 0) {
                        if (items != null && items.size() > 0) {
                            for (NewAliVodDownloadResource resource : items) {
                                for (WatListInfo watListInfo : waitListInfo) {
                                    if (watListInfo.getCoursewareId().equals(resource.getVodId())) {
                                        watListInfo.setDownStatus(resource.getDownStatus());
                                    }
                                }
                            }
                        }
                        nodeList.addAll(waitListInfo);
                    }
                    nodeList.add(chapterListInfo);
                    initChapterListInfo(chapterListInfo);
                }
            }
        }
        // Null entries from the added lists are dropped. Every remaining node gets the course's
        // open-course flag.
        Iterator<Node> iterator = nodeList.iterator();
        Node node;
        while (iterator.hasNext()) {
            node = iterator.next();
            if (node == null) {
                iterator.remove();
            } else
                node.setOpenCourse(courseInfoBean.getIsOpenCourse());
        }
        return nodeList;
    }

    /**
     * Returns the shared list itself, which the next getCourseInfo call clears and refills.
     */
    public static List<Node> getNodeList() {
        return nodeList;
    }

    /**
     * 获取课程
     */
    private static synchronized void initChapterListInfo(ChapterListInfo chapterListInfo) {
        // Records are looked up by this chapter's course id, once for each level of recursion.
        List<NewAliVodDownloadResource> items = AliDownLoadRepository.getInstance().getDownloadItemsByCategoryId(chapterListInfo.getCourseId());

        List<ChapterListInfo> childList = chapterListInfo.getChildList();

        if (childList != null && childList.size() > 0) {
            for (int i = 0; i < childList.size(); i++) {
                ChapterListInfo childChapter = childList.get(i);
                if (childChapter != null) {
                    List<WatListInfo> watListInfos = childChapter.getWateList();
                    if (watListInfos != null && watListInfos.size() > 0) {
                        if (items != null && items.size() > 0) {
                            for (NewAliVodDownloadResource resource : items) {
                                for (WatListInfo watListInfo : watListInfos) {
                                    if (watListInfo.getCoursewareId().equals(resource.getVodId())) {
                                        watListInfo.setDownStatus(resource.getDownStatus());
                                    }
                                }
                            }
                        }
                        nodeList.addAll(watListInfos);
                    }
                    nodeList.add(childChapter);
                    initChapterListInfo(childChapter);
                }
            }
        }
    }


    /**
     * Builds a new local list, apart from the static one: top-level coursewares, then chapters,
     * with nothing nested flattened.
     */
    public static List<Node> getRootNodes(CourseInfoBean courseInfoBean) {
        List<Node> nodeList = new ArrayList<>();
        List<NewAliVodDownloadResource> items = AliDownLoadRepository.getInstance().getDownloadItemsByCategoryId(courseInfoBean.getCourseId());
        List<ChapterListInfo> chapterListInfoList = courseInfoBean.getChapterList();
        List<WatListInfo> watListInfoList = courseInfoBean.getWateList();
        if (watListInfoList != null && watListInfoList.size() > 0) {
            if (items != null && items.size() > 0) {
                for (NewAliVodDownloadResource resource : items) {
                    for (WatListInfo chapterListInfo : watListInfoList) {
                        // This runs inside the record loop, so the open-course flag is set only
                        // when at least one download record exists.
                        chapterListInfo.setOpenCourse(courseInfoBean.getIsOpenCourse());
                        if (chapterListInfo.getCoursewareId().equals(resource.getVodId())) {
                            chapterListInfo.setDownStatus(resource.getDownStatus());
                        }
                    }
                }
            }
            nodeList.addAll(watListInfoList);
        }
        if (chapterListInfoList != null && chapterListInfoList.size() > 0) {
            nodeList.addAll(chapterListInfoList);
        }
        return nodeList;
    }
}
