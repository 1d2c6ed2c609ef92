/*
 * Shows one home-page category as a refreshable list whose content is chosen by the integer type
 * argument. newInstance stores type and skuIdList in the arguments, getBundle reads them back, and
 * initData uses type to set the host activity's title and pick which presenter request to send.
 * The list is either a single column backed by NewClassAdapter or a two-column grid backed by
 * HotClassAdapter, chosen by isGridLayout, and switchType flips that flag and rebinds the click
 * handler. When course info arrives, wrapCoursedata finds the first playable node, primes the
 * player singletons and opens the video detail page.
 */
package com.quamemex.fq.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.HomeTypeContract;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.helper.NodeHelper;
import com.quamemex.fq.presenter.HomeTypePresenter;
import com.quamemex.fq.ui.home.activity.HomeTypeActivity;
import com.quamemex.fq.ui.home.adapter.HotClassAdapter;
import com.quamemex.fq.ui.home.adapter.NewClassAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.PlayProgressUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 首页分类
 */
public class HomeTypeFragment extends BasePresenterListFragment<HomeTypePresenter, HomeTypeContract.IHomeTypeView, HomeCourseBean> implements HomeTypeContract.IHomeTypeView {

    /**
     * Drives both the request sent in initData and the click behaviour: 7 opens the course video
     * detail page, and any other value opens the goods detail page.
     */
    private int type;
    /**
     * Passed unchanged to the coupon goods request used for type 3.
     */
    private String skuIdList;
    /**
     * Only assigned for types 0 to 2, where it filters the category goods request.
     */
    private String categoryId;
    /**
     * Starts false, so the first adapter and layout manager built are the single-column
     * NewClassAdapter and LinearLayoutManager.
     */
    private boolean isGridLayout = false;

    /**
     * Only the adapter that matches isGridLayout when getAdapter runs is created, and initListener
     * attaches its handler to that same adapter.
     */
    private HotClassAdapter hotClassAdapter;
    private NewClassAdapter newClassAdapter;

