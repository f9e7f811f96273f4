package surveys;

/**
 * The rules for showing surveys again: the sessions after which a cancelled survey is looked at again, and whether
 * a survey is on screen (none after one is dismissed).
 */
public final class SurveyPolicy {
    public static int sessionLimit = 4;
    public static boolean surveyShowing;

    private SurveyPolicy() {
    }

    public static void onSurveyDismissed() {
        surveyShowing = false;
    }
}
