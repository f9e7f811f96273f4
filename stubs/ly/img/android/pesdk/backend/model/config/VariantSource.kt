/*
 * Stand-in for the photo editor SDK's source of asset variants (not served, not in the tree): a sticker
 * that comes in several variants, each an asset of its own.
 */
package ly.img.android.pesdk.backend.model.config

interface VariantSource {
    val variantCount: Int

    fun getVariantAsset(index: Int): AbstractAsset?
}
