/*
 * Copies launch extras from the intent of a QuestionAskDetailNewActivity into its package-visible
 * fields, so they are set before the activity reads them. The three strings and the serializable
 * item bean are read by fixed keys, and a missing extra leaves its field null.
 */
package com.quamemex.fq.ui.question.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.QuestionAskLstItemBean;

public class QuestionAskDetailNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast is unchecked, so inject must only be given a QuestionAskDetailNewActivity.
    QuestionAskDetailNewActivity substitute = (QuestionAskDetailNewActivity)target;
    substitute.examId = substitute.getIntent().getStringExtra("examId");
    substitute.testQuestionId = substitute.getIntent().getStringExtra("testQuestionId");
    substitute.titleAsk = substitute.getIntent().getStringExtra("titleAsk");
    // If a different serializable type is stored under this key, the cast throws
    // ClassCastException.
    substitute.itemBean = (QuestionAskLstItemBean) substitute.getIntent().getSerializableExtra("itemBean");
  }
}
