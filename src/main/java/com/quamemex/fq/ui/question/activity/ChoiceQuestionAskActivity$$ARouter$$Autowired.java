/*
 * Fills a ChoiceQuestionAskActivity's fields from its launch Intent: three strings, the askable
 * flag and a serialized QuestionAskLstItemBean. Each extra key is the field's name.
 */
package com.quamemex.fq.ui.question.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.QuestionAskLstItemBean;

public class ChoiceQuestionAskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceQuestionAskActivity substitute = (ChoiceQuestionAskActivity)target;
    substitute.testQuestionId = substitute.getIntent().getStringExtra("testQuestionId");
    substitute.examId = substitute.getIntent().getStringExtra("examId");
    substitute.titleAsk = substitute.getIntent().getStringExtra("titleAsk");
    // A missing boolean extra keeps the field's current value as the default, while the missing
    // strings and bean become null.
    substitute.askable = substitute.getIntent().getBooleanExtra("askable", substitute.askable);
    substitute.itemBean = (QuestionAskLstItemBean) substitute.getIntent().getSerializableExtra("itemBean");
  }
}
