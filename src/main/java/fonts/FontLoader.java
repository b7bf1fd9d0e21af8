/*
 * Wraps ResourcesCompat.getFont with the font resource id as the first argument and returns
 * whatever that call gives for the id and context.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource as a Typeface.
 */
public final class FontLoader {

    public static Typeface getFont(int id, Context context) {
        return ResourcesCompat.getFont(context, id);
    }
}
