/*
 * Stateless singleton marker; as a payload it makes a photo cell rebind only its upload state.
 */
package app.grid;

public final class UploadProgressPayload {
    public static final UploadProgressPayload INSTANCE = new UploadProgressPayload();
}
