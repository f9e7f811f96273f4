package app.animation;

/**
 * The handler of a session's UI hangs that the profiler's session components carry beside its
 * battery listener.
 */
public interface UiHangsHandler {
}
