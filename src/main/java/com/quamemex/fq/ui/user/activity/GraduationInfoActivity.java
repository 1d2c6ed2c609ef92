/*
 * Shows one graduation record in a GraduationFragment, built from the serializable graduation and
 * the orderState int read from the launching intent; the left icon acts as the back button.
 */
package com.quamemex.fq.ui.user.activity;

import android.content.Intent;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.beans.Graduation;
import com.quamemex.fq.ui.user.fragment.GraduationFragment;

public class GraduationInfoActivity extends BaseActivity {
    private GraduationFragment graduationFragment;
    private int orderState;
    private Graduation graduation;

    @Override
    protected void initView() {
        if (graduationFragment==null){
            // Uses the fields set in getIntentData, so that method must run first; a missing
            // orderState extra becomes 0 and a missing graduation stays null.
            graduationFragment = GraduationFragment.newInstance(graduation,1,orderState);
        }
        addFragment(R.id.rl_content,graduationFragment);
        this.findViewById(R.id.left_icon).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        orderState = intent.getIntExtra("orderState",0);
        graduation = (Graduation) intent.getSerializableExtra("graduation");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_graduation_info;
    }
}
