package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamemex.fq.common.CommonActivity;

import org.junit.Test;

import java.util.List;

/** Job 61: a live lesson on air in a course's catalogue opens the live room with its tabs (its chat socket: LiveChatSocketTest). */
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
        assertTrue("no exception: " + errors, errors.isEmpty());
    }
}
