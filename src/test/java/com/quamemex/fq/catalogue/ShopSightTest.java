/*
 * Walks the shop's screens the way a user reaches them and runs each one through sightFaults,
 * which is inherited. Each check call takes the root view of an activity's or dialog's window and
 * adds any faults to a shared list under a "shop-" name. A check does not stop the test, so one
 * test walks all its screens before assertNoFaults fails it with every fault at once. Each test
 * opens screens with openNext or reads the last dialog, checks it, and moves on. Dialog checks
 * dismiss the dialog so the next taps reach the screen beneath it.
 */
package com.quamemex.fq.catalogue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.dialog.ConfirmDialogDouble;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.ui.headline.HeadLineActivity;
import com.quamemex.fq.ui.home.activity.ActivityApplyWebViewActivity;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.Classify1LevelActivity;
import com.quamemex.fq.ui.home.activity.Classify2LevelActivity;
import com.quamemex.fq.ui.home.activity.EntityShopDetailActivity;
import com.quamemex.fq.ui.home.activity.HomeTypeActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.home.activity.MoreShaLongActivity;
import com.quamemex.fq.ui.home.activity.morelivecourse.MoreLiveCourseActivity;
import com.quamemex.fq.ui.home.fragment.HomeFragment;
import com.quamemex.fq.ui.user.activity.PayActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.welvoria.ll.git.base_logic.ext.JumpUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The shop's screens, reached as a user reaches them, can be used by sight (drawn into target/shop-*.png). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class ShopSightTest extends CatalogueSteps {

    /**
     * JUnit 4 builds a new instance for each test method, so this list starts empty in every test;
     * check adds to it and assertNoFaults reads it.
     */
    private final List<String> faults = new ArrayList<>();

    /** Checks one screen and goes on to the next, so that one test reports every screen it walks. */
    private void check(View root, String name) throws Exception {
        // The name gets the "shop-" prefix, so check(main, "home") passes "shop-home"; an empty
        // result records nothing for that screen.
        List<String> found = sightFaults(root, "shop-" + name);
        if (!found.isEmpty()) faults.add("shop-" + name + ": " + found);
    }

    private void check(Activity a, String name) throws Exception {
        // The decor view is the window's root, so the check covers the whole window and not only
        // the content view.
        check(a.getWindow().getDecorView(), name);
    }

    private void check(Dialog d, String name) throws Exception {
        check(d.getWindow().getDecorView(), name);
        // Dismissing closes this dialog before the next step, so later taps, such as the coupon
        // row after the select dialog, reach the screen behind it; the idle lets the dismissal
        // finish.
        d.dismiss();
        idle(300);
    }

    private void assertNoFaults() {
        // The message puts each recorded screen on its own line, so a failure names every faulty
        // screen the test walked.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Home tab, category browse, a typed goods list, search, more live courses. */
    @Test
    public void homeCategoriesListsAndSearch() throws Exception {
        ARouterUtils.gotoMainActivity();
        MainActivity main = openNext(MainActivity.class);
        waitFor(() -> shows(main, "基金投资实战课（12讲）"));
        // only the home tab's page shows; the pager's other pages stand beside it, off screen
        ViewGroup pages = main.findViewById(R.id.vp_home);
        // findFirst().get() throws if no HomeFragment is attached, so the test stops here rather
        // than checking the wrong page.
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        // Hiding every sibling page except the home tab's page keeps the off-screen pages out of
        // the check.
        for (int i = 0; i < pages.getChildCount(); i++) if (pages.getChildAt(i) != home) pages.getChildAt(i).setVisibility(View.GONE);
        check(main, "home");

        ARouterUtils.gotoClassify1LevelActivity();
        Classify1LevelActivity all = openNext(Classify1LevelActivity.class);
        RecyclerView groups = all.findViewById(R.id.classify1LevelRecyclerView);
        waitFor(() -> groups.getAdapter() != null);
        layOut(groups);
        tapText(groups, "证券从业");
        Classify2LevelActivity cat = openNext(Classify2LevelActivity.class);
        // The idle gives the category screen's pages time to load. Both the list of all categories
        // and the category screen are checked after it.
        idle(1000);
        check(all, "categories");
        check(cat, "category");

        ARouterUtils.gotoHomeTypeActivity(4, null);
        HomeTypeActivity list = openNext(HomeTypeActivity.class);
        waitFor(() -> shows(list, "基金投资实战课（12讲）"));
        check(list, "typed-list");

        // Search is reached from the home tab's search bar on the MainActivity built above, which
        // is still alive.
        click(main, R.id.rl_search);
        CommonActivity search = openNext(CommonActivity.class);
        check(search, "search");
        ((EditText) search.findViewById(R.id.et_search)).setText("基金");
        waitFor(() -> shows(search, "基金投资实战课"));
        check(search, "search-found");
        // one page holds every hit: the list is complete as it shows
        assertShows(search.getWindow().getDecorView(), "取消", "基金投资实战课", "基金定投训练营");
        // No loading row means the hits fit on one page, so the list as shown is the whole result.
        assertFalse(shows(search, "正在加载"));

        // 直播课 更多: the live rooms, on air or counting down to their start
        JumpUtils.jumpMoreLiveCourseActivityJava();
        MoreLiveCourseActivity live = openNext(MoreLiveCourseActivity.class);
        waitFor(() -> shows(live, "理财直播课"));
        check(live, "more-live");
        assertNoFaults();
    }

    /** Course and physical goods details with their select, coupon, group-buy and share dialogs, and a teacher card. */
    @Test
    public void goodsDetailsAndTheirDialogs() throws Exception {
        login();
        ARouterUtils.gotoClassShopDetailActivity("g1");
        ClassShopDetailActivity course = openNext(ClassShopDetailActivity.class);
        waitFor(() -> shows(course, "使用优惠券预计减少"));
        check(course, "course-detail");
        assertShows(course.getWindow().getDecorView(), "返回", "分享");
        click(course, R.id.tv_at_once_pay);
        // The tv_at_once_pay tap shows the select dialog, which lastDialog returns and check then
        // dismisses.
        check(lastDialog(), "course-select");
        click(course, R.id.ll_coupon);
        Dialog coupons = lastDialog();
        RecyclerView rows = coupons.findViewById(R.id.rv_list);
        waitFor(() -> rows.getChildCount() > 0);
        check(coupons, "coupons");
        click(course, R.id.share_btn);
        check(shown(GoodsShareDialog.class), "share");
        RecyclerView detailList = course.findViewById(R.id.recycler_view);
        ((AppBarLayout) course.findViewById(R.id.appbar)).setExpanded(false, false);
        detailList.scrollToPosition(detailList.getAdapter().getItemCount() - 1);
        idle(500);
        check(course, "teacher");
        assertTrue(showsIn(detailList, "王老师"));

        ARouterUtils.gotoEntityShopDetailActivity("g4");
        EntityShopDetailActivity book = openNext(EntityShopDetailActivity.class);
        check(book, "entity-detail");
        click(book, R.id.tv_add_buy_car);
        check(lastDialog(), "entity-select");

        ARouterUtils.gotoClassShopDetailActivity("g6");
        ClassShopDetailActivity group = openNext(ClassShopDetailActivity.class);
        check(group, "group-detail");
        click(group, R.id.dtv_more);
        Dialog crowd = lastDialog();
        RecyclerView groups = crowd.findViewById(R.id.rv_list);
        waitFor(() -> groups.getChildCount() > 0);
        idle(500);
        // Once the loading row is gone, the group-buy list is complete before it is checked.
        assertFalse(showsIn(groups, "正在加载"));
        check(crowd, "group-buy");
        assertNoFaults();
    }

    /** The cart, the checkout with its pay-way choice, and the pay result. */
    @Test
    public void cartCheckoutAndPayResult() throws Exception {
        login();
        // Saves an address straight through the server, marked isDef=1, as set-up before the cart
        // and checkout screens.
        post("mall/address/save", "name=%E5%BC%A0%E4%B8%89&phone=13800000001&provinceName=%E5%8C%97%E4%BA%AC%E5%B8%82"
                + "&cityName=%E5%8C%97%E4%BA%AC%E5%B8%82&areaName=%E6%B5%B7%E6%B7%80%E5%8C%BA&address=%E4%B8%AD%E5%85%B3%E6%9D%91%E5%A4%A7%E8%A1%971%E5%8F%B7&isDef=1");
        ARouterUtils.gotoEntityShopDetailActivity("g4");
        EntityShopDetailActivity book = openNext(EntityShopDetailActivity.class);
        click(book, R.id.tv_add_buy_car);
        Dialog sku = lastDialog();
        ((EditText) sku.findViewById(R.id.et_number)).setText("1");
        click(sku.findViewById(R.id.tv_join_car));
        // The idle lets the add-to-cart call answer before the cart is opened.
        idle(1000);
        click(book, R.id.rl_buy_car);
        CommonActivity cart = openNext(CommonActivity.class);
        RecyclerView list = cart.findViewById(R.id.rv_buy_car);
        waitFor(() -> list.getChildCount() > 0);
        check(cart, "cart");

        ARouterUtils.gotoClassShopDetailActivity("g1");
        ClassShopDetailActivity detail = openNext(ClassShopDetailActivity.class);
        click(detail, R.id.tv_at_once_pay);
        // This is the pay button inside the select dialog, not the detail screen's button of the
        // same id.
        click(lastDialog().findViewById(R.id.tv_at_once_pay));
        PayActivity pay = openNext(PayActivity.class);
        check(pay, "checkout");
        ((CheckBox) pay.findViewById(R.id.agree_cb)).setChecked(true);
        click(pay, R.id.tv_at_once_pay);
        // The confirm dialog appears only after the pay tap has been handled, so the test waits
        // for it before tapping its sure button.
        waitFor(() -> shown(ConfirmDialogDouble.class) != null);
        click(shown(ConfirmDialogDouble.class).findViewById(R.id.sure_btn));
        CommonActivity result = openNext(CommonActivity.class);
        check(result, "pay-result");
        assertNoFaults();
    }

    /** The activities list, an activity's page and its sign-up form, headlines. */
    @Test
    public void activitiesAndHeadlines() throws Exception {
        ARouterUtils.gotoMoreShaLongActivity();
        MoreShaLongActivity list = openNext(MoreShaLongActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        layOut(rv); // binds the load-more row, which asks for the next page
        // The check runs only after the next page has answered and its loading row has gone.
        waitFor(() -> !showsIn(rv, "正在加载"));
        check(list, "activities");

        ARouterUtils.gotoActivityApplyWebViewActivity("act1");
        ActivityApplyWebViewActivity page = openNext(ActivityApplyWebViewActivity.class);
        waitFor(() -> shows(page, "线下理财沙龙"));
        check(page, "activity");
        // The page's bottom bar opens the sign-up form.
        click(page, R.id.dialog_bg);
        CommonActivity signUp = openNext(CommonActivity.class);
        check(signUp, "sign-up");

        ARouterUtils.gotoHeadLineActivity();
        HeadLineActivity news = openNext(HeadLineActivity.class);
        waitFor(() -> shows(news, "财经要闻"));
        // The idle gives the headline tabs time to fill their first page before the check.
        idle(1000);
        check(news, "headlines");
        assertNoFaults();
    }
}
