/*
 * Subclasses supply three mappings: a position to a colour for painting, the current colour to a
 * handle position, and a chosen position to the wheel; onDraw and onTouchEvent call them. Touches
 * store nothing here, so the handle moves only once setColor is called again and the bar redraws.
 */
package sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import colorwheel.ColorWheelView;

/**
 * A horizontal bar from 0 to 1 drawn in shades of its colour; a touch moves the handle and hands
 * the value to the colour wheel.
 */
public abstract class SliderBar extends View {
    /**
     * Must be set for touches to take effect; while it is null, onTouchEvent consumes events and
     * changes nothing.
     */
    public ColorWheelView wheel;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int color = Color.WHITE;
    private boolean showBorder;

    protected SliderBar(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** The bar's colour at position 0..1. */
    protected abstract int shade(float position);

    /** The handle's position for the current colour. */
    protected abstract float position();

    /** Hands a new position to the wheel. */
    protected abstract void onPositionChanged(float position);

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        paint.setStyle(Paint.Style.FILL);
        // Draws one-pixel columns; the last column, x = width - 1, gets (width - 1) / width, so
        // shade(1) itself is never painted.
        for (int x = 0; x < width; x++) {
            paint.setColor(shade(x / (float) width));
            canvas.drawRect(x, 0, x + 1, getHeight(), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(position() * width, getHeight() / 2f, getHeight() / 3f, paint);
        if (showBorder) {
            canvas.drawRect(0, 0, width - 1, getHeight() - 1, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped to 0..1: on a 200-pixel bar, x = 250 gives 1 and x = -10 gives 0.
        float position = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (wheel != null) {
            onPositionChanged(position);
        }
        return true;
    }
}
