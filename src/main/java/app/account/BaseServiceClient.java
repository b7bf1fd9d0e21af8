/*
 * Keeps the context, looper, callbacks and client name given at construction, all final. Each
 * subclass supplies the service-specific parts: the minimum APK version, the service's start
 * action and descriptor, turning a bound IBinder into T, and release.
 */
package app.account;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * A client of a bound service whose binder is turned into T by createServiceInterface.
 */
public abstract class BaseServiceClient<T extends IInterface> {
    public final Context context;
    public final Looper looper;
    public final ClientCallbacks.ConnectionCallbacks connectionCallbacks;
    public final ClientCallbacks.ConnectionFailedListener connectionFailedListener;
    public final String clientName;

    protected BaseServiceClient(Context context, Looper looper, ClientCallbacks.ConnectionCallbacks connectionCallbacks,
            ClientCallbacks.ConnectionFailedListener connectionFailedListener, String clientName) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.clientName = clientName;
    }

    public abstract int getMinApkVersion();

    /**
     * Receives the service's binder and returns it as T, which must be an IInterface.
     */
    public abstract T createServiceInterface(IBinder binder);

    public abstract String getStartServiceAction();

    public abstract String getServiceDescriptor();

    public abstract void release();
}
