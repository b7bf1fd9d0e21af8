/*
 * Handles taps in the status editor by a number fixed at construction. Number 0 runs the
 * activity's prepareEdit and then applyEdit, and 1 shows a color picker whose ok button sets the
 * status text color. Number 2 aligns the text to the start edge, and 3, 4 and any other number
 * each load one font. The picker is assembled by hand from a ColorDialogBuilder: the wheel is set
 * up first, then a lightness bar and an alpha bar are added to its container and bound to the
 * wheel, and only then is the dialog created and shown.
 */
package app.listeners;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;

import colordialog.ColorConfirmListener;
import colordialog.ColorDialogBuilder;
import colorwheel.ColorWheelView;
import fonts.FontLoader;
import sliders.AlphaBar;
import sliders.LightnessBar;
import wheel.WheelRenderers;

public final class StatusEditStyleListener implements View.OnClickListener {
    public final int action;
    public final StatusEditActivity activity;

    public StatusEditStyleListener(StatusEditActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StatusEditActivity activity;
        switch (action) {
            case 0:
                activity = this.activity;
                activity.prepareEdit();
                activity.applyEdit();
                return;
            case 1:
                activity = this.activity;
                ColorDialogBuilder colourPicker = new ColorDialogBuilder(activity);
                AlertDialog.Builder alertController = colourPicker.dialogBuilder;
                alertController.setTitle("Choose color");
                Integer[] initialColors = colourPicker.initialColors;
                // Only slot 0 is set here, to the app's primary color; the wheel and both sliders
                // start from the slot that the loops below pick.
                initialColors[0] = Integer.valueOf(ContextCompat.getColor(activity, R.color.colorPrimary));
                ColorWheelView colorPickerView = colourPicker.pickerView;
                colorPickerView.setDensity(10);
                colorPickerView.setRenderer(WheelRenderers.forType(1));
                ColorSelectionListener selectionListener = new ColorSelectionListener();
                colorPickerView.selectionListeners.add(selectionListener);
                // This callback is handed to ColorConfirmListener, which the ok button uses, and
                // it writes the color it receives into the status text.
                ColorWheelView.SelectionListener listener = color -> this.activity.statusText.setTextColor(color);
                ColorConfirmListener listener2 = new ColorConfirmListener(colourPicker, listener);
                alertController.setPositiveButton("ok", listener2);
                NoOpDialogListener listener3 = new NoOpDialogListener();
                alertController.setNegativeButton("cancel", listener3);
                Context context = alertController.getContext();
                // start index: half the number of leading non-null initial colors
                Integer selection = 0;
                int count = 0;
                // The index is updated on each step, so it ends as half the count of leading
                // non-null slots, rounded down. With only slot 0 filled, count reaches 1 and the
                // index is 0; with three filled, count 3 gives 1.
                while (count < initialColors.length && initialColors[count] != null) {
                    count++;
                    selection = count / 2;
                }
                int selectedIndex = selection;
                colorPickerView.colors = initialColors;
                colorPickerView.selectedIndex = selectedIndex;
                Integer selectedColor = initialColors[selectedIndex];
                // The chosen slot seeds the wheel's color, and a null slot would fall back to -1.
                colorPickerView.setColor(selectedColor == null ? -1 : selectedColor, true);
                colorPickerView.setShowBorder(true);
                // Each slider is made with the dialog's context and given full width and the
                // default slider height in pixels. It is then added to the picker container and
                // bound to the wheel.
                LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(-1,
                        ColorDialogBuilder.dimensionPx(R.dimen.default_slider_height, context));
                (colourPicker.lightnessSlider = new LightnessBar(context)).setLayoutParams(lightnessParams);
                ViewGroup pickerContainer = colourPicker.pickerContainer;
                pickerContainer.addView(colourPicker.lightnessSlider);
                colorPickerView.setLightnessSlider(colourPicker.lightnessSlider);
                LightnessBar lightnessSlider = colourPicker.lightnessSlider;
                Integer lightnessSelection = 0;
                count = 0;
                // The same scan is repeated for each slider, so the lightness and alpha bars start
                // on the same slot as the wheel.
                while (count < initialColors.length && initialColors[count] != null) {
                    count++;
                    lightnessSelection = count / 2;
                }
                lightnessSlider.setColor(lightnessSelection == null ? -1 : initialColors[lightnessSelection.intValue()].intValue());
                colourPicker.lightnessSlider.setShowBorder(true);
                LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(-1,
                        ColorDialogBuilder.dimensionPx(R.dimen.default_slider_height, context));
                (colourPicker.alphaSlider = new AlphaBar(context)).setLayoutParams(alphaParams);
                pickerContainer.addView(colourPicker.alphaSlider);
                colorPickerView.setAlphaSlider(colourPicker.alphaSlider);
                AlphaBar alphaSlider = colourPicker.alphaSlider;
                Integer alphaSelection = 0;
                count = 0;
                while (count < initialColors.length && initialColors[count] != null) {
                    count++;
                    alphaSelection = count / 2;
                }
                alphaSlider.setColor(alphaSelection != null ? initialColors[alphaSelection.intValue()].intValue() : -1);
                colourPicker.alphaSlider.setShowBorder(true);
                // The dialog is built only after the wheel and both sliders are in place.
                colourPicker.dialogBuilder.create().show();
                return;
            case 2:
                // START follows the text direction: it means
                // left for left-to-right text and right for right-to-left text.
                this.activity.statusText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                return;
            case 3:
                this.activity.statusText.setTypeface(FontLoader.getFont(R.font.sarpanch, this.activity));
                return;
            case 4:
                this.activity.statusText.setTypeface(FontLoader.getFont(R.font.halant, this.activity));
                return;
            default:
                // Any number other than 0 to 4 lands here and loads rozhaone.
                this.activity.statusText.setTypeface(FontLoader.getFont(R.font.rozhaone, this.activity));
        }
    }
}
