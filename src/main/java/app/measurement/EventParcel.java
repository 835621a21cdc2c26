/*
 * Parcelable event record holding a name, an EventParams bundle, an origin and a timestamp. It is
 * written as a header-bracketed object whose fields carry ids 2 through 5, and CREATOR is the
 * EventParcelCreator used to read it back.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Validator;
import app.parcel.ParcelableBase;

public final class EventParcel extends ParcelableBase {
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    /**
     * Takes name, params and origin from an existing event and replaces only the timestamp. A null
     * event fails in Validator.checkNotNull before any field is read.
     */
    public EventParcel(EventParcel event, long timestamp) {
        Validator.checkNotNull(event);
        name = event.name;
        params = event.params;
        origin = event.origin;
        this.timestamp = timestamp;
    }

    /**
     * The timestamp is left out of this text.
     */
    public final String toString() {
        return "origin=" + origin + ",name=" + name + ",params=" + String.valueOf(params);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginObjectHeader must be handed to finishObjectHeader after the
        // last field, so the recorded object extent brackets all four writes.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, name);
        ParcelWriter.writeParcelable(dest, 3, params, flags);
        ParcelWriter.writeString(dest, 4, origin);
        ParcelWriter.writeLong(dest, 5, timestamp);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    public EventParcel(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
