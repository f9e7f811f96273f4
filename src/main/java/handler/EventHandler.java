/*
 * Contract for filters that vote on each event and may offer one pending event.
 */
package handler;

import events.Event;

public interface EventHandler {
    boolean accept(Event event);

    Event findNext();
}
