/*
 * maps a FrameLayout and one image view, tags the root with this binding and marks it dirty at
 * once; b, e and g read or write mDirtyFlags only while holding the object's lock
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.symero.planyourgramScheduler.R;

public final class ImageViewBinding extends ImageBaseBinding {
    /**
     * the constructor reads bindings[1] as the image view, so this index and that array slot must
     * be changed together
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_view, 1);
    }

    public long mDirtyFlags = -1L;

    public ImageViewBinding(final View root) {
        this(root, androidx.databinding.q_2.i(root, 2, null, sViewsWithIds));
    }

    // the views are mapped once and handed to the base constructor
    private ImageViewBinding(final View root, final Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // j runs after the synchronized block ends, so the lock is not held while it runs
        j();
    }
}
