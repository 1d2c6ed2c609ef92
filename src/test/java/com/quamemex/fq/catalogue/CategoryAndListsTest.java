package com.quamemex.fq.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.adapter.ViewPagerFragmentAdapter;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.home.activity.ActivityApplyWebViewActivity;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.Classify1LevelActivity;
import com.quamemex.fq.ui.home.activity.Classify2LevelActivity;
import com.quamemex.fq.ui.home.activity.MoreShaLongActivity;
import com.quamemex.fq.ui.home.activity.morelivecourse.MoreLiveCourseActivity;
import com.quamemex.fq.ui.home.adapter.HomeLiveCourseAdapter;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.activity.VideoDetailActivity;
import com.welvoria.ll.git.base_logic.bean.app.LiveCouse;
import com.welvoria.ll.git.base_logic.ext.JumpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Group B: category browse, more live courses, the activities list. */
public class CategoryAndListsTest extends CatalogueSteps {

    /** The page of a category screen that its tab bar shows. */
    private static View currentPage(Classify2LevelActivity a) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        Fragment page = ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView();
    }

    /** All categories -> a sub-category opens the category screen on its tab, listing only its goods -> detail. */
    @Test
    public void categoryBrowseListsItsGoods() {
        ARouterUtils.gotoClassify1LevelActivity();
        Classify1LevelActivity all = openNext(Classify1LevelActivity.class);
        RecyclerView groups = all.findViewById(R.id.classify1LevelRecyclerView);
        waitFor(() -> groups.getAdapter() != null);
        layOut(groups);
        assertTrue(showsIn(groups, "考证题库"));
        tapText(groups, "证券从业");

        Classify2LevelActivity cat = openNext(Classify2LevelActivity.class);
        ViewPager pager = cat.findViewById(R.id.viewPager);
        assertEquals(10, pager.getAdapter().getCount()); // 热销 and the nine sub-categories
        assertEquals(5, pager.getCurrentItem());
        waitFor(() -> showsIn(currentPage(cat), "证券从业资格题库"));
        assertFalse(showsIn(currentPage(cat), "基金投资实战课"));
        tapText(currentPage(cat).findViewById(R.id.recyclerView), "证券从业资格题库");
        nextStarted(ClassShopDetailActivity.class);
    }

    /** Turned, the category screen's shown pages still list only their sub-category's goods. */
    @Test
    public void turnedCategoryScreenKeepsItsCategory() {
        ARouterUtils.gotoClassify1LevelActivity();
        Classify1LevelActivity all = openNext(Classify1LevelActivity.class);
        RecyclerView groups = all.findViewById(R.id.classify1LevelRecyclerView);
        waitFor(() -> groups.getAdapter() != null);
        tapText(groups, "证券从业");
        Classify2LevelActivity cat = Robolectric.buildActivity(Classify2LevelActivity.class, nextStarted(Classify2LevelActivity.class))
                .setup().recreate().get();
        for (Fragment group : cat.getSupportFragmentManager().getFragments())
            for (Fragment page : group.getChildFragmentManager().getFragments())
                if (page.getUserVisibleHint()) {
                    waitFor(() -> {
                        layOut(page.getView());
                        return showsIn(page.getView(), "证券从业资格题库");
                    });
                    assertFalse(showsIn(page.getView(), "基金投资实战课"));
                }
    }

    /** A category without goods shows the empty view, not another category's goods. */
    @Test
    public void emptyCategoryShowsEmptyView() {
        ARouterUtils.gotoClassify1LevelActivity();
        Classify1LevelActivity all = openNext(Classify1LevelActivity.class);
        RecyclerView groups = all.findViewById(R.id.classify1LevelRecyclerView);
        waitFor(() -> groups.getAdapter() != null);
        tapText(groups, "股票");
        Classify2LevelActivity cat = openNext(Classify2LevelActivity.class);
        idle(1500);
        RecyclerView list = currentPage(cat).findViewById(R.id.recyclerView);
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertFalse(showsIn(currentPage(cat), "基金投资实战课"));
    }

    /** More live courses lists the live rooms; a course that needs a login asks for it, another opens its detail. */
    @Test
    public void moreLiveCoursesListAndLoginGate() {
        JumpUtils.jumpMoreLiveCourseActivityJava();
        MoreLiveCourseActivity live = openNext(MoreLiveCourseActivity.class);
        RecyclerView rv = live.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        layOut(rv);
        assertTrue(showsIn(rv, "理财直播课"));
        // a room shown 直播中 has started (its start in seconds, not after now); one yet to start counts down to it
        for (LiveCouse c : ((HomeLiveCourseAdapter) rv.getAdapter()).getData())
            if (c.getLiveState() == 1)
                assertTrue(c.getCourseName() + " 直播中, start " + c.getLiveStartTime(), Long.parseLong(c.getLiveStartTime()) * 1000 <= System.currentTimeMillis());
        tapText(rv, "理财入门·公开直播"); // isOpen 1: logged out it asks to log in
        nextStarted(LoginActivity.class);
        tapText(rv, "基金投资实战课·直播答疑");
        assertEquals("0000000000000000000000000000c101", nextStarted(VideoDetailActivity.class).getStringExtra("courseId"));
    }

    /** The activities list shows each activity's state; an open one leads to its page and its sign-up. */
    @Test
    public void activitiesListOpensPageAndSignUp() {
        ARouterUtils.gotoMoreShaLongActivity();
        MoreShaLongActivity list = openNext(MoreShaLongActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        layOut(rv);
        assertTrue(showsIn(rv, "线下理财沙龙"));
        assertTrue(showsIn(rv, "立即报名"));
        assertTrue(showsIn(rv, "已结束")); // last year's activity
        tapText(rv, "线下理财沙龙");
        assertEquals("act1", nextStarted(ActivityApplyWebViewActivity.class).getStringExtra("activityCode"));
        tapText(rv, "立即报名");
        assertEquals(1021, nextStarted(CommonActivity.class).getIntExtra("fragmentTag", 0));
        rv.scrollToPosition(2); // the past activity under review (status 7), scrolled into view
        idle(200);
        assertTrue(showsIn(rv, "回顾"));
    }
}
