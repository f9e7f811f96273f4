/*
 * Always accepts and never offers a pending event, only tracking a byte state by event type. Types
 * 0 to 3 reset it to 0, type 6 sets 1, and type 7 moves a nonzero state to 2. Any other type
 * resets it to 0 unless it is 1.
 */
package handler;

import events.Event;

public final class ActivityStateHandler implements EventHandler {
    public byte state;
    @Override
    public final boolean accept(Event event) {
        int type = event.type;
        if (type != 0 && type != 1 && type != 2 && type != 3) {
            if (type != 6) {
                if (type != 7) {
                    if (state != 1) {
                        state = 0;
                    }
                } else {
                    if (state != 0) {
                        state = 2;
                    }
                }
            } else {
                state = 1;
            }
        } else {
            state = 0;
        }
        return true;
    }
    @Override
    public final Event findNext() {
        return null;
    }
}
