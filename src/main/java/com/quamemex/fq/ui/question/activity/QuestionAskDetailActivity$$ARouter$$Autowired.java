/*
 * Copies four extras from the launching intent into a QuestionAskDetailActivity after looking up
 * ARouter's SerializationService: examId, testQuestionId and titleAsk as strings, and itemBean as
 * a Serializable QuestionAskLstItemBean.
 */
package com.quamemex.fq.ui.question.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.QuestionAskLstItemBean;

public class QuestionAskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionAskDetailActivity substitute = (QuestionAskDetailActivity)target;
    substitute.examId = substitute.getIntent().getStringExtra("examId");
    substitute.testQuestionId = substitute.getIntent().getStringExtra("testQuestionId");
    // A missing extra leaves its field null, and QuestionAskDetailActivity checks itemBean for
    // null before using it.
    substitute.itemBean = (QuestionAskLstItemBean) substitute.getIntent().getSerializableExtra("itemBean");
    substitute.titleAsk = substitute.getIntent().getStringExtra("titleAsk");
  }
}
