/*
 * Wraps one non-null CaptionItem and delegates equality and hashing to it, so two payloads match
 * exactly when their items are equal.
 */
package app.social.payload;

import model.CaptionItem;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionContentPayload {
    public final CaptionItem socialStarter;

    public CaptionContentPayload(CaptionItem socialStarter) {
        Intrinsics.checkNotNullParameter(socialStarter, "socialStarter");
        this.socialStarter = socialStarter;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptionContentPayload)) {
            return false;
        }
        CaptionContentPayload that = (CaptionContentPayload) other;
        return Intrinsics.areEqual(this.socialStarter, that.socialStarter);
    }

    @Override
    public int hashCode() {
        return this.socialStarter.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is AvailablePayload, not the class name, so logs show that word
        // instead.
        return new StringBuilder().append("AvailablePayload(socialStarter=").append(this.socialStarter).append(")").toString();
    }
}
