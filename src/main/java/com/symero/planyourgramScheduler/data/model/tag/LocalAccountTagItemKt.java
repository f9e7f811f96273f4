/*
 * Converts account tags between the response shape and a stored shape that carries a saved
 * timestamp. mapToLocal stamps a response with the caller's timestamp. mapToPresentation turns
 * stored items back into responses, newest first, and sets the fourth constructor argument to TRUE
 * on each one.
 */
package com.symero.planyourgramScheduler.data.model.tag;

import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse;

import app.compat2.ComparisonUtils;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LocalAccountTagItemKt {
    public static final LocalAccountTagItem mapToLocal(InstaAccountResponse instaAccountResponse, long savedTimestamp) {
        Intrinsics.checkNotNullParameter(instaAccountResponse, "<this>");
        String name = instaAccountResponse.getName();
        String username = instaAccountResponse.getUsername();
        String pictureUrl = instaAccountResponse.getPictureUrl();
        return new LocalAccountTagItem(name, username, pictureUrl, savedTimestamp);
    }

    public static final List<InstaAccountResponse> mapToPresentation(List<LocalAccountTagItem> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Newest saved entries first
        List<LocalAccountTagItem> sortedWith = CollectionsKt.sortedWith(list, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                // Comparing second against first sorts in descending order, so timestamps 100,
                // 300, 200 come out as 300, 200, 100. sortedWith is stable, so items with equal
                // timestamps keep their input order.
                return ComparisonUtils.compare(Long.valueOf(((LocalAccountTagItem) second).getSavedTimestamp()), Long.valueOf(((LocalAccountTagItem) first).getSavedTimestamp()));
            }
        });
        // sortedWith returns a List, so collectionSizeOrDefault yields its element count rather
        // than the fallback of 10, and the list is sized exactly.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        for (final LocalAccountTagItem localAccountTagItem : sortedWith) {
            arrayList.add(new InstaAccountResponse(localAccountTagItem.getName(), localAccountTagItem.getUsername(), localAccountTagItem.getPictureUrl(), Boolean.TRUE));
        }
        return arrayList;
    }
}
