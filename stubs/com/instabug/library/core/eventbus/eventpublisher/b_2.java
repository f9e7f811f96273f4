/*
 * Stand-in for com.instabug.library.core.eventbus.eventpublisher.b_2, R8's name (in no file, not served) of the
 * bug-report SDK's event publisher, which the tree's events/EventPublisher names; no member is called.
 */
package com.instabug.library.core.eventbus.eventpublisher;

public class b_2 {
}
