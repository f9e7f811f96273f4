/*
 * A brush tool option keyed by an integer id. Every constructor forwards to OptionItem and the
 * list layout is fixed. Parcelling adds no fields of its own, so writeToParcel and the parcel
 * constructor only delegate.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class BrushOption extends OptionItem {

    public static final Object Companion = new Object();

    public static final Parcelable.Creator<BrushOption> CREATOR =
            new ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator(27);

    public BrushOption(int id) {
        super(id);
    }

    public BrushOption(int id, int nameRes) {
        super(id, nameRes);
    }

    public BrushOption(int id, String name) {
        super(id, name);
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_option;
    }

    @Override
    public boolean hasStaticThumbnail() {
        // Reports a static thumbnail even when no thumbnail source is set, unlike the base check
        // on the source.
        return true;
    }

    @Override
    public boolean isSelectable() {
        // the option with id 6 cannot be selected
        return getId() != 6;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There is no extra state, so nothing is written after the base fields and the parcel
        // constructor reads nothing more.
        super.writeToParcel(dest, flags);
    }

    public BrushOption(Parcel parcel) {
        super(parcel);
    }

    public BrushOption(int id, int nameRes, ImageSource thumbnailSource) {
        super(id, nameRes, thumbnailSource);
    }

    public BrushOption(int id, String name, ImageSource thumbnailSource) {
        super(id, name, thumbnailSource);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
