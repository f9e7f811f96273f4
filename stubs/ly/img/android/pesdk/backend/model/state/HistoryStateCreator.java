/*
 * Stand-in for the photo editor SDK's Parcelable creator of HistoryState (not served, not in the tree).
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class HistoryStateCreator implements Parcelable.Creator<HistoryState> {
    @Override
    public HistoryState createFromParcel(Parcel source) {
        return new HistoryState(source);
    }

    @Override
    public HistoryState[] newArray(int size) {
        return new HistoryState[size];
    }
}
