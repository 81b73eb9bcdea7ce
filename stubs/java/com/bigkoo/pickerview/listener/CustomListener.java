// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the inflated custom layout, before the picker fills its wheels. */
    void customLayout(View v);
}
