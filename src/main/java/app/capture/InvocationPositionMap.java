/*
 * Lookup table for switching over recording button positions. It is indexed by a constant's
 * ordinal and gives a fixed case number from 1 to 4.
 */
package app.capture;

import com.instabug.library.invocation.util.InstabugVideoRecordingButtonPosition;

// Maps each recording button position to its switch index.
public abstract class InvocationPositionMap {
    /**
     * One slot per enum constant; a slot left unassigned stays 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$instabug$library$invocation$util$InstabugVideoRecordingButtonPosition = new int[InstabugVideoRecordingButtonPosition.values().length];

    static {
        // Each assignment catches NoSuchFieldError on its own. A constant missing at run time
        // therefore leaves only its own slot at 0 instead of failing class initialization.
        // BOTTOM_RIGHT, when present, maps to 4.
        try {
            $SwitchMap$com$instabug$library$invocation$util$InstabugVideoRecordingButtonPosition[InstabugVideoRecordingButtonPosition.BOTTOM_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$invocation$util$InstabugVideoRecordingButtonPosition[InstabugVideoRecordingButtonPosition.TOP_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$invocation$util$InstabugVideoRecordingButtonPosition[InstabugVideoRecordingButtonPosition.TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$invocation$util$InstabugVideoRecordingButtonPosition[InstabugVideoRecordingButtonPosition.BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
