/*
 * Immutable value holder for a DelegateItem list entry that carries an id, a product name, an
 * optional parentProductId and productVariantName, an image url and a selection flag. Only id is
 * null-checked at construction, and getId returns it. equals, hashCode and toString cover all six
 * fields in the same order: id, productName, parentProductId, productVariantName, imageUrl,
 * isSelected. Because isSelected is part of equality, selecting an entry yields a new, unequal
 * item with the same id.
 */
package app.search;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class SearchProductTagItem implements DelegateItem {
    public final String id;
    public final String imageUrl;
    public final boolean isSelected;
    public final String parentProductId;
    public final String productName;
    public final String productVariantName;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchProductTagItem)) {
            return false;
        }
        SearchProductTagItem searchProductTagItem = (SearchProductTagItem) other;
        // Intrinsics.areEqual treats two nulls as equal, which matches hashCode mapping null to 0,
        // so items with the same missing fields both compare and hash alike.
        return Intrinsics.areEqual(this.id, searchProductTagItem.id) && Intrinsics.areEqual(this.productName, searchProductTagItem.productName) && Intrinsics.areEqual(this.parentProductId, searchProductTagItem.parentProductId) && Intrinsics.areEqual(this.productVariantName, searchProductTagItem.productVariantName) && Intrinsics.areEqual(this.imageUrl, searchProductTagItem.imageUrl) && this.isSelected == searchProductTagItem.isSelected;
    }

    @Override
    public int hashCode() {
        // id is hashed without a null check; productName and imageUrl treat null as 0.
        int result = this.id.hashCode() * 31;
        int productNameHash = this.productName == null ? 0 : this.productName.hashCode();
        int result2 = (result + productNameHash) * 31;
        // The optional fields, parentProductId and productVariantName, are null-guarded as well.
        int parentProductIdHash = this.parentProductId == null ? 0 : this.parentProductId.hashCode();
        int result3 = (result2 + parentProductIdHash) * 31;
        int productVariantNameHash = this.productVariantName == null ? 0 : this.productVariantName.hashCode();
        int result4 = (result3 + productVariantNameHash) * 31;
        int imageUrlHash = this.imageUrl == null ? 0 : this.imageUrl.hashCode();
        // Example: id "a", all other strings null, isSelected true: 97*31=3007, then 93217,
        // 2889727 and 89581537, and 89581537*31+1 wraps past the int range to -1517939648, which
        // still works as a hash.
        return ((result4 + imageUrlHash) * 31) + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SearchProductTagItem(id=" + this.id + ", productName=" + this.productName + ", parentProductId=" + this.parentProductId + ", productVariantName=" + this.productVariantName + ", imageUrl=" + this.imageUrl + ", isSelected=" + this.isSelected + ')';
    }

    public SearchProductTagItem(String id, String productName, String parentProductId, String productVariantName, String imageUrl, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.productName = productName;
        this.parentProductId = parentProductId;
        this.productVariantName = productVariantName;
        this.imageUrl = imageUrl;
        this.isSelected = isSelected;
    }

    @Override
    public String getId() {
        return this.id;
    }
}
