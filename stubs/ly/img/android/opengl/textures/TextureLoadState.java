/*
 * Stand-in for the photo editor SDK's texture that loads its content in the background (not served, not in
 * the tree): whether its content is loaded yet. No texture of the build loads so.
 */
package ly.img.android.opengl.textures;

public interface TextureLoadState extends GlTextureMarker {
    boolean isLoaded();
}
