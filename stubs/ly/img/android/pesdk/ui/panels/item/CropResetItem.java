/*
 * Stand-in for the photo editor SDK's crop reset item (not served, not in the tree): the first entry of the crop
 * aspect list, which puts the crop back to the whole image.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

public class CropResetItem extends CropAspectItem {
    public static final Parcelable.Creator<CropResetItem> CREATOR = new Parcelable.Creator<CropResetItem>() {
        @Override
        public CropResetItem createFromParcel(Parcel source) {
            return new CropResetItem(source);
        }

        @Override
        public CropResetItem[] newArray(int size) {
            return new CropResetItem[size];
        }
    };

    public CropResetItem() {
        super("imgly_crop_reset");
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    public CropResetItem(Parcel in) {
        super(in);
    }
}
