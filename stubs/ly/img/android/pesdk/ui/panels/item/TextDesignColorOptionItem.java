/*
 * Stand-in for the photo editor SDK's text design colour option (not served, not in the tree): the text design
 * tool's option that shows the design's colour, changed when that colour is.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

public class TextDesignColorOptionItem extends OptionItem {
    public static final Parcelable.Creator<TextDesignColorOptionItem> CREATOR = new Parcelable.Creator<TextDesignColorOptionItem>() {
        @Override
        public TextDesignColorOptionItem createFromParcel(Parcel source) {
            return new TextDesignColorOptionItem(source);
        }

        @Override
        public TextDesignColorOptionItem[] newArray(int size) {
            return new TextDesignColorOptionItem[size];
        }
    };

    private int color;

    public TextDesignColorOptionItem(int id, int color) {
        super(id);
        this.color = color;
    }

    public TextDesignColorOptionItem(Parcel in) {
        super(in);
        this.color = in.readInt();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        setDirtyFlag(true);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(color);
    }
}
