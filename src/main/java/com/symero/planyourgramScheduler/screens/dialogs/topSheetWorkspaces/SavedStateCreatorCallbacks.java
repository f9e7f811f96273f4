/*
 * Parcelable creator for the top sheet's saved state: it rebuilds one SavedState from a parcel
 * with a null class loader, and makes empty arrays of the requested size.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces;

import android.os.Parcel;
import kotlin.jvm.internal.Intrinsics;



public final class SavedStateCreatorCallbacks implements android.os.Parcelable.Creator<TopSheetBehavior.SavedState> {
    @Override
    public final TopSheetBehavior.SavedState createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "source");
        Intrinsics.checkNotNullParameter(parcel, "source");
        Intrinsics.checkNotNullParameter(parcel, "source");
        return new TopSheetBehavior.SavedState(parcel, null);
    }

    @Override
    public final TopSheetBehavior.SavedState[] newArray(int i) {
        return new TopSheetBehavior.SavedState[i];
    }
}
