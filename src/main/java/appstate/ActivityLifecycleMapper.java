/*
 * Abstract type with no members, state or behavior of its own.
 */
package appstate;

public abstract class ActivityLifecycleMapper {
}
