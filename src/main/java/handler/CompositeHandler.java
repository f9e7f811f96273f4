/*
 * Chains several handlers: each event goes to them in list order until one rejects it. findNext
 * reports the first pending event any of them offers.
 */
package handler;

import events.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeHandler implements EventHandler {
    public final List handlers;
    public CompositeHandler(ArrayList handlers) {
        this.handlers = handlers;
    }

    @Override
    public final boolean accept(Event event) {
        List<EventHandler> handlers = this.handlers;
        int size = handlers.size();
        boolean combined = true;
        // An empty list returns true. Results true, false, true stop after the second handler, so
        // the third never sees the event.
        for (int i = 0; i < size; i++) {
            combined = handlers.get(i).accept(event);
            if (!combined) break;
        }
        return combined;
    }

    @Override
    public final Event findNext() {
        Iterator iterator = this.handlers.iterator();
        Object next;
        while (true) {
            next = null;
            if (!iterator.hasNext()) {
                break;
            }
            next = iterator.next();
            // findNext is called twice on the chosen handler, once to test and once to return, so
            // handlers must give the same event on repeated calls without consuming it.
            if (((EventHandler) next).findNext() == null) {
                continue;
            }
            break;
        }
        EventHandler handler = (EventHandler) next;
        if (handler != null) {
            return handler.findNext();
        }
        return null;
    }
}
