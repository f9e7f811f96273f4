/*
 * Maps a brand string and a user's token state to one TokenErrorEnum value, or to null when
 * nothing applies. resolveTokenError looks only at the first entry of the token's error list,
 * except for TIKTOK, where the first missing-permissions entry is checked first. Brands of the
 * same service share results: IG_PERSONAL and IG_BUSINESS map identically, and so do
 * LINKEDIN_PAGES and LINKEDIN_PERSONAL. The method never returns
 * TIKTOK_AUTO_POST_MISSING_PERMISSIONS or IG_PERSONAL_RECONNECT_PROMPT.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug;

import com.symero.planyourgramScheduler.data.model.user.token.TokenError;
import com.symero.planyourgramScheduler.data.model.user.token.UserTokenModel;
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.TikTokScopes;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TokenErrorEnumCompanion {
    public static TokenErrorEnum resolveTokenError(UserTokenModel userTokenModel, String brand) {
        Object firstError;
        // firstOrNull gives null for an empty error list, and every instanceof test below is false
        // for null, so an empty list yields null for every brand but TIKTOK.
        firstError = CollectionsKt.firstOrNull(userTokenModel.getErrors());
        if (brand != null) {
            // The hash picks the case and equals then confirms the brand, because different
            // strings can share a hash; a hash match with different text breaks out and returns
            // null.
            switch (brand.hashCode()) {
                case -2079678399:
                    if (brand.equals("IG_PERSONAL")) {
                        if (firstError instanceof TokenError.AuthExpired) {
                            return TokenErrorEnum.IG_AUTH_EXPIRED;
                        }
                        if (firstError instanceof TokenError.PublishingPageIncomplete) {
                            return TokenErrorEnum.IG_PUBLISHING_PAGE_INCOMPLETE;
                        }
                        if (firstError instanceof TokenError.AccessRestricted) {
                            return TokenErrorEnum.IG_ACCESS_RESTRICTED;
                        }
                        if (firstError instanceof TokenError.MissingPermissions) {
                            return TokenErrorEnum.IG_MISSING_PERMISSIONS;
                        }
                    }
                    break;
                case -1820384006:
                    if (brand.equals("TIKTOK")) {
                        // Only the first missing-permissions entry is read; any further entries
                        // are ignored.
                        String missingPermissions = CollectionsKt.firstOrNull(userTokenModel.getMissingPermissions());
                        boolean hasBasicScope = false;
                        if (missingPermissions != null) {
                            // Missing permissions arrive as one comma-separated list of scopes
                            Iterator iterator = StringsKt.split(missingPermissions, new String[]{","}, false, 0).iterator();
                            boolean found = false;
                            while (iterator.hasNext()) {
                                // The loop does not stop at a match, so found ends true when any
                                // piece is a basic scope. Example: "a,b" splits into "a" and "b";
                                // if basicScopes holds "b", found ends true.
                                if (TikTokScopes.basicScopes.contains((String) iterator.next())) {
                                    found = true;
                                }
                            }
                            hasBasicScope = found;
                        }
                        // A missing basic scope wins over an expired token, and this result needs
                        // no entry in the error list at all.
                        if (hasBasicScope) {
                            return TokenErrorEnum.TIKTOK_BASIC_MISSING_PERMISSIONS;
                        }
                        if (firstError instanceof TokenError.AuthExpired) {
                            return TokenErrorEnum.TIKTOK_AUTH_EXPIRED;
                        }
                    }
                    break;
                case -1509406854:
                    // PINTEREST, and YOUTUBE below, react only to an expired token; any other
                    // first error gives null.
                    if (brand.equals("PINTEREST") && (firstError instanceof TokenError.AuthExpired)) {
                        return TokenErrorEnum.PINTEREST_AUTH_EXPIRED;
                    }
                    break;
                case -1504926429:
                    if (brand.equals("LINKEDIN_PAGES")) {
                        if (firstError instanceof TokenError.AuthExpired) {
                            return TokenErrorEnum.LINKEDIN_AUTH_EXPIRED;
                        }
                    }
                    break;
                case -273762557:
                    if (brand.equals("YOUTUBE") && (firstError instanceof TokenError.AuthExpired)) {
                        return TokenErrorEnum.YOUTUBE_AUTH_EXPIRED;
                    }
                    break;
                case 2236:
                    if (brand.equals("FB")) {
                        if (firstError instanceof TokenError.AuthExpired) {
                            return TokenErrorEnum.FB_AUTH_EXPIRED;
                        }
                        if (firstError instanceof TokenError.MissingPermissions) {
                            return TokenErrorEnum.FB_MISSING_PERMISSIONS;
                        }
                    }
                    break;
                case 625293761:
                    if (brand.equals("IG_BUSINESS")) {
                        if (firstError instanceof TokenError.AuthExpired) {
                            return TokenErrorEnum.IG_AUTH_EXPIRED;
                        }
                        if (firstError instanceof TokenError.PublishingPageIncomplete) {
                            return TokenErrorEnum.IG_PUBLISHING_PAGE_INCOMPLETE;
                        }
                        if (firstError instanceof TokenError.AccessRestricted) {
                            return TokenErrorEnum.IG_ACCESS_RESTRICTED;
                        }
                        if (firstError instanceof TokenError.MissingPermissions) {
                            return TokenErrorEnum.IG_MISSING_PERMISSIONS;
                        }
                    }
                    break;
                case 1483211873:
                    if (brand.equals("LINKEDIN_PERSONAL")) {
                        if (firstError instanceof TokenError.AuthExpired) {
                            return TokenErrorEnum.LINKEDIN_AUTH_EXPIRED;
                        }
                    }
                    break;
            }
            // Reached for a listed brand whose first error matched none of its checks, and for any
            // unlisted brand.
            return null;
        }
        // A null brand also yields null.
        return null;
    }
}
