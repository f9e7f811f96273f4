package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.symero.planyourgramScheduler.R;

/**
 * Binding for the hashtags screen: a title bar with tabs over a pager.
 */
public final class HashtagsBinding extends TabPagerBaseBinding {

    /**
     * Starts all-ones so the binding reads as dirty until b() first runs.
     */
    public long mDirtyFlags = -1L;

    // Child view ids mapped to their index in the bindings array.
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Index 0 is kept for the root, hence six slots below for five mapped children.
        VIEW_INDEXES.put(R.id.constraint_list_container, 1);
        VIEW_INDEXES.put(R.id.image_view_back, 2);
        VIEW_INDEXES.put(R.id.text_title, 3);
        VIEW_INDEXES.put(R.id.tabs_hashtags, 4);
        VIEW_INDEXES.put(R.id.viewpager_hashtags, 5);
    }

    public HashtagsBinding(@NonNull View root) {
        // Six slots: the root plus indexes 1 to 5.
        this(root, q_2.i(root, 6, null, VIEW_INDEXES));
    }

    // Hands the mapped child views to the base binding.
    private HashtagsBinding(View root, Object[] bindings) {
        // Indexes 1 and 3 are mapped but not passed on; only the root, the back image, the tabs
        // and the pager reach the base.
        super(null, root, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2],
                (TabLayout) bindings[4], (ViewPager2) bindings[5]);
        // Uses the base field filled from index 0 just above, so it must run after super.
        contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, once the tag is set.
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
            // Read under the lock so a write from another thread is seen.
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
