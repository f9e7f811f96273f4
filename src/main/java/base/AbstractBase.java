/*
 * Empty abstract base class with no members or behavior of its own.
 */
package base;

public abstract class AbstractBase {
}
