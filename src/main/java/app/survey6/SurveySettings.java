package app.survey6;

/**
 * The surveys' settings of the bug-report SDK, one instance: whether surveys are enabled and whether the feature is
 * available. Both start off.
 */
public final class SurveySettings {

  private static SurveySettings instance;

  public boolean enabled;
  public boolean available;

  public static synchronized SurveySettings getInstance() {
    if (instance == null) {
      instance = new SurveySettings();
    }
    return instance;
  }
}
