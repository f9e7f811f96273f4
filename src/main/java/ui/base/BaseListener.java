package ui.base;

/**
 * The view side of the bug-report SDK copy's screens: what a presenter ({@code androidx.appcompat.app.h0_2})
 * holds weakly. Its screens' view contracts extend it and add what their presenters call.
 */
public interface BaseListener {
}
