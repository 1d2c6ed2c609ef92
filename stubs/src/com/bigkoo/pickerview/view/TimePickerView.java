// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served):
// a date/time picker: a column for each of year, month, day, hour, minute, second that setType turns on
// (years 1900-2100, days follow the month); Confirm reports the chosen Date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] columns = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        if (pickerOptions.date != null) {
            date.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        boolean[] type = pickerOptions.type;
        for (int i = 0; i < 6; i++) {
            if (type != null && i < type.length && type[i]) {
                columns[i] = addWheel();
            }
        }
        fill();
    }

    public void setDate(Calendar date) {
        if (date != null) {
            this.date.setTimeInMillis(date.getTimeInMillis());
        }
        fill();
    }

    private void fill() {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        fillColumn(0, START_YEAR, END_YEAR, year);
        fillColumn(1, 1, 12, month + 1);
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        fillColumn(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fillColumn(4, 0, 59, date.get(Calendar.MINUTE));
        fillColumn(5, 0, 59, date.get(Calendar.SECOND));
        for (int i = 0; i < 2; i++) {
            if (columns[i] != null) {
                columns[i].setOnValueChangedListener((p, o, n) -> fillDays(selectedDay()));
            }
        }
    }

    private void fillColumn(int column, int from, int to, int value) {
        NumberPicker picker = columns[column];
        if (picker == null) {
            return;
        }
        String[] texts = new String[to - from + 1];
        for (int v = from; v <= to; v++) {
            String number = column == 0 ? String.valueOf(v) : String.format(java.util.Locale.US, "%02d", v);
            texts[v - from] = number + LABELS[column];
        }
        setWheelValues(picker, texts, value - from);
    }

    private int selectedYear() {
        return columns[0] != null ? START_YEAR + columns[0].getValue() : date.get(Calendar.YEAR);
    }

    private int selectedMonth() {
        return columns[1] != null ? columns[1].getValue() : date.get(Calendar.MONTH);
    }

    private int selectedDay() {
        return columns[2] != null ? columns[2].getValue() + 1 : date.get(Calendar.DAY_OF_MONTH);
    }

    private int daysInSelectedMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear(), selectedMonth(), 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void fillDays(int day) {
        int max = daysInSelectedMonth();
        fillColumn(2, 1, max, Math.min(day, max));
    }

    private int value(int column, int field, int offset) {
        return columns[column] != null ? columns[column].getValue() + offset : date.get(field);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar result = Calendar.getInstance();
        result.clear();
        result.set(selectedYear(), selectedMonth(), Math.min(selectedDay(), daysInSelectedMonth()),
                value(3, Calendar.HOUR_OF_DAY, 0), value(4, Calendar.MINUTE, 0), value(5, Calendar.SECOND, 0));
        // The view argument is always null in this stub, while the library passes the Confirm view
        // that was clicked.
        mPickerOptions.timeSelectListener.onTimeSelect(result.getTime(), null);
    }
}
