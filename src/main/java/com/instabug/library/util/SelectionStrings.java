/*
 * Returns the localized "selected" or "unselected" string resource for a boolean.
 */
package com.instabug.library.util;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.instabug.library.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class SelectionStrings {

    @NonNull
    public static final String selectionLabel(@NonNull Resources resources, boolean isSelected) {
        // These Kotlin-style checks throw when resources is null or when getString returns null,
        // so any string that is returned is non-null.
        Intrinsics.checkNotNullParameter(resources, "<this>");
        if (isSelected) {
            String selectedLabel = resources.getString(R.string.ib_selected);
            Intrinsics.checkNotNullExpressionValue(selectedLabel,"getString(R.string.ib_selected)");
            return selectedLabel;
        } else {
            String unselectedLabel = resources.getString(R.string.ib_unselected);
            Intrinsics.checkNotNullExpressionValue(unselectedLabel,"getString(R.string.ib_unselected)");
            return unselectedLabel;
        }
    }
}
