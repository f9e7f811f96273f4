package apm.session;

/**
 * The APM session's network log tracker, which the app flow state handler keeps.
 */
public class NetworkLogTracker {
}
