package ly.img.android.pesdk.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// held back until ui/widgets/HorizontalListView is in the build
// import ly.img.android.pesdk.ui.widgets.HorizontalListView;

/**
 * Adapter row whose container switches between layouts, reusing one inner holder for each holder
 * class and layout pair.
 */
public final class h_2 extends RecyclerView.ViewHolder implements View.OnClickListener, j_2, View.OnTouchListener {
    public final ItemListAdapter j;
    public DataSourceInterface d;
    public boolean f;
    public final g_2 b;
    public final int e;
    public String g;
    public final WeakReference h;
    public final ReentrantReadWriteLock i;
    public final HashMap c;

    public h_2(ItemListAdapter adapter, Context context, int itemIndex) {
        super(new g_2(context));
        this.j = adapter;
        this.f = false;
        // The flavor picks the layout each item uses in this list style.
        this.g = "FLAVOR_OPTION_LIST";
        View itemView = this.itemView;
        this.h = new WeakReference(this);
        this.i = new ReentrantReadWriteLock(true);
        this.c = new HashMap();
        this.b = ((g_2) itemView);
        this.b.setOnTouchListener(this);
        this.e = itemIndex;
    }

    public final k_2 c(View view, Class clazz) {
        Object viewHolder;
        try {
            // Holder classes must have a public constructor that takes a single View.
            Constructor constructor = clazz.getConstructor(View.class);
            Object[] args = new Object[]{view};
            viewHolder = constructor.newInstance(args);
            ((k_2) viewHolder).setInVerticalLayout(j.vertical);
        } catch (InstantiationException exception) {
            exception.printStackTrace();
            throw new RuntimeException("Exception while creating ViewHolder{" + clazz + "}, please look above.");
        } catch (IllegalAccessException exception) {
            exception.printStackTrace();
            throw new RuntimeException("Exception while creating ViewHolder{" + clazz + "}, please look above.");
        } catch (NoSuchMethodException exception) {
            exception.printStackTrace();
            throw new RuntimeException("Exception while creating ViewHolder{" + clazz + "}, please look above.");
        } catch (InvocationTargetException exception) {
            exception.printStackTrace();
            throw new RuntimeException("Exception while creating ViewHolder{" + clazz + "}, please look above.");
        }

        return (k_2) viewHolder;
    }

    public final k_2 d(DataSourceInterface item) {
        int layout = item.getLayout(g);
        g_2 container = this.b;
        SparseArray views = container.c;
        View viewToInflate;

        int i = 0;
        // Only the child for the current layout stays visible; the others are set to GONE and kept
        // for reuse.
        for (int viewCount = views.size(); i < viewCount; ++i) {
            int currentLayout = views.keyAt(i);
            View v = (View) views.get(currentLayout);
            if (currentLayout != layout) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
            }
        }

        if (views.indexOfKey(layout) < 0) {
            viewToInflate = container.b.inflate(layout, container, false);
            container.addView(viewToInflate);
            views.put(layout, viewToInflate);
        } else {
            viewToInflate = (View) views.get(layout);
        }


        Class viewHolderClass = item.getViewHolderClass();
        StringBuilder key = new StringBuilder();
        // The key joins the class and the layout id, because one class may be bound to several
        // layouts.
        key.append(viewHolderClass.toString()).append('-').append(layout);
        String cacheKey = key.toString();

        k_2 viewHolder;
        ReentrantReadWriteLock lock = this.i;
        lock.readLock().lock();
        try {
            viewHolder = (k_2) c.get(cacheKey);
        } finally {
            lock.readLock().unlock();
        }

        if (viewHolder == null) {
            lock.writeLock().lock();
            try {
                // Checked again under the write lock so that two threads racing here never create
                // two holders.
                viewHolder = (k_2) c.get(cacheKey);
                if (viewHolder == null) {
                    viewHolder = c(viewToInflate, viewHolderClass);
                    viewHolder.clickListener = h_2.this;
                    viewHolder.selectionListener = h_2.this;

                    c.put(cacheKey, viewHolder);
                }
            } finally {
                lock.writeLock().unlock();
            }
        }

        return viewHolder;
    }

    public final void e(boolean selected) {
        // Only selectable items are shown as selected, whatever value is passed in.
        boolean isSelected = selected && d != null && d.isSelectable();
        if (d != null) {
            k_2 holder = d(d);
            holder.setSelectedState(isSelected);
            b.setSelected(isSelected);
        }
    }

    @Override
    public void onClick(View v) {
        j.handleItemClick(d);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        /* held back until ui/widgets/HorizontalListView is in the build
        if (!this.f) {
            // Records the touch time for the list unless f is set.
            HorizontalListView.g = event.getEventTime();
        }
        */

        // Returns false so the touch still reaches the click handling.
        return false;
    }
}
