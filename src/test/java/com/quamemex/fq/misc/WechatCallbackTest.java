/*
 * Checks under Robolectric that the WeChat pay entry screen finishes itself once it is handed a
 * mini-program launch response.
 */
package com.quamemex.fq.misc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quamemex.fq.AppTestBase;
import com.quamemex.fq.ui.WechatPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The WeChat callback screen handles a mini-program launch answer and closes itself. */
public class WechatCallbackTest extends AppTestBase {

    @Test
    public void miniProgramAnswerClosesScreen() {
        com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Resp resp = new com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Resp();
        resp.extMsg = "cancel";
        // setup() takes the activity through create, start and resume, so onResp reaches a running
        // screen and isFinishing() can only turn true through that call.
        WechatPayEntryActivity a = Robolectric.buildActivity(WechatPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WechatPayEntryActivity.class)).setup().get();
        a.onResp(resp);
        assertTrue(a.isFinishing());
    }
}
