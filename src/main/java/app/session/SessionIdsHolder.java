/*
 * SessionIds subclass that rejects a null list, though only after the base constructor has stored
 * it.
 */
package app.session;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIdsHolder extends SessionIds {
    public SessionIdsHolder(List<String> sessionIds) {
        super(sessionIds);
        Intrinsics.checkNotNullParameter(sessionIds, "sessionIds");
    }
}
