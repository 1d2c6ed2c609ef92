// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served):
// an options picker of one to three linked columns (the second column's rows depend on the first row chosen,
// the third on the first two); Confirm reports the chosen row of each column.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private int option1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        option1 = pickerOptions.option1;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2Items != null ? addWheel() : null;
        wheel3 = options3Items != null ? addWheel() : null;
        setWheelValues(wheel1, texts(options1Items), option1);
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> fillWheel2(0, 0));
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((p, oldVal, newVal) -> fillWheel3(0));
        }
        fillWheel2(0, 0);
    }

    /** Selects the first column's row. */
    public void setSelectOptions(int option1) {
        this.option1 = option1;
        if (wheel1 != null) {
            setWheelValues(wheel1, texts(options1Items), option1);
            fillWheel2(0, 0);
        }
    }

    private void fillWheel2(int index2, int index3) {
        if (wheel2 == null) {
            return;
        }
        setWheelValues(wheel2, texts(childAt(options2Items, wheel1.getValue())), index2);
        fillWheel3(index3);
    }

    private void fillWheel3(int index3) {
        if (wheel3 == null) {
            return;
        }
        List<List<T>> level3 = childAt(options3Items, wheel1.getValue());
        setWheelValues(wheel3, texts(childAt(level3, wheel2.getValue())), index3);
    }

    private static <E> E childAt(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(items.get(i));
        }
        return texts;
    }

    /** The row text of an item: its getPickerViewText() when it has one, else toString(). */
    private static String text(Object item) {
        // Any public getPickerViewText() is found by reflection here, while the library calls it
        // only on items that implement its IPickerViewData interface and uses toString() for the
        // others.
        if (item == null) {
            return "";
        }
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            Object value = m.invoke(item);
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener == null || wheel1 == null) {
            return;
        }
        // The view argument is always null in this stub, while the library passes the Confirm view
        // that was clicked.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), null);
    }
}
