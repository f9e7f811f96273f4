/*
 * Gives every list row the same side and bottom offsets, c_2.k applied to 16, 16 and 24. The top
 * offset is never set, so rows are spaced apart by the bottom offset alone.
 */
package app.evrinia;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class MessageItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        rect.left = c_2.k(16);
        rect.right = c_2.k(16);
        rect.bottom = c_2.k(24);
    }
}
