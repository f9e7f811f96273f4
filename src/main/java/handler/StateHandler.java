/*
 * Filters events with a byte state machine and holds back type-0 events that arrive in some
 * states. It offers a held event through findNext only once the state reaches 4.
 */
package handler;

import events.Event;
import events.EventWrapper;

public final class StateHandler implements EventHandler {
    public EventWrapper pending;
    public byte state;

    @Override
    public final boolean accept(Event event) {
        int type = event.type;
        boolean accepted = true;
        // For type 0: state 2 goes to 3 and state 0 goes to 1, while any other state goes to 4. A
        // new event is held only in the moves to 3 and 4, and accept returns false for those.
        if (type != 0) {
            if (type != 4) {
                if (type != 5) {
                    byte current = state;
                    // Types other than 0, 4 and 5 reset to 1 and drop the held event, except in
                    // states 2 and 3, which keep it.
                    if (current != 2 && current != 3) {
                        state = 1;
                        pending = null;
                    }
                } else {
                    state = 1;
                    pending = null;
                }
            } else {
                state = 2;
                pending = null;
            }
        } else if (state == 2) {
            state = 3;
            Boolean bool = true;
            // Type-0 events must be EventWrapper instances in these states, or this cast throws
            // ClassCastException.
            pending = new EventWrapper((EventWrapper) event, bool);
            accepted = false;
        }
        else if (state == 0) {
            state = 1;
            pending = null;
        }
        else {
            state = 4;
            Boolean bool = true;
            pending = new EventWrapper((EventWrapper) event, bool);
            accepted = false;
        }

        return accepted;
    }

    @Override
    public final Event findNext() {
        EventWrapper pendingEvent = this.pending;
        if (pendingEvent != null) {
            // An event held on leaving state 2 stays hidden until a second type-0 event moves
            // state 3 to 4, and that newer event replaces it.
            boolean isWaitingState = this.state == 4;
            if (isWaitingState) {
                return pendingEvent;
            }
        }
        return null;
    }
}
