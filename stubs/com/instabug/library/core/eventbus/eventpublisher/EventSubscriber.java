/*
 * Stand-in for com.instabug.library.core.eventbus.eventpublisher.EventSubscriber (in neither copy of the
 * bug-report SDK): a subscriber of the SDK's event publisher, handed each event published.
 */
package com.instabug.library.core.eventbus.eventpublisher;

public interface EventSubscriber {
    void onEvent(Object event);
}
