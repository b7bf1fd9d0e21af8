/*
 * Maps the bar position to the colour's alpha byte, keeping its RGB, and sends the chosen alpha
 * back to the wheel.
 */
package sliders;

import android.content.Context;
import android.graphics.Color;

/**
 * Slider for the alpha of the wheel's colour, from transparent to opaque.
 */
public final class AlphaBar extends SliderBar {

    public AlphaBar(Context context) {
        super(context);
    }

    @Override
    protected int shade(float position) {
        // Position 0.5 rounds 127.5 to 128, giving alpha 0x80.
        return (Math.round(position * 255) << 24) | (color & 0xFFFFFF);
    }

    @Override
    protected float position() {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected void onPositionChanged(float position) {
        wheel.setAlphaValue(Math.round(position * 255));
    }
}
