/*
 * Checks each control of StatusEditActivity by clicking it, or the dialog it opens, and reading
 * back the status text or background. Every test starts with a Glide whose global listener records
 * the model and drawable of each finished load, which pick polls for because loads complete off
 * the main looper. Dialogs are reached through ShadowDialog.getLatestDialog after idling the
 * looper. Cards are found by building resource names such as font_3 or gradient_12 and resolving
 * them with getIdentifier.
 */
package com.ixdetia.fathersday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import colorwheel.ColorWheelView;
import fonts.FontLoader;
import sliders.AlphaBar;
import sliders.LightnessBar;

@RunWith(RobolectricTestRunner.class)
public class StatusEditActivityTest {
    /**
     * A fresh editor for each test, opened with the status text "Happy Father's Day".
     */
    private StatusEditActivity a;
    /**
     * The model of the latest successful Glide load, compared with drawable resource ids for
     * gradients and bundled backgrounds.
     */
    private Object model;
    /**
     * Drawable of the latest successful Glide load; pick nulls it first so that a non-null value
     * means a new load has finished.
     */
    private Drawable loaded;

    @Before
    public void setUp() {
        // Both callbacks return false, so Glide still delivers the resource to its target and the
        // background is set as usual.
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            public boolean onLoadFailed(GlideException e, Object m, Target<Object> t, boolean first) { return false; }
            public boolean onResourceReady(Object r, Object m, Target<Object> t, DataSource s, boolean first) { model = m; loaded = (Drawable) r; return false; }
        }));
        a = Robolectric.buildActivity(StatusEditActivity.class, new Intent().putExtra("statusText", "Happy Father's Day")).setup().get();
    }

    /**
     * Tearing Glide down lets the next test's setUp start from a new instance with its own
     * listener.
     */
    @After
    public void tearDown() { Glide.tearDown(); }

    private void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Clicks a toolbar button, idles so the dialog is shown, and returns the most recently created
     * dialog.
     */
    private Dialog open(int button) { a.findViewById(button).performClick(); idle(); return ShadowDialog.getLatestDialog(); }

    /**
     * getIdentifier returns 0 for a name with no resource, so a wrong card name shows up as a
     * missing view.
     */
    private int id(String name) { return a.getResources().getIdentifier(name, "id", a.getPackageName()); }

    private int res(String type, String name) { return a.getResources().getIdentifier(name, type, a.getPackageName()); }

    /**
     * Polls up to 2000 times, 2 ms apart, for the click's load to finish. The editor's background
     * must then be the very drawable Glide delivered, and the dialog must have closed.
     */
    private void pick(Dialog d, int card) throws InterruptedException {
        loaded = null;
        d.findViewById(card).performClick();
        for (int i = 0; i < 2000 && loaded == null; i++) { Thread.sleep(2); idle(); }
        assertSame(loaded, a.backgroundImage.getDrawable());
        assertFalse(d.isShowing());
    }

    /**
     * Depth-first search that can return the view itself, gives the first match in child order,
     * and returns null if nothing matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Sends only an ACTION_DOWN at time 0; the wheel and the bars are expected to take their value
     * from that one event.
     */
    private static void touch(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * Save copies the dialog's text into the status, and Cancel closes the dialog without copying.
     * Reopening starts from the saved text, not from the last typed one.
     */
    @Test
    public void editTextSavesIntoStatusTextAndCancelKeepsIt() {
        assertEquals("Happy Father's Day", a.statusText.getText().toString());
        Dialog d = open(R.id.editText);
        EditText input = d.findViewById(R.id.editInput);
        assertEquals("Happy Father's Day", input.getText().toString());
        input.setText("Love you, Dad");
        d.findViewById(R.id.saveBtn).performClick();
        assertEquals("Love you, Dad", a.statusText.getText().toString());
        assertFalse(d.isShowing());
        d = open(R.id.editText);
        input = d.findViewById(R.id.editInput);
        assertEquals("Love you, Dad", input.getText().toString());
        input.setText("Discarded");
        d.findViewById(R.id.cancelBtn).performClick();
        assertFalse(d.isShowing());
        assertEquals("Love you, Dad", a.statusText.getText().toString());
    }

    @Test
    public void eachFontCardSetsItsFont() {
        String[] fonts = {"tillana", "poppins", "halant", "amita", "rajdhani", "modak", "laila", "rozhaone", "kalam",
                "gotu", "arya", "biryani", "ranga", "sarpanch", "yatraone", "eczar", "teko"};
        Dialog d = open(R.id.font);
        assertEquals(View.VISIBLE, d.findViewById(R.id.fonts).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.fontStyle).getVisibility());
        // Identity-based, so 17 entries proves the 17 cards give 17 distinct Typeface objects, not
        // merely unequal ones.
        Set<Typeface> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = 0; i < fonts.length; i++) {
            d.findViewById(id("font_" + (i + 1))).performClick();
            // assertSame passes only if FontLoader.getFont returns the same Typeface object that
            // the card put on the status text.
            Typeface expected = FontLoader.getFont(res("font", fonts[i]), a);
            assertSame(fonts[i], expected, a.statusText.getTypeface());
            seen.add(expected);
        }
        assertEquals(17, seen.size());
    }

    @Test
    public void styleCardsSetNormalBoldItalicAndBoldItalic() {
        Dialog d = open(R.id.style);
        assertEquals(View.VISIBLE, d.findViewById(R.id.fontStyle).getVisibility());
        // Normal is tried again after bold-italic to show that it clears both flags, not only the
        // last one set.
        int[][] cards = {{R.id.boldFt, Typeface.BOLD}, {R.id.normalFt, Typeface.NORMAL}, {R.id.italicFt, Typeface.ITALIC},
                {R.id.boldItalicFt, Typeface.BOLD_ITALIC}, {R.id.normalFt, Typeface.NORMAL}};
        for (int[] card : cards) {
            d.findViewById(card[0]).performClick();
            assertEquals(card[1], a.statusText.getTypeface().getStyle());
        }
    }

    @Test
    public void alignmentCardsSetGravity() {
        Dialog d = open(R.id.align);
        assertEquals(View.VISIBLE, d.findViewById(R.id.textAlign).getVisibility());
        d.findViewById(R.id.leftAlign).performClick();
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, a.statusText.getGravity());
        d.findViewById(R.id.rightAlign).performClick();
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, a.statusText.getGravity());
        d.findViewById(R.id.centerAlign).performClick();
        assertEquals(Gravity.CENTER, a.statusText.getGravity());
    }

    @Test
    public void seekBarSetsTextSize() {
        SeekBar seekBar = open(R.id.size).findViewById(R.id.seekBar);
        seekBar.setProgress(40);
        // The slider's progress is taken as sp; at 40 the expected size is 40 sp turned into
        // pixels with the display metrics, within 0.01.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, a.getResources().getDisplayMetrics());
        assertEquals(px, a.statusText.getTextSize(), 0.01f);
    }

    @Test
    public void colourWheelOkSetsTheTextColour() {
        AlertDialog d = (AlertDialog) open(R.id.color);
        View root = d.getWindow().getDecorView();
        ColorWheelView wheel = find(root, ColorWheelView.class);
        // Touches the wheel's right edge at mid-height and pushes lightness and alpha to their
        // right ends. The text stays white until OK is pressed, after which the test expects
        // Color.RED.
        touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        View lightness = find(root, LightnessBar.class), alpha = find(root, AlphaBar.class);
        touch(lightness, lightness.getWidth(), 1);
        touch(alpha, alpha.getWidth(), 1);
        assertEquals(Color.WHITE, a.statusText.getCurrentTextColor());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, a.statusText.getCurrentTextColor());
        assertFalse(d.isShowing());
    }

    /**
     * Pressing OK without touching anything must apply colorPrimary, the colour the wheel starts
     * on.
     */
    @Test
    public void colourWheelOpensOnThePrimaryColour() {
        AlertDialog d = (AlertDialog) open(R.id.color);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ContextCompat.getColor(a, R.color.colorPrimary), a.statusText.getCurrentTextColor());
    }

    @Test
    public void eachBackgroundCardShowsItsColourOrGradient() throws InterruptedException {
        // Cards 1 to 50 are solid_1 to solid_50, and 51 to 70 are gradient_1 to gradient_20. The
        // overlay is made visible first so the GONE check proves that each card hides it.
        for (int i = 1; i <= 70; i++) {
            a.overlayView.setVisibility(View.VISIBLE);
            pick(open(R.id.background), id(i <= 50 ? "solid_" + i : "gradient_" + (i - 50)));
            assertEquals(View.GONE, a.overlayView.getVisibility());
            if (i <= 50) {
                int colour = ContextCompat.getColor(a, res("color", "color_" + i));
                // A solid card gives a ColorDrawable of color_i, while a gradient is checked by
                // the resource id Glide loaded.
                assertEquals("solid_" + i, colour, ((ColorDrawable) a.backgroundImage.getDrawable()).getColor());
            } else {
                assertEquals("gradient_" + (i - 50), res("drawable", "gradient_" + (i - 50)), model);
            }
        }
    }

    @Test
    public void galleryButtonOpensBundledBackgroundsWhichShowTheirImageUnderTheOverlay() throws InterruptedException {
        // For each listed bundled background, the image dialog's left "Gallery" button opens the
        // chooser. The card's drawable is loaded into the background with the overlay shown.
        for (int i : new int[]{1, 2, 3, 4, 5, 6, 8, 9, 10}) {
            Dialog choice = open(R.id.images);
            assertEquals("Gallery", ((TextView) choice.findViewById(R.id.dialogLeftButton)).getText().toString());
            choice.findViewById(R.id.dialogLeftButton).performClick();
            assertFalse(choice.isShowing());
            Dialog chooser = ShadowDialog.getLatestDialog();
            assertTrue(chooser.isShowing());
            pick(chooser, id("bg_" + i));
            assertEquals("bg_" + i, res("drawable", "bg_" + i), model);
            assertEquals(View.VISIBLE, a.overlayView.getVisibility());
        }
        open(R.id.images).findViewById(R.id.dialogLeftButton).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        Drawable shown = a.backgroundImage.getDrawable();
        // The chooser's close button dismisses it and leaves the current background drawable in
        // place.
        chooser.findViewById(R.id.closeButton).performClick();
        assertFalse(chooser.isShowing());
        assertSame(shown, a.backgroundImage.getDrawable());
    }

    @Test
    public void applySavesTheCardAsAnImageOrToastsTheFailure() throws Exception {
        // The save folder is the app-named folder under public Pictures; a plain file is created
        // at that path, and the test expects the failure toast.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), a.getString(R.string.app_name));
        folder.getParentFile().mkdirs();
        try {
            assertTrue(folder.createNewFile());
            a.findViewById(R.id.apply).performClick();
            assertEquals("Oops! Image could not be saved, Please try!", ShadowToast.getTextOfLatestToast());
        } finally {
            folder.delete();
        }
        // With the blocking file removed, apply must report success and leave exactly one .png in
        // the folder.
        a.findViewById(R.id.apply).performClick();
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder.listFiles((dir, name) -> name.endsWith(".png")).length);
    }

    @Test
    public void backButtonAsksBeforeLeavingForMain() {
        a.findViewById(R.id.menu).performClick();
        assertTrue(a.exitDialog.isShowing());
        // The left button only dismisses the exit dialog, while the right one starts MainActivity
        // and finishes the editor.
        a.exitDialog.findViewById(R.id.dialogLeftButton).performClick();
        assertFalse(a.exitDialog.isShowing());
        assertFalse(a.isFinishing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.menu).performClick();
        a.exitDialog.findViewById(R.id.dialogRightButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertFalse(a.exitDialog.isShowing());
    }
}
