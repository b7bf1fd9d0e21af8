/*
 * Rebuilds a ConnectionRequestParcel from tagged fields that sit inside an object header, and that
 * header gives the end position of the object.
 */
package app.account;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import connection.Feature;
import parcel.ParcelReader;

/**
 * Builds a ConnectionRequestParcel from field 1 (extras) and field 2 (features).
 */
public final class ConnectionRequestParcelCreator implements Parcelable.Creator<ConnectionRequestParcel> {
    @Override
    public ConnectionRequestParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Bundle extras = null;
        Feature[] features = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits name the field, so a header of 0x00080002 gives field 2.
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                extras = ParcelReader.readBundle(parcel, header);
            } else if (fieldId == 2) {
                features = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
            } else {
                // Unknown ids are skipped, so extra fields from another writer do not break
                // reading; a repeated id keeps its last value.
                ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Either field stays null when the parcel lacks it.
        return new ConnectionRequestParcel(extras, features);
    }

    @Override
    public ConnectionRequestParcel[] newArray(int size) {
        return new ConnectionRequestParcel[size];
    }
}
