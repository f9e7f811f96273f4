package app.session;

import java.util.List;

/**
 * Concrete subclass of SessionIds; adds nothing but the non-null check on the list.
 */
public final class SessionIdsHolder extends SessionIds {
    public SessionIdsHolder(List<String> sessionIds) {
        super(sessionIds);
        // The list is stored by the super call before this check runs, so a null throws after
        // assignment.
        io.sentry.util.a.p(sessionIds, "sessionIds");
    }
}
