/*
 * Immutable list item for one account tag in a preview, holding an id, an account name and an
 * image URL. getId returns only the id field, but equals and hashCode use all three fields, so two
 * items with the same id and a changed name are unequal.
 */
package items;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import java.util.Objects;

public final class PreviewAccountTagItem implements DelegateItem {
    public final String id;
    public final String accountName;
    public final String imageUrl;

    public PreviewAccountTagItem(String id, String accountName, String imageUrl) {
        this.id = id;
        this.accountName = accountName;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreviewAccountTagItem)) {
            return false;
        }
        PreviewAccountTagItem other = (PreviewAccountTagItem) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(accountName, other.accountName)) {
            return false;
        }
        return Objects.equals(imageUrl, other.imageUrl);
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((id*31)+name)*31+url. Each field must be non-null here, although
        // equals tolerates nulls.
        int result = id.hashCode() * 31;
        result = (accountName.hashCode() + result) * 31;
        return imageUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PreviewAccountTagItem(id=" + id + ", accountName=" + accountName + ", imageUrl=" + imageUrl + ")";
    }
}
