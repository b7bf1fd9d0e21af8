/*
 * Shows and sets the HSV value of the colour, keeping its hue and saturation, and hands the chosen
 * value to the wheel.
 */
package sliders;

import android.content.Context;
import android.graphics.Color;

/**
 * Slider for the lightness (HSV value) of the wheel's colour, from black to the full colour.
 */
public final class LightnessBar extends SliderBar {

    public LightnessBar(Context context) {
        super(context);
    }

    @Override
    protected int shade(float position) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // For a black colour, colorToHSV yields hue and saturation 0, so the bar runs from black
        // to white.
        hsv[2] = position;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected float position() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected void onPositionChanged(float position) {
        wheel.setLightness(position);
    }
}
