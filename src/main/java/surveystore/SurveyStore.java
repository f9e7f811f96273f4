package surveystore;

/**
 * The surveys' and announcements' store: its version moves on each time one of them is answered, so that what was
 * read from it before is read again.
 */
public final class SurveyStore {
    public static volatile int version;

    private SurveyStore() {
    }

    public static void refresh() {
        version++;
    }
}
