// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind), written for this project.
package com.contrarywind.interfaces;

/** An item a WheelView shows by this text instead of toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
