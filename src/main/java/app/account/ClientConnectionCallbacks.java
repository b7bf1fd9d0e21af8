package app.account;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds a GoogleApiClient.ConnectionCallbacks so it can be passed as ClientCallbacks.ConnectionCallbacks.
 */
public final class ClientConnectionCallbacks implements ClientCallbacks.ConnectionCallbacks {
    public final GoogleApiClient.ConnectionCallbacks callback;

    public ClientConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callback) {
        this.callback = callback;
    }
}
