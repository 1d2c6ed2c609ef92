package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.video.fragment.live.LiveNoticeFragment;

import org.junit.Test;

import java.util.List;

/** A live lesson on air in a course's catalogue opens the live room with its tabs (its chat socket: LiveChatSocketTest); 通知 lists the room's notices. */
public class LiveRoomTest extends LearnTestBase {

    @Test
    public void liveLessonOnAirOpensTheLiveRoom() {
        List<Throwable> errors = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        login(USER);
        tapLesson("0000000000000000000000000000c105", "w8");   // the live lesson, on air

        CommonActivity room = next(CommonActivity.class);
        assertEquals(1051, room.getIntent().getIntExtra("fragmentTag", 0));
        waitText(room, "讲师");
        List<String> shown = texts(room);
        assertTrue(shown.toString(), shown.contains("聊天") && shown.contains("通知") && shown.contains("提问"));
        // 通知: the room's notice, its text under the time it was put out
        java.util.ArrayList<android.view.View> tab = new java.util.ArrayList<>();
        room.findViewById(R.id.slide_tab).findViewsWithText(tab, "通知", android.view.View.FIND_VIEWS_WITH_TEXT);
        click((android.view.View) tab.get(0).getParent());
        waitText(room, "本周五晚八点直播答疑");
        phoneLayout(room.getWindow().getDecorView());
        assertShows(fragment(room, LiveNoticeFragment.class).getView(), "2026-01-05 02:00:00", "本周五晚八点直播答疑");
        assertTrue("no exception: " + errors, errors.isEmpty());
    }
}
