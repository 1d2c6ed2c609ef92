/*
 * Fills GoodsPosterShareActivity's goodsShareBean from the Serializable extra named
 * "goodsShareBean" in the target's launching Intent. When that extra is absent the field ends up
 * null, and a target of any other type fails the cast.
 */
package com.quamemex.fq.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.GoodsShareBean;

public class GoodsPosterShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsPosterShareActivity substitute = (GoodsPosterShareActivity)target;
    substitute.goodsShareBean = (GoodsShareBean)substitute.getIntent().getSerializableExtra("goodsShareBean");
  }
}
