/*
 * Empty marker interface: it declares nothing, so implementing it adds no behavior.
 */
package ly.img.android.opengl.textures;

public interface GlTextureMarker {
}
