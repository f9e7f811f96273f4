package ui.base;

/**
 * The presenter side of the bug-report SDK copy's screens (what a screen holds as its presenter); the copy's base
 * presenter ({@code androidx.appcompat.app.h0_2}) is one. Its screens' presenter contracts extend it.
 */
public interface BaseCallbacks {
}
