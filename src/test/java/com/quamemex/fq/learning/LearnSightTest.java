/*
 * Walks through the learning screens in the order a user reaches them and passes each one to
 * sightFaults, which runs under native graphics at xxhdpi. Faults go into a shared list, so a
 * single run reports every faulty screen rather than stopping at the first. Between these checks,
 * plain assertions cover titles, visible controls, icon colours and layout bounds. After each
 * test, the audio player is destroyed and the test fails with all collected faults.
 */
package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.download.activity.DownloadManagerActivity;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.learn.activity.CustomNoteActivity;
import com.quamemex.fq.ui.learn.fragment.CustomNoteFragment;
import com.quamemex.fq.ui.learn.fragment.CustomerServiceListFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.video.activity.LiveRePlayActivity;
import com.quamemex.fq.video.fragment.live.LiveCarFragment;
import com.quamemex.fq.video.fragment.live.LiveChatFragment;
import com.quamemex.fq.video.fragment.live.LiveDetailFragment;
import com.quamemex.fq.dialog.LiveCarDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The learning screens, opened as a user gets there, can be used by sight (target/learn-*.png), and
 * show their titles and the controls that their code sets up.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class LearnSightTest extends LearnTestBase {
    /**
     * JUnit 4 makes a new instance for each test, so this list starts empty in every test and only
     * gathers that test's screens.
     */
    private final List<String> faults = new ArrayList<>();

    /** Checks one screen and goes on to the next, so a run lists the faults of every screen. */
    private void sight(View root, String name) {
        try {
            // Each screen's faults are kept under its name, so a screen with no faults adds
            // nothing.
            List<String> own = sightFaults(root, name);
            if (!own.isEmpty()) faults.add(name + ": " + own);
        } catch (java.io.IOException e) {
            // An IOException from sightFaults ends the test at that screen instead of being
            // collected as a fault.
            throw new AssertionError(e);
        }
    }

    private void sight(Activity a, String name) {
        // Only the activity's own window is checked here; dialogs and dialog fragments have
        // windows of their own, so callers pass their decor views to the View overload.
        sight(a.getWindow().getDecorView(), name);
    }

    private static final String LONG_TITLE = "第三讲：基金定投的止盈策略与复盘";

    /** The row of a note list that shows the title. */
    private static View noteRow(RecyclerView list, String title) {
        // Only laid-out children are scanned, not every adapter item, so a row that is scrolled
        // off or not yet bound is reported as not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        // Failing with the title makes a missing row show which note was sought, instead of a
        // later null dereference.
        throw new AssertionError(title + " is not listed");
    }

    /** The middle pixel of the icon of the note row that shows the title. */
    private static int iconColour(RecyclerView list, String title) {
        // The icon must be an ImageView holding a BitmapDrawable; any other drawable makes this
        // cast throw.
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) noteRow(list, title).findViewById(R.id.iv_pic)).getDrawable()).getBitmap();
        // One pixel from the centre stands for the icon's colour; a 48 by 48 bitmap is sampled at
        // (24, 24).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @After
    public void noFaults() {
        // The player is released before the fault assertion, so it is released even when the
        // collected faults fail the test.
        AudioPlayerUtils.getInstance().onDestroy();
        idle(100);
        // Every entry is a screen name followed by its faults, one screen per line of the failure
        // message.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    @Test
    public void learnTabGroupsAndService() {
        login(USER);
        watched();   // a course under way shows its progress
        MainActivity main = learnTabWithRecords();
        // the learn tab's own page: the main screen's pager keeps the other tabs' pages beside it, off screen
        View tab = fragment(main, com.quamemex.fq.ui.learn.fragment.LearnFragment.class).getView();
        sight(tab, "learn-tab");
        click(main.findViewById(R.id.learn_group));
        idle(1000);
        sight(tab, "learn-group");
        // the 列表 toggle's icon sits beside its word, within the bar
        TextView group = main.findViewById(R.id.learn_group);
        // The toggle's left drawable can be at most half the text view's height; a view 120 px
        // high allows an icon up to 60 px.
        assertTrue(group.getCompoundDrawables()[0].getBounds().height() <= group.getHeight() / 2);
        click(main.findViewById(R.id.learn_service));
        // The service list is shown in a dialog, so this waits until the fragment exists and has
        // rows before checking that dialog's window.
        waitFor(() -> fragment(main, CustomerServiceListFragment.class) != null
                && !rows(fragment(main, CustomerServiceListFragment.class).getView()).isEmpty());
        sight(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "learn-service-dialog");
        tapRow(find(fragment(main, CustomerServiceListFragment.class).getView(), RecyclerView.class), 0, 0);
        Activity page = next(Activity.class);
        waitText(page, "财商班主任");
        sight(page, "learn-service-page");
    }

    @Test
    public void courseDetailTabsNoteDownloadAndAsk() {
        login(USER);
        // a paid course the user has not bought offers no free study
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c101");
        FragmentActivity paid = next(FragmentActivity.class);
        waitText(paid, "课程目录");
        assertTrue(paid.findViewById(R.id.study_free).getVisibility() != View.VISIBLE);
        sight(paid, "learn-detail-paid");

        watched();   // the catalogue marks the watched lesson
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        FragmentActivity detail = next(FragmentActivity.class);
        // Playback of the free course has to start before the catalogue is checked, so the check
        // sees the detail screen as a viewer would.
        waitFor(() -> PlayLessonTest.player(detail).isPlaying());
        waitText(detail, "课程目录");
        sight(detail, "learn-detail-catalogue");
        ViewPager tabs = detail.findViewById(R.id.vp_video);
        // Page 1 of the detail's pager holds the notes; page 2, chosen later, holds the asks.
        tabs.setCurrentItem(1);
        idle(500);
        sight(detail, "learn-detail-notes");
        click(detail.findViewById(R.id.iv_note_edit));
        Dialog note = ShadowDialog.getLatestDialog();
        sight(note.getWindow().getDecorView(), "learn-note-dialog");
        // The note dialog is dismissed so the 下载 search and the later dialogs are not covered by
        // it.
        note.dismiss();
        click(DownloadTest.textView(detail.getWindow().getDecorView(), "下载"));
        waitFor(() -> fragment(detail, VideoDownDialogFragment.class) != null
                && fragment(detail, VideoDownDialogFragment.class).getView() != null);
        idle(500);
        // The download sheet is a DialogFragment whose dialog has its own window, so that window's
        // decor view is checked.
        sight(((DialogFragment) fragment(detail, VideoDownDialogFragment.class)).getDialog().getWindow().getDecorView(), "learn-download");
        RecyclerView lessons = find(fragment(detail, VideoDownDialogFragment.class).getView(), RecyclerView.class);
        assertEquals(View.VISIBLE, DownloadTest.row(lessons).ivDown.getVisibility());
        // The fill colour of the download mark is kept before the tap and compared with the done
        // mark's fill afterwards; both marks must be GradientDrawables.
        int toDownload = ((GradientDrawable) DownloadTest.row(lessons).ivDown.getDrawable()).getColor().getDefaultColor();
        click(DownloadTest.row(lessons).allBg);
        waitFor(() -> DownloadTest.row(lessons).imgDone.getVisibility() == View.VISIBLE);
        // the downloaded lesson's mark is unlike the download mark it had
        sight(((DialogFragment) fragment(detail, VideoDownDialogFragment.class)).getDialog().getWindow().getDecorView(), "learn-download-done");
        assertNotEquals(toDownload, ((GradientDrawable) DownloadTest.row(lessons).imgDone.getDrawable()).getColor().getDefaultColor());
        ((DialogFragment) fragment(detail, VideoDownDialogFragment.class)).dismiss();
        idle(300);
        // the download manager's lessons of the course, the downloaded one done
        DownloadManagerActivity.startActivityTo(detail);
        Activity manager = next(Activity.class);
        // Exactly one entry is expected: the course whose lesson was just downloaded.
        waitFor(() -> ((RecyclerView) manager.findViewById(R.id.rv_my_video)).getAdapter().getItemCount() == 1);
        tapRow(manager.findViewById(R.id.rv_my_video), 0, 0);
        idle(500);
        sight(manager, "learn-download-lessons");
        assertShows(manager.getWindow().getDecorView(), "为什么要理财");
        // tabs still belongs to the detail activity behind the manager, so moving it to page 2
        // changes that screen.
        tabs.setCurrentItem(2);
        idle(500);
        sight(detail, "learn-detail-asks");
        click(detail.findViewById(R.id.iv_note_edit));
        Activity post = next(Activity.class);
        sight(post, "learn-ask-post");
        ((android.widget.EditText) find(post.getWindow().getDecorView(), android.widget.EditText.class)).setText("定投多久能回本？");
        click(post.findViewById(R.id.next_step_btn));
        Activity thread = next(Activity.class);
        waitFor(() -> !rows(thread.getWindow().getDecorView()).isEmpty());
        sight(thread, "learn-ask-thread");
        // back on the course's asks (按时间 reloads them), the question's row
        backToAsks(thread, detail);
        sight(detail, "learn-detail-asked");

        // the older course detail, as a push link opens it: one top bar with 返回 and 分享
        CommonActivity legacy = legacyCourseDetail("0000000000000000000000000000c102");
        waitText(legacy, "理财入门体验课");
        sight(legacy, "learn-detail-legacy");
        assertShows(legacy.getWindow().getDecorView(), "返回", "分享");
        // Exactly one 分享 must be shown; the message lists every text on the screen when the count
        // differs.
        assertEquals(texts(legacy).toString(), 1, java.util.Collections.frequency(texts(legacy), "分享"));
    }

    @Test
    public void audioPlayerAndHandouts() {
        login(USER);
        CommonActivity player = AudioPlayerTest.openLesson("0000000000000000000000000000c106", "w9");
        waitFor(() -> AudioPlayerUtils.getInstance().audioIsPlaying());
        idle(500);
        sight(player, "learn-audio");
        // The audio screen must show its speed, loop and download controls once playback has
        // begun.
        assertShows(player.getWindow().getDecorView(), "倍速", "循环", "下载");
        click(player.findViewById(R.id.mv_teacher));
        CommonActivity handouts = next(CommonActivity.class);
        waitText(handouts, "理财音频精讲");
        sight(handouts, "learn-handouts");
    }

    @Test
    public void userPagesOfLearning() throws Exception {
        login(USER);
        watched();
        MainActivity main = learnTabWithRecords();
        click(main.findViewById(R.id.learn_note));
        CommonActivity books = next(CommonActivity.class);
        idle(800);
        sight(books, "learn-note-books");
        assertShows(books.getWindow().getDecorView(), "我的笔记", "新建");
        // a book with its first note, added by the book's 新建
        CustomNoteActivity book = NoteBooksTest.firstBook(NoteBooksTest.newBook());
        NoteBooksTest.newNote(book);
        // The flag marks this second note as public, so its icon is compared against the first,
        // private note below.
        NoteBooksTest.newNote(book, LONG_TITLE, true);   // a public one, with a long title
        waitFor(() -> rows(book.getWindow().getDecorView()).size() == 2);
        phoneLayout(book.getWindow().getDecorView());   // binds the load-more row, which asks for the next page
        waitFor(() -> !texts(book).contains("正在加载…"));
        sight(book, "learn-note-book");
        assertShows(book.getWindow().getDecorView(), "笔记", "新建", "月度预算");
        RecyclerView notes = find(fragment(book, CustomNoteFragment.class).getView(), RecyclerView.class);
        // The two notes' icons are told apart by the colour of their middle pixels alone.
        assertNotEquals("a private and a public note show different icons", iconColour(notes, "月度预算"), iconColour(notes, LONG_TITLE));
        click(noteRow(notes, LONG_TITLE));
        Activity notePage = next(Activity.class);
        sight(notePage, "learn-note-page");
        // The title's left edge must lie at or beyond the back button's right edge, so the long
        // title cannot overlap it.
        assertTrue("the title stays clear of 返回", notePage.findViewById(R.id.title_name).getLeft() >= notePage.findViewById(R.id.btn_left).getRight());
        click(main.findViewById(R.id.learn_history));
        Activity history = next(Activity.class);
        waitFor(() -> !rows(history.findViewById(R.id.history_recycler)).isEmpty());
        idle(800);
        sight(history, "learn-history");
        assertShows(history.getWindow().getDecorView(), "学习历史", "编辑", "为什么要理财");
        // A history that fits in one page must end with no loading footer left showing.
        assertFalse("the complete list ends its footer", texts(history).contains("正在加载…"));
        ARouterUtils.gotoAchievementActivity();
        Activity achievements = next(Activity.class);
        idle(800);
        sight(achievements, "learn-achievements");
        ARouterUtils.gotoPlaySettingActivity();
        sight(next(Activity.class), "learn-play-settings");
        // The manager is started from the history activity, so the history screen is what lies
        // behind it.
        DownloadManagerActivity.startActivityTo(history);   // as 下载管理 of the user centre opens it
        Activity manager = next(Activity.class);
        idle(500);
        sight(manager, "learn-download-manager");
        assertShows(manager.getWindow().getDecorView(), "下载管理");
        // a web page that is not a note: no 编辑笔记 without its icon
        ARouterUtils.gotoWXServiceActivity();
        CommonActivity service = next(CommonActivity.class);
        click(service.findViewById(R.id.btn_right_text));   // 查看教程
        Activity page = next(Activity.class);
        idle(500);
        sight(page, "learn-web-page");
        assertShows(page.getWindow().getDecorView(), "查看教程");
        // The loaded page must be exactly the HTML shown here, not wrapped in any other content.
        assertEquals("<p>请添加班主任微信领取学习资料</p>", loadedPage(page));   // teacherCourse: a page of the server
        // The texts are printed when the check fails, so a stray 编辑笔记 can be seen among them.
        assertFalse(texts(page).toString(), texts(page).contains("编辑笔记"));
    }

    @Test
    public void liveRoomTabsGiftsGoodsAndReplay() {
        login(USER);
        tapLesson("0000000000000000000000000000c105", "w8");
        CommonActivity room = next(CommonActivity.class);
        LiveChatFragment chat = LiveExtrasTest.chat(room);
        ViewPager pages = fragment(room, LiveDetailFragment.class).getView().findViewById(R.id.view_pager);
        // The names follow the pager's order, so index i of this array names page i of the room.
        String[] tabs = {"chat", "notices", "asks", "teacher"};
        for (int i = 0; i < tabs.length; i++) {
            pages.setCurrentItem(i);
            idle(500);
            sight(room, "learn-live-" + tabs[i]);
        }
        // The gift button and the goods car both live in the chat fragment, so the pager returns
        // to page 0 first.
        pages.setCurrentItem(0);
        idle(300);
        click(chat.getView().findViewById(R.id.ivMore));
        Dialog gifts = ShadowDialog.getLatestDialog();
        idle(500);
        sight(gifts.getWindow().getDecorView(), "learn-live-gifts");
        gifts.dismiss();
        View car = chat.getView().findViewById(R.id.car);
        // The car appears some time after the room opens, so it is waited for before the tap.
        waitFor(() -> car.getVisibility() == View.VISIBLE);
        click(car);
        waitFor(() -> fragment(room, LiveCarFragment.class) != null && !rows(fragment(room, LiveCarFragment.class).getView()).isEmpty());
        // The rows are awaited in LiveCarFragment, but the window checked is the dialog held by
        // LiveCarDialog.
        sight(fragment(room, LiveCarDialog.class).getDialog().getWindow().getDecorView(), "learn-live-goods");

        tapLesson("0000000000000000000000000000c105", "w12");
        LiveRePlayActivity replay = next(LiveRePlayActivity.class);
        // the loading cover stays until the replay's parts arrive
        waitFor(() -> replay.findViewById(R.id.loading_status_bg).getVisibility() != View.VISIBLE);
        sight(replay, "learn-replay");
        // the title, and the 目录 tab's list with the replay's part
        assertShows(replay.getWindow().getDecorView(), "直播回放", "上周直播回放：资产配置");
    }
}
