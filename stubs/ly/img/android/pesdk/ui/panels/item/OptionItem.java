/*
 * Stand-in for the photo editor SDK's option item (not served, not in the tree): an entry of a tool's option or
 * quick option bar, told apart by its numeric id (equal options have the same class and id).
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class OptionItem extends AbstractItem {
    protected final int id;

    public OptionItem(int id) {
        super();
        this.id = id;
    }

    public OptionItem(int id, int nameRes) {
        super(nameRes);
        this.id = id;
    }

    public OptionItem(int id, String name) {
        super(name);
        this.id = id;
    }

    public OptionItem(int id, int nameRes, ImageSource thumbnailSource) {
        super(nameRes, thumbnailSource);
        this.id = id;
    }

    public OptionItem(int id, String name, ImageSource thumbnailSource) {
        super(name, thumbnailSource);
        this.id = id;
    }

    public OptionItem(Parcel in) {
        super(in);
        this.id = in.readInt();
    }

    public int getId() {
        return id;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_option;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((OptionItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
    }
}
