// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), written for this project:
// wheels year/month/day/hour/min/second (ids in the custom layout, inside "timepicker"), shown per
// setType, starting at setDate and kept inside setRangDate.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start, end;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder);
        listener = builder.listener;
        start = builder.startDate != null ? builder.startDate : at(1900, 0, 1, 0, 0, 0);
        end = builder.endDate != null ? builder.endDate : at(2100, 11, 31, 23, 59, 59);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        if (builder.bgColor != null) {
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View box = id == 0 ? null : content.findViewById(id);
            if (box != null) box.setBackgroundColor(builder.bgColor);
        }
        // Only the year column follows the range; month, day and time columns always span their
        // full values and returnData clamps the result, whereas the library trims each column at
        // the ends of the range.
        int[] firsts = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] lasts = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(NAMES[i]);
            wheels[i].setItems(range(firsts[i], lasts[i]));
            wheels[i].setLabel(builder.labels[i]);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            if (i == 2) fillDays();
            wheels[i].setCurrentItem(values[i] - firsts[i]);
        }
        wheels[0].setOnItemSelectedListener(i -> fillDays());
        wheels[1].setOnItemSelectedListener(i -> fillDays());
    }

    private static Calendar at(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, mo, d, h, mi, s);
        return c;
    }

    private static List<Integer> range(int first, int last) {
        List<Integer> list = new ArrayList<>();
        for (int i = first; i <= last; i++) list.add(i);
        return list;
    }

    /** The day column holds as many days as the chosen month has. */
    private void fillDays() {
        Calendar c = at(start.get(Calendar.YEAR) + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1, 0, 0, 0);
        wheels[2].setItems(range(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Hands the chosen time, kept inside the range, to the builder's listener. */
    public void returnData() {
        Calendar c = at(start.get(Calendar.YEAR) + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem() + 1, wheels[3].getCurrentItem(), wheels[4].getCurrentItem(),
                wheels[5].getCurrentItem());
        c.set(Calendar.MILLISECOND, 0);
        if (c.before(start)) c = start;
        if (c.after(end)) c = end;
        // Null is passed as the view, unlike the library, which passes the clicked view.
        if (listener != null) listener.onTimeSelect(c.getTime(), null);
    }
}
