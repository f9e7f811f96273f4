/*
 * Stand-in for the photo editor SDK's licensed features (the SDK is not served by any registry): the
 * features the editor's code asks a licence for.
 */
package editor.img.android;

public enum Feature {
    ADJUSTMENTS,
    ALLOW_CUSTOM_ASSET,
    AUDIO,
    BRUSH,
    CAMERA,
    COMPOSITION,
    FILTER,
    FOCUS,
    FRAME,
    NO_EXPORT_TRACKING,
    OVERLAY,
    STICKER,
    TEXT,
    TEXT_DESIGN,
    TRANSFORM,
    TRIM
}
