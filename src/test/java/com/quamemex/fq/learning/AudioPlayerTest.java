package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.video.fragment.TreeListNewFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/**
 * An audio course's trial lesson opens the big audio player, which plays it; the next, unbought lesson only brings the buy prompt.
 * A bought audio course's detail page shows its lessons.
 */
public class AudioPlayerTest extends LearnTestBase {

    static CommonActivity openLesson(String courseId, String coursewareId) {
        tapLesson(courseId, coursewareId);
        CommonActivity player = next(CommonActivity.class);
        assertEquals(1039, player.getIntent().getIntExtra("fragmentTag", 0));
        return player;
    }

    /** The audio player is process-wide: stop it, or it keeps saving progress into later tests. */
    @After
    public void stopAudio() {
        AudioPlayerUtils.getInstance().onDestroy();
        idle(100);
    }

    @Test
    public void trialLessonPlaysInTheAudioPlayer() {
        login(USER);
        CommonActivity player = openLesson("0000000000000000000000000000c104", "w6");
        waitFor(() -> AudioPlayerUtils.getInstance().audioIsPlaying());
        waitText(player, "第1集 收支记账");

        // the next lesson is not a trial one and the course is not bought: it does not play, the buy prompt shows
        click(player.findViewById(R.id.iv_play_right));
        waitFor(() -> shownDialog("您还未购买该课程") != null);
        List<String> prompt = dialogTexts(shownDialog("您还未购买该课程"));
        assertTrue(prompt.toString(), prompt.contains("立即购买"));
    }

    /** The player's lesson sheet, once closed, is no longer told of playback. */
    @Test
    public void closedLessonSheetIsNoLongerToldOfPlayback() {
        login(USER);
        CommonActivity player = openLesson("0000000000000000000000000000c104", "w6");
        waitFor(() -> AudioPlayerUtils.getInstance().audioIsPlaying());
        int listeners = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener().size();
        click(player.findViewById(R.id.mv_list));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.iv_close));
        assertFalse(sheet.isShowing());
        assertEquals(listeners, AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener().size());
    }

    /** The audio page, opened and closed twice, leaves no listener behind on the shared player. */
    @Test
    public void closedAudioPageLeavesNoListenerOnThePlayer() {
        login(USER);
        int[] left = new int[2];
        for (int i = 0; i < 2; i++) {
            tapLesson("0000000000000000000000000000c104", "w6");
            org.robolectric.android.controller.ActivityController<? extends android.app.Activity> page = started();
            waitFor(() -> AudioPlayerUtils.getInstance().audioIsPlaying());
            click(page.get().findViewById(R.id.btn_left));
            page.pause().stop().destroy();
            left[i] = listeners(AudioPlayerUtils.getInstance().getAliVodPlayerView());
        }
        assertEquals(left[0], left[1]);
    }

    /** Turned with the player's 下载 sheet open, the player comes back with the sheet listing the course's lessons. */
    @Test
    public void downloadSheetKeepsItsLessonsWhenThePlayerTurns() {
        login(USER);
        tapLesson("0000000000000000000000000000c104", "w6");
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> opened = started();
        waitText(opened.get(), "第1集 收支记账");
        click(opened.get().findViewById(R.id.mv_down));
        waitFor(() -> fragment((FragmentActivity) opened.get(), VideoDownDialogFragment.class) != null);
        FragmentActivity turned = (FragmentActivity) opened.recreate().get();
        waitFor(() -> fragment(turned, VideoDownDialogFragment.class) != null && fragment(turned, VideoDownDialogFragment.class).getView() != null);
        RecyclerView sheet = find(fragment(turned, VideoDownDialogFragment.class).getView(), RecyclerView.class);
        waitFor(() -> sheet.getAdapter().getItemCount() > 0);
        assertEquals("第1集 收支记账", DownloadTest.row(sheet).getData().getTitle());
    }

    /** The bought course's detail page, drawn as a user sees it (target/audio-detail-bought.png), shows its cover, then its name once, settles and unfolds its chapter to its lessons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void boughtCourseDetailShowsItsLessons() throws java.io.IOException {
        login(USER);
        String orderNo = SingleHttp.getInstance().doRxRequest(BuyApi.class)
                .createOrder(Collections.singletonMap("skuIds", "s6")).blockingFirst().getData();
        assertTrue(server.state().markPaid(orderNo));
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c104");
        FragmentActivity detail = next(FragmentActivity.class);
        waitText(detail, "音频第一章");
        draw(detail.getWindow().getDecorView(), "audio-detail-bought");
        // expanded bar: the cover, then the course's name below it, once; the toolbar's title is not over it
        android.view.View cover = detail.findViewById(R.id.iv_pic), info = detail.findViewById(R.id.vcv_info);
        assertTrue(cover.getHeight() > 0 && cover.getBottom() <= info.getTop());
        assertFalse(detail.findViewById(R.id.title_tv).isShown());
        RecyclerView catalogue = find(fragment(detail, TreeListNewFragment.class).getView(), RecyclerView.class);
        tapRow(catalogue, 0, R.id.rl_root);
        waitText(detail, "第1集 收支记账");
    }

    /** The showing dialog with a text containing the given one. */
    static android.app.Dialog shownDialog(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && dialogTexts(d).stream().anyMatch(t -> t.contains(text))) return d;
        return null;
    }

    static List<String> dialogTexts(android.app.Dialog d) {
        List<String> out = new java.util.ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(android.view.View v, List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
