/*
 * Totals a brand's grid media count and media-section count. A null brand or a null count counts
 * as zero; for example, 5 and null give 5.
 */
package com.symero.planyourgramScheduler.data.model.user.brand;

public final class BrandKt {
    public static final int getUploadedMediaTotal(Brand brand) {
        Integer gridMediaCount = brand != null ? brand.getGridMediaCount() : null;
        Integer mediaSectionTotal = brand != null ? brand.getMediaSectionTotal() : null;
        return (gridMediaCount != null ? gridMediaCount.intValue() : 0) + (mediaSectionTotal != null ? mediaSectionTotal.intValue() : 0);
    }
}
