/*
 * Stand-in for the photo editor SDK's markers (R8's name, not served, not in the tree): the value an operation's
 * setup slot holds until its setup fills it in.
 */
package markers;

public final class Markers {
    public static final Object UNINITIALIZED = new Object();

    private Markers() {
    }
}
