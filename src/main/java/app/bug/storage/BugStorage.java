package app.bug.storage;

import android.content.Context;

import java.util.ArrayList;

/**
 * Bugs are keyed by String ids in updateField and deleteById, while insert returns a long.
 */
public interface BugStorage {

    long insert(com.instabug.bug.model.a bug);

    /**
     * Will get a list of all bugs stored in the database
     *
     * @return ArrayList of the stored bugs
     */
    public ArrayList getAll(Context context);

    void clear();

    void updateField(String bugId, String message);

    void deleteAll();

    void deleteById(String id);
}
