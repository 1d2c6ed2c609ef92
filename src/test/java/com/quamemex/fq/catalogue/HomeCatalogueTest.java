package com.quamemex.fq.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.home.activity.ActivityApplyWebViewActivity;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.EntityShopDetailActivity;
import com.quamemex.fq.ui.home.activity.HomeTypeActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;

/** Group B: home tab and the course catalogue. */
public class HomeCatalogueTest extends ShopTestBase {

    /** The home tab shows the server's goods, open courses and first activity; logged out it asks to log in. */
    @Test
    public void homeTabShowsCatalogue() {
        ARouterUtils.gotoMainActivity();
        MainActivity main = openNext(MainActivity.class);
        waitFor(() -> shows(main, "基金投资实战课（12讲）"));
        assertTrue(shows(main, "公开课：家庭资产配置"));
        assertTrue(shows(main, "去登录"));
        waitFor(() -> shows(main, "与讲师面对面交流"));
    }

    /** A tap on a home banner opens the goods it advertises. */
    @Test
    public void bannerOpensItsGoods() {
        ARouterUtils.gotoMainActivity();
        MainActivity main = openNext(MainActivity.class);
        waitFor(() -> shows(main, "财商入门"));
        CatalogueSteps.tapText(main.findViewById(R.id.banner), "财商入门");
        Intent detail = nextStarted(ClassShopDetailActivity.class);
        assertEquals("[g1]", String.valueOf(detail.getBundleExtra("parameters").getStringArrayList("p")));
    }

    /** Typing a word searches the goods; a hit opens its detail by goods type. */
    @Test
    public void searchFindsGoodsAndOpensDetail() {
        ARouterUtils.gotoSearchActivity();
        CommonActivity search = openNext(CommonActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("笔记本");
        idle(2500);
        RecyclerView list = search.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(shows(search, "财商笔记本（纸质）"));
        assertFalse(shows(search, "基金投资实战课"));
        click(list.getChildAt(0));
        nextStarted(EntityShopDetailActivity.class);

        box.setText("基金");
        idle(2500);
        waitFor(() -> shows(search, "基金投资实战课"));
        click(list.getChildAt(0));
        nextStarted(ClassShopDetailActivity.class);
    }

    /** An activity's title finds the activity, and the hit opens its page. */
    @Test
    public void searchFindsActivity() {
        ARouterUtils.gotoSearchActivity();
        CommonActivity search = openNext(CommonActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("沙龙");
        idle(2500);
        RecyclerView list = search.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(shows(search, "线下理财沙龙"));
        click(list.getChildAt(0));
        assertEquals("act1", nextStarted(ActivityApplyWebViewActivity.class).getStringExtra("activityCode"));
    }

    /**
     * The home tab's 财商课, 理财课 and 周边 list their categories' goods; the hot-sale list (type 4) lists goods; a
     * course opens the course detail. Each row reads its goods' interest count.
     */
    @Test
    public void typedListOpensCourseDetail() {
        ARouterUtils.gotoMainActivity();
        MainActivity main = openNext(MainActivity.class);
        int[] entries = {R.id.ll_children, R.id.ll_primary, R.id.ll_sha_long};
        String[] goods = {"基金定投训练营（拼团）", "家庭资产配置公开课（限时免费）", "财商帆布包（周边）"};
        String[] interest = {"0人感兴趣", "0人感兴趣", "36人感兴趣"};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            HomeTypeActivity entry = openNext(HomeTypeActivity.class);
            String shown = goods[i];
            waitFor(() -> shows(entry, shown));
            assertTrue(shows(entry, interest[i]));
            idle(1000); // the next page adds none: the list holds its one goods
            assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) entry.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        }
        ARouterUtils.gotoHomeTypeActivity(4, null);
        HomeTypeActivity list = openNext(HomeTypeActivity.class);
        waitFor(() -> shows(list, "基金投资实战课（12讲）"));
        assertTrue(shows(list, "热销课程"));
        assertTrue(shows(list, "1520人感兴趣"));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() > 0);
        click(rv.getChildAt(0));
        nextStarted(ClassShopDetailActivity.class);
    }
}
