package app.account;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds a GoogleApiClient.c_2 so it can be passed as ClientCallbacks.ConnectionFailedListener.
 */
public final class ClientConnectionFailedListener implements ClientCallbacks.ConnectionFailedListener {
    public final GoogleApiClient.c_2 listener;

    public ClientConnectionFailedListener(GoogleApiClient.c_2 listener) {
        this.listener = listener;
    }
}
