/*
 * Copies the Serializable extra "askBean" from CourseAskDetailActivity's launch Intent into its
 * askBean field when ARouter injects that activity.
 */
package com.quamemex.fq.video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.AskBean;

public class CourseAskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseAskDetailActivity substitute = (CourseAskDetailActivity)target;
    // A missing extra leaves askBean null; the activity then passes an empty AskBean.
    substitute.askBean = (AskBean) substitute.getIntent().getSerializableExtra("askBean");
  }
}
