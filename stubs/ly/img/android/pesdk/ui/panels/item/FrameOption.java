/*
 * Stand-in for the photo editor SDK's FrameOption (not served, not in the tree): an entry of the tool's option bar,
 * told apart by its id.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class FrameOption extends OptionItem {
    public static final Parcelable.Creator<FrameOption> CREATOR = new Parcelable.Creator<FrameOption>() {
        @Override
        public FrameOption createFromParcel(Parcel source) {
            return new FrameOption(source);
        }

        @Override
        public FrameOption[] newArray(int size) {
            return new FrameOption[size];
        }
    };

    public FrameOption(int id, int nameRes, ImageSource thumbnailSource) {
        super(id, nameRes, thumbnailSource);
    }


    public FrameOption(Parcel in) {
        super(in);
    }
}
