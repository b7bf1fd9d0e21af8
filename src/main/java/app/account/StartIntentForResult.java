/*
 * IntentLauncher that starts its intent for a result through a LifecycleFragment rather than an
 * Activity, always with request code 2; a null intent makes start do nothing.
 */
package app.account;

import android.content.Intent;

public final class StartIntentForResult extends IntentLauncher {
    public final com.google.android.gms.common.api.internal.LifecycleFragment launcher;
    public final Intent intent;
    public final int requestCode;

    public StartIntentForResult(Intent intent, com.google.android.gms.common.api.internal.LifecycleFragment launcher) {
        this.intent = intent;
        this.launcher = launcher;
        this.requestCode = 2;
    }

    @Override
    public final void start() {
        Intent intent = this.intent;
        if (intent != null) {
            this.launcher.startActivityForResult(intent, this.requestCode);
        }
    }
}
