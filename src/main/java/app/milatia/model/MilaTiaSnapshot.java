package app.milatia.model;

/**
 * One UI trace: a screen's time on screen (its end, 0 while it runs, and its start, twice: as traced and as
 * reported) with the device's state when it started (battery level, power-save mode, orientation) and the screen's
 * name and title.
 */
public final class MilaTiaSnapshot {
    public long endTime;
    public final long startTime;
    public final long reportedStartTime;
    public final int batteryLevel;
    public final boolean powerSaveMode;
    public final String orientation;
    public final String name;
    public final String title;

    public MilaTiaSnapshot(long endTime, long startTime, long reportedStartTime, int batteryLevel,
                           boolean powerSaveMode, String orientation, String name, String title) {
        this.endTime = endTime;
        this.startTime = startTime;
        this.reportedStartTime = reportedStartTime;
        this.batteryLevel = batteryLevel;
        this.powerSaveMode = powerSaveMode;
        this.orientation = orientation;
        this.name = name;
        this.title = title;
    }

    /**
     * How long the screen was on screen; 0 while it runs.
     */
    public long getDuration() {
        return endTime == 0 ? 0 : endTime - startTime;
    }
}
