/*
 * Collects the preference file name, key names and what's-new version as private constants whose
 * values match the literals PersistentPreferences uses for the same data. Because they are
 * private, only this class can read them, so both places must change together to keep stored data
 * readable.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences;

public final class PersistentPreferencesKt {
    private static final String KEY_FREE_STOCK_COUNT = "FREE_STOCK_COUNT";
    private static final String KEY_HASH_SET_COUNT = "HASH_SET_COUNT";
    private static final String KEY_IS_APP_REVIEWED = "IS_APP_REVIEWED";
    private static final String KEY_IS_FIRST_RUN = "IS_FIRST_RUN";
    private static final String KEY_IS_NEW_USER = "IS_NEW_USER";
    private static final String KEY_IS_STRATEGY_ADD_INVOKED = "IS_STRATEGY_ADD_INVOKED";
    private static final String KEY_PROMPT_SHOWN_MILLIS = "PROMPT_SHOWN_MILLIS";
    private static final String KEY_REVIEW_APP_VERSION = "REVIEW_APP_VERSION";
    private static final String KEY_REVIEW_DISMISSED_COUNT = "REVIEW_DISMISSED_COUNT";
    private static final String KEY_REVIEW_SCHEDULED_COUNT = "REVIEW_SCHEDULED_COUNT";
    /**
     * Prefix only; the account platform is appended to form each stored key.
     */
    private static final String KEY_SHOULD_SHOW_ACCOUNT_CONNECTED_CELEBRATION_DIALOG = "KEY_SHOULD_SHOW_ACCOUNT_CONNECTED_CELEBRATION_DIALOG";
    private static final String KEY_SHOULD_SHOW_AUTO_POST_DIALOG = "SHOULD_SHOW_AUTO_POST_DIALOG";
    private static final String KEY_SHOULD_SHOW_CUSTOM_STRATEGY_CELEBRATION_DIALOG = "KEY_SHOULD_SHOW_CUSTOM_STRATEGY_CELEBRATION_DIALOG";
    private static final String KEY_SHOULD_SHOW_FACEBOOK_HOME_TOOLTIP = "KEY_SHOULD_SHOW_FACEBOOK_HOME_TOOLTIP";
    private static final String KEY_SHOULD_SHOW_MULTIPLATFORM_CELEBRATION_DIALOG = "KEY_SHOULD_SHOW_MULTIPLATFORM_CELEBRATION_DIALOG";
    /**
     * Prefix only; the container type and platform are appended with underscores.
     */
    private static final String KEY_SHOULD_SHOW_SCHEDULE_CELEBRATION_DIALOG = "KEY_SHOULD_SHOW_SCHEDULE_CELEBRATION_DIALOG";
    private static final String KEY_WHATS_NEW_VERSION = "KEY_WHATS_NEW_VERSION";
    private static final String PERSISTENT_PREF = "PERSISTENT_PREF";
    /**
     * Same number that PersistentPreferences stores and compares for the what's-new check.
     */
    private static final int WHATS_NEW_VERSION = 12;
}
