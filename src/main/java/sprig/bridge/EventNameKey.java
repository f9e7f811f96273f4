/*
 * Value key that wraps one event name and is compared and hashed by that string alone.
 */
package sprig.bridge;

import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.ui.panels.u0_2;

public final class EventNameKey {
    public final String eventName;

    public EventNameKey(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EventNameKey && Intrinsics.areEqual(this.eventName, ((EventNameKey) other).eventName);
    }

    @Override
    public final int hashCode() {
        // The name must be non-null here, because its hashCode is called directly, while equals
        // compares through Intrinsics.areEqual and accepts null.
        return this.eventName.hashCode();
    }

    @Override
    public final String toString() {
        return u0_2.f(new StringBuilder("EventName(name="), this.eventName, ')');
    }
}
