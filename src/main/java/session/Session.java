package session;

/**
 * A session of the SDK (v3), known by its id.
 */
public class Session {
    private final String id;

    public Session(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
