/*
 * Immutable product tag row for a list, holding an id, a product name and an optional image URL,
 * with value equality over all three fields.
 */
package app.preview.tags;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewProductTagItem implements DelegateItem {
    public final String id;
    public final String productName;
    public final String imageUrl;

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PreviewProductTagItem))
            return false;
        PreviewProductTagItem item = (PreviewProductTagItem) other;
        // Intrinsics.areEqual treats two nulls as equal; that matters only for imageUrl, the one
        // field the constructor allows to be null.
        if (!Intrinsics.areEqual(this.id, item.id))
            return false;
        if (!Intrinsics.areEqual(this.productName, item.productName))
            return false;
        return Intrinsics.areEqual(this.imageUrl, item.imageUrl);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Computes ((id * 31) + productName) * 31 + imageUrl, with a null imageUrl counting as 0,
        // so items that are equal under equals hash alike.
        int n = this.id.hashCode();
        n = ((n * 31) + this.productName.hashCode()) * 31;
        return n + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("PreviewProductTagItem(id=");
        f.append(this.id);
        f.append(", productName=");
        f.append(this.productName);
        f.append(", imageUrl=");
        f.append(this.imageUrl);
        f.append(')');
        return f.toString();
    }

    public PreviewProductTagItem(final String id, final String productName, final String imageUrl) {
        super();
        // Only id and productName are checked, which is why hashCode calls their hashCode without
        // null tests.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(productName, "productName");
        this.id = id;
        this.productName = productName;
        this.imageUrl = imageUrl;
    }
}
