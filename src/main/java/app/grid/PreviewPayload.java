/*
 * Singleton marker for a photo change; triggers only the media rebind.
 */
package app.grid;

public final class PreviewPayload {
    public static final PreviewPayload INSTANCE = new PreviewPayload();
}
