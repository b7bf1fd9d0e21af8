/*
 * Keeps the current colour as HSV plus a separate alpha. Touches set hue and saturation, and the
 * linked sliders set value and alpha. Every change goes through onSelectionChanged, which pushes
 * the new colour to both sliders and all listeners before redrawing. Each linked slider also holds
 * a reference back to the wheel.
 */
package colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sliders.AlphaBar;
import sliders.LightnessBar;
import wheel.WheelRenderers;

/**
 * A colour wheel: a touch picks hue (angle) and saturation (distance from the centre, in density
 * steps); the lightness and alpha sliders set the rest of the selected colour.
 */
public class ColorWheelView extends View {
    public interface SelectionListener {
        void onColorSelected(int color);
    }

    public final List<SelectionListener> selectionListeners = new ArrayList<>();
    public Integer[] colors;
    public int selectedIndex;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at hue 0, saturation 0 and value 1, with alpha 255, so the first selected colour is
     * opaque white.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    /**
     * Number of saturation steps from centre to rim; a touch snaps saturation to a multiple of
     * 1/density.
     */
    private int density = 10;
    private boolean showBorder;
    private WheelRenderers.Renderer renderer = WheelRenderers.forType(1);
    private LightnessBar lightnessSlider;
    private AlphaBar alphaSlider;

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setRenderer(WheelRenderers.Renderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessBar slider) {
        lightnessSlider = slider;
        slider.wheel = this;
    }

    public void setAlphaSlider(AlphaBar slider) {
        alphaSlider = slider;
        slider.wheel = this;
    }

    /**
     * With notify false only the wheel redraws and the sliders and listeners are not told, so a
     * caller can set the colour silently.
     */
    public void setColor(int color, boolean notify) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        if (notify) {
            onSelectionChanged();
        } else {
            invalidate();
        }
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        onSelectionChanged();
    }

    public void setAlphaValue(int alpha) {
        this.alpha = alpha;
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        int color = getSelectedColor();
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        for (SelectionListener listener : selectionListeners) {
            listener.onColorSelected(color);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On a 400 by 400 view the radius is 400 / 2 * 0.9 = 180, which leaves a margin for the
        // border.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        paint.setStyle(Paint.Style.FILL);
        renderer.draw(canvas, radius, density, hsv[2], alpha, paint);
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            // The border sits one step outside the wheel: with density 10 that is 180 + 180 / 10 =
            // 198 px.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius + radius / density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        // Distance is scaled to steps and capped. With radius 180 and density 10, a touch 90 px
        // out gives round(5.0) = 5, which is saturation 0.5, and any touch past the rim gives 10.
        int ring = Math.min(density, Math.round((float) Math.hypot(dx, dy) / radius * density));
        // atan2 gives -180 to 180 degrees, and adding 360 then taking the remainder maps that into
        // 0 up to 360; a touch straight above the centre, at -90, becomes hue 270.
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = ring / (float) density;
        onSelectionChanged();
        // Returning true for every event keeps move events coming, so dragging updates the colour
        // continuously.
        return true;
    }
}
