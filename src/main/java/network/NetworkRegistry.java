package network;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The network observers registered, weakly held (as the app state dispatcher keeps its observers).
 */
public final class NetworkRegistry {
    public final Set<NetworkObserver> observers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
}
