package com.symero.planyourgramScheduler.data.model.instagram;

import com.symero.planyourgramScheduler.data.model.media.ProductTag;

import io.sentry.util.a;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

import viewmodel.BusinessAccountsViewModel;

public final class InstagramProductsResponseKt {
    @NotNull
    public static final List<ProductTag> toProductTags(@NotNull List<InstagramProductResponse> list) {
        a.p(list, "<this>");
        ArrayList<ProductTag> arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            InstagramProductResponse response = (InstagramProductResponse) it.next();
            List variants = response.getProductVariants();
            // A missing variant list is treated as empty, so the product still yields a single
            // tag.
            if (variants == null) {
                variants = EmptyList.INSTANCE;
            }
            if (variants.isEmpty()) {
                // The 99 is the mask of the arguments left at their defaults, here the variant id
                // and variant name among them.
                arrayList.add(new ProductTag(null, null, response.getProductId(), response.getProductName(), response.getImageUrl(), null, null, 99, null));
            } else {
                for (InstagramProductVariant variant : (List<InstagramProductVariant>) variants) {
                    // The 3 is the default-argument mask, so only the first two parameters fall
                    // back to their defaults.
                    arrayList.add(new ProductTag(null, null, response.getProductId(), response.getProductName(), response.getImageUrl(), Long.valueOf(variant.getProductVariantId()), variant.getProductVariantName(), 3, null));
                }
            }
        }
        return BusinessAccountsViewModel.toList(arrayList);
    }
}
