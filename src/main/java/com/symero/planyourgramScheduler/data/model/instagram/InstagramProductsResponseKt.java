/*
 * Flattens Instagram product responses into ProductTag values: one tag for each product variant,
 * or a single tag when a product has no variants. Product id, name and image URL are copied into
 * every tag of that product. The first two ProductTag arguments are always null.
 */
package com.symero.planyourgramScheduler.data.model.instagram;

import com.symero.planyourgramScheduler.data.model.media.ProductTag;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;


public final class InstagramProductsResponseKt {
    @NotNull
    public static final List<ProductTag> toProductTags(@NotNull List<InstagramProductResponse> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<ProductTag> arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            InstagramProductResponse response = (InstagramProductResponse) it.next();
            List variants = response.getProductVariants();
            // A null variant list is treated like an empty one, so the product still yields
            // exactly one tag.
            if (variants == null) {
                variants = EmptyList.INSTANCE;
            }
            if (variants.isEmpty()) {
                // Without variants, the variant id and variant name stay null.
                arrayList.add(new ProductTag(null, null, response.getProductId(), response.getProductName(), response.getImageUrl(), null, null));
            } else {
                // A product with three variants yields three tags that share product id, name and
                // image but differ in variant id and variant name.
                for (InstagramProductVariant variant : (List<InstagramProductVariant>) variants) {
                    arrayList.add(new ProductTag(null, null, response.getProductId(), response.getProductName(), response.getImageUrl(), Long.valueOf(variant.getProductVariantId()), variant.getProductVariantName()));
                }
            }
        }
        // The result keeps input order: all tags of the first product come before those of the
        // second.
        return kotlin.collections.CollectionsKt.toList(arrayList);
    }
}
