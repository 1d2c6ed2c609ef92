package com.quamemex.fq.catalogue;

import static org.junit.Assert.assertTrue;

import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;

/** Group B: home tab and the course catalogue. */
public class HomeCatalogueTest extends ShopTestBase {

    /** Job 21: the home tab shows the server's goods, open courses and live courses. */
    @Test
    public void homeTabShowsCatalogue() {
        ARouterUtils.gotoMainActivity();
        MainActivity main = openNext(MainActivity.class);
        idle(2000);
        System.out.println("HOME " + texts(main));
        assertTrue(shows(main, "基金投资实战课"));
    }

    /** Job 33 probe. */
    @Test
    public void detailProbe() {
        ARouterUtils.gotoClassShopDetailActivity("g1");
        ClassShopDetailActivity d = openNext(ClassShopDetailActivity.class);
        idle(2000);
        System.out.println("DETAIL " + texts(d));
    }
}
