/*
 * Tests a note and a question made while a video lesson plays, and the paging of a lesson's
 * featured questions. The first two tests go through playing, which opens course c102 and lets its
 * first lesson run about three seconds; the time points and progress the server stores are checked
 * against that run. Each test then drives dialogs and screens, parses the server's stored JSON
 * records, and compares them with the rows and texts the screens show. The last test seeds twelve
 * featured questions on the server and checks that the second page is added below the first.
 */
package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.bean.AskDetailBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.ui.learn.fragment.VideoCustomNoteFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.utils.TimeFormater;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** A timestamped note and a question asked while watching a lesson. */
public class NotesAndAsksTest extends LearnTestBase {

    /**
     * Opens the lesson screen and waits until its player reports playing. It then idles 3000 ms,
     * so the note's videoTimePoint (2 to 4) and the ask's progress (at least 2) checks below have
     * a few seconds of play to land on.
     */
    private static FragmentActivity playing(String courseId) {
        ARouterUtils.goVideoDetailActivity(courseId);
        FragmentActivity detail = next(FragmentActivity.class);
        waitFor(() -> PlayLessonTest.player(detail).isPlaying());
        idle(3000);
        return detail;
    }

    @Test
    public void noteWrittenWhileWatchingIsSavedAtItsTimeAndListed() {
        login(USER);
        FragmentActivity detail = playing("0000000000000000000000000000c102");
        click(detail.findViewById(R.id.iv_note_edit));
        // getLatestDialog can be null until the note dialog appears, so the wait checks for null
        // before isShowing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        // The note's name is prefilled with the lesson title and "_1".
        assertEquals("为什么要理财_1", name.getText().toString());
        // an empty note is refused
        click(dialog.findViewById(R.id.tv_sure));
        // An empty note must send nothing, so no record exists right after the tap.
        assertTrue(server.state().recordsOf("notes", USER).isEmpty());
        ((EditText) dialog.findViewById(R.id.et_desc)).setText("先存应急资金");
        click(dialog.findViewById(R.id.tv_sure));
        waitFor(() -> !server.state().recordsOf("notes", USER).isEmpty());
        JsonObject note = JsonParser.parseString(server.state().recordsOf("notes", USER).get(0)).getAsJsonObject();
        assertEquals("先存应急资金", note.get("noteContent").getAsString());
        assertEquals("w4", note.get("coursewareId").getAsString());
        int at = note.get("videoTimePoint").getAsInt();
        // The time point is in seconds. After about three seconds of play it lands between 2 and
        // 4, a one-second margin either side.
        assertTrue("at " + at, at >= 2 && at <= 4);
        // the notes tab lists it
        VideoCustomNoteFragment notes = fragment(detail, VideoCustomNoteFragment.class);
        waitFor(() -> !rows(notes.getView()).isEmpty());
        assertEquals("为什么要理财_1", ((CustomNoteBean) rows(notes.getView()).get(0)).getTitle());
        // createTime is compared in seconds, millis divided by 1000, with 600 seconds of slack. A
        // value stored in milliseconds would be far outside that range.
        assertTrue(Math.abs(note.get("createTime").getAsLong() - System.currentTimeMillis() / 1000) < 600);   // seconds, as the list shows it

        // edited from its row, the same note changes; deleted, it is gone
        RecyclerView list = notes.getView().findViewById(R.id.rv_list);
        tapRow(list, 0, R.id.tv_edit);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_desc)).setText("先存三个月的应急资金");
        click(edit.findViewById(R.id.tv_sure));
        waitFor(() -> server.state().recordsOf("notes", USER).toString().contains("先存三个月的应急资金"));
        // Still exactly one record, so the edit updated the note instead of adding a second one.
        assertEquals(1, server.state().recordsOf("notes", USER).size());
        waitFor(() -> "先存三个月的应急资金".equals(((CustomNoteBean) rows(notes.getView()).get(0)).getNoteContent()));
        // and keeps its lesson time in seconds, listed as such (not 1000 times as far in)
        long edited = ((CustomNoteBean) rows(notes.getView()).get(0)).getVideoTimePoint();
        // The edited time point must stay within 5 seconds after the original. For at = 3 that is
        // 3 to 8, which a value multiplied by 1000 would break.
        assertTrue("edited at " + edited, edited >= at && edited <= at + 5);
        phoneLayout(list);
        // The row shows the point in seconds, formatted as milliseconds; for a point of 3 that is
        // formatMs(3000).
        assertEquals(TimeFormater.formatMs(edited * 1000), ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_video_current_time)).getText().toString());
        tapRow(list, 0, R.id.tv_del);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> server.state().recordsOf("notes", USER).isEmpty());
    }

    @Test
    public void questionAskedFromTheLessonIsPostedAndShown() throws Exception {
        login(USER);
        FragmentActivity detail = playing("0000000000000000000000000000c102");
        ((ViewPager) detail.findViewById(R.id.vp_video)).setCurrentItem(2);
        idle(100);
        click(detail.findViewById(R.id.iv_note_edit));
        Activity post = next(Activity.class);
        EditText content = find(post.getWindow().getDecorView(), EditText.class);
        // an empty question is not sent
        click(post.findViewById(R.id.next_step_btn));
        idle(300);
        // The tap on an empty question is followed by a short idle, so a request that did go out
        // would have had time to reach the server.
        assertTrue(server.state().recordsOf("asks", USER).isEmpty());
        content.setText("定投多久能回本？");
        // two pictures, as the picture chooser hands them back; each is uploaded with the ask
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        // Two temporary .png files, each at its own path, stand for the chooser's two picked
        // pictures.
        for (int i = 0; i < 2; i++) {
            java.io.File pic = java.io.File.createTempFile("ask", ".png");
            java.nio.file.Files.write(pic.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(pic.getPath());
            picked.add(m);
        }
        // The pictures reach the post fragment as the chooser's result would, with request code
        // 188 and the list packed by putIntentResult.
        fragment((FragmentActivity) post, com.quamemex.fq.video.fragment.CourseAskPostFragment.class)
                .onActivityResult(188, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(picked));
        click(post.findViewById(R.id.next_step_btn));
        waitFor(() -> !server.state().recordsOf("asks", USER).isEmpty());
        JsonObject ask = JsonParser.parseString(server.state().recordsOf("asks", USER).get(0)).getAsJsonObject();
        // The question is stored under the course id as liveRoomId, with the playing lesson w4 and
        // its progress in seconds.
        assertEquals("0000000000000000000000000000c102", ask.get("liveRoomId").getAsString());
        assertEquals("w4", ask.get("coursewareId").getAsString());
        assertTrue(ask.get("progress").getAsInt() >= 2);
        // the question's detail screen opens and shows it
        Activity askDetail = next(Activity.class);
        waitFor(() -> !rows(askDetail.getWindow().getDecorView()).isEmpty());
        AskDetailBean asked = (AskDetailBean) rows(askDetail.getWindow().getDecorView()).get(0);
        assertEquals("定投多久能回本？", asked.getContent());
        // with its two pictures, each at its own address
        assertEquals(2, asked.getEnclosure().size());
        // Each picture is uploaded separately, so both addresses are web addresses and they
        // differ.
        assertTrue(asked.getEnclosure().toString(), asked.getEnclosure().get(0).startsWith("http") && !asked.getEnclosure().get(0).equals(asked.getEnclosure().get(1)));
        // above it, the course and the lesson it was asked on
        assertEquals("理财入门体验课", ((android.widget.TextView) askDetail.findViewById(R.id.coursename)).getText().toString());
        assertEquals("为什么要理财", ((android.widget.TextView) askDetail.findViewById(R.id.coursewarename)).getText().toString());
        // the question is the user's own, and the thread waits for the teacher
        phoneLayout(askDetail.getWindow().getDecorView());
        assertEquals("定投多久能回本？", ((android.widget.TextView) askDetail.findViewById(R.id.user_txt)).getText().toString());
        assertShows(askDetail.getWindow().getDecorView(), "等待老师回复");
        assertTrue(post.isFinishing());
        // the course's asks list it (按时间 reloads the list), with its time, not yet answered
        android.view.View asks = backToAsks(askDetail, detail);
        phoneLayout(detail.getWindow().getDecorView());
        assertShows(asks, "问题：定投多久能回本？", "未回答");
        // The asks row's time begins with today's date in yyyy-MM-dd form.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(((android.widget.TextView) asks.findViewById(R.id.time_txt)).getText().toString().startsWith(today));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void featuredQuestionsListTheNextPageBelowTheFirst() {
        login(USER);
        // Twelve featured questions, each with several lines of text, are two more than the ten
        // the first page shows.
        for (int i = 1; i <= 12; i++)
            server.state().featureAsk("0000000000000000000000000000c102", "w4", "精选" + i + "：定投和一次性买入哪个好？\n要看市场的高低\n也要看手里的闲钱");
        // The list screen is opened with an ask naming the course and lesson, holding one empty
        // detail.
        AskBean mine = new AskBean();
        mine.setLiveRoomId("0000000000000000000000000000c102");
        mine.setCoursewareId("w4");
        mine.setList(java.util.Collections.singletonList(new AskDetailBean()));
        ARouterUtils.gotoCourseAskChoiceActivity(mine);
        FragmentActivity featured = next(FragmentActivity.class);
        // The first page alone gives 10 rows.
        waitFor(() -> rows(featured.getWindow().getDecorView()).size() == 10);
        // scrolled to its end, the list loads the next page below the first
        phoneLayout(featured.getWindow().getDecorView());
        // Scrolling 20000 pixels goes well past the end of the first page, which makes the list
        // load the next one.
        find(featured.getWindow().getDecorView(), RecyclerView.class).scrollBy(0, 20000);
        waitFor(() -> rows(featured.getWindow().getDecorView()).size() == 12);
        // The first row is still 精选1 (its first four characters are "精选1："), so the second page
        // was added below the first instead of replacing or preceding it.
        assertEquals("精选1：", ((AskBean) rows(featured.getWindow().getDecorView()).get(0)).getList().get(0).getContent().substring(0, 4));
    }
}
