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
import com.quamemex.fq.video.fragment.TreeListNewFragment;

import org.junit.Test;

import java.util.List;

/** Job 61: a live lesson on air in a course's catalogue opens the live room with its tabs (its chat socket: LiveChatSocketTest). */
public class LiveRoomTest extends LearnTestBase {

    @Test
    public void liveLessonOnAirOpensTheLiveRoom() {
        login(USER);
        ARouterUtils.goVideoDetailActivity("c105");
        FragmentActivity detail = next(FragmentActivity.class);
        waitFor(() -> fragment(detail, TreeListNewFragment.class) != null
                && !rows(fragment(detail, TreeListNewFragment.class).getView()).isEmpty());
        RecyclerView catalogue = find(fragment(detail, TreeListNewFragment.class).getView(), RecyclerView.class);
        // the chapter opens to show its lessons; the live lesson is tapped
        tapRow(catalogue, 0, R.id.rl_root);
        List<?> nodes = ((BaseQuickAdapter<?, ?>) catalogue.getAdapter()).getData();
        int live = -1;
        for (int i = 0; i < nodes.size(); i++) if ("w8".equals(((Node<?>) nodes.get(i)).getPlayId())) live = i;
        assertTrue(nodes.toString(), live >= 0);
        idle(600);
        tapRow(catalogue, live, R.id.rl_root);

        CommonActivity room = next(CommonActivity.class);
        assertEquals(1051, room.getIntent().getIntExtra("fragmentTag", 0));
        waitText(room, "讲师");
        List<String> shown = texts(room);
        assertTrue(shown.toString(), shown.contains("聊天") && shown.contains("通知") && shown.contains("提问"));
    }
}
