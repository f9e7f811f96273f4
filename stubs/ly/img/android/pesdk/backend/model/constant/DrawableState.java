/*
 * Stand-in for the photo editor SDK's drawable state (not served, not in the tree): the state set
 * (android.R.attr.state_*) that a state-list drawable is drawn in, parcelled as its states.
 */
package ly.img.android.pesdk.backend.model.constant;

import android.os.Parcel;
import android.os.Parcelable;

public final class DrawableState implements Parcelable {
    private final int[] states;

    public DrawableState(int... states) {
        this.states = states.clone();
    }

    public int[] getStates() {
        return states.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(states);
    }

    public static final Creator<DrawableState> CREATOR = new Creator<DrawableState>() {
        @Override
        public DrawableState createFromParcel(Parcel source) {
            return new DrawableState(source.createIntArray());
        }

        @Override
        public DrawableState[] newArray(int size) {
            return new DrawableState[size];
        }
    };
}
