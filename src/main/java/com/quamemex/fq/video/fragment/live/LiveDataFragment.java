/*
 * Fragment that only supplies the fragment_live_data layout. It reads no arguments, sets up no
 * views and returns no title view, so its screen is exactly what that layout declares.
 */
package com.quamemex.fq.video.fragment.live;

import android.os.Bundle;
import android.view.View;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.widget.TitleView;

public class LiveDataFragment extends BaseFragment {

    public LiveDataFragment() {

    }

    @Override
    protected void getBundle(Bundle bundle) {

    }


    public static LiveDataFragment newInstance() {
        return new LiveDataFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_data;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

}
