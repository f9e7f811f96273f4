/*
 * Stand-in for the photo editor SDK's text design option (not served, not in the tree): a button of the text design
 * tool's option bar, told apart by its id.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class TextDesignOption extends OptionItem {
    public static final Parcelable.Creator<TextDesignOption> CREATOR = new Parcelable.Creator<TextDesignOption>() {
        @Override
        public TextDesignOption createFromParcel(Parcel source) {
            return new TextDesignOption(source);
        }

        @Override
        public TextDesignOption[] newArray(int size) {
            return new TextDesignOption[size];
        }
    };

    public TextDesignOption(int id, int nameRes, ImageSource thumbnailSource) {
        super(id, nameRes, thumbnailSource);
    }

    public TextDesignOption(Parcel in) {
        super(in);
    }
}
