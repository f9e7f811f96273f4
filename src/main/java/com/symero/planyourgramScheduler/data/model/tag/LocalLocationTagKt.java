/*
 * Converts location tags between the response shape, which nests a LocationDataResponse, and a
 * stored LocalLocationTag, which carries a flat Data value and a saved timestamp. mapToLocal
 * copies id, name and the seven address fields and attaches the caller's timestamp.
 * mapToPresentation sorts stored tags newest first and rebuilds the nested responses, passing TRUE
 * as the last argument.
 */
package com.symero.planyourgramScheduler.data.model.tag;

import com.symero.planyourgramScheduler.data.model.instagram.LocationDataResponse;
import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse;

import app.compat2.ComparisonUtils;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LocalLocationTagKt {
    public static final LocalLocationTag mapToLocal(LocationResponse locationResponse, long savedTimestamp) {
        Intrinsics.checkNotNullParameter(locationResponse, "<this>");
        long id = locationResponse.getId();
        String name = locationResponse.getName();
        LocationDataResponse location = locationResponse.getLocation();
        // The nested location is read without a null check, so a response whose getLocation()
        // returns null fails here. The seven fields are passed in the order lat, lng, zip, city,
        // state, street, country.
        LocalLocationTag.Data data = new LocalLocationTag.Data(location.getLat(), location.getLng(), location.getZip(), location.getCity(), location.getState(), location.getStreet(), location.getCountry());
        return new LocalLocationTag(id, name, data, savedTimestamp);
    }

    public static final List<LocationResponse> mapToPresentation(List<LocalLocationTag> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Newest saved entries first
        List<LocalLocationTag> sortedWith = CollectionsKt.sortedWith(list, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                // Arguments are swapped so that larger timestamps come first; for example, 50, 90,
                // 70 sorts as 90, 70, 50.
                return ComparisonUtils.compare(Long.valueOf(((LocalLocationTag) second).getSavedTimestamp()), Long.valueOf(((LocalLocationTag) first).getSavedTimestamp()));
            }
        });
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        for (final LocalLocationTag localLocationTag : sortedWith) {
            long id = localLocationTag.getId();
            String name = localLocationTag.getName();
            LocalLocationTag.Data location = localLocationTag.getLocation();
            // The same field order, lat through country, must match LocationDataResponse's
            // constructor, or values land in the wrong fields.
            arrayList.add(new LocationResponse(id, name, new LocationDataResponse(location.getLat(), location.getLng(), location.getZip(), location.getCity(), location.getState(), location.getStreet(), location.getCountry()), Boolean.TRUE));
        }
        return arrayList;
    }
}
