/*
 * Rebuilds PositionSavedState objects from a Parcel and allocates typed arrays of them. These are
 * the two calls Android's Parcelable machinery makes when it restores saved state.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import com.rd.draw.data.PositionSavedState;

public final class PositionSavedStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new PositionSavedState(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PositionSavedState[size];
    }
}
