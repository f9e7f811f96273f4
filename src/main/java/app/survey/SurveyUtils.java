package app.survey;

/**
 * Small value helpers shared by the app's mappers.
 */
public final class SurveyUtils {
    private SurveyUtils() {
    }

    /** The value, or 0 when it is missing. */
    public static int intOrZero(Integer value) {
        return value != null ? value : 0;
    }

    /** The value, or 0 when it is missing. */
    public static long longOrZero(Long value) {
        return value != null ? value : 0L;
    }
}
