package com.quamemex.fq.learning;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;

import java.util.List;

/** The course detail screen with the player opens a free course with its catalogue, notes and asks tabs. */
public class VideoDetailTest extends LearnTestBase {

    @Test
    public void freeCourseDetailShowsCourseAndTabs() {
        login(USER);
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        FragmentActivity detail = next(FragmentActivity.class);
        waitText(detail, "课程目录");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("理财入门体验课"));
        assertTrue(shown.toString(), shown.contains("课程笔记") && shown.contains("课程提问"));
        // the player's 分享 opens the share sheet of the course's goods
        click((android.view.View) DownloadTest.textView(detail.getWindow().getDecorView(), "分享").getParent().getParent());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.quamemex.fq.share.dialog.GoodsShareDialog);
    }

    /** A lesson the user watched shows in the catalogue how far the user got. */
    @Test
    public void catalogueMarksHowFarALessonWasWatched() {
        login(USER);
        watched();   // 42 s of w4 (480 s)
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        FragmentActivity detail = next(FragmentActivity.class);
        waitText(detail, "为什么要理财");
        phoneLayout(detail.getWindow().getDecorView());
        assertShows(fragment(detail, com.quamemex.fq.video.fragment.TreeListNewFragment.class).getView(), "【已播8%】");
    }
}
