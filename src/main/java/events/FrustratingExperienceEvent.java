package events;

/**
 * A frustrating experience the SDK detected (a force restart ...): its type's label and its id, which the
 * proactive reporting prompt carries to the report.
 */
public final class FrustratingExperienceEvent {
    public final String type;
    public final long id;

    public FrustratingExperienceEvent(String type, long id) {
        this.type = type;
        this.id = id;
    }
}
