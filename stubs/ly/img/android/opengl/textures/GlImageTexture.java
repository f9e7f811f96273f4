/*
 * Stand-in for the photo editor SDK's image texture (the SDK is not served and the class is not in the
 * tree; the tree also names it by the obfuscated g_2): a GlTexture that holds an image, here the LUT that
 * LutFilterProgram binds.
 */
package ly.img.android.opengl.textures;

public class GlImageTexture extends GlTexture {
}
