/*
 * Stand-in for the photo editor SDK's text design quick option (not served, not in the tree): a button of the text
 * design tool's quick option bar, told apart by its id.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

public class TextDesignQuickOption extends OptionItem {
    public static final Parcelable.Creator<TextDesignQuickOption> CREATOR = new Parcelable.Creator<TextDesignQuickOption>() {
        @Override
        public TextDesignQuickOption createFromParcel(Parcel source) {
            return new TextDesignQuickOption(source);
        }

        @Override
        public TextDesignQuickOption[] newArray(int size) {
            return new TextDesignQuickOption[size];
        }
    };

    public TextDesignQuickOption(int id) {
        super(id);
    }

    public TextDesignQuickOption(Parcel in) {
        super(in);
    }
}
