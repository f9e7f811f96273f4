/*
 * Fieldless DelegateItem singleton whose getId returns a fixed string, so every instance reports
 * the same id.
 */
package app.search;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public final class LoadingSearchItem implements DelegateItem {
    public static final LoadingSearchItem INSTANCE = new LoadingSearchItem();

    @Override
    public String getId() {
        return "LoadingSearchItem";
    }
}
