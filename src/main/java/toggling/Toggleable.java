package toggling;

/**
 * Something of the SDK that can be switched off for a while and on again (the screenshot button turns the
 * one the service locator hands out off while it shows: toggling.impl.ToggleableImpl).
 */
public interface Toggleable {
}
