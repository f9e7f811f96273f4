/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.jalmeria;

public abstract class BaseComponent {
}
