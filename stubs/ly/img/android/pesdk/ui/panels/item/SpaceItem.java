/*
 * Stand-in for the photo editor SDK's space item (not served, not in the tree): an empty entry of an option bar,
 * the given width in dp wide (or its layout's width). fillListSpacedByGroups puts groups of options in a list, a
 * space that takes its share of the room left between each two.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.symero.planyourgramScheduler.R;

public class SpaceItem extends OptionItem {
    public static final Parcelable.Creator<SpaceItem> CREATOR = new Parcelable.Creator<SpaceItem>() {
        @Override
        public SpaceItem createFromParcel(Parcel source) {
            return new SpaceItem(source);
        }

        @Override
        public SpaceItem[] newArray(int size) {
            return new SpaceItem[size];
        }
    };

    private final int sizeDp;

    public SpaceItem() {
        this(-1);
    }

    public static void fillListSpacedByGroups(List<? super OptionItem> list, List<? extends List<? extends OptionItem>> groups) {
        for (int i = 0; i < groups.size(); i++) {
            if (i > 0) {
                list.add(new SpaceFillItem(1));
            }
            list.addAll(groups.get(i));
        }
    }

    public SpaceItem(int sizeDp) {
        super(-1);
        this.sizeDp = sizeDp;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_space;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void onBind(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && sizeDp >= 0) {
            params.width = Math.round(sizeDp * view.getResources().getDisplayMetrics().density);
            view.setLayoutParams(params);
        }
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    public SpaceItem(Parcel in) {
        super(in);
        sizeDp = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(sizeDp);
    }
}
