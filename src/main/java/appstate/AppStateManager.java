package appstate;

/**
 * The app state the surveys keep across screens: when a survey was last closed.
 */
public final class AppStateManager {
    private static AppStateManager instance;

    private long lastSurveyTime;

    public static synchronized AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }
        return instance;
    }

    public long getLastSurveyTime() {
        return lastSurveyTime;
    }

    public void setLastSurveyTime(long time) {
        lastSurveyTime = time;
    }
}
