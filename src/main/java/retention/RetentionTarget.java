package retention;

import com.instabug.library.internal.dataretention.core.DataRetentionTask;

import java.util.Collection;
import java.util.LinkedList;

import app.retention.FileHolder;

/**
 * What a data retention run is asked to clean; the files it selects become deletion tasks.
 */
public interface RetentionTarget {

    /** A deleting task (mode 1) for each file, in the collection's order. */
    static LinkedList toDeletionList(Collection files) {
        LinkedList tasks = new LinkedList();
        for (Object file : files) {
            tasks.add(new DataRetentionTask((FileHolder) file, 1));
        }
        return tasks;
    }
}
