/*
 * Reads fields written as an int header followed by data, where the header's high 16 bits give the
 * size and the low 16 bits identify it; all ones in the high half means the size follows as a
 * separate int. readHeader opens an object and returns its end, each typed read consumes one field
 * and jumps to that field's end, and checkEnd confirms the object was read exactly. Every jump
 * goes through moveTo, which refuses to pass the parcel's data size.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what serialization.ParcelWriter writes. Each read leaves the position just past its field,
 * whatever the field's value used of it.
 */
public final class ParcelReader {
    public static final int OBJECT_HEADER = 20293;

    private ParcelReader() {
    }

    /**
     * The message appends the parcel's position and size at the moment of failure, to show where
     * reading stopped.
     */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        // The check comes after the size has been read, so the position in the error message is
        // already past the size.
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // For example, size 16 read at start 100 gives end 116, accepted only if the parcel holds
        // at least 116 bytes; a negative size from the separate int is refused.
        if (size < 0 || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static int readFieldSize(Parcel parcel, int header) {
        // For example, header 0x00040002 gives size 4 from its high half, while header 0xFFFF0002
        // makes the next int the size.
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return parcel.readInt();
        }
        return header >>> 16;
    }

    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        int size = readFieldSize(parcel, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        // An int field must declare exactly 4 bytes; any other size throws before the value is
        // read.
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        moveTo(parcel, parcel.dataPosition() + size);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        // A zero size stands for a null field, and the position is already past the header and
        // size; readBundle and readTypedArray follow the same rule.
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        // Jumping to start + size instead of trusting the creator keeps the next field aligned
        // even when the creator reads less than the field holds.
        moveTo(parcel, start + size);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        moveTo(parcel, start + size);
        return value;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        moveTo(parcel, start + size);
        return value;
    }

    /** Moves past a field, refusing one that runs beyond the parcel's data. */
    private static void moveTo(Parcel parcel, int position) {
        if (position > parcel.dataSize()) {
            throw new ParseException("Field runs past the data end=" + position, parcel);
        }
        parcel.setDataPosition(position);
    }

    /** Refuses an object whose fields did not end exactly at its end. */
    public static void checkEnd(Parcel parcel, int end) {
        // Any position other than end throws, whether the fields stopped short of it or ran past
        // it.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }
}
