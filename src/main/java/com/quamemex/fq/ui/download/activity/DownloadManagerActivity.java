/*
 * Screen that supplies its layout id to BaseActivity through getLayoutId and sets nothing up in
 * initView; the static startActivityTo opens it from any Context with an explicit Intent.
 */
package com.quamemex.fq.ui.download.activity;

import android.content.Context;
import android.content.Intent;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;

public class DownloadManagerActivity extends BaseActivity {


    public static void startActivityTo(Context context) {
        context.startActivity(new Intent(context, DownloadManagerActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_managerr;
    }

    @Override
    protected void initView() {

    }


}
