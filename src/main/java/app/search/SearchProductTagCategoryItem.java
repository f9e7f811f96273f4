/*
 * Immutable value holder for a DelegateItem list entry that carries an id, an image url, a product
 * name and an opened flag. The constructor rejects a null id, and getId returns that id. equals,
 * hashCode and toString cover the same four fields. Two entries that differ only in opened are
 * therefore unequal but share an id.
 */
package app.search;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class SearchProductTagCategoryItem implements DelegateItem {
    public final String id;
    public final String imageUrl;
    /**
     * Fields are final and opened takes part in equality, so changing it means building a new
     * item.
     */
    public final boolean opened;
    public final String productName;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchProductTagCategoryItem)) {
            return false;
        }
        SearchProductTagCategoryItem searchProductTagCategoryItem = (SearchProductTagCategoryItem) other;
        return Intrinsics.areEqual(this.id, searchProductTagCategoryItem.id) && Intrinsics.areEqual(this.imageUrl, searchProductTagCategoryItem.imageUrl) && Intrinsics.areEqual(this.productName, searchProductTagCategoryItem.productName) && this.opened == searchProductTagCategoryItem.opened;
    }

    @Override
    public int hashCode() {
        // Only id is null-checked in the constructor; imageUrl and productName may be null
        // and then hash to 0.
        int idHash = this.id.hashCode() * 31;
        int imageUrlHash = this.imageUrl == null ? 0 : this.imageUrl.hashCode();
        // Example: id "a", both strings null, opened false gives 97*31=3007, then 3007*31=93217,
        // then 93217*31=2889727, plus 0.
        int result = (idHash + imageUrlHash) * 31;
        int productNameHash = this.productName == null ? 0 : this.productName.hashCode();
        return ((result + productNameHash) * 31) + (this.opened ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SearchProductTagCategoryItem(id=" + this.id + ", imageUrl=" + this.imageUrl + ", productName=" + this.productName + ", opened=" + this.opened + ')';
    }

    public SearchProductTagCategoryItem(String id, String imageUrl, String productName, boolean opened) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.imageUrl = imageUrl;
        this.productName = productName;
        this.opened = opened;
    }

    @Override
    public String getId() {
        return this.id;
    }
}
