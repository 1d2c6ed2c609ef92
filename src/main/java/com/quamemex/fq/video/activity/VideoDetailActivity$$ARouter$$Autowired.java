/*
 * Copies the courseId, html, coursewareId, version and videoCurrentTime extras of the launch
 * Intent into the matching VideoDetailActivity fields.
 */
package com.quamemex.fq.video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetailActivity substitute = (VideoDetailActivity)target;
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.html = substitute.getIntent().getStringExtra("html");
    substitute.coursewareId = substitute.getIntent().getStringExtra("coursewareId");
    substitute.version = substitute.getIntent().getStringExtra("version");
    // A missing string extra becomes null, which the activity's TextUtils.isEmpty checks treat as
    // empty. A missing videoCurrentTime keeps the field's value, 0 when unset, which selects the
    // path that does not resume playback.
    substitute.videoCurrentTime = substitute.getIntent().getIntExtra("videoCurrentTime", substitute.videoCurrentTime);
  }
}
