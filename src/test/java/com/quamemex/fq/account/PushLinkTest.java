package com.quamemex.fq.account;

import static org.junit.Assert.assertNotNull;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.user.activity.MessageLoginActivity;
import com.quamemex.fq.utils.RouterMap;

import org.junit.Test;

/** Job 17: a push notification's hj:// link opens its screen. */
public class PushLinkTest extends AccountTestBase {

    @Test
    public void linksOpenTheirScreens() {
        Screens.logIn("13800000001", "abc12345", c -> waitFor(c));
        RouterMap.goToRouterActivity("hj://message/list");
        CommonActivity messages = Screens.next(CommonActivity.class);
        assertNotNull("message centre shown", messages.findViewById(R.id.msg_recycler));

        RouterMap.goToRouterActivity("hj://ucenter/register");
        Screens.next(MessageLoginActivity.class);

        RouterMap.goToRouterActivity("hj://no/such/page");
        Screens.next(MainActivity.class);
    }
}
