/*
 * Fills PDFShowActivity's url and courseId fields from the launching Intent's string extras of the
 * same names, and an absent extra leaves its field null. The cast throws ClassCastException if
 * target is any other type.
 */
package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PDFShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PDFShowActivity substitute = (PDFShowActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
  }
}
