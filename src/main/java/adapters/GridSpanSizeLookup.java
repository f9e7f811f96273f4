package adapters;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Size 2 suits only a grid whose span count holds whole pairs.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public final int totalCount;

    public GridSpanSizeLookup(int spanCount, int totalCount) {
        this.spanCount = spanCount;
        this.totalCount = totalCount;
    }

    // Items of the last row take the leftover span, all others take 2.
    @Override
    public final int getSpanSize(int position) {
        // With spanCount 3 and totalCount 7, row 7/3 = 2 holds position 6, which takes 7%3 = 1.
        // With an exact multiple that row is empty, so every item takes 2.
        return totalCount / spanCount == position / spanCount ? totalCount % spanCount
                : 2;
    }
}
