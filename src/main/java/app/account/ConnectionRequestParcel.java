/*
 * Parcelable pairing an extras Bundle with a Feature array, written as fields 1 and 2 inside one
 * object header.
 */
package app.account;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import connection.Feature;
import parcel.ParcelableBase;
import serialization.ParcelWriter;

public final class ConnectionRequestParcel extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionRequestParcel> CREATOR = new ConnectionRequestParcelCreator();
    /**
     * Public and mutable; the no-argument constructor leaves both fields null.
     */
    public Bundle extras;
    public Feature[] features;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objectStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        // flags is handed on so each Feature element is written with the same parcel flags.
        ParcelWriter.writeTypedArray(parcel, 2, this.features, flags);
        ParcelWriter.finishHeader(parcel, objectStart);
    }

    public ConnectionRequestParcel() {
    }

    public ConnectionRequestParcel(Bundle bundle, Feature[] features) {
        this.extras = bundle;
        this.features = features;
    }
}
