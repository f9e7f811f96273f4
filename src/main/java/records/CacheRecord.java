/*
 * A mutable record made only of public fields. The constructor sets timestamp to -1, items to a
 * new empty list, description to an empty string and retries to 0. The other fields keep Java's
 * default values.
 */
package records;

import com.instabug.library.model.State;

import java.util.ArrayList;

public final class CacheRecord {

    public String title;

    public String message;

    public String path;

    public String error;

    public int count;

    public State state;

    public String token;

    public long timestamp;

    public ArrayList items;

    public String description;

    public int retries;

    public CacheRecord() {
        this.timestamp = -1L;
        this.items = new ArrayList();
        this.description = "";
        this.retries = 0;
    }
}
