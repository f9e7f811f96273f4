/*
 * Reads subscription limitation values from a map keyed by LimitationFeatureType.getType().
 * Booleans carry meaning in this map: true gives null, false gives 0 in the int readers, and
 * absence reads as allowed in retrieveBoolean.
 */
package com.symero.planyourgramScheduler.data.source.subscriptionFeatureList;

import java.util.Map;

import kotlin.text.StringsKt;

public final class GetLimitationValueKt {

    /**
     * The value true gives null and false gives 0. An Integer is returned as is. Any other type,
     * including Long, Double or String, gives null.
     */
    public static final Integer mapToIntOrZeroOrNull(Object obj) {
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue() ? null : (Integer) 0;
        }

        return (obj instanceof Integer) ? (Integer) obj : ((Integer) null);
    }

    public static final Integer getLimitationIntValue(Map<String, ? extends Object> map, LimitationFeatureType featureType) {
        // The value is parsed from its text form. "10" gives 10, a missing key gives "null" and so
        // null, and a Double 5.0 gives "5.0" and so null.
        return StringsKt.toIntOrNull(String.valueOf(map.get(featureType.getType())));
    }

    /**
     * Applies the same rule as mapToIntOrZeroOrNull to the value found under the feature's key.
     */
    public static final Integer retrieveIntOrZeroOrNull(Map<String, ? extends Object> map, LimitationFeatureType featureType) {
        Object obj = map.get(featureType.getType());
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue() ? null : (Integer) 0;
        }

        return (obj instanceof Integer) ? (Integer) obj : ((Integer) null);
    }


    /**
     * Only a Boolean false gives false. Missing keys and non-Boolean values give true.
     */
    public static final boolean retrieveBoolean(Map<String, ? extends Object> map, LimitationFeatureType featureType) {
        Object obj = map.get(featureType.getType());
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        return true;
    }

}
