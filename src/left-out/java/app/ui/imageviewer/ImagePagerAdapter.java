/*
 * Supplies a ViewPager with one zoomable image page per entry of the images list, and recycles
 * page holders instead of building a new view for every position. instantiateItem takes the single
 * holder cache kept under key 0. It reuses the first holder in that cache whose b flag is false,
 * or builds a ViewerPageItem around a new ZoomableImageView, then attaches the view, has the
 * ImageLoader load that entry and replays any saved view state for the position. destroyItem only
 * detaches the view and clears b, which puts the holder back in the pool. saveState records the
 * view state of every holder whose b is true into savedStates by position, and restoreState reads
 * that map back.
 */
package app.ui.imageviewer;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.zoom.ZoomableImageView;
import com.stfalcon.imageviewer.common.pager.a;
import com.stfalcon.imageviewer.common.pager.b_2;
import image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final boolean enabled;
    /**
     * Every holder built by instantiateItem is appended here, and the shown code never removes
     * one.
     */
    public final ArrayList<b_2> holders;
    /**
     * Only key 0 is ever filled, lazily, so all pages share one cache; saveState still walks every
     * key present.
     */
    public final SparseArray<a> holdersByPosition;
    public final ImageLoader imageLoader;
    public final List<Object> images;
    /**
     * Maps page position to a Bundle holding that page's view hierarchy state, as last written by
     * saveState or loaded by restoreState.
     */
    public SparseArray<Parcelable> savedStates;

    public ImagePagerAdapter(Context context, List<Object> _images, ImageLoader imageLoader, boolean enabled) {
        io.sentry.util.a.q(_images, "_images");
        io.sentry.util.a.q(imageLoader, "imageLoader");
        this.context = context;
        this.imageLoader = imageLoader;
        this.enabled = enabled;
        this.images = _images;
        this.holders = new ArrayList<>();
        this.holdersByPosition = new SparseArray<>();
        this.savedStates = new SparseArray<>();
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object item) {
        io.sentry.util.a.q(parent, "parent");
        io.sentry.util.a.q(item, "item");
        // Items that are not holders are ignored; a holder is only detached and flagged free, so
        // its view can be reused by the next instantiateItem.
        if (item instanceof b_2) {
            b_2 holder = (b_2) item;
            parent.removeView(holder.c);
            holder.b = false;
        }
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public int getItemPosition(Object item) {
        io.sentry.util.a.q(item, "item");
        // Returns PagerAdapter.POSITION_NONE for every item, so on notifyDataSetChanged the
        // ViewPager destroys and re-creates all pages instead of keeping any.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        b_2 holder;
        io.sentry.util.a.q(parent, "parent");
        SparseArray<a> sparseArray = this.holdersByPosition;
        a adapterHolder = sparseArray.get(0);
        if (adapterHolder == null) {
            adapterHolder = new a(this);
            sparseArray.put(0, adapterHolder);
        }
        int i = 0;
        // Reuse the first detached holder, or create a new one when all are attached.
        while (true) {
            if (i >= adapterHolder.a_3.size()) {
                ImagePagerAdapter other = adapterHolder.b;
                Context context = other.context;
                // A new page view takes the enabled value of the ImagePagerAdapter read from the
                // cache, and gets its own drag listener bound to that same view.
                ZoomableImageView imageView = new ZoomableImageView(context);
                imageView.setEnabled(other.enabled);
                imageView.setOnViewDragListener(new ViewDragListener(imageView));
                holder = new ViewerPageItem(other, imageView);
                // The new holder goes into both the adapter-wide list and the cache, so later
                // calls can find and reuse it.
                other.holders.add(holder);
                adapterHolder.a_3.add(holder);
                break;
            }
            holder = (b_2) adapterHolder.a_3.get(i);
            if (!holder.b) {
                break;
            }
            i++;
        }
        // Setting b marks the holder as in use, so later instantiateItem calls skip it until
        // destroyItem clears the flag.
        holder.b = true;
        holder.a = position;
        parent.addView(holder.c);
        // Holders built in this method are ViewerPageItems, which carry the adapter whose loader
        // and image list are read next.
        ViewerPageItem pageItem = (ViewerPageItem) holder;
        pageItem.a = position;
        ImageLoader imageLoader = pageItem.adapter.imageLoader;
        Object obj = pageItem.adapter.images.get(position);
        imageLoader.load(pageItem.view, obj);
        // Saved state is applied only when this position's entry is a Bundle containing the b_2.d
        // key; otherwise a recycled view keeps whatever state it already had.
        Parcelable parcelable = this.savedStates.get(position);
        SparseArray sparseParcelableArray = null;
        Bundle bundle = parcelable instanceof Bundle ? (Bundle) parcelable : null;
        if (bundle != null) {
            String stateKey = b_2.d;
            if (bundle.containsKey(stateKey)) {
                sparseParcelableArray = bundle.getSparseParcelableArray(stateKey);
            }
        }
        if (sparseParcelableArray != null) {
            holder.c.restoreHierarchyState(sparseParcelableArray);
        }
        return holder;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        io.sentry.util.a.q(view, "view");
        io.sentry.util.a.q(obj, "obj");
        // A view belongs to an item only when it is the very same instance as that holder's c,
        // compared by identity.
        return (obj instanceof b_2) && ((b_2) obj).c == view;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            // The class loader is set before reading so the nested Parcelables can be unparcelled.
            bundle.setClassLoader(classLoader);
            SparseArray sparseParcelableArray = bundle.getSparseParcelableArray("c");
            // A missing entry becomes an empty map, so savedStates is never null after a restore.
            if (sparseParcelableArray == null) {
                sparseParcelableArray = new SparseArray();
            }
            this.savedStates = sparseParcelableArray;
        }
    }

    @Override
    public Parcelable saveState() {
        ArrayList<b_2> attached = new ArrayList<>();
        SparseArray<a> sparseArray = this.holdersByPosition;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            // Throws if the cache map changes size while it is being walked.
            if (size != sparseArray.size()) {
                throw new ConcurrentModificationException();
            }
            sparseArray.keyAt(i);
            a cache = sparseArray.valueAt(i);
            ArrayList<b_2> cachedHolders = cache.a_3;
            int cachedCount = cachedHolders.size();
            for (int j = 0; j < cachedCount; j++) {
                b_2 holder = cachedHolders.get(j);
                // Only holders with b set, meaning currently added to the pager, are saved; other
                // positions keep whatever an earlier save stored.
                if (holder.b) {
                    attached.add(holder);
                }
            }
        }
        for (b_2 holder : attached) {
            SparseArray<Parcelable> state = new SparseArray<>();
            holder.c.saveHierarchyState(state);
            Bundle holderBundle = new Bundle();
            holderBundle.putSparseParcelableArray(b_2.d, state);
            // The key is the holder's a, the position set in instantiateItem, so saving the same
            // position again overwrites the earlier Bundle.
            this.savedStates.put(holder.a, holderBundle);
        }
        Bundle bundle = new Bundle();
        // The whole map is stored under "c", the same key restoreState reads.
        bundle.putSparseParcelableArray("c", this.savedStates);
        return bundle;
    }
}
