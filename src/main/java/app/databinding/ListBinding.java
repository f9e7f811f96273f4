/*
 * holds a list screen's root LinearLayout, two icon views, a frame, a RecyclerView and a divider
 * view as final fields, set once by the constructor
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding implements j5.a {
    public final LinearLayout listRoot;
    public final ImageView leadingIcon;
    public final FrameLayout emptyFrame;
    public final ImageView trailingIcon;
    public final RecyclerView itemList;
    public final View dividerView;

    /**
     * arguments are stored unchecked in the given order; leadingIcon and trailingIcon share a
     * type, so swapping them still compiles
     */
    public ListBinding(final LinearLayout listRoot, final ImageView leadingIcon, final FrameLayout emptyFrame, final ImageView trailingIcon, final RecyclerView itemList, final View dividerView) {
        this.listRoot = listRoot;
        this.leadingIcon = leadingIcon;
        this.emptyFrame = emptyFrame;
        this.trailingIcon = trailingIcon;
        this.itemList = itemList;
        this.dividerView = dividerView;
    }
}
