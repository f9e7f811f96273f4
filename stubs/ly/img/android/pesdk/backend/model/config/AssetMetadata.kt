/*
 * Stand-in for the photo editor SDK's asset metadata helper (not served, not in the tree): the metadata
 * given with an asset (a sticker's) kept beside it for as long as the asset lives.
 */
package ly.img.android.pesdk.backend.model.config

import java.util.Collections
import java.util.WeakHashMap

private val assetMetadata: MutableMap<AbstractAsset, Map<String, String>> = Collections.synchronizedMap(WeakHashMap())

fun <T : AbstractAsset> applyMetadata(asset: T, metadata: Map<String, String>): T {
    assetMetadata[asset] = HashMap(metadata)
    return asset
}

/** The metadata given with the asset, or null if none was. */
fun getAssetMetadata(asset: AbstractAsset): Map<String, String>? = assetMetadata[asset]
