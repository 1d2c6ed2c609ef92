package com.quamemex.fq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.home.fragment.HomeFragment;
import com.quamemex.fq.ui.question.fragment.QuestionLibraryFragment;
import com.quamemex.fq.ui.user.fragment.MineFragment;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.EntityShopDetailActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.user.activity.MessageLoginActivity;
import com.quamemex.fq.utils.RouterMap;
import com.quamemex.fq.video.activity.VideoDetailActivity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** A push notification's hj:// link opens its screen. */
public class PushLinkTest extends AccountTestBase {

    @Test
    public void linksOpenTheirScreens() {
        Screens.logIn("13800000001", "abc12345", c -> waitFor(c));
        RouterMap.goToRouterActivity("hj://message/list");
        CommonActivity messages = Screens.next(CommonActivity.class);
        assertNotNull("message centre shown", messages.findViewById(R.id.msg_recycler));

        // a course link carries the course id as its last 32 characters
        RouterMap.goToRouterActivity("hj://course/detail/video?courseId=0000000000000000000000000000c102");
        VideoDetailActivity course = Screens.next(VideoDetailActivity.class);
        waitFor(() -> texts(course).contains("为什么要理财"));

        RouterMap.goToRouterActivity("hj://ucenter/register");
        Screens.next(MessageLoginActivity.class);

        RouterMap.goToRouterActivity("hj://no/such/page");
        Screens.next(MainActivity.class);
    }

    /** A goods link opens its goods' detail, a course's or a physical one's, with its name and price. */
    @Test
    public void goodsLinksOpenTheirGoods() {
        RouterMap.goToRouterActivity("hj://mall/goods/detail/virtual?goodsId=g1");
        ClassShopDetailActivity course = Screens.next(ClassShopDetailActivity.class);
        waitFor(() -> texts(course).containsAll(Arrays.asList("基金投资实战课 标准版", "199")));
        RouterMap.goToRouterActivity("hj://mall/goods/detail/entity?goodsId=g4");
        EntityShopDetailActivity book = Screens.next(EntityShopDetailActivity.class);
        waitFor(() -> texts(book).containsAll(Arrays.asList("财商笔记本 A5", "39")));
        // a parameter with no value after the goods id leaves the goods id first
        RouterMap.goToRouterActivity("hj://mall/goods/detail/virtual?goodsId=g1&from=");
        ClassShopDetailActivity again = Screens.next(ClassShopDetailActivity.class);
        waitFor(() -> texts(again).contains("基金投资实战课 标准版"));
    }

    /** A link to 用户中心 opens the Mine tab, and one to tab 2 the question bank. */
    @Test
    public void tabLinksOpenTheirTabs() {
        Screens.logIn("13800000001", "abc12345", c -> waitFor(c));
        RouterMap.goToRouterActivity("hj://my");
        ViewPager mine = Screens.next(MainActivity.class).findViewById(R.id.vp_home);
        assertEquals(MineFragment.class, mine.getAdapter().instantiateItem(mine, mine.getCurrentItem()).getClass());

        android.os.Bundle p = new android.os.Bundle();
        p.putStringArrayList("f", new ArrayList<>(Arrays.asList("2")));
        ARouter.getInstance().build("/app/ui/home/MainActivity").withBundle("parameters", p).navigation();
        MainActivity main = Screens.next(MainActivity.class);
        ViewPager bank = main.findViewById(R.id.vp_home);
        assertEquals(QuestionLibraryFragment.class, bank.getAdapter().instantiateItem(bank, bank.getCurrentItem()).getClass());
        // the bar follows the link's tab, so a tap on 发现 goes home and the bar marks 发现
        tap(main.findViewById(R.id.atv_home));
        assertEquals(HomeFragment.class, bank.getAdapter().instantiateItem(bank, bank.getCurrentItem()).getClass());
        TextView home = main.findViewById(R.id.atv_home).findViewById(R.id.tv_title);
        assertEquals(main.getColor(R.color.color_EA425A), home.getCurrentTextColor());
    }
}
