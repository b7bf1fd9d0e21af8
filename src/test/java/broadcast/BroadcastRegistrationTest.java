/*
 * Drives one BroadcastRegistration through its states and counts the intents it forwards. The
 * receiver is registered while listening or while listeners remain, and dropped once neither
 * holds.
 */
package broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registration.RegistrationOwner;

@RunWith(RobolectricTestRunner.class)
public class BroadcastRegistrationTest {

    @Test
    public void registersWhileListeningOrListenedToAndForwards() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        BroadcastRegistration registration = new BroadcastRegistration(new RegistrationOwner() {
        }, new IntentFilter("test.PING"), app) {
            @Override
            public void onIntentReceived(Intent intent) {
                received.add(intent.getStringExtra("n"));
            }
        };
        Runnable ping = () -> {
            // Each ping carries "p" plus the count so far, so the first delivered ping reads p0;
            // idling the main looper delivers it.
            app.sendBroadcast(new Intent("test.PING").putExtra("n", "p" + received.size()));
            shadowOf(Looper.getMainLooper()).idle();
        };
        ping.run();
        assertEquals(0, received.size());

        registration.setListening(true);
        // Calling it twice still leaves exactly one registered receiver.
        registration.setListening(true);
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("test.PING")).size());
        ping.run();
        assertEquals(List.of("p0"), received);

        // A listener keeps the receiver alive after listening stops, so the next ping is still
        // forwarded.
        registration.listeners.add("listener");
        registration.setListening(false);
        assertNotNull(registration.receiver);
        ping.run();
        assertEquals(2, received.size());

        registration.listeners.clear();
        // With no listeners and no listening, updateReceiver unregisters and clears receiver, and
        // later pings go unheard.
        registration.updateReceiver();
        assertNull(registration.receiver);
        ping.run();
        assertEquals(2, received.size());
    }
}
