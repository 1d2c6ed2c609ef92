// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served):
// the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057dff;
    public int textColorCancel = 0xFF057dff;
    public int bgColorTitle = 0xFFf5f5f5;
    public int bgColorWheel = Color.WHITE;
    public int textColorCenter = 0xFF2a2a2a;
    public int textSizeContent = 18;   // sp
    public Typeface font = Typeface.MONOSPACE;
    public boolean cyclic = false;

    public int option1;

    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
}
