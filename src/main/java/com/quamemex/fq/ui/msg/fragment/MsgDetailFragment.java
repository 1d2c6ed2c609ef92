/*
 * Shows one chat conversation. It inflates a data-bound layout, links a fragment-scoped
 * MsgDetailViewModle to a MsgDetailListAdapter, and routes taps on the back, picture, camera,
 * goods, order and emoji controls. Build it through newInstance, which stores the chat partner and
 * marks the chat window open in the MsgRepositry singleton; onDestroy marks the messages read and
 * clears that flag. LiveData observers, registered once the activity exists, scroll the list to
 * its last message, show or hide the emoji panel and show a banner while the socket is
 * disconnected.
 */
package com.quamemex.fq.ui.msg.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.database.table.MsgVo;
import com.quamemex.fq.databinding.FragmentMsgDetailBinding;
import com.quamemex.fq.ui.msg.adapter.MsgDetailListAdapter;
import com.quamemex.fq.ui.msg.viewmodel.MsgDetailViewModle;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.KeyboardUtil;
import com.quamemex.fq.utils.PhotoPicUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.welvoria.ll.git.base_logic.utils.PicUtils;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.util.List;

public class MsgDetailFragment extends Fragment implements MsgDetailListAdapter.OnItemClickListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
   private FragmentMsgDetailBinding mBinding;
   private MsgDetailViewModle viewModel;
   private MsgDetailListAdapter adapter;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_detail, container, false);
      initView();
      return mBinding.getRoot();
   }

   /**
    * The view model must exist before the adapter, because the adapter is given the chat partner
    * that the view model loaded in its constructor.
    */
   private void initView() {
      if (!AppUtils.isLogin()) {
         mBinding.order.setVisibility(View.GONE);
      }

      // Scoped to this fragment, so every call inside this fragment returns the same instance that
      // the observers in onActivityCreated use.
      viewModel = new ViewModelProvider(this).get(MsgDetailViewModle.class);
      adapter = new MsgDetailListAdapter(this, viewModel.getCurrentMsgUserVo());

      mBinding.setViewmodle(viewModel);
      mBinding.listView.setAdapter(adapter);
      // Only pull-to-refresh stays enabled; load-more is turned off in both its manual and
      // automatic forms.
      mBinding.refreshLayout.setEnableAutoLoadMore(false);
      mBinding.refreshLayout.setEnableLoadMore(false);
      mBinding.refreshLayout.setEnableRefresh(true);
      setOnclick();
      setEmojiconFragment();
      // Flushes pending bindings now, so the bound views already show view-model values when the
      // root view is returned.
      mBinding.executePendingBindings();
   }


   /**
    * Uses the child fragment manager so the emoji picker lives inside this fragment's own
    * container; the picked emoji and backspace events arrive through the two listener methods
    * below.
    */
   private void setEmojiconFragment() {
      getChildFragmentManager().beginTransaction()
            .replace(R.id.emojicons, EmojiconsFragment.newInstance(false))
            .commit();
   }

   private void setOnclick() {
      mBinding.back.setOnClickListener(v -> requireActivity().finish());
      mBinding.picture.setOnClickListener(v -> PhotoPicUtils.getInstance().requestPhotoAccess(this, false));
      mBinding.photo.setOnClickListener(v -> PhotoPicUtils.getInstance().requestCameraAccess(this, false));
      mBinding.goods.setOnClickListener(v -> viewModel.gotoClassify2LevelActivity());

      mBinding.order.setOnClickListener(v -> {
         // When AppUtils.checkLogin() returns true the tap ends here and no order screen opens.
         if (AppUtils.checkLogin()) return;
         viewModel.gotoMyOrderActivity();
      });

      // The soft keyboard is hidden only when the emoji panel is about to open; the panel state is
      // then flipped in either case.
      mBinding.expression.setOnClickListener(view -> {
         if (viewModel.isshowExpress()) {
         } else {
            KeyboardUtil.hideKeyboard(mBinding.expression);
         }
         viewModel.showshowExpressKeyBoard(!viewModel.isshowExpress());
      });

      // When the keyboard appears, the emoji panel is closed so the two never show together, and
      // the list jumps to its last item, falling back to index 0 for an empty list.
      new KeyboardUtil(getActivity()).setOnKeyboardChangeListener(new KeyboardUtil.KeyboardChangeListener() {
         @Override
         public void onKeyboardShow(int height) {
            viewModel.showshowExpressKeyBoard(false);
            mBinding.listView.scrollToPosition(adapter.getItemCount() > 0 ? adapter.getItemCount() - 1 : 0);
         }

         @Override
         public void onKeyboardHide() {
         }
      });

      // Any touch on the list dismisses both the keyboard and the emoji panel; returning false
      // leaves the touch to the list, so scrolling still works.
      mBinding.listView.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View v, MotionEvent event) {
            KeyboardUtil.hideKeyboard(mBinding.expression);
            viewModel.showshowExpressKeyBoard(false);
            return false;
         }
      });

   }


   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Only non-empty lists are applied, so an empty or null emission leaves the messages already
      // on screen.
      viewModel.getMsgs().observe(getViewLifecycleOwner(), msgVos -> {
         if (msgVos != null && msgVos.size() > 0) {
            mBinding.listView.scrollToPosition(msgVos.size() - 1);
            adapter.setData(msgVos);
         }
      });

      viewModel.getWebsocketConnectState().observe(getViewLifecycleOwner(), aBoolean -> {
         // The disconnected banner is visible while the state is false and gone while it is true.
         mBinding.connectState.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
         if (viewModel.isInActive()) {
            AppUtils.isLogin();
         }
         if (aBoolean) {
            AppUtils.isLogin();
         }
      });

      // Opening the panel also scrolls to the newest message so it stays visible above the panel.
      viewModel.getObservableShow().observe(getViewLifecycleOwner(), aBoolean -> {
         if (aBoolean) {
            mBinding.listView.scrollToPosition(adapter.getItemCount() > 0 ? adapter.getItemCount() - 1 : 0);
            mBinding.emojicons.setVisibility(View.VISIBLE);
         } else {
            mBinding.emojicons.setVisibility(View.GONE);
         }
      });
   }

   /**
    * Repository state is set before the fragment is built, so it is in place when the view model
    * is later created.
    */
   public static MsgDetailFragment newInstance(MsgUserVo msgUserVo) {
      MsgRepositry.getInstance().setCurrentChatUser(msgUserVo);
      MsgRepositry.getInstance().setChatWindowOpenState(true);
      return new MsgDetailFragment();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Marks this conversation's messages read through the view model before the open-window flag
      // is cleared.
      viewModel.readMsg();
      MsgRepositry.getInstance().setChatWindowOpenState(false);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 188: picture selector request code
      if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
         List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
         // Width over height of the first selected image, e.g. 1080 by 1440 gives 0.75; a 0 by 0
         // size gives NaN, which falls back to 0.75.
         double imgRatio = ((double) localMedias.get(0).getWidth()) / localMedias.get(0).getHeight();
         if (Double.isNaN(imgRatio)) {
            imgRatio = 0.75;
         }
         // Passing null for the message makes the view model save a new local picture message
         // before uploading.
         viewModel.upLoadFile(new File(PicUtils.getPath(data)), null, imgRatio);
      }
   }

   @Override
   public void onItemClick(MsgVo item) {
      // 3: picture, 4: goods, 5: order
      switch (item.getMsgType()) {
         case 3:
            PhotoPicUtils.getInstance().seeBigImage(requireActivity(), item.getUrl());
            break;
         case 4:
            ARouterUtils.toGoodsDetail(item.getGoods().getType(), item.getGoods().getGoodsId());
            break;
         case 5:
            // Order messages open the order detail screen, using the order number carried by the
            // message.
            ARouterUtils.gotoOrderDetailActivity(0, item.getOrders().getOrderNo());
            break;
         default:
      }
   }

   @Override
   public void reConnectWebsocket(MsgVo msgVo) {
   }

   /**
    * Picture messages are uploaded again first; reSendMsg is called for every message type.
    */
   @Override
   public void reSend(MsgVo msgVo) {
      if (msgVo.getMsgType() == 3) {
         viewModel.reSendPictureMsg(msgVo);
      }
      viewModel.reSendMsg(msgVo);
   }

   @Override
   public void onEmojiconClicked(Emojicon emojicon) {
      EmojiconsFragment.input(mBinding.input, emojicon);
   }

   @Override
   public void onEmojiconBackspaceClicked(View v) {
      EmojiconsFragment.backspace(mBinding.input);
   }

   @Override
   public void onResume() {
      super.onResume();
      // The root view must be focusable and focused for the key listener to receive the back key.
      getView().setFocusableInTouchMode(true);
      getView().requestFocus();
      getView().setOnKeyListener(new View.OnKeyListener() {
         @Override
         public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
               if (keyCode == KeyEvent.KEYCODE_BACK) {
                  // Back is consumed only to close an open emoji panel; otherwise false lets the
                  // activity handle it as usual.
                  if (viewModel.isshowExpress()) {
                     viewModel.showshowExpressKeyBoard(false);
                     return true;
                  }
               }
            }
            return false;
         }
      });
   }
}
