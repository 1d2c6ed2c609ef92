/*
 * Copies launch-intent extras into the matching package-visible fields of a CommonActivity,
 * reading each extra under the field's own name as key. ARouter calls inject with the activity as
 * target. An int keeps its current value when its extra is missing, while strings and Serializable
 * beans become null. The one generic list is parsed from a string extra through a
 * SerializationService that is looked up at injection time.
 */
package com.quamemex.fq.common;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up again on every inject call; null when ARouter finds no SerializationService.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a CommonActivity.
    CommonActivity substitute = (CommonActivity)target;
    // Passing the field itself as the default means an absent key leaves the field unchanged; for
    // example, with no "fragmentTag" extra it keeps whatever it held, which is 0 for a new
    // instance.
    substitute.fragmentTag = substitute.getIntent().getIntExtra("fragmentTag", substitute.fragmentTag);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // Bean extras are cast directly: a missing key yields null, and a Serializable of another
    // class under the same key throws ClassCastException.
    substitute.addressBean = (com.quamemex.fq.bean.AddressBean) substitute.getIntent().getSerializableExtra("addressBean");
    substitute.myOrderListBean = (com.quamemex.fq.bean.MyOrderListBean) substitute.getIntent().getSerializableExtra("myOrderListBean");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.invoiceAmt = substitute.getIntent().getStringExtra("invoiceAmt");
    substitute.orderAmt = substitute.getIntent().getStringExtra("orderAmt");
    substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
    substitute.detailBean = (com.quamemex.fq.ui.user.beans.InvoiceDetailBean) substitute.getIntent().getSerializableExtra("detailBean");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.html = substitute.getIntent().getStringExtra("html");
    substitute.buyType = substitute.getIntent().getIntExtra("buyType", substitute.buyType);
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
    substitute.buyCarBean = (com.quamemex.fq.bean.BuyCarBean) substitute.getIntent().getSerializableExtra("buyCarBean");
    substitute.activityStatusBean = (com.quamemex.fq.bean.ActivityStatusBean) substitute.getIntent().getSerializableExtra("activityStatusBean");
    substitute.customNoteBean = (com.quamemex.fq.bean.CustomNoteBean) substitute.getIntent().getSerializableExtra("customNoteBean");
    substitute.myNoteBean = (com.quamemex.fq.bean.MyNoteBean) substitute.getIntent().getSerializableExtra("myNoteBean");
    substitute.shopAllBean = (com.quamemex.fq.bean.ShopAllBean) substitute.getIntent().getSerializableExtra("shopAllBean");
    substitute.bankCardListBean = (com.quamemex.fq.bean.BankCardListBean) substitute.getIntent().getSerializableExtra("bankCardListBean");
    substitute.shopMoneyBean = (com.quamemex.fq.bean.ShopMoneyBean) substitute.getIntent().getSerializableExtra("shopMoneyBean");
    // A List field cannot be read as a typed Serializable, so its extra is read as a string and
    // parsed. The anonymous TypeWrapper subclass carries the full List<AliVodDownloadCategory>
    // type to the parser.
    if (null != serializationService) {
      substitute.downLoadCategoryLst = serializationService.parseObject(substitute.getIntent().getStringExtra("downLoadCategoryLst"), new com.alibaba.android.arouter.facade.model.TypeWrapper<java.util.List<com.quamemex.fq.video.model.AliVodDownloadCategory>>(){}.getType());
    } else {
      // Without the service the list field is left as it was and only an error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'downLoadCategoryLst' in class 'CommonActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.downLoadCategory = (com.quamemex.fq.video.model.AliVodDownloadCategory) substitute.getIntent().getSerializableExtra("downLoadCategory");
    substitute.videoCurrentTime = substitute.getIntent().getIntExtra("videoCurrentTime", substitute.videoCurrentTime);
    substitute.p = substitute.getIntent().getStringExtra("p");
    substitute.filePath = substitute.getIntent().getStringExtra("filePath");
    substitute.fileName = substitute.getIntent().getStringExtra("fileName");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.sms = substitute.getIntent().getStringExtra("sms");
    substitute.tvName = substitute.getIntent().getStringExtra("tvName");
    substitute.tvCardId = substitute.getIntent().getStringExtra("tvCardId");
    substitute.shareParamBean = (com.quamemex.fq.bean.ShareParamBean) substitute.getIntent().getSerializableExtra("shareParamBean");
  }
}
