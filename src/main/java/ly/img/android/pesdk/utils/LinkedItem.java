package ly.img.android.pesdk.utils;

/**
 * Links items into a doubly linked chain through untyped neighbours.
 */
public interface LinkedItem {
    Object getNextItem();

    Object getPrevItem();

    void setNextItem(Object obj);

    void setPrevItem(Object obj);
}
