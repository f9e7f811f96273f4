/*
 * Three constants for choosing a virtual texture type; the enum carries no data or behavior.
 */
package ly.img.android.opengl.textures

enum class VirtualTextureType {
    NATIVE_MIP_MAP,
    TEXTURE_ARRAY,
    TEXTURE_CHOICE
}
