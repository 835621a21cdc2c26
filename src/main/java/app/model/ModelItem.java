/*
 * Holds a named item with a rank, a long value and an extra string; it is ordered, compared and
 * hashed by name alone, and is Parcelable, so it can be written to and rebuilt from a Parcel in a
 * fixed field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModelItem implements Comparable<ModelItem>, Parcelable {
    public static final Parcelable.Creator<ModelItem> CREATOR = new ItemCreator();

    public final String name;
    public final long timestamp;
    public final int rank;
    public final String extra;

    /**
     * The ageSec argument is stored unchanged in timestamp.
     */
    public ModelItem(String name, int rank, long ageSec) {
        this.name = name;
        this.timestamp = ageSec;
        this.rank = rank;
        this.extra = "";
    }

    /**
     * Fields are read in the order writeToParcel writes them (string, long, int, string), so
     * changing either order breaks round-tripping.
     */
    public ModelItem(Parcel parcel) {
        this.name = parcel.readString();
        this.timestamp = parcel.readLong();
        this.rank = parcel.readInt();
        this.extra = parcel.readString();
    }

    @Override
    public int compareTo(ModelItem other) {
        // Items with equal names but different ranks compare as equal here, matching equals and
        // hashCode.
        return this.name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ModelItem)) {
            return false;
        }
        ModelItem other = (ModelItem) obj;
        return this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeLong(this.timestamp);
        out.writeInt(this.rank);
        out.writeString(this.extra);
    }
}
