/*
 * Parcelable product tag, placed by optional x and y coordinates.
 */
package com.symero.planyourgramScheduler.screens.tagging.shared.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import tags.MediaTag

@Parcelize
data class ProductTagItem(
    val productId: String,
    val productName: String? = null,
    override val x: Float? = null,
    override val y: Float? = null,
    val productVariantId: String? = null,
    val productVariantName: String? = null,
    val imageUrl: String? = null
) : MediaTag, Parcelable {
    /**
     * Uses the variant id when it is set, else productId.
     */
    val itemId get() = productVariantId ?: productId

    override val title: String get() {
        // For example, productName "Mug" and variant "Red" give "Mug Red".
        return if (productVariantName != null) {
            "$productName $productVariantName"
        } else {
            // Gives an empty string when productName is also null.
            productName ?: ""
        }
    }
}
