/*
 * Singleton list entry with a constant id, used through the shared INSTANCE so that a list can
 * hold one loading row.
 */
package ui.collection;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public final class LoadMoreItem implements DelegateItem {
    public static final LoadMoreItem INSTANCE = new LoadMoreItem();

    @Override
    public final String getId() {
        return "LoadingItem";
    }
}
