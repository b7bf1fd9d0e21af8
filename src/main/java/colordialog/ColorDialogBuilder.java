/*
 * Builds the picker's view tree once, in the constructor: a vertical container holding the wheel,
 * set as the dialog's view. The slider fields stay null until the caller assigns them.
 */
package colordialog;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import colorwheel.ColorWheelView;
import sliders.AlphaBar;
import sliders.LightnessBar;

/**
 * Holds the parts of the colour picker dialog: the dialog builder, a container with the colour
 * wheel (the caller adds the sliders) and the initial colours.
 */
public final class ColorDialogBuilder {
    public final AlertDialog.Builder dialogBuilder;
    /**
     * Five slots, each null until set.
     */
    public final Integer[] initialColors = new Integer[5];
    public final ColorWheelView pickerView;
    public final LinearLayout pickerContainer;
    public LightnessBar lightnessSlider;
    public AlphaBar alphaSlider;

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        pickerView = new ColorWheelView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the wheel spans the container's width
        // and takes the height it measures, which it makes equal to that width.
        pickerContainer.addView(pickerView, new LinearLayout.LayoutParams(-1, -2));
        dialogBuilder.setView(pickerContainer);
    }

    public static int dimensionPx(int id, Context context) {
        return context.getResources().getDimensionPixelSize(id);
    }
}
