/*
 * Single-method predicate: test takes any object and returns a boolean.
 */
package app.permissions;

public interface PermissionFilter {

    boolean test(Object o);

}
