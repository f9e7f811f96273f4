/*
 * Stand-in for the photo editor SDK's space-fill item (not served, not in the tree): an empty entry of an option
 * bar that takes its weight's share of the space the other entries leave (reset: none until measured again).
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.R;

public class SpaceFillItem extends OptionItem {
    public static final Parcelable.Creator<SpaceFillItem> CREATOR = new Parcelable.Creator<SpaceFillItem>() {
        @Override
        public SpaceFillItem createFromParcel(Parcel source) {
            return new SpaceFillItem(source);
        }

        @Override
        public SpaceFillItem[] newArray(int size) {
            return new SpaceFillItem[size];
        }
    };

    private final int weight;
    private int space = 0;

    public SpaceFillItem(int weight) {
        super(-1);
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    /** Its share of the remaining space: space * weight / weightSum. */
    public void setSpaceRemaining(int remaining, int weightSum) {
        space = weightSum > 0 ? remaining * weight / weightSum : 0;
        setDirtyFlag(true);
    }

    public void reset() {
        space = 0;
        setDirtyFlag(true);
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
        if (params != null) {
            params.width = space;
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

    public SpaceFillItem(Parcel in) {
        super(in);
        weight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(weight);
    }
}
