/*
 * Reads the jumpTime int extra from the launch Intent into VideoAnswerActivity.jumpTime.
 */
package com.quamemex.fq.video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoAnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoAnswerActivity substitute = (VideoAnswerActivity)target;
    // When the extra is missing, the field keeps its current value, which is 0 for an unset int.
    substitute.jumpTime = substitute.getIntent().getIntExtra("jumpTime", substitute.jumpTime);
  }
}
