/*
 * Maps each WelcomeMessage$State constant's ordinal to a fixed case number, LIVE 1, BETA 2 and
 * DISABLED 3, so a switch can branch on the array entry; a state without an entry reads 0.
 */
package app.onboarding;

import com.instabug.library.ui.onboarding.WelcomeMessage$State;

// Switch lookup table from welcome message state ordinals to case indices.
public abstract class WelcomeMessageStateMap {
    public static final int[] $SwitchMap$com$instabug$library$ui$onboarding$WelcomeMessage$State = new int[WelcomeMessage$State.values().length];

    static {
        // Each store has its own try, so a constant absent at run time skips only its own entry
        // and leaves the others set.
        try {
            $SwitchMap$com$instabug$library$ui$onboarding$WelcomeMessage$State[WelcomeMessage$State.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$ui$onboarding$WelcomeMessage$State[WelcomeMessage$State.BETA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$library$ui$onboarding$WelcomeMessage$State[WelcomeMessage$State.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
