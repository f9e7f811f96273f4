/*
 * Stand-in for the photo editor SDK's settings list of the photo editor (not served, not in the tree): the
 * settings list of the PESDK product, read back from a parcel as the same class. The SDK's flag for its default
 * setup changes nothing here: the default asset packs are not in the tree (see SettingsList).
 */
package ly.img.android.pesdk;

import android.os.Parcel;
import android.os.Parcelable;

import editor.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class PhotoEditorSettingsList extends SettingsList {
    public static final Parcelable.Creator<PhotoEditorSettingsList> CREATOR = new Parcelable.Creator<PhotoEditorSettingsList>() {
        @Override
        public PhotoEditorSettingsList createFromParcel(Parcel source) {
            return new PhotoEditorSettingsList(source);
        }

        @Override
        public PhotoEditorSettingsList[] newArray(int size) {
            return new PhotoEditorSettingsList[size];
        }
    };

    public PhotoEditorSettingsList(boolean withDefaults) {
        super(IMGLYProduct.PESDK);
    }

    protected PhotoEditorSettingsList(Parcel in) {
        super(in);
    }
}
