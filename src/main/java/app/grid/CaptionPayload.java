/*
 * Stateless singleton marker whose presence requests a caption-only rebind.
 */
package app.grid;

public final class CaptionPayload {
    public static final CaptionPayload INSTANCE = new CaptionPayload();
}
