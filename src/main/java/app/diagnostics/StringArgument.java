/*
 * Carries one mutable String value, which stays null until a caller assigns it.
 */
package app.diagnostics;

public final class StringArgument {
    public String value;
}
