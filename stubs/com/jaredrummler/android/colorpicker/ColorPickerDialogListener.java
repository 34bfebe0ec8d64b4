// Stand-in for the colour picker's com.jaredrummler.android.colorpicker.ColorPickerDialogListener (served only as an AAR): told by ColorPickerDialog of the chosen colour.
package com.jaredrummler.android.colorpicker;

public interface ColorPickerDialogListener {
    void onColorSelected(int dialogId, int color);

    void onDialogDismissed(int dialogId);
}
