/*
 * Lists the current user's chat windows. A fragment-scoped MsgViewModle exposes LiveData of
 * MsgUserVo entries, and the observer pushes each list into a MsgListAdapter. Tapping a row marks
 * that conversation read and then opens the detail screen for it.
 */
package com.quamemex.fq.ui.msg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quamemex.fq.R;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.databinding.FragmetMsgNewBinding;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.ui.msg.adapter.MsgListAdapter;
import com.quamemex.fq.ui.msg.viewmodel.MsgViewModle;

public class MsgNewFragment extends Fragment implements MsgListAdapter.OnItemClickListener {
   private FragmetMsgNewBinding mBinding;
   private MsgViewModle viewModel;
   private MsgListAdapter adapter;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      mBinding = DataBindingUtil.inflate(inflater, R.layout.fragmet_msg_new, container, false);
      initView();
      return mBinding.getRoot();
   }

   private void initView() {
      viewModel = new ViewModelProvider(this).get(MsgViewModle.class);
      // The fragment passes itself as the adapter's click listener, so row taps reach onItemClick.
      adapter = new MsgListAdapter(this);
      mBinding.listview.setAdapter(adapter);
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      viewModel.getChatWindows().observe(getViewLifecycleOwner(), chatWindowVos -> {
         // Null emissions are skipped, so the adapter keeps its previous rows.
         if (chatWindowVos != null){
            adapter.setData(chatWindowVos);
         }
      });
   }

   public static MsgNewFragment newInstance() {
      return new MsgNewFragment();
   }

   @Override
   public void onItemClick(MsgUserVo item) {
      // Read marking uses the row's user and login ids and happens before the detail activity is
      // started.
      viewModel.readMsg(item.getUserId(),item.getLoginId());
      MsgDetailActivity.startActivityTo(requireActivity(), item);
   }
}
