/*
 * Rebuilds an AccountAccessRequest from a parcel written by its writeToParcel: it reads the object
 * header for the end position, walks fields by id until that end, and builds the request from
 * whatever fields were found.
 */
package app.account;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionStatus;
import parcel.ParcelReader;

public final class AccountAccessRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // These defaults stand for absent fields: false flags, version 0, a null binder and a null
        // account.
        boolean allowAccess = false;
        boolean fromCrossClient = false;
        int version = 0;
        IBinder binder = null;
        ConnectionStatus account = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits carry the field id; for example a header whose low half is 3 routes
            // to the account branch.
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                int size = ParcelReader.readFieldSize(parcel, header);
                int dataPosition = parcel.dataPosition();
                // A zero-size binder field means a null binder; otherwise the position is reset to
                // the field end, whatever readStrongBinder consumed.
                if (size == 0) {
                    binder = null;
                } else {
                    binder = parcel.readStrongBinder();
                    parcel.setDataPosition(dataPosition + size);
                }
            } else if (fieldId == 3) {
                account = ParcelReader.readParcelable(parcel, header, ConnectionStatus.CREATOR);
            } else if (fieldId != 4) {
                if (fieldId != 5) {
                    // Unknown ids are skipped by their size, so a parcel carrying extra fields
                    // still parses.
                    ParcelReader.skipField(parcel, header);
                } else {
                    ParcelReader.checkFieldSize(parcel, header, 4);
                    fromCrossClient = parcel.readInt() != 0;
                }
            } else {
                ParcelReader.checkFieldSize(parcel, header, 4);
                allowAccess = parcel.readInt() != 0;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new AccountAccessRequest(version, binder, account, allowAccess, fromCrossClient);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountAccessRequest[size];
    }
}
