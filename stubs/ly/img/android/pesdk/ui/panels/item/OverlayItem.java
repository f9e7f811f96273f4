/*
 * Stand-in for the photo editor SDK's OverlayItem (not served, not in the tree): an entry of the tool's asset list,
 * named by the asset's id, shown with its thumbnail.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class OverlayItem extends AbstractIdItem {
    public OverlayItem(String id, String name) {
        super(id, name);
    }

    public OverlayItem(String id, int nameRes, ImageSource thumbnailSource) {
        super(id, nameRes, thumbnailSource);
    }

    public OverlayItem(Parcel in) {
        super(in);
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_option;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
