/*
 * Stand-in for the photo editor SDK's text design colour item (not served, not in the tree): a colour of the text
 * design tool's colour list.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.config.ColorAsset;

public class TextDesignColorItem extends ColorItem {
    public static final Parcelable.Creator<TextDesignColorItem> CREATOR = new Parcelable.Creator<TextDesignColorItem>() {
        @Override
        public TextDesignColorItem createFromParcel(Parcel source) {
            return new TextDesignColorItem(source);
        }

        @Override
        public TextDesignColorItem[] newArray(int size) {
            return new TextDesignColorItem[size];
        }
    };

    public TextDesignColorItem(int nameRes, ColorAsset data) {
        super(nameRes, data);
    }

    public TextDesignColorItem(Parcel in) {
        super(in);
    }
}
