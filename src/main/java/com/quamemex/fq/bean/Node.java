/*
 * Abstract tree node for an expandable list. Each node links to a parent and holds a child list,
 * and computes its depth lazily from the parent chain. It tracks expand, select and position state
 * for display, and the expand flag also picks the arrow icon. Subclasses supply identity, labels,
 * parent and child tests, and item details such as play id, duration, status and progress.
 */
package com.quamemex.fq.bean;

import com.quamemex.fq.R;

import java.util.ArrayList;
import java.util.List;

public abstract class Node<T> {
    /**
     * -1 means "not computed yet"; get_level replaces it on first call and then keeps the cached
     * value.
     */
    private int _level = -1;
    private int _icon;
    /** 父节点 */
    private Node _parent;
    /** 子节点集合 */
    private List<Node> _childrenList = new ArrayList<>();
    private boolean isExpand = false;
    /**
     * 节点折叠展开的指示下标
     */
    private int index;

    //父节点position
    private int parentIndex;
    private int position;

    /**
     * 是否是选中状态
     */
    private boolean isSelect;

    // 层级按需计算：根节点为1，子节点为父节点层级加1
    public int get_level(){
        // Depth is 1 plus the parent's depth, e.g. root gives 1, its child 2, a grandchild 3; the
        // result is cached, so a later set_parent does not change it unless set_level(-1) is
        // called first.
        if(_level==-1){
            _level = 1;
            if(_parent!=null){
                _level += _parent.get_level();
            }
            return _level;
        }else {
            return _level;
        }
    }

    private int downStatus;
    private int isOpenCourse;

    public int isOpenCourse(){
        return isOpenCourse;
    }
    public int getDownStatus(){
        return downStatus;
    }
    public void setDownStatus(int downStatus){
        this.downStatus = downStatus;
    }

    public void setOpenCourse(int isOpenCourse){
        this.isOpenCourse = isOpenCourse;
    }
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void set_level(int _level) {
        this._level = _level;
    }

    public List<Node> get_childrenList() {
        return _childrenList;
    }

    public void set_childrenList(List<Node> _childrenList) {
        this._childrenList = _childrenList;
    }

    public Node get_parent() {
        return _parent;
    }

    public void set_parent(Node _parent) {
        this._parent = _parent;
    }

    public int get_icon() {
        return _icon;
    }

    public void set_icon(int _icon) {
        this._icon = _icon;
    }

    /**
     * 展开/关闭 状态
     */
    public boolean isExpand() {
        return isExpand;
    }

    public abstract T get_id();

    public abstract T get_parentId();

    public abstract String get_label();


    /**
     * 是否为父节点
     * @param node
     * @return true 为父节点
     */
    public abstract boolean parent(Node node);

    /**
     * 是否为子节点
     * @param node
     * @return true 为子节点
     */
    public abstract boolean child(Node node);

    public abstract String getPlayId();

    /**封面图标**/
    public abstract String cover_icon();

    public abstract String typeId();

    /** 持续时间 **/
    public abstract int duration();

    public abstract int status();

    /** 试听状态**/
    public abstract boolean tryListen();

    /**习题卷数**/
    public abstract int questionCount();

    /**播放进度**/
    public abstract int progressPercent();

    /**是否是树桩**/
    public abstract boolean isTree();


    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Keeps _icon in step with the expand flag; until this or set_icon runs, _icon stays 0.
        if(isExpand){
            _icon = R.drawable.icon_arrow_up;
        }else {
            _icon = R.drawable.icon_arrow_down;
        }
    }

    public boolean isRoot(){
        return (_parent==null)?true:false;
    }
    public boolean isLeaf(){
        // Leaf status depends only on the current child list size, not on isTree.
        return (_childrenList.size()>0)?false:true;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
