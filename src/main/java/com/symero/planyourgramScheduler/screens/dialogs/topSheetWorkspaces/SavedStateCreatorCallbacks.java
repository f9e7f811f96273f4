package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces;

import android.os.Parcel;



/**
 * Rebuilds TopSheetBehavior.SavedState from a parcel with a null class loader. newArray returns an
 * array of the requested size.
 */
public final class SavedStateCreatorCallbacks implements android.os.Parcelable.Creator<TopSheetBehavior.SavedState> {
    @Override
    public final TopSheetBehavior.SavedState createFromParcel(Parcel parcel) {
        io.sentry.util.a.p(parcel, "source");
        io.sentry.util.a.p(parcel, "source");
        io.sentry.util.a.p(parcel, "source");
        return new TopSheetBehavior.SavedState(parcel, null);
    }

    @Override
    public final TopSheetBehavior.SavedState[] newArray(int i) {
        return new TopSheetBehavior.SavedState[i];
    }
}
