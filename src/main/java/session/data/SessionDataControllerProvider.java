/*
 * Gives access to a SessionDataController instance.
 */
package session.data;

public interface SessionDataControllerProvider {
    SessionDataController getSessionDataController();
}
