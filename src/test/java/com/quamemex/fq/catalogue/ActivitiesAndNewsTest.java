package com.quamemex.fq.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.NewsBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.headline.HeadLineActivity;
import com.quamemex.fq.ui.headline.HeadlineDetailActivity;
import com.quamemex.fq.ui.home.activity.ActivityApplyWebViewActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Group B: an activity's page and sign-up, headline news. */
public class ActivitiesAndNewsTest extends CatalogueSteps {

    private static ActivityApplyWebViewActivity activityPage() {
        ARouterUtils.gotoActivityApplyWebViewActivity("act1");
        ActivityApplyWebViewActivity page = openNext(ActivityApplyWebViewActivity.class);
        waitFor(() -> shows(page, "线下理财沙龙"));
        return page;
    }

    private static Intent signUpIntent;

    /** The sign-up screen (CommonActivity 1021) the activity page's bottom bar opens. */
    private static CommonActivity signUpFromPage(ActivityApplyWebViewActivity page) {
        click(page, R.id.dialog_bg);
        Intent intent = nextStarted(CommonActivity.class);
        signUpIntent = intent;
        assertEquals(1021, intent.getIntExtra("fragmentTag", 0));
        CommonActivity signUp = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        waitFor(() -> shows(signUp, "线上（腾讯会议）"));
        return signUp;
    }

    /** The activity page shows the activity, its open sign-up and the countdown to its close. */
    @Test
    public void activityPageShowsStateAndCountdown() {
        ActivityApplyWebViewActivity page = activityPage();
        assertEquals("立即报名", ((TextView) page.findViewById(R.id.start_text)).getText().toString());
        idle(1100);
        assertTrue(((TextView) page.findViewById(R.id.end_text)).getText().toString().startsWith("报名结束倒计时："));
    }

    /** An activity that is over says so, and its bar leads back to the main screen instead of the sign-up. */
    @Test
    public void endedActivityLeadsHome() {
        ARouterUtils.gotoActivityApplyWebViewActivity("act2");
        ActivityApplyWebViewActivity page = openNext(ActivityApplyWebViewActivity.class);
        waitFor(() -> shows(page, "本期活动已结束"));
        assertEquals("去逛逛", ((TextView) page.findViewById(R.id.start_text)).getText().toString());
        click(page, R.id.dialog_bg);
        nextStarted(com.quamemex.fq.ui.home.activity.MainActivity.class);
    }

    /** Signing up sends the name and phone; the server records it and the page then shows the signed-up state. */
    @Test
    public void signUpIsRecordedAndShown() {
        login();
        ActivityApplyWebViewActivity page = activityPage();
        CommonActivity signUp = signUpFromPage(page);
        EditText name = signUp.findViewById(R.id.et_name);
        assertEquals(MOBILE, ((EditText) signUp.findViewById(R.id.et_phone)).getText().toString());
        name.setText("张小帆");
        click(signUp, R.id.tv_submit);
        waitFor(signUp::isFinishing);
        assertEquals("报名成功", lastToast());
        assertTrue(server.state().userRecords("participations", MOBILE).toString().contains("张小帆"));

        // the page hears back from the sign-up (request 110)
        org.robolectric.Shadows.shadowOf(page).receiveResult(signUpIntent, android.app.Activity.RESULT_OK, null);
        waitFor(() -> shows(page, "报名详情"));
        assertTrue(((TextView) page.findViewById(R.id.end_text)).getText().length() > 0);
    }

    /** Logged out, submitting opens the login screen and nothing is recorded; bad input is refused before sending. */
    @Test
    public void signUpNeedsLoginAndValidInput() {
        CommonActivity signUp = signUpFromPage(activityPage());
        ((EditText) signUp.findViewById(R.id.et_name)).setText("张小帆");
        ((EditText) signUp.findViewById(R.id.et_phone)).setText("13800000001");
        click(signUp, R.id.tv_submit);
        nextStarted(LoginActivity.class);
        assertFalse(signUp.isFinishing());

        login();
        ((EditText) signUp.findViewById(R.id.et_name)).setText("");
        click(signUp, R.id.tv_submit);
        assertEquals("请输入姓名", lastToast());
        ((EditText) signUp.findViewById(R.id.et_name)).setText("张小帆");
        ((EditText) signUp.findViewById(R.id.et_phone)).setText("12345");
        click(signUp, R.id.tv_submit);
        assertEquals("手机号码格式不正确", lastToast());
        idle(500);
        assertTrue(server.state().userRecords("participations", MOBILE).isEmpty());
    }

    /** Headlines show one tab per news category, the first tab's news only; a news item opens its article page. */
    @Test
    public void headlinesListThenArticle() {
        ARouterUtils.gotoHeadLineActivity();
        HeadLineActivity news = openNext(HeadLineActivity.class);
        waitFor(() -> shows(news, "财经要闻") && shows(news, "考证资讯"));
        ViewPager pager = news.findViewById(R.id.viewpager);
        Fragment first = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        waitFor(() -> first.getView() != null && ((RecyclerView) first.getView().findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        layOut(first.getView().findViewById(R.id.list));
        assertTrue(showsIn(first.getView(), "如何看懂基金季报"));
        assertFalse(showsIn(first.getView(), "证券从业考试报名时间"));
        assertTrue(showsIn(first.getView(), "2024-01-05"));

        tapText(first.getView().findViewById(R.id.list), "如何看懂基金季报");
        Intent intent = nextStarted(HeadlineDetailActivity.class);
        NewsBean item = (NewsBean) intent.getSerializableExtra("newsBean");
        assertTrue(item.getUrl(), item.getUrl().contains("/news/nw1.html"));
        HeadlineDetailActivity article = Robolectric.buildActivity(HeadlineDetailActivity.class, intent).setup().get();
        waitFor(() -> shows(article, "如何看懂基金季报"));
    }
}
