/*
 * Kinds of content a source result can hold: nothing, a bitmap or a GL texture.
 */
package ly.img.android.pesdk.backend.operator.rox.models;

public enum SourceResultI$Type {
    None,
    Bitmap,
    GlTexture
}
