/*
 * Lookup table indexed by DisconnectState ordinal: BRANDS maps to 1, MEMBERS to 2, and any other
 * constant to 0, for switching on the state.
 */
package disconnect;

import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectState;

public abstract class DisconnectStateMapping {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$dialogs$disconnect$DisconnectState;

    static {
        // Each NoSuchFieldError is caught, so the table still builds if a constant is absent at
        // runtime.
        int[] is = new int[DisconnectState.values().length];
        try {
            is[DisconnectState.BRANDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DisconnectState.MEMBERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$dialogs$disconnect$DisconnectState = is;
    }
}
