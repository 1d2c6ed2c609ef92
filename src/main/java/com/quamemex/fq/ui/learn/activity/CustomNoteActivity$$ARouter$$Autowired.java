/*
 * Fills CustomNoteActivity's myNoteBean from the launching Intent when ARouter injects the
 * activity.
 */
package com.quamemex.fq.ui.learn.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.MyNoteBean;

public class CustomNoteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomNoteActivity substitute = (CustomNoteActivity)target;
    // A missing extra leaves myNoteBean null; an extra of another type throws ClassCastException
    // at this cast.
    substitute.myNoteBean = (MyNoteBean) substitute.getIntent().getSerializableExtra("myNoteBean");
  }
}
