package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.GroupLearnBean;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.learn.fragment.CustomerServiceListFragment;

import org.junit.Test;

import java.util.List;

/** 客服 on the learn tab lists the user's course groups; a group opens its service contact and its help page. */
public class CustomerServiceTest extends LearnTestBase {

    @Test
    public void serviceListsTheUsersCourseGroupsAndOpensOne() throws Exception {
        login(USER);
        MainActivity main = learnTabWithRecords();
        click(main.findViewById(R.id.learn_service));
        waitFor(() -> fragment(main, CustomerServiceListFragment.class) != null
                && !rows(fragment(main, CustomerServiceListFragment.class).getView()).isEmpty());
        List<Object> groups = rows(fragment(main, CustomerServiceListFragment.class).getView());
        assertEquals(1, groups.size());
        assertEquals("财商课程", ((GroupLearnBean) groups.get(0)).categoryName);

        tapRow(find(fragment(main, CustomerServiceListFragment.class).getView(), RecyclerView.class), 0, 0);
        Activity detail = next(Activity.class);
        assertEquals("11", detail.getIntent().getStringExtra("id"));
        // the group's head teacher and WeChat account are shown
        waitText(detail, "财商班主任");
        waitText(detail, "yunfan-fin");
        // its help: the page of the app config's customerServiceUserExplain, served by the server
        click(detail.findViewById(R.id.help));
        assertEquals("<p>工作日 9:00-18:00 在线</p>", loadedPage(next(Activity.class)));
    }
}
