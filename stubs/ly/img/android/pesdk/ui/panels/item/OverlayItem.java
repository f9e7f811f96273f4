/*
 * Stand-in for the photo editor SDK's OverlayItem (not served, not in the tree): an entry of the tool's asset list,
 * named by the asset's id.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.symero.planyourgramScheduler.R;

public abstract class OverlayItem extends AbstractIdItem {
    public OverlayItem(String id, String name) {
        super(id, name);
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
