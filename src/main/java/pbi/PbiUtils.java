package pbi;

/**
 * The "powered by" footer of the survey screens. Its visibility and colours are set by the SDK's badge update
 * (InstabugCore.updatePoweredByBadge), which the screens call once their footer is found; nothing more is set up
 * beforehand.
 */
public final class PbiUtils {
    private PbiUtils() {
    }

    public static void setup() {
    }
}
