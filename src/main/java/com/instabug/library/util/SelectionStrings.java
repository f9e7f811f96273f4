package com.instabug.library.util;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.instabug.library.R;

public abstract class SelectionStrings {

    @NonNull
    public static final String selectionLabel(@NonNull Resources resources, boolean isSelected) {
        io.sentry.util.a.p(resources, "<this>");
        if (isSelected) {
            String string = resources.getString(R.string.ib_selected);
            io.sentry.util.a.o(string,"getString(R.string.ib_selected)");
            return string;
        } else {
            String string2 = resources.getString(R.string.ib_unselected);
            io.sentry.util.a.o(string2,"getString(R.string.ib_unselected)");
            return string2;
        }
    }
}
