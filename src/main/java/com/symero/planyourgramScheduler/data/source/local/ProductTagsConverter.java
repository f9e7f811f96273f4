/*
 * Ties AbsListConverter to ProductTag by returning ProductTag[].class from getClazz, the array
 * type the base class asks for.
 */
package com.symero.planyourgramScheduler.data.source.local;

import com.symero.planyourgramScheduler.data.model.media.ProductTag;

public final class ProductTagsConverter extends AbsListConverter<ProductTag> {
    public static final int $stable = 0;

    @Override
    public Class<ProductTag[]> getClazz() {
        return ProductTag[].class;
    }
}
