/*
 * Receives MediaScannerConnection scan-finished callbacks and branches on a mode fixed at
 * construction. Neither branch uses the scanned path or the content Uri it is given.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixdetia.fathersday.FullViewStatusActivity;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Mode 0 takes the first branch. Every other value takes default, which returns at once.
     */
    public final int mode;

    public MediaScanCompletedListener(int mode) {
        this.mode = mode;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    int savedCount = FullViewStatusActivity.savedCount;
                    return;
                }
            default:
                return;
        }
    }
}
