/*
 * Immutable list item holding an id, a photo URL and an enabled flag, with value equality and
 * hashing over all three fields.
 */
package ui.collection;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCollectionContainer implements DelegateItem {

    public final String id;
    public final String photoUrl;
    public final boolean isEnabled;

    public MediaCollectionContainer(String id, String photoUrl, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Both strings are required here, which lets hashCode call id.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(photoUrl, "photoUrl");
        this.id = id;
        this.photoUrl = photoUrl;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaCollectionContainer)) {
            return false;
        }

        MediaCollectionContainer previewItem = (MediaCollectionContainer) other;
        if (!Intrinsics.areEqual(this.id, previewItem.id)) return false;

        String photoUrl = this.photoUrl;
        String itemPhotoUrl = previewItem.photoUrl;
        if (!Intrinsics.areEqual(photoUrl, itemPhotoUrl)) return false;

        boolean enabled = this.isEnabled;
        boolean itemIsEnabled = previewItem.isEnabled;

        // Reached only when id and photoUrl already match, so the enabled flag decides.
        return enabled == itemIsEnabled;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals; the flag adds 1 or 0 last, without a multiply.
        int hashCode = i_2.f(this.photoUrl, this.id.hashCode() * 31, 31);
        boolean condition = this.isEnabled;
        return hashCode + (condition ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The label reads PhotoPreviewItem rather than the class name.
        StringBuilder sb = new StringBuilder("PhotoPreviewItem(id=");
        sb.append(this.id);
        sb.append(", photoUrl=");
        sb.append(this.photoUrl);
        sb.append(", isEnabled=");
        return i_2.u(sb, this.isEnabled, ')');
    }
}
