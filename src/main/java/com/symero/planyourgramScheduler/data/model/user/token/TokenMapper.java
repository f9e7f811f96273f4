/*
 * Converts TokenData into a UserTokenModel with the error set, missing and active permission
 * lists, and a validity flag. The Object-typed toModel casts its argument and delegates to the
 * typed overload. toEntity returns null. Every field is read through a possibly null TokenStatus,
 * so a missing status gives empty lists, an invalid token and the None error.
 */
package com.symero.planyourgramScheduler.data.model.user.token;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class TokenMapper {
    public static final int $stable = 0;

    // Mapping a model back to an entity is not supported.
    public Object toEntity(Object model) {
        return null;
    }

    public Object toModel(Object entity) {
        // A non-TokenData argument throws ClassCastException here.
        return toModel((TokenData) entity);
    }

    public UserTokenModel toModel(TokenData tokenData) {
        Intrinsics.checkNotNullParameter(tokenData, "entity");
        TokenStatus tokenStatus = tokenData.getTokenStatus();
        Boolean tokenIsValid = tokenStatus != null ? tokenStatus.getTokenIsValid() : null;
        // A null status or a null flag is treated as an invalid token.
        boolean isTokenValid = tokenIsValid != null ? tokenIsValid.booleanValue() : false;
        TokenStatus activeStatus = tokenData.getTokenStatus();
        String activePermissions = activeStatus != null ? activeStatus.getActivePermissions() : null;
        List activePermissionList;
        if (activePermissions != null) {
            // Active permissions are separated by a comma and a space, so "a, b" gives [a, b]. An
            // empty string gives a single empty element, not an empty list.
            activePermissionList = StringsKt.split(activePermissions, new String[]{", "}, false, 0);
        } else {
            activePermissionList = EmptyList.INSTANCE;
        }
        TokenStatus missingStatus = tokenData.getTokenStatus();
        String missingPermissions = missingStatus != null ? missingStatus.getMissingPermissions() : null;
        List missingPermissionList;
        if (missingPermissions != null) {
            // Missing permissions are split on a single space, so "a b" gives [a, b], and "a, b"
            // would keep the comma as "a,".
            missingPermissionList = StringsKt.split(missingPermissions, new String[]{" "}, false, 0);
        } else {
            missingPermissionList = EmptyList.INSTANCE;
        }
        return new UserTokenModel(evalErrorType(tokenData), missingPermissionList, activePermissionList, isTokenValid);
    }

    /**
     * Returns a set holding exactly one error. The first match wins: non-empty missing
     * permissions, then error code "25", then "263", then an explicitly invalid token or code
     * "10", both of which give AuthExpired. Anything else gives None.
     */
    private final Set<TokenError> evalErrorType(TokenData tokenData) {
        TokenError tokenError;
        LinkedHashSet<TokenError> linkedHashSet = new LinkedHashSet<>();
        TokenStatus tokenStatus = tokenData.getTokenStatus();
        boolean z = false;
        String missingPermissions = tokenStatus != null ? tokenStatus.getMissingPermissions() : null;
        if (missingPermissions != null && missingPermissions.length() > 0) {
            tokenError = TokenError.MissingPermissions.INSTANCE;
        } else {
            TokenStatus restrictionStatus = tokenData.getTokenStatus();
            if (Intrinsics.areEqual(restrictionStatus != null ? restrictionStatus.getErrorCode() : null, "25")) {
                tokenError = TokenError.AccessRestricted.INSTANCE;
            } else {
                TokenStatus incompleteStatus = tokenData.getTokenStatus();
                if (Intrinsics.areEqual(incompleteStatus != null ? incompleteStatus.getErrorCode() : null, "263")) {
                    tokenError = TokenError.PublishingPageIncomplete.INSTANCE;
                } else {
                    TokenStatus validityStatus = tokenData.getTokenStatus();
                    // A tokenIsValid of FALSE gives AuthExpired whatever the error code. A null
                    // status or flag falls through to the code "10" test.
                    if ((validityStatus == null || !Intrinsics.areEqual(validityStatus.getTokenIsValid(), Boolean.FALSE)) && !z) {
                        TokenStatus expiryStatus = tokenData.getTokenStatus();
                        if (Intrinsics.areEqual(expiryStatus != null ? expiryStatus.getErrorCode() : null, "10")) {
                            tokenError = TokenError.AuthExpired.INSTANCE;
                        } else {
                            tokenError = TokenError.None.INSTANCE;
                        }
                    } else {
                        tokenError = TokenError.AuthExpired.INSTANCE;
                    }
                }
            }
        }
        linkedHashSet.add(tokenError);
        return linkedHashSet;
    }
}
