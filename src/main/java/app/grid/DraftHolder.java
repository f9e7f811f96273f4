/*
 * Exposes one shared INSTANCE of a class that has no fields or methods.
 */
package app.grid;

public final class DraftHolder {

    public static final DraftHolder INSTANCE = new DraftHolder();

}
