/*
 * Singleton marker ContainerItemDiffCallback emits when scheduleFor changes.
 */
package app.grid;

public final class DatePayload {
    public static final DatePayload INSTANCE = new DatePayload();
}
