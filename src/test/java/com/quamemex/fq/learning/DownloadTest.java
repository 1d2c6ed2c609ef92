package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.database.db.AliDownLoadDb;
import com.quamemex.fq.database.repository.AliDownLoadRepository;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.databinding.ItemVideoDownBinding;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.After;
import org.junit.Test;

import java.io.File;

/**
 * 下载 on a course's detail opens the download sheet with its lessons; a lesson downloads from the server's VOD
 * service to 100 % into a file, and one whose video the service doesn't hold ends in 下载失败.
 */
public class DownloadTest extends LearnTestBase {

    static View textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = textView(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The first row's binding, the list laid out so it has one. */
    static ItemVideoDownBinding row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ItemVideoDownBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(row);
        return row;
    }

    /** Opens the course's detail, its 下载 sheet, and taps the first lesson there; the sheet's list. */
    static RecyclerView downloadFirstLesson(String courseId) {
        ARouterUtils.goVideoDetailActivity(courseId);
        FragmentActivity detail = next(FragmentActivity.class);
        waitText(detail, "课程目录");
        click(textView(detail.getWindow().getDecorView(), "下载"));
        waitFor(() -> fragment(detail, VideoDownDialogFragment.class) != null
                && fragment(detail, VideoDownDialogFragment.class).getView() != null);
        RecyclerView list = find(fragment(detail, VideoDownDialogFragment.class).getView(), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        click(row(list).allBg);
        return list;
    }

    /** The tests share the server and the download table: each starts with every video held and nothing downloaded. */
    @After
    public void forgetDownloads() {
        server.state().holdVideo("vid-w4", true);
        server.state().holdReplaySizes(false);
        server.state().holdVodFiles(false);
        // a paused download keeps its downloader in the repository's map, which a later start would reuse
        AliDownLoadRepository.getInstance().reMoveDownloadTask("w12");
        AliDownLoadDb.getInstance().clearAllTables();
    }

    @Test
    public void lessonDownloadsToTheEndIntoItsFile() {
        login(USER);
        RecyclerView list = downloadFirstLesson("0000000000000000000000000000c102");
        waitFor(() -> row(list).imgDone.getVisibility() == View.VISIBLE);
        NewAliVodDownloadResource done = AliDownLoadDb.getInstance().resourceDao().loadResourcesByVodId("w4");
        assertEquals(100, done.getDownPercent());
        assertTrue(done.isDownLoad());
        File file = new File(done.getFilePath());
        assertTrue(file.getPath(), file.isFile() && file.length() > 0);
        assertEquals(file.length(), done.getFileSize());
    }

    /** DownDemo's down() stores the course's category and the lesson to download, its player view made from the given activity. */
    @Test
    public void downDemoStoresTheLessonOfItsCourse() {
        android.app.Activity a = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.quamemex.fq.bean.CourseInfoBean course = new com.quamemex.fq.bean.CourseInfoBean();
        course.setCourseId("0000000000000000000000000000c102");
        com.quamemex.fq.bean.VideoDownBean lesson = new com.quamemex.fq.bean.VideoDownBean();
        lesson.setCoursewareId("w4");
        new com.quamemex.fq.video.DownDemo().down(a, course, lesson);
        assertEquals("w4", new com.quamemex.fq.video.view.AliVodDownloader(a, new com.quamemex.fq.video.model.AliVodDownloaderConfig())
                .getDownloadResourcesByCategoryId(course.getCourseId()).get(0).getVodId());
    }

    /**
     * A live lesson's replay downloads its parts into its folder, and its size is what it fetched (the server counts the parts);
     * a size answer landing after the last part leaves it done.
     */
    @Test
    public void replayDownloadsWithTheSizeItFetched() {
        // the downloader asks for the size as the download starts; held, its answer lands after the last part
        server.state().holdReplaySizes(true);
        login(USER);
        RecyclerView list = downloadFirstLesson("0000000000000000000000000000c105");
        waitFor(() -> row(list).imgDone.getVisibility() == View.VISIBLE);
        assertEquals(0, AliDownLoadDb.getInstance().resourceDao().loadResourcesByVodId("w12").getFileSize());
        server.state().holdReplaySizes(false);
        NewAliVodDownloadResource[] done = new NewAliVodDownloadResource[1];
        waitFor(() -> (done[0] = AliDownLoadDb.getInstance().resourceDao().loadResourcesByVodId("w12")).getFileSize() > 0);
        idle(1000);
        // still done: status 3 and the sheet's done mark
        assertEquals(View.VISIBLE, row(list).imgDone.getVisibility());
        assertEquals(3, done[0].getDownStatus());
        assertTrue(done[0].isDownLoad());
        long fetched = 0;
        for (File part : new File(done[0].getFilePath()).listFiles()) fetched += part.length();
        assertEquals(fetched, done[0].getFileSize());
    }

    /** A replay paused on the sheet stays paused (已暂停, status 2, not counted as downloading) when its size answer lands after the pause. */
    @Test
    public void pausedReplayStaysPausedWhenItsSizeAnswerLands() {
        server.state().holdReplaySizes(true);
        server.state().holdVodFiles(true);
        login(USER);
        RecyclerView list = downloadFirstLesson("0000000000000000000000000000c105");
        // prepared (its folder stored) and fetching its part, which the held file keeps from ending
        waitFor(() -> AliDownLoadDb.getInstance().resourceDao().loadResourcesByVodId("w12") != null
                && AliDownLoadDb.getInstance().resourceDao().loadResourcesByVodId("w12").getFilePath() != null
                && row(list).tvDesc.getVisibility() == View.VISIBLE);
        click(row(list).allBg);
        waitFor(() -> row(list).tvPause.getVisibility() == View.VISIBLE);
        server.state().holdReplaySizes(false);
        NewAliVodDownloadResource[] paused = new NewAliVodDownloadResource[1];
        waitFor(() -> (paused[0] = AliDownLoadDb.getInstance().resourceDao().loadResourcesByVodId("w12")).getFileSize() > 0);
        idle(1000);
        assertEquals(2, paused[0].getDownStatus());
        assertEquals(View.VISIBLE, row(list).tvPause.getVisibility());
        assertEquals(0, AliDownLoadDb.getInstance().resourceDao().loadDowningResourcesNum().size());
    }

    /** An older course detail left open below rebuilds its catalogue when a lesson starts; the sheet keeps its own lessons. */
    @Test
    public void sheetKeepsItsLessonsWithAnotherCourseDetailOpen() {
        login(USER);
        legacyCourseDetail("0000000000000000000000000000c101");
        idle(2000);
        RecyclerView list = downloadFirstLesson("0000000000000000000000000000c102");
        waitFor(() -> row(list).imgDone.getVisibility() == View.VISIBLE);
    }

    @Test
    public void videoTheServerDoesNotHoldEndsInDownloadFailed() {
        server.state().holdVideo("vid-w4", false);
        login(USER);
        RecyclerView list = downloadFirstLesson("0000000000000000000000000000c102");
        waitFor(() -> row(list).tvError.getVisibility() == View.VISIBLE);
        assertEquals("下载失败", row(list).tvError.getText().toString());
        assertTrue(row(list).imgDone.getVisibility() != View.VISIBLE);
        NewAliVodDownloadResource failed = AliDownLoadDb.getInstance().resourceDao().loadResourcesByVodId("w4");
        assertEquals(4, failed.getDownStatus());
        assertEquals("视频不存在", failed.getErrMsg());
    }
}
