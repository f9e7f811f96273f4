package com.instabug.library.util;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.instabug.library.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class SelectionStrings {

    @NonNull
    public static final String selectionLabel(@NonNull Resources resources, boolean isSelected) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        if (isSelected) {
            String string = resources.getString(R.string.ib_selected);
            Intrinsics.checkNotNullExpressionValue(string,"getString(R.string.ib_selected)");
            return string;
        } else {
            String string2 = resources.getString(R.string.ib_unselected);
            Intrinsics.checkNotNullExpressionValue(string2,"getString(R.string.ib_unselected)");
            return string2;
        }
    }
}
