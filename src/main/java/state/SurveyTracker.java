package state;

import com.instabug.survey.models.Survey;

/**
 * The survey on screen, if any; cleared when it is closed.
 */
public final class SurveyTracker {
    private static final SurveyTracker INSTANCE = new SurveyTracker();

    public Survey current;

    public static SurveyTracker getInstance() {
        return INSTANCE;
    }

    public void clear() {
        current = null;
    }
}
