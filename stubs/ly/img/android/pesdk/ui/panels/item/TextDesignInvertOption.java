/*
 * Stand-in for the photo editor SDK's text design invert option (not served, not in the tree): the quick option
 * that inverts a design, showing whether it is inverted.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

public class TextDesignInvertOption extends OptionItem {
    public static final Parcelable.Creator<TextDesignInvertOption> CREATOR = new Parcelable.Creator<TextDesignInvertOption>() {
        @Override
        public TextDesignInvertOption createFromParcel(Parcel source) {
            return new TextDesignInvertOption(source);
        }

        @Override
        public TextDesignInvertOption[] newArray(int size) {
            return new TextDesignInvertOption[size];
        }
    };

    private boolean inverted;

    public TextDesignInvertOption(int id) {
        super(id);
    }

    public TextDesignInvertOption(Parcel in) {
        super(in);
        this.inverted = in.readByte() != 0;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInvertedState(boolean inverted) {
        if (this.inverted != inverted) {
            this.inverted = inverted;
            setDirtyFlag(true);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (inverted ? 1 : 0));
    }
}
