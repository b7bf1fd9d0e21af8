/*
 * Parcelable request holding a version, an optional binder for an account accessor, a
 * ConnectionStatus account and two flags. writeToParcel stores them as fields 1 to 5 inside one
 * object header, and the creator class reads them back by field id, so ids and payload sizes must
 * match on both sides. equals compares accounts first, then wraps each binder as an
 * AccountAccessor and compares those.
 */
package app.account;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionStatus;
import parcel.ParcelableBase;
import serialization.ParcelWriter;

public final class AccountAccessRequest extends ParcelableBase {
    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<AccountAccessRequest> CREATOR = new AccountAccessRequestCreator();
    public final ConnectionStatus account;
    public final IBinder binder;
    public final boolean fromCrossClient;
    public final boolean allowAccess;
    public final int version;

    public AccountAccessRequest(int version, IBinder binder, ConnectionStatus account, boolean allowAccess, boolean fromCrossClient) {
        this.version = version;
        this.binder = binder;
        this.account = account;
        this.allowAccess = allowAccess;
        this.fromCrossClient = fromCrossClient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessRequest)) {
            return false;
        }
        AccountAccessRequest accountAccessRequest = (AccountAccessRequest) obj;
        // account must be non-null on this side, or this call throws before any binder is
        // examined.
        if (!this.account.equals(accountAccessRequest.account)) {
            return false;
        }
        int accessorCode = AccountAccessor.Stub.code;
        AccountAccessor otherAccessor = null;
        IBinder binder = this.binder;
        AccountAccessor accessor;
        if (binder == null) {
            accessor = null;
        } else {
            // A binder living in this process returns its local AccountAccessor; a remote one gets
            // a Proxy, so both sides compare as AccountAccessor objects.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accessor = local instanceof AccountAccessor ? (AccountAccessor) local : new AccountAccessor.Stub.Proxy(binder);
        }
        IBinder otherBinder = accountAccessRequest.binder;
        if (otherBinder != null) {
            IInterface local = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = local instanceof AccountAccessor ? (AccountAccessor) local : new AccountAccessor.Stub.Proxy(otherBinder);
        }
        // Two requests without an accessor are equal when their accounts are.
        return accessor == null ? otherAccessor == null : accessor.equals(otherAccessor);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objectStart = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 is declared with a 4-byte payload, matching the single writeInt that follows.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        IBinder binder = this.binder;
        // With no binder, field 2 is left out entirely and the reader keeps binder null.
        if (binder != null) {
            int binderStart = ParcelWriter.beginHeader(parcel, 2);
            parcel.writeStrongBinder(binder);
            ParcelWriter.finishHeader(parcel, binderStart);
        }
        ParcelWriter.writeParcelable(parcel, 3, this.account, flags);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // Flags go out as ints 1 or 0; the reader maps any nonzero value to true.
        parcel.writeInt(this.allowAccess ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.fromCrossClient ? 1 : 0);
        ParcelWriter.finishHeader(parcel, objectStart);
    }
}
