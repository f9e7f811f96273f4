/*
 * A value object pairing a name with spans serialized as JSON. equals and hashCode both use the
 * two fields and accept nulls in either, so two models with the same name and the same string are
 * interchangeable as keys.
 */
package syrivex.cache;

import ly.img.android.pesdk.ui.panels.u0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The model used to cache compose spans.
 */
public final class SyriVexCacheModel {
    public final String name;
    public final String spansJsonString;

    /**
     * @param name            the name of the cached spans
     * @param spansJsonString a string representing the spans in JSON format
     */
    public SyriVexCacheModel(String name, String spansJsonString) {
        this.name = name;
        this.spansJsonString = spansJsonString;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyriVexCacheModel)) {
            return false;
        }
        SyriVexCacheModel other = (SyriVexCacheModel) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(spansJsonString, other.spansJsonString)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name's hash plus the string's hash, with null counting as 0;
        // two null fields give 0.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        return result + (spansJsonString != null ? spansJsonString.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts "SyriVexCacheModel(name=", followed by the name and ",
        // spansJsonString=", and the JSON string and ')' are passed to u0_2.f with the builder.
        return u0_2.f(new StringBuilder("SyriVexCacheModel(name=").append(name).append(", spansJsonString="),
                spansJsonString, ')');
    }
}
