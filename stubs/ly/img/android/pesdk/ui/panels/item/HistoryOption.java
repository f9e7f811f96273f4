/*
 * Stand-in for the photo editor SDK's history option (not served, not in the tree): the undo or redo button of
 * a quick option bar (its id tells which), enabled while there is a step to take.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryOption extends ToggleOption {
    public static final Parcelable.Creator<HistoryOption> CREATOR = new Parcelable.Creator<HistoryOption>() {
        @Override
        public HistoryOption createFromParcel(Parcel source) {
            return new HistoryOption(source);
        }

        @Override
        public HistoryOption[] newArray(int size) {
            return new HistoryOption[size];
        }
    };

    public HistoryOption(int id, int drawable, boolean enabled) {
        super(id, drawable, enabled);
    }

    public HistoryOption(Parcel in) {
        super(in);
    }
}
