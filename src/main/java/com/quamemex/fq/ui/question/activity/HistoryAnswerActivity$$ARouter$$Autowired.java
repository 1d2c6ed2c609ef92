/*
 * Sets a HistoryAnswerActivity's courseId from the "courseId" string extra, leaving it null when
 * the extra is absent.
 */
package com.quamemex.fq.ui.question.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HistoryAnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryAnswerActivity substitute = (HistoryAnswerActivity)target;
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
  }
}
