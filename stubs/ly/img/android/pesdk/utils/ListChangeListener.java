/*
 * Stand-in for the photo editor SDK's list observer (not served, not in the tree): the calls a data source
 * list makes on its observers before and after items are added, changed or removed.
 */
package ly.img.android.pesdk.utils;

import java.util.List;

public interface ListChangeListener {
    void beforeListItemRemoved(List<?> list, int index);

    void beforeListItemsRemoved(List<?> list, int firstIndex, int count);

    void listInvalid(List<?> list);

    void listItemAdded(List<?> list, int index);

    void listItemChanged(List<?> list, int index);

    void listItemRemoved(List<?> list, int index);

    void listItemsAdded(List<?> list, int firstIndex, int count);

    void listItemsRemoved(List<?> list, int firstIndex, int count);
}
