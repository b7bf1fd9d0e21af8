/*
 * BroadcastReceiver that hands every received intent to its owning BroadcastRegistration's
 * onIntentReceived; the Context argument is not used.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class IntentForwardReceiver extends BroadcastReceiver {

    public final BroadcastRegistration owner;

    public IntentForwardReceiver(BroadcastRegistration broadcastRegistration) {
        this.owner = broadcastRegistration;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.onIntentReceived(intent);
    }
}
