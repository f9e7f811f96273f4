/*
 * Avatar made of a colour string and a short title text, which LinktreeAccountMapper builds when
 * an account has no usable picture.
 */
package app.linktree;

import kotlin.jvm.internal.Intrinsics;

public final class ColorAvatar extends AccountAvatar {
    public final String colorHex;
    public final String titleAvatar;

    public ColorAvatar(String colorHex, String titleAvatar) {
        // Only colorHex is checked here, yet hashCode also calls titleAvatar.hashCode(), so
        // callers must pass a non-null title as well.
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        this.colorHex = colorHex;
        this.titleAvatar = titleAvatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColorAvatar)) {
            return false;
        }
        ColorAvatar colorAvatar = (ColorAvatar) o;
        return Intrinsics.areEqual(this.colorHex, colorAvatar.colorHex) && Intrinsics.areEqual(this.titleAvatar, colorAvatar.titleAvatar);
    }

    @Override
    public int hashCode() {
        // The hash is colorHex.hashCode() * 31 + titleAvatar.hashCode(), built from the same two
        // fields that equals compares.
        return this.titleAvatar.hashCode() + (this.colorHex.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Color(colorHex=");
        builder.append(this.colorHex);
        builder.append(", titleAvatar=");
        return builder.append(this.titleAvatar).append(')').toString();
    }
}
