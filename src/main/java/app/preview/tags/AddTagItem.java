/*
 * One shared DelegateItem, built in the static initializer, whose getId always returns
 * "PreviewAddTagItem".
 */
package app.preview.tags;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

public final class AddTagItem implements DelegateItem {
    public static final AddTagItem instance;

    @Override
    public final String getId() {
        return "PreviewAddTagItem";
    }

    static {
        instance = new AddTagItem();
    }
}
