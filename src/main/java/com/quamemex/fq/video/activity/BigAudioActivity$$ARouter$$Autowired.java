/*
 * Copies the launch Intent's extras into a BigAudioActivity's fields, one extra key per field of
 * the same name, so the activity has them when it builds its fragment.
 */
package com.quamemex.fq.video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigAudioActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigAudioActivity substitute = (BigAudioActivity)target;
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.coursewareId = substitute.getIntent().getStringExtra("coursewareId");
    // A missing int extra falls back to the field's current value, 0 for an unset int; a missing
    // string extra becomes null.
    substitute.videoCurrentTime = substitute.getIntent().getIntExtra("videoCurrentTime", substitute.videoCurrentTime);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
