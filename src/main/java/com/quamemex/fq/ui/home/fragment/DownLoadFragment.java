/*
 * Shows a list of download entries with an edit mode for bulk selection and deletion. initView
 * fills four entries and a position-to-checked map, hands both to MyDownLoadAdapter, and registers
 * this fragment for the adapter's item and checkbox callbacks. onViewClicked drives the header and
 * footer: the header button switches edit mode, the footer toggles select-all or deletes the
 * checked rows, and each data change is followed by notifyDataSetChanged. The adapter calls back
 * to keep the select-all box in step and to open the detail screen.
 */
package com.quamemex.fq.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.ui.home.activity.DownLoadDetailActivity;
import com.quamemex.fq.ui.home.adapter.MyDownLoadAdapter;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the adapter's listener for item taps and for the checked and unchecked events that keep
 * the select-all box current.
 */
public class DownLoadFragment extends BaseFragment implements MyDownLoadAdapter.clickitem, MyDownLoadAdapter.clickCheckbox, MyDownLoadAdapter.clickUnCheckbox {


    /**
     * Fields below are assigned by DownLoadFragment_ViewBinding from the inflated layout and are
     * null again after it unbinds.
     */
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.radiobt)
    CheckBox radiobt;
    @BindView(R.id.my_download_delete)
    TextView myDownloadDelete;
    @BindView(R.id.foot_layout)
    LinearLayout footLayout;


    private ArrayList<String> mList;
    private MyDownLoadAdapter myDownLoadAdapter;
    //当前RecycleView的勾选项
    private HashMap<Integer, Boolean> isCheckedHasMap;

    @Override
    protected int getLayoutId() {
        // Layout whose ids must match every id the binding class looks up.
        return R.layout.fragment_down_load;
    }

    @Override
    protected TitleView getTitle() {
        // No title view is supplied; the header uses the ids bound below instead.
        return null;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View v) {
        // Four entries, so the map below ends up with keys 0 to 3.
        mList =new ArrayList<>();
        mList.add("asdf");
        mList.add("asdf");
        mList.add("asdf");
        mList.add("asdf");

        isCheckedHasMap = new HashMap<>();
        //初始化结合
        for(int i=0;i<mList.size();i++){
            // Keys are list positions 0 to size minus 1, each starting unchecked.
            isCheckedHasMap.put(i, false);
        }
        myDownLoadAdapter = new MyDownLoadAdapter(mList,getActivity(),isCheckedHasMap);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(myDownLoadAdapter);
        //数据更新
        myDownLoadAdapter.notifyDataSetChanged();

       // Callbacks are registered after the adapter is set; all three point back to this fragment.
       myDownLoadAdapter.setClickitem(this);
       myDownLoadAdapter.setCheckbox(this);
        myDownLoadAdapter.setUnCheckbox(this);

    }


    /**
     * R.id.title is listed but has no case below, so its clicks reach default and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.my_download_delete, R.id.radiobt, R.id.tv_register, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
              getActivity().finish();
                break;
            case R.id.my_download_delete:
                // Rows are removed inside the adapter, then the whole list is redrawn.
                myDownLoadAdapter.deleteChecked();
                //数据更新
                myDownLoadAdapter.notifyDataSetChanged();
                break;
            case R.id.radiobt:
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state: a tap on an unchecked box selects all.
                if (radiobt.isChecked()) {
                    myDownLoadAdapter.setisCheckALL();
                } else {
                    myDownLoadAdapter.setisUnCheckALL();
                }
                break;
            case R.id.tv_register:
                // The label flips between its two texts; entering edit mode shows the footer,
                // leaving hides it, and the adapter redraws either way.
                if(tvRegister.getText().toString().equals("编辑")){
                    myDownLoadAdapter.setIsCompile(true);
                    tvRegister.setText("完成");
                    footLayout.setVisibility(View.VISIBLE);
                }else{
                    myDownLoadAdapter.setIsCompile(false);
                    tvRegister.setText("编辑");
                    footLayout.setVisibility(View.GONE);
                }
                myDownLoadAdapter.notifyDataSetChanged();

                break;
            default:
                break;
        }
    }

    @Override
    public void clickCheckbox() {
        // setChecked does not fire the click listener, so this cannot re-enter onViewClicked and
        // trigger a select-all.
        radiobt.setChecked(true);
    }

    @Override
    public void clickUnCheckbox() {
        radiobt.setChecked(false);

    }

    @Override
    public void clickitem(int position) {
        // The position appears only in the toast; the detail activity is started without extras.
        Toast.makeText(getContext(),"被点击了"+position,Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getContext(), DownLoadDetailActivity.class));
    }

    /**
     * Takes no arguments, so getBundle receives nothing to read.
     */
    public static DownLoadFragment newInstance() {
       return  new DownLoadFragment();
    }

}
