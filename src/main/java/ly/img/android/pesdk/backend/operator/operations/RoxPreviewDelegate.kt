/*
 * Exposes previewTexture, delegating reads and writes to RoxLoadOperation.previewTextureHolder.
 */
package ly.img.android.pesdk.backend.operator.operations

import ly.img.android.opengl.textures.GlFrameBufferTexture

class RoxPreviewDelegate {

    var previewTexture: GlFrameBufferTexture? by RoxLoadOperation.previewTextureHolder

}
