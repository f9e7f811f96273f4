/*
 * Compares two LocalLocationTag objects by getSavedTimestamp; the casts fail for any other type.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.tag.LocalLocationTag;

import java.util.Comparator;

/**
 * Orders location tags by saved timestamp, newest first.
 */
public final class LocationTagDao$insertTag$$inlined$sortedByDescending$1<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Passing t2 first reverses the order: timestamps 5 and 9 compare as 9 against 5, which is
        // positive, so 9 sorts first, and a null timestamp sorts last.
        return kotlin.comparisons.ComparisonsKt.compareValues(
                ((LocalLocationTag) t2).getSavedTimestamp(),
                ((LocalLocationTag) t).getSavedTimestamp());
    }
}
