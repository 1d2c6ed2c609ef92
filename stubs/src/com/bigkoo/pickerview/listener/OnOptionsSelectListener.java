// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served):
// told the chosen row of each column when the user confirms an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
