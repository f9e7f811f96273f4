package renlatro;

/**
 * The repro steps' configuration (kind 4): whether they are recorded, and whether they, with their screenshots, are
 * shown with a report.
 */
public interface ConfigurationsProvider {
    boolean isReproScreenshotsAvailable3();

    int getType();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    boolean canShowReproSteps();

    void setReproStepsEnabled(boolean reproStepsEnabled);

    boolean canRecordReproSteps();

    boolean isReproStepsEnabled();
}
