package touch;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a nested list's scroll for itself: while a touch is on a list that can still scroll in the
 * given orientation (RecyclerView.HORIZONTAL 0 or VERTICAL 1), the lists around it do not take the gesture.
 */
public final class ItemTouchHandler implements RecyclerView.OnItemTouchListener {
    public final int orientation;

    public ItemTouchHandler(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && recyclerView.getParent() != null) {
            boolean canScroll = orientation == RecyclerView.VERTICAL
                    ? recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
                    : recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1);
            recyclerView.getParent().requestDisallowInterceptTouchEvent(canScroll);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
