/*
 * Fills InvitePosterShareActivity's inviteFriendBean from the Serializable extra named
 * "inviteFriendBean" in the target's launching Intent. A missing extra leaves the field null,
 * which makes the activity skip its data setup.
 */
package com.quamemex.fq.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.InviteFriendBean;

public class InvitePosterShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitePosterShareActivity substitute = (InvitePosterShareActivity)target;
    substitute.inviteFriendBean = (InviteFriendBean)substitute.getIntent().getSerializableExtra("inviteFriendBean");
  }
}
