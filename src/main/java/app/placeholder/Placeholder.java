/*
 * Empty final class with no fields or methods, only the default constructor.
 */
package app.placeholder;

public final class Placeholder {
}
