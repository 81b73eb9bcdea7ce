// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), written for this project:
// up to three linked wheels (ids options1/options2/options3 in the custom layout); column 2 shows
// options2.get(i1) and column 3 options3.get(i1).get(i2); a null list hides its column.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel1, wheel2, wheel3;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder);
        listener = builder.listener;
        wheel1 = wheel("options1");
        wheel2 = wheel("options2");
        wheel3 = wheel("options3");
        wheel1.setOnItemSelectedListener(i -> {
            fillSecond();
            fillThird();
        });
        if (wheel2 != null) wheel2.setOnItemSelectedListener(i -> fillThird());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options2 = options2Items;
        options3 = options3Items;
        wheel1.setItems(options1Items);
        if (wheel2 != null) wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        if (wheel3 != null) wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillSecond();
        fillThird();
    }

    private static <E> List<E> at(List<List<E>> lists, int i) {
        return lists != null && i < lists.size() ? lists.get(i) : null;
    }

    private void fillSecond() {
        if (wheel2 != null && options2 != null) wheel2.setItems(at(options2, wheel1.getCurrentItem()));
    }

    private void fillThird() {
        if (wheel3 != null && options3 != null && wheel2 != null) {
            wheel3.setItems(at(at(options3, wheel1.getCurrentItem()), wheel2.getCurrentItem()));
        }
    }

    public void setSelectOptions(int option1) {
        wheel1.setCurrentItem(option1);
    }

    /** Hands the current indexes (0 for a hidden column) to the builder's listener. */
    public void returnData() {
        if (listener != null) {
            // Null is passed as the view, where the library passes the clicked view.
            listener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2 == null || options2 == null ? 0 : wheel2.getCurrentItem(),
                    wheel3 == null || options3 == null ? 0 : wheel3.getCurrentItem(), null);
        }
    }
}
