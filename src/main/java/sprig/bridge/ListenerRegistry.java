package sprig.bridge;

import com.userleap.EventName;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ListenerRegistry {
    /**
     * Shared across the process and kept in insertion order; eventNames is a live view of its
     * keys.
     */
    public static final LinkedHashMap listeners = new LinkedHashMap<>();
    public static final Set eventNames = listeners.keySet();

    // Returns the listeners registered for the event, or an empty set when there are none.
    public static Set listenersFor(EventName eventName) {
        Set set = (Set) listeners.get(eventName);
        // The fresh empty set is not stored, so adding to it registers nothing.
        return set == null ? new LinkedHashSet() : set;
    }
}
