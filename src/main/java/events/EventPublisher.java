/*
 * Declares a final public subclass of b_2 that adds no members of its own.
 */
package events;

import com.instabug.library.core.eventbus.eventpublisher.b_2;

public final class EventPublisher extends b_2 {
}
