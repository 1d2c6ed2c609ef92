package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.video.fragment.TreeListNewFragment;

import org.junit.Test;

import java.util.List;

/** Job 52: an audio course's trial lesson opens the big audio player, which plays it. */
public class AudioPlayerTest extends LearnTestBase {

    static CommonActivity openLesson(String courseId, String coursewareId) {
        ARouterUtils.goVideoDetailActivity(courseId);
        FragmentActivity detail = next(FragmentActivity.class);
        waitFor(() -> fragment(detail, TreeListNewFragment.class) != null
                && !rows(fragment(detail, TreeListNewFragment.class).getView()).isEmpty());
        RecyclerView catalogue = find(fragment(detail, TreeListNewFragment.class).getView(), RecyclerView.class);
        tapRow(catalogue, 0, R.id.rl_root);
        List<?> nodes = ((BaseQuickAdapter<?, ?>) catalogue.getAdapter()).getData();
        int at = -1;
        for (int i = 0; i < nodes.size(); i++) if (coursewareId.equals(((Node<?>) nodes.get(i)).getPlayId())) at = i;
        assertTrue(nodes.toString(), at >= 0);
        idle(600);
        tapRow(catalogue, at, R.id.rl_root);
        CommonActivity player = next(CommonActivity.class);
        assertEquals(1039, player.getIntent().getIntExtra("fragmentTag", 0));
        return player;
    }

    @Test
    public void trialLessonPlaysInTheAudioPlayer() {
        login(USER);
        CommonActivity player = openLesson("c104", "w6");
        waitFor(() -> AudioPlayerUtils.getInstance().audioIsPlaying());
        System.out.println("SHOWN " + texts(player));
        waitText(player, "第1集 收支记账");
    }
}
