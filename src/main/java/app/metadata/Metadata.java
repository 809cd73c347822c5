/*
 * Holds an array of parcelable entries, writes them to a Parcel and reads them back, and compares
 * and hashes by entry contents.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/**
 * A parcelable collection of metadata entries.
 */
public final class Metadata implements Parcelable {

    /**
     * A metadata entry.
     */
    public interface Entry extends Parcelable {
    }

    public final Entry[] entries;

    /**
     * Creates a new instance containing the given entries.
     *
     * @param entries The metadata entries.
     */
    public Metadata(java.util.List<? extends Metadata.Entry> entries) {
        this.entries = new Metadata.Entry[entries.size()];
        // The list is copied into a new array of the same size, so later changes to the list do
        // not reach this object.
        entries.toArray(this.entries);
    }

    /**
     * Creates a new instance containing the given entries.
     *
     * @param entries The metadata entries.
     */
    public Metadata(Metadata.Entry... entries) {
        // The varargs array is kept as given, so a caller that passes its own array shares it with
        // this object.
        this.entries = entries;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another Metadata whose entries match element by element and in order;
        // hashCode follows the same rule through Arrays.hashCode.
        return this == obj ||
                (obj != null
                        && getClass() == obj.getClass()
                        && java.util.Arrays.equals(
                        entries, ((Metadata) obj).entries));
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(entries);
    }

    // Parcelable implementation.

    public Metadata(Parcel in) {
        // Reads the count and then each entry, in the same order that writeToParcel writes them;
        // any change to one must be matched in the other.
        entries = new Metadata.Entry[in.readInt()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = in.readParcelable(Metadata.Entry.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entries.length);
        for (Metadata.Entry entry : entries) {
            dest.writeParcelable(entry, 0);
        }
    }

    public static final Creator<Metadata> CREATOR =
            new Creator<Metadata>() {

                @Override
                public Metadata createFromParcel(Parcel in) {
                    return new Metadata(in);
                }

                @Override
                public Metadata[] newArray(int size) {
                    return new Metadata[size];
                }
            };

}
