/*
 * Base for per-layout item holders. Subclasses bind data, may build async data through
 * createAsyncData on the loader thread, and handle attach, detach and selection state. The
 * dispatch methods forward a click, a selection or an invalidation through the owning h_2 to its
 * adapter, and do nothing until the listeners are set.
 */
package ly.img.android.pesdk.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class k_2 extends RecyclerView.ViewHolder {
    protected boolean isAttached;
    protected boolean receiveTouches;
    protected boolean isInVerticalLayout;
    protected j_2 selectionListener;
    protected View.OnClickListener clickListener;
    protected float uiDensity;

    public k_2(View itemView) {
        super(itemView);
        receiveTouches = true;
        isAttached = false;
        uiDensity = itemView.getResources().getDisplayMetrics().density;
    }

    public abstract void bindData(Object data);

    /**
     * The default ignores the async result and does a plain bind. f_2 calls this form only when
     * the async data is non-null.
     */
    public void bindData(Object data, Object asyncData) {
        bindData(data);
    }

    /**
     * With the default null, the loader still posts a message, but handleMessage skips binding.
     */
    public Object createAsyncData(Object data) {
        return null;
    }

    public abstract void onAttached();

    public abstract void onDetached();

    public void onAttachedToList() {
    }

    public void onDetachedFromList() {
    }

    public void dispatchOnItemClick() {
        if (clickListener != null) {
            clickListener.onClick(itemView);
        }
    }

    public void dispatchSelection() {
        if (selectionListener != null) {
            // The listener is cast to h_2, so any other j_2 set as selectionListener makes this
            // throw ClassCastException.
            final h_2 holder = (h_2) selectionListener;
            holder.j.setSelectedItem(holder.d);
        }
    }

    public void dispatchInvalidate() {
        if (selectionListener != null) {
            final h_2 holder = (h_2) selectionListener;
            holder.j.markItemDirty(holder.d);
        }
    }

    public abstract void setSelectedState(boolean selected);

    public boolean isInVerticalLayout() {
        return isInVerticalLayout;
    }

    public void setInVerticalLayout(boolean isInVerticalLayout) {
        this.isInVerticalLayout = isInVerticalLayout;
    }
}
