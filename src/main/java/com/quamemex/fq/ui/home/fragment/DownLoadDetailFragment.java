/*
 * Download detail screen that lists entries in a RecyclerView with a checkbox per row, an edit
 * mode, and select-all and delete actions. initView builds a four-entry list and a matching
 * position-to-checked map, passes both to MyDownLoad_XiangAdapter and registers this fragment for
 * the adapter's item, check and uncheck callbacks. onViewClicked, wired by Butter Knife to five
 * views, switches edit mode according to the title-bar label, drives select-all from the header
 * checkbox and deletes checked rows through the adapter. The adapter's check callbacks in turn set
 * that same checkbox.
 */
package com.quamemex.fq.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.ui.home.adapter.MyDownLoad_XiangAdapter;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;

//下载详情界面
public class DownLoadDetailFragment extends BaseFragment implements MyDownLoad_XiangAdapter.clickItem, MyDownLoad_XiangAdapter.clickCheckbox, MyDownLoad_XiangAdapter.clickUnCheckbox {
    @BindView(R.id.head_barb)
    RelativeLayout mHeadBar;
    @BindView(R.id.shaderb)
    ImageView mShader;
    @BindView(R.id.iv_backb)
    ImageView mIvBack;
    @BindView(R.id.titleb)
    TextView mTitle;
    @BindView(R.id.foot_layout)
    LinearLayout mFootLayout;
    @BindView(R.id.recycleb)
    RecyclerView recycle;
    @BindView(R.id.cache_moreb)
    TextView mCacheMore;
    @BindView(R.id.cache_more_layoutb)
    RelativeLayout mCacheMoreLayout;
    /**
     * Row entries for the adapter. isCheckedHasMap uses the positions in this list as keys.
     */
    private ArrayList<String> mList;
    private MyDownLoad_XiangAdapter myDownLoadAdapter;
    private HashMap<Integer, Boolean> isCheckedHasMap;
    @BindView(R.id.radiobtb)
    CheckBox mRadiobt;
    @BindView(R.id.my_download_deleteb)
    TextView mMyDownloadDelete;
    @BindView(R.id.tv_registerb)
    TextView mTvRegister;

    public static DownLoadDetailFragment newInstance() {
        DownLoadDetailFragment fragment = new DownLoadDetailFragment();
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }


    @Override
    protected void initView(View view) {
        showMusicListDialog();
        mList = new ArrayList<>();
        mList.add("asdf");
        mList.add("asdf");
        mList.add("asdf");
        mList.add("asdf");
        // One false entry per list position, so with four entries the keys 0 to 3 all start
        // unchecked.
        isCheckedHasMap = new HashMap<Integer, Boolean>();
        for (int i = 0; i < mList.size(); i++) {
            isCheckedHasMap.put(i, false);
        }
        myDownLoadAdapter = new MyDownLoad_XiangAdapter(mList, getActivity(), isCheckedHasMap);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a divider line between rows in the vertical list.
        recycle.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recycle.setAdapter(myDownLoadAdapter);
        myDownLoadAdapter.notifyDataSetChanged();

        //回调
        myDownLoadAdapter.setClickItem(this);
        // Registered after the adapter is attached; the fragment itself handles all three adapter
        // callbacks.
        myDownLoadAdapter.setCheckbox(this);
        myDownLoadAdapter.setUnCheckbox(this);
    }


    /**
     * Shown from the cache-more row only when it is non-null.
     */
    private BottomSheetDialog huancunDialog;

    private void showMusicListDialog() {

    }


    /**
     * Butter Knife sends clicks on these five ids to this method, and the switch picks the action
     * by view id.
     */
    @OnClick({R.id.iv_backb, R.id.cache_more_layoutb, R.id.radiobtb, R.id.my_download_deleteb, R.id.tv_registerb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_backb:
                //返回，关闭所在Activity
                getActivity().finish();
                break;
            case R.id.cache_more_layoutb:
                Toast.makeText(getContext(), "缓存更多", Toast.LENGTH_SHORT).show();
                // With no dialog set, the tap shows only the toast.
                if (huancunDialog != null) {
                    huancunDialog.show();
                }
                break;
            case R.id.radiobtb:
                //控制全选和取消全选
                if (mRadiobt.isChecked()) {
                    myDownLoadAdapter.setisCheckALL();
                } else {
                    myDownLoadAdapter.setisUnCheckALL();
                }
                break;
            case R.id.my_download_deleteb:
                //删除
                myDownLoadAdapter.deleteChecked();
                // Redraws all rows after the checked entries are removed.
                myDownLoadAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_registerb:
                //编辑或完成
                if (mTvRegister.getText().toString().equals("编辑")) {
                    myDownLoadAdapter.setIsCompile(true);
                    mTvRegister.setText("完成");
                    mCacheMoreLayout.setVisibility(View.GONE);
                    mFootLayout.setVisibility(View.VISIBLE);
                } else {
                    myDownLoadAdapter.setIsCompile(false);
                    mTvRegister.setText("编辑");
                    mCacheMoreLayout.setVisibility(View.VISIBLE);
                    mFootLayout.setVisibility(View.GONE);
                }
                // Redraws the rows so they reflect the new edit flag.
                myDownLoadAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void clickCheckbox() {
        // setChecked does not fire the click handler, so ticking the box here does not run
        // select-all again.
        mRadiobt.setChecked(true);
    }

    @Override
    public void clickUnCheckbox() {
        // Unticks the select-all box when the adapter reports an unchecked row, without calling
        // setisUnCheckALL.
        mRadiobt.setChecked(false);
    }

    @Override
    public void clickItem(int position) {
        // The toast shows the tapped row's position; for example, the third row gives 2.
        Toast.makeText(getContext(), "被点击了" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_down_load_detail;
    }
}
