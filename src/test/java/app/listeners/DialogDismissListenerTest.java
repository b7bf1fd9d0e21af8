/*
 * Checks that DialogDismissListener dismisses the dialog for option 0 and cancels it otherwise,
 * and that the no-op listeners leave a shown dialog open.
 */
package app.listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogDismissListenerTest {

    @Test
    public void dismissesOnZeroAndCancelsOtherwise() {
        Application app = RuntimeEnvironment.getApplication();
        boolean[] cancelled = new boolean[2];
        for (int option = 0; option < 2; option++) {
            AlertDialog dialog = new AlertDialog.Builder(app).setMessage("m").create();
            // A copy of option, since the lambda needs an effectively final variable.
            int index = option;
            dialog.setOnCancelListener(d -> cancelled[index] = true);
            dialog.show();
            // Either way the dialog closes; only a cancel fires the cancel listener.
            new DialogDismissListener(option).onClick(dialog, 0);
            assertFalse(dialog.isShowing());
        }
        // Cancel listeners arrive through a message on the main looper, so the looper is idled
        // before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled[0]);
        assertTrue(cancelled[1]);
    }

    @Test
    public void noOpListenersChangeNothing() {
        AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication()).setMessage("m").create();
        dialog.show();
        new NoOpDialogListener().onClick(dialog, 0);
        new NoOpCallback().onAction();
        new MediaScanListener().onScanCompleted("/x.png", null);
        assertTrue(dialog.isShowing());
    }
}
