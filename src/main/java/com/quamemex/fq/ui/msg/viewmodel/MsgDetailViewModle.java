/*
 * Backs the chat detail screen. On construction it takes the current chat partner from the
 * MsgRepositry singleton, mirrors that partner's messages and the ChatWebSocketClient connection
 * flag into MediatorLiveData, and queues welcome messages. Sending goes through MsgSendManager.
 * Pictures are saved as local messages, uploaded through MyModel and sent only after the upload
 * returns a URL; the repository records success or failure under the local file path. Navigation
 * helpers set repository flags before opening the goods or order screens.
 */
package com.quamemex.fq.ui.msg.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.GoodsCategories;
import com.quamemex.fq.bean.IntentClassify2LevelActivity;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.database.table.MsgVo;
import com.quamemex.fq.http.ChatWebSocketClient;
import com.quamemex.fq.http.livedata.BaseRxViewModle;
import com.quamemex.fq.model.MyModel;
import com.quamemex.fq.ui.msg.MsgSendManager;
import com.quamemex.fq.utils.ARouterUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MsgDetailViewModle extends BaseRxViewModle {
   private MsgRepositry repositry = MsgRepositry.getInstance();
   private MediatorLiveData<List<MsgVo>> msgs = new MediatorLiveData<>();
   /**
    * Two-way text of the input box; sendTextMsg clears it after sending.
    */
   public ObservableField<String> textMsg = new ObservableField<>();
   private MediatorLiveData<Boolean> websocketConnectState = new MediatorLiveData<>();
   private MsgSendManager msgSendManager = MsgSendManager.getInstance();
   /**
    * Starts at false, so isshowExpress, which unboxes this value, has something to return before
    * the first toggle.
    */
   private MutableLiveData<Boolean> observableShow = new MutableLiveData<>(false);
   private boolean inactiveState = false;
   public boolean isInactiveState() {
      return inactiveState;
   }
   private void setInactiveState(boolean inactiveState) {
      this.inactiveState = inactiveState;
   }

   private MsgUserVo currentMsgUserVo;

   public MsgUserVo getCurrentMsgUserVo() {
      return currentMsgUserVo;
   }

   private MyModel myModel = new MyModel();

   private ChatWebSocketClient chatWebSocketClient = ChatWebSocketClient.getInstance();

   /**
    * The partner is read first because loading messages and sending welcome messages both depend
    * on its fields.
    */
   public MsgDetailViewModle() {
      currentMsgUserVo = repositry.getMsgUserVo();
      loadGivenMsgs(currentMsgUserVo.getUserId(), currentMsgUserVo.getLoginId());
      websocketConnectState.addSource(chatWebSocketClient.getWebsocketConnectState(), aBoolean -> websocketConnectState.setValue(aBoolean));
      sendWelcome();
   }

   /**
    * Each non-empty partner field sends one message, so there are up to four: the welcome word,
    * the service phone and the WeChat number (each behind a fixed label), then the QR code through
    * its own sender.
    */
   public void sendWelcome() {
      if (!TextUtils.isEmpty(currentMsgUserVo.getWecomeWord())) {
         msgSendManager.sendWelcome(currentMsgUserVo.getWecomeWord(), currentMsgUserVo);
      }
      if (!TextUtils.isEmpty(currentMsgUserVo.getServicePhone())) {
         msgSendManager.sendWelcome("联系电话：" + currentMsgUserVo.getServicePhone(), currentMsgUserVo);
      }
      if (!TextUtils.isEmpty(currentMsgUserVo.getWxchatNo())) {
         msgSendManager.sendWelcome("微信号：" + currentMsgUserVo.getWxchatNo(), currentMsgUserVo);
      }
      if (!TextUtils.isEmpty(currentMsgUserVo.getWxchatQRCode())) {
         msgSendManager.sendWxQrCode(currentMsgUserVo.getWxchatQRCode(), currentMsgUserVo);
      }
   }


   public void showshowExpressKeyBoard(boolean show) {
      observableShow.setValue(show);
   }


   private void loadGivenMsgs(String userId, String loginId) {
      repositry.loadGivenMsgs(userId, loginId);
      // Every message list emitted by the repository LiveData replaces the value of msgs.
      msgs.addSource(repositry.loadGivenMsgs(userId, loginId), msgVos -> msgs.setValue(msgVos));
   }

   public void reSendMsg(MsgVo msgVo) {
      msgSendManager.reSendMsg(msgVo);
   }

   public void sendTextMsg(String msg) {
      msgSendManager.sendTextMsg(msg, currentMsgUserVo);
      textMsg.set("");
   }

   private void sendPictureMsg(MsgVo msgVo) {
      msgSendManager.sendPictureMsg(msgVo);
   }

   private MsgVo saveLocalPictureMsg(String path, double imgRatio) {
      return msgSendManager.saveLocalPictureMsg(path, currentMsgUserVo, imgRatio);
   }

   /**
    * A null message is ignored; otherwise the stored URL is used as the local file path, together
    * with the stored image ratio.
    */
   public void reSendPictureMsg(MsgVo msgVo) {
      if (msgVo == null) {
         return;
      }
      upLoadFile(new File(msgVo.getUrl()), msgVo, msgVo.getImgRatio());
   }

   /**
    * An existing message has its send state updated in the repository and is reused; otherwise a
    * new local picture message is created. When the upload succeeds, the repository records the
    * server URL against the local path, and the message, when present, gets that URL and is sent.
    * A failure or error marks the send as failed under the same path.
    */
   public void upLoadFile(File file, MsgVo msgVo, double imgRatio) {
      MsgVo picture;
      if (msgVo != null) {
         repositry.upDateSendState(msgVo.getMsgId());
         picture = msgVo;
      } else {
         picture = saveLocalPictureMsg(file.getPath(), imgRatio);
      }
      BaseRxObserver observer = new BaseRxObserver<UploadBean>() {
         @Override
         protected void onLoadFailed(String msg) {
            repositry.pictureMsgSendError(file.getPath());
         }

         @Override
         protected void onLoadSuccess(UploadBean data) {
            repositry.pictureMsgSendSucceed(data.getUrl(), file.getPath());
            if (picture != null) {
               picture.setUrl(data.getUrl());
               sendPictureMsg(picture);
            }
         }

         @Override
         public void onError(Throwable e) {
            repositry.pictureMsgSendError(file.getPath());
         }
      };
      myModel.upLoadFile(file, observer);
      // Registers the observer with the base view model's disposables so the upload subscription
      // is tracked with this view model.
      addDisposable(observer);
   }

   public void gotoMyOrderActivity() {
      // The flag is set before navigating so the order screen knows an order message is waiting to
      // be sent.
      repositry.setReadySendOrderMsg(true);
      ARouterUtils.gotoMyOrderActivity(true, 0);
   }

   /**
    * Builds one entry per goods category, titled with its name, and marks the category whose name
    * matches the fixed hot-sale label as selected. A null category list returns early, with no
    * flag set and no navigation.
    */
   public void gotoClassify2LevelActivity() {
      ArrayList<IntentClassify2LevelActivity> classifyGoods = new ArrayList<>();
      List<GoodsCategories> goodsCategories = repositry.getGoodsCategories();
      if (goodsCategories == null) {
         return;
      }
      for (GoodsCategories goodsCategory : goodsCategories) {
         IntentClassify2LevelActivity intent = new IntentClassify2LevelActivity();
         intent.setCategoryId(goodsCategory.getCategoryId());
         intent.setTitle(goodsCategory.getCategoryName());
         if (goodsCategory.getCategoryName().equals("热销")) {
            intent.setTitle("热销");
            intent.setSelected(true);
         }
         classifyGoods.add(intent);
      }
      repositry.setReadySendGoodsMsg(true);
      ARouterUtils.gotoClassify2LevelActivity(classifyGoods);
   }


   public void readMsg() {
      repositry.readMsgs(currentMsgUserVo.getUserId(), currentMsgUserVo.getLoginId());
   }

   public LiveData<List<MsgVo>> getMsgs() {
      return msgs;
   }

   public LiveData<Boolean> getWebsocketConnectState() {
      return websocketConnectState;
   }

   public LiveData<Boolean> getObservableShow() {
      return observableShow;
   }

   public boolean isshowExpress() {
      return observableShow.getValue();
   }

   /**
    * Reads the socket client's inactive state, not the inactiveState field of this class.
    */
   public boolean isInActive() {
      return chatWebSocketClient.isInactiveState();
   }
}
