/*
 * Static helpers that frame each field for a Parcel. writeHeader is for sizes known up front,
 * while the write* methods open a long-form header with beginHeader, let the value write itself,
 * then patch the size with finishHeader. Each begin must be paired with a finish around the data,
 * and each pair keeps its own start, so framed fields can nest inside an object framed the same
 * way.
 */
package serialization;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes fields as a header int (low 16 bits id, high 16 bits size) followed by the data. A size
 * of 0xFFFF or more goes out as 0xFFFF in the high bits followed by an int size. Null values are
 * left out, so the reader keeps its default.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // Example: id 1 with 8 bytes gives 0x00080001 in one int, while 70000 bytes gives
        // 0xFFFF0001 followed by 70000.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes a long-form header with a size to fill in later; returns where the data starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Back-patches the size of the field begun at start with everything written since. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder int that beginHeader wrote; for data from 8 to 20 it writes
        // 12 there, then the position returns to 20 so writing continues after the data.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishHeader(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeBundle(value);
            finishHeader(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        if (values != null) {
            int start = beginHeader(parcel, id);
            parcel.writeTypedArray(values, flags);
            finishHeader(parcel, start);
        }
    }
}
