package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces;

import android.os.Parcel;

import androidx.core.os.q_2;

/**
 * Rebuilds TopSheetBehavior.SavedState from a parcel with a null class loader. newArray returns an
 * array of the requested size.
 */
public final class SavedStateCreatorCallbacks implements q_2 {
    @Override // androidx.core.os.q_2
    public final Object createFromParcel(Parcel parcel) {
        io.sentry.util.a.p(parcel, "source");
        io.sentry.util.a.p(parcel, "source");
        io.sentry.util.a.p(parcel, "source");
        return new TopSheetBehavior.SavedState(parcel, null);
    }

    @Override // androidx.core.os.q_2
    public final Object[] newArray(int i) {
        return new TopSheetBehavior.SavedState[i];
    }
}
