/*
 * Checks the download screens against two stores: the AliDownLoadDb resource table, filled by a
 * real download from a course's sheet, and the ORMLite category and resource tables, seeded
 * directly through their DAO classes. The newer path downloads lesson w4 of course c102. It then
 * walks the course list, the lesson list, and offline playback or batch delete. The shared helper
 * managerOnDownloadedCourse does the download-and-open steps for the later tests. The legacy path
 * seeds one course and one file, opens the list by router and deletes through the edit screen.
 * Layout checks compare window y-coordinates of the 暂无数据 text and the list.
 */
package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.database.db.AliDownLoadDb;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.databinding.ItemDownloadManagerDetailBinding;
import com.quamemex.fq.ui.download.activity.DownloadManagerActivity;
import com.quamemex.fq.ui.download.fragment.DownloadManagerDetailFragment;
import com.quamemex.fq.ui.download.fragment.DownloadManagerFragment;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.ui.user.fragment.DownFileEditFragment;
import com.quamemex.fq.ui.user.fragment.DownVideoFragment;
import com.quamemex.fq.usercentre.UcTestBase;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.dao.impl.AliVodDownloadCategoryDaoImpl;
import com.quamemex.fq.video.dao.impl.AliVodDownloadResourceDaoImpl;
import com.quamemex.fq.video.enums.EAliVodDownloadState;
import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.quamemex.fq.video.model.AliVodDownloadResource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The download manager's courses and offline play; the legacy (ORMLite) download list, edit and delete. */
public class DownloadManagerTest extends LearnTestBase {

