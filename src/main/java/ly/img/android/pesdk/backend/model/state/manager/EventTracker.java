/*
 * A settings model that never reports changes or non-default values, with an Event enum that has
 * no constants. Parceling defers entirely to Settings.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;

public abstract class EventTracker extends Settings<EventTracker.Event> {

    public EventTracker() {
        super(EventTracker.Event.class);
    }

    public enum Event {
    }

    @Override
    public boolean hasChanges() {
        // Reporting false here means a fresh snapshot is never compared against an initial state.
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public EventTracker(Parcel in) {
        super(in);
    }
}
