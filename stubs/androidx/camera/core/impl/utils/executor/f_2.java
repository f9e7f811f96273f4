/*
 * Stand-in for androidx.camera.core.impl.utils.executor.f_2, an obfuscated name that no published
 * library has, under which the tree calls the avatar colour of an id: o(id) gives the hex colour
 * (without "#") that a user, brand or account with that id is drawn in; f(message, error) is the message
 * followed by the error's own.
 */
package androidx.camera.core.impl.utils.executor;

public final class f_2 {
    private static final String[] COLORS = {"F28B82", "FBBC04", "34A853", "4285F4", "A142F4", "24C1E0", "F439A0", "FA7B17"};

    private f_2() {
    }

    /** The same id always gets the same colour. */
    public static String o(int id) {
        return COLORS[Math.floorMod(id, COLORS.length)];
    }

    public static String f(String message, Throwable error) {
        return message + ": " + error.getMessage();
    }
}
