/*
 * Stand-in for the photo editor SDK's quick option item (not served, not in the tree): a button of a tool's
 * quick option bar, not kept selected.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class QuickOptionItem extends OptionItem {
    public static final Parcelable.Creator<QuickOptionItem> CREATOR = new Parcelable.Creator<QuickOptionItem>() {
        @Override
        public QuickOptionItem createFromParcel(Parcel source) {
            return new QuickOptionItem(source);
        }

        @Override
        public QuickOptionItem[] newArray(int size) {
            return new QuickOptionItem[size];
        }
    };

    public QuickOptionItem(int id, int nameRes, ImageSource thumbnailSource) {
        super(id, nameRes, thumbnailSource);
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_quick_option;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    public QuickOptionItem(Parcel in) {
        super(in);
    }
}
