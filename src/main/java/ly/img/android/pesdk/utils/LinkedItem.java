/*
 * Links an item to its neighbours in both directions.
 */
package ly.img.android.pesdk.utils;

public interface LinkedItem {
    Object getNextItem();

    Object getPrevItem();

    void setNextItem(Object item);

    void setPrevItem(Object item);
}
