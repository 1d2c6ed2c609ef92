/*
 * Supplies the chat-window list for the logged-in user. The constructor takes the user id from the
 * stored user info and mirrors the repository's chat-window LiveData through chatWindows. readMsg
 * passes read marking on to the repository.
 */
package com.quamemex.fq.ui.msg.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.database.table.MsgUserVo;

import java.util.List;

public class MsgViewModle extends ViewModel {
   private MsgRepositry repositry = MsgRepositry.getInstance();
   private MediatorLiveData<List<MsgUserVo>> chatWindows = new MediatorLiveData<>();
   
   public MsgViewModle() {
      loadAllWindow(AppUtils.getUserInfoBean().getExt().getUserId());
   }

   private void loadAllWindow(String userId) {
      // Each emitted window list replaces the value of chatWindows.
      chatWindows.addSource(repositry.loadMyChatWindow(userId), msgUserVos -> {
         chatWindows.setValue(msgUserVos);
      });
   }

   public void readMsg(String chatWindowUserId,String loginId) {
      repositry.readMsgs(chatWindowUserId,loginId);
   }

   public LiveData<List<MsgUserVo>> getChatWindows() {
      return chatWindows;
   }
}
