/*
 * Copies the string extras p and activityCode from the launching Intent into the fields of
 * ActivityApplyWebViewActivity. An extra that is missing leaves its field null.
 */
package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityApplyWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target has to be an ActivityApplyWebViewActivity; any other object fails this cast with
    // ClassCastException.
    ActivityApplyWebViewActivity substitute = (ActivityApplyWebViewActivity)target;
    substitute.p = substitute.getIntent().getStringExtra("p");
    substitute.activityCode = substitute.getIntent().getStringExtra("activityCode");
  }
}
