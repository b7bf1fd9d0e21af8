/*
 * Implements the wheel's listener with an empty method, so every live selection made while
 * dragging is ignored.
 */
package app.listeners;

import colorwheel.ColorWheelView;

/**
 * Selection listener of the colour wheel: a selection needs no follow-up, the dialog's OK button
 * applies the colour.
 */
public final class ColorSelectionListener implements ColorWheelView.SelectionListener {
    @Override
    public void onColorSelected(int color) {
    }
}
