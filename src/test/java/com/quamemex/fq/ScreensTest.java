/*
 * Opens particular screens the way their callers do and checks that they come up. CommonActivity
 * is started with an int "fragmentTag" extra. One test checks that the expected fragment ends up
 * resumed with a view, and another checks only that setup does not throw. Other screens are
 * started through their routing helpers with beans filled in as their callers fill them. Each
 * started intent is then built into an activity that must not finish itself. Every test gathers
 * failures and asserts that the list is empty.
 */
package com.quamemex.fq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.home.fragment.ActivityDetailFragment;
import com.quamemex.fq.ui.user.fragment.AboutAppFragment;
import com.quamemex.fq.ui.user.fragment.PayPassWordStatusFragment;
import com.quamemex.fq.video.fragment.AudioDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The screens written this session open from their codes and routes (with the extras their callers send). */
public class ScreensTest extends AppTestBase {

    @Test
    public void commonActivityCodesHostTheirFragments() {
        // LinkedHashMap keeps insertion order, so the codes are tried and reported in the order
        // listed.
        Map<Integer, Class<? extends Fragment>> screens = new LinkedHashMap<>();
        screens.put(1004, AboutAppFragment.class);
        screens.put(1021, ActivityDetailFragment.class);
        screens.put(1041, AudioDetailFragment.class);
        screens.put(1050, PayPassWordStatusFragment.class);
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<Integer, Class<? extends Fragment>> screen : screens.entrySet()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("fragmentTag", screen.getKey());
            try {
                CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
                // Waiting 200 ms and running what was posted lets a fragment added by a posted
                // transaction appear before the check.
                idle(200);
                boolean shown = false;
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    // A fragment counts only if it is the expected class, resumed and has a view,
                    // so one that was added but built no view still fails.
                    if (screen.getValue().isInstance(f) && f.isResumed() && f.getView() != null) shown = true;
                }
                if (!shown) wrong.add(screen.getKey() + " shows no " + screen.getValue().getSimpleName());
            } catch (Throwable e) {
                wrong.add(screen.getKey() + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), wrong);
    }

    @Test
    public void routeScreensOpenWithTheirCallersExtras() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.quamemex.fq.bean.MyNoteBean note = new com.quamemex.fq.bean.MyNoteBean();
        note.setCategoryId("11");
        com.quamemex.fq.bean.AgreementBean.Agreement agreement = new com.quamemex.fq.bean.AgreementBean.Agreement();
        agreement.setId(1);
        agreement.setAgreementContent("协议内容");
        com.quamemex.fq.bean.IntentClassify2LevelActivity classify = new com.quamemex.fq.bean.IntentClassify2LevelActivity();
        classify.setTitle("财商课程");
        classify.setCategoryId("11");
        classify.setSelected(true);
        ArrayList<com.quamemex.fq.bean.IntentClassify2LevelActivity> classifies = new ArrayList<>();
        classifies.add(classify);

        Map<String, Runnable> opens = new LinkedHashMap<>();
        opens.put("CustomNoteActivity", () -> com.quamemex.fq.utils.ARouterUtils.gotoCustomNoteActivity(host, note));
        opens.put("SignNameActivity", () -> com.quamemex.fq.utils.ARouterUtils.gotoSignNameActivity(host, agreement));
        opens.put("ActivityApplyWebViewActivity", () -> com.quamemex.fq.utils.ARouterUtils.gotoActivityApplyWebViewActivity("A1"));
        opens.put("Classify2LevelActivity", () -> com.quamemex.fq.utils.ARouterUtils.gotoClassify2LevelActivity(classifies));
        com.quamemex.fq.bean.NewsBean news = new com.quamemex.fq.bean.NewsBean();
        news.setId("n1");
        news.setUrl("http://localhost/news/n1");
        opens.put("HeadlineDetailActivity", () -> com.quamemex.fq.ui.headline.HeadlineDetailActivity.start(host, news));
        opens.put("DownLoadDetailActivity", () -> host.startActivity(new Intent(host, com.quamemex.fq.ui.home.activity.DownLoadDetailActivity.class)));
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Runnable> open : opens.entrySet()) {
            try {
                open.getValue().run();
                idle(200);
                // A start made through the host activity is recorded on the host, and a helper
                // that takes no host starts from the application, so both places are checked.
                Intent started = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
                if (started == null) started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Matching with a leading "." compares whole simple names, so a class whose name
                // only ends in the same letters is not accepted.
                if (started == null || !started.getComponent().getClassName().endsWith("." + open.getKey())) {
                    wrong.add(open.getKey() + " not started");
                    continue;
                }
                @SuppressWarnings("unchecked")
                Class<android.app.Activity> cls = (Class<android.app.Activity>) Class.forName(started.getComponent().getClassName());
                // The started intent is replayed into a new activity, so the screen reads the same
                // extras its caller put in.
                android.app.Activity screen = Robolectric.buildActivity(cls, started).setup().get();
                idle(200);
                // A screen that finishes itself during setup counts as failing.
                if (screen.isFinishing()) wrong.add(open.getKey() + " closed itself");
            } catch (Throwable e) {
                wrong.add(open.getKey() + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), wrong);
    }

    /** Every CommonActivity screen that its callers open without extras inflates and starts (1044: the ORMLite download tables). */
    @Test
    public void everyCommonActivityCodeWithoutExtrasOpens() {
        // Each code must create, start and resume CommonActivity without throwing.
        int[] codes = {1001, 1002, 1003, 1004, 1006, 1007, 1008, 1009, 1011, 1019, 1021, 1022, 1023, 1024, 1028, 1029, 1030,
                1031, 1033, 1034, 1035, 1036, 1037, 1038, 1039, 1040, 1041, 1042, 1044, 1045, 1046, 1048, 1049, 1050, 1051,
                1053, 1054, 1055};
        List<String> wrong = new ArrayList<>();
        for (int code : codes) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("fragmentTag", code);
            try {
                Robolectric.buildActivity(CommonActivity.class, intent).setup();
                // The short wait runs posted work inside this code's try, so a failure there is
                // charged to this code.
                idle(100);
            } catch (Throwable e) {
                wrong.add(code + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), wrong);
    }
}
