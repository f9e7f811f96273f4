/*
 * Brings the product tags on an Instagram business account's posts and reels in line with the
 * account's first product catalog. onStartCommand reads an account id from the intent. On IO in
 * the lifecycle scope it checks the account, tag eligibility and catalog, pages through all
 * catalog products and loads post and reel media concurrently. It then rewrites each media's tags,
 * sends changed media through tagMedia and stops itself. Every early exit calls stopSelf. All data
 * goes through the injected DataSource, which must be set before a start command arrives.
 */
package com.symero.planyourgramScheduler.services.productTaggingMedia

import android.content.Intent
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductsResponseKt.toProductTags
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.ProductTag
import com.symero.planyourgramScheduler.data.source.DataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lifecycle.service.LifecycleService

class ProductTagUpdateMediaService : LifecycleService() {

    @Inject
    lateinit var repository: DataSource

    /**
     * Created with this service and handed out by getDispatcher below.
     */
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    override fun getDispatcher() = lifecycleDispatcher

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra gives -1 and a null intent gives null, so either one skips all work.
        val accountId = intent?.getIntExtra("ACCOUNT_ID", -1)
        if (accountId != null && accountId > -1) {
            lifecycleScope.launch(Dispatchers.IO) {
                val account = repository.getActiveUserAccountWithId(accountId)
                val accountType = account?.platform
                val token = account?.uuid
                // Only an account whose platform is exactly "IG_BUSINESS" and whose uuid is
                // non-empty goes on; a missing account leaves both values null and stops.
                if (accountType != "IG_BUSINESS" || token.isNullOrEmpty()) {
                    stopSelf()
                    return@launch
                }
                // A failed call or a missing flag counts as not eligible.
                val isEligible = repository.getInstagramProductTagEligibilityStatus(accountId).success?.data?.shoppingProductTagEligibility
                    ?: false
                if (!isEligible) {
                    stopSelf()
                    return@launch
                }
                // Only the first catalog is used; any other catalogs are ignored.
                val productCatalogId = repository.getProductCatalogs(accountId).success?.data?.firstOrNull()?.catalogId
                if (productCatalogId == null) {
                    stopSelf()
                    return@launch
                }
                var existingProductTags = mutableListOf<ProductTag>()
                // The first page is requested with an empty cursor and a page size of 50.
                var productTagDeferred = repository.getProducts(accountId, productCatalogId, "", 50, "")
                // Page through all products of the catalog until no next cursor is returned
                while(true){
                    val productTagResponse = productTagDeferred.success?.data
                    // A failed page stops the service and drops the pages already collected, so no
                    // media is updated.
                    if(productTagResponse == null) {
                        stopSelf()
                        return@launch
                    }
                    // A null next becomes "", so one check ends the loop; pages of 50, 50 and 12
                    // give 112 tags, then break.
                    val cursor = productTagResponse.next ?: ""
                    existingProductTags.addAll(toProductTags(productTagResponse.products))
                    if(cursor != "") {
                        productTagDeferred = repository.getProducts(accountId, productCatalogId, "", 50, cursor)
                        continue
                    }else break
                }
                if(existingProductTags.isEmpty()) {
                    stopSelf()
                    return@launch
                }

                // Both requests run concurrently as children of the launched coroutine; a failed
                // response yields an empty list instead of stopping.
                val postDeferred = async {
                    val response = repository.getMediaContainers(accountId, ContainerType.POST)
                    val medias = response.success?.data?.mapNotNull { it.postMedias }?.flatten() ?: emptyList()
                    medias
                }

                val reelDeferred = async {
                    val response = repository.getMediaContainers(accountId, ContainerType.REEL)
                    val medias = response.success?.data?.mapNotNull { it.postMedias }?.flatten() ?: emptyList()
                    medias
                }

                val postMedias = postDeferred.await()

                val reelMedias = reelDeferred.await()
                // Reels come before posts in the combined list.
                val allMedia = reelMedias + postMedias
                // Keeps only media that carry at least one product tag.
                val mediaWithTags = allMedia.filter { !it.mediaTags?.holder?.products.isNullOrEmpty() }
                if(mediaWithTags.isEmpty()) {
                    stopSelf()
                    return@launch
                }
                val mediasToUpdate = mutableListOf<Media>()
                for(media in mediaWithTags) {
                    // productTags is a snapshot used for iterating and comparing, and newTags is
                    // the working copy edited in place, so removals don't disturb the loop.
                    val productTags = media.mediaTags?.holder?.products?.toList()
                    val newTags = media.mediaTags?.holder?.products?.toMutableList()
                    productTags?.forEach { tag ->
                        val updatedTag = existingProductTags.firstOrNull { it.itemId == tag.itemId }
                        // The index is looked up again in newTags for each tag because removals
                        // shift positions; in [A, B, C], with A gone from the catalog, B moves
                        // from index 1 to 0.
                        val oldIndex = newTags?.indexOfFirst { it.itemId == tag.itemId } ?: -1
                        if(updatedTag == null) {
                            if(oldIndex >= 0) {
                                newTags?.removeAt(oldIndex)
                            }
                        } else {
                            // Only the image URL without its query string is compared
                            val updatedThumbnailName = updatedTag.imageUrl?.substringBefore('?')
                            val oldThumbnailName = tag.imageUrl?.substringBefore('?')
                            // A tag is replaced only when the thumbnail path differs; name, image
                            // URL and variant come from the catalog, and copy keeps the old tag's
                            // other fields. The same path with a new query string leaves the tag
                            // unchanged.
                            if(updatedThumbnailName != oldThumbnailName && oldIndex >= 0) {
                                    val nuTag = tag.copy(
                                        productName = updatedTag.productName,
                                        imageUrl = updatedTag?.imageUrl,
                                        productVariantName = updatedTag.productVariantName
                                    )
                                newTags?.set(oldIndex,nuTag)
                            }
                        }
                        // When the working copy differs from the snapshot, it is saved into the
                        // holder and the media is queued.
                        if(newTags?.toList() != productTags) {
                            media.mediaTags?.holder?.saveProductTags(newTags)
                            mediasToUpdate.add(media)
                        }
                    }
                }
                // tagMedia calls run one after another in the same coroutine before the service
                // stops.
                mediasToUpdate.forEach {
                    repository.tagMedia(it)
                }
                stopSelf()
            }
        }
        // The base result is returned at once, and the launched work goes on after this returns.
        return super.onStartCommand(intent, flags, startId)
    }
}
