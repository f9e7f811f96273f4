/*
 * A single shared loading row for the caption history list, with a fixed id.
 */
package app.captions;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public final class ProgressItem implements DelegateItem {
    public static final ProgressItem instance = new ProgressItem();

    @Override
    public final String getId() {
        return "CaptionHistoryLoadingItem";
    }
}
