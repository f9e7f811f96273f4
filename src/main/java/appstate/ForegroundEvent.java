/*
 * App state event that carries only the inherited creation timestamp.
 */
package appstate;

public final class ForegroundEvent extends AppStateEvent {
}
