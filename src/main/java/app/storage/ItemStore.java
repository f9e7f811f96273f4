/*
 * Store of string items with integer ids, listed by key and counted by tag.
 */
package app.storage;

import java.util.List;

public interface ItemStore {
    List listByKey(String key);
    void   remove(int id);
    void   flush();
    void   clear();
    int    count(String tag);
    Integer insert(int id, String data);
}
