/*
 * Reads the list extra, a Parcelable ArrayList, into Classify2LevelActivity.list. Without the
 * extra the field becomes null, and initView replaces null with an empty list.
 */
package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Classify2LevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target has to be a Classify2LevelActivity, or the cast throws ClassCastException.
    Classify2LevelActivity substitute = (Classify2LevelActivity)target;
    // Sent with withParcelableArrayList, so IntentClassify2LevelActivity is Parcelable.
    substitute.list = substitute.getIntent().getParcelableArrayListExtra("list");
  }
}
