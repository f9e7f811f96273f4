/*
 * Private string constants naming the "CLEARABLE_PREF" file and the keys stored in it. Because
 * they are private, they can be reached only from within this class.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences;

public final class ClearablePreferencesKt {
    
    /**
     * Same file name that ClearablePreferences opens in its constructor.
     */
    private static final String CLEARABLE_PREF = "CLEARABLE_PREF";
    
    private static final String KEY_SIGN_IN_TYPE = "KEY_SIGN_IN_TYPE";
    
    private static final String KEY_YOUTUBE_LAST_CATEGORY_ID_SELECTED = "KEY_YOUTUBE_LAST_CATEGORY_ID_SELECTED";
    
    private static final String KEY_BEARER_TOKEN = "KEY_BEARER_TOKEN";
    
    private static final String KEY_BEARER_AI_CAPTION_TOKEN = "KEY_BEARER_AI_CAPTION_TOKEN";
    
    private static final String KEY_UPLOAD_PERMISSION_DIALOG_VIEWED = "KEY_UPLOAD_PERMISSION_DIALOG_VIEWED";
    
    /**
     * The stored key has no KEY_ prefix; the value actually written is "FIREBASE_TOKEN".
     */
    private static final String KEY_FIREBASE_TOKEN = "FIREBASE_TOKEN";
    
    private static final String KEY_EMAIL_TYPE = "KEY_EMAIL_TYPE";
    
    private static final String KEY_PASSWORD_TYPE = "KEY_PASSWORD_TYPE";
    
    private static final String KEY_IMPULSE_OFFER_SHOWN_TIMESTAMP = "KEY_IMPULSE_OFFER_SHOWN_TIMESTAMP";
    
    private static final String KEY_BF_OFFER_SHOW_AVAILABLE_TIMESTAMP = "KEY_BF_OFFER_SHOW_AVAILABLE_TIMESTAMP";
    
    private static final String KEY_IS_TIME_FLIES_SHOWN = "IS_TIME_FLIES_SHOWN";

    private static final String KEY_AI_POST_GENERATOR_IDEAS_DONT_SHOW = "KEY_AI_POST_GENERATOR_IDEAS_DONT_SHOW";

    /**
     * This key holds the comma-joined set of container ids.
     */
    private static final String KEY_CONTAINER_IDS_COPY_AND_POST = "KEY_CONTAINER_IDS_COPY_AND_POST";

    private static final String KEY_AI_POST_GENERATOR_POST_IDEAS_IMAGE = "KEY_AI_POST_GENERATOR_POST_IDEAS_IMAGE";

    /**
     * The key is "OFFLINE_MODE" and holds the millis of the last time the seven-day offline check
     * returned true.
     */
    private static final String KEY_LAST_SHOW_OFFLINE_MODE_POPUP = "OFFLINE_MODE";
    
    /**
     * This key holds account ids as one string, each id preceded by a colon.
     */
    private static final String KEY_ACCOUNT_IDS = "ACCOUNT_IDS";

    private static final String KEY_LINKEDIN_ACCESS_TOKEN = "KEY_LINKEDIN_ACCESS_TOKEN";

    private static final String KEY_LINKEDIN_REFRESH_ACCESS_TOKEN = "KEY_LINKEDIN_REFRESH_ACCESS_TOKEN";
    
    private static final String KEY_REQUIRE_NEW_BRAND_INDUSTRY_TIMESTAMP = "KEY_REQUIRE_NEW_BRAND_INDUSTRY";
    
    private static final String KEY_IG_PERSONAL_PROMPT_RECONNECT_TIMESTAMP_SHOWN = "KEY_IG_PERSONAL_PROMPT_RECONNECT_TIMESTAMP_SHOWN";
}
