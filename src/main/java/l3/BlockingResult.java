package l3;

import java.util.function.Function;

import pc.ManualRecordingManager;

/**
 * A merged mapping of the recording pieces, by kind: 27, a manual recording's state to whether its stop control
 * is enabled (only while a recording the user started runs).
 */
public final class BlockingResult implements Function<Object, Object> {
    public final Object owner;
    public final int kind;

    public BlockingResult(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 27) {
            return Boolean.TRUE.equals(value) && ((ManualRecordingManager) owner).manualRecordingStarted;
        }
        return value;
    }
}
