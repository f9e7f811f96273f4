/*
 * Abstract subclass of ModelBase that adds no members of its own.
 */
package app.diagnostics;

public abstract class BaseBundleState extends ModelBase {
}
