// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served):
// told when a picker closes (o is the picker).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
