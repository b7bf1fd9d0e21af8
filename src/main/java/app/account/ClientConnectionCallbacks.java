package app.account;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds a GoogleApiClient.b_2 so it can be passed as ClientCallbacks.ConnectionCallbacks.
 */
public final class ClientConnectionCallbacks implements ClientCallbacks.ConnectionCallbacks {
    public final GoogleApiClient.b_2 callback;

    public ClientConnectionCallbacks(GoogleApiClient.b_2 callback) {
        this.callback = callback;
    }
}
