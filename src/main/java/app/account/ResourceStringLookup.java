/*
 * Finds string resources by name at runtime in the package that owns a known string resource,
 * returning null when the name has no match.
 */
package app.account;

import android.content.Context;
import android.content.res.Resources;

import com.applovin.sdk.R;

import javax.annotation.Nullable;

import checks.Checks;

public final class ResourceStringLookup {
    public final Resources resources;
    public final String packageName;

    public ResourceStringLookup(Context context) {
        Checks.checkNotNull(context);
        this.resources = context.getResources();
        this.packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    @Nullable
    public final String getStringByName(String str) {
        Resources resources = this.resources;
        int identifier = resources.getIdentifier(str, "string", this.packageName);
        // getIdentifier yields 0 for an unknown name, so a misspelt key, for example, returns null
        // instead of throwing.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }
}
