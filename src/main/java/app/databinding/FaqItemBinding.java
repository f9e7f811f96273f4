package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.q_2;

import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;

/**
 * Binding for one FAQ row.
 */
public final class FaqItemBinding extends FaqBaseBinding {

    /**
     * Starts all-ones so the row reads as dirty until b() runs.
     */
    public long mDirtyFlags = -1L;

    // Child view ids mapped to their index in the bindings array.
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Index 0 is the root, hence five slots for four mapped children.
        VIEW_INDEXES.put(R.id.image_view_faq, 1);
        VIEW_INDEXES.put(R.id.text_view_title, 2);
        VIEW_INDEXES.put(R.id.image_view_expand_collapse, 3);
        VIEW_INDEXES.put(R.id.text_view_description, 4);
    }

    public FaqItemBinding(@NonNull View root) {
        this(root, q_2.i(root, 5, null, VIEW_INDEXES));
    }

    // Hands the mapped child views to the base binding.
    private FaqItemBinding(View root, Object[] bindings) {
        // Passes the expand/collapse icon as the image and index 2 as the base title, index 4 as
        // its description; index 1 is not passed on.
        super(null, root, (AppCompatImageView) bindings[3], (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[4]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        // Runs last so the dirty mark follows a complete setup.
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
