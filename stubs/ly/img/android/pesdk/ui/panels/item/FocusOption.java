/*
 * Stand-in for the photo editor SDK's focus option (not served, not in the tree): an entry of the focus tool's
 * option bar, its id the focus mode it picks.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.FocusSettings;

public class FocusOption extends OptionItem {
    public static final Parcelable.Creator<FocusOption> CREATOR = new Parcelable.Creator<FocusOption>() {
        @Override
        public FocusOption createFromParcel(Parcel source) {
            return new FocusOption(source);
        }

        @Override
        public FocusOption[] newArray(int size) {
            return new FocusOption[size];
        }
    };

    public FocusOption(int id) {
        super(id);
    }

    public FocusOption(Parcel in) {
        super(in);
    }

    /** The focus mode this option picks: its id is the mode's place in the list of modes. */
    public FocusSettings.MODE getFocusMode() {
        return FocusSettings.MODE.values()[getId()];
    }
}
