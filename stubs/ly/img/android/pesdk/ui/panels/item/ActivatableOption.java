/*
 * Stand-in for the photo editor SDK's activatable option (not served, not in the tree): an option that is
 * switched on or off, and keeps that through a parcel.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;

public class ActivatableOption extends OptionItem {
    public static final Parcelable.Creator<ActivatableOption> CREATOR = new MultiTypeParcelCreator(23);
    private boolean activated = false;

    public ActivatableOption(int id, int nameRes, int drawable) {
        super(id, nameRes, ImageSource.create(drawable));
    }

    public ActivatableOption(Parcel in) {
        super(in);
        activated = in.readInt() == 1;
    }

    public boolean getActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
        setDirtyFlag(true);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(activated ? 1 : 0);
    }
}
