/*
 * Stand-in for the dynamic grid library's DynamicGridView (org.askerov.dynamicgrid, served by no registry
 * here): a GridView whose cells can be dragged to another place once edit mode is on. The drag listener
 * hears each move from one position to the next and where the picked cell's image (drawn under the finger)
 * now is, in window coordinates; the drop listener hears where the finger was lifted.
 */
package org.askerov.dynamicgrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

public class DynamicGridView extends GridView {

    public interface OnDragListener {
        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);

        void onHoverStarted(Rect hoverViewRect, int x, int y, ImageView hoverView);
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
    private ImageView hoverView;
    private final Rect hoverBounds = new Rect();
    private int downX = -1;
    private int downY = -1;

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
        hoverView = null;
        invalidate();
    }

    /** The picked cell's image, which follows the finger until the drop. */
    private void pickUpHover() {
        View cell = getChildAt(dragPosition - getFirstVisiblePosition());
        if (cell == null || cell.getWidth() == 0 || cell.getHeight() == 0) {
            return;
        }
        Bitmap image = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(image));
        hoverView = new ImageView(getContext());
        hoverView.setImageBitmap(image);
        cell.getHitRect(hoverBounds);
        hoverView.layout(0, 0, cell.getWidth(), cell.getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hoverView != null) {
            canvas.save();
            canvas.translate(hoverBounds.left, hoverBounds.top);
            hoverView.draw(canvas);
            canvas.restore();
        }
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
                if (downX < 0) {
                    downX = x;
                    downY = y;
                    pickUpHover();
                }
                if (hoverView != null) {
                    hoverBounds.offset(x - downX, y - downY);
                    downX = x;
                    downY = y;
                    int[] window = new int[2];
                    getLocationInWindow(window);
                    Rect inWindow = new Rect(hoverBounds);
                    inWindow.offset(window[0], window[1]);
                    if (onDragListener != null) {
                        onDragListener.onHoverStarted(inWindow, (int) event.getRawX(), (int) event.getRawY(), hoverView);
                    }
                    invalidate();
                }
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
                // Where the picked cell's image was let go, in window coordinates (its own cell when it never moved).
                Rect bounds = new Rect();
                if (hoverView != null) {
                    bounds.set(hoverBounds);
                } else {
                    View cell = getChildAt(dragPosition - getFirstVisiblePosition());
                    if (cell != null) {
                        cell.getHitRect(bounds);
                    }
                }
                int[] window = new int[2];
                getLocationInWindow(window);
                bounds.offset(window[0], window[1]);
                int dropped = dragPosition;
                dragPosition = INVALID_POSITION;
                downX = -1;
                hoverView = null;
                invalidate();
                if (onDropListener != null) {
                    onDropListener.onActionDrop(bounds, x, y, dropped);
                }
                return true;
            default:
                return true;
        }
    }
}
