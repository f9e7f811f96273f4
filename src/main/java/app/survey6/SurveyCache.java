package app.survey6;

import android.content.SharedPreferences;

import com.instabug.library.settings.f_2;

import java.util.concurrent.TimeUnit;

import unnamed.ComposeHelpersKt;

public abstract class SurveyCache {

  public static final int INITIAL_STATE = 0;
  public static final long CACHE_TTL_MILLIS = TimeUnit.DAYS.toMillis(7);

  public static boolean isSurveyEnabled() {
    // Both flags must be set; either one off disables surveys.
    return SurveySettings.getInstance().enabled && SurveySettings.getInstance().available;
  }

  public static void resetSurveyState() {
    SurveySettings.getInstance().getClass();
  }

  public static void clearSurveyState() {
    SurveySettings.getInstance().getClass();
  }

  public static void saveLastFetchTime(long currentTime) {
    /* held back until appstate.DispatchHandler (waiting: R8's names of its other kinds' pieces, in no file):
    if (DispatchHandler.getInstance() == null) return;
    DispatchHandler dispatchHandler = DispatchHandler.getInstance();
    // With no handler or no editor, nothing is saved and no error is raised.
    if (dispatchHandler.secondary != null) {
      ((SharedPreferences.Editor) dispatchHandler.secondary).putLong("survey_last_fetch_time", currentTime);
      ((SharedPreferences.Editor) dispatchHandler.secondary).apply();
    }
    */
  }

  public static long getAppVersionFirstSeen() {
    f_2 coreFeaturesSettings = ComposeHelpersKt.getFeatureSettings();
    // Stays -1 when settings or preferences are missing or the key was never stored.
    long appVersionFirstSeen = -1;

    if (coreFeaturesSettings != null) {
      SharedPreferences preferences = (SharedPreferences) f_2.A().c;
      if (preferences != null) {
        appVersionFirstSeen = preferences.getLong("instabug_app_version_first_seen", appVersionFirstSeen);
      }
    }

    return appVersionFirstSeen;
  }
}
