/*
 * Base event that records wall-clock milliseconds when constructed, which AppStateEventBus uses
 * for ordering.
 */
package appstate;

public abstract class AppStateEvent {
    public final long timestamp;

    public AppStateEvent() {
        System.nanoTime();
        this.timestamp = System.currentTimeMillis();
    }
}
