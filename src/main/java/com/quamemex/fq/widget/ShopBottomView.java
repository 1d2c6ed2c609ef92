/*
 * Compound layout for a shop detail page: a ShopTabView header, a WebView for rich text, a course
 * tree list, and a second list showing either teacher introductions or notes. Which of the two is
 * decided by a styleable attribute read in the constructor. initView inflates the layout, picks
 * the adapter for rvTeacher, sets up the course tree and wires teacher click forwarding, so the
 * mode is fixed for the view's lifetime. Callers push data through the set/add methods and read
 * the height getters to plan scrolling. Those getters re-measure the views on every call with
 * unspecified specs.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.ui.home.adapter.NodeTreeAdapterMulti;
import com.quamemex.fq.ui.home.adapter.TeacherIntroduceAdapter;
import com.quamemex.fq.ui.learn.adapter.CustomNoteAdapter;
import com.quamemex.fq.utils.WebViewUtil;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopBottomView extends LinearLayout {
    private ShopTabView tabView;
    private WebView webView;
    private WebViewUtil webViewUtil;
    private RecyclerView rvList;
    private NodeTreeAdapterMulti courseAdapter;
    private TeacherIntroduceAdapter teacherIntroduceAdapter;
    private CustomNoteAdapter customNoteAdapter;
    /**
     * 0 means teacher mode (TeacherIntroduceAdapter); any other value means note mode
     * (CustomNoteAdapter). Only the chosen mode's adapter is created and the other field stays
     * null, so setRvTeacher and addRvTeacher need mode 0 and setRvNote needs a non-zero mode.
     */
    private int initRV;
    private RecyclerView rvTeacher;
    private LinearLayout llTeacher;
    private LinearLayout llTree;

    public ShopBottomView(Context context) {
        this(context, null);
    }

    public ShopBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_bottom_shop, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShopBottomView, defStyleAttr, 0);
        // Index 0 is the first attribute in the ShopBottomView styleable. If that attribute is
        // absent, the default 0 selects teacher mode.
        initRV = typedArray.getInt(0, 0);
        typedArray.recycle();
        // Must run before the adapter setup below: those methods use rvTeacher and rvList, and
        // this call also creates webViewUtil.
        findView(root);
        // 0 --》老师 ， 1 -- 笔记
        if (initRV == 0) {
            initTeacherAdapter();
        } else {
            initNoteAdapter();
        }
        initTreeAdapter();
        initListener();
    }

    public int getWebViewHeight() {
        // Sum of the WebView helper's measured height, a 20dp gap, and llTree's unconstrained
        // measured height.
        return webViewUtil.getMeasuredHeight() + DisplayUtil.dip2px(20) + getMeasureHeight(llTree);
    }

    public int getTreeListHeight() {
        return getMeasureHeight(rvList);
    }

    public int getllTreeListHeight() {
        return getMeasureHeight(llTree);
    }

    public int getllTeacherHeight() {
        return getMeasureHeight(llTeacher) + DisplayUtil.dip2px(20);
    }

    public ShopTabView getShopTab() {
        return tabView;
    }

    private void initListener() {
        // 老师itme 点击事件
        if (initRV == 0) {
            // Wired only in teacher mode. Child clicks are forwarded together with rvTeacher so
            // the receiver can work on that list.
            teacherIntroduceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (onTeacherIntroduceAdapterListener != null) {
                    onTeacherIntroduceAdapterListener.onItemChildClick(adapter, view, position, rvTeacher);
                }
            });
        }
    }

    private void initTreeAdapter() {
        courseAdapter = new NodeTreeAdapterMulti();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(courseAdapter);
        rvList.setFocusable(false);
    }

    public void initTeacherAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        rvTeacher.setHasFixedSize(true);
        // With nested scrolling off, the list does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        rvTeacher.setNestedScrollingEnabled(false);
        teacherIntroduceAdapter = new TeacherIntroduceAdapter(0);
        rvTeacher.setLayoutManager(linearLayoutManager);
        rvTeacher.setAdapter(teacherIntroduceAdapter);
        rvTeacher.setFocusable(false);
    }

    public void initNoteAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        rvTeacher.setHasFixedSize(true);
        rvTeacher.setNestedScrollingEnabled(false);
        customNoteAdapter = new CustomNoteAdapter();
        rvTeacher.setLayoutManager(linearLayoutManager);
        rvTeacher.setAdapter(customNoteAdapter);
        rvTeacher.setFocusable(false);
    }

    public void setWebViewData(String text) {
        webViewUtil.initWebView(webView, text);
    }

    /**
     * Flattens courses into one list: each non-null course is followed by its nodes. A course's
     * index is its position in data, so skipped nulls leave gaps. Example: [A(n1, n2), null, B(no
     * nodes)] becomes [A, n1, n2, B], with A.index 0 and B.index 2.
     */
    public void setCourseList(List<EntityShopDetailBean.CoursesBean> data) {
        if (courseAdapter == null)
            return;
        if (data == null) return;
        // A raw list because it mixes course beans with Node items for the multi-type adapter.
        List mutList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            EntityShopDetailBean.CoursesBean coursesBean = data.get(i);
            if (coursesBean != null) {
                coursesBean.setIndex(i);
                mutList.add(coursesBean);
                List<Node> nodes = coursesBean.getNodes();
                if (nodes != null && nodes.size() > 0) {
                    mutList.addAll(nodes);
                }
            }
        }
        courseAdapter.setNewData(mutList);
    }

    public TeacherIntroduceAdapter getTeacherAdapter() {
        return teacherIntroduceAdapter;
    }

    public void setRvTeacher(List<TeacherIntroduceBean> data) {
        teacherIntroduceAdapter.setNewData(data);
    }

    public void addRvTeacher(List<TeacherIntroduceBean> data) {
        // Null is ignored here, whereas setRvTeacher passes its argument straight to the adapter.
        if (data == null) return;
        teacherIntroduceAdapter.addData(data);
    }

    public void setRvNote(List<CustomNoteBean> data) {
        customNoteAdapter.setNewData(data);
    }

    public void setTabTitle(String[] title) {
        tabView.setTabTitle(title);
    }

    private void findView(View root) {
        tabView = root.findViewById(R.id.sv_switch);
        webView = root.findViewById(R.id.web);
        rvList = root.findViewById(R.id.rv_list);
        rvTeacher = root.findViewById(R.id.rv_teacher);
        llTeacher = root.findViewById(R.id.ll_teacher_top);
        llTree = root.findViewById(R.id.ll_tree_top);
        webViewUtil = new WebViewUtil();
    }

    private OnTeacherIntroduceAdapterListener onTeacherIntroduceAdapterListener;

    /**
     * measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0, so each view reports the height it
     * wants without a limit, and the heights are summed. This overwrites each view's measured size
     * until the next layout pass.
     */
    public int getMeasureHeight(View... views) {
        int height = 0;
        for (int i = 0; i < views.length; i++) {
            views[i].measure(0, 0);
            height += views[i].getMeasuredHeight();
        }
        return height;
    }

    public void setOnTeacherIntroduceAdapterListener(OnTeacherIntroduceAdapterListener onTeacherIntroduceAdapterListener) {
        this.onTeacherIntroduceAdapterListener = onTeacherIntroduceAdapterListener;
    }

    public NodeTreeAdapterMulti getCourseAdapter() {
        return courseAdapter;
    }

    public interface OnTeacherIntroduceAdapterListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position, RecyclerView mRecListMenu);
    }

    /**
     * Returns nothing. If the teacher list is shorter than the available height, it stretches
     * rvTeacher to that height. Available height = screen height - tab height - 77dp + 22dp +
     * navBarHeight. Example at density 1 with no nav bar: screen 2000, tab 120 gives 2000 - 120 -
     * 77 + 22 = 1825, so a 900 px list is set to 1825.
     */
    public void getTeacherHeight() {
        int rvHeight = getMeasureHeight(rvTeacher);
        int tabHeight = getMeasureHeight(tabView);
        int navBarHeight = 0;
        if (AppUtils.isAllScreenDevice(getContext())) {
            // On all-screen devices, the navigation bar height plus 30dp is added to the
            // allowance; otherwise it stays 0.
            navBarHeight = AppUtils.getNavigationBarHeight(getContext()) + DisplayUtil.dip2px(30);
        }
        if (rvHeight < (AppUtils.getScreenHeight(getContext()) - tabHeight - DisplayUtil.dip2px(77) + navBarHeight + DisplayUtil.dip2px(22))) {
            // New params replace any existing ones on rvTeacher, with width matching the parent.
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = AppUtils.getScreenHeight(getContext()) - tabHeight - DisplayUtil.dip2px(77) + navBarHeight + DisplayUtil.dip2px(22);
            rvTeacher.setLayoutParams(layoutParams);
        }
    }
}
