/*
 * Connects the dialog's positive button to a SelectionListener. The colour is read from the wheel
 * at click time, so it includes any lightness and alpha changes made before OK is pressed.
 */
package colordialog;

import android.content.DialogInterface;

import colorwheel.ColorWheelView;

/**
 * The picker's OK button: hands the wheel's selected colour to the callback.
 */
public final class ColorConfirmListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final ColorWheelView.SelectionListener callback;

    public ColorConfirmListener(ColorDialogBuilder builder, ColorWheelView.SelectionListener callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onColorSelected(builder.pickerView.getSelectedColor());
    }
}
