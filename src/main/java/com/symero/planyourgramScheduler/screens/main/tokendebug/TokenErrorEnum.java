/*
 * Names the token problems that TokenErrorEnumCompanion derives per brand and TokenErrorObserver
 * acts on; IG_AUTH_EXPIRED and LINKEDIN_AUTH_EXPIRED each serve two brands.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug;

public enum TokenErrorEnum {
    IG_ACCESS_RESTRICTED,
    IG_MISSING_PERMISSIONS,
    IG_PUBLISHING_PAGE_INCOMPLETE,
    IG_AUTH_EXPIRED,
    FB_AUTH_EXPIRED,
    FB_MISSING_PERMISSIONS,
    TIKTOK_BASIC_MISSING_PERMISSIONS,
    TIKTOK_AUTO_POST_MISSING_PERMISSIONS,
    TIKTOK_AUTH_EXPIRED,
    PINTEREST_AUTH_EXPIRED,
    YOUTUBE_AUTH_EXPIRED,
    LINKEDIN_AUTH_EXPIRED,
    IG_PERSONAL_RECONNECT_PROMPT;

    private static final kotlin.enums.EnumEntries<TokenErrorEnum> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Holds resolveTokenError, which is static, so this instance carries no state.
     */
    public static final TokenErrorEnumCompanion Companion = new TokenErrorEnumCompanion();

    public static kotlin.enums.EnumEntries<TokenErrorEnum> getEntries() {
        return $ENTRIES;
    }
}
