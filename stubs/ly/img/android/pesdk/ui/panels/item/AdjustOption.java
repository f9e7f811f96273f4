/*
 * Stand-in for the photo editor SDK's AdjustOption (not served, not in the tree): an entry of the tool's option bar,
 * told apart by its id.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;

public class AdjustOption extends OptionItem {
    public static final Parcelable.Creator<AdjustOption> CREATOR = new MultiTypeParcelCreator(24);

    public AdjustOption(int id, int nameRes, ImageSource thumbnailSource) {
        super(id, nameRes, thumbnailSource);
    }

    public AdjustOption(Parcel in) {
        super(in);
    }
}
