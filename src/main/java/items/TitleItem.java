/*
 * List item for a section title given by a string resource id. Its id is that number as text, so
 * two titles with the same resource compare as the same item.
 */
package items;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import java.util.Objects;

public final class TitleItem implements DelegateItem {
    public final String id;
    public final int titleRes;

    public TitleItem(int titleRes) {
        // For example, a titleRes of 42 gives the id "42".
        this.id = String.valueOf(titleRes);
        this.titleRes = titleRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TitleItem)) {
            return false;
        }
        TitleItem other = (TitleItem) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        return titleRes == other.titleRes;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, even though id is derived from titleRes.
        int result = id.hashCode() * 31;
        return Integer.hashCode(titleRes) + result;
    }

    @Override
    public final String toString() {
        return "TitleItem(id=" + id + ", titleRes=" + titleRes + ")";
    }
}
