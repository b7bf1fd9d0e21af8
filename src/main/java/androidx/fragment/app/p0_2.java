/*
 * Finishes a background pick. The colour resource id is resolved through ContextCompat to a packed
 * ARGB int and set as the image view's background, and only then is the picker dialog dismissed.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * The app's own helper that R8 outlined under this library package name: the last step of every
 * background pick.
 */
public final class p0_2 {

    /** Applies the colour to the background image and dismisses the dialog. */
    public static void m(Context context, int colorRes, ImageView backgroundImage, Dialog dialog) {
        backgroundImage.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        dialog.dismiss();
    }
}
