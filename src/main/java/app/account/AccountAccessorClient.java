/*
 * BaseServiceClient subclass over a service interface T; it reports ClientVersion.minApkVersion as
 * its minimum APK version and passes null for all five arguments of its protected base
 * constructor.
 */
package app.account;

import android.os.IBinder;
import android.os.IInterface;

import connection.ClientVersion;

public final class AccountAccessorClient<T extends IInterface> extends BaseServiceClient<T> {
    @Override
    public final int getMinApkVersion() {
        return ClientVersion.minApkVersion;
    }

    @Override
    public final T createServiceInterface(IBinder binder) {
        throw null;
    }

    @Override
    public final String getStartServiceAction() {
        throw null;
    }

    @Override
    public final String getServiceDescriptor() {
        throw null;
    }

    @Override
    public final void release() {
        throw null;
    }

    protected AccountAccessorClient() {
        super(null, null, null, null, null);
    }
}
