package sessionstate;

/**
 * The state of the SDK's session (v3): active, holding its session, or inactive.
 */
public abstract class SessionState {
}
