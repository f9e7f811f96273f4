package unnamed;

/** A value the code goes on with must be there. */
public final class Checks {
    private Checks() {
    }

    /** A null value is an error (NullPointerException). */
    public static void requireValue(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
