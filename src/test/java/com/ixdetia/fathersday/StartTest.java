/*
 * Starts the splash activity and advances the main looper by the splash delay. It then checks that
 * DashboardActivity is started next and builds it from that very intent. Each screen's visible,
 * non-empty text is printed by a depth-first walk of its view tree.
 */
package com.ixdetia.fathersday;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the app as its launcher does and prints what each screen shows as it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherGoesOnToTheHomeScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        print(splash);
        // idleFor runs tasks posted up to DELAY_MILLIS ahead, whereas a plain idle would leave a
        // delayed start unrun and the next intent null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        print(Robolectric.buildActivity(DashboardActivity.class, next).setup().get());
    }

    /**
     * Prints a "== ClassName" heading and then one line per text found under the window's decor
     * view, in tree order.
     */
    static void print(Activity activity) {
        StringBuilder text = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        collect(activity.getWindow().getDecorView(), text);
        System.out.print(text);
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not visible cuts off its whole subtree, including children that are
        // themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts extend TextView, so their text is collected too, and empty text
        // adds no blank line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
