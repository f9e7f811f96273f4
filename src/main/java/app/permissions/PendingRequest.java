package app.permissions;

/**
 * A permission request waiting for its result.
 */
public final class PendingRequest {

    public final PermissionCallback callback;

    /**
     * @param callback the callback.
     */
    public PendingRequest(PermissionCallback callback) {
        this.callback = callback;
    }

}
