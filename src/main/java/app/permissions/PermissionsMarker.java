/*
 * Empty final class with no members, state or behaviour.
 */
package app.permissions;

public final class PermissionsMarker {
}
