/*
 * Copies the launch Intent's extras into the package-private fields of an AnswerReportActivity,
 * using each field's name as the extra key. The bean objects and the answer list come from
 * serializable extras, and the version and history identifiers come from string extras. If an
 * extra is absent, its field is set to null.
 */
package com.quamemex.fq.ui.question.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;

import java.util.ArrayList;

public class AnswerReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is any other type.
    AnswerReportActivity substitute = (AnswerReportActivity)target;
    substitute.catalogueBean = (QuestionCatalogueBean) substitute.getIntent().getSerializableExtra("catalogueBean");
    substitute.testPaperBean = (QuestionTestPaperBean) substitute.getIntent().getSerializableExtra("testPaperBean");
    substitute.version = substitute.getIntent().getStringExtra("version");
    substitute.historyId = substitute.getIntent().getStringExtra("historyId");
    substitute.finishedTestDetailBean = (FinishedTestDetailBean) substitute.getIntent().getSerializableExtra("finishedTestDetailBean");
    substitute.questionWareHouseBean = (QuestionCourseContentBean) substitute.getIntent().getSerializableExtra("questionWareHouseBean");
    // The generic cast is unchecked, so the element type is not verified here; a list with other
    // element types fails only when an element is read as QuestionsBean.
    substitute.answerCacheLst = (ArrayList<QuestionsBean>) substitute.getIntent().getSerializableExtra("answerCacheLst");
    substitute.testVersion = substitute.getIntent().getStringExtra("testVersion");
  }
}
