/*
 * Another SessionIds subclass with the same null check, run after the superclass has stored the
 * list.
 */
package app.session;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIdsWrapper extends SessionIds {
    public SessionIdsWrapper(List<String> sessionIds) {
        super(sessionIds);
        Intrinsics.checkNotNullParameter(sessionIds, "sessionIds");
    }
}
