package com.quamemex.fq.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.share.GoodsPosterShareActivity;
import com.quamemex.fq.share.dialog.GoodsShareDialog;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.WebViewActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.activity.VideoDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Group B/C: open-course activation, the generic web page, teacher follow, goods share. */
public class TeacherAndShareTest extends CatalogueSteps {

    private org.robolectric.android.controller.ActivityController<VideoDetailActivity> detail;

    /** The course detail of the open course c103, once its course info came (closed again after the test). */
    private VideoDetailActivity openCourse() {
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c103");
        detail = Robolectric.buildActivity(VideoDetailActivity.class, nextStarted(VideoDetailActivity.class)).setup();
        idle(1500);
        return detail.get();
    }

    @After
    public void closeDetail() {
        if (detail != null) detail.pause().stop().destroy();
    }

    /** The open course offers to be opened; 好的 opens it on the server and the course then counts as the user's. */
    @Test
    public void openCourseActivation() {
        login();
        openCourse();
        waitFor(() -> dialogWith("您可以添加到学习清单") != null);
        click(dialogWith("您可以添加到学习清单").findViewById(R.id.tv_sure));
        waitFor(() -> !server.state().userRecords("openedCourses", MOBILE).isEmpty());
        assertTrue(server.state().userRecords("openedCourses", MOBILE).get(0).contains("0000000000000000000000000000c103"));
        idle(500);
        closeDetail();
        // opened now: a fresh detail screen no longer offers it
        openCourse();
        assertNull(dialogWith("您可以添加到学习清单"));
    }

    /** Logged out, accepting the offer opens nothing (the server wants a session). */
    @Test
    public void openCourseNeedsLogin() {
        openCourse();
        waitFor(() -> dialogWith("您可以添加到学习清单") != null);
        click(dialogWith("您可以添加到学习清单").findViewById(R.id.tv_sure));
        idle(1000);
        assertTrue(server.state().userRecords("openedCourses", MOBILE).isEmpty());
    }

    /** A note page (type 1) shows the note in the web view with its edit button; editing opens the note editor (CommonActivity 1024). */
    @Test
    public void notePageEditsNote() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CustomNoteBean note = new CustomNoteBean();
        note.setId("n7");
        note.setTitle("定投笔记");
        note.setType(1);
        WebViewBean bean = new WebViewBean();
        bean.setUrl("http://localhost:" + server.port() + "/note.html?id=n7&darkmode=0");
        bean.setTitle("定投笔记");
        bean.setType(1);
        bean.setCustomNoteBean(note);
        bean.setMyNoteBean(new MyNoteBean());
        ARouterUtils.gotoWebViewActivity(host, bean);
        WebViewActivity page = openNext(WebViewActivity.class);
        assertTrue(shows(page, "定投笔记"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_note_edit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.agree_cardView).getVisibility());
        click(page, R.id.iv_note_edit);
        Intent edit = nextStarted(CommonActivity.class);
        assertEquals(1024, edit.getIntExtra("fragmentTag", 0));
        assertEquals("n7", ((CustomNoteBean) edit.getSerializableExtra("customNoteBean")).getId());
    }

    private static ClassShopDetailActivity goodsDetail() {
        ARouterUtils.gotoClassShopDetailActivity("g1");
        ClassShopDetailActivity d = openNext(ClassShopDetailActivity.class);
        waitFor(() -> teachers(d) != null && teachers(d).getAdapter().getItemCount() > 0);
        layOut(teachers(d));
        return d;
    }

    /** The teacher list of the detail's footer (a header/footer view of the catalogue list, so looked up through its page). */
    private static RecyclerView teachers(ClassShopDetailActivity d) {
        for (androidx.fragment.app.Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof com.quamemex.fq.ui.home.fragment.ClassShopDetailFragment)) continue;
            try {
                java.lang.reflect.Field tv = f.getClass().getDeclaredField("tvTeacher");
                tv.setAccessible(true);
                return (RecyclerView) tv.get(f);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private static View followButton(ClassShopDetailActivity d) {
        RecyclerView teachers = teachers(d);
        layOut(teachers);
        return teachers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attention);
    }

    /** The course's teacher is shown; follow and unfollow change the server's record, and the state shows again on return. */
    @Test
    public void followAndUnfollowTeacher() {
        login();
        ClassShopDetailActivity d = goodsDetail();
        assertTrue(showsIn(teachers(d), "王老师"));
        View follow = followButton(d);
        assertFalse(follow.isSelected());
        click(follow);
        waitFor(follow::isSelected);
        assertTrue(server.state().userRecords("follows", MOBILE).toString().contains("\"followId\":\"t1\""));

        ClassShopDetailActivity again = goodsDetail();
        View followAgain = followButton(again);
        assertTrue(followAgain.isSelected());
        click(followAgain);
        waitFor(() -> !followAgain.isSelected());
        assertTrue(server.state().userRecords("follows", MOBILE).isEmpty());
    }

    /** Logged out, the follow tap follows no one (the server wants a session). */
    @Test
    public void followNeedsLogin() {
        ClassShopDetailActivity d = goodsDetail();
        View follow = followButton(d);
        click(follow);
        idle(1000);
        assertFalse(follow.isSelected());
        assertTrue(server.state().userRecords("follows", MOBILE).isEmpty());
    }

    /** The share sheet fetches the goods' share info; WeChat is not installed here, the poster shows the server's info. */
    @Test
    public void goodsShareSheet() {
        ClassShopDetailActivity d = goodsDetail();
        click(d, R.id.share_btn);
        Dialog sheet = shown(GoodsShareDialog.class);
        assertNotNull(sheet);
        click(sheet.findViewById(R.id.share_wechat_btn));
        waitFor(() -> !sheet.isShowing());
        assertEquals("您还没有安装微信!", lastToast());

        click(d, R.id.share_btn);
        Dialog poster = shown(GoodsShareDialog.class);
        click(poster.findViewById(R.id.share_poster_btn));
        GoodsPosterShareActivity p = openNext(GoodsPosterShareActivity.class);
        waitFor(() -> shows(p, "¥199.00"));
        assertTrue(shows(p, "从零开始学基金定投"));
        assertNull(shown(GoodsShareDialog.class));
    }
}
