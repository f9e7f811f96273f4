/*
 * Stateless list item whose getId always returns the same fixed string; INSTANCE is the shared
 * copy to use.
 */
package ellario;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public final class NoCreatedCollectionsItem implements DelegateItem {
    public static final NoCreatedCollectionsItem INSTANCE = new NoCreatedCollectionsItem();

    @Override // com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
    public final String getId() {
        return "NoCreatedCollectionsItem";
    }
}
