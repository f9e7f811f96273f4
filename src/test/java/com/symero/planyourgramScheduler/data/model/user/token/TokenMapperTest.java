/*
 * Parses token-status JSON with Gson into TokenData and maps it through TokenMapper. The tests
 * check which single TokenError the resulting model carries and how the permission strings become
 * lists.
 */
package com.symero.planyourgramScheduler.data.model.user.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class TokenMapperTest {

    /**
     * Going through Gson first means the tests cover the JSON field names as well as the mapping.
     */
    private UserTokenModel map(String json) {
        return new TokenMapper().toModel(new Gson().fromJson(json, TokenData.class));
    }

    @Test
    public void missingPermissionsWinAndPermissionListsAreSplit() {
        // The token is valid and carries an error code, yet missing permissions decide the error;
        // "a, b" and "c d" both split into single names, so a comma with a space and a bare space
        // both separate.
        UserTokenModel model = map("{\"token_status\":{\"token_is_valid\":true,\"error_code\":\"25\","
                + "\"active_permissions\":\"a, b\",\"missing_permissions\":\"c d\"}}");
        assertEquals(Collections.singleton(TokenError.MissingPermissions.INSTANCE), model.getErrors());
        assertEquals(Arrays.asList("a", "b"), model.getActivePermissions());
        assertEquals(Arrays.asList("c", "d"), model.getMissingPermissions());
        assertTrue(model.isValid());
    }

    @Test
    public void invalidTokenIsExpiredAndNoStatusIsNone() {
        // token_is_valid false alone gives AuthExpired and an invalid model.
        UserTokenModel expired = map("{\"token_status\":{\"token_is_valid\":false}}");
        assertEquals(Collections.singleton(TokenError.AuthExpired.INSTANCE), expired.getErrors());
        assertFalse(expired.isValid());

        // An empty object, with no token_status at all, gives None and an empty active-permission
        // list rather than null.
        UserTokenModel none = map("{}");
        assertEquals(Collections.singleton(TokenError.None.INSTANCE), none.getErrors());
        assertTrue(none.getActivePermissions().isEmpty());
    }
}
