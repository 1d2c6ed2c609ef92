package com.quamemex.fq.learning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.ui.home.fragment.OfficeFileShowFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.video.fragment.AudioDetailFragment;
import com.quamemex.fq.video.fragment.TreeListFragment;
import com.quamemex.fq.video.fragment.TreeListNewFragment;
import com.quamemex.fq.video.fragment.VideoDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Version switch, the legacy course detail, audio handouts and document courseware. */
public class CourseDetailExtrasTest extends LearnTestBase {

    @After
    public void stopAudio() {
        AudioPlayerUtils.getInstance().onDestroy();
        idle(100);
    }

    /** A course with two versions offers the switch; the chosen one is saved and the course then comes in it. */
    @Test
    public void switchingTheCourseVersionIsKeptByTheServer() {
        login(USER);
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> opened = started();
        FragmentActivity detail = (FragmentActivity) opened.get();
        waitFor(() -> fragment(detail, TreeListNewFragment.class) != null && fragment(detail, TreeListNewFragment.class).getView() != null
                && fragment(detail, TreeListNewFragment.class).getView().findViewById(R.id.version_layout).getVisibility() == View.VISIBLE);
        View tree = fragment(detail, TreeListNewFragment.class).getView();
        assertEquals("2024版", ((TextView) tree.findViewById(R.id.desp)).getText().toString());

        click(tree.findViewById(R.id.switch_version));
        RecyclerView versions = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals(2, versions.getAdapter().getItemCount());
        tapRow(versions, 1, 0);
        waitFor(() -> !server.state().recordsOf("userVersions", USER).isEmpty());
        assertTrue(server.state().recordsOf("userVersions", USER).get(0).contains("\"version\":\"2\""));

        opened.pause().stop().destroy();
        // opened again, the course comes in the saved version
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        FragmentActivity again = next(FragmentActivity.class);
        waitFor(() -> fragment(again, TreeListNewFragment.class) != null && fragment(again, TreeListNewFragment.class).getView() != null
                && "2025版".contentEquals(((TextView) fragment(again, TreeListNewFragment.class).getView().findViewById(R.id.desp)).getText()));
    }

    /** A push link's CommonActivity 1040 (f and p as RouterMap puts them) continues the player's lesson with the course's catalogue and play count. */
    @Test
    public void legacyCourseDetailOpensFromThePushLinkParameters() {
        login(USER);
        // a lesson of the course studied before counts among its plays
        watched();
        long plays = server.state().recordsOf("progress", USER).stream().filter(r -> r.contains("0000000000000000000000000000c102")).count();
        // the legacy page takes its lesson from the course when the opening notice asks it to play
        com.quamemex.fq.utils.EvenBusUtils.notifyOpeningNoticePlayVideo();
        CommonActivity page = legacyCourseDetail("0000000000000000000000000000c102");
        VideoDetailFragment detail = fragment(page, VideoDetailFragment.class);
        assertNotNull(detail);
        assertTrue(detail.isResumed() && detail.getView() != null);
        waitFor(() -> fragment(page, TreeListFragment.class) != null && fragment(page, TreeListFragment.class).getView() != null
                && !rows(fragment(page, TreeListFragment.class).getView()).isEmpty());
        java.util.List<String> labels = new ArrayList<>();
        for (Object row : rows(fragment(page, TreeListFragment.class).getView())) labels.add(((com.quamemex.fq.bean.Node<?>) row).get_label());
        assertTrue(labels.toString(), labels.contains("理财第一课"));
        assertTrue(PlayLessonTest.player(page).isPlaying());
        waitText(page, plays + "次播放 ·三节课了解理财");
        // one 返回, the player's: the tab row's own shows only where the code asks for it
        assertEquals(texts(page).toString(), 1, java.util.Collections.frequency(texts(page), "返回"));
    }

    /** A lesson played after the legacy detail was left plays without calling the closed page's catalogue back. */
    @Test
    public void legacyDetailLeftIsNotCalledBackByTheNextLesson() {
        login(USER);
        int listeners = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener().size();
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> left = legacyCourseDetailOpened("0000000000000000000000000000c102");
        waitFor(() -> fragment((FragmentActivity) left.get(), TreeListFragment.class) != null
                && fragment((FragmentActivity) left.get(), TreeListFragment.class).getView() != null);
        left.pause().stop().destroy();
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        android.app.Activity detail = next(android.app.Activity.class);
        waitFor(() -> PlayLessonTest.player(detail).isPlaying());
        assertEquals(listeners, AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener().size());
    }

    /** The legacy detail of a course the user has not opened hides the note icon, and its word 记笔记 with it. */
    @Test
    public void legacyDetailOfAnUnopenedCourseHidesTheNoteButtonWithItsWord() {
        login(USER);
        CommonActivity page = legacyCourseDetail("0000000000000000000000000000c101");
        waitText(page, "从零开始学基金定投");
        assertFalse(page.findViewById(R.id.iv_note_edit).isShown());
        assertFalse(texts(page).toString(), texts(page).contains("记笔记"));
    }

    /** 讲义 in the audio player of a course the user has opens CommonActivity 1041 with the lesson's handouts. */
    @Test
    public void handoutsOpenFromTheAudioPlayer() {
        login(USER);
        CommonActivity free = AudioPlayerTest.openLesson("0000000000000000000000000000c106", "w9");
        waitFor(() -> AudioPlayerUtils.getInstance().audioIsPlaying());
        click(free.findViewById(R.id.mv_teacher));
        CommonActivity handouts = next(CommonActivity.class);
        assertEquals(1041, handouts.getIntent().getIntExtra("fragmentTag", 0));
        AudioDetailFragment page = fragment(handouts, AudioDetailFragment.class);
        assertTrue(page.isResumed());
        assertEquals(Arrays.asList("一、活钱账户", "二、保障账户"), rows(page.getView()));
        waitText(handouts, "理财音频精讲");
    }

    /** A document lesson is fetched from the server's store and shown in CommonActivity 3001. */
    @Test
    public void documentLessonIsDownloadedAndShown() throws Exception {
        login(USER);
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c106");
        FragmentActivity detail = next(FragmentActivity.class);
        waitFor(() -> fragment(detail, TreeListNewFragment.class) != null
                && !rows(fragment(detail, TreeListNewFragment.class).getView()).isEmpty());
        RecyclerView catalogue = find(fragment(detail, TreeListNewFragment.class).getView(), RecyclerView.class);
        tapRow(catalogue, 0, R.id.rl_root);
        idle(600);
        tapRow(catalogue, 2, R.id.rl_root);

        // CommonActivity 3001 with the fetched file
        android.content.Intent viewer = startedIntent();
        assertEquals(3001, viewer.getIntExtra("fragmentTag", 0));
        assertEquals("0000000000000000000000000000c106", viewer.getStringExtra("courseId"));
        assertEquals("家庭账户规划表", viewer.getStringExtra("fileName"));
        File file = new File(viewer.getStringExtra("filePath"));
        assertArrayEquals("%PDF-1.4 家庭账户规划表：活钱、保障、投资".getBytes("UTF-8"), Files.readAllBytes(file.toPath()));
        CommonActivity shown = Robolectric.buildActivity(CommonActivity.class, viewer).setup().get();
        waitFor(() -> texts(shown).contains(file.getName()));
        assertTrue(fragment(shown, OfficeFileShowFragment.class).isResumed());
    }
}
