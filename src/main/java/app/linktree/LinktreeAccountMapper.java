/*
 * Turns one account from the Linktree GraphQL response into an AccountItem for display. A null
 * uuid, page title or username becomes an empty string. The avatar is a UrlAvatar when a picture
 * address is present, and otherwise a ColorAvatar built from the id and the first letter of the
 * username.
 */
package app.linktree;

import androidx.camera.core.impl.utils.executor.f_2;

import app.survey.SurveyUtils;
import com.symero.planyourgramScheduler.data.model.graphql.LinktreeUserWithSocialFeedResponse;

import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class LinktreeAccountMapper {

    public static final AccountItem createAccount(LinktreeUserWithSocialFeedResponse.Account item, String selectedUuid) {
        AccountAvatar avatar;
        Intrinsics.checkNotNullParameter(item, "item");
        String uuid = item.getUuid();
        if (uuid == null) {
            uuid = "";
        }
        // A non-null custom avatar is used even when it is empty, so a custom avatar of "" with a
        // profile picture set still leads to a ColorAvatar.
        String customAvatar = item.getCustomAvatar();
        if (customAvatar == null) {
            customAvatar = item.getProfilePicture();
        }
        // Without any picture, fall back to a colour derived from the id and the username's initial.
        if (customAvatar == null || customAvatar.length() == 0) {
            String colorHex = "#".concat(f_2.o(SurveyUtils.intOrZero(item.getId())));
            String username = item.getUsername();
            if (username == null) {
                username = "";
            }
            // An empty or null username gives a single space as the title, while "alice" gives
            // "A".
            Character firstChar = StringsKt.firstOrNull(username);
            String string = String.valueOf(firstChar != null ? firstChar.charValue() : ' ');
            // Locale.ROOT keeps the result independent of the device language, so "i" always
            // becomes "I".
            String upperCase = string.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            avatar = new ColorAvatar(colorHex, upperCase);
        } else {
            // Both raw values are kept, so either one may be null, such as a null custom avatar
            // when only a profile picture is set.
            String profilePicture = item.getProfilePicture();
            String customAvatarUrl = item.getCustomAvatar();
            avatar = new UrlAvatar(customAvatarUrl, profilePicture);
        }
        String pageTitle = item.getPageTitle();
        if (pageTitle == null) {
            pageTitle = "";
        }
        String username = item.getUsername();
        // Selection compares against the raw uuid, not the empty-string default.
        // Intrinsics.areEqual counts two nulls as equal, so a null selectedUuid marks an account
        // whose uuid is null as selected.
        return new AccountItem(uuid, item.getId(), avatar, pageTitle, username != null ? username : "", Intrinsics.areEqual(selectedUuid, item.getUuid()));
    }
}