    public static HomeTypeFragment newInstance(int type, String skuIdList) {
        HomeTypeFragment fragment = new HomeTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("skuIdList", skuIdList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        if (bundle != null) {
            type = bundle.getInt("type");
            skuIdList = bundle.getString("skuIdList");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initListener() {
        // Every branch ignores rapid repeat taps via isFastClick. The type 7 branches also stop
        // when AppUtils.checkLogin() returns true, and otherwise open the video detail page for
        // the tapped course's id with request code 2019.
        if (type == 7) {
            if (isGridLayout) {
                hotClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isFastClick()) {
                            return;
                        }
                        if (AppUtils.checkLogin()) {
                            return;
                        }
                        ARouterUtils.goVideoDetailActivity(getActivity(), hotClassAdapter.getData().get(position).getCourseId(), null, 2019);
                    }
                });
            } else {
                newClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isFastClick()) {
                            return;
                        }
                        if (AppUtils.checkLogin()) {
                            return;
                        }
                        ARouterUtils.goVideoDetailActivity(getActivity(), newClassAdapter.getData().get(position).getCourseId(), null, 2019);
                    }
                });
            }
        } else {
            // Other types route by the tapped item's own type and goodsId to the goods detail
            // page, with no login check.
            if (isGridLayout) {
                hotClassAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (isFastClick()) return;
                    HomeCourseBean homeCourseBean = hotClassAdapter.getData().get(position);
                    ARouterUtils.toGoodsDetail(homeCourseBean.getType(), homeCourseBean.getGoodsId());
                });
            } else {
                newClassAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (isFastClick()) return;
                    HomeCourseBean homeCourseBean = newClassAdapter.getData().get(position);
                    ARouterUtils.toGoodsDetail(homeCourseBean.getType(), homeCourseBean.getGoodsId());
                });
            }
        }
    }

    @Override
    protected void initData() {
        // The title calls cast the host to HomeTypeActivity, so this fragment must be hosted
        // there; returning early while detached avoids working without a host.
        if (getActivity() == null) return;
        // Types 0 to 2 share one category request and differ only in categoryId and title, while
        // types 4 to 7 send paged maps. A type outside 0 to 7 sets no title and sends nothing.
        if (type == 0) {
            categoryId = "aadb42a938e14131ac9bbba84ad7682f";
            ((HomeTypeActivity) getActivity()).setTitleName("财商课");
            getCourseListData();
        } else if (type == 1) {
            categoryId = "36472b9d53ec4facafb1c7651783eedd";
            ((HomeTypeActivity) getActivity()).setTitleName("理财课");
            getCourseListData();
        } else if (type == 2) {
            categoryId = "3536916d51bf4d1dabd9198e5414e4b3";
            ((HomeTypeActivity) getActivity()).setTitleName("周边");
            getCourseListData();
        } else if (type == 3) {
            ((HomeTypeActivity) getActivity()).setTitleName("商品列表");
            getCouponGoodsListData();
        } else if (type == 4) {
            ((HomeTypeActivity) getActivity()).setTitleName("热销课程");
            HashMap<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("size", "15");
            // Type 4 is the only one sent through getHomeCourse, with queryType 2.
            map.put("queryType", "2");
            mPresenter.getHomeCourse(map);
        } else if (type == 5) {
            ((HomeTypeActivity) getActivity()).setTitleName("上新");
            HashMap<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("size", "15");
            mPresenter.getHomeNewCourse(map);
        } else if (type == 6) {
            ((HomeTypeActivity) getActivity()).setTitleName("新课尝鲜");
            HashMap<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("size", "15");
            // Type 6 uses the same request as type 5 and differs only by adding queryType 1.
            map.put("queryType", "1");
            mPresenter.getHomeNewCourse(map);
        } else if (type == 7) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            // Open courses use a page size of 10 rather than the 15 used by types 4 to 6.
            map.put("size", "10");
            ((HomeTypeActivity) getActivity()).setTitleName("公开课");
            mPresenter.getOpenCourse(map);
        }
    }

    private void getCouponGoodsListData() {
        mPresenter.getCouponGoodsList(skuIdList);
    }

    /**
     * Category requests name the page key pageNo instead of page and ask for 100 items per page.
     */
    private void getCourseListData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("pageNo", String.valueOf(page));
        map.put("size", "100");
        mPresenter.getCateGoryGoods(map);
    }

    @Override
    protected HomeTypePresenter createPresenter() {
        return new HomeTypePresenter();
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        if (isGridLayout) {
            // Two columns, vertical scrolling, not reversed.
            return new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        } else {
            return new LinearLayoutManager(getContext());
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (isGridLayout) {
            hotClassAdapter = new HotClassAdapter();
            return hotClassAdapter;
        } else {
            newClassAdapter = new NewClassAdapter();
            return newClassAdapter;
        }
    }

    @Override
    protected boolean isEnableRefresh() {
        return true;
    }

    @Override
    protected boolean isEnableLoadMore() {
        // Type 3 fetches its coupon goods from one skuIdList request with no page value, so
        // load-more is turned off for it alone.
        return type == 3 ? false : true;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 7dp margins on the left and right, none on the top or bottom.
        layoutParams.setMargins(DisplayUtil.dip2px(7), DisplayUtil.dip2px(0), DisplayUtil.dip2px(7), 0);
        return layoutParams;
    }

    @Override
    protected View getAdapterHeaderView() {
        return null;
    }

    @Override
    protected View getAdapterFooterView() {
        return null;
    }

    /**
     * toSwitchType runs first so the layout change happens before initListener, which reads the
     * flipped flag to decide which adapter gets the click handler.
     */
    public void switchType() {
        isGridLayout = !isGridLayout;
        toSwitchType();
        initListener();
    }

    @Override
    public void showCourseInfoSuccess(CourseInfoBean data) {
        wrapCoursedata(data);
    }

    @Override
    public void saveVisiorSuccess(VisitorBean data) {

    }

    @Override
    public void saveVisiorFailed(String msg) {

    }

    @Override
    public void getOpenCoursesSuccess(List<CourseInfoBean> data) {

    }

    /**
     * Set by wrapCoursedata before gotoDetailInfo(Node) reads its type and course id.
     */
    private CourseInfoBean courseInfoBean;

    /**
     * Flattens the course into nodes via NodeHelper and plays the first leaf. For example, nodes
     * [chapter, lesson A, lesson B] where only the lessons are leaves pick lesson A. If no node is
     * a leaf, a toast is shown and nothing opens, and a null course is ignored.
     */
    private void wrapCoursedata(CourseInfoBean data) {
        if (data == null) return;
        courseInfoBean = data;
        List<Node> courseInfo = NodeHelper.getCourseInfo(data);
        Node node = null;
        for (int i = 0; i < courseInfo.size(); i++) {
            if (courseInfo.get(i).isLeaf()) {
                node = courseInfo.get(i);
                break;
            }
        }
        if (node != null) gotoDetailInfo(node);
        else ToastUtils.show("没有可播放的资源");
    }

    private void gotoDetailInfo(Node node) {
        // Marks the coming playback as the first one before any player state is set.
        PlayProgressUtil.setIsFirst(true);
        // Only type 1 courses also give the video player singleton the course as JSON plus the
        // chosen node; the audio player tag is set for every course type.
        if (courseInfoBean.getType() == 1) {
            VideoPlayerUtils.getInstance().setCourseInfoBean(GsUtils.getInstance().beanToJson(courseInfoBean));
            VideoPlayerUtils.getInstance().setAudioPlayInfo(courseInfoBean, node, null);
        }
        AudioPlayerUtils.getInstance().setAudioPlayInfoTag(courseInfoBean, node, null);
        ARouterUtils.goVideoDetailActivity(getActivity(), courseInfoBean.getCourseId(), null, 2019);
    }

    private void gotoDetailInfo(HomeCourseBean data) {
        if (null == data) return;
        PlayProgressUtil.setIsFirst(true);
        ARouterUtils.goVideoDetailActivity(getActivity(), data.getCourseId(), null, 2019);
    }

    @Override
    public void autoLoadMore() {

    }

}
