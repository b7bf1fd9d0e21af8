/*
 * Holds two empty callback interfaces; the private constructor keeps the holder itself from being
 * instantiated.
 */
package app.account;

/**
 * The callback types a BaseServiceClient is given.
 */
public final class ClientCallbacks {
    private ClientCallbacks() {
    }

    public interface ConnectionCallbacks {
    }

    public interface ConnectionFailedListener {
    }
}
