package app.flowevents;

/**
 * A receiver of the app flows' events: the APM's app flow task queue is one.
 */
public interface FlowEventHandler {
}
