package session.model;

/**
 * A session's data as a {@link session.data.SessionDataController} hands it out for one session (the tree's
 * controllers hand out none for one session: theirs goes out in batches).
 */
public class SessionData {
}
