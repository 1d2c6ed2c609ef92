/*
 * Logs in, opens the achievements screen through its router call, and checks that the
 * CommonActivity's AchievementFragment shows the server's achievement entries as one list, first
 * row named 初出茅庐.
 */
package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;

import com.quamemex.fq.bean.AchievementBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.user.fragment.AchievementFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;

import java.util.List;

/** My achievements — the server's achievement groups are shown as one list. */
public class AchievementTest extends LearnTestBase {

    @Test
    public void achievementGroupsAreListedTogether() {
        login(USER);
        ARouterUtils.gotoAchievementActivity();
        CommonActivity a = next(CommonActivity.class);
        // Polls the fragment's rows instead of idling a fixed time, because the list fills only
        // once the server's reply arrives.
        waitFor(() -> !rows(fragment(a, AchievementFragment.class).getView()).isEmpty());
        List<Object> shown = rows(fragment(a, AchievementFragment.class).getView());
        assertEquals(2, shown.size());
        assertEquals("初出茅庐", ((AchievementBean.AchievementListBean) shown.get(0)).getAchievementName());
    }
}
