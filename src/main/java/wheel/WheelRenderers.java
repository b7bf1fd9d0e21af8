/*
 * forType picks the dot sizing once, and draw then paints the whole wheel centred on the canvas,
 * with the caller's paint, lightness and alpha shared by every dot.
 */
package wheel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws a colour wheel as rings of dots: the hue follows the angle, the saturation the ring.
 * Type 1 draws every dot the same size; other types grow the dots towards the rim.
 */
public final class WheelRenderers {

    public static Renderer forType(int type) {
        return new Renderer(type == 1);
    }

    public static final class Renderer {
        public final boolean equalDots;

        Renderer(boolean equalDots) {
            this.equalDots = equalDots;
        }

        public void draw(Canvas canvas, float radius, int density, float lightness, int alpha, Paint paint) {
            float cx = canvas.getWidth() / 2f;
            float cy = canvas.getHeight() / 2f;
            // density counts the rings past the centre; radius 100 and density 10 space the rings
            // 10 apart.
            float step = radius / density;
            for (int ring = 0; ring <= density; ring++) {
                float r = ring * step;
                // About one dot per unit of circumference in steps: ring 0 gets one dot at
                // saturation 0, and ring 3 gets 18.
                int dots = Math.max(1, (int) (2 * Math.PI * ring));
                // Growing dots have a diameter of half a step at the centre and one and a half
                // steps at the rim.
                float dotRadius = (equalDots ? step : step * (0.5f + ring / (float) density)) / 2;
                for (int i = 0; i < dots; i++) {
                    double angle = 2 * Math.PI * i / dots;
                    float[] hsv = {(float) Math.toDegrees(angle), ring / (float) density, lightness};
                    paint.setColor(Color.HSVToColor(alpha, hsv));
                    canvas.drawCircle(cx + r * (float) Math.cos(angle), cy + r * (float) Math.sin(angle), dotRadius, paint);
                }
            }
        }
    }
}
