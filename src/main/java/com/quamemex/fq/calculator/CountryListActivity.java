/*
 * Shows a pickable list of 26 currencies and reports the tapped one back to whoever opened the
 * screen. `start` passes a type string that `initView` reads from the intent. `initData` zips
 * three parallel arrays into `ExchangRateBean` rows, and the adapter shows those rows. A tap posts
 * an `ExchangRateEvent` on the default EventBus, carrying that type and the chosen bean, then
 * closes the screen.
 */
package com.quamemex.fq.calculator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.calculator.EventMessage.ExchangRateEvent;
import com.quamemex.fq.calculator.adapter.CountryListAdapter;
import com.quamemex.fq.calculator.bean.ExchangRateBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CountryListActivity extends BaseActivity {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_country_list)
    RecyclerView rvCountryList;

    /**
     * Backing list shared with the adapter, so a row's position is also its index here.
     */
    private List<ExchangRateBean> exchangeRateList = new ArrayList<>();
    /**
     * Parallel to `countryCode` and `coutryImgID`: entry i of each describes the same currency,
     * and all three hold 26 entries.
     */
    private String[] countryName = {"美元", "澳元", "加元", "瑞士法郎", "人民币", "丹麦克朗", "英镑", "港币",
            "日元", "墨西哥比索", "挪威克朗", "新西兰元", "波兰兹罗提", "俄罗斯卢布", "瑞典克朗", "新加坡元", "南非兰特",
            "欧元", "澳门元", "泰国铢", "越南盾", "印度卢比", "缅甸缅元", "新台币", "印尼盾", "老挝基普"};
    private String[] countryCode = {"USD", "AUD", "CAD", "CHF", "CNY", "DKK", "GBP", "HKD",
            "JPY", "MXN", "NOK", "NZD", "PLN", "RUB", "SEK", "SGD", "ZAR", "EUR", "MOP", "THB",
            "VND", "INR", "BUK", "TWD", "IDR", "LAK"};
    private int[] coutryImgID = {R.mipmap.ic_usd, R.mipmap.ic_aud, R.mipmap.ic_cad, R.mipmap.ic_chf, R.mipmap.ic_cny,
            R.mipmap.ic_dkk, R.mipmap.ic_gbp, R.mipmap.ic_hkd, R.mipmap.ic_jpy, R.mipmap.ic_mxn, R.mipmap.ic_nok, R.mipmap.ic_nzd,
            R.mipmap.ic_pln, R.mipmap.ic_rub, R.mipmap.ic_sek, R.mipmap.ic_sgd, R.mipmap.ic_zar, R.mipmap.ic_eur, R.mipmap.ic_mop,
            R.mipmap.ic_thb, R.mipmap.ic_vnd, R.mipmap.ic_inr, R.mipmap.ic_buk, R.mipmap.ic_twd, R.mipmap.ic_idr, R.mipmap.ic_lak};
    private Dialog loadingDialog;
    private CountryListAdapter countryListAdapter;
    /**
     * Echoed back unchanged in the posted event. If the intent lacks the extra, `getStringExtra`
     * returns null and this becomes null.
     */
    private String mType = "0";
    private Map<String, String> rateMap;

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, CountryListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_list;
    }

    @Override
    protected void initView() {
        // The bar views must already be bound before this runs, since `initBar` touches them.
        initBar();
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
        }

        // Filled before the adapter is built, so the first layout shows every row without a change
        // notification.
        initData();
        countryListAdapter = new CountryListAdapter(R.layout.item_exchang_rate, exchangeRateList);
        rvCountryList.setLayoutManager(new LinearLayoutManager(this));
        rvCountryList.setAdapter(countryListAdapter);
        rvCountryList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position maps straight into `exchangeRateList`, for example position 2 posts the
                // CAD bean. `finish` follows, so each pick posts exactly one event.
                EventBus.getDefault().post(new ExchangRateEvent(mType, exchangeRateList.get(position)));
                finish();
            }
        });
    }

    private void initData() {
        // Loops over `countryName.length`, so the other two arrays must be at least as long or
        // indexing throws.
        for (int i = 0; i < countryName.length; i++) {
            ExchangRateBean bean = new ExchangRateBean();
            bean.setCountryFlag(countryCode[i]);
            bean.setCountryISourceID(coutryImgID[i]);
            bean.setCountryName(countryName[i]);
            exchangeRateList.add(bean);
        }
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("选择币种");
    }

    @OnClick({R.id.mybar_iv_back})
    public void onClick(View view){
        if(view.getId()==R.id.mybar_iv_back){
            finish();
        }
    }

    @Override
    public void showLoadingDialog() {
        // Dismisses any dialog already showing, so repeated calls never stack two dialogs.
        closeLoadingDialog();

            // Skips showing once `onDestroy` has run, because a dialog cannot be shown on a
            // destroyed activity window.
            if (mIsDestroyed)
                return;


            if (loadingDialog != null) {
                loadingDialog.show();

        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private boolean mIsDestroyed = false;//判断activity是否销毁

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the dialog is cleared, so a later `showLoadingDialog` call returns early.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
