/*
 * Avatar given by two picture addresses, the custom avatar and the profile picture, either of
 * which may be null. Equality and hashing both accept nulls.
 */
package app.linktree;

import kotlin.jvm.internal.Intrinsics;

public final class UrlAvatar extends AccountAvatar {
    public final String customAvatar;
    public final String profilePicture;

    public UrlAvatar(String customAvatar, String profilePicture) {
        this.customAvatar = customAvatar;
        this.profilePicture = profilePicture;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UrlAvatar)) {
            return false;
        }
        UrlAvatar urlAvatar = (UrlAvatar) o;
        // Each field is compared with Intrinsics.areEqual, so two avatars that both lack a custom
        // avatar still match on that field.
        return Intrinsics.areEqual(this.customAvatar, urlAvatar.customAvatar) && Intrinsics.areEqual(this.profilePicture, urlAvatar.profilePicture);
    }

    @Override
    public int hashCode() {
        String customAvatar = this.customAvatar;
        String picture = this.profilePicture;
        // The hash is 31 times the custom avatar's hash plus the profile picture's hash, with a
        // null field counting as 0; for example, two nulls give 0.
        return (picture != null ? picture.hashCode() : 0) + ((customAvatar == null ? 0 : customAvatar.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Url(customAvatar=");
        builder.append(this.customAvatar);
        builder.append(", profilePicture=");
        return builder.append(this.profilePicture).append(')').toString();
    }
}
