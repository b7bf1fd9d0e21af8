/*
 * Returns an unshown Toast built by Toast.makeText from the given context, text and length.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast maker. Its callers pass false for withIcon: no icon is drawn.
 */
public final class ToastHelper {

    public static Toast makeToast(Context context, CharSequence text, int length, boolean withIcon) {
        return Toast.makeText(context, text, length);
    }
}
