/*
 * Exposes one shared INSTANCE of a class that has no fields or methods.
 */
package app.grid;

public final class NoneHolder {

    public static final NoneHolder INSTANCE = new NoneHolder();

}
