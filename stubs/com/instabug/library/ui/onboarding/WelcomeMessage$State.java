/*
 * Stand-in for com.instabug.library.ui.onboarding.WelcomeMessage$State, the bug-report SDK's welcome message
 * states (its welcome message screens are not in the build), which app.onboarding.WelcomeMessageStateMap maps.
 */
package com.instabug.library.ui.onboarding;

public enum WelcomeMessage$State {
    LIVE,
    BETA,
    DISABLED
}
