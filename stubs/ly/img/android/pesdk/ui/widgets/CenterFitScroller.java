/*
 * Stand-in for the photo editor SDK's centring scroller (not served, not in the tree): a smooth scroll that
 * ends with the target item in the middle of the list.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterFitScroller extends LinearSmoothScroller {
    public CenterFitScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
