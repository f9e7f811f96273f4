package coreevents;

/**
 * A core event of the SDK's session: started or ended.
 */
public abstract class SessionEvent extends CoreEvent {
}
