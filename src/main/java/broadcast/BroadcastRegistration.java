/*
 * Manages one broadcast receiver for a filter, registering it while the listening flag is on or
 * the listeners set is non-empty, and unregistering it otherwise. Received intents reach the
 * subclass's onIntentReceived through IntentForwardReceiver.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;

import registration.RegistrationOwner;

public abstract class BroadcastRegistration {
    public final HashSet listeners = new HashSet<>();
    public final IntentFilter filter;

    public final RegistrationOwner listener;

    public IntentForwardReceiver receiver = null;
    public final Context context;

    public volatile boolean listening = false;

    public BroadcastRegistration(RegistrationOwner listener, IntentFilter intentFilter, Context context) {
        this.listener = listener;
        this.filter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context, so the registration does not hold on to a shorter-lived
        // context such as an Activity.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public abstract void onIntentReceived(Intent intent);

    // Keeps the receiver registered exactly while listening is on or listeners exist.
    public final void updateReceiver() {
        // The receiver == null check stops a second registration when updateReceiver runs again
        // while already registered.
        if ((this.listening || !this.listeners.isEmpty()) && this.receiver == null) {
            IntentForwardReceiver newReceiver = this.receiver = new IntentForwardReceiver(this);
            this.context.registerReceiver(newReceiver, this.filter);
        }
        if (!this.listening && this.listeners.isEmpty()) {
            IntentForwardReceiver current = this.receiver;
            if (current != null) {
                this.context.unregisterReceiver(current);
                this.receiver = null;
            }
        }
    }

    /**
     * Synchronized so two toggles cannot both see a null receiver and register twice.
     */
    public final synchronized void setListening(boolean listening) {
        this.listening = listening;
        updateReceiver();
    }
}
