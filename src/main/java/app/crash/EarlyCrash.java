/*
 * Immutable record of an early crash: when it was reported, its title, its thread details text and
 * an optional State snapshot.
 */
package app.crash;

import com.instabug.library.model.State;

public final class EarlyCrash {

    public final long reportedAt;

    public final String title;

    public final String threadsDetails;

    public final State state;

    public EarlyCrash(long reportedAt, String title, String threadsDetails, State state) {
        this.reportedAt = reportedAt;
        this.title = title;
        this.threadsDetails = threadsDetails;
        this.state = state;
    }
}
