/*
 * IntentLauncher that starts its intent from the given Activity for a result with request code 2,
 * and does nothing when the intent is null.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityForResult extends IntentLauncher {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public StartActivityForResult(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void start() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
