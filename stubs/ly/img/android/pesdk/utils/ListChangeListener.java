/*
 * Stand-in for the photo editor SDK's list change listener (not served, not in the tree): what a
 * DataSourceArrayList tells the lists and adapters that watch it.
 */
package ly.img.android.pesdk.utils;

import java.util.List;

public interface ListChangeListener {
    void listInvalid(List<?> list);

    void listItemAdded(List<?> list, int index);

    void listItemsAdded(List<?> list, int firstIndex, int endIndex);

    void listItemChanged(List<?> list, int index);

    void beforeListItemRemoved(List<?> list, int index);

    void listItemRemoved(List<?> list, int index);

    void beforeListItemsRemoved(List<?> list, int firstIndex, int lastIndex);

    void listItemsRemoved(List<?> list, int firstIndex, int lastIndex);
}