    /** No downloads show no course; a lesson downloaded from its course's detail shows under its course, done with its file, and plays from that file. */
    @Test
    public void downloadedLessonIsListedByCourseAndPlaysOffline() {
        login(USER);
        // Built with a plain explicit Intent and setup(), so the activity is created and resumed
        // here; the idle that follows lets its course fragment load.
        FragmentActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadManagerActivity.class)).setup().get();
        idle(300);
        DownloadManagerFragment courses = fragment(manager, DownloadManagerFragment.class);
        assertTrue(courses.isResumed());
        RecyclerView list = courses.getView().findViewById(R.id.rv_my_video);
        // Zero rows before any download, so the count of 1 awaited below can only come from the
        // download.
        assertEquals(0, list.getAdapter().getItemCount());

        DownloadTest.downloadFirstLesson("0000000000000000000000000000c102");
        // Polls the course row and the stored status of w4 together, so the file check below runs
        // only once both have settled.
        waitFor(() -> list.getAdapter().getItemCount() == 1
                && AliDownLoadDb.getInstance().resourceDao().loadResourcesByVodId("w4").getDownStatus() == 3);
        NewAliVodDownloadResource done = AliDownLoadDb.getInstance().resourceDao().loadResourcesByVodId("w4");
        assertTrue(new File(done.getFilePath()).isFile());

        // The course row opens DownloadManagerDetailFragment inside the same manager activity,
        // which is why it is looked up on manager after the idle.
        tapRow(list, 0, 0);
        idle(300);
        DownloadManagerDetailFragment lessons = fragment(manager, DownloadManagerDetailFragment.class);
        assertNotNull(lessons);
        assertTrue(lessons.isResumed());
        RecyclerView files = lessons.getView().findViewById(R.id.file_recycler);
        waitFor(() -> files.getAdapter().getItemCount() == 1);
        tapRow(files, 0, 0);
        // Read through the row's data binding: the size text must be visible and equal the stored
        // resource's formatted size.
        ItemDownloadManagerDetailBinding row = DataBindingUtil.getBinding(files.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.VISIBLE, row.fileSizeTxt.getVisibility());
        assertEquals(done.getFileSizeString(), row.fileSizeTxt.getText().toString());
        // The tap on the lesson row started a VideoDetailActivity carrying the course and lesson
        // ids, compared here by class name.
        Activity play = next(Activity.class);
        assertEquals("com.quamemex.fq.video.activity.VideoDetailActivity", play.getClass().getName());
        assertEquals("0000000000000000000000000000c102", play.getIntent().getStringExtra("courseId"));
        assertEquals("w4", play.getIntent().getStringExtra("coursewareId"));
        waitFor(() -> PlayLessonTest.player(play).isPlaying());
        // Offline play: the player's URL source is the downloaded file's path, not a server
        // address.
        assertEquals(done.getFilePath(), PlayLessonTest.player(play).getAliVodVideoInfo().getUrlSource().getUri());
    }

    /** The download manager, once the first lesson of course c102 is downloaded, opened on that course's lessons. */
    private static FragmentActivity managerOnDownloadedCourse() {
        DownloadTest.downloadFirstLesson("0000000000000000000000000000c102");
        // Waits on the stored status only, not on a list, because the manager is built afterwards
        // and loads its rows itself.
        waitFor(() -> AliDownLoadDb.getInstance().resourceDao().loadResourcesByVodId("w4").getDownStatus() == 3);
        FragmentActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadManagerActivity.class)).setup().get();
        RecyclerView list = fragment(manager, DownloadManagerFragment.class).getView().findViewById(R.id.rv_my_video);
        // The course row is tapped only once it exists; the idle after the tap leaves the lessons
        // fragment attached for the caller.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0, 0);
        idle(300);
        return manager;
    }

    /** 下载更多 on a course's downloaded lessons opens the download sheet with the course's lessons. */
    @Test
    public void downloadMoreOpensTheSheetWithTheCoursesLessons() {
        login(USER);
        FragmentActivity manager = managerOnDownloadedCourse();
        click(DataBindingUtil.<com.quamemex.fq.databinding.FragmentDownloadManagerDetailBinding>getBinding(
                fragment(manager, DownloadManagerDetailFragment.class).getView()).downloadMore);
        waitFor(() -> fragment(manager, VideoDownDialogFragment.class) != null && fragment(manager, VideoDownDialogFragment.class).getView() != null);
        RecyclerView lessons = find(fragment(manager, VideoDownDialogFragment.class).getView(), RecyclerView.class);
        // Exactly one row is expected in the sheet, and it must hold the text 为什么要理财.
        waitFor(() -> lessons.getAdapter().getItemCount() == 1);
        assertNotNull(DownloadTest.textView(DownloadTest.row(lessons).getRoot(), "为什么要理财"));
    }

    /** With no downloads, 下载管理 of the user centre says 暂无数据 in the list's area, below its title bar. */
    @Test
    public void noDownloadsSayNoDataInTheList() {
        login(USER);
        click(UcTestBase.mineTab().findViewById(R.id.setting_down));
        Activity manager = next(Activity.class);
        idle(500);
        // Lays out the decor view before positions are read; the comparison below needs
        // coordinates from a layout pass.
        phoneLayout(manager.getWindow().getDecorView());
        int[] word = new int[2], list = new int[2];
        DownloadTest.textView(manager.getWindow().getDecorView(), "暂无数据").getLocationInWindow(word);
        manager.findViewById(R.id.rv_my_video).getLocationInWindow(list);
        // Compares y values in window coordinates: the text at y 200 with the list top at 150
        // passes, while any text above the list's top fails.
        assertTrue(word[1] + " above the list at " + list[1], word[1] >= list[1]);
    }

    /** Once a course's last lesson is deleted in batch edit, its lessons screen says 暂无数据 in the list's area, below its title bar. */
    @Test
    public void deletingTheLastLessonSaysNoDataInTheList() {
        login(USER);
        FragmentActivity manager = managerOnDownloadedCourse();
        View lessons = fragment(manager, DownloadManagerDetailFragment.class).getView();
        com.quamemex.fq.databinding.FragmentDownloadManagerDetailBinding page = DataBindingUtil.getBinding(lessons);
        // The taps run in this order: save, check all, delete, then 确定 in the shown 确认要删除文件吗
        // dialog.
        click(page.save);
        click(page.checkAll);
        click(page.fileDelete);
        click(DownloadTest.textView(AudioPlayerTest.shownDialog("确认要删除文件吗").getWindow().getDecorView(), "确定"));
        // Polled, since the empty text appears only after the deletion has run.
        waitFor(() -> DownloadTest.textView(lessons, "暂无数据") != null);
        phoneLayout(manager.getWindow().getDecorView());
        int[] word = new int[2], files = new int[2];
        DownloadTest.textView(lessons, "暂无数据").getLocationInWindow(word);
        page.fileRecycler.getLocationInWindow(files);
        assertTrue(word[1] + " above the list at " + files[1], word[1] >= files[1]);
    }

    /** The legacy list shows courses with downloads; its edit screen deletes only selected lessons, row and file. */
    @Test
    public void legacyDownloadsAreEditedInTheOrmliteTables() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        AliVodDownloadCategory course = new AliVodDownloadCategory();
        course.setId("0000000000000000000000000000c102");
        course.setTitle("理财入门体验课");
        // The category row is saved first; the lesson below points at it through categoryId with
        // the same course id.
        new AliVodDownloadCategoryDaoImpl(app).doSave(course);
        File file = new File(app.getFilesDir(), "w4.mp4");
        // A real three-byte file on disk, so the deletion can be checked by the file's
        // disappearance.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        AliVodDownloadResource lesson = new AliVodDownloadResource();
        lesson.setId("w4");
        lesson.setVodId("w4");
        lesson.setTitle("为什么要理财");
        lesson.setCategoryId("0000000000000000000000000000c102");
        // SUCCESS state, 100 percent and an existing file, so the lesson counts as a finished
        // download for the legacy list.
        lesson.setState(EAliVodDownloadState.SUCCESS.getState());
        lesson.setDownPercent(100);
        lesson.setFilePath(file.getPath());
        lesson.setFileExist(true);
        new AliVodDownloadResourceDaoImpl(app).doSave(lesson);

        ARouterUtils.gotoDownVideoActivity();
        CommonActivity downloads = next(CommonActivity.class);
        DownVideoFragment list = fragment(downloads, DownVideoFragment.class);
        assertTrue(list.isResumed());
        RecyclerView courses = list.getView().findViewById(R.id.rv_my_video);
        assertEquals(1, rows(courses).size());
        tapRow(courses, 0, 0);

        CommonActivity edit = next(CommonActivity.class);
        // Tapping the course opens CommonActivity with fragmentTag 1043, holding
        // DownFileEditFragment.
        assertEquals(1043, edit.getIntent().getIntExtra("fragmentTag", 0));
        DownFileEditFragment page = fragment(edit, DownFileEditFragment.class);
        assertTrue(page.isResumed());
        waitText(edit, "理财入门体验课");
        RecyclerView files = page.getView().findViewById(R.id.file_recycler);
        assertEquals(1, rows(files).size());

        click(edit.findViewById(R.id.btn_right_text));
        // nothing selected: nothing is deleted
        click(edit.findViewById(R.id.file_delete));
        assertEquals("至少选择一个删除!", ShadowToast.getTextOfLatestToast());
        // After the refused delete, the DAO still holds its one resource row.
        assertEquals(1, new AliVodDownloadResourceDaoImpl(app).selectAll().size());

        // Selects the single lesson through its sel_img; the delete then removes the DAO row, the
        // file on disk and the list row, each checked in turn.
        tapRow(files, 0, R.id.sel_img);
        click(edit.findViewById(R.id.file_delete));
        assertEquals(0, new AliVodDownloadResourceDaoImpl(app).selectAll().size());
        assertFalse(file.exists());
        assertEquals(0, rows(files).size());
    }
}
