/*
 * Abstract base type with no members, so subclasses supply all state and behavior.
 */
package base2;

public abstract class BaseRecord {
}
