/*
 * Empty abstract class with no superclass beyond Object and no members.
 */
package app.diagnostics;

public abstract class BaseTimingState {
}
