package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

/**
 * Binding for the media collections list, with a close icon, a title and a done text.
 */
public final class EllaRioBinding extends CollectionsBaseBinding {

    /**
     * Starts all-ones so the first check after construction reports dirty.
     */
    public long mDirtyFlags = -1L;

    // Child view ids mapped to their index in the bindings array.
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Indexes run 1 to 5 with 0 kept for the root, hence six slots.
        VIEW_INDEXES.put(R.id.progress, 1);
        VIEW_INDEXES.put(R.id.tv_title, 2);
        VIEW_INDEXES.put(R.id.rv_media_collections, 3);
        VIEW_INDEXES.put(R.id.tv_done, 4);
        VIEW_INDEXES.put(R.id.iv_close, 5);
    }

    public EllaRioBinding(@NonNull View root) {
        // Six slots: the root plus five mapped children.
        this(root, q_2.i(root, 6, null, VIEW_INDEXES));
    }

    // Hands the mapped child views to the base binding; the progress view is optional.
    private EllaRioBinding(View root, Object[] bindings) {
        // A null at index 1 means no progress view, so the base gets null rather than a nested
        // binding.
        super(null, root, (AppCompatImageView) bindings[5],
                bindings[1] != null ? ProgressBarMediaBinding.bind((View) bindings[1]) : null,
                (RecyclerView) bindings[3], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can be found from it.
        root.setTag(R.id.dataBinding, this);
        // Called only after the fields and tags are set.
        g();
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Tells whether the binding is still dirty.
    @Override
    public final boolean e() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    // Marks the binding dirty again.
    @Override
    public final void g() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        j();
    }
}
