package unnamed;

/**
 * The last step of the data classes' toString(): appends the last value and the closing character; and of a path's:
 * appends the separator and the name.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndBuild(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndClose(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb, String separator, String name) {
        sb.append(separator);
        sb.append(name);
        return sb.toString();
    }
}
