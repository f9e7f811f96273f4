/*
 * Callers set the public fields, then build copies each one into a new SubtitleCue; unset fields
 * stay 0 or null.
 */
package cues;

import android.graphics.Bitmap;

/** Builds a SubtitleCue from the values set. */
public final class SubtitleCueBuilder {
    public Bitmap bitmap;
    public float position;
    public int positionAnchor;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float size;
    public float bitmapHeight;

    public SubtitleCue build() {
        return new SubtitleCue(this);
    }
}
