package app.account;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds a GoogleApiClient.OnConnectionFailedListener so it can be passed as ClientCallbacks.ConnectionFailedListener.
 */
public final class ClientConnectionFailedListener implements ClientCallbacks.ConnectionFailedListener {
    public final GoogleApiClient.OnConnectionFailedListener listener;

    public ClientConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        this.listener = listener;
    }
}
