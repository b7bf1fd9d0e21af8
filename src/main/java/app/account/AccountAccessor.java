/*
 * Declares a binder interface identified by DESCRIPTOR. Stub is the local binder and Stub.Proxy
 * wraps a binder from another process, and each reports the binder it stands for through asBinder.
 */
package app.account;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of an account accessor. A Stub lives in the process that serves it; elsewhere
 * its binder is wrapped in a Proxy.
 */
public interface AccountAccessor extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

    abstract class Stub extends Binder implements AccountAccessor {
        /** Transaction code of the accessor's call. */
        public static int code = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface with that
            // descriptor return it directly in the serving process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements AccountAccessor {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Two proxies are equal when they wrap the same binder. */
            @Override
            public boolean equals(Object obj) {
                // Proxies are compared by their wrapped binders, so two proxies made for one
                // remote object are equal; hashCode uses the same binder.
                return obj instanceof Proxy && remote.equals(((Proxy) obj).remote);
            }

            @Override
            public int hashCode() {
                return remote.hashCode();
            }
        }
    }
}
