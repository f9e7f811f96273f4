/*
 * Stand-in for the dynamic grid library's DynamicGridView (org.askerov.dynamicgrid, served by no registry
 * here): a GridView whose cells can be dragged to another place once edit mode is on. The drag listener
 * hears each move from one position to the next; the drop listener hears where the finger was lifted.
 */
package org.askerov.dynamicgrid;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

public class DynamicGridView extends GridView {

    public interface OnDragListener {
        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    public interface OnDropListener {
        void onActionDrop(Rect hoverViewRect, int x, int y, int position);
    }

    private OnDragListener onDragListener;
    private OnDropListener onDropListener;
    private boolean editMode;
    private int dragPosition = INVALID_POSITION;
    /** How many leading cells are real items that may be moved; the rest (filler cells) stay. All when negative. */
    public int toBePostedArraySize = -1;

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDragListener(OnDragListener listener) {
        onDragListener = listener;
    }

    public void setOnDropListener(OnDropListener listener) {
        onDropListener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /** Turns edit mode on with no cell picked up yet. */
    public void startEditMode() {
        startEditMode(INVALID_POSITION);
    }

    /** Turns edit mode on and picks up the cell at position, which then follows the finger. */
    public void startEditMode(int position) {
        editMode = true;
        dragPosition = position;
        if (position != INVALID_POSITION && onDragListener != null) {
            onDragListener.onDragStarted(position);
        }
    }

    public void stopEditMode() {
        editMode = false;
        dragPosition = INVALID_POSITION;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editMode || dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition(x, y);
                ListAdapter adapter = getAdapter();
                if (target != INVALID_POSITION && target != dragPosition
                        && (toBePostedArraySize < 0 || target < toBePostedArraySize) && adapter instanceof BaseDynamicGridAdapter
                        && ((BaseDynamicGridAdapter) adapter).canReorder(target)) {
                    ((BaseDynamicGridAdapter) adapter).reorderItems(dragPosition, target);
                    if (onDragListener != null) {
                        onDragListener.onDragPositionsChanged(dragPosition, target);
                    }
                    dragPosition = target;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View cell = getChildAt(dragPosition - getFirstVisiblePosition());
                Rect bounds = new Rect();
                if (cell != null) {
                    cell.getHitRect(bounds);
                }
                int dropped = dragPosition;
                dragPosition = INVALID_POSITION;
                if (onDropListener != null) {
                    onDropListener.onActionDrop(bounds, x, y, dropped);
                }
                return true;
            default:
                return true;
        }
    }
}
