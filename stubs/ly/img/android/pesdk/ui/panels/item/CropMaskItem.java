/*
 * Stand-in for the photo editor SDK's CropMaskItem (not served, in no file of the tree): a crop aspect entry whose
 * crop is a mask; told by its crop asset's id, named as the aspect item is, shown in the mask's list cell.
 */
package ly.img.android.pesdk.ui.panels.item;

import androidx.annotation.NonNull;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.ui.viewholder.CropMaskViewHolder;

public class CropMaskItem extends CropAspectItem {
    public CropMaskItem(String id, String name) {
        super(id, name);
    }

    public CropMaskItem(String id, int nameRes) {
        super(id, nameRes);
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_crop_mask;
    }

    @NonNull
    @Override
    public Class<? extends ly.img.android.pesdk.ui.adapter.c_2> getViewHolderClass() {
        return CropMaskViewHolder.class;
    }
}
